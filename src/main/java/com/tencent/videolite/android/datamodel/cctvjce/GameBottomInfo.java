/*
 * Describes a bottom bar made of a TextInfo, an Action and an icon string, serialized under JCE
 * tags 0, 1 and 2. The two struct fields are required on both sides: readFrom demands tags 0 and
 * 1, and writeTo writes them with no null check. The icon is optional. The static cache instances
 * serve as templates for decoding the nested structs. Each member hands its call to a redirector
 * when one is registered for it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GameBottomInfo extends JceStruct {

    /**
     * These class-wide templates are passed to the stream when reading tags 0 and 1, and they give
     * the reader the concrete struct type to build. All instances share them.
     */
    public static TextInfo cache_text;
    public static Action cache_action;

    static {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(
                        11985, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_text = new TextInfo();
            cache_action = new Action();
        }
    }

    public TextInfo text;
    public Action action;
    public String icon;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11985, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // Tags 0 and 1 are marked required, so a stream missing either one fails to decode instead
        // of leaving the field null.
        this.text =
                (TextInfo)
                        jceInputStream.read(cache_text, 0, true);
        this.action =
                (Action)
                        jceInputStream.read(cache_action, 1, true);
        this.icon = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11985, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // text and action are written unconditionally to match their required reads. Callers must
        // therefore set them before encoding, because the no-arg constructor leaves both null.
        jceOutputStream.write(this.text, 0);
        jceOutputStream.write(this.action, 1);
        if (null != this.icon) {
            jceOutputStream.write(this.icon, 2);
        }
    }

    public GameBottomInfo() {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11985, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        // The struct fields start as null and only icon gets an empty-string default.
        this.text = null;
        this.action = null;
        this.icon = "";
    }

    public GameBottomInfo(TextInfo text, Action action, String icon) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11985, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, text, action, icon);
            return;
        }

        this.text = null;
        this.action = null;
        this.icon = "";
        // The arguments are stored by reference. text and action are shared with the caller rather
        // than copied.
        this.text = text;
        this.action = action;
        this.icon = icon;
    }
}
