/*
 * Hosts the lottery entry view inside the player and relays its callbacks to the player event bus.
 * The constructor builds a callback that posts an unfolded-state event when the interactive view
 * expands, and a location event for the join-lottery layer. initView hands this callback and the
 * hosting fragment to the view. Incoming events fold the view or push new interaction info into
 * it. initView must run before these events arrive, since the handlers use the view without a null
 * check.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.videolite.android.business.videolive.view.lottery.state.FoldState;
import com.tencent.videolite.android.component.player.common.event.playeruievents.InteractiveFoldStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.LotteryEntryViewLocationEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.evnet.UpdateInteractInfoEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.ui.PlayerLotteryEntryView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import live.detail.report.unfold.UnfoldViewCallback;
import app.live.interactive.WindowRect;

import org.greenrobot.eventbus.Subscribe;

public class LotteryEntryUnit extends BaseUnit {

    public PlayerLotteryEntryView  lotteryEntryView;
    /**
     * Callback handed to the entry view; vote-dialog requests are accepted and ignored.
     */
    public UnfoldViewCallback interactiveBannerBridge;

    public LotteryEntryUnit(@NonNull PlayerContext playerContext, int... types) {
        super(playerContext, types);

        interactiveBannerBridge = new UnfoldViewCallback() {
            @Override
            public void enterUnfoldState() {//互动view刚展开

                // Posted on the same bus this unit listens to, but onInteractiveFoldStateEvent
                // acts only on FOLDED, so this event does not fold the view here.
                getEventBus().post(new InteractiveFoldStateEvent(FoldState.UNFOLDED));
            }

            @Override
            public void updateJoinLotteryViewFromLocation(@NonNull WindowRect windowLocation) {
                showJoinLotteryLayer(windowLocation);
            }

            @Override
            public void showVoteDialog(@Nullable String voteId) {
            }
        };

        getEventBus().register(this);
    }


    private void initLotteryEntryView() {
        // The view is configured only when a host fragment exists. The cast assumes that fragment
        // is a LifecycleOwner.
        if (mPlayerContext != null && mPlayerContext.getHost() != null
                && mPlayerContext.getHost().getFragment() != null) {
            LifecycleOwner fragment = (LifecycleOwner) mPlayerContext.getHost().getFragment();
            lotteryEntryView.setBaseConfig(fragment, interactiveBannerBridge);
            lotteryEntryView.setPlayerContext(mPlayerContext);
        }
    }


    private void showJoinLotteryLayer(@NonNull WindowRect windowRect) {
        getEventBus().post(new LotteryEntryViewLocationEvent(windowRect));
    }

    @Override
    public void initView(Panel panel, int... ids) {
        // The first id names the entry view.
        lotteryEntryView = (PlayerLotteryEntryView) mParentPanel.getUnitView(ids[0]);
        initLotteryEntryView();
    }


    @Override
    public void reset() {

    }

    @Subscribe
    public void onInteractiveFoldStateEvent(InteractiveFoldStateEvent event) {
        // Only a FOLDED state acts on the view; other states are ignored.
        if (event.getFoldState() == FoldState.FOLDED) {
            lotteryEntryView.foldView(true);
        }
    }

    @Subscribe
    public void onUpdateInteractInfoEvent(UpdateInteractInfoEvent event) {
        // Null info is skipped, so the view keeps the last info it received.
        if (event.getInteractInfo() != null) {
            lotteryEntryView.updateInfo(event.getInteractInfo());
        }
    }

    @Override
    public void release() {
        super.release();
        lotteryEntryView.release();
        getEventBus().unregister(this);
    }
}
