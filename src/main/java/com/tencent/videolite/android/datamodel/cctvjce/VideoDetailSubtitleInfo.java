/*
 * Describes a subtitle line with an optional icon, text color and Action, stored as a JCE struct
 * on tags 0 to 3. Only text is required when reading. The Action is decoded using the shared
 * cache_action template. Each method and constructor yields to a PatchRedirectCenter redirector
 * when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoDetailSubtitleInfo extends JceStruct {

    /**
     * Created once in the static block and passed to the decoder in readFrom only as the type for
     * tag 3.
     */
    public static Action cache_action;
    public String text;
    public String icon;
    public String textColor;
    public Action action;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12636, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            cache_action = new Action();
        }
    }

    /**
     * A missing tag 0 makes the read of text fail, while icon, textColor and action may be absent.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12636, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        this.text = jceInputStream.readString(0, true);
        this.icon = jceInputStream.readString(1, false);
        this.textColor = jceInputStream.readString(2, false);
        this.action = (Action) jceInputStream.read(cache_action, 3, false);
    }

    /**
     * text goes out unconditionally on tag 0, while the other three fields are skipped when null.
     * action starts null, so a default instance writes tags 0 to 2 only.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12636, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        jceOutputStream.write(this.text, 0);
        String icon = this.icon;
        if (icon != null) {
            jceOutputStream.write(icon, 1);
        }
        String textColor = this.textColor;
        if (textColor != null) {
            jceOutputStream.write(textColor, 2);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write((JceStruct) action, 3);
        }
    }

    public VideoDetailSubtitleInfo() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12636, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.text = "";
        this.icon = "";
        this.textColor = "";
        this.action = null;
    }

    /**
     * The arguments overwrite the defaults, so a null action, or a null string other than text, is
     * left out by writeTo.
     */
    public VideoDetailSubtitleInfo(String text, String icon, String textColor, Action action) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12636, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, new Object[] {text, icon, textColor, action});
            return;
        }
        this.text = "";
        this.icon = "";
        this.textColor = "";
        this.action = null;
        this.text = text;
        this.icon = icon;
        this.textColor = textColor;
        this.action = action;
    }
}
