/*
 * Renders a feed card for a TV live item and runs its inline playback. setData binds an
 * ONATVBigLiveItem to the poster, title, corner labels and bottom operations bar, and to two views
 * inflated lazily from stubs: a reservation card and a carry live view. onMeasure and setShapeType
 * both feed updateViewStyle, which sizes the poster at a 375:211 ratio from the last measured
 * width. The player arrives through setPlayerApi and setPlayableItem, and handlePlayEvent routes
 * player events to launchPlay, which starts play through ZalreZoApi and, for score matches, starts
 * polling game details. The poll reschedules pollRunnable after each successful response while
 * playingStatus is "1", and stopRequest, launchPlay and onDetachedFromWindow cancel it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.model.view.BaseHomeLiveCardBookView;
import com.tencent.videolite.android.business.framework.model.view.HomeLiveCardBookBigView;
import com.tencent.videolite.android.business.framework.ui.BigVideoLiveView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.title.TitleMaskView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BottomOperationsView;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdateLiveDetailScoreInfoEvent;
import com.tencent.videolite.android.datamodel.cctvjce.APPGameDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.APPGameDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.LiveReservationInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigLiveItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfoWithPanel;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerRoundInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.config.flags.PostConfigDefaults;
import app.config.flags.RemoteConfig;
import app.player.callback.DataReceiver;
import app.player.callback.PlayFollowable;
import app.ai.digest.markdown.LiveStreamHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.ai.digest.markdown.ScreenSizeUtil;
import app.route2.ActionUtils;
import app.activity.util.ActivityMonitor;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.ClickThrottle;
import model.Fader;

/**
 * Feed card for a TV big live item: a poster with title and corner labels, a bottom operations
 * bar, and two optional parts inflated from stubs (a reservation card and a carry live view). It
 * drives inline play through ZalreZoApi and, for score matches, polls game details while
 * playing.
 */
public class TVBigLiveView extends LinearLayout implements DataReceiver, PlayFollowable {
    public static final String TAG = "TVBigLiveView";
    public CommentBgView containerBg;
    public FrameLayout poster_container;
    public LiteImageView poster_view;
    public MarkLabelView poster_marklabel;
    public TitleMaskView live_big_item_content;
    public BottomOperationsView bottomOperationsView;
    /**
     * Holds a BigVideoViewType value. With DEFAULT, updateViewStyle sizes and margins the
     * container itself. With the list type, the container is left alone and the poster takes
     * lastWidth.
     */
    public int mBigVideoViewType;
    public ViewGroup container;
    public ONATVBigLiveItem onatvBigLiveItem;
    public OnPlayClickListener mOnPlayClickListener;
    /**
     * Poster corner radius in pixels. It is overwritten with 6dp whenever updateViewStyle runs
     * with shapeType "1". It is also passed to the player in PlayerRoundInfo by launchPlay.
     */
    public float mPosterRoundRadius = 0;
    /**
     * When true, only the poster's top corners are rounded (the outline is extended past the
     * bottom edge). updateCarryLiveView sets it once the carry view is shown under the poster.
     */
    public boolean isOnlyTopRound = false;
    /**
     * Last width seen in onMeasure after clamping. It stays 0 until a measure pass with an AT_MOST
     * or EXACTLY spec, and updateViewStyle does nothing while it is 0.
     */
    public int lastWidth;
    public ZalreZoApi mZalreZoApi;
    public HomeLiveCardBookBigView liveCardBookView;
    public BigVideoLiveView carryLiveView;
    public ViewStub liveBookContainerStub;
    public ViewStub carryLiveViewStub;
    /**
     * Only the value "1" selects the rounded, inset card style in updateViewStyle and
     * updateCarryLiveViewStyle. Null or any other value gives the flat, full-width style.
     */
    public String shapeType;
    public TextView title_up;
    public View live_big_item_content_fray;
    /**
     * Read lazily by the reservation card's ImpressionCb, so a later setImpression is still seen
     * by an already inflated card.
     */
    public Impression impression;
    /**
     * Used in setData and updateCarryLiveView only for theme colours and background, when it is a
     * SimpleViewItem or SimpleItem. launchPlay passes it to ZalreZoApi as the item to play.
     */
    public PlayableCard mPlayableItem;

    public TVBigLiveView(Context context) {
        super(context);
        // Every constructor routes through init so the child layout and view references exist
        // before any setter runs.
        init(context);
    }

