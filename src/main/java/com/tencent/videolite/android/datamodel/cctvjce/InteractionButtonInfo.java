/*
 * Carries a ButtonInfo with its interaction count, paging, decoration, data key, URL, impression
 * and selected state, and converts them to and from the JCE tagged form under tags 0 to 7. The
 * four static cache_ instances are built once in the static block. readFrom hands them to
 * stream.read as type templates for the nested structs. Every method, the static initializer
 * included, first offers the call to the redirector for class id 12060 and stops if one answers.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class InteractionButtonInfo extends JceStruct {
    /**
     * Shared by all instances and used only to tell stream.read which struct type to decode;
     * per-instance data lives in the non-static fields.
     */
    public static ButtonInfo cache_buttonInfo;
    public static Paging cache_paging;
    public static Decor cache_decor;
    public static Impression cache_impression;
    public ButtonInfo buttonInfo;
    /**
     * Tag 1, required on read just like buttonInfo at tag 0.
     */
    public int hasInteraction;
    public Paging paging;
    public String dataKey;
    public Decor decor;
    public String buttonUrl;
    public Impression impression;
    public boolean selected;

    /**
     * paging, decor and impression start null, so writeTo skips tags 2, 4 and 6 for a fresh
     * instance. buttonInfo also starts null but is still passed to stream.write for tag 0.
     */
    public InteractionButtonInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12060, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.buttonInfo = null;
        this.hasInteraction = 0;
        this.paging = null;
        this.dataKey = "";
        this.decor = null;
        this.buttonUrl = "";
        this.impression = null;
        this.selected = false;
    }

    /**
     * Arguments are stored by reference, so the nested structs are shared with the caller rather
     * than copied.
     */
    public InteractionButtonInfo(ButtonInfo buttonInfo, int hasInteraction, Paging paging, String dataKey, Decor decor, String buttonUrl, Impression impression, boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12060, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, buttonInfo, Integer.valueOf(hasInteraction), paging, dataKey, decor, buttonUrl, impression, Boolean.valueOf(selected));
            return;
        }

        this.buttonInfo = null;
        this.hasInteraction = 0;
        this.paging = null;
        this.dataKey = "";
        this.decor = null;
        this.buttonUrl = "";
        this.impression = null;
        this.selected = false;
        this.buttonInfo = buttonInfo;
        this.hasInteraction = hasInteraction;
        this.paging = paging;
        this.dataKey = dataKey;
        this.decor = decor;
        this.buttonUrl = buttonUrl;
        this.impression = impression;
        this.selected = selected;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12060, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }

        // Tags 0 and 1 are required and the remaining six are optional. For hasInteraction and
        // selected, the current field value is the fallback when the tag is absent.
        this.buttonInfo = (ButtonInfo) stream.read(cache_buttonInfo, 0, true);
        this.hasInteraction = stream.read(this.hasInteraction, 1, true);
        this.paging = (Paging) stream.read(cache_paging, 2, false);
        this.dataKey = stream.readString(3, false);
        this.decor = (Decor) stream.read(cache_decor, 4, false);
        this.buttonUrl = stream.readString(5, false);
        this.impression = (Impression) stream.read(cache_impression, 6, false);
        this.selected = stream.read(this.selected, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12060, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        // Tags 0, 1 and 7 are written unconditionally. The reference fields in between are copied
        // to locals and written only when non-null.
        stream.write(this.buttonInfo, 0);
        stream.write(this.hasInteraction, 1);
        Paging paging = this.paging;
        if (paging != null) {
            stream.write(paging, 2);
        }

        String text = this.dataKey;
        if (text != null) {
            stream.write(text, 3);
        }

        Decor decor = this.decor;
        if (decor != null) {
            stream.write(decor, 4);
        }

        text = this.buttonUrl;
        if (text != null) {
            stream.write(text, 5);
        }

        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 6);
        }

        stream.write(this.selected, 7);
    }

    static {
        // Slot 5 covers class initialization; when a redirector claims it, the caches are not
        // created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12060, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_buttonInfo = new ButtonInfo();
            cache_paging = new Paging();
            cache_decor = new Decor();
            cache_impression = new Impression();
        }
    }
}
