/*
 * Adapts the live-video screen to a foldable device's posture through the AdaptiveFoldProxy hooks.
 * In tabletop posture it hides the top bar, sizes the player and ad views to the upper half of the
 * window, adds its own back button and shifts the player title. Normal posture restores those
 * views. Views are looked up from the root view once, at construction. Back and fullscreen taps go
 * to the multi-player container while it is visible, and to the single player otherwise. The
 * callback given at construction runs on every mode switch until onListenerAttached clears it.
 */
package app.live.fold;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.zalnetia.ysp.fold.FoldPostureState;
import com.facebook.drawee.view.DraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.business.videolive.view.LiveTopView;
import com.tencent.videolite.android.business.videolive.view.QuataVanPlayerContainerView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.liveplayer.ui.LivePortraitSWPlayerTitleView;

import app.fold.ActivityListenerRegistry;
import app.fold.ActivityStateListener;
import app.fold.FoldPostureTracker;
import app.fold.WindowBoundsUtils;
import app.config.flags.AppContextHolder;
import app.fold.adaptive.AdaptiveFoldProxy;
import app.detail.fold.FoldPostureHelper;
import app.live.comment.ui.LiveBackgroundStyle;
import app.video.client.main.business.player.background.PlayerBackgroundUtils;
import app.image.request.ImageRequestBuilder2;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

/**
 * 直播自适应代理，处理播放区域高度调整、返回按钮等
 *
 * @see AdaptiveFoldProxy
 */
public class LiveAdaptiveFoldProxy extends AdaptiveFoldProxy {

    public static final String TAG = "LiveAdaptiveFoldProxy";

    public static final int ZERO_OFFSET = 0;

    public static final int FULL_OFFSET = 100;

    public static final int TOP_VIEW_HEIGHT = AppUIUtils.dip2px(44.0F);

    public static final int BACK_BUTTON_SIZE = AppUIUtils.dip2px(28.0F);

    public static final int BACK_BUTTON_MARGIN_LEFT = AppUIUtils.dip2px(16.0F);

    public static final int BACK_BUTTON_MARGIN_TOP = AppUIUtils.dip2px(16.0F);

    /**
     * The title offset used in tabletop mode is the same length as the back button's side.
     */
    public static final int TITLE_TOP_OFFSET = BACK_BUTTON_SIZE;

    public ViewGroup playerContainer;
    public QuataVanPlayerContainerView multiPlayerContainer;
    public DetailAdView adView;
    public LiveTopView topView;
    public ImageView backButton;
    public String videoUrl;
    /**
     * Runs at each onTabletopMode or onNormalMode call while non-null; onListenerAttached sets it
     * to null.
     */
    public Runnable pendingCallback;

    /**
     * super runs first so the inherited activity and rootView are set before bindViews and the
     * later helpers use them.
     */
    public LiveAdaptiveFoldProxy(Activity activity, View rootView, String videoUrl, Runnable callback) {
        super(activity, rootView);
        bindViews(rootView);
        this.videoUrl = videoUrl;
        this.pendingCallback = callback;
    }

    private void bindViews(View rootView) {
        this.playerContainer = rootView.findViewById(R.id.player_container_view);
        this.multiPlayerContainer = rootView.findViewById(R.id.multi_player_container_view);
        this.adView = rootView.findViewById(R.id.detail_ad_view);
        this.topView = rootView.findViewById(R.id.top_view);
    }

    private boolean isMultiPlayerVisible() {
        return multiPlayerContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns true only when the activity is a VideoLiveActivity, its registered listener is a
     * FoldPostureTracker, and the posture is tabletop. In that case it also loads the cover
     * fit-center with disk caching off and shows loadingRes while loading. In every other case it
     * loads nothing and returns false.
     */
    public static boolean showTabletopCover(Activity activity, LiteImageView loadingBg, String coverUrl, int loadingRes) {
        if (!(activity instanceof VideoLiveActivity)) return false;
        ActivityStateListener l = ActivityListenerRegistry.getInstance().getListener(activity);
        if (!(l instanceof FoldPostureTracker)) return false;
        FoldPostureTracker posture = (FoldPostureTracker) l;
        if (posture.getCurrentPosture() == FoldPostureState.STATE_TABLETOP) {
            ImageRequestBuilder2.create()
                    .loadStringWithScale(loadingBg, coverUrl, ImageView.ScaleType.FIT_CENTER)
                    .setDisableDiskCache(true)
                    .setLoading(loadingRes, null)
                    .execute();
            return true;
        }
        return false;
    }

    /**
     * Acts only when the activity requested landscape; in any other requested orientation it does
     * nothing.
     */
    private void handlePortraitBack() {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            clickBackButton();
        }
    }

