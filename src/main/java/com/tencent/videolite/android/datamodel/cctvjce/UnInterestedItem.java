/*
 * Carries a showPanel flag and an optional Impression under JCE tags 1 and 2; tag 0 is not used.
 * writeTo and readFrom follow that order, and the static Impression is the decode template. Each
 * entry point defers to a redirector under class id 12610 when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UnInterestedItem extends JceStruct {

    public static Impression cache_impression;
    public boolean showPanel;
    public Impression impression;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12610, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are optional. A missing tag 1 keeps showPanel at its current value, which is
        // false after the default constructor.
        this.showPanel = jceInputStream.read(this.showPanel, 1, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12610, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The boolean is always written, and the impression only when it is non-null.
        jceOutputStream.write(this.showPanel, 1);

        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 2);
        }
    }


    static {
        // When the initializer is redirected, cache_impression is not created in this block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12610, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_impression = new Impression();
        }
    }


    public UnInterestedItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12610, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.showPanel = false;
        this.impression = null;
    }


    public UnInterestedItem(boolean showPanel, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12610, (short) 2);
        if (redirector != null) {
            // showPanel is boxed with Boolean.valueOf so it can travel in the Object array to the
            // redirector.
            redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(showPanel), impression});
            return;
        }
        // The defaults are replaced by the arguments. For example, an item built with true and a
        // null impression writes only tag 1.
        this.showPanel = false;
        this.impression = null;
        this.showPanel = showPanel;
        this.impression = impression;
    }
}
