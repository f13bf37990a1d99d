/*
 * Shows a bubble tip placed under a screen location taken from ShowBubbleEvent, listening on the
 * player's global event bus. The type field tracks which bubble type holds the slot, with 0
 * meaning free. A new stream id, SwitchStreamEvent or reset clears it. A request is dropped when
 * another type holds the slot, when there is no title view, or when the title is empty. A request
 * also hides the bubble when it would land too far left. Shown bubbles of type 2 report an
 * impression whose state is chosen from the video's 8K, 4K and high-quality flags.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchStreamEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowBubbleEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;

import java.util.HashMap;

import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.PageIdProvider;

import org.greenrobot.eventbus.Subscribe;

public class Dlna4KBubbleTipsUnit extends BaseUnit {

    public static final String TAG = "Dlna4KBubbleTipsUnit";

    /**
     * Zero means no bubble type holds the slot, and any other value blocks requests from different
     * types.
     */
    public int type;
    public View view;
    public TextView bubbleTitle;
    /**
     * Holds the stream id from the last LoadVideoEvent; it stays null until the first one arrives.
     */
    public String lastStreamId;

    public Dlna4KBubbleTipsUnit(@NonNull PlayerContext playerContext,
            int... attachId) {
        super(playerContext, attachId);
        // This subscribes on the global bus, which release unregisters from.
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... viewId) {
        view = panel.getUnitView(viewId[0]);
        bubbleTitle = view.findViewById(R.id.bubble_title);
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // With last id "a" and current id "b", type resets to 0; on the first load lastStreamId is
        // null, so type is kept.
        if (onStreamIdChanged()) {
            type = 0;
        }
        lastStreamId = mPlayerContext.getStreamId();
    }

    private boolean onStreamIdChanged() {
        // This is true only when the current id is non-empty, a previous id is known, and the two
        // differ.
        return !TextUtils.isEmpty(mPlayerContext.getStreamId())
                && lastStreamId != null
                && !TextUtils.equals(mPlayerContext.getStreamId(), lastStreamId);
    }

    @Subscribe
    public void onSwitchStreamEvent(SwitchStreamEvent event) {
        type = 0;
    }

    @Subscribe
    public void onShowBubbleEvent(ShowBubbleEvent event) {
        // A request of the same type, or any request while type is 0, passes this check.
        if ((type != 0 && type != event.getType())) {
            return;
        }
        if (bubbleTitle == null) {
            return;
        }
        if (TextUtils.isEmpty(event.getTitle())) {
            return;
        }
        bubbleTitle.setText(event.getTitle());
        if (event.getLocation() != null) {
            int[] mainViewLoc = new int[2];
            ((ViewGroup) view.getParent()).getLocationInWindow(mainViewLoc);
            int[] location = event.getLocation();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // For example, an anchor at (900, 300) with the parent at (0, 100) and height 40 gives
            // leftMargin 900 - dip2px(6) and topMargin 300 - 100 + 40 = 240.
            lp.leftMargin = location[0] - mainViewLoc[0] - AppUIUtils.dip2px(6);
            lp.topMargin = location[1] - mainViewLoc[1];
            lp.topMargin += event.getHeight();
            view.setLayoutParams(lp);

            // Any left margin below a third of the short side counts as a wrong position, so the
            // bubble is hidden and type is left unchanged; with a 1080 short side, the threshold
            // is 360.
            if (lp.leftMargin < UIHelper.getContextShortSide(view.getContext()) / 3) {
                // 位置定位错误，隐藏
                LogTools.logVerbose2(TAG, "错位隐藏");
                hide();
                return;
            }
        }
        // The bubble takes the slot only when it is asked to show and picture-in-picture is off;
        // any other case hides it.
        if (event.getIsShow() && !PictureInPictureModeObserver.isInPictureInPictureMode()) {
            type = event.getType();
            show();
            if (event.getType() == 2) {
                reportNKBubbleImp(mPlayerContext.getVideoInfo());
            }
        } else {
            hide();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Any screen style change hides the bubble but keeps type, so the same type still holds
        // the slot.
        view.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        UIHelper.setViewVisibility(view, View.VISIBLE);
    }

    @Override
    public void hide() {
        super.hide();
        view.setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        hide();
        // Frees the slot so that any bubble type can show next.
        type = 0;
    }

    @Override
    public void release() {
        super.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

    public static void reportNKBubbleImp(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        // 8K is tested before 4K, so a video with both flags reports as 8K; a video with neither
        // flag reports nothing.
        if (videoInfo.getIs8KVideo() || videoInfo.isVodVideo8K()) {
            if (videoInfo.isHighQualitySetMoreThanNine() || videoInfo.isVodHighQuality()) {
                reportBubbleImp("8K_highquality");
            } else {
                reportBubbleImp("8K");
            }
        } else if (videoInfo.getIs4KVideo() || videoInfo.isVodVideo4K()) {
            if (videoInfo.isHighQualitySetMoreThanNine() || videoInfo.isVodHighQuality()) {
                reportBubbleImp("4K_highquality");
            } else {
                reportBubbleImp("4K");
            }
        }
    }

    public static void reportBubbleImp(String state) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", state);
        // The report uses the fixed event key, the current page id and the state string.
        PageReporter2.reportImpressionWithParams("popover_highquality_playontv", PageIdProvider.getPageId(), params);
    }
}
