/*
 * Holds one live text entry (an icon string, title, time-line and status TextInfo, an impression
 * and an action) as a JCE struct that readFrom fills from tags 0 to 5 and writeTo emits under the
 * same tags. Every member first asks PatchRedirectCenter for a redirector. If one exists, the
 * member hands the whole call to it and returns, skipping its own body. Otherwise the static block
 * builds one shared prototype per struct field, and readFrom passes it to the stream so the stream
 * knows which type to decode.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONALiveTextItem extends JceStruct {

    /**
     * Type prototypes used only by readFrom; writeTo and the constructors never touch them.
     */
    public static TextInfo cache_title;
    public static TextInfo cache_timeLine;
    public static TextInfo cache_statusText;
    public static Impression cache_impression;
    public static Action cache_action;

    public String icon;
    public TextInfo title;
    public TextInfo timeLine;
    public TextInfo statusText;
    public Impression impression;
    public Action action;

    /**
     * Every tag is read with isRequire false, so a stream lacking any of tags 0 to 5 still decodes
     * instead of failing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // If a patch redirector is registered for this member, it takes over the read entirely and
        // the decoding below is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12278, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // Tag numbers here must match those in writeTo; renumbering a field on one side breaks
        // decoding of data written by the other.
        this.icon = jceInputStream.readString(0, false);

        this.title = (TextInfo) jceInputStream.read(cache_title, 1, false);

        this.timeLine = (TextInfo) jceInputStream.read(cache_timeLine, 2, false);

        this.statusText = (TextInfo) jceInputStream.read(cache_statusText, 3, false);

        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);

        this.action = (Action) jceInputStream.read(cache_action, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12278, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // A null field writes no tag, and readFrom accepts the missing tag because it reads every
        // tag as optional.
        if (null != this.icon) {
            jceOutputStream.write(this.icon, 0);
        }

        if (null != this.title) {
            jceOutputStream.write(this.title, 1);
        }

        if (null != this.timeLine) {
            jceOutputStream.write(this.timeLine, 2);
        }

        if (null != this.statusText) {
            jceOutputStream.write(this.statusText, 3);
        }

        if (null != this.impression) {
            jceOutputStream.write(this.impression, 4);
        }

        if (null != this.action) {
            jceOutputStream.write(this.action, 5);
        }
    }

    static {
        // Runs once at class load; when a redirector handles it, the cache prototypes below are
        // not created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12278, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_timeLine = new TextInfo();
            cache_statusText = new TextInfo();
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }

    public ONALiveTextItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12278, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Only icon gets a non-null default (""), so writeTo on a fresh instance emits just tag 0
        // holding an empty string.
        this.icon = "";
        this.title = null;
        this.timeLine = null;
        this.statusText = null;
        this.impression = null;
        this.action = null;
    }

    public ONALiveTextItem(String icon, TextInfo title, TextInfo timeLine, TextInfo statusText, Impression impression, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12278, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, icon, title, timeLine, statusText, impression, action);
            return;
        }
        // Stores the arguments as given; null arguments are accepted because writeTo skips null
        // fields.
        this.icon = icon;
        this.title = title;
        this.timeLine = timeLine;
        this.statusText = statusText;
        this.impression = impression;
        this.action = action;
    }
}
