/*
 * Carries two image strings and an Action and encodes them to and from JCE tags 0 to 2, all
 * optional on read and each written only when non-null. As in the other methods, each entry point
 * defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAGameCenterSuspendedBallItem extends JceStruct {
    /**
     * Shared static sample that readFrom hands to the reader so tag 1 decodes as an Action; the
     * static block creates it only when no redirector is returned.
     */
    public static Action cache_action;
    public String img;
    public Action action;
    public String hideImg;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12262, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12262, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is read as optional, so a stream carrying none of them still decodes without
        // error.
        this.img = jceInputStream.readString(0, false);
        this.action = (Action) jceInputStream.read(cache_action, 1, false);
        this.hideImg = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12262, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null fields are skipped entirely; the no-arg constructor leaves empty strings, which are
        // written, and a null action, which is not.
        String img = this.img;
        if (img != null) {
            jceOutputStream.write(img, 0);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 1);
        }
        String hideImg = this.hideImg;
        if (hideImg != null) {
            jceOutputStream.write(hideImg, 2);
        }
    }

    public ONAGameCenterSuspendedBallItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12262, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.img = "";
        this.action = null;
        this.hideImg = "";
    }

    public ONAGameCenterSuspendedBallItem(String img, Action action, String hideImg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12262, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, img, action, hideImg);
            return;
        }
        // Defaults are assigned first and then replaced by the arguments, so passing null for img
        // leaves tag 0 out of writeTo's output.
        this.img = "";
        this.action = null;
        this.hideImg = "";
        this.img = img;
        this.action = action;
        this.hideImg = hideImg;
    }
}
