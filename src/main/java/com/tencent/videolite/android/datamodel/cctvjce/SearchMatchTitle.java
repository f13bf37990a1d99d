/*
 * Describes a match title block as a JCE struct: an icon string, title and subtitle TextInfo, a
 * background image URL, an optional Action and an optional right-side icon string. Each method
 * hands off to a PatchRedirectCenter redirector when one is found. Tags 0 to 3 are required on
 * read and written unconditionally. Tags 4 and 5 are optional on read and written only when
 * non-null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchMatchTitle extends JceStruct {
    /**
     * Type templates for the two TextInfo tags and the Action tag; string tags need none.
     */
    public static TextInfo cache_title;
    public static TextInfo cache_subtitle;
    public static Action cache_action;
    public Action action;
    public String bgImageUrl;
    public String icon;
    public TextInfo subtitle;
    public TextInfo title;
    public String titleRightIcon;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12482, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_subtitle = new TextInfo();
            cache_action = new Action();
        }
    }

    public SearchMatchTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12482, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // String fields start as empty strings, so writeTo can emit them as they are. title and
        // subtitle start null and must be set before a write.
        this.icon = "";
        this.title = null;
        this.subtitle = null;
        this.bgImageUrl = "";
        this.action = null;
        this.titleRightIcon = "";
    }

    public SearchMatchTitle(String icon, TextInfo title, TextInfo subtitle, String bgImageUrl, Action action, String titleRightIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12482, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, icon, title, subtitle, bgImageUrl, action, titleRightIcon);
            return;
        }
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.bgImageUrl = bgImageUrl;
        this.action = action;
        this.titleRightIcon = titleRightIcon;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12482, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // readString handles string tags directly without a template; tags 0 to 3 are required.
        this.icon = jceInputStream.readString(0, true);
        this.title = (TextInfo) jceInputStream.read(cache_title, 1, true);
        this.subtitle = (TextInfo) jceInputStream.read(cache_subtitle, 2, true);
        this.bgImageUrl = jceInputStream.readString(3, true);
        this.action = (Action) jceInputStream.read(cache_action, 4, false);
        // titleRightIcon is read as optional, so a stream without tag 5 still decodes.
        this.titleRightIcon = jceInputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12482, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // icon and bgImageUrl are written unchecked; the default constructor's empty strings keep
        // them non-null unless a caller sets null.
        jceOutputStream.write(this.icon, 0);
        jceOutputStream.write(this.title, 1);
        jceOutputStream.write(this.subtitle, 2);
        jceOutputStream.write(this.bgImageUrl, 3);
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 4);
        }
        // titleRightIcon defaults to an empty string, so it is emitted unless it has been set to
        // null.
        String titleRightIcon = this.titleRightIcon;
        if (titleRightIcon != null) {
            jceOutputStream.write(titleRightIcon, 5);
        }
    }
}
