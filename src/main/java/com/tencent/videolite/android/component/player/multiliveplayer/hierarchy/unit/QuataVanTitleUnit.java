/*
 * Drives the title text of one player in a multi-player live screen, and changes it only while the
 * video info marks this player as the main one. initView binds the text view from the panel and
 * registers on the unit event bus, and release unregisters it, so initView must run first. For the
 * main player, show() fills the view from the video title, falling back to the plain title, and
 * fades it in if it is gone; if it is visible, show() fades it out. hide() always fades the view
 * out. A player-switch event hides a non-main title at once, or for the main player posts a
 * delayed global request about the main controller.
 */
package com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.unit;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.multiliveplayer.event.SwitchQuataVanPlayerEvent;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;

import org.greenrobot.eventbus.Subscribe;

public class QuataVanTitleUnit extends BaseUnit {
    public TextView mTitleTv;
    /**
     * Fade duration, read once at construction from the player info's click animation time and
     * used by every alpha fade here.
     */
    public int      mAnimTime;

    public QuataVanTitleUnit(@NonNull PlayerContext playerContext, int... anchors) {
        super(playerContext, anchors);
        mAnimTime = mPlayerContext.getPlayerInfo().getClickAnimTime();
    }

    @Override
    public void reset() {
        // Unlike setEnable, this has no null check, so it needs initView to have bound mTitleTv
        // first.
        mTitleTv.setText("");
    }

    @Override
    public void initView(Panel panel, int... anchors) {
        // Only the first anchor id is used to look up the view.
        mTitleTv = (TextView) panel.getUnitView(anchors[0]);
        getEventBus().register(this);
        // Applies any enable state set through setEnable before the view existed.
        mTitleTv.setEnabled(mEnable);
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);
        // setEnable can run before initView; the stored flag is then applied in initView.
        if (null != mTitleTv) {
            mTitleTv.setEnabled(enable);
        }
    }

    @Override
    public void show() {
        super.show();
        showOrHideTitle();
    }

    @Override
    public void hide() {
        super.hide();
        // Fades out whether or not this is the main player.
        PlayerAnimUtils.alphaOut(mTitleTv, null, mAnimTime);
    }

    /**
     * Acts as a toggle: GONE means fill the text and fade in, VISIBLE means fade out, and any
     * other visibility does nothing.
     */
    private void showOrHideTitle() {
        if (isMainPlayer()) {
            if (null != mTitleTv) {
                if (mTitleTv.getVisibility() == View.GONE) {

                    if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
                        String videoTitle = mPlayerContext.getVideoInfo().getVideoTitle();
                        // If both titles are empty, it returns before fading in, so the view stays
                        // gone; with null video info it fades in with whatever text it already
                        // had.
                        if (TextUtils.isEmpty(videoTitle)) {
                            videoTitle = mPlayerContext.getVideoInfo().getTitle();
                            if (TextUtils.isEmpty(videoTitle)) {
                                return;
                            }
                        }
                        mTitleTv.setText(videoTitle);
                    }

                    PlayerAnimUtils.alphaIn(mTitleTv, null, mAnimTime);
                } else if (mTitleTv.getVisibility() == View.VISIBLE) {
                    hide();
                }
            }
        }
    }

    @Subscribe
    public void onSwitchQuataVanPlayerEvent(SwitchQuataVanPlayerEvent event) {
        updateVisible();
    }

    private void updateVisible() {
        if (!isMainPlayer()) {
            hideTitle();
        } else {
            // Removing first collapses rapid switches: switches at 0 and 150 ms give one post at
            // 350 ms.
            HandlerUtils.removeCallbacks(runnable);
            HandlerUtils.postDelayed(runnable, 200);
        }
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (null != mPlayerContext && mPlayerContext.getGlobalEventBus() != null) {
                mPlayerContext
                        .getGlobalEventBus()
                        .post(new MainControllerVisibilityEvent(1));
            }
        }
    };

    /**
     * Switches visibility off directly, with no fade, and only when the view is currently VISIBLE.
     */
    private void hideTitle() {
        if (!isMainPlayer()) {
            if (null != mTitleTv && mTitleTv.getVisibility() == View.VISIBLE) {
                AppUIUtils.setVisibility(mTitleTv, false);
            }
        }
    }

    /**
     * False when the context or its video info is null, so those cases count as non-main.
     */
    private boolean isMainPlayer() {
        return mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo()
                .isIsQuataVanMainPlayer();
    }

    @Override
    public void release() {
        // Unregisters before super.release, pairing with the register call in initView.
        getEventBus().unregister(this);
        super.release();
    }
}
