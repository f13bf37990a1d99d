/*
 * Routes screenshot sharing. buildPageUrl turns the current page into a link that reopens it, and
 * isListedActivity tests an activity name against a fixed set. showScreenShare looks up the config
 * entry through ScreenShotPageConfig.findDataBean when none is given, then builds the normal or
 * full-screen share view. The public static channel and pid fields are read by the home-tab links
 * in buildPageUrl, and filePrefix is set in the static initializer. Each member first checks
 * PatchRedirectCenter under group 9539 and, given a redirector, lets it act instead.
 */
package n.z.h0.a.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.screenshot.ScreenShotBean;
import com.tencent.videolite.android.screenshot.ScreenshotShareView;
import com.tencent.videolite.android.screenshot.ScreenshotShareViewFull;

import app.activity.util.ActivityMonitor;
import app.config.flags.KvConfig;

public class ScreenShotShareHelper {
    /**
     * These values are appended as-is to home links; while one is null, string concatenation
     * writes the text null into the link.
     */
    public static String communityChannel;
    public static String filePrefix;
    public static String homeChannel;
    public static String liveChannel;
    public static String pid;
    public static String tvChannel;

    static {
        // When a redirector exists it runs instead of the assignment, and filePrefix stays null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9539, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            filePrefix = "ScreenShot_";
        }
    }

    /**
     * Returns a link for page, or the empty string when there is no last activity, the page cannot
     * be resolved or it is not a recognised page.
     */
    public static String buildPageUrl(String page) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9539, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, (Object) page);
        }
        Activity lastActivity = ActivityMonitor.getLastActivity();
        String url = "";
        if (lastActivity == null) {
            return "";
        }
        // An empty page falls back to the simple class name of the most recently tracked activity.
        if (TextUtils.isEmpty(page)) {
            page = lastActivity.getClass().getSimpleName();
        }
        // Only the exact name HomeActivity is rewritten to the home link; other names pass through
        // to the substring tests below.
        if ("HomeActivity".equals(page)) {
            page = "zalnetia://pelvania.com/HomeActivity";
        }
        if (TextUtils.isEmpty(page)) {
            return "";
        }
        if (page.contains("zalnetia://pelvania.com/HomeActivity")) {
            // feedTabIndex picks the tab: -1 or 0 home, 1 tv with pid, 2 live, 3 community; any
            // other value leaves url empty. For index 1 the result is the home link plus
            // ?switch_tab=tv&channel=<tvChannel>&pid=<pid>.
            if (((Integer) KvConfig.feedTabIndex.get()).intValue() == -1 || ((Integer) KvConfig.feedTabIndex.get()).intValue() == 0) {
                url = "zalnetia://pelvania.com/HomeActivity?switch_tab=home&channel=" + homeChannel;
            } else if (((Integer) KvConfig.feedTabIndex.get()).intValue() == 1) {
                url = "zalnetia://pelvania.com/HomeActivity?switch_tab=tv&channel=" + tvChannel + "&pid=" + pid;
            } else if (((Integer) KvConfig.feedTabIndex.get()).intValue() == 2) {
                url = "zalnetia://pelvania.com/HomeActivity?switch_tab=live&channel=" + liveChannel;
            } else if (((Integer) KvConfig.feedTabIndex.get()).intValue() == 3) {
                url = "zalnetia://pelvania.com/HomeActivity?switch_tab=community&channel=" + communityChannel;
            }
        } else if (page.contains("VideoLiveActivity") || page.contains("PortraitLiveActivity") || page.contains("VideoDetailActivity") || page.contains("SubFeedActivity") || page.contains("PortraitDetailActivity") || page.contains("PortraitVideoSeriesActivity") || page.contains("CircleHomePageActivity") || page.contains("PostDetailActivity") || page.contains("SnapShotDetailActivity") || page.contains("SnapshotPicTxtDetailActivity") || page.contains("ActivityHomePageActivity") || page.contains("FollowActorPage") || page.contains("FollowActorActivity") || page.contains("SearchActivity") || page.contains("PeltaVioActivity") || page.contains("SingleMatchActivity") || page.contains("MedalStatisticsActivity") || page.contains("MedalDetailActivity") || page.contains("H5InteractActivity")) {
            // Recognised detail, social, search, sport and H5 pages return the page string
            // unchanged, so a name containing SearchActivity comes back exactly as given.
            url = page;
        }
        return url;
    }

    /**
     * Makes an exact, case-sensitive match against 14 names, and null returns false. Unlike
     * buildPageUrl, it has no HomeActivity, SearchActivity, MedalDetailActivity,
     * SnapShotDetailActivity, FollowActorPage or H5 entries.
     */
    public static boolean isListedActivity(String activityName) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9539, (short) 3);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 3, (Object) activityName)).booleanValue() : "VideoLiveActivity".equals(activityName) || "PortraitLiveActivity".equals(activityName) || "VideoDetailActivity".equals(activityName) || "SubFeedActivity".equals(activityName) || "PortraitDetailActivity".equals(activityName) || "PortraitVideoSeriesActivity".equals(activityName) || "CircleHomePageActivity".equals(activityName) || "PostDetailActivity".equals(activityName) || "SnapshotPicTxtDetailActivity".equals(activityName) || "ActivityHomePageActivity".equals(activityName) || "FollowActorActivity".equals(activityName) || "PeltaVioActivity".equals(activityName) || "SingleMatchActivity".equals(activityName) || "MedalStatisticsActivity".equals(activityName);
    }

    /**
     * Shows the share view for a saved screenshot, choosing its configuration entry from the page
     * when dataBean is null.
     */
    public static void showScreenShare(Context context, String screenshotPath, String page, ShareItem shareItem, ScreenShotBean.DataBean dataBean, boolean hidePage, boolean fullScreen, ShareCallback shareCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9539, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, context, screenshotPath, page, shareItem, dataBean, Boolean.valueOf(hidePage), Boolean.valueOf(fullScreen), shareCallback);
            return;
        }
        // A null context triggers onFailure but does not return, so the steps below still run with
        // that context.
        if (context == null && shareCallback != null) {
            shareCallback.onFailure();
        }
        if (dataBean == null) {
            // Full-screen requests look up the fullscreen scene through the video_fullScreen key
            // instead of the page name.
            dataBean = ScreenShotPageConfig.findDataBean(fullScreen ? "video_fullScreen" : page);
        }
        // hidePage passes an empty page to the view in place of page, keeping the same dataBean.
        if (hidePage) {
            if (fullScreen) {
                new ScreenshotShareViewFull(context, screenshotPath, "", shareItem, dataBean, shareCallback);
                return;
            } else {
                new ScreenshotShareView(context, screenshotPath, "", shareItem, dataBean, shareCallback);
                return;
            }
        }
        // The view is only constructed; no reference to it is kept here.
        if (fullScreen) {
            new ScreenshotShareViewFull(context, screenshotPath, page, shareItem, dataBean, shareCallback);
        } else {
            new ScreenshotShareView(context, screenshotPath, page, shareItem, dataBean, shareCallback);
        }
    }

    /**
     * Holds only static members; the constructor only offers itself to the redirector at index 1.
     */
    public ScreenShotShareHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9539, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
