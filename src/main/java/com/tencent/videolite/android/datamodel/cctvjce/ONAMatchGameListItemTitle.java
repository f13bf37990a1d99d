/*
 * Describes the header of a game list: an icon, title and subtitle texts, a background image, and
 * an optional right-side action and icon. Tags 0 to 3 are required on read and always written,
 * while tags 4 and 5 are optional and written only when non-null. As in the other structs here, a
 * PatchRedirectCenter redirector, if present, takes over construction, serialization and static
 * setup.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAMatchGameListItemTitle extends JceStruct {
    /**
     * Title and subtitle use separate TextInfo samples, though the reader only needs their type.
     */
    public static TextInfo cache_title;
    public static TextInfo cache_subtitle;
    public static Action cache_action;

    /**
     * 标题图标
     */
    public String icon;
    /**
     * 标题
     */
    public TextInfo title;
    /**
     * 副标题
     */
    public TextInfo subtitle;
    /**
     * 背景图地址
     */
    public String bgImageUrl;
    /**
     * 标题右侧按钮点击事件
     */
    public Action action;
    /**
     * 标题右侧图标
     */
    public String titleRightIcon;

    public ONAMatchGameListItemTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12287, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty, so a default instance has non-null values for the
        // unconditional string writes at tags 0 and 3.
        this.icon = "";
        this.title = null;
        this.subtitle = null;
        this.bgImageUrl = "";
        this.action = null;
        this.titleRightIcon = "";
    }

    /**
     * Arguments overwrite the defaults as given. icon, title, subtitle and bgImageUrl feed the
     * required tags 0 to 3, so callers need to supply them.
     */
    public ONAMatchGameListItemTitle(String icon, TextInfo title, TextInfo subtitle, String bgImageUrl, Action action, String titleRightIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12287, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, icon, title, subtitle, bgImageUrl, action, titleRightIcon);
            return;
        }
        this.icon = "";
        this.title = null;
        this.subtitle = null;
        this.bgImageUrl = "";
        this.action = null;
        this.titleRightIcon = "";
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.bgImageUrl = bgImageUrl;
        this.action = action;
        this.titleRightIcon = titleRightIcon;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12287, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The four leading tags are required, so a header stream missing its icon, title, subtitle
        // or background image string fails to decode.
        this.icon = jceInputStream.readString(0, true);
        this.title = (TextInfo) jceInputStream.read(cache_title, 1, true);
        this.subtitle = (TextInfo) jceInputStream.read(cache_subtitle, 2, true);
        this.bgImageUrl = jceInputStream.readString(3, true);
        this.action = (Action) jceInputStream.read(cache_action, 4, false);
        this.titleRightIcon = jceInputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12287, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Writes follow tag order 0 to 5, the same order readFrom consumes.
        jceOutputStream.write(this.icon, 0);
        jceOutputStream.write(this.title, 1);
        jceOutputStream.write(this.subtitle, 2);
        jceOutputStream.write(this.bgImageUrl, 3);
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 4);
        }
        // titleRightIcon is optional: null leaves tag 5 out, but an empty string is still written.
        String titleRightIcon = this.titleRightIcon;
        if (titleRightIcon != null) {
            jceOutputStream.write(titleRightIcon, 5);
        }
    }

    static {
        // 补丁重定向存在时跳过默认初始化
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12287, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_subtitle = new TextInfo();
            cache_action = new Action();
        }
    }
}
