/*
 * Describes an empty state for a video list: a picture string at tag 0, a TextInfo description at
 * tag 1 and a ButtonInfo at tag 2. writeTo emits only the non-null fields, and readFrom reads all
 * three tags as optional, creating nested values from the static cache_desc and cache_button
 * templates. Each method checks PatchRedirectCenter under class id 12297 first and returns after
 * delegating if a redirector is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAMyVideoEmptyItem extends JceStruct {
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12297, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // These are set only when no redirector takes index 5; they serve as type prototypes
            // for tags 1 and 2.
            cache_desc = new TextInfo();
            cache_button = new ButtonInfo();
        }
    }

    public ONAMyVideoEmptyItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12297, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        pic = "";
        desc = null;
        button = null;
    }

    public String pic;

    public static TextInfo cache_desc;
    public TextInfo desc;

    public static ButtonInfo cache_button;
    public ButtonInfo button;

    /**
     * The arguments overwrite the defaults, so a null desc or button leaves that tag out of the
     * next writeTo.
     */
    public ONAMyVideoEmptyItem(String pic, TextInfo desc, ButtonInfo button) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12297, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pic, desc, button);
            return;
        }
        this.pic = "";
        this.desc = null;
        this.button = null;
        this.pic = pic;
        this.desc = desc;
        this.button = button;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12297, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        if (pic != null) {
            jceoutputstream.write(pic, 0);
        }
        if (desc != null) {
            jceoutputstream.write(desc, 1);
        }
        if (button != null) {
            jceoutputstream.write(button, 2);
        }
    }

    public void readFrom(JceInputStream jcereadstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12297, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jcereadstream);
            return;
        }
        // Because every tag is optional, a stream holding none of them still decodes.
        pic = jcereadstream.readString(0, false);
        desc = (TextInfo) jcereadstream.read(cache_desc, 1, false);
        button = (ButtonInfo) jcereadstream.read(cache_button, 2, false);
    }
}
