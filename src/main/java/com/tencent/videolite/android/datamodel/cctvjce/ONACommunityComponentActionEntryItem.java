/*
 * Carries an entry with an icon string, a title and subtitle TextInfo, and an optional Action,
 * serialized to JCE tags 0 to 3 in that order. Tags 0 to 2 are required on read and tag 3 is
 * optional. writeTo mirrors this by skipping only the Action when it is null. The static TextInfo
 * and Action instances serve as decode templates. Each method first defers to a redirector from
 * PatchRedirectCenter under id 12224 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentActionEntryItem extends JceStruct {
    public static TextInfo cache_title;
    public static TextInfo cache_subtitle;
    public static Action cache_action;
    public String icon;
    public TextInfo subtitle;
    public TextInfo title;
    public Action action;

    public ONACommunityComponentActionEntryItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12224, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.icon = "";
        this.title = null;
        this.subtitle = null;
        this.action = null;
    }

    public ONACommunityComponentActionEntryItem(String icon, TextInfo title, TextInfo subtitle, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12224, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, icon, title, subtitle, action);
            return;
        }
        this.icon = "";
        this.title = null;
        this.subtitle = null;
        this.action = null;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12224, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Required tags: a stream that lacks tag 0, 1 or 2 fails here instead of leaving a field
        // empty.
        this.icon = stream.readString(0, true);
        this.title = (TextInfo) stream.read(cache_title, 1, true);
        this.subtitle = (TextInfo) stream.read(cache_subtitle, 2, true);
        // Optional tag: when tag 3 is absent, action becomes null.
        this.action = (Action) stream.read(cache_action, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12224, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // icon, title and subtitle are written without null checks, so they must be set before
        // writing. The default constructor leaves title and subtitle null.
        stream.write(this.icon, 0);
        stream.write(this.title, 1);
        stream.write(this.subtitle, 2);
        Action action = this.action;
        if (action != null) {
            stream.write(action, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12224, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_subtitle = new TextInfo();
            cache_action = new Action();
        }
    }
}
