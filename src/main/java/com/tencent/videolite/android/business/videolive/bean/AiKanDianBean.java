/*
 * Serializable bean with an icon, a gradient's start and end colors, and a string switch for an
 * entry, each kept in a public field. Each constructor and accessor first asks PatchRedirectCenter
 * for a redirector under its own index; if one is returned, its redirect call runs instead of the
 * body and a getter returns its result, leaving the field untouched. The switch has no getter or
 * setter and is interpreted only by isKandianConfigOn.
 */
package com.tencent.videolite.android.business.videolive.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class AiKanDianBean implements Serializable {
    /**
     * icon图标
     */
    public String icon;
    /**
     * 渐变开始色值
     */
    public String startColor;
    /**
     * 渐变结束色值
     */
    public String endColor;
    /**
     * ai看点入口开关
     */
    public String ai_pic_longpress;

    /**
     * Without a redirector nothing is assigned, so all four fields start null until a setter or a
     * direct field write sets them.
     */
    public AiKanDianBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6539, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Indices pair by member, not by declaration order: icon is read under 5 and written under 2,
     * startColor under 6 and 3, endColor under 7 and 4.
     */
    public String getIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6539, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return icon;
    }

    public void setIcon(String icon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6539, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, icon);
            return;
        }
        this.icon = icon;
    }

    public String getStartColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6539, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return startColor;
    }

    public void setStartColor(String startColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6539, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, startColor);
            return;
        }
        this.startColor = startColor;
    }

    public String getEndColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6539, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return endColor;
    }

    public void setEndColor(String endColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6539, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, endColor);
            return;
        }
        this.endColor = endColor;
    }

    public boolean isKandianConfigOn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6539, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // The field is read once into a local; only the exact string "1" enables the switch, so
        // null, "0", "true" or " 1" all give false.
        String ai_pic_longpress = this.ai_pic_longpress;
        return ai_pic_longpress != null && ai_pic_longpress.equals("1");
    }

}
