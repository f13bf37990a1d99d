/*
 * Answers two questions for the live room's tab panel. The first is whether the VideoLiveFragment
 * counts as idle: it is absent, covered by a dialog or floating layer, or not on the comment tab.
 * The second is how to widen the tab RecyclerView to the current window width on large-screen
 * devices. Both methods are static. Each first asks PatchRedirectCenter for a redirector and, when
 * one is returned, hands the call to it instead of running the body.
 */
package app.live.room.routing;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videolive.VideoLiveFragment;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import app.fold.WindowBoundsUtils;
import app.ui.util.DeviceUtils;
import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 直播页TabLayout帮助类
 */
public final class LiveTabLayoutHelper {
    @NotNull
    public static final LiveTabLayoutHelper INSTANCE;

    static {
        // When the static initializer is redirected, INSTANCE is left null, so callers reading
        // INSTANCE get null in that case; the static methods below never use it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6003, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            INSTANCE = null;
        } else {
            INSTANCE = new LiveTabLayoutHelper();
        }
    }

    public LiveTabLayoutHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6003, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * VideoLiveFragment为空、有弹窗或浮层显示、或未选中评论tab时返回true
     *
     * @param liveFragment VideoLiveFragment
     * @return 是否返回true
     */
    @JvmStatic
    public static final boolean isFragmentIdle(@Nullable VideoLiveFragment liveFragment){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6003, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, liveFragment);
        }
        if (null == liveFragment ){
            return true;
        }
        // Short-circuit OR: the result is false only when the comment tab is selected and none of
        // the dialogs, floats, share registration or timer dialog is active. Later checks, such as
        // the TimerChooseDialogManager lookup, run only when every earlier one is false.
        return liveFragment.isH5MultiCameraDialogShowing()
                || liveFragment.isPublishCommentShowing()
                || liveFragment.isFloatBallH5Showing()
                || liveFragment.isMoreLiveDialogShowing()
                || liveFragment.isFollowGuideDialogShowing()
                || !liveFragment.isCommentTabSelected()
                || liveFragment.isH5FloatShowing()
                || ShareUtils.isActivityRegistered(liveFragment.getActivity())
                || TimerChooseDialogManager.getInstance().isTimerChooseDialogShowing();
    }


    /**
     * 刷新tabLayout
     *
     * @param rvTab      rvTab
     * @param rvTabAdapter rvTab适配器
     */
    @JvmStatic
    public static final void refreshTabLayout(
            @NotNull final RecyclerView rvTab,
            @Nullable final SimpleAdapter rvTabAdapter){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6003, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, rvTab, rvTabAdapter);
            return;
        }
        // Devices that are not large-screen return here without touching the layout or the
        // adapter.
        if (!DeviceUtils.isLargeScreenDevice()){
            return;
        }
        // Only a context that is itself an Activity is used; any other context, including a
        // wrapper around an Activity, ends the method with no resize.
        final Activity activity = rvTab.getContext() instanceof Activity?(Activity)rvTab.getContext():null;
        if (null == activity){
            return;
        }
        final int screenWidth = WindowBoundsUtils.getWindowWidth(activity);
        // Width becomes the activity's window width; the -100 height argument is handed unchanged
        // to UIHelper.setLayoutSize.
        UIHelper.setLayoutSize(rvTab,screenWidth,-100);
        if (null != rvTabAdapter){
            // Re-submitting the adapter's current data builder makes the tab items bind again
            // against the new width; a null adapter only skips this step.
            rvTabAdapter.notifyChanged(rvTabAdapter.getDataBuilder());
        }
    }

}
