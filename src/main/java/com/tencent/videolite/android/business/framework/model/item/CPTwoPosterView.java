/*
 * Renders a feed card with two posters side by side, each with an image, title, mark labels,
 * watched shade, an optional TV program strip and an optional live reservation view, and can hand
 * one poster's image frame to a small feed player. setData binds a CPTwoPosterModel: it works out
 * one shared poster width from the screen, fills both halves, then calls lockLineNum so both
 * titles get the same line count and height. The width and mModel fields set there are read later
 * by title layout callbacks, onProgramDataUpdate, updateLiveCardBookStatus and the play methods,
 * so those expect setData to have run first. Playback needs setPlayerApi and setPlayableItem
 * before launchPlay.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.zalnetia.ysp.adaptive.AdaptiveDevices;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.basiccomponent.ui.MarkSpanTextView;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.model.view.BaseHomeLiveCardBookView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.TVProgramPollManager;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ItemInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPTwoPosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerRoundInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import lite.app.core.framework.business.layout.adapt.SidePaddingHelper;
import shared.common.base.module.feature.list.item.DataBindView;
import app.ui.mark.MarkLabel;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import lite.app.core.framework.business.view.utils.LiveBookUtils;
import app.gesture.ScreenUtils;
import com.tencent.videolite.android.business.framework.utils.TextLineUtils;
import app.config.flags.AppContextHolder;
import lite.app.core.framework.feedplayer.FeedSmallPlayerApi;
import lite.app.core.framework.feedplayer.PlayableView;
import lite.app.core.framework.image.loader.ImageLoader;
import lite.app.core.framework.image.preload.ImagePreloader;
import lite.app.core.framework.player.event.PlayerEventFactory;
import app.player.playable.PlayableCard;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

/**
 * 两张竖图
 */

public class CPTwoPosterView extends FrameLayout implements DataBindView, PlayableView {

    public static final String TAG = "CPTwoPosterView";
    /**
     * Background of the whole card, filled in setData from the model's background image and color.
     */
    public CommentBgView containerBg;

    public LinearLayout leftContainer;
    public LiteImageView leftPosterView;
    public MarkSpanTextView leftDesc;
    public FrameLayout leftImg;
    public MarkLabelView leftPosterMarkLabel;
    public View leftGradient;
    public ViewGroup leftWatchedShade;
    /**
     * Stub for the left reservation view; it is inflated only the first time the left poster
     * carries reservation info.
     */
    public ViewStub leftLiveBookContainerStub;
    public TVProgramContainerView leftTvProgramContainerView;
    /**
     * Stays null until the left stub is inflated, and is then reused on every later bind, so every
     * use checks it for null.
     */
    public BaseHomeLiveCardBookView leftLiveCardBookView;

    public LinearLayout rightContainer;
    public LiteImageView rightPosterView;
    public MarkSpanTextView rightDesc;
    public FrameLayout rightImg;
    public MarkLabelView rightPosterMarkLabel;
    public View rightGradient;
    public ViewGroup rightWatchedShade;
    /**
     * Right-hand counterpart of the left stub, inflated the same lazy way.
     */
    public ViewStub rightLiveBookContainerStub;
    /**
     * Null until the right stub is inflated; reused across binds like the left one.
     */
    public BaseHomeLiveCardBookView rightLiveCardBookView;
    public TVProgramContainerView rightTvProgramContainerView;

    //组件数据
    public CPTwoPosterModel mModel;
    //宽度
    public float width;

    /**
     * Player injected through setPlayerApi; launchPlay and stopPlay do nothing while it is null.
     */
    public FeedSmallPlayerApi mFeedSmallPlayerApi;
    /**
     * Card injected through setPlayableItem and handed to the player in launchPlay.
     */
    public PlayableCard parentPlayItem;
    public PlayableCard curSmallItem;


    /**
     * Each constructor defers to init, so the view tree is built however the view is created.
     */
    public CPTwoPosterView(@NonNull Context context) {
        super(context);

        init(context);
    }

