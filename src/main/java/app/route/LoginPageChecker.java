/*
 * Decides from a route URI whether it targets a login dialog, and whether that dialog would open
 * over a portrait live screen. getActivityName parses the URI, looks the route name up in
 * RouterConfig's route table and yields the class's simple name. isLoginPage compares that name
 * with three login dialog names, and isLoginOverLive adds a check of the top activity from
 * ActivityMonitor. Each method first asks PatchRedirectCenter for a redirector under id 10549;
 * when one is returned, the call goes to it and the local body is skipped.
 */
package app.route;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.activity.util.ActivityMonitor;

public class LoginPageChecker {

    public LoginPageChecker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10549, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns "" rather than null for an empty URI, an unparsable one, or a route name absent from
     * the table, so callers can compare the result with TextUtils.equals without a null check.
     */
    public static String getActivityName(String uri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10549, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, uri);
        }
        if (TextUtils.isEmpty(uri)) {
            return "";
        }
        RouteUriData data = SchemeRouter.parseSchemeUri(uri);
        if (data == null) {
            return "";
        }
        Class c = RouterConfig.getActivityClass(data.activityName);
        if (c != null) {
            return c.getSimpleName();
        }
        return "";
    }

    public static boolean isLoginOverLive(String uri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10549, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, uri);
        }
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        if (!isLoginPage(uri)) {
            return false;
        }
        Activity currentLiveActivity = ActivityMonitor.getTopActivity();
        // Matches by simple class name, so an activity class named PortraitLiveActivity in any
        // package counts; a null top activity means false.
        if (currentLiveActivity == null || !TextUtils.equals("PortraitLiveActivity", currentLiveActivity.getClass().getSimpleName())) {
            return false;
        }
        return true;
    }

    public static boolean isLoginPage(String uri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10549, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, uri);
        }
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        String activityName = getActivityName(uri);
        if (TextUtils.equals(activityName, "LoginDialogActivity") || TextUtils.equals(activityName, "CellphoneLoginDialogActivity") || TextUtils.equals(activityName, "WxQrCodeLoginDialogActivity")) {
            return true;
        }
        return false;
    }
}
