/*
 * Shows a short text tip at the top of the player. A TopTipEvent fades it in, and it fades out
 * when asked to, when the main controller is about to show, or after a fixed delay. The
 * constructor registers the panel on the player event bus and release unregisters it, so the three
 * @Subscribe handlers fire only between those calls. Auto-hide runs through TipHandler on the main
 * looper: showing posts MSG_HIDE_DELAY after mAutoHideTime, and every explicit hide path removes
 * that message first. The tip's height follows the screen style: 60dp on the small screen and 80dp
 * otherwise.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.ui.panelview.TopTipsView;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.longvideo_player.event.TopTipEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;

import app.gesture.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;

public class TopTipsPanel extends BasePanel {

    /**
     * Fade duration passed to PlayerAnimUtils for both fade-in and fade-out, read once from the
     * player's click animation time.
     */
    public int mAnimTime;
    /**
     * Delay before the tip hides itself, taken from the constructor's duration argument; it is the
     * delay for sendEmptyMessageDelayed, so it is in milliseconds.
     */
    public int mAutoHideTime;
    /**
     * The only message code TipHandler acts on; removing it cancels a pending auto-hide.
     */
    public static final int MSG_HIDE_DELAY = 1;
    public TopTipsView mTopTipsView;
    public TipHandler mHandler;
    /**
     * Pixel heights converted from 60dp and 80dp in the constructor; updateHeight picks one of
     * them by screen size.
     */
    public int mSmallScreenHeight;
    public int mLargeScreenHeight;

    public TopTipsPanel(PlayerContext playerContext, int propsResId, Layer parentLayer,
            int duration) {
        super(playerContext, propsResId, parentLayer);
        // PatchRedirectCenter may supply a redirector for this method. When it does, the call and
        // its arguments go to the redirector and the body below does not run. The same guard opens
        // every method in this file.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7032, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, Integer.valueOf(propsResId), parentLayer,
                    Integer.valueOf(duration));
            return;
        }
        getEventBus().register(this);
        // The panel view built by BasePanel is cast here, so the props resource must inflate a
        // TopTipsView.
        mTopTipsView = (TopTipsView) mPanelView;
        mHandler = new TipHandler(this);
        mAnimTime = mPlayerContext.getPlayerInfo().getClickAnimTime();
        mAutoHideTime = duration;
        mSmallScreenHeight = ScreenUtils.dipToPx(60f);
        mLargeScreenHeight = ScreenUtils.dipToPx(80f);
        // Height is set once at construction so the view has the right size before the first tip
        // arrives.
        updateHeight();
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7032, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // Hides only when the controller is about to show and the tip is up, so the two never
        // overlap. The pending auto-hide is dropped because the hide has already happened.
        if (event.needShow() && isShowing()) {
            mHandler.removeMessages(MSG_HIDE_DELAY);
            hideViewWithAnim();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7032, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        // Height is refreshed only while the video is in try-play. With no video info, or any
        // other video, a screen style change leaves the height as it is.
        if (mPlayerContext.getVideoInfo() == null || !mPlayerContext
                .getVideoInfo()
                .isTryPlaying()) {
            return;
        }
        updateHeight();
    }

    @Subscribe
    public void onShowTopTipEvent(TopTipEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7032, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // A hide request cancels the pending delayed hide before hiding, so the handler will not
        // run hideViewWithAnim again later.
        if (event.isNeedShow()) {
            showViewWithAnim(event);
        } else {
            mHandler.removeMessages(MSG_HIDE_DELAY);
            hideViewWithAnim();
        }
    }

    private void showViewWithAnim(TopTipEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7032, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // The panel is shown and the view made visible before the fade-in, then the auto-hide is
        // scheduled. With mAutoHideTime at 3000, the handler hides the tip three seconds after
        // this call.
        show();
        AppUIUtils.setVisibility(mTopTipsView, true);
        mTopTipsView.setTip(event.getTip());
        PlayerAnimUtils.alphaIn(mTopTipsView, null, mAnimTime);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_DELAY, mAutoHideTime);
    }

    private void hideViewWithAnim() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7032, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // The panel is marked hidden first, then the view fades out over mAnimTime.
        hide();
        PlayerAnimUtils.alphaOut(mTopTipsView, null, mAnimTime);
    }

    private void updateHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7032, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // The width argument is the same in both branches; only the height changes, 60dp on the
        // small screen and 80dp otherwise.
        if (mPlayerContext.getPlayerInfo().isSmallScreen()) {
            UIHelper.setLayoutSize(mTopTipsView, -100, mSmallScreenHeight);
        } else {
            UIHelper.setLayoutSize(mTopTipsView, -100, mLargeScreenHeight);
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7032, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // After the base release, the pending hide is cancelled and the handler's back reference
        // is cleared, so a message already queued finds a null panel and does nothing.
        // Unregistering stops any further events.
        super.release();
        mHandler.removeMessages(MSG_HIDE_DELAY);
        mHandler.release();
        getEventBus().unregister(this);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7032, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Restores the screen-dependent height and hides the view with an empty tip, then runs the
        // base reset.
        updateHeight();
        AppUIUtils.setVisibility(mTopTipsView, false);
        mTopTipsView.setTip("");
        super.reset();
    }

    /**
     * Main-looper handler that keeps the panel in a field; release sets that field to null so
     * later messages are ignored.
     */
    public static class TipHandler extends Handler {

        public TopTipsPanel mTopTipsPanel;

        public TipHandler(TopTipsPanel topTipsPanel) {
            // Bound to the main looper so hideViewWithAnim runs on the UI thread, whichever thread
            // sent the message.
            super(Looper.getMainLooper());
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7031, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, topTipsPanel);
                return;
            }
            mTopTipsPanel = topTipsPanel;
        }

        @Override
        public void handleMessage(Message msg) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7031, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, msg);
                return;
            }
            // The panel is null after release, so a late message is dropped.
            if (mTopTipsPanel == null) {
                return;
            }
            if (msg.what == MSG_HIDE_DELAY) {
                mTopTipsPanel.hideViewWithAnim();
            }
        }

        public void release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7031, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this);
                return;
            }
            mTopTipsPanel = null;
        }
    }


}
