/*
 * Identifies an item by a string id at JCE tag 0 and a long id type at tag 1, and both tags are
 * optional when read. Construction, reading and writing each check for a redirector first and
 * return after delegating when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemInfo extends JceStruct {

    public String itemId;
    public long idType;

    public ItemInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13447, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.itemId = "";
        this.idType = 0L;
    }

    public ItemInfo(String itemId, long idType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13447, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, itemId, Long.valueOf(idType)});
            return;
        }
        this.itemId = "";
        this.idType = 0L;
        this.itemId = itemId;
        this.idType = idType;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13447, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Neither tag is required, so an empty body decodes without error. idType then keeps its
        // current value, while itemId is not given the "" default as a fallback.
        this.itemId = _is.readString(0, false);
        this.idType = _is.read(this.idType, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13447, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // A null itemId drops tag 0, but idType is always written, so the smallest possible output
        // is tag 1 alone.
        if (this.itemId != null) {
            _os.write(this.itemId, 0);
        }

        _os.write(this.idType, 1);
    }
}
