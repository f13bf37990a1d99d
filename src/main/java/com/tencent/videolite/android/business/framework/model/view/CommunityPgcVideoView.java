/*
 * Shows a community video card as a poster with mark labels and a play icon, inside a container
 * kept at a 16:9 ratio, and drives a shared player through mZalreZoApi for that card. The host
 * supplies the player api, the playable card and the item data through setPlayerApi,
 * setPlayableItem and setData. A poster tap or a bottom-view click goes through launchPlay or
 * launchPlayOnBottomViewClick. Each stops the current playback, starts this card with a
 * play-source map, then sends corner settings to the player. Player events arriving in onPlayEvent
 * show the lazily inflated finish panel, restart play, show the follow item, clear the player view
 * or open the detail fragment. shapeType and mPosterRoundRadius are shared by measuring, outlines
 * and the commands sent to the player.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerRoundInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.feed.player.detail.ZalreZoApi;
import app.player.playable.PlayableCard;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.PlayerFlags;
import app.ai.digest.markdown.PageIdProvider;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.image.request.ImageRequestBuilder2;
import app.route.SchemeRouter;
import app.gesture.MagicWindowHelper;

/**
 * 社区Pgc视频组件类
 */

public class CommunityPgcVideoView extends RelativeLayout implements CommunityPlayView {
    public static final String TAG = "CommunityUniversalVideoView";
    // 视频宽高比 16:9
    public static final float BigVideoItem_RATIO = 16f / 9f;
    public RelativeLayout containerView;
    public ViewStub playFinishViewStub;
    public LiteImageView posterView;
    public MarkLabelView posterMarkLabel;
    /**
     * Stays null until showPlayFinishView first inflates the stub; hidePlayFinishView, launchPlay
     * and launchPlayOnBottomViewClick leave it alone while it is null.
     */
    public CommunityPgcPlayCompleteView playCompleteView;
    public ONACommunityComponentFullVideoItem videoItem;
    public ImageView iconPlayVideo;
    /**
     * Player api shared with the host; most playback paths check it for null and leave the player
     * untouched without it.
     */
    public ZalreZoApi mZalreZoApi;
    public PlayableCard mPlayableItem;
    /**
     * Corner radius in pixels, used both for view outlines and for the round settings sent to the
     * player; updateView overwrites it with 6dp or 0.
     */
    public float mPosterRoundRadius;
    /**
     * Only the value "1" selects the rounded layout, read by both updateView and onMeasure.
     */
    public String shapeType;
    public OnPlayClickListener mOnPlayClickListener;

    // 是否需要展开详情页，传给DetailFragment时标记下
    public boolean needExpandDetail;

    public CommunityPgcVideoView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflates with this view as parent, so the child lookups below resolve inside this
        // component; only the poster gets the click listener.
        LayoutInflater.from(context).inflate(R.layout.item_community_pgc_videoview, this, true);
        containerView = findViewById(R.id.container_view);
        playFinishViewStub = findViewById(R.id.play_finish_container);
        posterView = findViewById(R.id.poster_view);
        posterMarkLabel = findViewById(R.id.poster_marklabel);
        iconPlayVideo = findViewById(R.id.icon_play_video);
        posterView.setOnClickListener(mOnClickListener);
    }


    /**
     * Returns the size part of the spec whatever its mode.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        return specSize;
    }

    /**
     * Starts playback only when the listener allows clicks, an api is set and the api is not
     * already on this card, so a tap on a card that is already playing does not restart it.
     */
    public OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (canClick()) {
                if (mZalreZoApi != null && !mZalreZoApi.isSameSource(mPlayableItem)) {
                    launchPlay(0, false);
                    // The un-mute report and the listener callback follow only a manual start,
                    // after launchPlay has run.
                    reportVolumeSclient();
                    if (mOnPlayClickListener != null) {
                        mOnPlayClickListener.onClick();
                    }
                }
            }
            // Reached on every tap, whether or not playback started.
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    /**
     * With no listener set, clicks are always allowed.
     */
    private boolean canClick() {
        if (mOnPlayClickListener != null) {
            return mOnPlayClickListener.canClick();
        } else {
            return true;
        }
    }

    /**
     * Does nothing until the finish panel has been inflated; otherwise it hides the panel and
     * restores the play icon and mark label that showPlayFinishView hid.
     */
    private void hidePlayFinishView() {
        if (playCompleteView != null) {
            playCompleteView.setVisibility(GONE);
            iconPlayVideo.setVisibility(VISIBLE);
            UIHelper.setViewVisibility(posterMarkLabel, VISIBLE);
            // Tags the restored play icon with element id "play" for the report provider.
            ReportCenter.getReportProvider().setElementId(iconPlayVideo, "play");
        }
    }

    /**
     * Sends a "cancel_mute_status" event carrying the current page id and a method value of "1".
     */
    private void reportVolumeSclient() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("page_id", PageIdProvider.getPageId());
        info.put("cancel_mute_method", "1");
        ReportCenter.getReportProvider().reportSimpleEvent("cancel_mute_status", info);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        // Caps the width at the activity window width, or at the screen width when the context is
        // not an Activity.
        int maxWidth = getContext() instanceof Activity ? UIHelper.getWindowWidth((Activity) getContext()) : UIHelper.getContextScreenWidth(getContext());
        width = Math.min(width, maxWidth);

