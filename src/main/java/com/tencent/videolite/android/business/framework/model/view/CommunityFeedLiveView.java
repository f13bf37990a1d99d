/*
 * Shows one community feed live-stream card. setData reads the live item, sets the title, loads
 * the poster, sizes the container and shows the decoration labels, and taps on the poster or the
 * containers dispatch the item's action. The player side is injected from outside through
 * setPlayerApi and setPlayableItem, and launchPlay and onPlayEvent then drive that player inside
 * containerView, which both play-view getters return. liveStreamInfo is the shared state: it stays
 * null until setData finds one, and the click and layout code do nothing while it is null.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.zalnetia.ysp.adaptive.AdaptiveDevices;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.title.TitleMaskView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFeedLiteLiveItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfoWithPanel;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerRoundInfo;

import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.player.detail.ZalreZoApi;
import app.player.playable.PlayableCard;
import app.player.core.PlayerEvent;
import app.player.core.PlayerCommand;
import app.dialog.SafeClickListener;
import app.fold.base.FoldPostureHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.gesture.ScreenUtils;
import app.route2.ActionUtils;

/**
 * 发现Feed直播视频
 */
public class CommunityFeedLiveView extends LinearLayout implements CommunityPlayView {

    public static final String        TAG             = "CommunityFeedLiveView";

    /**
     * Set by setData from the incoming item; read by doMainClick for the action and by
     * updateLayout for the stream ratio.
     */
    public ONATVLiveStreamInfoWithPanel liveStreamInfo;

    public TitleMaskView          titleMaskView;

    public MarkLabelView          markLabelView;

    public LiteImageView          posterView;

    public ViewGroup              containerView;

    /**
     * Corner radius in pixels, computed once from 6 dp when the class loads; the poster outline,
     * the label outline and the player's round-corner command all use it.
     */
    public static final int       ROUND_RADIUS = AppUtils.dip2px(6.0f);

    /**
     * Injected through setPlayerApi and may stay null, so every use is null-checked.
     */
    public ZalreZoApi             mZalreZoApi;

    public PlayableCard           mPlayableItem;

    public CommunityFeedLiveView(final Context context) {
        super(context);
        init(context);
    }

    public CommunityFeedLiveView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityFeedLiveView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every click path comes here; it does nothing before setData has stored a stream.
     */
    private void doMainClick() {
        if (liveStreamInfo != null) {
            ActionUtils.dispatchAction(getContext(), liveStreamInfo.action);
        }
    }

