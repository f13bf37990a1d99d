/*
 * Holds a config payload that Gson fills from JSON: the top-level object maps its "data" key to a
 * nested Data, which carries two integer expiry settings for circle new-message click and show.
 * Every constructor, getter and setter first asks PatchRedirectCenter for a redirector keyed by a
 * pair of numbers. When one is returned, the call is handed to it with this object and any
 * argument, and the plain field access is skipped.
 */
package com.tencent.videolite.android.business.config.bean;

import com.google.gson.annotations.SerializedName;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class CommunityCircleConfigBean {

    /**
     * Public and annotated, so Gson can set it directly without going through setData; it stays
     * null when the JSON has no "data" key.
     */
    @SerializedName("data")
    public Data data;

    public Data getData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10238, (short) 2);
        if (iPatchRedirector != null) {
            // A redirector's result replaces the field read; the cast throws ClassCastException if
            // it returns something other than a Data.
            return (Data) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.data;
    }

    public void setData(Data data) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10238, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) data);
        } else {
            // Assignment happens only when no redirector is found, so a redirected call leaves the
            // field untouched.
            this.data = data;
        }
    }

    /**
     * Implements Serializable on its own, while the outer bean does not, so only this nested
     * object can go through Java serialization.
     */
    public static class Data implements Serializable {
        /**
         * Boxed Integer rather than int, so an absent JSON key leaves null and callers must check
         * before unboxing.
         */
        @SerializedName("circle_new_msg_click_expired_time")
        public Integer circleNewMsgClickExpiredTime;
        @SerializedName("circle_new_msg_show_expired_time")
        public Integer circleNewMsgShowExpiredTime;

        public Integer getCircleNewMsgClickExpiredTime() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10237, (short) 4);
            if (iPatchRedirector != null) {
                return (Integer) iPatchRedirector.redirect((short) 4, (Object) this);
            }
            return this.circleNewMsgClickExpiredTime;
        }

        public Integer getCircleNewMsgShowExpiredTime() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10237, (short) 2);
            if (iPatchRedirector != null) {
                return (Integer) iPatchRedirector.redirect((short) 2, (Object) this);
            }
            return this.circleNewMsgShowExpiredTime;
        }

        public void setCircleNewMsgClickExpiredTime(Integer circleNewMsgClickExpiredTime) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10237, (short) 5);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 5, (Object) this, (Object) circleNewMsgClickExpiredTime);
            } else {
                this.circleNewMsgClickExpiredTime = circleNewMsgClickExpiredTime;
            }
        }

        public void setCircleNewMsgShowExpiredTime(Integer circleNewMsgShowExpiredTime) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10237, (short) 3);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 3, (Object) this, (Object) circleNewMsgShowExpiredTime);
            } else {
                this.circleNewMsgShowExpiredTime = circleNewMsgShowExpiredTime;
            }
        }

        /**
         * Both paths leave both fields null until Gson or a setter assigns them.
         */
        public Data() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10237, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this);
            }
        }
    }

    public CommunityCircleConfigBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10238, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
