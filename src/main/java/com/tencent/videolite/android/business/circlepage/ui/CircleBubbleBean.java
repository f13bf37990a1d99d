/*
 * Carries circle-page bubble settings mapped from JSON by Gson through @SerializedName keys: three
 * tip strings and four int values, with plain getters and setters plus three getters that return
 * fixed report keys. The class is Serializable, so instances can also go through Java
 * serialization. Every accessor first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands it the call instead of reading or writing the field.
 */
package com.tencent.videolite.android.business.circlepage.ui;

import com.google.gson.annotations.SerializedName;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * Gson fills the object through the public no-argument constructor; keys missing from the JSON
 * leave the strings null and the ints 0.
 */
public class CircleBubbleBean implements Serializable {
    @SerializedName("page_circle_main_newuser_tips")
    public String firsInstallTips;
    @SerializedName("hide_seconds")
    public int hideSeconds;
    @SerializedName("page_circle_main_joincircle_tips")
    public String joinCircleTips;
    @SerializedName("page_circle_main_post_tips")
    public String postTips;
    /**
     * all_show_times maps to showTimes, and show_slide_up_times below maps to tempPage, so the
     * names in code and in the JSON differ.
     */
    @SerializedName("all_show_times")
    public int showTimes;
    @SerializedName("show_slide_up_times")
    public int tempPage;
    @SerializedName("time_span_hour")
    public int timeSpanHour;

    /**
     * Gson also calls this constructor, so a redirector registered for it runs during
     * deserialization too.
     */
    public CircleBubbleBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * Each getter returns the redirector's result cast to the field type when a redirector exists,
     * and otherwise the field itself; an absent JSON key yields null for this string.
     */
    public String getFirsInstallTips() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 2);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 2, (Object) this) : this.firsInstallTips;
    }

    /**
     * Returns 0 when hide_seconds was missing from the JSON, since int fields keep their default.
     */
    public int getHideSeconds() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 8);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 8, (Object) this)).intValue() : this.hideSeconds;
    }

    public String getJoinCircleTips() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 6);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 6, (Object) this) : this.joinCircleTips;
    }

    public String getPostTips() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 4);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 4, (Object) this) : this.postTips;
    }

    public int getShowTimes() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 14);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 14, (Object) this)).intValue() : this.showTimes;
    }

    public int getTempPage() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 12);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 12, (Object) this)).intValue() : this.tempPage;
    }

    /**
     * Returns the hours exactly as delivered in time_span_hour, with no conversion.
     */
    public int getTimeSpanHour() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 10);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 10, (Object) this)).intValue() : this.timeSpanHour;
    }

    /**
     * Setters store the value as given, with no null or range checks; when the call is redirected,
     * the field is left unchanged.
     */
    public void setFirsInstallTips(String firsInstallTips) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) firsInstallTips);
        } else {
            this.firsInstallTips = firsInstallTips;
        }
    }

    /**
     * Any int is accepted, including zero or negative values.
     */
    public void setHideSeconds(int hideSeconds) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, hideSeconds);
        } else {
            this.hideSeconds = hideSeconds;
        }
    }

    public void setJoinCircleTips(String joinCircleTips) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) joinCircleTips);
        } else {
            this.joinCircleTips = joinCircleTips;
        }
    }

    public void setPostTips(String postTips) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) postTips);
        } else {
            this.postTips = postTips;
        }
    }

    public void setShowTimes(int showTimes) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, (Object) this, showTimes);
        } else {
            this.showTimes = showTimes;
        }
    }

    public void setTempPage(int tempPage) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, (Object) this, tempPage);
        } else {
            this.tempPage = tempPage;
        }
    }

    public void setTimeSpanHour(int timeSpanHour) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this, timeSpanHour);
        } else {
            this.timeSpanHour = timeSpanHour;
        }
    }

    /**
     * Returns the fixed report key newuser_tips, independent of the tip text in firsInstallTips.
     */
    public String getReportNewUserTips() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 16);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 16, (Object) this) : "newuser_tips";
    }

    /**
     * Fixed report key oincircle_tips; it is not derived from joinCircleTips or any other field.
     */
    public String getReportOInCircleTips() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 18);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 18, (Object) this) : "oincircle_tips";
    }

    /**
     * Fixed report key post_tips, matching neither the JSON key nor the postTips value.
     */
    public String getReportPostTips() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2062, (short) 17);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 17, (Object) this) : "post_tips";
    }
}
