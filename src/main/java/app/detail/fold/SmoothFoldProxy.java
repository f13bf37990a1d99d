/*
 * Adapts the smooth player's layout to tabletop posture on a foldable device, driven by player
 * events from an EventBus. Unlike the detail proxy, its scheduling only posts onTabletopMode, and
 * only when the posture is tabletop at scheduling time; it never posts onNormalMode itself.
 * onTabletopMode sizes the base root view, player container, ad view and inner root view to half
 * the window height. onNormalMode wraps three of those views back to content. Its delays come from
 * DetailFoldProxy's static fields.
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
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetPlayerHideModeEvent;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget.SmoothPlayerRootView;
import com.tencent.videolite.android.feedplayerapi.widget.PlayerContainerLayout;

import app.fold.WindowBoundsUtils;
import app.fold.FoldPostureTracker;
import app.config.flags.AppContextHolder;
import app.fold.adaptive.AdaptiveFoldProxy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SmoothFoldProxy extends AdaptiveFoldProxy {

    /**
     * The player root view found inside the container; it is null when the constructor's second
     * view is not a PlayerContainerLayout.
     */
    public SmoothPlayerRootView rootView2;
    public EventBus listener;
    public PlayerContainerLayout playerContainer;
    public DetailAdView adView;
    /**
     * Written straight from each hide-mode event; while true, shouldSkip returns true and
     * clickFullButton does nothing.
     */
    public boolean hideModeEnabled;

    /**
     * Delay before tabletop layout is re-applied when hide mode ends.
     */
    public static final int HIDE_DELAY = 200;

    /**
     * Posts onTabletopMode only if the posture is tabletop when called; other postures and a
     * missing tracker post nothing.
     */
    private void scheduleTabletopHide(int delay) {

        FoldPostureTracker session = FoldPostureHelper.getFoldSession(activity);
        if (session == null) return;
        if (session.getCurrentPosture() == FoldPostureState.STATE_TABLETOP) {
            HandlerUtils.postDelayed(this::onTabletopMode, delay);
        }
    }

    private void clickBackButton() {
        View v = playerContainer.findViewById(R.id.lw_back);
        if (v == null) return;
        v.performClick();
    }

    private void backIfLandscape() {
        if (activity.getRequestedOrientation()
                == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            clickBackButton();
        }
    }

    /**
     * Half the window bottom minus the status bar, with integer division: a bottom of 1800 and a
     * status bar of 90 give 900 - 90 = 810.
     */
    private int computeHalfHeight() {
        return WindowBoundsUtils.getCurrentWindowBounds(activity).bottom / 2
                - UIHelper.getStatusBarHeight(AppContextHolder.getAppContext());
    }

    @Override public void onFoldEnd() {
        super.onFoldEnd();
        // After a fold ends, tabletop layout is re-applied after errorDelay, but only if the
        // posture is tabletop at this moment.
        scheduleTabletopHide(DetailFoldProxy.errorDelay);
    }

    @Override
    public void onFoldStateChanged(FoldPostureState prev, FoldPostureState state) {
        super.onFoldStateChanged(prev,state);

        // Only the tabletop-to-normal transition clicks the full-screen button, and the override
        // below blocks it in hide mode.
        if (prev == FoldPostureState.STATE_TABLETOP && state == FoldPostureState.STATE_NORMAL) {
            clickFullButton(playerContainer);
        }
    }

    @Override public void onTabletopMode() {

        // Leaves landscape before resizing.
        backIfLandscape();
        int wh = computeHalfHeight();

        // All four views get the same half-window height.
        UIHelper.setLayoutSize(rootView, -100, wh);
        UIHelper.setLayoutSize(playerContainer, -100, wh);
        UIHelper.setLayoutSize(adView, -100, wh);
        UIHelper.setLayoutSize(rootView2, -100, wh);

        applyFullButtonOffset(View.GONE, playerContainer);
    }

    @Override public void onNormalMode() {

        // The inner root, container and base root go back to wrap content before the bottom offset
        // is adjusted against the ad view.
        wrapContentHeight(rootView2);
        wrapContentHeight(playerContainer);
        wrapContentHeight(rootView);

        adjustBottomOffset(playerContainer,adView);

        applyFullButtonOffset(View.VISIBLE,playerContainer);
    }

    @Override public void clickFullButton(ViewGroup player) {
        if (hideModeEnabled) return;
        super.clickFullButton(player);
    }

    @Override public View findChildViewById(ViewGroup parent, int id) {
        // A null parent gives null instead of a lookup on null, which covers the case where the
        // constructor left the container unset.
        return parent == null? null : parent.findViewById(id);
    }

    @Override public boolean shouldSkip() {
        return super.shouldSkip() || hideModeEnabled;
    }

    @Override public void onListenerAttached() {
        super.onListenerAttached();
        detachFromListener();
    }

    @Subscribe
    public void onSetPlayerHideModeEvent(SetPlayerHideModeEvent event) {

        // Taken from the event with no skip check, so hide mode can always be turned off; turning
        // it off re-applies tabletop layout after HIDE_DELAY.
        this.hideModeEnabled = event.isEnable();

        if (!hideModeEnabled) {
            scheduleTabletopHide(HIDE_DELAY);
        }


    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (shouldSkip()) {
            return;
        }

        // Only prepared and error states act, each only in tabletop posture; completion and other
        // states are ignored.
        if (event.getPlayerState() == PlayerState.VIDEO_PREPARED) {
            scheduleTabletopHide(DetailFoldProxy.showDelay);
        } else if (PlayerState.isErrorState(event.getPlayerState())) {
            scheduleTabletopHide(DetailFoldProxy.errorDelay);
        }
    }

    public SmoothFoldProxy(Activity activity, View root, View root2) {
        super(activity,root);


        // The container, ad view and inner root view are bound only when root2 is a
        // PlayerContainerLayout; otherwise they stay null. The ad view is found in the first root
        // and the inner root view inside the container.
        if (root2 instanceof PlayerContainerLayout) {
            playerContainer = (PlayerContainerLayout) root2;
            adView = root.findViewById(R.id.detail_ad_view);
            rootView2 = playerContainer.findViewById(R.id.qqlive_player_root_view);
        }


    }

    public void attachListener(EventBus listener) {
        // Registers only when fold adaptation is on or the activity has a fold tracker that
        // supports folding; a null bus is ignored.
        if (!foldDevice && !FoldPostureHelper.isFoldSessionActive(activity)) return;

        if (listener == null) return;
        this.listener = listener;
        this.listener.register(this);
    }

    public void detachFromListener() {
        // Checks registration first, so it can be called when not registered or more than once.
        if (listener != null && listener.isRegistered(this)) {
            listener.unregister(this);
        }
    }

}