    public CPTwoPosterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public CPTwoPosterView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public CPTwoPosterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_cp_two_poster, this, true);

        containerBg = findViewById(R.id.container_bg);

        leftContainer = findViewById(R.id.left_container);
        leftPosterView = findViewById(R.id.left_poster_view);
        leftPosterMarkLabel = findViewById(R.id.left_poster_marklabel);
        leftDesc = findViewById(R.id.left_desc);
        leftImg = findViewById(R.id.left_img);
        leftGradient = findViewById(R.id.left_gradient_view);
        leftWatchedShade = findViewById(R.id.left_watched_shade);

        rightContainer = findViewById(R.id.right_container);
        rightPosterView = findViewById(R.id.right_poster_view);
        rightPosterMarkLabel = findViewById(R.id.right_poster_marklabel);
        rightDesc = findViewById(R.id.right_desc);
        rightImg = findViewById(R.id.right_img);
        rightGradient = findViewById(R.id.right_gradient_view);
        rightWatchedShade = findViewById(R.id.right_watched_shade);

        // The live book containers are ViewStubs, so only the stubs are found here; the real views
        // appear later through inflate in setData.
        leftLiveBookContainerStub = findViewById(R.id.live_book_container_left);
        rightLiveBookContainerStub = findViewById(R.id.live_book_container_right);

        leftTvProgramContainerView = findViewById(R.id.left_tv_program_container_view);
        rightTvProgramContainerView = findViewById(R.id.right_tv_program_container_view);
    }

    /**
     * Gives both titles the same number of lines and the same height so the two columns line up.
     * It depends on width and mModel from setData, which is why setData calls it last. Example: if
     * both titles measure as one line at the current width, both are capped at one line; if either
     * needs two lines, both views allow two and get the taller of the two measured heights.
     */
    private void lockLineNum() {

        // Any missing poster leaves the title sizes as setData set them.
        if (mModel.mOriginData.leftPoster == null || mModel.mOriginData.leftPoster.poster == null
                || mModel.mOriginData.rightPoster == null || mModel.mOriginData.rightPoster.poster
                == null) {
            return;
        }

        // The cap of two is written into the model's TextInfo before measuring, so the count and
        // height below never go past two lines.
        mModel.mOriginData.leftPoster.poster.firstLine.maxLines = 2;
        mModel.mOriginData.rightPoster.poster.firstLine.maxLines = 2;
        int leftDescLines = TextLineUtils.getLineCount(mModel.mOriginData.leftPoster.poster.firstLine, width, 14, null);
        int rightDescLines = TextLineUtils.getLineCount(mModel.mOriginData.rightPoster.poster.firstLine, width, 14, null);

        int leftTextViewHeight = TextLineUtils.getTextHeight(mModel.mOriginData.leftPoster.poster.firstLine, width, 14, 0);
        int rightTextViewHeight = TextLineUtils.getTextHeight(mModel.mOriginData.rightPoster.poster.firstLine, width, 14, 0);

        int maxHeight = Math.max(leftTextViewHeight, rightTextViewHeight);

        if (leftDescLines == 1 && rightDescLines == 1) {
            //都是1行的话直接取1
            mModel.mOriginData.leftPoster.poster.firstLine.maxLines = 1;
            mModel.mOriginData.rightPoster.poster.firstLine.maxLines = 1;
            leftDesc.setMaxLines(1);
            rightDesc.setMaxLines(1);
        } else {
            leftDesc.setMaxLines(2);
            rightDesc.setMaxLines(2);
        }

        // Both views get the same height, the larger of the two, so a one-line title takes the
        // same space as its two-line neighbour.
        UIHelper.setLayoutSize(leftDesc, -100, maxHeight);
        UIHelper.setLayoutSize(rightDesc, -100, maxHeight);
        LogTools.logVerbose2(TAG, "lockLineNum maxHeight:" + maxHeight);
    }

    /**
     * 更新图片
     *
     * @param iv
     * @param poster
     */
    private void setImg(LiteImageView iv, PosterInfo poster) {
        // For posters that carry an item id, the cached image for this URL is dropped first, so
        // the load below fetches it again instead of reusing an old copy under the same URL.
        if (poster.itemInfo != null && !TextUtils.isEmpty(poster.itemInfo.itemId)) {
            Uri imageRequest = Uri.parse(poster.imageUrl);
            ImagePipelineFactory.getInstance().getImagePipeline().evictFromCache(imageRequest);
        }
        // The same rounded placeholder is used while loading and on failure, stretched with FIT_XY
        // to the frame.
        ImageLoader.builder()
                .placeholder(com.pelvania.yangshipin.app.androidp.framework.R.drawable.bg_radius_place_holder,
                        ImageView.ScaleType.FIT_XY)
                .failureImage(com.pelvania.yangshipin.app.androidp.framework.R.drawable.bg_radius_place_holder,
                        ImageView.ScaleType.FIT_XY)
                .fadeIn(true)
                .into(iv, poster.imageUrl)
                .start();
    }

    /**
     * When the side's show-icon flag is set, the title goes through the measured two-row path that
     * adds an arrow image; otherwise it is bound as plain text in color c1.
     */
    private void setTitle(boolean isNeedShowIcon, MarkSpanTextView descTv, PosterInfo poster) {
        if (isNeedShowIcon) {
            handleTextAppendPic(descTv, poster.firstLine, width, R.color.c1);
        } else {
            ONAViewHelper.bindTextInfoWithColorRes(descTv, poster.firstLine, R.color.c1);
        }
    }

    // 预加载新图片后再替换显示
    private void updateImg(final LiteImageView iv, final PosterInfo poster) {
        // Drops the cached copy first so the preload fetches the current image for a URL whose
        // content may have changed.
        Uri imageRequest = Uri.parse(poster.imageUrl);
        ImagePipelineFactory.getInstance().getImagePipeline().evictFromCache(imageRequest);
        ImagePreloader.preload(poster.imageUrl, new ImagePreloader.Callback() {
            @Override
            public void onSuccess(final Bitmap bitmap, final String url) {
                // Preload callbacks are posted to the main thread before the view is touched.
                HandlerUtils.post(() -> {
                    LogTools.logVerbose2(TAG, "onProgramDataUpdate image preload onSuccess: " + url);
                    // The view's controller is cleared before the drawable is set directly, so the
                    // loaded bitmap is what the view shows.
                    iv.setController(null);
                    iv.setImageDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
                });
            }

            @Override
            public void onFail(final String url) {
                HandlerUtils.post(() -> {
                    LogTools.logVerbose2(TAG, "onProgramDataUpdate image preload fail: " + url);
                    // On failure the old image is replaced by the placeholder; a cancel leaves the
                    // view as it is.
                    iv.setImageResource(R.drawable.bg_radius_place_holder);
                });
            }

            @Override
            public void onCancel(final String url) {

            }
        });
    }

    @Override
    public void setData(Object data, int position, List payloads) {
        // The cast means this view must only be bound with a CPTwoPosterModel; any other type
        // throws ClassCastException here.
        mModel = (CPTwoPosterModel) data;

        Context context = getContext();
        int screenWidth = ScreenUtils.getScreenWidth();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            if (SidePaddingHelper.hasSidePadding(activity)) {
                // On activities with side padding, both sides' padding is taken off so the posters
                // fit between them.
                screenWidth = screenWidth - SidePaddingHelper.getSidePadding(activity) * 2;//减去左右的padding
            }
        }

        // This check uses the model's pid, while the later hasLeftLiveData() call checks the
        // poster's item id; the two can differ.
        boolean hasLeftLiveData = !TextUtils.isEmpty(mModel.getLeftPid());
        if(hasLeftLiveData)
            mModel.updateModel(mModel.getLeftPid(), TVProgramPollManager.getInstance().getProgram(mModel.mOriginData.leftPoster.poster.itemInfo.itemId));
        boolean hasRightLiveData = !TextUtils.isEmpty(mModel.getRightPid());
        if(hasRightLiveData)
            mModel.updateModel(mModel.getRightPid(), TVProgramPollManager.getInstance().getProgram(mModel.mOriginData.rightPoster.poster.itemInfo.itemId));

        // Takes 16dp of padding off each side and an 8dp gap between columns, then halves. Example
        // at density 3 on a 1080px screen: (1080 - 48*2 - 24) / 2 = 480px per poster.
        width = (screenWidth - AppUIUtils.dip2px(16) * 2 - AppUIUtils.dip2px(8)) / 2.0f;//减去左右的padding和中间的间距

        // Keeps a 168:94 frame ratio; with the 480px example, 480 / 168 * 94 ≈ 268.6, which
        // becomes 268 after the int cast below.
        float height = width / 168 * 94;//保持宽高比

        ONAViewHelper.setCommentBackground(containerBg, mModel.getBgImage(), mModel.getBgColor(), -1);
        DecorPoster leftPoster = mModel.mOriginData.leftPoster;
        // Frame and title sizes are set before the null check, so the left column keeps its size
        // even when the left poster is missing.
        UIHelper.setLayoutSize(leftImg, (int) width, (int) height);
        UIHelper.setLayoutSize(leftDesc, (int) width, -100);
        if (leftPoster != null && leftPoster.poster != null) {
            PosterInfo poster = leftPoster.poster;
            setImg(leftPosterView, poster);

            // The left strip uses the first channel entry; it shows only when the left poster has
            // an item id and that entry exists, otherwise the strip is hidden.
            if(hasLeftLiveData() && mModel.mOriginData.tvChannelInfo != null && !mModel.mOriginData.tvChannelInfo.isEmpty() && mModel.mOriginData.tvChannelInfo.get(0) !=null ){
                leftTvProgramContainerView.setChannelInfo(mModel.mOriginData.tvChannelInfo.get(0));
            }else{
                UIHelper.setViewVisibility(leftTvProgramContainerView, GONE);
            }

            if (MarkLabel.needGradient(leftPoster.decorList)) {
                UIHelper.setViewVisibility(leftGradient, VISIBLE);
            } else {
                UIHelper.setViewVisibility(leftGradient, GONE);
            }

            // An empty or null decor list hides the mark label; otherwise the list is turned into
            // MarkLabel objects for the view.
            if (Utils.isEmpty(leftPoster.decorList)) {
                UIHelper.setViewVisibility(leftPosterMarkLabel, GONE);
            } else {
                UIHelper.setViewVisibility(leftPosterMarkLabel, VISIBLE);
                ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(leftPoster.decorList);
                leftPosterMarkLabel.setLabelAttr(markLabels);
            }

            // First pass of report data; the try block below sets the id again and replaces the
            // params with a copy that also carries the watched state.
            if (poster.impression != null) {
                PageReportHelper.getInstance().setElementId(leftContainer, poster.impression.reportKey);
                PageReportHelper.getInstance().setElementParams(leftContainer,
                        ReportParamsParser.toMap(poster.impression.reportParams));
            }
            setTitle(mModel.mOriginData.leftShowIcon, leftDesc, poster);
            // The listener holds the local poster, so a later click acts on the poster that was
            // bound here.
            leftContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (poster.action != null) {
                        // The rewritten URL is stored back into poster.action before dispatch, so
                        // the page flag and new_page=true travel with the action; the click is
                        // passed to EventCollector whether or not there is an action.
                        poster.action.url = ActionUtils.createUrlBuilder(poster.action.url)
                                .putParam(CPTwoPosterModel.FROM_CP_PAGE_KEY, mModel.fromCPPage)
                                .appendParam("new_page", "true")
                                .build();
                        ActionUtils.dispatchAction(getContext(), poster.action);
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            });

            // Rounds the image frame to a 6dp radius, the same radius launchPlay sends to the
            // player.
            UIHelper.setRoundRectOutline(leftImg, AppUIUtils.dip2px(6));
            // The watched shade shows only when the last played vid is non-empty and equals this
            // side's vid.
            if (!TextUtils.isEmpty(mModel.lastPlayingVid) && mModel.lastPlayingVid.equals(
                    mModel.mOriginData.leftVid)) {
                leftWatchedShade.setVisibility(VISIBLE);
            } else {
                leftWatchedShade.setVisibility(GONE);
            }

            //上报元素参数及观看状态
            try {
                Map<String, String> reportData = ReportParamsParser.toMap(
                        mModel.mOriginData.leftPoster.poster.impression.reportParams);
                if (reportData != null) {
                    PageReportHelper.getInstance().setElementId(leftContainer,
                            mModel.mOriginData.leftPoster.poster.impression.reportKey);
                    // State is "1" when the last played vid matches the left vid, else "0".
                    reportData.put("state", TextUtils.equals(mModel.lastPlayingVid,
                            mModel.mOriginData.leftVid) ? "1" : "0");
                    PageReportHelper.getInstance().setElementParams(leftContainer, reportData);
                }
            } catch (Exception e2) {
            }

            //直播预约逻辑
            if (leftPoster.reservInfo != null) {
                // The stub can be inflated only once, so inflation happens only while no view
                // exists yet; the impression callback reads mModel when it is called, so it
                // follows later binds.
                if (leftLiveCardBookView == null && leftLiveBookContainerStub != null) {
                    leftLiveCardBookView = (BaseHomeLiveCardBookView) leftLiveBookContainerStub
                            .inflate();
                    leftLiveCardBookView
                            .setImpressionCb(() -> {
                                if (mModel != null && mModel.mOriginData != null
                                        && mModel.mOriginData.leftPoster != null
                                        && mModel.mOriginData.leftPoster.poster != null) {
                                    return mModel.mOriginData.leftPoster.poster.impression;
                                }
                                return null;
                            });
                }
                if (leftLiveCardBookView != null) {
                    leftLiveCardBookView.setVisibility(View.VISIBLE);
                    leftLiveCardBookView.setLiveReservationInfo(leftPoster.reservInfo, false);
                    // Refreshes every reservation view that exists at this point, so a right view
                    // inflated on an earlier bind is updated here too.
                    updateLiveCardBookStatus();
                }
            } else {
                // Without reservation info an existing view is hidden, not removed, so it can be
                // reused.
                if (leftLiveCardBookView != null) {
                    leftLiveCardBookView.setVisibility(View.GONE);
                }
            }
        }
        DecorPoster rightPoster = mModel.mOriginData.rightPoster;

        UIHelper.setLayoutSize(rightImg, (int) width, (int) height);
        UIHelper.setLayoutSize(rightDesc, (int) width, -100);
        // The right side needs a non-empty image URL as well; unlike the left side it is hidden
        // when that is missing.
        if (rightPoster != null && rightPoster.poster != null && !TextUtils.isEmpty(
                rightPoster.poster.imageUrl)) {
            rightContainer.setVisibility(View.VISIBLE);
            PosterInfo poster = rightPoster.poster;
            setImg(rightPosterView, poster);

            // The right strip uses the second channel entry, so the list needs at least two items.
            if(hasRightLiveData() && mModel.mOriginData.tvChannelInfo != null && mModel.mOriginData.tvChannelInfo.size()>1 && mModel.mOriginData.tvChannelInfo.get(1) !=null ){
                rightTvProgramContainerView.setChannelInfo(mModel.mOriginData.tvChannelInfo.get(1));
            }else{
                UIHelper.setViewVisibility(rightTvProgramContainerView, GONE);
            }

            if (MarkLabel.needGradient(rightPoster.decorList)) {
                UIHelper.setViewVisibility(rightGradient, VISIBLE);
            } else {
                UIHelper.setViewVisibility(rightGradient, GONE);
            }
            if (Utils.isEmpty(rightPoster.decorList)) {
                UIHelper.setViewVisibility(rightPosterMarkLabel, GONE);
            } else {
                UIHelper.setViewVisibility(rightPosterMarkLabel, VISIBLE);
                ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(rightPoster.decorList);
                rightPosterMarkLabel.setLabelAttr(markLabels);
            }

            if (poster.impression != null) {
                PageReportHelper.getInstance().setElementId(rightContainer, poster.impression.reportKey);
                PageReportHelper.getInstance().setElementParams(rightContainer,
                        ReportParamsParser.toMap(poster.impression.reportParams));
            }
            // Same title logic as the left side, driven by the right show-icon flag.
            setTitle(mModel.mOriginData.rightShowIcon, rightDesc, poster);
            rightContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (poster.action != null) {
                        // As on the left, the URL gains the page flag and new_page=true and is
                        // stored back into the action before dispatch.
                        poster.action.url = ActionUtils.createUrlBuilder(poster.action.url)
                                .putParam(CPTwoPosterModel.FROM_CP_PAGE_KEY, mModel.fromCPPage)
                                .appendParam("new_page", "true")
                                .build();
                        ActionUtils.dispatchAction(getContext(), poster.action);
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            });

            UIHelper.setRoundRectOutline(rightImg, AppUIUtils.dip2px(6));
            // Watched shade for the right poster, compared against the right vid.
            if (!TextUtils.isEmpty(mModel.lastPlayingVid) && mModel.lastPlayingVid.equals(
                    mModel.mOriginData.rightVid)) {
                rightWatchedShade.setVisibility(VISIBLE);
            } else {
                rightWatchedShade.setVisibility(GONE);
            }

            //上报元素参数及观看状态
            try {
                Map<String, String> reportData = ReportParamsParser.toMap(
                        mModel.mOriginData.rightPoster.poster.impression.reportParams);
                if (reportData != null) {
                    PageReportHelper.getInstance().setElementId(rightContainer,
                            mModel.mOriginData.rightPoster.poster.impression.reportKey);
                    reportData.put("state", TextUtils.equals(mModel.lastPlayingVid,
                            mModel.mOriginData.rightVid) ? "1" : "0");
                    PageReportHelper.getInstance().setElementParams(rightContainer, reportData);
                }
            } catch (Exception e2) {
            }

            //直播预约逻辑
            if (rightPoster.reservInfo != null) {
                // Lazy, one-time inflation of the right reservation view, with an impression
                // callback that reads the current model.
                if (rightLiveCardBookView == null && rightLiveBookContainerStub != null) {
                    rightLiveCardBookView = (BaseHomeLiveCardBookView) rightLiveBookContainerStub
                            .inflate();
                    rightLiveCardBookView
                            .setImpressionCb(() -> {
                                if (mModel != null && mModel.mOriginData != null
                                        && mModel.mOriginData.rightPoster != null
                                        && mModel.mOriginData.rightPoster.poster != null) {
                                    return mModel.mOriginData.rightPoster.poster.impression;
                                }
                                return null;
                            });
                }
                if (rightLiveCardBookView != null) {
                    rightLiveCardBookView.setVisibility(View.VISIBLE);
                    rightLiveCardBookView.setLiveReservationInfo(rightPoster.reservInfo, false);
                    updateLiveCardBookStatus();
                }
            } else {
                if (rightLiveCardBookView != null) {
                    rightLiveCardBookView.setVisibility(View.GONE);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the right column's space, so the left poster stays
            // at its half-width position.
            rightContainer.setVisibility(View.INVISIBLE);
        }

        // Runs last because it needs the width computed above and the views already bound.
        lockLineNum();
    }

    //左右item是否有直播数据
    private boolean hasLeftLiveData(){
        // A side counts as live when its poster has a non-empty item id; getLeftItemId returns ""
        // when any link in the chain is null.
        return !TextUtils.isEmpty(getLeftItemId());
    }
    private boolean hasRightLiveData(){
        return !TextUtils.isEmpty(getRightItemId());
    }

    //获取直播数据
    public ItemInfo getLiveData() {
        // The left side wins: the right item is returned only when the left has no item id, and
        // null when neither does.
        ItemInfo leftitem = null;
        ItemInfo rightitem = null;
        if(hasLeftLiveData()){
            leftitem = mModel.mOriginData.leftPoster.poster.itemInfo;
            return leftitem;
        }else if(hasRightLiveData()){
            rightitem = mModel.mOriginData.rightPoster.poster.itemInfo;
            return rightitem;
        }
        return null;
    }

    //获取左右半的播放view
    public View getPlayView(){
        // Chooses the image frame the same way getLiveData chooses the item, left first, so the
        // player sits on the poster whose data it plays.
        View playView = null;

        if(hasLeftLiveData()){
            playView = leftImg;
        }else if(hasRightLiveData()){
            playView = rightImg;
        }
        return playView;
    }

    //启动播放
    public void launchPlay(int source) {
        // All calls need the injected player; without it this method has no effect, and the source
        // argument is not read.
        if (mFeedSmallPlayerApi != null) {
            if(mFeedSmallPlayerApi.getPlayerContext() != null)
                mFeedSmallPlayerApi.getPlayerContext().getPlayerInfo().setStatusIn(2);
            // The play item is set synchronously, before the posted prepare and play run.
            mFeedSmallPlayerApi.setPlayItem(parentPlayItem, null);
            // 切到主线程执行
            HandlerUtils.post(() -> {
                try {
                    if (null != mFeedSmallPlayerApi) {
                        mFeedSmallPlayerApi.prepare();
                        mFeedSmallPlayerApi.play();
                    }
                } catch (Exception e) {
                    LogTools.logVerbose2(TAG,e.getMessage());
                }
            });

            // Sends the player a 6dp round info so the video corners match the rounded image
            // frame.
            mFeedSmallPlayerApi.sendEvent(PlayerEventFactory.create(16, new PlayerRoundInfo(
                    AppUIUtils.dip2px(6), false)));
        }
    }

    //停止播放
    public void stopPlay(){
        if(mFeedSmallPlayerApi != null){
            mFeedSmallPlayerApi.stopPlay();
        }
    }

    private void handleTextAppendPic(final MarkSpanTextView descTv, TextInfo firstLine,
            final float width, int colorResId) {
        //处理带图片的文本
        ONAViewHelper.bindTextInfoWithColorRes(descTv, firstLine, colorResId);
        // The title is hidden until layout so the bound text is not shown before the arrow version
        // replaces it.
        descTv.setVisibility(View.INVISIBLE);
        descTv.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the rework runs once per bind and
                        // not on every later layout pass.
                        descTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Reads the current width field when layout happens, not the width passed
                        // in.
                        handleTextAppend(descTv, CPTwoPosterView.this.width);
                    }
                });
    }

    /**
     * 处理拼接
     */
    private void handleTextAppend(MarkSpanTextView descTv, float width) {
        //处理当有箭头图片时文本要拼接的
        Layout layout = descTv.getLayout();
        if (layout != null) {
            try {
                CharSequence firstRowText = descTv.getText().subSequence(0, layout.getLineEnd(0));
                CharSequence secondRowText = descTv.getText()
                        .subSequence(layout.getLineStart(1), layout.getLineEnd(1));
                Paint paint = descTv.getPaint();
                // 16dp is kept free for the arrow on the second row.
                final float markSpanWidth = AppUIUtils.dip2px(16);
                String richText = firstRowText.toString();
                // Example with width 480px and 16dp = 48px: a 400px second row fits (448 ≤ 480)
                // and is kept whole; a 460px row does not and is cut to 480 - 48 - the width of
                // "...".
                if (paint.measureText(secondRowText.toString()) + markSpanWidth <= width) {
                    descTv.setVisibility(View.VISIBLE);
                    richText += secondRowText.toString();
                } else {
                    float ellipsizeWidth = paint.measureText("...");
                    float restWidth = width - markSpanWidth - ellipsizeWidth;
                    String secondRowTextLimit = getMaxWidthText(descTv, secondRowText.toString(),
                            restWidth);
                    richText += secondRowTextLimit + "...";
                }
                descTv.setVisibility(View.VISIBLE);
                // The rebuilt text is appended to the view, the arrow bitmap follows as a span,
                // and show() then displays the result.
                descTv.appendText(richText);
                descTv.appendSpanView(BitmapUtil
                        .decodeResource(AppContextHolder.getContext(), R.drawable.icon_follow_ad_arrow));
                descTv.show();
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param maxWidth 最大宽度
     * @return
     */
    private String getMaxWidthText(TextView tv, String str, float maxWidth) {
        // Null inputs, an empty string or a limit of 1px or less give an empty string.
        if (tv == null || str == null || maxWidth <= 1 || tv.getPaint() == null
                || TextUtils.isEmpty(str)) {
            return "";
        }

        String result = str;

        // Drops one trailing character at a time until the text fits or one character is left.
        // Example with 10px characters and a 45px limit: "abcdef" (60px) becomes "abcde" (50px),
        // then "abcd" (40px), which is returned. A single character is returned even if it is
        // still too wide.
        for (; ; ) {
            float width = tv.getPaint().measureText(result);

            if (!(width > maxWidth) || result.length() <= 1) {
                break;
            }

            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    @Override
    public View getPlayFollowView() {
        // The view the player follows is the same frame getPlayView picks.
        return getPlayView();
    }

    // 节目数据更新时刷新对应一侧的标题和图片
    public void onProgramDataUpdate(String liveId) {
        // The left side is checked first, so if both sides have the same item id only the left is
        // refreshed. The matched side's poster, title and item info are used without null checks.
        if (TextUtils.equals(liveId, getLeftItemId())) {
            LogTools.logVerbose2(TAG,
                    "onProgramDataUpdate LEFT firstLine:" + mModel.mOriginData.leftPoster.poster.firstLine.text
                            + " itemid:" + mModel.mOriginData.leftPoster.poster.itemInfo.itemId
                            + " imageUrl:" + mModel.mOriginData.leftPoster.poster.imageUrl);
            setTitle(mModel.mOriginData.leftShowIcon, leftDesc,
                    mModel.mOriginData.leftPoster.poster);
            // Title and image are refreshed in place; updateImg swaps the image only after the new
            // one has loaded, so the old one stays visible meanwhile.
            updateImg(leftPosterView, mModel.mOriginData.leftPoster.poster);
        } else if (TextUtils.equals(liveId, getRightItemId())) {
            LogTools.logVerbose2(TAG,
                    "onProgramDataUpdate RIGHT firstLine:" + mModel.mOriginData.rightPoster.poster.firstLine.text
                            + " itemid:" + mModel.mOriginData.rightPoster.poster.itemInfo.itemId
                            + " imageUrl:" + mModel.mOriginData.rightPoster.poster.imageUrl);
            setTitle(mModel.mOriginData.rightShowIcon, rightDesc,
                    mModel.mOriginData.rightPoster.poster);
            updateImg(rightPosterView, mModel.mOriginData.rightPoster.poster);
        }
    }

    // 更新直播预约状态
    public void updateLiveCardBookStatus() {
        // mModel itself is dereferenced here, so this must not be called before setData.
        if (mModel.mOriginData == null) {
            return;
        }

        if (leftLiveCardBookView != null) {
            // Each existing reservation view gets the status stored in
            // HomeLiveCardBookStatusCenter under its poster's book id.
            String id = LiveBookUtils.getBookId(mModel.mOriginData.leftPoster);
            leftLiveCardBookView.setBookStatus(HomeLiveCardBookStatusCenter.getStatusById(id));
        }

        if (rightLiveCardBookView != null) {
            String id = LiveBookUtils.getBookId(mModel.mOriginData.rightPoster);
            rightLiveCardBookView.setBookStatus(HomeLiveCardBookStatusCenter.getStatusById(id));
        }
    }

    // 更新直播时间
    public void updateStartTime(long currentTime) {
        // Forwards the same current time to whichever reservation views exist; sides without one
        // are skipped.
        if (leftLiveCardBookView != null) {
            leftLiveCardBookView.updateLiveStartTime(currentTime, false);
        }
        if (rightLiveCardBookView != null) {
            rightLiveCardBookView.updateLiveStartTime(currentTime, false);
        }
    }

    @Override
    public void setPlayerApi(FeedSmallPlayerApi api) {
        mFeedSmallPlayerApi = api;
    }

    @Override
    public void setPlayableItem(PlayableCard item) {
        parentPlayItem = item;
    }


    private String getLeftItemId() {
        String id = "";
        // Returns "" when any link in the chain is missing; a present item info with a null itemId
        // returns null, which TextUtils.isEmpty and TextUtils.equals both handle.
        if (mModel != null && mModel.mOriginData != null
                && mModel.mOriginData.leftPoster != null
                && mModel.mOriginData.leftPoster.poster != null
                && mModel.mOriginData.leftPoster.poster.itemInfo != null) {
            id = mModel.mOriginData.leftPoster.poster.itemInfo.itemId;
        }
        return id;
    }

    private String getRightItemId() {
        String id = "";
        // Same null-safe walk as getLeftItemId, for the right poster.
        if (mModel != null && mModel.mOriginData != null
                && mModel.mOriginData.rightPoster != null
                && mModel.mOriginData.rightPoster.poster != null
                && mModel.mOriginData.rightPoster.poster.itemInfo != null) {
            id = mModel.mOriginData.rightPoster.poster.itemInfo.itemId;
        }
        return id;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On devices where fold and rotation are decoupled, a layout pass is posted to run after
        // the configuration change. This only lays out again; width and the frame sizes are
        // recomputed only in setData.
        if (AdaptiveDevices.supportFoldRotationDecoupled(getContext())) {
            this.post(new Runnable() {
                @Override
                public void run() {
                    CPTwoPosterView.this.requestLayout();
                }
            });
        }
    }

}
