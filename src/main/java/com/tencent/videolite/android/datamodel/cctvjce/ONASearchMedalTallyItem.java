/*
 * Wraps a single ONAMedalTallyItem so it can travel in the JCE format at tag 0. The field is
 * optional both ways: writeTo omits it when null, and readFrom accepts a stream without it. The
 * static prototype tells the decoder which struct to build. Each method first yields to a patch
 * redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchMedalTallyItem extends JceStruct {

    public static ONAMedalTallyItem cache_tallyItem;
    public ONAMedalTallyItem tallyItem;

    public ONASearchMedalTallyItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12335, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.tallyItem = null;
    }

    /**
     * Copies the reference as given; passing null yields an instance whose writeTo emits nothing.
     */
    public ONASearchMedalTallyItem(ONAMedalTallyItem tallyItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12335, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tallyItem);
            return;
        }
        this.tallyItem = null;
        this.tallyItem = tallyItem;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12335, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is not required, so an empty stream is valid input for this struct.
        this.tallyItem = (ONAMedalTallyItem) stream.read(cache_tallyItem, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12335, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        if (this.tallyItem != null) {
            stream.write(this.tallyItem, 0);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12335, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built only when no redirector is found; it serves as the type sample for tag 0.
            cache_tallyItem = new ONAMedalTallyItem();
        }
    }
}
