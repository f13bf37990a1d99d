/*
 * Player-controller unit for the live-gift entrance. It shows a gift container with a Lottie
 * animation, and tapping it asks the global EventBus to open the gift panel.
 * UpdateLiveGiftEntranceVisibilityEvent on the player bus drives canPlayGiftLottie, which shows or
 * hides the container. On show it starts a scheduler that replays the animation on the main thread
 * once a minute. The canPlayGiftLottie flag keeps repeated show events from rescheduling the
 * ticker, and release stops it.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowLiveGiftPanelViewEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLiveGiftEntranceVisibilityEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;
import app.dialog.SafeClickListener;

/**
 * Registers only on the player bus; the global EventBus is used just to post the panel request.
 */
public class LiveGiftUnit extends BaseUnit {
    public RelativeLayout giftRl;
    public LottieAnimationView giftLottieView;
    /**
     * True while the periodic animation is scheduled; it makes repeated show calls no-ops.
     */
    public boolean canPlayGiftLottie = false;
    /**
     * Created lazily on the first show and reused after later hides.
     */
    public TickScheduler giftTick = null;

    /**
     * Posted through HandlerUtils because the scheduler tick is not assumed to run on the UI
     * thread, and view calls belong there.
     */
    public TickTask giftTickCallback =
            new TickTask() {
                @Override
                public void onTick() {
                    HandlerUtils.post(() -> {
                        UIHelper.setViewVisibility(giftLottieView, View.VISIBLE);
                        giftLottieView.playAnimation();
                    });
                }
            };

    public LiveGiftUnit(@NonNull PlayerContext playerContext, int... viewId) {
        super(playerContext, viewId);
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... viewId) {
        // Assumes a non-null panel and at least one id; giftRl and giftLottieView are dereferenced
        // without null checks later.
        giftRl = (RelativeLayout) panel.getUnitView(viewId[0]);
        giftLottieView = giftRl.findViewById(R.id.gift_lottie);
        // Starts hidden until a show event schedules the animation.
        giftLottieView.setVisibility(View.GONE);
        giftLottieView.setOnClickListener(
                new SafeClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        VideoInfo videoInfo = getVideoInfo();
                        // Passes a null pid when no video info is available.
                        String pid = videoInfo!=null?videoInfo.getPid():null;
                        EventBus.getDefault().post(new ShowLiveGiftPanelViewEvent(pid));
                        // Click report (isImp false) sent after the panel request is posted.
                        report(false);
                    }
                });
    }

    @Override
    public void reset() {
        // do none
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        if (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            // Impression is counted only on entering LANDSCAPE_LW while the container is visible.
            if (giftRl.getVisibility() == View.VISIBLE) {
                report(true);
            }
        }
    }

    private void report(boolean isImp) {
        Map<String, Object> values =
                PlayerReportHelper.getPlayerCommonReportMap("gifts", mPlayerContext);
        PlayerReportHelper.reportByMTA(isImp, values);
    }

    /**
     * Only switches between VISIBLE and GONE; a container left INVISIBLE elsewhere is not changed
     * here.
     */
    private void setGiftIconVisibility(boolean visiblity) {
        if (giftRl.getVisibility() == View.VISIBLE && !visiblity) {
            UIHelper.setViewVisibility(giftRl, View.GONE);
        } else if (giftRl.getVisibility() == View.GONE && visiblity) {
            UIHelper.setViewVisibility(giftRl, View.VISIBLE);
        }
    }

    /**
     * Hiding stops the ticker only if it was running. Showing schedules it with zero delay and a
     * one-minute period, so the animation plays at once and then every minute until hidden or
     * released.
     */
    public void canPlayGiftLottie(boolean canPlay) {
        setGiftIconVisibility(canPlay);
        if (!canPlay) {
            if (canPlayGiftLottie) {
                if (giftTick != null) {
                    giftTick.stop();
                }
                canPlayGiftLottie = false;
            }
        } else {
            if (canPlayGiftLottie) {
                return;
            }
            canPlayGiftLottie = true;
            // Made visible right away so the view is showing before the first tick's posted
            // playAnimation runs.
            UIHelper.setViewVisibility(giftLottieView, View.VISIBLE);
            if (giftTick == null) {
                giftTick = TickFactory.newScheduledTick();
            }
            giftTick.addListener(giftTickCallback);
            giftTick.schedule(0L, 1L, TimeUnit.MINUTES);
        }
    }

    @Subscribe
    public void canShowLiveGiftEntrance(UpdateLiveGiftEntranceVisibilityEvent event) {
        canPlayGiftLottie(event.canShow);
    }

    /**
     * Removes the tick listener and stops the scheduler so no further posts touch the views after
     * release.
     */
    @Override
    public void release() {
        super.release();
        if (giftTick != null) {
            giftTick.removeListener(giftTickCallback);
            giftTick.stop();
        }
        getEventBus().unregister(this);
    }
}
