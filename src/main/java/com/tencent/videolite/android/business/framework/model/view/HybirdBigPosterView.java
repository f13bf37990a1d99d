/*
 * Renders a feed card with one large poster above an optional rich title and a horizontal row of
 * small posters, and drives inline playback on the large poster. setData binds the item through
 * setBigData, setRichTitleData and setLittleRecyclerView in that order; the list's top margin
 * depends on whether the title ended up visible. A player API and a playable card are injected
 * through setters, and handlePlayEvent maps player event types to starting, stopping or showing a
 * finish overlay. Starting playback of a qualifying live item can begin polling a game-detail
 * request, which reschedules itself on a shared handler until the response reports play has ended
 * or stopRequest removes the pending runnable.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.item.HybridLittlePosterModel;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videodetail.feed.view.ModelRichTitleView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdateLiveDetailScoreInfoEvent;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.APPGameDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.APPGameDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAHybirdBigPosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveVideoPlayInfoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.config.flags.PostConfigDefaults;
import app.config.flags.RemoteConfig;
import app.player.callback.DataReceiver;
import app.player.callback.PlayFollowable;
import app.vote.proxy.FollowEntry;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.ai.digest.markdown.ScreenSizeUtil;
import com.tencent.videolite.android.business.framework.utils.TextLineUtils;
import app.feed.model.SectionedItemList;
import app.image.request.ImageRequestBuilder2;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;

public class HybirdBigPosterView extends RelativeLayout implements DataReceiver, PlayFollowable {

    public static final String TAG = "HybirdBigPosterView";

    /**
     * View references looked up once in init from the inflated layout; every bind and play method
     * assumes they are non-null.
     */
    public CommentBgView containerBg;
    public LinearLayout subContainer;
    public View bigPosterContainer;
    public LiteImageView bigPosterImgView;
    public TextView bigPosterTitleView;
    public MarkLabelView bigPosterLabelView;
    public ModelRichTitleView littleListTitleView;
    public RecyclerView littleRecyclerView;
    public ViewStub playFinishViewStub;
    /**
     * Stays null until the first showPlayFinishView inflates the stub, so hidePlayFinishView does
     * nothing before that.
     */
    public PlayCompleteView playCompleteView;

    /**
     * Item from the latest setData call; the score-polling and finish-overlay code read its
     * playInfo and poster after binding.
     */
    public ONAHybirdBigPosterItem onaHybirdBigPosterItem;
    /**
     * Injected through setPlayerApi and null until then; every use is null-checked.
     */
    public ZalreZoApi zalreZoApi;
    /**
     * Injected through setPlayableItem; launchPlay refuses to start when it or its video info is
     * null.
     */
    public PlayableCard playableItem;

    public HybirdBigPosterView(@NonNull Context context) {
        this(context, null);
    }

    public HybirdBigPosterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, so the layout is inflated exactly once per instance.
     */
    public HybirdBigPosterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindView(ONAHybirdBigPosterItem hybirdBigPosterItem) {
        // A null item leaves all views showing whatever they held before.
        if (hybirdBigPosterItem == null) return;
        setBigData(hybirdBigPosterItem);
        setRichTitleData(hybirdBigPosterItem);
        setLittleRecyclerView(hybirdBigPosterItem);
    }

    /**
     * Sizes for the small posters are derived from ScreenSizeUtil.getUsableHeight even though they
     * are used as widths. Example, assuming 3 px per dp and a usable value of 1080: itemWidth =
     * (1080 - 96) / 3.5 = 281, itemImgHeight = 281 * 55 / 100 = 154; averageItemWidth = (1080 -
     * 48*2 - 24*2) / 3 = 312, averageItemImgHeight = 312 * 62 / 109 = 177.
     */
    private HybridLittlePosterModel.LayoutParams initLayoutParams(Context context) {
        int usableHeight = ScreenSizeUtil.getUsableHeight(context);
        HybridLittlePosterModel.LayoutParams layoutParams = new HybridLittlePosterModel.LayoutParams();

        layoutParams.listMargin = UIHelper.dpToPx(context, 16);
        layoutParams.itemMarginRight = UIHelper.dpToPx(context, 8);

        // 3.5 items per usable width, so a fourth poster is partly visible and hints that the row
        // scrolls.
        layoutParams.itemWidth = (int) ((usableHeight - UIHelper.dpToPx(context, 32)) / 3.5f);
        layoutParams.itemImgHeight = (int) (layoutParams.itemWidth * 55 / (float) 100);
        // Three equal columns after both outer list margins and two gaps between items.
        layoutParams.averageItemWidth = (int) ((usableHeight - layoutParams.listMargin * 2 - layoutParams.itemMarginRight * 2) / 3.0f);
        layoutParams.averageItemImgHeight = (int) (layoutParams.averageItemWidth * 62f / 109);
        return layoutParams;
    }

    /**
     * Returns an empty list for null or empty input. Null entries still produce a model, so the
     * adapter gets exactly one model per source element.
     */
    private List<HybridLittlePosterModel> convertHybridLittlePosterModel(List<DecorPoster> decorPosters) {
        List<HybridLittlePosterModel> datas = new ArrayList<>();
        if (decorPosters != null && decorPosters.size() > 0) {
            HybridLittlePosterModel.LayoutParams layoutParams = initLayoutParams(getContext());

            //-----------------------------------单行和双行自适应处理
            int itemCount = decorPosters.size();
            // More than three posters use the narrower scrolling width; three or fewer use the
            // wider equal-column width, so the line count is measured at the width the text will
            // actually have.
            int maxLine = itemCount > 3 ? getMaxLine(decorPosters, layoutParams.itemWidth)
                    : getMaxLine(decorPosters, layoutParams.averageItemWidth);
            //----------------------------------单行和双行自适应处理

            for (DecorPoster itemInfo : decorPosters) {
                if (itemInfo != null && itemInfo.poster != null && itemInfo.poster.firstLine != null) {
                    // Writes the default colour back into the shared source object, so the change
                    // persists on the bound item.
                    if (TextUtils.isEmpty(itemInfo.poster.firstLine.textColor)) {
                        itemInfo.poster.firstLine.textColor = "#1D1B28";
                    }
                }

                // Every model gets the same maxLine, keeping all titles in the row the same
                // height.
                datas.add(new HybridLittlePosterModel(itemInfo, maxLine, itemCount, layoutParams));
            }
        }
        return datas;
    }

    /**
     * 如果有其一文本行高大于等于2行返回2
     *
     * @param decorPosters poster list
     * @param itemWidth    poster firstLine Width
     * @return max line count
     */
    private int getMaxLine(List<DecorPoster> decorPosters, int itemWidth) {
        if (decorPosters != null && decorPosters.size() > 0) {
            for (DecorPoster decorPoster : decorPosters) {
                if (decorPoster != null && decorPoster.poster != null && decorPoster.poster.firstLine != null) {
                    if (TextLineUtils.getWrappedLineCount(decorPoster.poster.firstLine, itemWidth, 15, null) >= 2) {
                        return 2;
                    }
                }
            }
        }
        return 1;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the finish overlay so a reattached recycled view does not show a stale end screen.
        hidePlayFinishView();
    }

    private void hidePlayFinishView() {
        if (playCompleteView != null) {
            playCompleteView.setVisibility(GONE);
            // Restores the label that showPlayFinishView made invisible; setViewVisibility is used
            // because the label may not exist in every layout case.
            UIHelper.setViewVisibility(bigPosterLabelView, View.VISIBLE);
        }
    }

    /**
     * Sources passed here: 0 from the replay button, 1 and 2 from player events. For sources other
     * than 0, play is stopped and false returned unless PlayerFlags.isPlaybackSuppressed() is
     * true.
     */
    private boolean launchPlay(int playSource, boolean isUserAction) {
        hidePlayFinishView();
        boolean isReplay = playSource == 0;
        if (!isReplay && !PlayerFlags.isPlaybackSuppressed()) {
            if (zalreZoApi != null) {
                zalreZoApi.stopPlay();
            }
            return false;
        }

        HashMap<String, Object> params = new HashMap<>();
        // The source and the user-action flag travel to the player inside this parameter map.
        PlayerFlags.putPlaySource(params, playSource, isUserAction);

        if (zalreZoApi != null) {
            if (playableItem == null || playableItem.getVideoInfo(null) == null) {
                LogTools.logVerbose2(TAG, "launchPlay videoInfo = null");
                return false;
            }

            // Marks the player info status before starting; skipped silently when the player
            // context or info is absent.
            if (zalreZoApi.getPlayerContext() != null && zalreZoApi.getPlayerContext().getPlayerInfo() != null) {
                zalreZoApi.getPlayerContext().getPlayerInfo().setStatusIn(2);
            }
            // The player surface is shown right away only when the previous playback had
            // completed.
            zalreZoApi.setVisible(zalreZoApi.isCompleted());
            zalreZoApi.playWithParams(playableItem, params);

            // Must run after playWithParams so score polling starts alongside the new playback.
            handlePlay();

            // Deferred to the next main-thread pass so it runs after the play request; exceptions
            // are only logged so a failed cover update cannot crash the UI.
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (zalreZoApi != null) {
                            zalreZoApi.showCover();
                            zalreZoApi.onPageUnselected();
                        }
                    } catch (Exception e) {
                        LogTools.logVerbose2(TAG, e.getMessage());
                    }
                }
            });
        }

        // A replay turns auto-play off globally, so later cards do not start by themselves.
        if (isReplay) {
            PlayerFlags.setAutoPlayEnabled(false);
        }

        if (zalreZoApi != null) {
            // Sends a player command carrying 6 dp converted to pixels as a float.
            zalreZoApi.setFeedCallback(PlayerCommand.obtain(4, AppUtils.dip2px(6) * 1F));
        }
        // Also returns true when zalreZoApi is null, even though nothing was started.
        return true;
    }

    /**
     * Polling starts only for items with live stream info, matchScoreState 1 and the remote
     * card_score_switch equal to 1; the default comes from PostConfigDefaults when no remote value
     * exists.
     */
    private void handlePlay() {
        if (onaHybirdBigPosterItem != null) {
            ONATVLiveVideoPlayInfoItem playInfo = onaHybirdBigPosterItem.playInfo;
            if (playInfo != null && playInfo.liveStreamInfo != null) {
                if (playInfo.matchScoreState == 1
                        && RemoteConfig.getInt("card_score_switch", "card_score_switch",
                        PostConfigDefaults.Switches.CARD_SCORE.intValue()) == 1) {
                    requestLiveGameScoreInfo();
                }
            }
        }
    }


    /**
     * A single shared instance, so stopRequest can remove exactly the runnable that
     * postNextPollRunnable scheduled.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            requestLiveGameScoreInfo();
        }
    };

    private void requestLiveGameScoreInfo() {
        if (onaHybirdBigPosterItem != null && onaHybirdBigPosterItem.playInfo != null
                && onaHybirdBigPosterItem.playInfo.liveStreamInfo != null) {
            // The live pid is the request key; without one nothing is sent and no further poll is
            // scheduled.
            if (TextUtils.isEmpty(onaHybirdBigPosterItem.playInfo.liveStreamInfo.pid)) {
                return;
            }
            String liveCid = onaHybirdBigPosterItem.playInfo.liveStreamInfo.pid;
            APPGameDetailRequest request = new APPGameDetailRequest(liveCid);
            HttpEngine.createRequest(JceHttpPostTask.class)
                    .setTag(request)
                    .setStatePending()
                    .setCallback(new BaseRequest.RequestCallback() {
                        @Override
                        public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                            // The result is handled on the UI thread via View.post, because it
                            // touches the player context and posts to its event bus.
                            HybirdBigPosterView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Any non-zero status, missing result or error code ends the
                                    // cycle without rescheduling, which stops polling.
                                    if (statusCode != 0) return;
                                    APPGameDetailResponse result = (APPGameDetailResponse) responseData.getResult();
                                    if (result == null) return;
                                    if (result.errCode != 0) return;

                                    if (zalreZoApi != null && zalreZoApi.getPlayerContext() != null
                                            && zalreZoApi.getPlayerContext().getVideoInfo() != null) {
                                        // The new score list is put on the current video info
                                        // before the update event is posted, so listeners read
                                        // fresh data.
                                        zalreZoApi.getPlayerContext().getVideoInfo().setLiveGameDetailInfoItemList(result.liveGameDetailInfoItemList);
                                        zalreZoApi.getPlayerContext().getGlobalEventBus().post(new UpdateLiveDetailScoreInfoEvent());
                                    }

                                    // Only playingStatus "1" keeps polling; any other value,
                                    // including null, cancels the pending poll.
                                    if ("1".equals(result.playingStatus)) {
                                        postNextPollRunnable(result.pollInterval);
                                    } else {
                                        stopRequest();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable error) {
                            // Failures only print the stack trace and schedule no further poll, so
                            // one failed request ends polling.
                            error.printStackTrace();
                        }
                    })
                    .getRequestType();
        }
    }

    /**
     * The interval is in seconds; 0 falls back to 5, so pollInterval 0 posts after 5000 ms and
     * pollInterval 10 after 10000 ms.
     */
    final void postNextPollRunnable(long pollInterval) {
        long pollTime;
        if (pollInterval == 0) {
            pollTime = 5;
        } else {
            pollTime = pollInterval;
        }
        HandlerUtils.postDelayed(pollRunnable, pollTime * 1000);
    }

    public void stopRequest() {
        // Removes only a pending poll; a request already in flight can still call
        // postNextPollRunnable when it succeeds.
        HandlerUtils.removeCallbacks(pollRunnable);
    }

    private void init(Context context) {
        // Inflates with attachToRoot true, so the layout's root becomes a child of this view and
        // findViewById below searches it.
        LayoutInflater.from(context).inflate(R.layout.item_hybird_big_poster, HybirdBigPosterView.this, true);

        containerBg = findViewById(R.id.container_bg);
        subContainer = findViewById(R.id.sub_container);
        bigPosterContainer = findViewById(R.id.big_poster_container);
        bigPosterImgView = findViewById(R.id.big_poster_img_view);
        bigPosterTitleView = findViewById(R.id.big_item_title);
        bigPosterLabelView = findViewById(R.id.big_poster_label);
        littleListTitleView = findViewById(R.id.rich_title_view);
        littleRecyclerView = findViewById(R.id.scroll_recycler_view);
        playFinishViewStub = findViewById(R.id.play_finish_container);

        LinearLayoutManager layoutStm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        littleRecyclerView.setLayoutManager(layoutStm);
        // No item animator, so notifyDataSetChanged on rebind swaps the posters without animating.
        littleRecyclerView.setItemAnimator(null);
        // The adapter is created once with an empty list; setLittleRecyclerView later replaces its
        // contents through getDataBuilder.
        SimpleAdapter adapter = new SimpleAdapter(littleRecyclerView, new SectionedItemList());
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int row, int column) {
                // Each item view is expected to carry its HybridLittlePosterModel as tag; other
                // tags and posters without data are ignored.
                Object tag = holder.itemView.getTag();
                if (tag instanceof HybridLittlePosterModel) {
                    HybridLittlePosterModel model = (HybridLittlePosterModel) tag;
                    if (model.mOriginData != null && model.mOriginData.poster != null) {
                        ActionUtils.dispatchAction(getContext(), model.mOriginData.poster.action);
                    }
                }
            }
        });
        littleRecyclerView.setAdapter(adapter);
    }

    private void setLittleRecyclerView(@NonNull ONAHybirdBigPosterItem hybirdBigPosterItem) {
        ArrayList<DecorPoster> videoList = hybirdBigPosterItem.videoList;
        if (videoList != null && videoList.size() > 0) {
            littleRecyclerView.setVisibility(View.VISIBLE);
            // Three or fewer posters fill the width in equal columns and get a 16 dp side inset;
            // longer rows scroll edge to edge with no inset.
            int sideMargin = hybirdBigPosterItem.videoList.size() <= 3 ? UIHelper.dpToPx(littleRecyclerView.getContext(), 16) : 0;
            // Depends on setRichTitleData having run first: with no title the list gets an 8 dp
            // top margin, otherwise none.
            if (littleListTitleView.getVisibility() == View.GONE) {
                UIHelper.setMargins(littleRecyclerView, sideMargin, UIHelper.dpToPx(littleRecyclerView.getContext(), 8), sideMargin, -100);
            } else {
                UIHelper.setMargins(littleRecyclerView, sideMargin, UIHelper.dpToPx(littleRecyclerView.getContext(), 0), sideMargin, -100);
            }

            RecyclerView.Adapter adapter = littleRecyclerView.getAdapter();
            if (adapter instanceof SimpleAdapter) {
                SectionedItemList dataBuilder = ((SimpleAdapter) adapter).getDataBuilder();
                if (dataBuilder != null) {
                    // Clears and refills the shared data builder, then a full notify redraws every
                    // row.
                    dataBuilder.clearContent().appendContentModels(convertHybridLittlePosterModel(hybirdBigPosterItem.videoList));
                    adapter.notifyDataSetChanged();
                }
            }
            // Resets the scroll so a recycled view starts at the first poster.
            littleRecyclerView.scrollToPosition(0);
        } else {
            littleRecyclerView.setVisibility(View.GONE);
        }
    }

    private void setRichTitleData(@NonNull ONAHybirdBigPosterItem hybirdBigPosterItem) {
        ONARichTitleItem title = hybirdBigPosterItem.title;
        // The title shows only when its left text is non-empty; otherwise the view is hidden,
        // which changes the list margin chosen later.
        if (title != null && title.leftTitleInfo != null && !TextUtils.isEmpty(title.leftTitleInfo.text)) {

            // Missing size, colour and a style of 0 are replaced on the source item itself with
            // 14, a dark colour and style 1.
            if (TextUtils.isEmpty(hybirdBigPosterItem.title.leftTitleInfo.textSize)) {
                hybirdBigPosterItem.title.leftTitleInfo.textSize = "14";
            }
            if (TextUtils.isEmpty(hybirdBigPosterItem.title.leftTitleInfo.textColor)) {
                hybirdBigPosterItem.title.leftTitleInfo.textColor = "#1D1B28";
            }

            if (hybirdBigPosterItem.title.leftTitleInfo.textStyle == 0) {
                hybirdBigPosterItem.title.leftTitleInfo.textStyle = 1;
            }

            littleListTitleView.setVisibility(View.VISIBLE);
            littleListTitleView.bindTitleItem(hybirdBigPosterItem.title, false, null);
        } else {
            littleListTitleView.setVisibility(View.GONE);
        }
    }

    private void setBigData(@NonNull ONAHybirdBigPosterItem hybirdBigPosterItem) {
        // Without a big poster image the whole card is hidden; bindView still goes on to bind the
        // title and list into the hidden view.
        if (hybirdBigPosterItem.poster == null || hybirdBigPosterItem.poster.poster == null || TextUtils.isEmpty(hybirdBigPosterItem.poster.poster.imageUrl)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        ONAViewHelper.bindTextInfo(bigPosterTitleView, hybirdBigPosterItem.poster.poster.firstLine);
        // 图片宽高比 343*193
        int usableHeight = ScreenSizeUtil.getUsableHeight(getContext());
        // Full usable size minus 32 dp of margins, then a 343:193 ratio. Example: 984 px wide
        // gives 984 / 343 * 193 = 553 px high.
        int imageWidth = usableHeight - UIHelper.dpToPx(getContext(), 32);
        int imageHeight = (int) (imageWidth / 343f * 193);
        UIHelper.setLayoutSize(bigPosterContainer, imageWidth, imageHeight);

        ImageRequestBuilder2.create()
                .loadStringWithScale(bigPosterImgView, hybirdBigPosterItem.poster.poster.imageUrl, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(UIHelper.dpToPx(bigPosterImgView.getContext(), 6))
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .execute();
        // The outline clips the view to the same 6 dp radius the image request rounds the bitmap
        // to.
        UIHelper.setRoundRectOutline(bigPosterImgView, AppUtils.dip2px(6));

        // The corner label shows only when the decor list has entries; it shares the image's
        // rounded outline.
        if (hybirdBigPosterItem.poster.decorList != null && !hybirdBigPosterItem.poster.decorList.isEmpty()) {
            bigPosterLabelView.setVisibility(View.VISIBLE);
            UIHelper.setRoundRectOutline(bigPosterLabelView, AppUtils.dip2px(6));
            bigPosterLabelView.setLabelAttr(ONAViewHelper.buildDecorList(hybirdBigPosterItem.poster.decorList));

        } else {
            bigPosterLabelView.setVisibility(View.GONE);
        }
        // Report ids and params are attached before the click listener, so the click reported by
        // EventCollector carries them.
        reportBigData(bigPosterContainer, hybirdBigPosterItem);

        // Wrapped in DebounceClickListener, so quick repeated taps, including the programmatic
        // callOnClick from handlePlayEvent, go through its debounce.
        bigPosterContainer.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionUtils.dispatchAction(getContext(), hybirdBigPosterItem.poster.poster.action);
                EventCollector.getInstance().onViewClicked(v);
            }
        }));
    }

    /**
     * Nothing is attached when the impression is missing. Params are set twice: first an empty
     * map, then those parsed from impression.reportParams after the element id.
     */
    private void reportBigData(View bigPosterContainer, ONAHybirdBigPosterItem hybirdBigPosterItem) {
        if (hybirdBigPosterItem == null || hybirdBigPosterItem.poster == null || hybirdBigPosterItem.poster.poster == null
                || hybirdBigPosterItem.poster.poster.impression == null) {
            return;
        }
        ReportCenter.getReportProvider().setElementParams(bigPosterContainer, new HashMap<String, Object>());
        ReportCenter.getReportProvider().setElementId(bigPosterContainer, hybirdBigPosterItem.poster.poster.impression.reportKey);
        ReportCenter.getReportProvider().setElementParams(bigPosterContainer, ImpressionHelper.parseReportParams(hybirdBigPosterItem.poster.poster.impression.reportParams));
    }

    @Override
    public void setData(Object bizData) {
        // The cast throws ClassCastException for any other data type; a null reaches bindView and
        // leaves the views unchanged.
        onaHybirdBigPosterItem = (ONAHybirdBigPosterItem) bizData;
        bindView(onaHybirdBigPosterItem);
        // Runs after binding so a recycled view showing an old finish overlay returns to the
        // poster state.
        hidePlayFinishView();
    }

    @Override
    public void setPlayerApi(ZalreZoApi zalreZoApi) {
        this.zalreZoApi = zalreZoApi;
    }

    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        this.playableItem = playableItem;
    }

    @Override
    public View getPlayFollowView() {
        // The poster image is the view handed out as the one playback follows.
        return bigPosterImgView;
    }

    /**
     * Only types 4, 8, 106, 107 and 113 are handled; others are ignored. Type 4 shows the finish
     * overlay, 8 and 106 call launchPlay with sources 2 and 1, 107 stops play, and 113 simulates a
     * tap on the big poster.
     */
    public void handlePlayEvent(PlayerEvent event) {
        if (event.getType() == 4) {
            showPlayFinishView();
        } else if (event.getType() == 8) {
            launchPlay(2, false);
        } else if (event.getType() == 106) {
            launchPlay(1, false);
        } else if (event.getType() == 107) {
            if (zalreZoApi != null) {
                zalreZoApi.stopPlay();
            }
        } else if (event.getType() == 113) {
            bigPosterContainer.callOnClick();
        }
    }

    private void showPlayFinishView() {
        // A ViewStub can be inflated only once, so the inflated view is cached and reused on later
        // calls.
        if (playCompleteView == null) {
            playCompleteView = (PlayCompleteView) playFinishViewStub.inflate();
        }
        // The full-version poster is filled in only when the item has one; the overlay is shown
        // either way.
        final DecorPoster poster = onaHybirdBigPosterItem != null ? onaHybirdBigPosterItem.poster : null;
        if (poster != null && poster.poster != null) {
            playCompleteView.setFullVersionPoster(poster.poster, poster.poster.firstLine);
        }
        playCompleteView.setVisibility(VISIBLE);
        // Replay calls launchPlay with source 0, the one source that bypasses the suppression
        // check.
        playCompleteView.setOnListener(new PlayCompleteView.OnListener() {
            @Override
            public void onReplayClick() {
                launchPlay(0, false);
            }
        });
        UIHelper.setRoundRectOutline(playCompleteView, AppUtils.dip2px(6));
        // Title and label are hidden while the overlay covers the poster; the label is made
        // invisible rather than gone, so the layout keeps its space.
        bigPosterTitleView.setVisibility(GONE);
        UIHelper.setViewVisibility(bigPosterLabelView, View.INVISIBLE);
        if (onaHybirdBigPosterItem != null && onaHybirdBigPosterItem.playInfo != null && onaHybirdBigPosterItem.playInfo.followActorItem != null) {
            FollowInfo followInfo = onaHybirdBigPosterItem.playInfo.followActorItem.followInfo;
            // An empty vid is used when the item has no video stream info.
            String vid = onaHybirdBigPosterItem.playInfo.videoStreamInfo != null ? onaHybirdBigPosterItem.playInfo.videoStreamInfo.vid : "";
            playCompleteView.setFollowInfoWrapper(new FollowEntry(followInfo, followInfo.state, vid));
        }
        playCompleteView.showAccountInfoView();
        playCompleteView.showShareItemView();
    }
}
