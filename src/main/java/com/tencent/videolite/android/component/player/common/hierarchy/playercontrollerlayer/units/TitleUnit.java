/*
 * Fills the player title text from the current video info whenever a GetVideoInfoEvent arrives,
 * and clears it on reset. initView binds the view and registers on the unit's event bus, and
 * release unregisters. setEnable mirrors the enabled flag onto the text view once the view exists.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoInfoEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;

import org.greenrobot.eventbus.Subscribe;

/**
 * 播放器标题控制单元
 */
public class TitleUnit extends BaseUnit {
    /**
     * 标题控制区域
     */
    public TextView mTitleTv;

    /**
     * Takes a single view id, which is passed on to the base constructor.
     */
    public TitleUnit(PlayerContext playerContext, int controlEvents) {
        super(playerContext, controlEvents);
    }

    @Override
    public void initView(Panel panel, @IdRes int... controlEvent) {
        mTitleTv = (TextView) panel.getUnitView(controlEvent[0]);
        getEventBus().register(this);
        // Applies any enabled state set before the view existed, because setEnable skips the view
        // while mTitleTv is null.
        mTitleTv.setEnabled(mEnable);
    }

    @Subscribe
    public void onGetVideoInfoEvent(GetVideoInfoEvent event) {
        if (mPlayerContext.getVideoInfo() == null) {
            return;
        }
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO) {
            // Live style allows up to five lines; nothing here sets the limit back for other
            // styles.
            mTitleTv.setMaxLines(5);
        }
        String title = mPlayerContext.getVideoInfo().getVideoTitle();
        // TV live uses the TV title first; if that title, or the video title otherwise, is empty,
        // getTitle is the fallback, and if that is empty too the previous text stays.
        if (mPlayerContext.getVideoInfo().isTvLive()) {
            title = mPlayerContext.getVideoInfo().getTvTitle();
        }
        if (TextUtils.isEmpty(title)) {
            title = mPlayerContext.getVideoInfo().getTitle();
            if (TextUtils.isEmpty(title)) {
                return;
            }
        }
        mTitleTv.setText(title);
        mTitleTv.requestLayout();
    }

    @Override
    public void reset() {
        // Clears the text; the next GetVideoInfoEvent fills it again.
        mTitleTv.setText("");
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);
        if (mTitleTv != null) {
            mTitleTv.setEnabled(enable);
        }
    }
}