// 魔术窗口时强制全屏
        if (MagicWindowHelper.isMagicWindow(getContext())) {
            // Drops the cap and goes back to the raw spec size.
            width = measureWidth(widthMeasureSpec);
        }

        // 圆角 页边距分别是16dp
        int calHeightWidth = width;
        if (!TextUtils.isEmpty(shapeType) && "1".equals(shapeType)) {
            // Height is derived from the width without the two 16dp side margins; at 1080 px wide
            // and 3x density this gives 984 px, and 984 / (16/9) = 553 px, against 607 px for the
            // square-cornered layout.
            calHeightWidth = width - AppUtils.dip2px(16 * 2);
        }
        int height = (int) (calHeightWidth / BigVideoItem_RATIO);
        setParams(width, height);
        // The container is resized to the computed size first, then this view is measured with
        // AT_MOST specs of the same size.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(MeasureSpec.AT_MOST)),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(MeasureSpec.AT_MOST))
        );
    }

    private void setParams(int width, int height) {
        UIHelper.setLayoutSize(containerView, width, height);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the finish panel so that the poster and play icon show when the view is attached
        // again.
        hidePlayFinishView();
    }

    /**
     * Switches between the rounded layout (6dp corners, 16dp side margins, play icon inset 8dp)
     * and the square one (no corners or margins, icon inset 16dp).
     */
    private void updateView() {
// 圆角
        if (!TextUtils.isEmpty(shapeType) && "1".equals(shapeType)) {
            mPosterRoundRadius = AppUtils.dip2px(6);
// 弧形页边距
            UIHelper.setMargins(containerView, AppUtils.dip2px(16), 0, AppUtils.dip2px(16), 0);
            // 弧形poster圆角
            UIHelper.setRoundRectOutline(posterView, AppUtils.dip2px(6));
            UIHelper.setMargins(iconPlayVideo, AppUtils.dip2px(8), 0, 0, AppUtils.dip2px(8));
        } else {
// 非弧形
            mPosterRoundRadius = 0;
            UIHelper.setMargins(containerView, 0, 0, 0, 0);
            // poster圆角
            UIHelper.setRoundRectOutline(posterView, 0);
            UIHelper.setMargins(iconPlayVideo, AppUtils.dip2px(16), 0, 0, AppUtils.dip2px(16));
        }
        // Needed because the rounded layout also changes the height onMeasure derives.
        requestLayout();
    }

    @Override
    public void onPlayEvent(PlayerEvent event) {
        // Checked on its own, outside the chain below, so it is handled alongside whichever branch
        // follows.
        if (event.getType() == 13) {
            handleExpandDetailFragment();
        }
        if (event.getType() == 4) {
            showPlayFinishView();
        } else if (event.getType() == 8) {
            // Sources 2 and 1 are non-manual, so launchPlay goes on only when
            // PlayerFlags.isPlaybackSuppressed returns true.
            launchPlay(2, false);
        } else if (event.getType() == 1
                || event.getType() == 3) {
            showFollowActor();
        } else if (event.getType() == 106) {
            launchPlay(1, false);
        } else if (event.getType() == 104) {
            showPortraitDetailFragment();
        } else if (event.getType() == 113) {
            if (videoItem != null) {
                ActionUtils.dispatchAction(getContext(), videoItem.action);
            }
        }
    }

    /**
     * Consumes the flag set by bottomViewClick: it builds the detail arguments from the poster
     * action URL and hands them to the player's fragment. If that fragment is null, the flag stays
     * set and a later event can retry.
     */
    public void handleExpandDetailFragment() {
        if (!needExpandDetail) {
            return;
        }
        // Expects the full poster chain with an action and a set api whenever the flag is true;
        // bottomViewClick sets the flag only after checking the api and its fragment.
        String url = videoItem.poster.poster.action.url;// 获取视频详情页URL
        Intent intent = SchemeRouter.createJumpIntent(getContext(), url);
        VideoDetailBundleBean bean = SchemeRouter.parseIntent(intent, VideoDetailBundleBean.class);

        // 将必要参数存入到arguments
        Bundle bundle = new Bundle();
        bundle.putSerializable("VideoDetailBundleBean", bean);
        bundle.putBundle("VideoDetailBundle", intent.getExtras());
        // 进入详情页
        if (mZalreZoApi.getFragment() != null) {
            mZalreZoApi.getFragment().setArguments(bundle);
            mZalreZoApi.resetPlayer();
            // Clearing here stops a later event from applying the arguments and resetting the
            // player a second time.
            needExpandDetail = false;// 必须置空
        }
    }

    @Override
    public View getPlayFollowView() {
        return this;
    }

    @Override
    public View getPlayView(ViewGroup viewGroup) {
        // The container that onMeasure sizes to 16:9 is handed out as the player view, while
        // getPlayFollowView returns the whole component.
        return containerView;
    }

    @Override
    public void setData(Object data) {
        // Rebinding always drops any pending detail expansion from the previous item.
        needExpandDetail = false;
        videoItem = (ONACommunityComponentFullVideoItem) data;
        if (videoItem != null && videoItem.poster != null && videoItem.poster.poster != null && videoItem.poster.poster.impression != null) {
            ImpressionHelper.bindImpressionToView(posterView, videoItem.poster.poster.impression);
        }
        if (videoItem.poster != null && videoItem.poster.poster != null && !TextUtils.isEmpty(videoItem.poster.poster.imageUrl)) {
            // Loads the poster center-cropped, with the same placeholder drawable for loading and
            // for errors; an empty URL leaves the previous image in place.
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).loadStringWithScale(posterView, videoItem.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP).execute();
        }
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        if (videoItem.poster == null || CollectionUtils.size(videoItem.poster.decorList) == 0) {
            UIHelper.setViewVisibility(posterMarkLabel, INVISIBLE);
        } else {
            UIHelper.setViewVisibility(posterMarkLabel, VISIBLE);
            ArrayList<MarkLabel> list = ONAViewHelper.buildDecorList(videoItem.poster.decorList);
            posterMarkLabel.setLabelAttr(list);
        }
        // Clears any finish panel left over from the previously bound item.
        hidePlayFinishView();
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.mOnPlayClickListener = listener;
    }

    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        this.mPlayableItem = playableItem;
    }

    @Override
    public void setPlayerApi(ZalreZoApi api) {
        this.mZalreZoApi = api;
    }

    /**
     * @param source 0:手动点击触发播放
     */
    public boolean launchPlay(int source, boolean isDetailPage) {
        hidePlayFinishView();
        boolean clickPlay = source == 0;
        // Manual starts (source 0) always proceed; any other source returns false without touching
        // the player unless playback is reported as suppressed.
        if (!clickPlay && !PlayerFlags.isPlaybackSuppressed()) {
            return false;
        }
        HashMap<String, Object> cfg = new HashMap<>();
        PlayerFlags.putPlaySource(cfg, source, isDetailPage);
        if (mZalreZoApi != null) {
            // Stopping first ensures the new card replaces whatever the shared player was showing.
            mZalreZoApi.stopPlay();
            mZalreZoApi.playWithParams(mPlayableItem, cfg);
        }
        if (clickPlay) {
            // Only a manual start turns auto play off. Automatic starts keep it.
            PlayerFlags.setAutoPlayEnabled(false);
        }
        if (playCompleteView != null) {
            playCompleteView.setVisibility(GONE);
        }
        if (mZalreZoApi != null) {
            if (isDetailPage) {
                // Detail-page starts send command 4 with a zero value instead of the poster corner
                // settings.
                mZalreZoApi.setFeedCallback(PlayerCommand.obtain(4, 0F));
            } else {
                setPlayerVideoRound();
            }
        }
        return true;
    }


    /**
     * Handles a click on the card's bottom area. For a portrait-detail scheme URL it toggles this
     * card: it pauses if the player is on this source and playing or paused, and otherwise starts
     * it manually. Other URLs arm detail expansion when a fragment exists. It returns false only
     * when neither path applies.
     */
    public boolean bottomViewClick(String url, boolean delayResume) {
        if (videoItem.impression != null) {
            ImpressionHelper.bindImpressionToView(this, videoItem.impression);
        } else {
            LogTools.logVerbose2("TVBigVideoView", "impression == null");
        }
        if (!TextUtils.isEmpty(url) && url.startsWith("zalnetia://pelvania.com/PortraitDetailActivity")) {
            if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null && mZalreZoApi.isSameSource(mPlayableItem) && (mZalreZoApi.getPlaySession().isPausing() || mZalreZoApi.getPlaySession().isPlaying())) {
                mZalreZoApi.getPlaySession().pausePlay();
            } else {
                launchPlay(0, false);
            }
            if (delayResume) {
                if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null) {
                    // Re-initialises the player 500 ms later; the api and session are checked
                    // again inside the runnable because setPlayerApi may replace the api during
                    // the delay.
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null) {
                                mZalreZoApi.getPlaySession().initPlayer();
                            }
                        }
                    }, 500);
                }
            }
            return true;
        } else if (mZalreZoApi != null && mZalreZoApi.getFragment() != null) {
            needExpandDetail = true;
            if (!mZalreZoApi.isSameSource(mPlayableItem)) {
                // A different source is started as a detail-page play, and the armed flag is
                // consumed later by event 13; the same source expands the detail at once.
                launchPlayOnBottomViewClick(0, true);
            } else { // 直接跳转详情页
                handleExpandDetailFragment();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirrors launchPlay without the suppression gate and without a result, so bottom-view starts
     * go ahead whatever the source.
     */
    public void launchPlayOnBottomViewClick(int source, boolean isDetailPage) {
        hidePlayFinishView();
        HashMap<String, Object> cfg = new HashMap<>();
        PlayerFlags.putPlaySource(cfg, source, isDetailPage);
        if (mZalreZoApi != null) {
            mZalreZoApi.stopPlay();
            mZalreZoApi.playWithParams(mPlayableItem, cfg);
        }
        if (source == 0) {
            PlayerFlags.setAutoPlayEnabled(false);
        }
        if (playCompleteView != null) {
            playCompleteView.setVisibility(GONE);
        }
        if (mZalreZoApi != null) {
            if (isDetailPage) {
                mZalreZoApi.setFeedCallback(PlayerCommand.obtain(4, 0F));
            } else {
                setPlayerVideoRound();
            }
        }
    }

    /**
     * Sends command 16 with the current radius so the player's corners match the poster outline.
     */
    public void setPlayerVideoRound() {
        if (mZalreZoApi != null) {
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(16, new PlayerRoundInfo(mPosterRoundRadius, false)));
        }
    }


    /**
     * Sends command 4 with the current radius, unlike the zero value used for detail-page starts.
     */
    public void onPlayStart() {
        if (mZalreZoApi != null) {
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(4, mPosterRoundRadius));
        }
    }

    /**
     * Outlines the mark label and poster but not the container; a later setShapeType overwrites
     * the stored radius again.
     */
    public void setPosterRoundRadius(float posterRoundRadius) {
        this.mPosterRoundRadius = posterRoundRadius;
        UIHelper.setRoundRectOutline(posterMarkLabel, mPosterRoundRadius);
        UIHelper.setRoundRectOutline(posterView, mPosterRoundRadius);
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
        updateView();
    }

    /**
     * Shows the finish panel only when the item's share data can be shared; otherwise it makes
     * sure the panel is hidden.
     */
    public void showPlayFinishView() {
        if (!ShareUtils.canShareItem(videoItem.shareItem)) {
            hidePlayFinishView();
            return;
        }
        if (playCompleteView == null) {
            // A ViewStub can be inflated only once, so the inflated panel is cached and reused on
            // later calls.
            playCompleteView = (CommunityPgcPlayCompleteView) playFinishViewStub.inflate();
        }
        playCompleteView.setShareItem(videoItem.shareItem);
        playCompleteView.setVisibility(VISIBLE);
        // The listener is set again on each show; replay counts as a manual start, so it turns
        // auto play off.
        playCompleteView.setOnListener(new CommunityPgcPlayCompleteView.OnListener() {
            @Override
            public void onReplayClick() {
                launchPlay(0, false);
            }
        });
        UIHelper.setRoundRectOutline(playCompleteView, mPosterRoundRadius);
        iconPlayVideo.setVisibility(GONE);
        UIHelper.setViewVisibility(posterMarkLabel, INVISIBLE);
        playCompleteView.showShareItemView();
    }


    public void showPortraitDetailFragment() {
        if (mZalreZoApi != null) {
            mZalreZoApi.clearPlayerView();
        }
    }

    public void showFollowActor() {
        // Passes the item's follow data to the player only when both the api and the follow item
        // exist.
        if (mZalreZoApi != null && videoItem.followItem != null) {
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(8, videoItem.followItem));
        }
    }

    /**
     * canClick gates poster taps, and onClick is told after a tap has started playback.
     */
    public interface OnPlayClickListener {
        void onClick();

        boolean canClick();
    }
}
