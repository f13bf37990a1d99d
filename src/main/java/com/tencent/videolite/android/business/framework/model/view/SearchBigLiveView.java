/*
 * Renders one search result for a big live item: a 16:9 live player area handled by an embedded
 * TVBigLiveView, title and subtitle text, an optional tappable rich-title strip, and an episode
 * area whose layout depends on posterItem.uiType. Child views are inflated once in the
 * constructor. Each setData call binds a whole SearchBigLiveItemModel, rebuilding the episode
 * children and the click listeners, so the same view can show another model. Player hooks (the
 * play-follow view, the playable card and the player API) are all forwarded to the embedded live
 * view. Tapping the top container dispatches the poster's action, while tapping the rich title
 * sends a JCE request and opens a search panel from the response.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.item.SearchBigLiveItemModel;
import com.tencent.videolite.android.business.framework.model.item.TVBigLiveView;
import com.tencent.videolite.android.business.framework.ui.EpisodeItemView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.InteractionButtonInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchLiveBigVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigLiveItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfoWithPanel;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoListResponse;

import app.image.request.ImageRequestBuilder2;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.feed.player.detail.ZalreZoApi;
import app.player.playable.PlayableCard;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.player.callback.DataReceiver;
import app.player.callback.PlayFollowable;
import app.dialog.SafeClickListener;
import app.impression.report.ImpressionHelper;
import app.gesture.ColorUtils2;

/**
 * Implements DataReceiver through setData and PlayFollowable through the play-follow and player
 * methods, which all forward to tvBigLiveView.
 */
public class SearchBigLiveView extends LinearLayout implements DataReceiver, PlayFollowable {
    public static final String TAG = "SearchBigLiveView";
    public   TVBigLiveView   tvBigLiveView;
    public   TextView        mTitle;
    public   TextView        mSubTitle;
    public   LinearLayout    mEpisodeBoxHori;
    public   LinearLayout    mEpisodeBoxVerti;
    public   LinearLayout    mRichTitleLayout;
    public   TextView        mLeftTitle;
    public   TextView        mRightTitle;
    public   ImageView       mEnterBtn;
    public   LiteImageView   mIvRightIcon;
    public   LinearLayout    topContainer;
    /**
     * Set by setData and read later by the click handlers and the request callback, so those act
     * on whichever model was bound last; the private helpers assume it is non-null.
     */
    public   SearchBigLiveItemModel mModel;
    public static final int MARGIN = 16;
    /**
     * Width-to-height ratio of the player area; setData divides the width by it to get the height.
     */
    public static final float SIZE_RATIO = 16f / 9;
    /**
     * Pixel radius computed once when the class loads, used for both the embedded poster corners
     * and the player view outline.
     */
    public static final int ROUND_RADIUS = AppUtils.dip2px(6);

    public SearchBigLiveView(Context context) {
        this(context, null);
    }

    public SearchBigLiveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors reach this one with defStyleAttr 0; the child views are looked up
     * right after super, so every field is set before any setData call.
     */
    public SearchBigLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With a parent and attachToRoot true, inflate adds the layout under this view and returns
        // this view, so the lookups below search its own children.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.item_search_big_live, this, true);
        topContainer = rootView.findViewById(R.id.search_top_container);

        tvBigLiveView = rootView.findViewById(R.id.tv_big_video_view);

