/*
 * Keeps one process-wide ActivityInfo record and four activity tag strings in static fields, read
 * and written through getCurrentActivity and setCurrentActivity. Every method, constructor and
 * static initializer first asks PatchRedirectCenter for a redirector. When one is returned, the
 * call goes to it and the method's own body is skipped.
 */
package app.ui.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ActivityTracker {
    public static String ACTOR_ACTIVITY;
    public static String HOME_ACTIVITY;
    public static String OLD_VIDEO_ACTIVITY;
    public static String PORTRAIT_ACTIVITY;
    /**
     * Stays null until setCurrentActivity is called; getCurrentActivity returns whatever was last
     * stored, including null.
     */
    public static ActivityInfo currentActivity;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11661, (short) 4);
        if (iPatchRedirector == null) {
            // These tags are assigned only when no redirector exists; otherwise they stay null
            // unless the redirector sets them.
            HOME_ACTIVITY = "home_activity";
            ACTOR_ACTIVITY = "actor_activity";
            OLD_VIDEO_ACTIVITY = "old_video_activity";
            PORTRAIT_ACTIVITY = "portrait_activity";
        } else {
            iPatchRedirector.redirect((short) 4);
        }
    }

    public static ActivityInfo getCurrentActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11661, (short) 2);
        if (iPatchRedirector != null) {
            return (ActivityInfo) iPatchRedirector.redirect((short) 2);
        }
        return currentActivity;
    }

    public static void setCurrentActivity(ActivityInfo activityInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11661, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) activityInfo);
        } else {
            currentActivity = activityInfo;
        }
    }

    public ActivityTracker() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11661, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Describes one activity: path, type and paramName start as empty strings and secondaryName
     * starts at -1, while primaryName and extra start null.
     */
    public static class ActivityInfo {
        public String primaryName;
        public String extra;
        public String path;
        public String type;
        public String paramName;
        public int secondaryName;

        public ActivityInfo() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11660, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this);
                return;
            }
            this.path = "";
            this.type = "";
            this.paramName = "";
            this.secondaryName = -1;
        }
    }
}
