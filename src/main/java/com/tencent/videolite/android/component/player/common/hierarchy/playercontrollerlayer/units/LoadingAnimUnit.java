/*
 * Shows a loading Lottie animation after a delay, hides it again, and positions it by player style
 * and screen orientation. show() queues a delayed message on AnimHandler, and when that message
 * runs on the main looper it makes the view visible and starts playback. hide() and release()
 * withdraw the pending message, so a late message cannot show the view. Screen-style events update
 * the landscape flag and re-lay-out the view while it is showing. In moment-live style the layout
 * is never touched, and hiding uses INVISIBLE through UIHelper instead of AppUIUtils.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;

import app.live.comment.portrait.PortraitLiveLayoutUtils;

import org.greenrobot.eventbus.Subscribe;

public class LoadingAnimUnit extends BaseUnit {

    public static final int MSG_SHOW_ANIM = 1;
    /**
     * Delay in milliseconds between show() and the animation appearing, passed straight to
     * sendEmptyMessageDelayed.
     */
    public int mDelayTime;
    public LottieAnimationView mLottieAnimationView;
    public AnimHandler         mHandler;
    /**
     * Set from screen-style events. When it is true, setLayout centres the view even for a
     * portrait stream.
     */
    public boolean isLandscapeOrientation = false; // 是否为横屏方向
    
    public LoadingAnimUnit(@NonNull PlayerContext playerContext, int delayTime,
            @IdRes int... viewIds) {
        super(playerContext, viewIds);
        // The handler keeps a reference back to this unit; release() clears it so that queued
        // messages do nothing afterwards.
        this.mHandler = new AnimHandler(this);
        this.mDelayTime = delayTime;
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... ids) {
        mLottieAnimationView = (LottieAnimationView) panel.getUnitView(ids[0]);
        if(mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
            UIHelper.setViewVisibility(mLottieAnimationView, View.INVISIBLE);
        } else {
            AppUIUtils.setVisibility(mLottieAnimationView, false);
        }
    }

    @Override
    public void reset() {
        hide();
    }

    @Override
    public void show() {
        super.show();
        setLayout();
        // In PORTRAIT_LW the animation stays hidden and nothing is scheduled. Otherwise any
        // pending message is removed first, so repeated show() calls restart the delay instead of
        // queuing several.
        if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
            AppUIUtils.setVisibility(mLottieAnimationView, false);
        } else {
            mHandler.removeMessages(MSG_SHOW_ANIM);
            mHandler.sendEmptyMessageDelayed(MSG_SHOW_ANIM, mDelayTime);
        }
    }

    // 根据直播类型和屏幕方向调整加载动画的位置
    private void setLayout() {
        if (mLottieAnimationView == null) {
            return;
        }

        // Moment-live style keeps whatever layout the view already has.
        if(mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
            return;
        }

        // The cast assumes the view sits inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLottieAnimationView.getLayoutParams();
        // The offset portrait layout is used only when the activity is portrait-live, the stream
        // is portrait and the landscape flag is false; every other case centres the view.
        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext) && PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext) && !isLandscapeOrientation) {
            portraitLiveLayout(layoutParams);
        } else {
            centerLayout(layoutParams);
        }
        mLottieAnimationView.setLayoutParams(layoutParams);
    }

    private void portraitLiveLayout(RelativeLayout.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return;
        }
        // Vertical centring is removed so that the top margin from getFoldedTopHeight decides the
        // vertical position, while the view stays centred horizontally.
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = PortraitLiveLayoutUtils.getFoldedTopHeight();
    }

    private void centerLayout(RelativeLayout.LayoutParams layoutParams){
        if (layoutParams == null){
            return;
        }
        
        // The reverse of the portrait rules. The margin is reset to 0 so an earlier portrait
        // offset does not push the centred view down.
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.topMargin = 0;
    }

    /**
     * Centres the view unconditionally, unlike setLayout, which skips moment-live style and may
     * choose the portrait layout.
     */
    private void setCenterLayout(){
        if (mLottieAnimationView == null){
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLottieAnimationView.getLayoutParams();
        centerLayout(layoutParams);
        mLottieAnimationView.setLayoutParams(layoutParams);
    }


    @Override
    public void hide() {
        super.hide();
        // Cancels any pending show, so a delayed message cannot bring the view back after hide().
        mHandler.removeMessages(MSG_SHOW_ANIM);
        if(mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
            UIHelper.setViewVisibility(mLottieAnimationView, View.INVISIBLE);
        } else {
            AppUIUtils.setVisibility(mLottieAnimationView, false);
        }
        // Pausing keeps the current progress, and the handler calls playAnimation only when the
        // view is not already animating.
        mLottieAnimationView.pauseAnimation();
    }
    
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Updated even while hidden, so the next show() picks its layout from the current
        // orientation.
        isLandscapeOrientation = (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW);

        if (isShowing() && mLottieAnimationView != null && mPlayerContext.getPlayerStyle() != PlayerStyle.MOMENT_LIVE) {
            // Portrait styles go through setLayout, which still checks the activity and stream;
            // all other styles are centred directly.
            if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW
                    || event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
                setLayout();
            } else {
                setCenterLayout();
            }
        }
    }

    @Override
    public void release() {
        // Pending messages are withdrawn and the handler's unit reference is cleared before the
        // view is cancelled.
        mHandler.removeMessages(MSG_SHOW_ANIM);
        mHandler.release();
        mLottieAnimationView.cancelAnimation();
        getEventBus().unregister(this);
        super.release();
    }
    
    public static class AnimHandler extends Handler {

        public LoadingAnimUnit mUnit;

        public AnimHandler(LoadingAnimUnit unit) {
            super(Looper.getMainLooper());
            this.mUnit = unit;
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops messages that arrive after the unit is released or detached from the handler.
            if (mUnit == null || mUnit.hasReleased()) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_ANIM:
                    mUnit.mIsShowing = true;
                    AppUIUtils.setVisibility(mUnit.mLottieAnimationView, true);
                    // Avoids restarting an animation that is already running.
                    if (!mUnit.mLottieAnimationView.isAnimating()) {
                        mUnit.mLottieAnimationView.playAnimation();
                    }
                    break;
                    
                default:
                    break;
            }
        }

        public void release() {
            mUnit = null;
        }
    }
}
