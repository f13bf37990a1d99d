/*
 * Implements VideoPageHelper by answering each query from app-wide sources: build constants from
 * AppBuildConfig, the top activity from ActivityMonitor, type checks on activities and fragments,
 * and static flags from ChannelUtils and RedDotHelper. The only instance state is privacyAccepted,
 * which setRefreshing writes and isPageReady reads. Every method first asks PatchRedirectCenter
 * for a redirector under class id 16253 and its own index. When one is returned, the call and its
 * arguments go to that redirector and the local body is skipped.
 */
package app.eventbus.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.permission.PermissionRequestActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActivityItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWaterfallItem;
import com.tencent.videolite.android.log.LogReporter;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.fragment.HomeSnapShotFeedFragment;

import java.util.List;

import app.activity.util.ActivityMonitor;
import app.dlna.VideoPageHelper;
import app.home.cache.RedDotHelper;
import app.identity.channel.ChannelUtils;

public class HomeActivityStateImpl implements VideoPageHelper {
    /**
     * Within this class, setRefreshing is the only writer and isPageReady the only reader; the
     * field is public, though.
     */
    public boolean privacyAccepted;

    public HomeActivityStateImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // This line is skipped when the constructor is redirected, which leaves the Java default,
        // also false.
        this.privacyAccepted = false;
    }

    @Override // app.dlna.VideoPageHelper
    public String getPageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 5);
        // Answers with AppBuildConfig.VERSION_NAME, a compile-time constant, so no page state is
        // read.
        return redirector != null ? (String) redirector.redirect((short) 5, this) : AppBuildConfig.VERSION_NAME;
    }

    @Override // app.dlna.VideoPageHelper
    public int getPageType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 4);
        // Returns AppBuildConfig.VERSION_CODE. On the redirected path the returned Object is cast
        // and unboxed, so it must be a non-null Integer; the boolean methods below follow the same
        // rule for Boolean.
        return redirector != null ? ((Integer) redirector.redirect((short) 4, this)).intValue() : AppBuildConfig.VERSION_CODE;
    }

    @Override // app.dlna.VideoPageHelper
    public void setPageState(boolean loadingFinishedNormal, int errorCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Boolean.valueOf(loadingFinishedNormal), Integer.valueOf(errorCode)});
        } else {
            // Both arguments go straight to LogReporter.uploadErrorLogAsync; nothing is stored
            // here.
            LogReporter.uploadErrorLogAsync(loadingFinishedNormal, errorCode);
        }
    }

    @Override // app.dlna.VideoPageHelper
    public boolean isPageReady() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
        }
        // Reads back the flag last set by setRefreshing, or false if setRefreshing was never
        // called.
        return this.privacyAccepted;
    }

    @Override // app.dlna.VideoPageHelper
    public boolean isPageLoading(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 20);
        // True only for the two image preview activity classes that PreviewActivityChecker tests
        // by type.
        return redirector != null ? ((Boolean) redirector.redirect((short) 20, this, activity)).booleanValue() : PreviewActivityChecker.isImagePreviewActivity(activity);
    }

    @Override // app.dlna.VideoPageHelper
    public boolean isPageHidden(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 14);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 14, this, activity)).booleanValue();
        }
        // Any activity other than a HomeActivity, null included, gives false. For a HomeActivity
        // the answer is whether its splash is showing.
        if (activity instanceof HomeActivity) {
            return ((HomeActivity) activity).isSplashShowing();
        }
        return false;
    }

    @Override // app.dlna.VideoPageHelper
    public void setRefreshing(boolean accepted) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Boolean.valueOf(accepted));
        } else {
            // Stores the flag that isPageReady returns.
            this.privacyAccepted = accepted;
        }
    }

    @Override // app.dlna.VideoPageHelper
    public boolean hasMoreData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 12);
        // Delegates to ChannelUtils.isPrivacyAgreedEvenChanged and does not consult
        // privacyAccepted.
        return redirector != null ? ((Boolean) redirector.redirect((short) 12, this)).booleanValue() : ChannelUtils.isPrivacyAgreedEvenChanged();
    }

    @Override // app.dlna.VideoPageHelper
    public void openPage(Context context, String targetUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, context, targetUrl);
            return;
        }
        // Logs the target url at verbose level before the launch.
        LogTools.v("dev", "jumpHomeToShowPrivateProtocol 隐私协议处理，url=" + targetUrl);
        // Builds an explicit intent to HomeActivity that carries targetUrl under next_action and
        // true under ImUrFather.
        Intent homeIntent = new Intent(context, HomeActivity.class);
        homeIntent.putExtra("next_action", targetUrl);
        homeIntent.putExtra("ImUrFather", true);
        // The extra flag is added only when context is not an Activity; an Activity context starts
        // HomeActivity without it.
        if (!(context instanceof Activity)) {
            homeIntent.addFlags(268435456);
        }
        context.startActivity(homeIntent);
    }

    @Override // app.dlna.VideoPageHelper
    public boolean isLoggedIn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 11);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 11, this)).booleanValue();
        }
        // Uses whichever activity ActivityMonitor reports on top at call time. A null or
        // non-HomeActivity top gives false; otherwise the result is whether HomeActivity's TV feed
        // fragment is user-visible.
        Activity activity = ActivityMonitor.getTopActivity();
        if (activity instanceof HomeActivity) {
            return ((HomeActivity) activity).isTvFeedFragmentUserVisible();
        }
        return false;
    }

    @Override // app.dlna.VideoPageHelper
    public boolean handleIntent(Activity activity, Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 19);
        // Delegates to PreviewActivityChecker.isImagePreviewIntent, which reads only the intent
        // even though activity is passed along.
        return redirector != null ? ((Boolean) redirector.redirect((short) 19, this, activity, intent)).booleanValue() : PreviewActivityChecker.isImagePreviewIntent(activity, intent);
    }

    @Override // app.dlna.VideoPageHelper
    public boolean isEmpty() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 10);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 10, this)).booleanValue();
        }
        // Runs the same splash test as isPageHidden, but on the top activity from ActivityMonitor
        // instead of an argument.
        Activity activity = ActivityMonitor.getTopActivity();
        if (activity instanceof HomeActivity) {
            return ((HomeActivity) activity).isSplashShowing();
        }
        return false;
    }

    @Override // app.dlna.VideoPageHelper
    public View getPageView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 17);
        if (redirector != null) {
            return (View) redirector.redirect((short) 17, this);
        }
        Activity activity = ActivityMonitor.getTopActivity();
        if (activity instanceof HomeActivity) {
            // Returns the showing loop board view of the top HomeActivity; if the top activity is
            // anything else or absent, the result is null.
            return ((HomeActivity) activity).getShowingLoopBoard();
        }
        return null;
    }

    @Override // app.dlna.VideoPageHelper
    public boolean isOnline() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 18);
        // Reads RedDotHelper.initialized directly, so the result is whatever that static field
        // holds at call time.
        return redirector != null ? ((Boolean) redirector.redirect((short) 18, this)).booleanValue() : RedDotHelper.initialized;
    }

    @Override // app.dlna.VideoPageHelper
    public boolean isActivityVisible(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 9);
        // A pure type check: true only when activity is an OpenActivity, and null gives false.
        return redirector != null ? ((Boolean) redirector.redirect((short) 9, this, activity)).booleanValue() : activity instanceof OpenActivity;
    }

    @Override // app.dlna.VideoPageHelper
    public boolean isActivityEligible(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 8);
        // True only for PermissionRequestActivity instances.
        return redirector != null ? ((Boolean) redirector.redirect((short) 8, this, activity)).booleanValue() : activity instanceof PermissionRequestActivity;
    }

    @Override // app.dlna.VideoPageHelper
    public boolean isActivityDestroyed(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 7);
        // True for any HomeActivity instance, whatever its lifecycle state.
        return redirector != null ? ((Boolean) redirector.redirect((short) 7, this, activity)).booleanValue() : activity instanceof HomeActivity;
    }

    @Override // app.dlna.VideoPageHelper
    public List<ONAWaterfallItem> getWaterfallItems(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 15);
        if (redirector != null) {
            return (List) redirector.redirect((short) 15, this, fragment);
        }
        if (fragment instanceof HomeSnapShotFeedFragment) {
            // Returns the fragment's own waterfallItemList object, so changes made through it
            // reach the fragment. Other fragment types, or null, give null.
            return ((HomeSnapShotFeedFragment) fragment).waterfallItemList;
        }
        return null;
    }

    @Override // app.dlna.VideoPageHelper
    public List<ONAActivityItem> getActivityItems(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 16);
        if (redirector != null) {
            return (List) redirector.redirect((short) 16, this, fragment);
        }
        if (fragment instanceof HomeSnapShotFeedFragment) {
            // Same pattern as getWaterfallItems, for the fragment's activityItemList.
            return ((HomeSnapShotFeedFragment) fragment).activityItemList;
        }
        return null;
    }
}
