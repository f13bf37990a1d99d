/*
 * A feed card, built as a vertical LinearLayout, that inflates a fixed layout and shows an
 * ONATVBigVideoItem through a central BigVideoView and a BottomOperationsView bar. Under the
 * poster, setData fills at most one of three extra blocks (a live strip, a TV guide view and a
 * full-version view), each inflated from a ViewStub on first use. Hosts are expected to call
 * setPlayableItem, setPlayerApi, setTVBigVideoViewType and setShapeType, because setData and
 * updateViewStyle read the fields these set. Bottom-bar clicks go through bottomViewClick to the
 * shared player held in mZalreZoApi. That method either syncs or starts playback, or marks
 * needExpandDetail so that handleExpandDetailFragment, called at once or later from onVideoLoad,
 * can fill the detail fragment's arguments.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.bean.UnInterestedBean;
import com.tencent.videolite.android.business.framework.ui.BigVideoLiveView;
import com.tencent.videolite.android.business.framework.ui.BigVideoTvGuideView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.FullVersionView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BottomOperationsView;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.UnInterestedItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.HashMap;
import java.util.Map;

import app.feed.model.SimpleItem;
import app.ui.util.NumberParser;
import app.feed.player.detail.ZalreZoApi;
import app.player.playable.PlayableCard;
import app.config.flags.KvConfig;
import app.player.callback.DataReceiver;
import app.impression.report.ImpressionHelper;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.ai.digest.markdown.PlayerFlags;
import app.vote.proxy.FollowEntry;
import app.route2.ActionUtils;
import app.forward.builder.ForwardBeanFactory;
import app.share2.ShareManager;
import app.route.SchemeRouter;
import app.follow.CacheHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.player.callback.PlayFollowable;

/**
 * 描述 背景：负责容器以及播放信息的维护的分类
 *
 */
public class TVBigVideoView extends LinearLayout implements DataReceiver, PlayFollowable {

    /**
     * Log tag used when a bottom-bar click arrives with no impression set.
     */
    public static final String TAG = "TVBigVideoView";
    public LinearLayout container;
    public LinearLayout subContainer;
    public BigVideoView videoView;
    public CommentBgView containerBg;
    public FullVersionView fullVersionView;
    /**
     * Each ViewStub is paired with the view field above it; code inflates the stub only while that
     * field is null, because a ViewStub can be inflated just once.
     */
    public ViewStub fullVersionViewStub;

    public BigVideoLiveView bigVideoLiveView;
    public ViewStub bigVideoLiveViewStub;

    public BigVideoTvGuideView bigVideoTvGuideView;
    public ViewStub bigVideoTvGuideStub;

    public BottomOperationsView bottomOperationsView;
    public ShareBottomTipsView shareBottomTipsView;

    /**
     * The item currently bound by setData; click handlers and listeners read it at click time, so
     * they always act on the latest bound item.
     */
    public ONATVBigVideoItem onaTVBigVideoItem;
    public FollowActorItem mFollowActorItem;
    public Impression mImpression;

    /**
     * Compared through mZalreZoApi.isSameSource to tell whether the shared player is currently
     * playing this card's content.
     */
    public PlayableCard mPlayableItem;
    /**
     * Kept from the first non-null value passed to setPlayerApi; later values reach only
     * videoView.
     */
    public ZalreZoApi mZalreZoApi;
    /**
     * Pending-expand flag: bottomViewClick sets it, and handleExpandDetailFragment returns at once
     * unless it is true. setData clears it, and so does a successful expand.
     */
    public boolean needExpandDetail;
    public boolean isBigMode;
    /**
     * 0 shows the TV guide as its own view and adds 16dp side margins in the rounded style; 1 puts
     * the guide inside the bottom bar.
     */
    public int mTvBigVideoViewType;
    /**
     * Only the value "1" has an effect: it turns on the rounded style and the extra container
     * padding of the inflated blocks.
     */
    public String shapeType;
    public boolean isBottomAndSpace;
    public String instanceFlag;
    /**
     * When true, handleExpandDetailFragment uses a replacement URL instead of the poster URL; it
     * is reset together with needExpandDetail.
     */
    public boolean needUpdateUrl;
    /**
     * Passed into the UnInterestedBean that dealMoreClick builds for the more dialog.
     */
    public int mCurrentPosition;

    /**
     * Set to true by either share-tips button and reset to false by every setData.
     */
    public boolean shareTipsClosed = false;
    /**
     * Once true, showShareTips returns immediately; setData does not reset it, so the animations
     * run at most once per view instance.
     */
    public boolean isShowShareTips = false;


    public CommentBgView getContainerBg() {
        return containerBg;
    }

    public TVBigVideoView(Context context) {
        super(context);
        init(context);
    }