        mTitle = rootView.findViewById(R.id.title);
        mSubTitle = rootView.findViewById(R.id.sub_title);
        mEpisodeBoxHori = rootView.findViewById(R.id.episode_box_horizontal_box);
        mEpisodeBoxVerti = rootView.findViewById(R.id.episode_box_vertical_box);
        mRichTitleLayout = rootView.findViewById(R.id.rich_title_layout);
        mLeftTitle = rootView.findViewById(R.id.left_title);
        mRightTitle = rootView.findViewById(R.id.right_title);
        mEnterBtn = rootView.findViewById(R.id.enter_btn);
        mIvRightIcon = rootView.findViewById(R.id.iv_right_icon);
    }

    /**
     * True when there is no posterItem, when uiType is 1, when uiType 3 has a non-null but empty
     * poster list, or when uiType 2 has a non-null but empty video list; a null list under type 2
     * or 3 does not by itself hide the title.
     */
    private boolean needHideMidTitle() {
        return mModel.mOriginData.posterItem == null
                || (mModel.mOriginData.posterItem.uiType == 3 && mModel.mOriginData.posterItem.posterList != null
                && mModel.mOriginData.posterItem.posterList.posterList != null && mModel.mOriginData.posterItem.posterList.posterList.isEmpty())
                || (mModel.mOriginData.posterItem.uiType == 2 && mModel.mOriginData.posterItem.videoList != null && mModel.mOriginData.posterItem.videoList.isEmpty())
                || (mModel.mOriginData.posterItem.uiType == 1);
    }

    /**
     * With no topBgColor the top container is plain white; otherwise the parsed color is blended
     * with a translucent black, and the gradient built from it through setBackground takes the
     * place of the solid color set just before.
     */
    private void setBg() {
        if (TextUtils.isEmpty(mModel.topBgColor)) {
            UIHelper.setBackgroundColorSafe(topContainer, ColorUtils.getColor(R.color.white));
        } else {
            final int color = ColorUtils2.blendColors(ColorUtils.parseColor(mModel.topBgColor),
                    Color.parseColor("#1A000000"));
            UIHelper.setBackgroundColorSafe(topContainer, color);

            final GradientDrawable drawable = getGradientDrawable(color);
            topContainer.setBackground(drawable);
        }
    }

    /**
     * Builds a top-to-bottom fade: the full color up to 32%, a copy with alpha argument 70 at 57%,
     * and fully transparent from 84% down. Stop positions only apply from Android Q, where
     * setColors(int[], float[]) exists; on older versions the five colors are spaced evenly at 0,
     * 25, 50, 75 and 100%.
     */
    @NonNull
    public static GradientDrawable getGradientDrawable(int color) {
        final int[] colors = {
                color,
                color,
                ColorUtils2.withAlpha(color, 70),
                ColorUtils2.withAlpha(color, 0),
                ColorUtils2.withAlpha(color, 0),
        };
        final float[] positions = {
                0.0f,
                0.32f,
                0.57f,
                0.84f,
                1.0f,
        };
        final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColors(colors, positions);
        } else {
            drawable.setColors(colors);
        }
        return drawable;
    }

    /**
     * Runs on every setData, and each new listener replaces the last one; doMainClick reads mModel
     * at tap time, not at bind time.
     */
    private void setClicks() {
        topContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                doMainClick();
            }
        });

    }

    /**
     * Sends a SearchVideoListRequest keyed by the poster item's dataKey through HttpEngine, with
     * the request as the task tag. On success it opens the panel with the rich title's left text,
     * the dataKey, the response uiType as a string and the rich title impression.
     */
    private void showSearchPanelDialog() {
        // 发送请求。显示弹层
        final SearchVideoListRequest request = new SearchVideoListRequest();
        request.dataKey = mModel.mOriginData.posterItem.dataKey;
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int responseCode, RequestData requestData, ResponseData responseData) {
                super.onSuccess(responseCode, requestData, responseData);

                final SearchVideoListResponse response = (SearchVideoListResponse) responseData.getResult();
                // The panel is opened from a runnable posted through HandlerUtils, not inside the
                // network callback, and only for a non-null response; only onSuccess is
                // overridden, so a failed request shows nothing.
                HandlerUtils.post(() -> {
                    if (response != null) {
                        EpisodeItemView.showSearchPanel(getContext(),
                                mModel.mOriginData.posterItem.richTitle.leftTitleInfo.text,
                                mModel.mOriginData.posterItem.dataKey, String.valueOf(response.uiType),
                                null,
                                mModel.mOriginData.posterItem.richTitle.impression,
                                null);
                    }
                });
            }
        }).getRequestType();
    }

    /**
     * Dispatches the main poster's action only when posterItem, its poster and the inner poster
     * are all present; otherwise the tap does nothing.
     */
    public void doMainClick() {
        if (mModel.mOriginData.posterItem != null && mModel.mOriginData.posterItem.poster != null && mModel.mOriginData.posterItem.poster.poster != null) {
            ActionUtils.dispatchAction(getContext(), mModel.mOriginData.posterItem.poster.poster.action);
        }
    }

    /**
     * This is the view that setData sizes and rounds.
     */
    @Override
    public View getPlayFollowView() {
        return tvBigLiveView.getPlayFollowView();
    }

    @Override
    public void setData(Object data) {
        // The cast needs a SearchBigLiveItemModel; any other type throws ClassCastException.
        mModel = (SearchBigLiveItemModel) data;

        // The live stream info is wrapped in a new panel and an ONATVBigLiveItem, with null as the
        // second argument, so the embedded view can bind it through its own setData.
        final ONATVLiveStreamInfoWithPanel panel = new ONATVLiveStreamInfoWithPanel();
        panel.liveStreamInfo = mModel.mOriginData.tvLiveStreamInfo;
        ONATVBigLiveItem bigLiveItem = new ONATVBigLiveItem(panel, null);
        final String shapeType = "1";    // 目前固定为1

        tvBigLiveView.setShapeType(shapeType);
        tvBigLiveView.setData(bigLiveItem);
        tvBigLiveView.setPosterRoundRadius(ROUND_RADIUS, false);

        ONAViewHelper.bindTextInfo(mTitle, mModel.mOriginData.posterItem.poster.poster.firstLine);
        ONAViewHelper.bindTextInfo(mSubTitle, mModel.mOriginData.posterItem.poster.poster.thirdLine);

        // Clips the player view to the same radius as the poster so the corners of the video
        // match.
        UIHelper.setRoundRectOutline(getPlayFollowView(), ROUND_RADIUS);

        // The player spans the narrower screen side minus a 16dp margin on each side, at 16:9; for
        // example, a 1080px side at density 3 gives 1080 - 96 = 984px wide, and 984 / 1.777… ≈
        // 553.5 is truncated to 553px tall.
        final int totalWidth = UIHelper.getScreenMinSide(getContext()) - AppUtils.dip2px(16) * 2;
        final int width = totalWidth;
        final int height = (int) (width / SIZE_RATIO);
        UIHelper.setLayoutSize(getPlayFollowView(), width, height);

        // 处理中间的标题
        if (mModel.mOriginData.posterItem == null || TextUtils.isEmpty(mModel.mOriginData.posterItem.dataKey) || needHideMidTitle()) {
            // When hidden, the rich title stays INVISIBLE rather than GONE, so it still takes the
            // 16dp height set here; the width argument -100 is passed as it stands.
            UIHelper.setViewVisibility(mRichTitleLayout, INVISIBLE);
            UIHelper.setLayoutSize(mRichTitleLayout, -100, AppUIUtils.dip2px(16));
        } else {

            // Shown only when a dataKey exists, because the click handler sends that key in the
            // request.
            UIHelper.setViewVisibility(mRichTitleLayout, VISIBLE);
            mRichTitleLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showSearchPanelDialog();
                }
            });

            // 设置高度
            if (mModel.mOriginData.posterItem.richTitle.height != 0) {
                // A richTitle height of 0 keeps whatever height the layout already has.
                UIHelper.setLayoutSize(mRichTitleLayout, -100, mModel.mOriginData.posterItem.richTitle.height);
            }

            // 设置背景颜色
            final String bgColor = mModel.mOriginData.posterItem.richTitle.bgColor;
            mRichTitleLayout.setBackgroundColor(ColorUtils.parseColor(bgColor));

            // The default binding runs first; when a left icon URL is present, the title is bound
            // again through the fallback-color variant with that URL.
            ONAViewHelper.bindTextInfoDefault(mLeftTitle, mModel.mOriginData.posterItem.richTitle.leftTitleInfo);
            if (!TextUtils.isEmpty(mModel.mOriginData.posterItem.richTitle.leftIconUrl)) {
                ONAViewHelper.bindTextInfoWithFallbackColor(mLeftTitle, mModel.mOriginData.posterItem.richTitle.leftTitleInfo, mModel.mOriginData.posterItem.richTitle.leftIconUrl);
            }
            UIHelper.setViewVisibility(mLeftTitle, VISIBLE);

            // Without a right icon URL, the enter arrow shows with an optional right title; with a
            // URL, only the loaded icon shows and the arrow and right title are hidden.
            if (TextUtils.isEmpty(mModel.mOriginData.posterItem.richTitle.rightIconUrl)) {
                UIHelper.setViewVisibility(mIvRightIcon, GONE);
                UIHelper.setViewVisibility(mEnterBtn, VISIBLE);

                // The right title is hidden when its info is null or its text is empty.
                if (mModel.mOriginData.posterItem.richTitle.rightTitleInfo == null || TextUtils.isEmpty(mModel.mOriginData.posterItem.richTitle.rightTitleInfo.text)) {
                    UIHelper.setViewVisibility(mRightTitle, GONE);
                } else {
                    UIHelper.setViewVisibility(mRightTitle, VISIBLE);
                    ONAViewHelper.bindTextInfo(mRightTitle, mModel.mOriginData.posterItem.richTitle.rightTitleInfo);
                }

            } else {
                UIHelper.setViewVisibility(mIvRightIcon, VISIBLE);
                UIHelper.setViewVisibility(mEnterBtn, GONE);
                UIHelper.setViewVisibility(mRightTitle, GONE);

                // The placeholder and the error image are the same drawable, both stretched with
                // FIT_XY.
                ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(mIvRightIcon, mModel.mOriginData.posterItem.richTitle.rightIconUrl).execute();
            }

        }

        // 处理集入口
        if (mModel.mOriginData.posterItem.uiType == 1) {
            // uiType 1 puts a single row of episode buttons in the horizontal box and hides the
            // vertical box.
            UIHelper.setViewVisibility(mEpisodeBoxVerti, GONE);

            final int size = mModel.mOriginData.posterItem.videoList.size();
            if (size > 0) {
                // Each button gets an equal share of the screen width, minus the 16dp side margins
                // and the 10dp gaps, capped at 50dp. For example, 1080px at density 3 with 4 items
                // gives (984 - 3·30) / 4 = 223px, so min(223, 150) makes each button 150px square.
                // This uses the full screen width, not the narrower side used for the player.
                final int contentWidth = UIHelper.getContextScreenWidth(getContext()) - AppUtils.dip2px(16) * 2;
                final int gap = AppUtils.dip2px(10);
                final int width2 = (contentWidth - gap * (size - 1)) / size;

                UIHelper.setViewVisibility(mEpisodeBoxHori, VISIBLE);
                // Children from an earlier bind are removed first so that rebinding does not pile
                // up buttons; the other uiType branches do the same.
                mEpisodeBoxHori.removeAllViews();
                for (int i = 0; i < size; i++) {
                    final InteractionButtonInfo interactionButtonInfo = mModel.mOriginData.posterItem.videoList.get(i);

                    final EpisodeItemView searchEpisodeItemView = new EpisodeItemView(mEpisodeBoxHori.getContext());
                    // hasInteraction == 1 selects a different style code for
                    // EpisodeItemView.setData.
                    if (interactionButtonInfo.hasInteraction == 1) {
                        searchEpisodeItemView.setData(202, interactionButtonInfo, null);
                    } else {
                        searchEpisodeItemView.setData(200, interactionButtonInfo, null);
                    }

                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Math.min(width2, AppUtils.dip2px(50)), AppUtils.dip2px(50));
                    params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

                    // Only the first button gets a 16dp start margin; every button gets a 10dp end
                    // margin.
                    if (i == 0) {
                        params.setMargins(AppUtils.dip2px(16), 0, AppUtils.dip2px(10), 0);
                    } else {
                        params.setMargins(0, 0, AppUtils.dip2px(10), 0);
                    }
                    mEpisodeBoxHori.addView(searchEpisodeItemView, params);
                }
            } else {
                UIHelper.setViewVisibility(mEpisodeBoxHori, GONE);
            }
        } else if (mModel.mOriginData.posterItem.uiType == 2) {
            // uiType 2 builds a vertical list of full-width rows in the vertical box and hides the
            // horizontal box.
            UIHelper.setViewVisibility(mEpisodeBoxHori, GONE);

            final int size = mModel.mOriginData.posterItem.videoList.size();
            if (size > 0) {
                UIHelper.setViewVisibility(mEpisodeBoxVerti, VISIBLE);
                mEpisodeBoxVerti.removeAllViews();
                for (int i = 0; i < size; i++) {
                    final InteractionButtonInfo interactionButtonInfo = mModel.mOriginData.posterItem.videoList.get(i);

                    final EpisodeItemView searchEpisodeItemView = new EpisodeItemView(mEpisodeBoxVerti.getContext());
                    if (interactionButtonInfo.hasInteraction == 1) {
                        searchEpisodeItemView.setData(103, interactionButtonInfo, null);
                    } else {
                        searchEpisodeItemView.setData(100, interactionButtonInfo, null);
                    }
                    LinearLayout.LayoutParams params;

                    // Rows are full width with wrap-content height and a left-to-right layout
                    // direction. Every row except the last has an 8dp bottom margin, so a single
                    // row has none.
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    params.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    if (i == size - 1) {
                        params.bottomMargin = AppUtils.dip2px(0);
                    } else {
                        params.bottomMargin = AppUtils.dip2px(8);
                    }
                    mEpisodeBoxVerti.addView(searchEpisodeItemView, params);
                }
            } else {
                UIHelper.setViewVisibility(mEpisodeBoxVerti, GONE);
            }
        } else if (mModel.mOriginData.posterItem.uiType == 3) {
            // uiType 3 builds a row of image-and-title posters with createScrollViewItem; the
            // horizontal box is made visible before the loop, so an empty list leaves it visible
            // with no children.
            UIHelper.setViewVisibility(mEpisodeBoxVerti, GONE);
            UIHelper.setViewVisibility(mEpisodeBoxHori, VISIBLE);
            mEpisodeBoxHori.removeAllViews();

            for (int i = 0; i < mModel.mOriginData.posterItem.posterList.posterList.size(); i++) {
                final DecorPoster poster = mModel.mOriginData.posterItem.posterList.posterList.get(i);

                final View item = createScrollViewItem(getContext(), poster);

                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first item gets a 16dp start margin, the last gets 8dp start and 16dp end,
                // and the others get 8dp start. A one-item list matches only i == 0, so it gets no
                // 16dp end margin.
                if (i == 0) {
                    params.leftMargin = AppUtils.dip2px(16);
                } else if (i == mModel.mOriginData.posterItem.posterList.posterList.size() - 1) {
                    params.leftMargin = AppUtils.dip2px(8);
                    params.rightMargin = AppUtils.dip2px(16);
                } else {
                    params.leftMargin = AppUtils.dip2px(8);
                }

                // Errors while setting report data, such as a missing impression, are caught and
                // logged at verbose level, so the poster is still added.
                try {
                    ReportCenter.getReportProvider().setElementId(item, poster.poster.impression.reportKey);
                    ReportCenter.getReportProvider().setElementParams(item, ImpressionHelper.parseReportParams(poster.poster.impression.reportParams));
                } catch (Exception e) {
                    LogTools.logVerbose2(TAG, "Report exception e = " + e);
                }
                mEpisodeBoxHori.addView(item, params);


            }
        }

        // Background, click listener and a layout request come last, after all the children and
        // sizes are set.
        setBg();

        setClicks();

        requestLayout();
    }

    /**
     * Inflated without a parent, so the LayoutParams the caller passes to addView decide its size
     * and margins; the image loads imageUrl with 4dp rounded corners, and the title binds
     * firstLine.
     */
    private View createScrollViewItem(Context context, DecorPoster model) {
        final LinearLayout item = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_search_big_poster_list_item, null, false);
        final LiteImageView image = (LiteImageView) item.findViewById(R.id.item_image);
        final TextView title = (TextView) item.findViewById(R.id.item_title);

        ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(image, model.poster.imageUrl)
                .setRoundedCorners(AppUtils.dip2px(4))
                .execute();

        ONAViewHelper.bindTextInfo(title, model.poster.firstLine);


        // The action is dispatched only when poster is non-null, and the click is reported to
        // EventCollector either way.
        item.setOnClickListener(v -> {
            if (model.poster != null) {
                ActionUtils.dispatchAction(v.getContext(), model.poster.action);
            }
            EventCollector.getInstance().onViewClicked(v);
        });

        return item;
    }

    /**
     * Player wiring goes straight to the embedded live view; this view keeps no player state of
     * its own.
     */
    @Override
    public void setPlayableItem(PlayableCard playable) {
        tvBigLiveView.setPlayableItem(playable);
    }

    @Override
    public void setPlayerApi(ZalreZoApi playerApi) {
        tvBigLiveView.setPlayerApi(playerApi);
    }
}
