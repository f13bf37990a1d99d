/*
 * Keeps the next video's title from SetNextVideoTitleEvent. On every VideoTickEvent it shows the
 * tip with that title while the remaining time is above zero and at most SkipVideoTipsUnit.DIFF,
 * and hides it otherwise. LoadVideoEvent clears the title, so the tip stays hidden until a new one
 * is set. It subscribes in the constructor and unsubscribes in release.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.skipvideolayer;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetNextVideoTitleEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import org.greenrobot.eventbus.Subscribe;

/**
 * Tip near the end of a video naming the video that plays next: the title comes from
 * SetNextVideoTitleEvent, and the tip shows while less than SkipVideoTipsUnit.DIFF ms remain.
 */
public class ShowNextVideoTipsUnit extends BaseUnit {

    public View tipView;
    public TextView videoName;
    /**
     * Null or empty means no tip is ever shown.
     */
    public String nextTitle;

    public ShowNextVideoTipsUnit(@NonNull PlayerContext playerContext, int... viewIds) {
        super(playerContext, viewIds);
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... viewId) {
        // The first view id is the tip container; its title TextView is found inside.
        tipView = panel.getUnitView(viewId[0]);
        videoName = tipView.findViewById(R.id.video_name);
        tipView.setVisibility(View.GONE);
    }

    @Subscribe
    public void onSetNextVideoTitleEvent(SetNextVideoTitleEvent event) {
        nextTitle = event.nextTitle;
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // A new video drops the previous video's next title until it is set again.
        nextTitle = null;
        hide();
    }

    @Subscribe
    public void onVideoTickEvent(VideoTickEvent event) {
        VideoInfo videoInfo = getVideoInfo();
        // Nothing is done before initView, without a title, or while the duration is unknown (zero
        // or less), since remaining time would mean nothing.
        if (tipView == null || videoInfo == null || TextUtils.isEmpty(nextTitle) || videoInfo.getDuration() <= 0) {
            return;
        }
        // Example: a duration of 120000 and a position of 117000 give 3000. That shows the tip
        // when DIFF is at least 3000.
        long remaining = videoInfo.getDuration() - videoInfo.getCurrentPosition();
        // A position at or past the end gives zero or less, which hides the tip.
        if (remaining > 0 && remaining <= SkipVideoTipsUnit.DIFF) {
            videoName.setText(nextTitle);
            tipView.setVisibility(View.VISIBLE);
        } else {
            hide();
        }
    }

    /**
     * Resetting hides the tip; the stored title is cleared only by LoadVideoEvent.
     */
    @Override
    public void reset() {
        hide();
    }

    @Override
    public void hide() {
        super.hide();
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        super.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
    }
}