    public TVBigVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TVBigVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here. Inflating with attachToRoot true adds the layout's children
     * straight into this LinearLayout, so the findViewById calls below work right away.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.layout_tv_big_video, this, true);

        container = findViewById(R.id.container);
        subContainer = findViewById(R.id.sub_container);
        videoView = (BigVideoView) findViewById(R.id.big_video_view);
        containerBg = findViewById(R.id.container_bg);
        fullVersionViewStub = findViewById(R.id.full_version_view);
        bigVideoLiveViewStub = findViewById(R.id.big_video_live_view);
        bigVideoTvGuideStub = findViewById(R.id.big_video_tv_guide_view);
        bottomOperationsView = findViewById(R.id.bottom_operation);
        shareBottomTipsView = findViewById(R.id.share_bottom_tips);
        // The share button marks the tips as closed, tags the tips view with a report element id
        // and scene "1", and then shares the current item's shareItem by the "friend" name; the
        // cast requires an Activity context.
        shareBottomTipsView.setOnListener(new ShareBottomTipsView.OnListener() {

            @Override
            public void onShareClick() {
                shareTipsClosed = true;
                Map<String, String> params = new HashMap<>();
                params.put("scene", "1");
                ReportCenter.getReportProvider().setElementId(shareBottomTipsView, "strongshare_wechat");
                ReportCenter.getReportProvider().setElementParams(shareBottomTipsView, params);
                ShareUtils.shareByName(
                        (Activity) getContext(),
                        "friend",
                        onaTVBigVideoItem.shareItem,
                        true,
                        null);
            }

            @Override
            public void onCloseClick() {
                shareTipsClosed = true;
            }
        });
    }

    /**
     * The three block setters must run in their shown order, because each later one checks whether
     * an earlier block is visible. For example, with a live title "Live" the live strip becomes
     * visible, setBigVideoTvGuideData returns early, and setFullVersionData returns early too, so
     * only the live strip shows.
     */
    @Override
    public void setData(Object data) {
        needExpandDetail = false;
        // Identity check: binding the same item object again keeps the share tips as they are,
        // while any other item hides them.
        if (data != onaTVBigVideoItem) {
            shareBottomTipsView.setVisibility(View.GONE);
        }
        onaTVBigVideoItem = (ONATVBigVideoItem) data;
        mFollowActorItem = onaTVBigVideoItem.followItem;
        videoView.setBigVideoViewType(mTvBigVideoViewType);
        videoView.setData(onaTVBigVideoItem.bigVideoItem);
        videoView.setShareItem(onaTVBigVideoItem.shareItem);
        videoView.setFavorite(onaTVBigVideoItem.favoriteItem);
        // 设置关注状态
        if (onaTVBigVideoItem.followItem != null
                && onaTVBigVideoItem.followItem.followInfo != null
                && onaTVBigVideoItem.bigVideoItem.info != null) {
            videoView.setFollowInfoWrapper(new FollowEntry(onaTVBigVideoItem.followItem.followInfo,
                    onaTVBigVideoItem.followItem.followInfo.state,
                    onaTVBigVideoItem.bigVideoItem.info.vid));
        }

        // Only a SimpleItem supplies tint, background image and background colour; other playable
        // types leave the bar's theme untouched.
        if (mPlayableItem instanceof SimpleItem) {
            bottomOperationsView.setThemeAndBg(((SimpleItem) mPlayableItem).getTintColor(), ((SimpleItem) mPlayableItem).getBgImage(), ((SimpleItem) mPlayableItem).getBgColor());
        }
        bottomOperationsView.setCommentInfo(onaTVBigVideoItem.commentInfo);
        bottomOperationsView.setFollowActionData(onaTVBigVideoItem.followItem);
        if (onaTVBigVideoItem.bigVideoItem != null) {
            bottomOperationsView.setVideoStreamInfo(onaTVBigVideoItem.bigVideoItem.info);
        }
        bottomOperationsView.setLikeActionData(onaTVBigVideoItem.likeItem);
        setBigVideoLiveData();
        setBigVideoTvGuideData();
        setFullVersionData();
        // The detail action is read from the poster's nested poster object.
        if (onaTVBigVideoItem.bigVideoItem != null && onaTVBigVideoItem.bigVideoItem.poster != null) {
            bottomOperationsView.setDetailAction(onaTVBigVideoItem.bigVideoItem.poster.poster.action);
        }
        bottomOperationsView.setBottomOperationsViewListener(operationsClickListener);
        shareTipsClosed = false;
        bottomOperationsView.setTopicFeedItem(onaTVBigVideoItem.topicEntryItemList);
        // Item clicks from the bar go to bottomViewClick, whose boolean tells the bar whether the
        // click was handled.
        bottomOperationsView.setItemClickListener(new BottomOperationsView.ItemClickListener() {
            @Override
            public boolean onClick(String url, boolean isOpenDetail) {
                return bottomViewClick(url, isOpenDetail);
            }
        });
    }

    /**
     * One listener per view, passed to the bottom bar in every setData.
     */
    public BottomOperationsView.BottomOperationsListener operationsClickListener = new BottomOperationsView.BottomOperationsListener() {
        @Override
        public boolean onWriterIconClick() {
            return handleWriterIconClick();
        }

        @Override
        public void onLikeClick() {
        }

        @Override
        public void onCommentClick() {
            if (onaTVBigVideoItem != null
                    && onaTVBigVideoItem.commentInfo != null
                    && onaTVBigVideoItem.commentInfo.action != null
                    && !TextUtils.isEmpty(onaTVBigVideoItem.commentInfo.action.url)) {
                // The comment URL gets new_page=true and is written back into the item's own
                // action before that same action is dispatched.
                onaTVBigVideoItem.commentInfo.action.url = ActionUtils.createUrlBuilder(onaTVBigVideoItem.commentInfo.action.url)
                        .appendParam("new_page", "true").build();
                ActionUtils.dispatchAction(getContext(), onaTVBigVideoItem.commentInfo.action);
            }
        }

        @Override
        public void onMoreClick() {
            dealMoreClick();
        }


        @Override
        public void onFullVersionClick(String title) {
            // The full-version action is dispatched only when the whole chain down to it is
            // non-null; the title argument is not used.
            if (onaTVBigVideoItem != null
                    && onaTVBigVideoItem.bigVideoItem != null
                    && onaTVBigVideoItem.bigVideoItem.fullVersionInfo != null
                    && onaTVBigVideoItem.bigVideoItem.fullVersionInfo.action != null) {
                ActionUtils.dispatchAction(getContext(), onaTVBigVideoItem.bigVideoItem.fullVersionInfo.action);
            }
        }
    };

    /**
     * Acts only when the shared player is on this card. It builds a new Action from the actor URL
     * plus a vid parameter (empty when getVid finds no info) and returns true. It returns false
     * when no item, no actor URL or another source is playing.
     */
    private boolean handleWriterIconClick() {
        if (mZalreZoApi != null && mZalreZoApi.isSameSource(mPlayableItem)) {
            if (onaTVBigVideoItem == null) {
                return false;
            }
            FollowActorItem followActorItem = onaTVBigVideoItem.followItem;
            if (followActorItem != null
                    && followActorItem.actorItem != null
                    && followActorItem.actorItem.action != null
                    && !TextUtils.isEmpty(followActorItem.actorItem.action.url)) {
                Action action = new Action();
                String vid = getVid();
                action.url = ActionUtils.createUrlBuilder(followActorItem.actorItem.action.url)
                        .appendParam("vid", vid)
                        .build();
                ActionUtils.dispatchAction(getContext(), action);
                return true;
            }
        }
        return false;
    }

    /**
     * The needRestartPlay parameter arrives as the bar's isOpenDetail flag. URLs that start with
     * the portrait-detail scheme are handled first and always return true. Other clicks need the
     * API's fragment: they set needExpandDetail and return true, and they return false when there
     * is no fragment.
     */
    private boolean bottomViewClick(String url, boolean needRestartPlay) {
        // Binds the card's impression to this view before acting, so reporting sees the clicked
        // card.
        if (mImpression != null) {
            ImpressionHelper.bindImpressionToView(TVBigVideoView.this, mImpression);
        } else {
            LogTools.logVerbose2(TAG, "impression == null");
        }
        if (!TextUtils.isEmpty(url) && url.startsWith("zalnetia://pelvania.com/PortraitDetailActivity")) {
            // If this card's content is already pausing or playing in the shared session, the
            // session state is only synced. Otherwise playback is launched from position 0, and
            // the state is synced afterwards only when a restart was asked for.
            if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null && mZalreZoApi.isSameSource(mPlayableItem)
                    && (mZalreZoApi.getPlaySession().isPausing() || mZalreZoApi.getPlaySession().isPlaying())) {
                mZalreZoApi.getPlaySession().syncPlayerState();
            } else {
                launchPlay(0, false);
                if (needRestartPlay) {
                    if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null) {
                        mZalreZoApi.getPlaySession().syncPlayerState();
                    }
                }
            }
            // The player is resumed 500 ms after the switch. It checks the API and session
            // again because either may be gone by then.
            if (needRestartPlay) {
                // The delayed task checks the API and session again because either may be null by
                // the time it runs 500 ms later.
                if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null) {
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
        }
        if (mZalreZoApi != null && mZalreZoApi.getFragment() != null) {
            needExpandDetail = true;
            // Another source is playing: with WelsaRen sync listening on, the URL opens as a new
            // page with new_page=true; otherwise playback moves to this card through
            // launchPlayOnBottomViewClick with restart on.
            if (!mZalreZoApi.isSameSource(mPlayableItem)) {
                if (WelsaRenPlayerMgr.getInstance().isSyncListening()) {
                    String targetUrl = ActionUtils.createUrlBuilder(url).appendParam("new_page", "true").build();
                    ActionUtils.openUrl(getContext(), targetUrl);
                } else {
                    launchPlayOnBottomViewClick(0, true);
                }
            } else {
                // Parsed as (!needWaitAnimalEnd()) || (shape is "1"). For example, a width of
                // 1000px on a 1080px screen with shape "0" defers the expand, and the still-set
                // needExpandDetail lets onVideoLoad finish it.
                if (!needWaitAnimalEnd() || !TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {
                    handleExpandDetailFragment(null);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * True while this view is narrower than the context's screen width, e.g. 1000 < 1080.
     */
    private boolean needWaitAnimalEnd() {
        return getWidth() < UIHelper.getContextScreenWidth(getContext());
    }

    /**
     * Builds the detail fragment's arguments from a URL, by default the poster action URL.
     * SchemeRouter parses the URL into an intent and then into a VideoDetailBundleBean; both that
     * bean and the intent's raw extras go into the Bundle.
     */
    public void handleExpandDetailFragment(String newUrl) {
        if (!needExpandDetail) {
            return;
        }
        String detailUrl = "";
        if (onaTVBigVideoItem != null && onaTVBigVideoItem.bigVideoItem != null
                && onaTVBigVideoItem.bigVideoItem.poster != null
                && onaTVBigVideoItem.bigVideoItem.poster.poster != null
                && onaTVBigVideoItem.bigVideoItem.poster.poster.action != null) {
            detailUrl = onaTVBigVideoItem.bigVideoItem.poster.poster.action.url;
        }
        // With needUpdateUrl set and no newUrl given, the full-version URL is used with itself
        // appended. For example, "a?x=1" becomes "a?x=1&newUrl=a?x=1". If neither exists,
        // detailUrl becomes the empty or null newUrl.
        if (needUpdateUrl) {
            if (TextUtils.isEmpty(newUrl)
                    && onaTVBigVideoItem.bigVideoItem != null
                    && onaTVBigVideoItem.bigVideoItem.fullVersionInfo != null
                    && onaTVBigVideoItem.bigVideoItem.fullVersionInfo.action != null) {
                newUrl = onaTVBigVideoItem.bigVideoItem.fullVersionInfo.action.url + "&newUrl=" + onaTVBigVideoItem.bigVideoItem.fullVersionInfo.action.url;
            }
            detailUrl = newUrl;
        }

        Intent intent = SchemeRouter.createJumpIntent(getContext(), detailUrl);
        VideoDetailBundleBean videoDetailBundleBean = SchemeRouter.parseIntent(intent, VideoDetailBundleBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VideoDetailBundleBean", videoDetailBundleBean);
        // 加入extras
        bundle.putBundle("VideoDetailBundle", intent.getExtras());
        // The flags are cleared only after the arguments reach a fragment, so if no fragment
        // exists a later call can still try again.
        if (mZalreZoApi.getFragment() != null) {
            mZalreZoApi.getFragment().setArguments(bundle);
            mZalreZoApi.resetPlayer();
            needExpandDetail = false;
            needUpdateUrl = false;
        }
        // The video view is told about the expand whether or not a fragment got the arguments.
        if (videoView != null) {
            videoView.handleExpandDetailFragment();
        }
    }

    public void setBottomOperationsViewVisibility(int visibility) {
        UIHelper.setViewVisibility(bottomOperationsView, visibility);
    }

    /**
     * -1 for start or end is translated to -100, the same value passed for top and bottom.
     */
    public void setBottomViewPadding(int start, int end) {
        UIHelper.setPaddingIfChanged(
                bottomOperationsView,
                start == -1 ? -100 : start,
                -100,
                end == -1 ? -100 : end,
                -100);
    }

    public void setPosterViewLeftRightMargin(int margin) {
        // The cast assumes the video view's layout params are LinearLayout params; both side
        // margins get the same value.
        LinearLayout.LayoutParams linearLayoutParams = (LayoutParams) videoView.getLayoutParams();
        linearLayoutParams.leftMargin = margin;
        linearLayoutParams.rightMargin = margin;
        videoView.setLayoutParams(linearLayoutParams);
    }


    public void setPlayIconInCenter() {
        videoView.setPlayIconInCenter();
    }

    /**
     * The second trigger for an expand that bottomViewClick deferred; without a pending flag it
     * does nothing.
     */
    public void onVideoLoad() {
        handleExpandDetailFragment(null);
    }

    public void onPlayStart() {
        videoView.onPlayStart();
    }

    public void setPosterRoundRadius(int radiusDp) {
        videoView.setPosterRoundRadius(radiusDp, false);
    }

    public void setPlayerVideoRound() {
        if (videoView != null) {
            videoView.setPlayerVideoRound();
        }
    }

    /**
     * Hides first so a reused view never keeps the previous item's strip; the strip is shown only
     * when the live title text is non-empty.
     */
    private void setBigVideoLiveData() {
        hideBigVideoLiveView();
        if (onaTVBigVideoItem == null || onaTVBigVideoItem.liveItem == null || onaTVBigVideoItem.liveItem.title == null
                || TextUtils.isEmpty(onaTVBigVideoItem.liveItem.title.text)) {
            return;
        }
        if (bigVideoLiveView == null) {
            bigVideoLiveView = (BigVideoLiveView) bigVideoLiveViewStub.inflate();
        }
        if (mPlayableItem instanceof SimpleItem) {
            bigVideoLiveView.setThemeAndBg(((SimpleItem) mPlayableItem).getBgImage(), ((SimpleItem) mPlayableItem).getBgColor());
        }
        bigVideoLiveView.setData(onaTVBigVideoItem.liveItem);
        bigVideoLiveView.setContainerPadding(!TextUtils.isEmpty(shapeType) && shapeType.equals("1"));
        UIHelper.setViewVisibility(bigVideoLiveView, View.VISIBLE);
        // The live strip reports under the item's own impression, not mImpression.
        ImpressionHelper.bindImpressionToView(bigVideoLiveView, onaTVBigVideoItem.impression);
    }

    private void hideBigVideoLiveView() {
        if (bigVideoLiveView != null) {
            bigVideoLiveView.setVisibility(GONE);
        }
    }

    /**
     * Hides the guide view and the bar's guide parts first, then returns if the live strip is
     * visible. This method never makes the guide view visible itself; setFullVersionData later
     * checks whatever visibility the guide view's setData left.
     */
    private void setBigVideoTvGuideData() {
        UIHelper.setViewVisibility(bigVideoTvGuideView, GONE);
        if (bottomOperationsView != null) {
            bottomOperationsView.setBigListVideoTvGuideViewGone();
            bottomOperationsView.setTvGuideSmallIconGone();
        }
        if (bigVideoLiveView != null && bigVideoLiveView.getVisibility() == VISIBLE) {
            return;
        }
        if (mTvBigVideoViewType == 0) {
            if (bigVideoTvGuideView == null) {
                bigVideoTvGuideView = (BigVideoTvGuideView) bigVideoTvGuideStub.inflate();
            }
            if (mPlayableItem instanceof SimpleItem) {
                bigVideoTvGuideView.setThemeAndBg(((SimpleItem) mPlayableItem).getBgImage(), ((SimpleItem) mPlayableItem).getBgColor());
            }
            // The item's tvGuideItem is passed as it is, null included, together with an empty
            // first argument and 1.
            bigVideoTvGuideView.setData("", onaTVBigVideoItem.tvGuideItem, 1);
            bigVideoTvGuideView.setContainerPadding(!TextUtils.isEmpty(shapeType) && shapeType.equals("1"));
            ImpressionHelper.bindImpressionToView(bigVideoTvGuideView, onaTVBigVideoItem.impression);
        } else if (mTvBigVideoViewType == 1) {
            // In list mode the guide goes into the bottom bar together with the player data key,
            // the instance flag and big mode.
            bottomOperationsView.setPlayerDataKey(onaTVBigVideoItem.playInsertDataKey);
            bottomOperationsView.setInstanceFlag(instanceFlag);
            bottomOperationsView.setTvGuideItem(onaTVBigVideoItem.tvGuideItem, isBigMode);
        }
    }

    /**
     * Shows a full-version entry only when neither the live strip nor the guide view is visible.
     * Style 2 uses its own inflated view; other styles use the bottom bar's layout.
     */
    private void setFullVersionData() {
        hideFullVersionView();
        if (onaTVBigVideoItem == null || onaTVBigVideoItem.bigVideoItem == null) {
            return;
        }
        if (bigVideoLiveView != null && bigVideoLiveView.getVisibility() == VISIBLE) {
            return;
        }

        if (bigVideoTvGuideView != null && bigVideoTvGuideView.getVisibility() == VISIBLE) {
            return;
        }

        if (onaTVBigVideoItem.bigVideoItem.fullVersionStyle == 2) {
            if (fullVersionView == null) {
                fullVersionView = (FullVersionView) fullVersionViewStub.inflate();
            }
            if (mPlayableItem instanceof SimpleItem) {
                fullVersionView.setThemeAndBg(((SimpleItem) mPlayableItem).getTintColor(), ((SimpleItem) mPlayableItem).getBgImage(), ((SimpleItem) mPlayableItem).getBgColor());
            }
            fullVersionView.setData(onaTVBigVideoItem.bigVideoItem.fullVersionInfo, onaTVBigVideoItem.bigVideoItem.fullVersionFavoriteItem);
            fullVersionView.setContainerPadding(!TextUtils.isEmpty(shapeType) && shapeType.equals("1"));
        } else {
            // In list mode a guide with non-zero status, title text and image hides the bar's
            // full-version layout instead.
            if (onaTVBigVideoItem.tvGuideItem != null
                    && onaTVBigVideoItem.tvGuideItem.status != 0
                    && !TextUtils.isEmpty(onaTVBigVideoItem.tvGuideItem.title.text)
                    && !TextUtils.isEmpty(onaTVBigVideoItem.tvGuideItem.imgUrl)
                    && mTvBigVideoViewType == 1) {
                // 列表模式下展示tv预告时，隐藏全集入口
                bottomOperationsView.hideFullVersionLayout();
                return;
            }
            bottomOperationsView.setFullVersionData(onaTVBigVideoItem.bigVideoItem.fullVersionInfo,
                    onaTVBigVideoItem.bigVideoItem.fullVersionStyle);
        }
    }

    public void hideFullVersionView() {
        if (fullVersionView != null) {
            fullVersionView.setVisibility(GONE);
        }
    }

    public void setIsBigMode(boolean isBigMode) {
        this.isBigMode = isBigMode;
    }

    public void setOnPlayClickListener(BigVideoView.OnPlayClickListener onPlayClickListener) {
        videoView.setOnPlayClickListener(onPlayClickListener);
    }

    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        mPlayableItem = playableItem;
        videoView.setPlayableItem(playableItem);
    }

    /**
     * videoView always gets the newest API, while this view keeps the first non-null one it was
     * given.
     */
    @Override
    public void setPlayerApi(ZalreZoApi zalreZoApi) {
        videoView.setPlayerApi(zalreZoApi);
        if (mZalreZoApi == null) {
            mZalreZoApi = zalreZoApi;
        }
    }

    public void showFollowActor() {
        if (mZalreZoApi != null && mFollowActorItem != null) {
            // Sends command 8 carrying the follow actor item through the API's feed callback;
            // nothing happens if either is missing.
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(8, mFollowActorItem));
        }
    }

    public boolean launchPlay(int position, boolean needRestartPlay) {
        return videoView.launchPlay(position, needRestartPlay);
    }

    public void launchPlayOnBottomViewClick(int position, boolean needRestartPlay) {
        videoView.launchPlayOnBottomViewClick(position, needRestartPlay);
    }

    public void setNoTitleInPlayPortrait(boolean remove) {
        videoView.setNoTitleInPlayPortrait(remove);
    }

    public void handlePlayEvent(PlayerEvent event) {
        // Type 113 opens the detail action in the bottom bar; all other event types go to the
        // video view.
        if (event.getType() == 113) {
            bottomOperationsView.openDetailAction();
        } else {
            videoView.handlePlayEvent(event);
        }
    }

    public void showPlayFinishView() {
        // The item can suppress the completion panel.
        if (onaTVBigVideoItem.notShowCompletePanel) {
            return;
        }
        videoView.showPlayFinishView();
    }

    public void showTitle(boolean isFloatView) {
        videoView.showTitle(isFloatView);
    }

    @Override
    public View getPlayFollowView() {
        return videoView.getPlayFollowView();
    }

    public void setImpression(Impression impression) {
        this.mImpression = impression;
    }

    /**
     * Returns "" when the item, video item or stream info is missing, otherwise info.vid as it is.
     */
    private String getVid() {
        VideoStreamInfo info;
        if (onaTVBigVideoItem != null
                && onaTVBigVideoItem.bigVideoItem != null
                && onaTVBigVideoItem.bigVideoItem.info != null) {
            info = onaTVBigVideoItem.bigVideoItem.info;
        } else {
            return "";
        }
        return info.vid;
    }

    public void setInstanceFlag(String instanceFlag) {
        this.instanceFlag = instanceFlag;
    }

    /**
     * Collects the favourite, share, report and forward data into a MoreItemBean and opens the
     * more dialog. The share item is tagged with scene "1", item_type "1" and item_id set to the
     * vid, and a present uninterested item reports an "imp" impression first. The dialog opens
     * only when bottomOperationsView exists.
     */
    private void dealMoreClick() {
        FavoriteItem favoriteItem = onaTVBigVideoItem.favoriteItem;
        ShareItem shareItem = onaTVBigVideoItem.shareItem;
        String vid = getVid();
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("scene", "1");
        extraInfo.put("item_type", "1");
        extraInfo.put("item_id", vid);
        if (shareItem != null) {
            shareItem.setTag(extraInfo);
        }
        ReportItem reportItem = onaTVBigVideoItem.reportItem;
        UnInterestedItem unInterestedItem = onaTVBigVideoItem.uninterestedItem;
        if (unInterestedItem != null) {
            MoreUtils.reportImpression(unInterestedItem.impression, "imp"); // 上报展示
        }
        MoreItemBean moreItemBean = new MoreItemBean();
        moreItemBean.setFavoriteItem(favoriteItem);
        moreItemBean.setReportItem(reportItem);
        moreItemBean.setShareItem(shareItem);
        moreItemBean.setForwardBean(ForwardBeanFactory.buildForwardBean(onaTVBigVideoItem.bigVideoItem, onaTVBigVideoItem.forwardItem, onaTVBigVideoItem.followItem));
        if (bottomOperationsView != null) {
            // 设置不喜欢 字段
            if (unInterestedItem != null
                    && unInterestedItem.showPanel
                    && !TextUtils.isEmpty(KvConfig.dislikeReasonConfig.getValue())) {
                String currentVid = "";
                boolean needStop = false;
                if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null) {
                    PlayerInfoBean playerInfo = mZalreZoApi.getPlaySession().getPlayerInfo();
                    if (playerInfo != null && !TextUtils.isEmpty(playerInfo.vid)) {
                        String playingVid = playerInfo.vid;
                        if (onaTVBigVideoItem != null && onaTVBigVideoItem.bigVideoItem != null && onaTVBigVideoItem.bigVideoItem.info != null) {
                            currentVid = onaTVBigVideoItem.bigVideoItem.info.vid;
                        }
                        if (currentVid.equals(playingVid)) {
                            needStop = true;
                        }
                    }
                    // Here the vid comes from the stream info, and stays "" when the player info
                    // has no vid.
                    moreItemBean.setVid(currentVid);
                    moreItemBean.setUnInterestedBean(new UnInterestedBean(unInterestedItem, mCurrentPosition, needStop));
                    MoreUtils.showShareDialog(getContext(), moreItemBean);
                } else {
                    moreItemBean.setVid(vid);
                    MoreUtils.showShareDialog(getContext(), moreItemBean);
                }
            } else {
                moreItemBean.setVid(vid);
                MoreUtils.showShareDialog(getContext(), moreItemBean);
            }
        }
    }

    public void stopPlay() {
        if (mZalreZoApi != null) {
            mZalreZoApi.stopPlay();
        }
    }

    /**
     * updateViewStyle reads the bound item, so calling this before setData styles the card against
     * the previous item or a null one.
     */
    public void setShapeType(String shapeType, boolean isBottomAndSpace) {
        this.shapeType = shapeType;
        this.isBottomAndSpace = isBottomAndSpace;
        if (videoView != null) {
            videoView.setShapeType(shapeType);
        }
        updateViewStyle();
    }

    public String getPlayerDataKey() {
        return onaTVBigVideoItem.playInsertDataKey;
    }

    /**
     * The rounded style ("1") gives subContainer a 6dp outline and sets the poster radius to 6dp.
     * The flat style removes both and gives the bar 16dp side padding.
     */
    private void updateViewStyle() {
        if (!TextUtils.isEmpty(shapeType) && "1".equals(shapeType)) {
            // 圆角6dp
            UIHelper.setRoundRectOutline(subContainer, AppUtils.dip2px(6));
            boolean needRound = false;
            if (onaTVBigVideoItem == null) {
            } else if (onaTVBigVideoItem.bigVideoItem != null
                    && onaTVBigVideoItem.liveItem != null
                    && onaTVBigVideoItem.liveItem.title != null
                    && onaTVBigVideoItem.tvGuideItem != null
                    && onaTVBigVideoItem.tvGuideItem.title != null) {
                // The second argument is true when full-version style is 2, the live title has
                // text, or the guide title has text outside list mode. For example, style 2 alone
                // gives true.
                videoView.setPosterRoundRadius(AppUIUtils.dip2px(6), onaTVBigVideoItem.bigVideoItem.fullVersionStyle == 2
                        || !TextUtils.isEmpty(onaTVBigVideoItem.liveItem.title.text)
                        || (!TextUtils.isEmpty(onaTVBigVideoItem.tvGuideItem.title.text) && mTvBigVideoViewType != 1));
            } else if (onaTVBigVideoItem.bigVideoItem != null) {
                // 只用更新大卡的底
                videoView.setPosterRoundRadius(AppUIUtils.dip2px(6), onaTVBigVideoItem.bigVideoItem.fullVersionStyle == 2);
            } else if (onaTVBigVideoItem.liveItem != null && onaTVBigVideoItem.liveItem.title != null) {
                videoView.setPosterRoundRadius(AppUIUtils.dip2px(6), !TextUtils.isEmpty(onaTVBigVideoItem.liveItem.title.text));
            } else if (onaTVBigVideoItem.tvGuideItem != null && onaTVBigVideoItem.tvGuideItem.title != null) {
                if (mTvBigVideoViewType == 1) {
                    videoView.setPosterRoundRadius(AppUIUtils.dip2px(6), false);
                } else {
                    videoView.setPosterRoundRadius(AppUIUtils.dip2px(6), !TextUtils.isEmpty(onaTVBigVideoItem.tvGuideItem.title.text));
                }
            } else {
                videoView.setPosterRoundRadius(AppUIUtils.dip2px(6), needRound);
            }

            // In the rounded style type 0 gets 16dp side margins and other types get none. In the
            // flat style only type 0 is reset to zero.
            if (mTvBigVideoViewType == 0) {
                UIHelper.setMargins(container, AppUtils.dip2px(16), 0, AppUtils.dip2px(16), 0);
            } else {
                UIHelper.setMargins(container, 0, 0, 0, 0);
            }
            bottomOperationsView.setPadding(0, 0, 0, 0);
            bottomOperationsView.setRoundedStyle();
            // A bottom spacer gives 8dp above and below the bar. Otherwise only a top margin is
            // set: 6dp when rounded and 8dp when flat.
            if (isBottomAndSpace) {
                UIHelper.setMargins(bottomOperationsView, 0, AppUtils.dip2px(8), 0, AppUtils.dip2px(8));
            } else {
                UIHelper.setMargins(bottomOperationsView, 0, AppUtils.dip2px(6), 0, 0);
            }
        } else {
            UIHelper.setRoundRectOutline(subContainer, 0);
            if (mTvBigVideoViewType == 0) {
                UIHelper.setMargins(container, 0, 0, 0, 0);
            }
            videoView.setPosterRoundRadius(0, false);
            bottomOperationsView.setPadding(AppUtils.dip2px(16), 0, AppUtils.dip2px(16), 0);
            bottomOperationsView.setUnRoundedStyle();
            if (isBottomAndSpace) {
                UIHelper.setMargins(bottomOperationsView, 0, AppUtils.dip2px(8), 0, AppUtils.dip2px(8));
            } else {
                UIHelper.setMargins(bottomOperationsView, 0, AppUtils.dip2px(8), 0, 0);
            }
        }
        // Blocks that are already inflated were padded for the old shape, so they are padded again
        // here.
        if (fullVersionView != null) {
            fullVersionView.setContainerPadding(!TextUtils.isEmpty(shapeType) && shapeType.equals("1"));
        }
        if (bigVideoLiveView != null) {
            bigVideoLiveView.setContainerPadding(!TextUtils.isEmpty(shapeType) && shapeType.equals("1"));
        }
        if (bigVideoTvGuideView != null) {
            bigVideoTvGuideView.setContainerPadding(!TextUtils.isEmpty(shapeType) && shapeType.equals("1"));
        }

    }

    /**
     * Computed only when the bar is shown and the guide status is non-zero; otherwise the result
     * is false. For example, a 1080x120 bar whose visible rect is 1080x60 gives false.
     */
    public boolean isViewFullyVisible() {
        boolean isViewFullyVisible = false;
        if (bottomOperationsView != null && bottomOperationsView.isShown()) {
            // 只在底部栏展示tv预告时计算
            if (onaTVBigVideoItem.tvGuideItem != null && onaTVBigVideoItem.tvGuideItem.status != 0) {
                Rect globalRect = new Rect();
                boolean globalVisible = bottomOperationsView.getGlobalVisibleRect(globalRect);
                int totalWidth = bottomOperationsView.getWidth();
                int totalHeight = bottomOperationsView.getHeight();
                isViewFullyVisible = globalVisible
                        && globalRect.width() == totalWidth
                        && globalRect.height() == totalHeight;
            }
        }
        return isViewFullyVisible;
    }

    public void hidePortraitDetailFragment() {
        // Hides the API's cover.
        mZalreZoApi.hideCover();
    }

    public void showPortraitDetailFragment() {
        // Clears the API's player view when an API is set.
        if (mZalreZoApi != null) {
            mZalreZoApi.clearPlayerView();
        }
    }

    public void showShareTips() {
        // A global counter is compared with the configured show count. An unparsable config gives
        // a limit of 0, so any counter of 0 or more stops the tips.
        if (isShowShareTips || PlayerFlags.displayMode >= NumberParser.parseIntOrZero(KvConfig.feedShowCnt.getValue())) {
            return;
        }
        // No tips in list mode while a guide with non-zero status is shown in the bar.
        if (mTvBigVideoViewType == 1 && onaTVBigVideoItem.tvGuideItem != null
                && onaTVBigVideoItem.tvGuideItem.status != 0) {
            return;
        }
        boolean showedShareTips = false;
        boolean showedFavoriteTips = false;
        if (ShareManager.getShareApi().isShareEnabled()
                && onaTVBigVideoItem != null
                && ShareUtils.canShareItem(onaTVBigVideoItem.shareItem)) {
            bottomOperationsView.animateMoreIcon();
            showedShareTips = true;
        }
        // The follow hint animates when the item has a favourite, a follow data key, and a cached
        // follow state other than 1.
        if (onaTVBigVideoItem.favoriteItem != null
                && onaTVBigVideoItem.followItem != null
                && onaTVBigVideoItem.followItem.followInfo != null
                && !TextUtils.isEmpty(onaTVBigVideoItem.followItem.followInfo.dataKey)
                && CacheHolder.getCache().getFollowState(onaTVBigVideoItem.followItem.followInfo.dataKey) != 1) {
            bottomOperationsView.animateFollowMiss(false);
            showedFavoriteTips = true;
        }
        // The global counter goes up once per view that animated anything, so the configured count
        // limits views, not animations.
        if (showedShareTips || showedFavoriteTips) {
            isShowShareTips = true;
            PlayerFlags.displayMode++;
        }
    }

    /**
     * 设置当前位置，用于更多弹窗的不感兴趣数据
     */
    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
    }

    public void setTVBigVideoViewType(@BigVideoView.BigVideoViewType int type) {
        mTvBigVideoViewType = type;
    }

    /**
     * Applies only to a live item with status 2; a null status is shown as 1.
     */
    public void updateLiveCardBookStatus(Integer status, boolean needAnim) {
        if (bigVideoLiveView != null && onaTVBigVideoItem != null && onaTVBigVideoItem.liveItem != null) {
            if (onaTVBigVideoItem.liveItem.status == 2) {
                if (status != null) {
                    bigVideoLiveView.setBookStatus(status, needAnim);
                } else {
                    bigVideoLiveView.setBookStatus(1, needAnim);
                }
            }
        }
    }

    /**
     * Same rule as the live card: guide status must be 2, and a null status becomes 1.
     */
    public void updateTvGuideViewBookStatus(Integer status, boolean needAnim) {
        if (bigVideoTvGuideView != null && onaTVBigVideoItem != null && onaTVBigVideoItem.tvGuideItem != null) {
            if (onaTVBigVideoItem.tvGuideItem.status == 2) {
                if (status != null) {
                    bigVideoTvGuideView.setBookStatus(status, needAnim);
                } else {
                    bigVideoTvGuideView.setBookStatus(1, needAnim);
                }
            }
        }
    }

    /**
     * Returns 0 when the API, player context or video info is missing.
     */
    public long getCurPosition() {
        if (mZalreZoApi != null
                && mZalreZoApi.getPlayerContext() != null
                && mZalreZoApi.getPlayerContext().getVideoInfo() != null) {
            return mZalreZoApi.getPlayerContext().getVideoInfo().getCurrentPosition();
        }
        return 0;
    }

    /**
     * Uses the same check as the portrait-detail click: sync if this card's content is pausing or
     * playing, else start from 0 without restart.
     */
    public void verticalClick() {
        if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null && mZalreZoApi.isSameSource(mPlayableItem)
                && (mZalreZoApi.getPlaySession().isPausing() || mZalreZoApi.getPlaySession().isPlaying())) {
            mZalreZoApi.getPlaySession().syncPlayerState();
        } else {
            launchPlay(0, false);
        }
    }
}
