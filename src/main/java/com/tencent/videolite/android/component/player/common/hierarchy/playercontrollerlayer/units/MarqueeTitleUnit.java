/*
 * Shows the current video's title in a scrolling marquee view on the player controller, but only
 * for videos that carry a non-empty cid or lid; in every other case the view is hidden. initView
 * binds the view and registers on the player's event bus. After that, video-info events refresh
 * the text and a switch to PORTRAIT_SW restarts the marquee. reset clears the text, release
 * unregisters and frees the view, and setEnable copies the enabled flag onto the view once it
 * exists.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.marquee.MarqueeTextView;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import org.greenrobot.eventbus.Subscribe;

public class MarqueeTitleUnit extends BaseUnit {
    /**
     * Bound in initView from the first unit view id and null before that, which is why setEnable
     * checks it for null.
     */
    public MarqueeTextView mTitleTv;

    public MarqueeTitleUnit(PlayerContext playerContext, int layer) {
        super(playerContext, layer);
        // Hot-patch hook: an installed patch may take over each method of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7112, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, layer);
        }
    }

    @Override
    public void initView(Panel panel, @IdRes int... unitViewIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7112, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, unitViewIds);
            return;
        }
        // Only the first id is used, and the view found there must be a MarqueeTextView or the
        // cast throws.
        mTitleTv = (MarqueeTextView) panel.getUnitView(unitViewIds[0]);
        // Registration happens after mTitleTv is assigned, so the event handlers, which use the
        // view without a null check, find it set.
        getEventBus().register(this);
        // Applies an enable state set before the view existed, because setEnable skips the view
        // while it is null.
        mTitleTv.setEnabled(mEnable);
    }

    private boolean isLongVideo(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7112, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, videoInfo);
        }
        // True when either id is non-empty; for example, an empty cid with a non-empty lid still
        // counts. A null info gives false.
        return videoInfo != null && (!TextUtils.isEmpty(videoInfo.getCid()) || !TextUtils.isEmpty(videoInfo.getLid()));
    }

    @Subscribe
    public void onGetVideoInfoEvent(GetVideoInfoEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7112, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, ev);
            return;
        }
        // With no video info there is nothing to decide, so the view keeps whatever visibility it
        // had.
        if (mPlayerContext.getVideoInfo() == null) {
            return;
        }
        if (isLongVideo(mPlayerContext.getVideoInfo())) {
            String title = mPlayerContext.getVideoInfo().getVideoTitle();
            // The video title wins; the general title is used only when the video title is null or
            // empty.
            if (TextUtils.isEmpty(title)) {
                title = mPlayerContext.getVideoInfo().getTitle();
            }
            // If both titles are empty the view is hidden rather than shown blank.
            if (!TextUtils.isEmpty(title)) {
                mTitleTv.setVisibility(View.VISIBLE);
                mTitleTv.setSingleText(title);
            } else {
                mTitleTv.setVisibility(View.GONE);
            }
        } else {
            mTitleTv.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(final PlayerScreenStyleChangedEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7112, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, ev);
            return;
        }
        // Only entering PORTRAIT_SW restarts the marquee text; every other style leaves it as it
        // is.
        if (ev.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            mTitleTv.resetSingleText();
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7112, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Unregistering before the view is released keeps a late event from touching a released
        // view.
        getEventBus().unregister(this);
        mTitleTv.release();
        super.release();
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7112, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Only the text is cleared and visibility is left as is; the next GetVideoInfoEvent
        // decides it again.
        mTitleTv.setSingleText("");
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7112, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, enable);
            return;
        }
        super.setEnable(enable);
        // Before initView there is no view yet; the flag kept by super is applied later in
        // initView.
        if(mTitleTv != null){
            mTitleTv.setEnabled(enable);
        }
    }
}
