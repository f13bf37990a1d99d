/*
 * Shows a community feed item as an embedded big-video card and hands nearly all work to the inner
 * TVBigVideoView. setData stores the item, styles the inner view and binds its nested big-video
 * item. The player, the playable card and player events go straight to the inner view. A container
 * tap and player event 113 both open the poster's action through doMainClick, which reads the item
 * stored by setData.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFeedLiteVideoItem;

import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;
import app.dialog.SafeClickListener;
import app.route2.ActionUtils;

public class CommunityFeedVideoView extends LinearLayout implements CommunityPlayView {

    public static final String TAG = "CommunityFeedVideoView";

    /**
     * Poster corner radius, converted from 6 dp to pixels once when the class loads rather than
     * once per view.
     */
    public static final int ROUND_RADIUS = AppUtils.dip2px(6);

    /**
     * Last value passed to setData, read later by doMainClick; it is stored even when null.
     */
    public ONACommunityComponentFeedLiteVideoItem feedLiteVideoItem;
    public View containerView;
    public TVBigVideoView tvBigVideoView;

    public CommunityFeedVideoView(Context context) {
        super(context);
        init(context);
    }

    public CommunityFeedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityFeedVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Dispatches the nested poster's action only when every link of
     * bigVideoItem.bigVideoItem.poster.poster is non-null, and otherwise does nothing. It
     * dereferences feedLiteVideoItem.bigVideoItem first, so it needs setData to have stored an
     * item with a non-null bigVideoItem.
     */
    private void doMainClick() {
        if (feedLiteVideoItem.bigVideoItem.bigVideoItem != null
                && feedLiteVideoItem.bigVideoItem.bigVideoItem.poster != null
                && feedLiteVideoItem.bigVideoItem.bigVideoItem.poster.poster != null) {
            ActionUtils.dispatchAction(getContext(), feedLiteVideoItem.bigVideoItem.bigVideoItem.poster.poster.action);
        }
    }

    /**
     * With attachToRoot true the layout's views become children of this LinearLayout, so they can
     * be found by id right away.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_community_feed_video, this, true);
        containerView = findViewById(R.id.container_view);
        tvBigVideoView = findViewById(R.id.tv_big_video_view);
    }

    @Override
    public View getPlayFollowView() {
        return tvBigVideoView.getPlayFollowView();
    }

    @Override
    public View getPlayView(ViewGroup container) {
        return tvBigVideoView.getPlayFollowView();
    }

    @Override
    public void onPlayEvent(PlayerEvent event) {
        if (tvBigVideoView == null) {
            return;
        }
        if (event.getType() == 4) {
            tvBigVideoView.showPlayFinishView();
        } else if (event.getType() == 8) {
            tvBigVideoView.launchPlay(2, false);
        } else if (event.getType() == 1
                || event.getType() == 3) {
            tvBigVideoView.showFollowActor();
        } else if (event.getType() == 13) {
            tvBigVideoView.handleExpandDetailFragment(null);
        } else if (event.getType() == 106) {
            tvBigVideoView.launchPlay(1, false);
        } else if (event.getType() == 105) {
            // this event needs no handling here
        } else if (event.getType() == 104) {
            tvBigVideoView.showPortraitDetailFragment();
        } else if (event.getType() == 107) {
            tvBigVideoView.handlePlayEvent(event);
        } else if (event.getType() == 113) {
            doMainClick();
        }
    }

    @Override
    public void setData(Object data) {
        feedLiteVideoItem = (ONACommunityComponentFeedLiteVideoItem) data;
        if (feedLiteVideoItem == null || feedLiteVideoItem.bigVideoItem == null) {
            return;
        }

        tvBigVideoView.showTitle(false);
        tvBigVideoView.setNoTitleInPlayPortrait(true);
        tvBigVideoView.setBottomOperationsViewVisibility(GONE);
        tvBigVideoView.setPosterRoundRadius(ROUND_RADIUS);
        tvBigVideoView.setData(feedLiteVideoItem.bigVideoItem);
        containerView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                doMainClick();
            }
        });
    }

    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        tvBigVideoView.setPlayableItem(playableItem);
    }

    @Override
    public void setPlayerApi(ZalreZoApi playerApi) {
        tvBigVideoView.setPlayerApi(playerApi);
    }
}
