/*
 * Carries a topic header (a name and a right-side TextInfo, an icon URL, an action and an
 * impression) as a JCE struct exchanged under tags 0 to 4. readFrom and writeTo use the same tag
 * for each field. readFrom treats every tag as optional, and writeTo leaves out any null field.
 * Each member defers entirely to a patch redirector when PatchRedirectCenter returns one;
 * otherwise the static block builds the per-type prototypes that readFrom hands to the stream.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONALiveTopicHeaderItem extends JceStruct {

    public static TextInfo cache_name;
    public static TextInfo cache_right;
    public static Action cache_action;
    public static Impression cache_impression;

    public TextInfo name;
    public String iconUrl;
    public TextInfo right;
    public Action action;
    public Impression impression;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12279, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // name at tag 0 is decoded with cache_name as its type prototype, and the same pattern
        // follows for right, action and impression.
        this.name = (TextInfo) jceInputStream.read(cache_name, 0, false);

        // iconUrl is the only plain string here, so it uses readString rather than the
        // prototype-based read.
        this.iconUrl = jceInputStream.readString(1, false);

        this.right = (TextInfo) jceInputStream.read(cache_right, 2, false);

        this.action = (Action) jceInputStream.read(cache_action, 3, false);

        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12279, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // Each field is guarded on its own; for example, a header with only iconUrl set writes
        // just tag 1.
        if (null != this.name) {
            jceOutputStream.write(this.name, 0);
        }

        if (null != this.iconUrl) {
            jceOutputStream.write(this.iconUrl, 1);
        }

        if (null != this.right) {
            jceOutputStream.write(this.right, 2);
        }

        if (null != this.action) {
            jceOutputStream.write(this.action, 3);
        }

        if (null != this.impression) {
            jceOutputStream.write(this.impression, 4);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12279, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_name = new TextInfo();
            cache_right = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    public ONALiveTopicHeaderItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12279, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.name = null;
        // iconUrl starts as "" and the rest as null, so a freshly built header serialises to tag 1
        // alone.
        this.iconUrl = "";
        this.right = null;
        this.action = null;
        this.impression = null;
    }

    public ONALiveTopicHeaderItem(TextInfo name, String iconUrl, TextInfo right, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12279, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, name, iconUrl, right, action, impression);
            return;
        }
        // Fields are taken as given with no defaulting, so a null iconUrl means writeTo omits tag
        // 1 rather than writing an empty string.
        this.name = name;
        this.iconUrl = iconUrl;
        this.right = right;
        this.action = action;
        this.impression = impression;
    }
}