    private void ensureBackButton() {
        if (backButton != null) return;
        createBackButton();
    }

    /**
     * Half the window's bottom edge minus the status bar height. For example, a bottom of 2400 and
     * a status bar of 80 give 1200 - 80 = 1120 px for the player and ad heights.
     */
    private int computeBottomOffset() {
        return WindowBoundsUtils.getCurrentWindowBounds(activity).bottom / 2
                - UIHelper.getStatusBarHeight(AppContextHolder.getContext());
    }

    /**
     * Picks the back control of whichever container is showing; if that control is absent, the
     * method does nothing.
     */
    private void clickBackButton() {
        View backView = isMultiPlayerVisible()
                ? multiPlayerContainer.findViewById(R.id.multi_player_back)
                : playerContainer.findViewById(R.id.lw_back);
        if (backView == null) return;
        backView.performClick();
    }

    /**
     * true selects FIT_CENTER for tabletop and false selects CENTER_CROP for normal mode. Nothing
     * changes if the loading view is absent.
     */
    private void setLoadingBackground(boolean visible) {
        View loadingView = playerContainer.findViewById(R.id.loading_view);
        if (loadingView == null) return;
        DraweeView loadingBg = (LiteImageView) loadingView.findViewById(R.id.loading_bg);
        ScalingUtils.ScaleType fadeType = visible ? ScalingUtils.ScaleType.FIT_CENTER : ScalingUtils.ScaleType.CENTER_CROP;
        ((GenericDraweeHierarchy) loadingBg.getHierarchy()).setActualImageScaleType(fadeType);
    }

    private void resetBackgroundColor() {
        setBackgroundColorDelayed(ZERO_OFFSET);
    }

    /**
     * The color is white when LiveBackgroundStyle.isPortrait reports true for videoUrl, otherwise
     * black. It is posted on rootView, so even a delay of 0 applies it in a later pass of the
     * message loop, not synchronously.
     */
    private void setBackgroundColorDelayed(int delay) {
        int color = LiveBackgroundStyle.isPortrait(videoUrl)
                ? Color.WHITE
                : Color.BLACK;
        rootView.postDelayed(() -> PlayerBackgroundUtils.setBackgroundColor(activity, color), delay);
    }

    /**
     * Descends player root, then controller layer, then title view. It logs and stops if either of
     * the first two is missing, and returns silently if the title view is missing. The other three
     * margins evaluate to -100.
     */
    private void setTitleOffset(int offset) {
        View qqliveRootView = findChildViewById(playerContainer, R.id.qqlive_player_root_view);
        if (qqliveRootView == null) {
            LogTools.log(TAG, "can not get qqlive paler root view");
            return;
        }
        View controllerLayer = qqliveRootView.findViewById(R.id.controller_layer_bg);
        if (controllerLayer == null) {
            LogTools.log(TAG, "can not get qqlive paler controller layer view");
            return;
        }
        LivePortraitSWPlayerTitleView titleView = controllerLayer.findViewById(R.id.portrait_sw_title_view);
        if (titleView == null) return;
        View titleView1 = titleView.findViewById(R.id.video_title);
        // offset is TITLE_TOP_OFFSET in tabletop mode and ZERO_OFFSET in normal mode.
        UIHelper.setMargins(titleView1, offset, ZERO_OFFSET - FULL_OFFSET, ZERO_OFFSET - FULL_OFFSET, ZERO_OFFSET - FULL_OFFSET);
    }

    /**
     * Called only through ensureBackButton, so one button is created per proxy. It is added to the
     * fl_player FrameLayout. A click triggers onBackPressed before reporting the click to
     * EventCollector.
     */
    private void createBackButton() {
        backButton = new ImageView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(BACK_BUTTON_SIZE, BACK_BUTTON_SIZE);
        params.leftMargin = BACK_BUTTON_MARGIN_LEFT;
        params.topMargin = BACK_BUTTON_MARGIN_TOP;
        backButton.setLayoutParams(params);
        backButton.setImageResource(R.drawable.icon_common_back);
        FrameLayout flPlayer = rootView.findViewById(R.id.fl_player);
        flPlayer.addView(backButton);
        backButton.setOnClickListener(v -> {
            activity.onBackPressed();
            EventCollector.getInstance().onViewClicked(v);
        });
    }

