/*
 * Carries a button's title, image, background colour, report key and report parameters, plus a
 * nested jump Action, and encodes them to and decodes them from JCE tags 0 to 5. No tag is
 * required, so writeTo skips any null field, title included, and readFrom accepts a message
 * missing any of them. Each constructor, method and the static initialiser hands the call to a
 * redirector when PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActionBtn extends JceStruct {
    /**
     * Prototype passed to readFrom so the stream knows that tag 2 holds an Action.
     */
    public static Action cache_jumpAction;
    public String bgColor;
    public String imgUrl;
    public Action jumpAction;
    public String reportKey;
    public String reportParams;
    public String title;

    /**
     * Starts every String as empty and jumpAction as null, so writeTo emits tags 0, 1, 3, 4 and 5
     * but not tag 2.
     */
    public ActionBtn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11809, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = "";
        this.imgUrl = "";
        this.jumpAction = null;
        this.reportKey = "";
        this.reportParams = "";
        this.bgColor = "";
    }

    /**
     * Stores the arguments as given. Any null among them simply drops that tag from the encoded
     * form.
     */
    public ActionBtn(String title, String imgUrl, Action jumpAction, String reportKey, String reportParams, String bgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11809, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, imgUrl, jumpAction, reportKey, reportParams, bgColor);
            return;
        }
        this.title = "";
        this.imgUrl = "";
        this.jumpAction = null;
        this.reportKey = "";
        this.reportParams = "";
        this.bgColor = "";
        this.title = title;
        this.imgUrl = imgUrl;
        this.jumpAction = jumpAction;
        this.reportKey = reportKey;
        this.reportParams = reportParams;
        this.bgColor = bgColor;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11809, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag here is optional, so a field missing from the input is not an error. The tag
        // numbers and their order must stay aligned with writeTo.
        this.title = jceInputStream.readString(0, false);
        this.imgUrl = jceInputStream.readString(1, false);
        this.jumpAction = (Action) jceInputStream.read(cache_jumpAction, 2, false);
        this.reportKey = jceInputStream.readString(3, false);
        this.reportParams = jceInputStream.readString(4, false);
        this.bgColor = jceInputStream.readString(5, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11809, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each field is guarded by a null check, so an ActionBtn whose fields are all null encodes
        // to no tags at all.
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String imgUrl = this.imgUrl;
        if (imgUrl != null) {
            jceOutputStream.write(imgUrl, 1);
        }
        Action jumpAction = this.jumpAction;
        if (jumpAction != null) {
            jceOutputStream.write(jumpAction, 2);
        }
        String reportKey = this.reportKey;
        if (reportKey != null) {
            jceOutputStream.write(reportKey, 3);
        }
        String reportParams = this.reportParams;
        if (reportParams != null) {
            jceOutputStream.write(reportParams, 4);
        }
        String bgColor = this.bgColor;
        if (bgColor != null) {
            jceOutputStream.write(bgColor, 5);
        }
    }

    static {
        // Index 5 is the static-initialiser slot. When a redirector is returned, cache_jumpAction
        // is not created in this block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11809, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_jumpAction = new Action();
        }
    }
}
