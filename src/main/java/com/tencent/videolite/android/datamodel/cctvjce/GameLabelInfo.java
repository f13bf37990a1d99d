/*
 * Display data for a game label: a title and icon URL, an optional Action, and a height and width,
 * laid out at Jce tags 0 to 4. Title and icon URL are read as required, and writeTo writes them
 * without a null check. The other three fields are optional on read. Each member defers to a
 * redirector from PatchRedirectCenter under class id 11992 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GameLabelInfo extends JceStruct {
    public static Action cache_action;
    public Action action;
    public int height;
    public String iconUrl;
    public String title;
    public int width;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11992, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.title = jceInputStream.readString(0, true);
        this.iconUrl = jceInputStream.readString(1, true);
        // cache_action only serves as the type template for tag 2; the decoded Action is a
        // separate object.
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
        // Height and width keep their current values when tags 3 and 4 are absent, which after the
        // no-argument constructor means 0.
        this.height = jceInputStream.read(this.height, 3, false);
        this.width = jceInputStream.read(this.width, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11992, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // title and iconUrl are written unconditionally, so both must be set before serialization.
        // The constructors give them empty strings, not null.
        jceOutputStream.write(this.title, 0);
        jceOutputStream.write(this.iconUrl, 1);
        if (this.action != null) {
            jceOutputStream.write(this.action, 2);
        }
        jceOutputStream.write(this.height, 3);
        jceOutputStream.write(this.width, 4);
    }

    public GameLabelInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11992, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = "";
        this.iconUrl = "";
        this.action = null;
        this.height = 0;
        this.width = 0;
    }

    public GameLabelInfo(String title, String iconUrl, Action action, int height, int width) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11992, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, iconUrl, action, Integer.valueOf(height),
                    Integer.valueOf(width));
            return;
        }
        // These defaults are overwritten by the arguments just below, so a null title or iconUrl
        // passed here reaches writeTo as null.
        this.title = "";
        this.iconUrl = "";
        this.action = null;
        this.height = 0;
        this.width = 0;
        this.title = title;
        this.iconUrl = iconUrl;
        this.action = action;
        this.height = height;
        this.width = width;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11992, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
        }
    }
}
