/*
 * Holds a type string, a dataKey string and a nested Paging struct, coded as JCE tags 0 to 2, all
 * optional. cache_paging, created once in the static block, is the template the decoder uses to
 * build the Paging at tag 2. Each constructor, codec method and the static block first looks up a
 * redirector from PatchRedirectCenter under class id 12410 and delegates to it when one is
 * present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OperationPageListRequest extends JceStruct {

    /**
     * A blank Paging shared by every instance; readFrom passes it so the stream knows which struct
     * type to decode at tag 2.
     */
    public static Paging cache_paging;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12410, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
        }
    }

    public String type;
    public String dataKey;
    public Paging paging;

    public OperationPageListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12410, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        type = "";
        dataKey = "";
        paging = null;
    }

    public OperationPageListRequest(String type, String dataKey, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12410, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type, dataKey, paging);
            return;
        }
        // The defaults are replaced by the arguments, so a null paging stays null.
        this.type = "";
        this.dataKey = "";
        this.paging = null;
        this.type = type;
        this.dataKey = dataKey;
        this.paging = paging;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12410, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        type = jceInputStream.readString(0, false);
        dataKey = jceInputStream.readString(1, false);
        // paging is read as optional, so a request without tag 2 still decodes without error.
        paging = (Paging) jceInputStream.read(cache_paging, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12410, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        if (type != null) {
            jceOutputStream.write(type, 0);
        }
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 1);
        }
        // Leaving paging null omits tag 2 entirely rather than writing an empty Paging.
        if (paging != null) {
            jceOutputStream.write(paging, 2);
        }
    }

}
