/*
 * Adapts the video detail page's player layout to a foldable device's posture, driven by player
 * events from an EventBus. Player-state and hide-mode events schedule a delayed call to either
 * onTabletopMode or onNormalMode. onTabletopMode sizes the player container and ad view to half
 * the window height, and onNormalMode wraps the player back to its content. The hideModeEnabled
 * flag is shared by the event handlers, clickFullButton and shouldSkip, so while hide mode is on
 * the layout is left alone. attachListener must succeed before any event arrives.
 */
package app.detail.fold;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.zalnetia.ysp.fold.FoldPostureState;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetPlayerHideModeEvent;
import com.tencent.videolite.android.component.player.common.ui.player_root_view.PlayerRootView;
import com.tencent.videolite.android.component.player.longvideo_player.hierarchy.root_layer.panel.LongPlayerRootViewPanel;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import app.fold.WindowBoundsUtils;
import app.fold.FoldPostureTracker;
import app.config.flags.AppContextHolder;
import app.fold.adaptive.AdaptiveFoldProxy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailFoldProxy extends AdaptiveFoldProxy {

    public static final String TAG = "DetailAdaptiveFoldProxy";
    public DetailAdView adView;
    public ViewGroup playerContainer;
    /**
     * Set and cleared only by hide-mode events; while true, shouldSkip returns true and
     * clickFullButton does nothing.
     */
    public boolean hideModeEnabled;
    public EventBus listener;

    /**
     * Delays before re-applying the layout: showDelay after the video is prepared or completes or
     * hide mode ends, errorDelay after an error state. SmoothFoldProxy reads both, so changing
     * them affects it too.
     */
    public static int showDelay = 100;
    public static int errorDelay = 500;

    public DetailFoldProxy(Activity activity, View root) {
        super(activity, root);

        // Both views are looked up in the given root; if an id is absent that field stays null.
        bindViews(root);

        // fold adaptation only applies on the video detail page
        foldDevice &= isVideoDetail(activity);
    }

    /**
     * Reads the posture when called, not when the delayed task runs. It posts onTabletopMode for
     * tabletop and onNormalMode for any other posture; with no fold tracker for the activity
     * nothing is posted.
     */
    private void scheduleByPosture(int delay) {
        FoldPostureTracker session = FoldPostureHelper.getFoldSession(activity);
        if (session == null) return;
        if (session.getCurrentPosture() == FoldPostureState.STATE_TABLETOP) {
            HandlerUtils.postDelayed(this::onTabletopMode, delay);
        } else {
            HandlerUtils.postDelayed(this::onNormalMode, delay);
        }
    }

    /**
     * Reuses the player's own back control, found by id inside the container; if it is missing
     * nothing happens.
     */
    private void clickBackButton() {
        View v = playerContainer.findViewById(R.id.lw_back);
        if (v == null) return;
        v.performClick();
    }

    /**
     * Only a landscape orientation request triggers the back click, so a player in any other
     * orientation is left as it is.
     */
    private void backIfLandscape() {
        if (activity.getRequestedOrientation()
                == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            clickBackButton();
        }
    }

    /**
     * Half the window's bottom edge minus the status bar height, with integer division. A bottom
     * of 2400 and a status bar of 100 give 1200 - 100 = 1100.
     */
    private int computeHalfHeight() {
        return WindowBoundsUtils.getCurrentWindowBounds(activity).bottom / 2
                - UIHelper.getStatusBarHeight(AppContextHolder.getAppContext());
    }

    private boolean isVideoDetail(Activity activity) {
        return activity instanceof VideoDetailActivity;
    }

    private void setRootMeasureExact(boolean set) {
        // Only a PlayerRootView gets the flag; another view type or no match leaves it untouched.
        View view = findChildViewById(playerContainer,R.id.qqlive_player_root_view);
        if (view instanceof PlayerRootView) {
            ((PlayerRootView)view).setMeasureHeightExactly(set);

        }
    }

    @Override
    public void onFoldStateChanged(FoldPostureState prev, FoldPostureState state) {
        super.onFoldStateChanged(prev, state);

        // Only the tabletop-to-normal transition clicks the full-screen button, and it goes
        // through the override below, so hide mode blocks it.
        if (prev == FoldPostureState.STATE_TABLETOP
                && state == FoldPostureState.STATE_NORMAL) {
            clickFullButton(playerContainer);
        }
    }

    @Override public void onTabletopMode() {

        // Leaves landscape first. The root view is then switched to exact-height measurement
        // before the container and ad view get the half-window height; onNormalMode turns that
        // measurement off again.
        backIfLandscape();
        int wh = computeHalfHeight();

        setRootMeasureExact(true);
        UIHelper.setLayoutSize(playerContainer, -100, wh);

        UIHelper.setLayoutSize(adView, -100, wh);

        // GONE here pairs with VISIBLE in onNormalMode.
        applyFullButtonOffset(View.GONE, playerContainer);
    }

    @Override public void onNormalMode() {
        setRootMeasureExact(false);
        wrapContentHeight(playerContainer);
        // The offset is adjusted only after the container's height has been set back to wrap
        // content, with the ad view passed alongside.
        adjustBottomOffset(playerContainer,adView);
        applyFullButtonOffset(View.VISIBLE,playerContainer);
    }

    @Override public void clickFullButton(ViewGroup player) {
        if (hideModeEnabled) return;
        super.clickFullButton(player);
    }

    @Override public boolean shouldSkip() {
        // Adds hide mode to the base skip check, which keeps player-state events from re-laying
        // out the player while it is hidden.
        return super.shouldSkip() || hideModeEnabled;
    }

    @Override public void onListenerAttached() {
        super.onListenerAttached();
        detachFromListener();
    }

    @Subscribe
    public void onSetPlayerHideModeEvent(SetPlayerHideModeEvent event) {

        // Checks the base condition only. This class's shouldSkip is also true in hide mode, so
        // using it here would drop the disable event and hideModeEnabled could never be cleared.
        if (super.shouldSkip()) {
            return;
        }

        if (event.isEnable()) {
            hideModeEnabled = true;
            // The container takes the panel's fixed hide-mode height instead of a posture-based
            // one.
            UIHelper.setLayoutSize(playerContainer,-100,LongPlayerRootViewPanel.HIDE_MODE_HEIGHT);
        } else {
            hideModeEnabled = false;
            // Leaving hide mode re-applies the posture layout after showDelay.
            scheduleByPosture(showDelay);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {


        if (shouldSkip()) return;

        // Prepared and error states pick the layout by posture, while completion always returns to
        // the normal layout whatever the posture; any other state is ignored.
        if (event.getPlayerState() == PlayerState.VIDEO_PREPARED) {
            scheduleByPosture(showDelay);
        } else if (event.getPlayerState() == PlayerState.PLAY_COMPLETION) {
           HandlerUtils.postDelayed(this::onNormalMode, showDelay);
        } else if (PlayerState.isErrorState(event.getPlayerState())) {
            scheduleByPosture(errorDelay);
        }
    }

    public void bindViews(View root) {
        playerContainer = root.findViewById(R.id.player_container_view);
        adView = root.findViewById(R.id.detail_ad_view);
    }

    public void attachListener(EventBus listener) {
        // Registers only when fold adaptation is on for this page or the activity has a fold
        // tracker that supports folding; a null bus is also ignored.
        if (!foldDevice && !FoldPostureHelper.isFoldSessionActive(activity)) return;

        if (listener == null) return;
        this.listener = listener;
        this.listener.register(this);
    }

    public void resetAndRestore() {
        // Turns fold handling off for later attachListener calls and puts the player back in its
        // normal layout.
        foldDevice = false;
        onNormalMode();
    }

    public void detachFromListener() {
        // Checks registration first, so it can be called when not registered or more than once.
        if (listener != null && listener.isRegistered(this)) {
            listener.unregister(this);
        }
    }
}