    public TVBigLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TVBigLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout with this view as root and caches child references. The two ViewStubs
     * are only looked up here. They are inflated on first need in setData and updateCarryLiveView.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_live_list_detail, this, true);
        containerBg = findViewById(R.id.container_bg);
        poster_container = findViewById(R.id.poster_container);
        poster_view = findViewById(R.id.poster_view);
        poster_marklabel = findViewById(R.id.poster_marklabel);
        live_big_item_content = findViewById(R.id.live_big_item_content);
        bottomOperationsView = findViewById(R.id.bottom_operation);
        container = findViewById(R.id.container);
        title_up = findViewById(R.id.title_up);
        live_big_item_content_fray = findViewById(R.id.live_big_item_content_fray);
        liveBookContainerStub = findViewById(R.id.live_book_container);
        carryLiveViewStub = findViewById(R.id.big_video_live_view);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured width is capped by ScreenSizeUtil.getUsableHeight. Styling is redone only
        // when the capped value changes, so repeated measure passes at the same width cost
        // nothing.
        int width = Math.min(measureWidth(widthMeasureSpec), ScreenSizeUtil.getUsableHeight(getContext()));
        if (lastWidth != width) {
            LogTools.logInfo2(TAG, "onMeasure width = " + width);
            lastWidth = width;
            // Runs before super.onMeasure so that the layout params set by updateViewStyle apply
            // within this same measure pass.
            updateViewStyle();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (specMode) {
            // Returning 0 here leaves lastWidth at 0, so updateViewStyle returns early until a
            // bounded spec arrives.
            case MeasureSpec.UNSPECIFIED: {
                return 0;
            }
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY: {
                return specSize;
            }
        }

        return 0;
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        mOnPlayClickListener = listener;
    }

    public void setBigVideoViewType(@BigVideoViewType int viewType) {
        mBigVideoViewType = viewType;
    }

    public void setImpression(Impression impression) {
        this.impression = impression;
    }

    /**
     * Returns true only when the share id, favourite record id and follow data key are all empty.
     * If any object along those chains is null, the NullPointerException is caught and false is
     * returned, so the bottom view stays visible.
     */
    private boolean needHideBottomView() {
        try {
            boolean shareIdEmpty = TextUtils.isEmpty(onatvBigLiveItem.liveStreamInfo.liveStreamInfo.shareItem.shareId);
            boolean dataKeyEmpty = TextUtils.isEmpty(onatvBigLiveItem.liveStreamInfo.liveStreamInfo.favoriteItem.recordId);
            boolean recordIdEmpty = TextUtils.isEmpty(onatvBigLiveItem.liveStreamInfo.liveStreamInfo.followActorItem.followInfo.dataKey);
            return shareIdEmpty && dataKeyEmpty && recordIdEmpty;
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the usable height of the view's context, which callers use as the full poster width.
     */
    public static int getWidth(Context activityContext, Context viewContext) {
        return ScreenSizeUtil.getUsableHeight(viewContext);
    }

    /**
     * Rebuilds margins, text size, outlines and sizes from shapeType, mBigVideoViewType and
     * lastWidth. It runs from onMeasure on a width change and from setShapeType.
     */
    private void updateViewStyle() {
        if (lastWidth == 0) {
            return;
        }
        // shapeType "1" gives 8dp side margins and 16sp title text. Any other value gives 16dp
        // margins and 18sp text.
        if (!TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {
            UIHelper.setMargins(live_big_item_content.getTitleView(), AppUtils.dip2px(8), AppUtils.dip2px(8), AppUtils.dip2px(8), 0);
            live_big_item_content.getTitleView().setTextSize(16);
        } else {
            UIHelper.setMargins(live_big_item_content.getTitleView(), AppUtils.dip2px(16), AppUtils.dip2px(8), AppUtils.dip2px(16), 0);
            live_big_item_content.getTitleView().setTextSize(18);
        }
        if (liveCardBookView != null) {
            liveCardBookView.setLayoutPadding(shapeType);
        }
        // Prefers the last activity as the context, falling back to the view's own context, before
        // computing the usable width.
        Context context = ActivityMonitor.getLastActivity();
        if (context == null) {
            context = this.getContext();
        }
        int width = getWidth(context, this.getContext());

        int containerWidth = lastWidth;
        if (!TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {
            mPosterRoundRadius = AppUtils.dip2px(6);
            // 通过Outline剪裁圆角
            if (isOnlyTopRound) {
                UIHelper.setRoundRectOutlineExtendBottom(poster_container, mPosterRoundRadius);
            } else {
                UIHelper.setRoundRectOutline(poster_container, mPosterRoundRadius);
            }
            if (mBigVideoViewType == BigVideoViewType.DEFAULT) {
                // For DEFAULT in the rounded style, the container is inset by the d32 dimension
                // and gets 16dp side margins. For example, a width of 1080 minus a d32 of 96 gives
                // a 984px container and poster.
                containerWidth = width - UIHelper.getDimensionPixelSizeById(R.dimen.d32);
                UIHelper.setLayoutSize(container, containerWidth, -100);
                UIHelper.setMargins(container, AppUtils.dip2px(16), 0, AppUtils.dip2px(16), 0);
            }
            bottomOperationsView.setPadding(0, 0, 0, 0);
            bottomOperationsView.setRoundedStyle();
            UIHelper.setMargins(bottomOperationsView, 0, AppUtils.dip2px(6), 0, 0);
            updateCarryLiveViewStyle(true);
        } else {
            UIHelper.setRoundRectOutline(poster_container, 0);
            if (mBigVideoViewType == BigVideoViewType.DEFAULT) {
                UIHelper.setLayoutSize(container, containerWidth, -100);
                UIHelper.setMargins(container, 0, 0, 0, 0);
            } else {
                // In the flat style with the list view type, the poster uses the measured
                // lastWidth instead of the screen-derived width. For DEFAULT, it keeps the
                // screen-derived width.
                width = containerWidth;
            }
            bottomOperationsView.setPadding(AppUtils.dip2px(16), 0, AppUtils.dip2px(16), 0);
            bottomOperationsView.setUnRoundedStyle();
            UIHelper.setMargins(bottomOperationsView, 0, AppUtils.dip2px(8), 0, 0);
            updateCarryLiveViewStyle(false);
            containerWidth = width;
        }
        // The poster keeps a 375:211 aspect ratio. For example, a 750px containerWidth gives 750 /
        // 375 × 211 = 422px of height.
        float height = containerWidth / 375f * 211f;
        UIHelper.setLayoutSize(poster_container, containerWidth, (int) height);
    }

    public View getBigVideoViewCover() {
        return poster_view;
    }

    public BottomOperationsView getBottomOperationsView() {
        return bottomOperationsView;
    }

    public CommentBgView getContainerBg() {
        return containerBg;
    }

    @Override
    public void setData(Object data) {
        // The cast throws ClassCastException for anything other than an ONATVBigLiveItem. Without
        // nested stream info, the method returns before the click listener and report ids are set.
        onatvBigLiveItem = (ONATVBigLiveItem) data;
        if (onatvBigLiveItem.liveStreamInfo == null
                || onatvBigLiveItem.liveStreamInfo.liveStreamInfo == null) {
            return;
        }
        // Poster-dependent binding runs only when the poster is present. The click listener,
        // report ids and carry view below are still set up without one.
        if (onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster != null
                && onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.poster != null) {
            setBigVideoViewType(mBigVideoViewType);
            if (onatvBigLiveItem.liveStreamInfo.titleIsUp) {
                live_big_item_content.setVisibility(View.GONE);
                title_up.setVisibility(VISIBLE);
                live_big_item_content_fray.setVisibility(View.GONE);
                // With titleIsUp, the title is shown in title_up above the poster, and the overlay
                // title and its mask are hidden.
                ONAViewHelper.bindTextInfoWithColorRes(title_up, onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.poster.firstLine, R.color.c1);
            } else {
                live_big_item_content_fray.setVisibility(View.VISIBLE);
                live_big_item_content.setVisibility(View.VISIBLE);
                live_big_item_content.setTitleAndNormalColor(onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.poster.firstLine, R.color.white);
            }
            Context context = ActivityMonitor.getLastActivity();
            if (context == null) {
                context = this.getContext();
            }
            int width = getWidth(context, this.getContext());
            // Sets an initial poster size from the usable width alone. updateViewStyle replaces it
            // with the shape-specific size on its next run.
            UIHelper.setLayoutSize(poster_container, width, (int) (width / 375f * 211f));
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(poster_view, onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                    .execute();
            // 角标
            ArrayList<Decor> leftScopeDecor = onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.decorList;
            if (leftScopeDecor != null && leftScopeDecor.size() > 0) {
                poster_marklabel.setVisibility(VISIBLE);
                poster_marklabel.setLabelAttr(ONAViewHelper.buildDecorList(onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.decorList));
            } else {
                poster_marklabel.setVisibility(View.GONE);
            }
            // 底部标识位置
            if (mPlayableItem instanceof SimpleViewItem) {
                bottomOperationsView.setThemeAndBg(((SimpleViewItem) mPlayableItem).getTintColor(), ((SimpleViewItem) mPlayableItem).getBgImage(), ((SimpleViewItem) mPlayableItem).getBgColor());
            }
            bottomOperationsView.setFollowActionData(onatvBigLiveItem.liveStreamInfo.liveStreamInfo.followActorItem);
            bottomOperationsView.hideCommentLayout();
            bottomOperationsView.setDetailAction(onatvBigLiveItem.liveStreamInfo.action);
            bottomOperationsView.setBottomOperationsViewListener(operationsClickListener);
            bottomOperationsView.setLikeActionData(onatvBigLiveItem.liveStreamInfo.likeItem);
            if (needHideBottomView()) { // 如果全没有，则连右下角按钮一起隐藏
                findViewById(R.id.bottom_view).setVisibility(GONE);
            }

            // 直播预约
            LiveReservationInfo info = onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.reservInfo;
            if (info != null) {
                if (TextUtils.isEmpty(info.pid)) {
                    // Fills the reservation info in place, taking pid from the stream info when
                    // the reservation has none. Status and dataKey always come from the item, so
                    // the card reflects the item's current state.
                    info.pid = onatvBigLiveItem.liveStreamInfo.liveStreamInfo.pid;
                }
                info.status = onatvBigLiveItem.liveStreamInfo.status;
                info.dataKey = onatvBigLiveItem.liveStreamInfo.dataKey;
                // A ViewStub can be inflated only once. The null check on liveCardBookView keeps
                // rebinding from inflating it again and reuses the card for later items.
                if (liveCardBookView == null && liveBookContainerStub != null) {
                    View view = liveBookContainerStub.inflate();
                    liveCardBookView = (HomeLiveCardBookBigView) view;
                    liveCardBookView.setImpressionCb(new BaseHomeLiveCardBookView.ImpressionCb() {
                        @Override
                        public Impression getImpression() {
                            return TVBigLiveView.this.impression;
                        }
                    });
                }
                if (liveCardBookView != null) {
                    liveCardBookView.setVisibility(VISIBLE);
                    liveCardBookView.setLiveReservationInfo(info, false);
                }
            } else {
                // Items without reservation info hide a card left over from an earlier binding
                // instead of leaving stale content.
                if (liveCardBookView != null) {
                    liveCardBookView.setVisibility(GONE);
                }
            }
        }

        poster_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, and only an action with a non-empty url is
                // dispatched. A Fader event is posted on the default EventBus first. The click is
                // reported to EventCollector even when throttled.
                if (!ClickThrottle.isRapidRepeat()) {
                    Action action = onatvBigLiveItem.liveStreamInfo.action;
                    if (action != null && !TextUtils.isEmpty(action.url)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Fader());
                        ActionUtils.dispatchAction(getContext(), onatvBigLiveItem.liveStreamInfo.action);
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        if (poster_view != null && mBigVideoViewType == BigVideoViewType.DEFAULT) {
            // Report element ids are attached only to views that exist in the inflated layout. The
            // cover id is set only for the DEFAULT view type.
            ReportCenter.getReportProvider().setElementId(poster_view, "cover_video");
        }
        View writerIcon = bottomOperationsView.findViewById(R.id.writer_icon);
        if (writerIcon != null) {
            ReportCenter.getReportProvider().setElementId(writerIcon, "account_bar");
        }
        View bottom_more_iv = bottomOperationsView.findViewById(R.id.bottom_more_iv);
        if (bottom_more_iv != null) {
            ReportCenter.getReportProvider().setElementId(bottom_more_iv, "more");
        }
        View actor_layout = bottomOperationsView.findViewById(R.id.actor_layout);
        if (actor_layout != null) {
            ReportCenter.getReportProvider().setElementId(actor_layout, "blank_bar");
        }
        View add_follow = bottomOperationsView.findViewById(R.id.add_follow);
        if (add_follow != null) {
            ReportCenter.getReportProvider().setElementId(add_follow, "follow");
            Map<String, String> params = new HashMap<>();
            // The follow state is reported as a string when follow info exists. Otherwise an empty
            // params map is still attached.
            if (onatvBigLiveItem.liveStreamInfo.liveStreamInfo.followActorItem != null &&
                    onatvBigLiveItem.liveStreamInfo.liveStreamInfo.followActorItem.followInfo != null) {
                params.put("follow", "" + onatvBigLiveItem.liveStreamInfo.liveStreamInfo.followActorItem.followInfo.state);
            }
            ReportCenter.getReportProvider().setElementParams(add_follow, params);
        }
        // Runs last, so isOnlyTopRound may turn true here. The poster outline changes to match
        // only when updateViewStyle or setPosterRoundRadius runs next.
        updateCarryLiveView();
    }

    /**
     * Handles bottom-bar callbacks. Only the more button does anything here: it opens the share
     * dialog.
     */
    public BottomOperationsView.BottomOperationsListener operationsClickListener = new BottomOperationsView.BottomOperationsListener() {
        @Override
        public boolean onWriterIconClick() {
            return false;
        }

        @Override
        public void onMoreClick() {
            // The favourite, report and share items come from the panel-level object. The vid
            // comes from the nested stream info's pid and stays null when that is missing.
            ONATVLiveStreamInfoWithPanel liveStreamInfoWithPanel = onatvBigLiveItem.liveStreamInfo;
            FavoriteItem item = liveStreamInfoWithPanel.favoriteItem;
            ReportItem reportItem = liveStreamInfoWithPanel.reportItem;
            ShareItem shareItem = liveStreamInfoWithPanel.shareItem;
            String vid = null;
            ONATVLiveStreamInfo info = liveStreamInfoWithPanel.liveStreamInfo;
            if (info != null) {
                vid = info.pid;
            }
            //分享打点id
            Map<String, Object> shareTagParams = new HashMap<>();
            // Share tracking params are attached as the share item's tag with scene "1", item_type
            // "2" and the vid as item_id. They are skipped when there is no share item.
            shareTagParams.put("scene", "1");
            shareTagParams.put("item_type", "2");
            shareTagParams.put("item_id", vid);
            if (shareItem != null) {
                shareItem.setTag(shareTagParams);
            }

            MoreItemBean bean = new MoreItemBean();
            bean.setFavoriteItem(item);
            bean.setReportItem(reportItem);
            bean.setVid(vid);
            bean.setShareItem(shareItem);
            MoreUtils.showShareDialog(TVBigLiveView.this.getContext(), bean);
        }

        @Override
        public void onLikeClick() {

        }

        @Override
        public void onCommentClick() {

        }

        @Override
        public void onFullVersionClick(String bridgeData) {

        }
    };

    /**
     * Fallback poll delay in seconds, used when the server returns a pollInterval of 0.
     */
    private static final int POLLING_DELAY_SECOND = 5;
    /**
     * Each run makes one game-detail request. A successful response with playingStatus "1" posts
     * this runnable again, which forms the poll loop.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            requestLiveGameScoreInfo();
        }
    };

    /**
     * Pid of the top stream, resolved by LiveStreamHelper. It is the key used to look up the top
     * reservation card's book status.
     */
    private String getTopPid() {
        if (onatvBigLiveItem != null && onatvBigLiveItem.liveStreamInfo != null) {
            return LiveStreamHelper.getPid(onatvBigLiveItem.liveStreamInfo);
        }
        return null;
    }

    /**
     * Pid of the carry live item's reservation, or null when any link in the chain is missing.
     */
    private String getBottomPid() {
        if (onatvBigLiveItem != null && onatvBigLiveItem.liveItem != null
                && onatvBigLiveItem.liveItem.reservationInfo != null && onatvBigLiveItem.liveItem.reservationInfo.liveReservationInfo != null) {
            return onatvBigLiveItem.liveItem.reservationInfo.liveReservationInfo.pid;
        }
        return null;
    }

    /**
     * The bottom carry view's book status is updated only when liveItem.status equals 2.
     */
    private boolean isCanBookBottom() {
        return onatvBigLiveItem != null && onatvBigLiveItem.liveItem != null && onatvBigLiveItem.liveItem.status == 2;
    }


    /**
     * Converts seconds to milliseconds for the handler. For example, a pollInterval of 10
     * schedules the next request in 10000 ms, and 0 gives 5000 ms.
     */
    final void postNextPollRunnable(long delaySeconds) {
        if (delaySeconds == 0) {
            delaySeconds = POLLING_DELAY_SECOND;
        }
        HandlerUtils.postDelayed(pollRunnable, 1000 * delaySeconds);
    }

    public void updateLiveCardBookStatus() {
        // Posts to the HandlerUtils handler, so statuses from HomeLiveCardBookStatusCenter are
        // applied on a later pass rather than inside the caller.
        HandlerUtils.post(() -> {
            updateTopLiveCardBookStatus(HomeLiveCardBookStatusCenter.getStatusById(getTopPid()));
            if (isCanBookBottom()) {
                updateBottomLiveCardBookStatus(HomeLiveCardBookStatusCenter.getStatusById(getBottomPid()), false);
            }
        });
    }

    public void stopRequest() {
        // Removes any pending poll run. A request already in flight can still post the next run
        // when its response arrives.
        HandlerUtils.removeCallbacks(pollRunnable);
    }

    private void requestLiveGameScoreInfo() {
        // 赛事
        if (onatvBigLiveItem != null && onatvBigLiveItem.liveStreamInfo != null
                && onatvBigLiveItem.liveStreamInfo.liveStreamInfo != null) {
            if (!TextUtils.isEmpty(onatvBigLiveItem.liveStreamInfo.liveStreamInfo.pid)) {
                // Skips the request entirely when the stream pid is empty, which also ends any
                // poll loop.
                APPGameDetailRequest request = new APPGameDetailRequest(onatvBigLiveItem.liveStreamInfo.liveStreamInfo.pid);
                HttpEngine.createRequest(JceHttpPostTask.class)
                        .setTag(request)
                        .setStatePending().setCallback(new BaseRequest.RequestCallback() {
                            @Override
                            public void onSuccess(int reqId, RequestData request, ResponseData response) {
                                // The response is handled on this view's message queue, so UI and
                                // player updates happen on the main thread.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only responses with request id 0 and errCode 0 are used.
                                        // Any other outcome returns without rescheduling, so
                                        // polling stops.
                                        if (reqId != 0) return;
                                        APPGameDetailResponse appGameDetailResponse = (APPGameDetailResponse) response.getResult();
                                        if (appGameDetailResponse == null) return;
                                        if (appGameDetailResponse.errCode != 0) return;
                                        if (mZalreZoApi != null && mZalreZoApi.getPlayerContext() != null && mZalreZoApi.getPlayerContext().getVideoInfo() != null) {
                                            // Stores the score list on the player's video info and
                                            // posts UpdateLiveDetailScoreInfoEvent so that player
                                            // views can refresh it.
                                            mZalreZoApi.getPlayerContext().getVideoInfo().setLiveGameDetailInfoItemList(appGameDetailResponse.liveGameDetailInfoItemList);
                                            mZalreZoApi.getPlayerContext().getGlobalEventBus().post(new UpdateLiveDetailScoreInfoEvent());

                                        }
                                        if ("1".equals(appGameDetailResponse.playingStatus)) {
                                            postNextPollRunnable(appGameDetailResponse.pollInterval);
                                        } else {
                                            stopRequest();
                                        }
                                    }
                                });


                            }

                            @Override
                            public void onFailure(int reqId, RequestData request, ResponseData response, Throwable e) {
                                // A failed request only prints the error and does not reschedule,
                                // so the loop ends.
                                e.printStackTrace();
                            }
                        })
                        .execute();
            }

        }
    }

    private void updateTopLiveCardBookStatus(Integer status) {
        if (liveCardBookView != null) {
            liveCardBookView.setBookStatus(status);
        }
    }

    /**
     * A null status is sent to the carry view as 1. The boolean is passed through unchanged: true
     * from updateCarryLiveView, false from updateLiveCardBookStatus.
     */
    private void updateBottomLiveCardBookStatus(Integer status, boolean from) {
        if (carryLiveView != null) {
            if (status != null) {
                carryLiveView.setBookStatus(status, from);
            } else {
                carryLiveView.setBookStatus(1, from);
            }
        }
    }

    private void updateCarryLiveView() {
        // The carry live view is shown only when liveItem has a non-empty title text. Otherwise a
        // previously inflated one is hidden.
        if (onatvBigLiveItem != null && onatvBigLiveItem.liveItem != null
                && onatvBigLiveItem.liveItem.title != null && !TextUtils.isEmpty(onatvBigLiveItem.liveItem.title.text)) {
            if (carryLiveView == null && carryLiveViewStub != null) {
                // The stub is inflated at most once, guarded by carryLiveView being null. The
                // BigVideoLiveView is then looked up by id inside the inflated layout.
                carryLiveView = carryLiveViewStub.inflate().findViewById(R.id.big_video_live_view);
            }
            if (carryLiveView != null) {
                carryLiveView.setVisibility(VISIBLE);
                if (mPlayableItem instanceof SimpleItem) {
                    carryLiveView.setThemeAndBg(((SimpleItem) mPlayableItem).getBgImage(), ((SimpleItem) mPlayableItem).getBgColor());
                }
                carryLiveView.setData(onatvBigLiveItem.liveItem);
                if (isCanBookBottom()) {
                    updateBottomLiveCardBookStatus(HomeLiveCardBookStatusCenter.getStatusById(getBottomPid()), true);
                }
                // The carry view sits directly under the poster, so from here on the poster rounds
                // only its top corners.
                isOnlyTopRound = true;
            }
        } else {
            if (carryLiveView != null && carryLiveView.getVisibility() != GONE) {
                carryLiveView.setVisibility(GONE);
            }
        }
    }

    private void updateCarryLiveViewStyle(boolean rounded) {
        // Applies only to a carry view that is inflated and visible. Its padding follows shapeType
        // "1", and its shifted-up outline radius is 6dp when rounded, else 0.
        if (carryLiveView != null && carryLiveView.getVisibility() == VISIBLE) {
            carryLiveView.setContainerPadding(!TextUtils.isEmpty(shapeType) && shapeType.equals("1"));
            if (rounded) {
                UIHelper.setRoundRectOutlineShiftUp(carryLiveView, AppUtils.dip2px(6));
            } else {
                UIHelper.setRoundRectOutlineShiftUp(carryLiveView, 0f);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels polling so that the handler does not keep requesting details for a card that has
        // left the window.
        stopRequest();
        super.onDetachedFromWindow();
    }

    @Override
    public void setPlayerApi(ZalreZoApi playerApi) {
        mZalreZoApi = playerApi;
    }

    @Override
    public View getPlayFollowView() {
        // Returns the poster container as the follow view for the player.
        return poster_container;
    }

    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        mPlayableItem = playableItem;
    }

    public void updateBottomView(int visibility) {
        if (bottomOperationsView != null) {
            bottomOperationsView.updateVisibility(visibility);
        }
    }

    public void updateLiveStartTime(long time) {
        if (liveCardBookView != null) {
            liveCardBookView.updateLiveStartTime(time, false);
        }
    }

    /**
     * 处理play事件
     *
     * @param event
     */
    public void handlePlayEvent(PlayerEvent event) {
        // Routes event types to actions. Type 4 shows the finish view; 8 calls launchPlay(2,
        // false); 106 calls launchPlay(1, false); 107 stops polling and playback; 5 stops polling
        // only; 113 dispatches the item's action. Other types are ignored.
        if (event.getType() == 4) {
            showPlayFinishView();
        } else if (event.getType() == 8) {
            launchPlay(2, false);
        } else if (event.getType() == 106) {
            launchPlay(1, false);
        } else if (event.getType() == 107) {
            stopRequest();
            if (mZalreZoApi != null) {
                mZalreZoApi.stopPlay();
            }
        } else if (event.getType() == 5) {
            stopRequest();
        } else if (event.getType() == 113) {
            if (onatvBigLiveItem == null
                    || onatvBigLiveItem.liveStreamInfo == null) {
                return;
            }
            ActionUtils.dispatchAction(getContext(), onatvBigLiveItem.liveStreamInfo.action);
        }
    }

    /**
     * Returns false when play is refused: either the stream info carries an empty streamId, or a
     * non-manual start is blocked. The player is stopped in both cases. Otherwise it returns true,
     * even when no ZalreZoApi has been set.
     */
    public boolean launchPlay(int playFrom, boolean isMobilePlay) {
        hidePlayFinishView();
        // Cancels any poll left from an earlier play, so that handlePlay can start a fresh one.
        stopRequest();
        // 兜底：视频没有streamId时无法播放
        if (onatvBigLiveItem != null && onatvBigLiveItem.liveStreamInfo != null && onatvBigLiveItem.liveStreamInfo.liveStreamInfo != null) {
            LiveStreamInfo liveStreamInfo = onatvBigLiveItem.liveStreamInfo.liveStreamInfo.streamInfo;
            if (liveStreamInfo != null && TextUtils.isEmpty(liveStreamInfo.streamId)) {
                if (mZalreZoApi != null) {
                    mZalreZoApi.stopPlay();
                }
                return false;
            }
        }
        // launchPlay播放带的一些参数
        HashMap<String, Object> params = new HashMap<>();
        // 是否是用户手动起播
        boolean isManualPlay = (playFrom == 0);
        // A playFrom of 0 is a manual start and always proceeds. For example, launchPlay(1, false)
        // from event 106 proceeds only when PlayerFlags.isPlaybackSuppressed() returns true.
        if (!isManualPlay && !PlayerFlags.isPlaybackSuppressed()) {
            // 不起播
            if (mZalreZoApi != null) {
                mZalreZoApi.stopPlay();
            }
            return false;
        }
        // 正常起播
        PlayerFlags.putPlaySource(params, playFrom, isMobilePlay);
        addFeedReportParams(params);
        if (mZalreZoApi != null) {
            // Visibility is set from isCompleted before playing. The play source and impression
            // params built above are handed to playWithParams together with mPlayableItem.
            mZalreZoApi.setVisible(mZalreZoApi.isCompleted());
            mZalreZoApi.playWithParams(mPlayableItem, params);
            handlePlay();
            // showCover and onPageUnselected run after the current message. Any exception they
            // throw is swallowed, so launchPlay still returns normally.
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mZalreZoApi != null) {
                            mZalreZoApi.showCover();
                            mZalreZoApi.onPageUnselected();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
        if (isManualPlay) {
            // A manual start turns off auto play through PlayerFlags.
            PlayerFlags.setAutoPlayEnabled(false);
        }
        PlayerRoundInfo roundInfo = new PlayerRoundInfo(mPosterRoundRadius, isOnlyTopRound);
        if (mZalreZoApi != null) {
            // Sends the poster radius and top-only flag to the player, so the player's corners
            // match the poster's outline.
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(16, roundInfo));
        }
        return true;
    }

    public void hidePlayFinishView() {
    }

    public void showPlayFinishView() {
    }

    /**
     * Expects setData to have run with a poster present, because onatvBigLiveItem and
     * poster.poster are read without null checks. It returns null unless the stream info has a
     * non-empty streamId.
     */
    public Object makeVideoInfo(HashMap<String, Object> params) {
        TopicPlayerItem topicPlayerItem = null;
        if (onatvBigLiveItem.liveStreamInfo != null && onatvBigLiveItem.liveStreamInfo.liveStreamInfo != null && onatvBigLiveItem.liveStreamInfo.liveStreamInfo.streamInfo != null && !TextUtils.isEmpty(onatvBigLiveItem.liveStreamInfo.liveStreamInfo.streamInfo.streamId)) {
            // 处理topic数据
            if (onatvBigLiveItem.liveStreamInfo.liveStreamInfo.topicEntryItemList != null && onatvBigLiveItem.liveStreamInfo.liveStreamInfo.topicEntryItemList.size() > 0) {
                if (onatvBigLiveItem.liveStreamInfo.liveStreamInfo.topicEntryItemList.get(0) != null) {
                    // Only the first topic entry is used, and only when it is non-null. Otherwise
                    // the wrapper gets a null topic item.
                    topicPlayerItem = onatvBigLiveItem.liveStreamInfo.liveStreamInfo.topicEntryItemList.get(0).topicPlayerItem;
                }
            }
            VideoInfoWrapper videoInfoWrapper = new VideoInfoWrapper(onatvBigLiveItem.liveStreamInfo.liveStreamInfo.pid, onatvBigLiveItem.liveStreamInfo.liveStreamInfo.streamInfo,
                    onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.poster,
                    true, onatvBigLiveItem.liveStreamInfo.liveStreamInfo.shareItem, onatvBigLiveItem.liveStreamInfo.liveStreamInfo.favoriteItem, onatvBigLiveItem.liveStreamInfo.liveStreamInfo.reportItem,
                    onatvBigLiveItem.liveStreamInfo.liveStreamInfo.followActorItem, null,
                    topicPlayerItem, onatvBigLiveItem.liveStreamInfo.liveStreamInfo.castItem, onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.decorList, onatvBigLiveItem.liveStreamInfo.action,
                    onatvBigLiveItem.liveStreamInfo.liveStreamInfo.liveStartTime, onatvBigLiveItem.liveStreamInfo.liveStreamInfo.liveEndTime, onatvBigLiveItem.liveStreamInfo.liveStreamInfo.vipPowerItem, "", onatvBigLiveItem.liveStreamInfo.matchScoreState);
            videoInfoWrapper.playableCardType = 2;
            videoInfoWrapper.audioPosterUrl = onatvBigLiveItem.liveStreamInfo.liveStreamInfo.audioPosterUrl;
            if (params != null) {
                // Writes back into the caller's params whether the stream type equals 2. A
                // play_act_source entry, if present, must be an Integer because it is cast
                // directly.
                params.put("is_tv_feed_live", onatvBigLiveItem.liveStreamInfo.liveStreamInfo.type == 2);
                Object source = params.get("play_act_source");

                if (source != null) {
                    videoInfoWrapper.playActSource = (Integer) source;
                }
            }
            return videoInfoWrapper;
        }
        return null;
    }

    private void handlePlay() {
        // 直播赛事相关
        if (onatvBigLiveItem != null && onatvBigLiveItem.liveStreamInfo != null
                && onatvBigLiveItem.liveStreamInfo.matchScoreState == 1
                && RemoteConfig.getInt("card_score_switch", "card_score_switch", PostConfigDefaults.ScoreConfig.SWITCH) == 1) {
            requestLiveGameScoreInfo();
        }

    }

    /**
     * Adds the poster impression's report params under PlayerInfoBean.IMPRESSION. Nothing is added
     * when any object up to the impression is null.
     */
    private void addFeedReportParams(HashMap<String, Object> params) {
        if (onatvBigLiveItem == null || onatvBigLiveItem.liveStreamInfo == null
                || onatvBigLiveItem.liveStreamInfo.liveStreamInfo == null || onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster == null
                || onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.poster == null) {
            return;
        }
        if (onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.poster.impression != null) {
            params.put(PlayerInfoBean.IMPRESSION, onatvBigLiveItem.liveStreamInfo.liveStreamInfo.poster.poster.impression.reportParams);
        }
    }


    /**
     * Applies the outline immediately. A later updateViewStyle with shapeType "1" replaces the
     * radius with 6dp, and the flat style sets the outline to 0 while keeping the stored radius.
     */
    public void setPosterRoundRadius(float radius, boolean onlyTop) {
        mPosterRoundRadius = radius;
        isOnlyTopRound = onlyTop;
        if (isOnlyTopRound) {
            UIHelper.setRoundRectOutlineExtendBottom(poster_container, mPosterRoundRadius);
        } else {
            UIHelper.setRoundRectOutline(poster_container, mPosterRoundRadius);
        }
    }

    /**
     * Restricts setBigVideoViewType to these two values at compile time through the lint check on
     * IntDef.
     */
    @IntDef({BigVideoViewType.DEFAULT, BigVideoViewType.TV_BIG_VIDEO_VIEW_LIST_VIEW})
    public @interface BigVideoViewType {
        int DEFAULT = 0;
        int TV_BIG_VIDEO_VIEW_LIST_VIEW = 1;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
        // Before the first bounded measure, lastWidth is 0 and this call changes nothing. The new
        // shape then takes effect when onMeasure sees a new width.
        updateViewStyle();
    }

    public interface OnPlayClickListener {
        public boolean canClick();

        public void onClick();
    }
}
