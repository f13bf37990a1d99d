/*
 * Holds the display state of one settings row: an icon resource or picture URL, title and
 * subtitle, an Action, a red-dot flag with its RedDotInfo, visibility, showRadius, isShowDivide
 * and needSpace flags, an Impression and a report ID. Every constructor, getter and setter first
 * asks PatchRedirectCenter for a redirector keyed by the numeric id 2450 and that member's own
 * short index. When one is returned, the call is forwarded to it with this and the boxed
 * arguments, and the local body is skipped. Otherwise the accessors read or write the public
 * fields, which callers can also touch directly, so both paths share the same state.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotInfo;

public class SettingItemData {
    /**
     * Stays null unless a constructor that takes an Action, or setAction, supplies it.
     */
    public Action action;
    public boolean showRedDot;
    public boolean visible;
    /**
     * Only the constructor whose first parameter is picUrl sets this, and there is no setter, so
     * otherwise it stays null unless assigned directly.
     */
    public String picUrl;
    public int picRes;
    public boolean showRadius;
    public String title;
    public String subTitle;
    /**
     * Every constructor body resets this to null; it is filled later through setImpression.
     */
    public Impression impression;
    public RedDotInfo redDotInfo;
    /**
     * Every constructor body defaults this to true. Only the (picRes, visible, isShowDivide)
     * constructor lets the caller choose false at creation.
     */
    public boolean isShowDivide;
    /**
     * No constructor takes this; only setReportID or direct assignment fills it.
     */
    public String reportID;

    public int getPicRes() {
        // Each accessor has this shape: look up a redirector by id 2450 and this method's index (5
        // here); if one exists, return its result cast to the field's type, otherwise return the
        // field. The cast unboxes an Integer, so a redirector returning null would throw
        // NullPointerException.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 5);
        if (redirector != null)
            return (int) redirector.redirect((short) 5, this);
        return picRes;
    }

    public void setPicRes(int picRes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 6);
        if (redirector != null) {
            // The int is boxed because the redirector takes objects. The early return leaves the
            // field unchanged when the call is redirected.
            redirector.redirect((short) 6, this, Integer.valueOf(picRes));
            return;
        }
        this.picRes = picRes;
    }

    public String getPicUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 8);
        if (redirector != null)
            return (String) redirector.redirect((short) 8, this);
        return picUrl;
    }

    /**
     * Indices do not follow source order (getTitle uses 7, getPicUrl 8). Each index is what tells
     * the redirector which method is being forwarded.
     */
    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 7);
        if (redirector != null)
            return (String) redirector.redirect((short) 7, this);
        return title;
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, title);
            return;
        }
        this.title = title;
    }

    public String getSubTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 10);
        if (redirector != null)
            return (String) redirector.redirect((short) 10, this);
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, subTitle);
            return;
        }
        this.subTitle = subTitle;
    }

    public boolean isShowRedDot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 14);
        if (redirector != null)
            return (boolean) redirector.redirect((short) 14, this);
        return showRedDot;
    }


    public void setShowRedDot(boolean showRedDot) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 15);
        if (redirector != null) {
            // Boolean.valueOf boxes the flag for the redirector's object arguments; the boolean
            // setters below do the same.
            redirector.redirect((short) 15, this, Boolean.valueOf(showRedDot));
            return;
        }
        this.showRedDot = showRedDot;
    }


    public boolean isVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 16);
        if (redirector != null)
            return (boolean) redirector.redirect((short) 16, this);
        return visible;
    }


    public void setVisible(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, Boolean.valueOf(visible));
            return;
        }
        this.visible = visible;
    }


    public Action getAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 12);
        if (redirector != null)
            return (Action) redirector.redirect((short) 12, this);
        return action;
    }


    public void setAction(Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, action);
            return;
        }
        this.action = action;
    }


    public Impression getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 18);
        if (redirector != null)
            return (Impression) redirector.redirect((short) 18, this);
        return impression;
    }


    public void setImpression(Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, impression);
            return;
        }
        this.impression = impression;
    }


    public RedDotInfo getRedDotInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 22);
        if (redirector != null)
            return (RedDotInfo) redirector.redirect((short) 22, this);
        return redDotInfo;
    }

    public void setRedDotInfo(RedDotInfo redDotInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, redDotInfo);
            return;
        }
        this.redDotInfo = redDotInfo;
    }

    public boolean isShowDivide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 20);
        if (redirector != null)
            return (boolean) redirector.redirect((short) 20, this);
        // The field keeps the is prefix in its name, while the matching setter is named
        // setShowDivide.
        return isShowDivide;
    }

    public void setShowDivide(boolean showDivide) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, Boolean.valueOf(showDivide));
            return;
        }
        isShowDivide = showDivide;
    }

    public String getReportID() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 24);
        if (redirector != null)
            return (String) redirector.redirect((short) 24, this);
        return reportID;
    }


    public void setReportID(String reportID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, reportID);
            return;
        }
        this.reportID = reportID;
    }

    public boolean isShowRadius() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 26);
        if (redirector != null)
            return (boolean) redirector.redirect((short) 26, this);
        return showRadius;
    }


    /**
     * needSpace is declared below these methods. Every constructor sets it false, so it becomes
     * true only through setNeedSpace or direct assignment.
     */
    public boolean isNeedSpace() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 27);
        if (redirector != null)
            return (boolean) redirector.redirect((short) 27, this);
        return needSpace;
    }

    public void setNeedSpace(boolean needSpace) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this, Boolean.valueOf(needSpace));
            return;
        }
        this.needSpace = needSpace;
    }

    /**
     * Uses index 29, after needSpace's 27 and 28, although it pairs with isShowRadius at 26.
     */
    public void setShowRadius(boolean showRadius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, Boolean.valueOf(showRadius));
            return;
        }
        this.showRadius = showRadius;
    }

    public boolean needSpace;


    /**
     * This is the only constructor that sets showRadius; picUrl stays null. When redirected
     * through index 4, none of the assignments below run, so fields keep Java defaults
     * (isShowDivide false, references null) unless the redirector sets them.
     */
    public SettingItemData(int picRes, String subTitle, String title, Action action, boolean showRedDot, boolean visible, boolean showRadius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, Integer.valueOf(picRes), subTitle, title, action, Boolean.valueOf(showRedDot), Boolean.valueOf(visible), Boolean.valueOf(showRadius));
            return;
        }
        // Defaults go in before the arguments: no impression, isShowDivide true, needSpace false.
        impression = null;
        isShowDivide = true;
        needSpace = false;
        this.picRes = picRes;
        this.title = title;
        this.subTitle = subTitle;
        this.action = action;
        this.showRedDot = showRedDot;
        this.visible = visible;
        this.showRadius = showRadius;
    }

    /**
     * Form for a row with only an icon. Title, subtitle, action and picUrl stay null, and
     * showRedDot and showRadius stay false.
     */
    public SettingItemData(int picRes, boolean visible, boolean isShowDivide) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Integer.valueOf(picRes), Boolean.valueOf(visible), Boolean.valueOf(isShowDivide));
            return;
        }
        impression = null;
        // The shared default true is written first and then overwritten by the argument below, so
        // the caller's value is what remains.
        this.isShowDivide = true;
        needSpace = false;
        this.picRes = picRes;
        this.visible = visible;
        this.isShowDivide = isShowDivide;
    }

    /**
     * Same as the seven-argument form without showRadius, which stays false.
     */
    public SettingItemData(int picRes, String subTitle, String title, Action action, boolean showRedDot, boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(picRes), subTitle, title, action, Boolean.valueOf(showRedDot), Boolean.valueOf(visible));
            return;
        }
        impression = null;
        isShowDivide = true;
        needSpace = false;
        this.picRes = picRes;
        this.subTitle = subTitle;
        this.title = title;
        this.action = action;
        this.showRedDot = showRedDot;
        this.visible = visible;
    }

    /**
     * This is the only constructor that stores picUrl; picRes is kept alongside it.
     */
    public SettingItemData(String picUrl, int picRes, String subTitle, String title, Action action, boolean showRedDot, boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2450, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, picUrl, Integer.valueOf(picRes), subTitle, title, action, Boolean.valueOf(showRedDot), Boolean.valueOf(visible));
            return;
        }
        impression = null;
        isShowDivide = true;
        needSpace = false;
        this.picUrl = picUrl;
        this.picRes = picRes;
        this.subTitle = subTitle;
        this.title = title;
        this.action = action;
        this.showRedDot = showRedDot;
        this.visible = visible;
    }

}