    @Override
    public void onTabletopMode() {
        handlePortraitBack();
        // A height of ZERO_OFFSET collapses the top bar while the player takes the upper half.
        UIHelper.setLayoutSize(topView, -100, ZERO_OFFSET);
        resetBackgroundColor();
        setLoadingBackground(true);
        int h = computeBottomOffset();
        // The player and ad view share the same computed height so they line up.
        UIHelper.setLayoutSize(playerContainer, -100, h);
        UIHelper.setLayoutSize(adView, -100, h);
        runPendingCallback();
        // Creates the button on the first tabletop switch; later switches reuse it and only toggle
        // its visibility.
        ensureBackButton();
        UIHelper.setViewVisibility(backButton, View.VISIBLE);
        setTitleOffset(TITLE_TOP_OFFSET);
        // Hides the fullscreen controls in tabletop mode, including the multi-player one through
        // the override below.
        applyFullButtonOffset(View.GONE, playerContainer);
    }

    @Override
    public void onNormalMode() {
        // Restores the top bar to its fixed 44dp height.
        UIHelper.setLayoutSize(topView, -100, TOP_VIEW_HEIGHT);
        // Passes color 0, which is Android's fully transparent value.
        PlayerBackgroundUtils.setBackgroundColor(activity, ZERO_OFFSET);
        runPendingCallback();
        setLoadingBackground(false);
        wrapContentHeight(playerContainer);
        adjustBottomOffset(playerContainer, adView);
        UIHelper.setViewVisibility(backButton, View.GONE);
        setTitleOffset(ZERO_OFFSET);
        applyFullButtonOffset(View.VISIBLE, playerContainer);
    }

    @Override
    public void onFoldStateChanged(FoldPostureState oldState, FoldPostureState newState) {
        super.onFoldStateChanged(oldState, newState);
        // Only the tabletop-to-normal transition triggers a fullscreen tap; every other transition
        // just runs the base handling.
        if (oldState == FoldPostureState.STATE_TABLETOP && newState == FoldPostureState.STATE_NORMAL) {
            clickFullButton(playerContainer);
        }
    }

    /**
     * Delegates to the base class unless the multi-player container is visible. In that case it
     * taps that container's own fullscreen control, or does nothing if the control is missing.
     */
    @Override
    public void clickFullButton(ViewGroup fullButton) {
        if (!isMultiPlayerVisible()) {
            super.clickFullButton(fullButton);
        } else {
            View multiPlayerFull = getFullscreenButton();
            if (multiPlayerFull == null) return;
            multiPlayerFull.performClick();
        }
    }

    private View getFullscreenButton() {
        return multiPlayerContainer.findViewById(R.id.multi_player_full);
    }

    private void runPendingCallback() {
        if (pendingCallback != null) {
            pendingCallback.run();
        }
    }

    /**
     * Dropping the callback here limits it to the mode switches that happen before this point.
     */
    @Override
    public void onListenerAttached() {
        super.onListenerAttached();
        pendingCallback = null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Reapplies the tabletop background after configuration changes, once the base class has
        // handled them.
        super.onConfigurationChanged(newConfig);
        updateTabletopLayout();
    }

    /**
     * Mirrors the same visibility onto the multi-player fullscreen button, so both players'
     * fullscreen controls hide or show together.
     */
    @Override
    public void applyFullButtonOffset(int visibility, ViewGroup fullButton) {
        super.applyFullButtonOffset(visibility, fullButton);
        UIHelper.setViewVisibility(getFullscreenButton(), visibility);
    }

    /**
     * Returns early when there is no fold session, folding is unsupported, or the posture is not
     * tabletop. Otherwise it recolors the background after FULL_OFFSET (100) ms.
     */
    public void updateTabletopLayout() {
        FoldPostureTracker postureTracker = FoldPostureHelper.getFoldSession(activity);
        if (postureTracker == null || !postureTracker.isFoldingSupported()
                || postureTracker.getCurrentPosture() != FoldPostureState.STATE_TABLETOP) return;
        setBackgroundColorDelayed(FULL_OFFSET);
    }
}