    private void init(final Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_community_feed_live, this, true);
        posterView = (LiteImageView) findViewById(R.id.poster_view);
        containerView = (ViewGroup) findViewById(R.id.container_view);
        // container_id is needed only for its click listener, so it is kept in a local.
        ViewGroup containerId = (ViewGroup) findViewById(R.id.container_id);
        markLabelView = (MarkLabelView) findViewById(R.id.poster_marklabel);
        titleMaskView = (TitleMaskView) findViewById(R.id.live_big_item_content);
        posterView.setOnClickListener(v -> {
            doMainClick();
            EventCollector.getInstance().onViewClicked(v);
        });
        posterView.setBackgroundColor(Color.BLACK);
        containerId.setOnClickListener(v -> {
            doMainClick();
            EventCollector.getInstance().onViewClicked(v);
        });
    }

    private void updateLayout() {
        // Without the nested stream info there is no ratio, so the container keeps whatever size
        // it had.
        if (liveStreamInfo == null
                || liveStreamInfo.liveStreamInfo == null
                || liveStreamInfo.liveStreamInfo.streamInfo == null) {
            return;
        }
        // Portrait streams get a fixed size, others fill the width at 375:211
        if (liveStreamInfo.liveStreamInfo.streamInfo.streamRatio > 0
                && liveStreamInfo.liveStreamInfo.streamInfo.streamRatio < 1) {
            // Only ratios strictly between 0 and 1 land here; 0, negative values, and 1 or above
            // take the width-filling branch below.
            UIHelper.setLayoutSize(containerView,AppUIUtils.dip2px(232),AppUIUtils.dip2px(310));
            UIHelper.setMargins(containerView,AppUIUtils.dip2px(16), 0, AppUIUtils.dip2px(16), 0);
        } else {
            // Example: if the screen width minus d32 is 1000 px, the height is 1000 / 375 * 211 =
            // 562.67, which the cast cuts to 562 px.
            int initWidth = ScreenUtils.getScreenWidth() - UIHelper.getDimen(R.dimen.d32);
            UIHelper.setLayoutSize(containerView, initWidth, (int) (initWidth / 375f * 211));
            UIHelper.setMargins(containerView,AppUIUtils.dip2px(16), 0, AppUIUtils.dip2px(16), 0);
        }
    }

    private void updatePlayerSize() {
        // Refreshing is skipped until the player exists and is attached to a card on screen.
        if (mZalreZoApi != null && mZalreZoApi.isAttached()) {
            mZalreZoApi.updateTopMargin();
        }
    }

    @Override
    public View getPlayFollowView() {
        return this.containerView;
    }

    @Override
    public View getPlayView(ViewGroup viewGroup) {
        return this.containerView;
    }

    public boolean launchPlay(int autoPlayType, boolean isFullScreen) {
        boolean auto = autoPlayType == 0;
        // Type 0 skips the PlayerFlags.isPlaybackSuppressed() check. Any other type returns false without
        // touching the player when canPlay() says no.
        if (!(auto || PlayerFlags.isPlaybackSuppressed())) {
            return false;
        }
        // The options carry the play source built from the launch type and the full-screen flag,
        // and go to the player together with the card set by setPlayableItem.
        HashMap<String, Object> options = new HashMap<>();
        PlayerFlags.putPlaySource(options, autoPlayType, isFullScreen);
        if (mZalreZoApi != null) {
            mZalreZoApi.setVisible(false);
            mZalreZoApi.playWithParams(mPlayableItem, options);
        }
        // Only a type 0 launch calls setAutoPlayEnabled(false) after play starts.
        if (auto) {
            PlayerFlags.setAutoPlayEnabled(false);
        }
        // Command 16 hands the player the same ROUND_RADIUS used for the poster and label
        // outlines.
        PlayerRoundInfo playerRoundInfo = new PlayerRoundInfo(ROUND_RADIUS, false);
        if (mZalreZoApi != null) {
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(16, playerRoundInfo));
        }
        // True only means the check above passed. Nothing was started if no ZalreZoApi has been
        // set.
        return true;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The container is not resized while FoldPostureHelper reports a folded state.
        if (!FoldPostureHelper.isFoldedContext(getContext())) {
            updateLayout();
        }
        if (AdaptiveDevices.supportFoldRotationDecoupled(getContext())) {
            // Posting defers the margin refresh to a later turn of the main looper, after the
            // current configuration change has been handled.
            post(this::updatePlayerSize);
        }
    }

    @Override
    public void onPlayEvent(PlayerEvent playEvent) {
        // Types 4 and 5 are accepted and ignored. Types 8 and 106 launch with types 2 and 1,
        // neither full screen, so both go through the isPlaybackSuppressed check in launchPlay.
        if (playEvent.getType() == 4) {
        } else if (playEvent.getType() == 8) {
            launchPlay(2, false);
        } else if (playEvent.getType() == 106) {
            launchPlay(1, false);
        } else if (playEvent.getType() == 107) {
            if (mZalreZoApi != null) {
                mZalreZoApi.stopPlay();
            }
        } else if (playEvent.getType() == 5) {

        } else if (playEvent.getType() == 113) {
            // Type 113 acts like a tap on the card.
            doMainClick();
        }
    }

    @Override
    public void setData(Object data) {
        // The cast throws ClassCastException for any other type, and null data fails on the first
        // field read.
        ONACommunityComponentFeedLiteLiveItem feedLiveModel = (ONACommunityComponentFeedLiteLiveItem) data;
        if (feedLiveModel.liveStreamInfo == null) {
            return;
        }
        // Stored before the nested check below, so even if the method returns there, clicks and
        // layout still use this value.
        liveStreamInfo = feedLiveModel.liveStreamInfo;
        // Returning here leaves the title, poster and labels from the previous item on screen.
        if (liveStreamInfo.liveStreamInfo == null) {
            return;
        }
        if (liveStreamInfo.liveStreamInfo.poster != null
                && liveStreamInfo.liveStreamInfo.poster.poster != null) {
            titleMaskView.setTitleAndNormalColor(liveStreamInfo.liveStreamInfo.poster.poster.firstLine,R.color.white);
        }
        // The placeholder and the error image both use bg_place_holder stretched with FIT_XY,
        // while the loaded image is center-cropped.
        ImageRequestBuilder2.create().setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).loadStringWithScale(posterView, liveStreamInfo.liveStreamInfo.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP).execute();
        updateLayout();
        // Labels show only for a non-empty decoration list, and are set to GONE otherwise so they
        // take no space.
        if (liveStreamInfo.liveStreamInfo.poster.decorList != null && !liveStreamInfo.liveStreamInfo.poster.decorList.isEmpty()) {
            markLabelView.setVisibility(View.VISIBLE);
            markLabelView.setLabelAttr(ONAViewHelper.buildDecorList(liveStreamInfo.liveStreamInfo.poster.decorList));
        } else {
            markLabelView.setVisibility(View.GONE);
        }
        // The outlines are applied again on every setData call, both with ROUND_RADIUS.
        UIHelper.setRoundRectOutline(markLabelView, ROUND_RADIUS);
        UIHelper.setRoundRectOutline(posterView, ROUND_RADIUS);
        // Each call replaces the previous listener. Unlike the listeners set in init, this one
        // does not report the click to EventCollector.
        containerView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                doMainClick();
            }
        });
    }

    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        // Kept until the next call and passed to the player as the card to play in launchPlay.
        mPlayableItem = playableItem;
    }

    @Override
    public void setPlayerApi(ZalreZoApi zalreZoApi) {
        // Replaces any earlier player; launchPlay, onPlayEvent and updatePlayerSize all use
        // whichever one was set last.
        mZalreZoApi = zalreZoApi;
    }

}
