/*
 * Renders one search result card: a large inline video player on top, title and subtitle lines, an
 * optional rich-title bar, and a strip of episode buttons or posters whose layout is picked by the
 * poster item's uiType. setData is the single entry point; it binds the player, sizes it, builds
 * the strip, then installs the background and click handlers, so every other method reads the
 * model it stored. Player wiring from the host (player API, playable item, follow view) is passed
 * straight through to the embedded TVBigVideoView. Tapping the rich-title bar sends a list request
 * keyed by dataKey and opens a search panel from the response, while tapping the top container
 * dispatches the poster's action, adding the current playback position for portrait-detail URLs.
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
import com.tencent.videolite.android.business.framework.model.item.SearchBigVideoItemModel;
import com.tencent.videolite.android.business.framework.ui.EpisodeItemView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.InteractionButtonInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoListResponse;

import app.image.request.ImageRequestBuilder2;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.gesture.ColorUtils2;
import app.feed.player.detail.ZalreZoApi;
import app.player.playable.PlayableCard;
import app.player.callback.PlayFollowable;
import app.player.callback.DataReceiver;
import app.dialog.SafeClickListener;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Acts as both a data receiver and a play-follow target so a list adapter can bind it and an
 * autoplay controller can attach a player to its inner video view.
 */
public class SearchBigVideoView extends LinearLayout implements DataReceiver, PlayFollowable {

    /**
     * Width-to-height ratio for the player; a width of 984 px gives a height of 984 / 1.777… = 553
     * px after truncation.
     */
    public static final float    SIZE_RATIO   = 16.0f / 9;
    public static final String   TAG          = "SearchBigVideoView";
    /**
     * Horizontal margin in dp, converted to pixels at each use and applied on both sides of the
     * player.
     */
    public static final int      MARGIN       = 16;
    /**
     * Computed once when the class loads, in pixels, and shared by the poster radius and the
     * player outline.
     */
    public static final int      ROUND_RADIUS = AppUtils.dip2px(6f);
    public              LinearLayout     topContainer;
    public              TVBigVideoView   tvBigVideoView;
    public              TextView         mTitle;
    public              TextView         mSubTitle;
    public              LinearLayout     mEpisodeBoxHori;
    public              LinearLayout     mEpisodeBoxVerti;
    public              LinearLayout     mRichTitleLayout;
    public              TextView         mLeftTitle;
    public              TextView         mRightTitle;
    public              ImageView        mEnterBtn;
    public              LiteImageView    mIvRightIcon;
    /**
     * Assigned only in setData; setBg, setClicks, needHideMidTitle, showSearchPanelDialog and
     * doMainClick all dereference it, so they require setData to have run first.
     */
    public              SearchBigVideoItemModel mModel;

    public SearchBigVideoView(Context context) {
        this(context, null);
    }

    public SearchBigVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, so inflation and view lookup happen exactly once per instance.
     */
    public SearchBigVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.item_search_big_video, this, true);
        topContainer = findViewById(R.id.search_top_container);
        tvBigVideoView = findViewById(R.id.tv_big_video_view);
        mTitle = findViewById(R.id.title);
        mSubTitle = findViewById(R.id.sub_title);
        mEpisodeBoxHori = findViewById(R.id.episode_box_horizontal_box);
        mEpisodeBoxVerti = findViewById(R.id.episode_box_vertical_box);
        mRichTitleLayout = findViewById(R.id.rich_title_layout);
        mLeftTitle = findViewById(R.id.left_title);
        mRightTitle = findViewById(R.id.right_title);
        mEnterBtn = findViewById(R.id.enter_btn);
        mIvRightIcon = findViewById(R.id.iv_right_icon);
    }

    @Override
    public void setPlayerApi(ZalreZoApi playerApi) {
        tvBigVideoView.setPlayerApi(playerApi);
    }

    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        tvBigVideoView.setPlayableItem(playableItem);
    }

    @Override
    public View getPlayFollowView() {
        return tvBigVideoView.getPlayFollowView();
    }

    @Override
    public void setData(Object data) {
        // Layout params are replaced on every bind so the card always spans the parent width and
        // wraps its height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The cast throws ClassCastException if the adapter passes any other type.
        mModel = (SearchBigVideoItemModel) data;
        tvBigVideoView.setShapeType("1", false);
        tvBigVideoView.setBottomOperationsViewVisibility(View.GONE);
        tvBigVideoView.setPosterRoundRadius(ROUND_RADIUS);
        tvBigVideoView.setData(mModel.mOriginData.bigVideoItem);
        ONAViewHelper.bindTextInfo(mTitle, mModel.mOriginData.posterItem.poster.poster.firstLine);
        ONAViewHelper.bindTextInfo(mSubTitle, mModel.mOriginData.posterItem.poster.poster.thirdLine);

        //设置播放器大小
        UIHelper.setRoundRectOutline(getPlayFollowView(), ROUND_RADIUS);
        // Example at 1080 px screen width and density 3: 16 dp is 48 px, so w = 1080 − 96 = 984
        // and h = 553.
        final int w = UIHelper.getContextScreenWidth(getContext()) - AppUtils.dip2px(MARGIN) * 2;
        final int h = (int) (w / SIZE_RATIO);
        UIHelper.setLayoutSize(getPlayFollowView(), w, h);

        //setupMidTitle
        if (mModel.mOriginData.posterItem != null && !TextUtils.isEmpty(mModel.mOriginData.posterItem.dataKey)
                && !needHideMidTitle()) {
            UIHelper.setViewVisibility(mRichTitleLayout, VISIBLE);
            mRichTitleLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showSearchPanelDialog();
                }
            });
            final int height = mModel.mOriginData.posterItem.richTitle.height;
            // A height of 0 from the data leaves the layout's own height in place.
            if (height != 0) UIHelper.setLayoutSize(mRichTitleLayout, -100, height);
            String bgColor = mModel.mOriginData.posterItem.richTitle.bgColor;
            mRichTitleLayout.setBackgroundColor(ColorUtils.parseColor(bgColor));

            ONAViewHelper.bindTextInfo(mLeftTitle, mModel.mOriginData.posterItem.richTitle.leftTitleInfo);
            // With a left icon URL present the left title is bound a second time through the
            // fallback-colour variant, overriding the plain binding above.
            if (!TextUtils.isEmpty(mModel.mOriginData.posterItem.richTitle.leftIconUrl)) {
                ONAViewHelper.bindTextInfoWithFallbackColor(mLeftTitle, mModel.mOriginData.posterItem.richTitle.leftTitleInfo, mModel.mOriginData.posterItem.richTitle.leftIconUrl);
            }
            UIHelper.setViewVisibility(mLeftTitle, VISIBLE);

            // The right side shows either the remote icon alone, or the enter arrow with an
            // optional right title; the two branches are mutually exclusive.
            if (TextUtils.isEmpty(mModel.mOriginData.posterItem.richTitle.rightIconUrl)) {
                UIHelper.setViewVisibility(mIvRightIcon, GONE);
                UIHelper.setViewVisibility(mEnterBtn, VISIBLE);
                if (mModel.mOriginData.posterItem.richTitle.rightTitleInfo != null && !TextUtils.isEmpty(mModel.mOriginData.posterItem.richTitle.rightTitleInfo.text)) {
                    UIHelper.setViewVisibility(mRightTitle, VISIBLE);
                    ONAViewHelper.bindTextInfo(mRightTitle, mModel.mOriginData.posterItem.richTitle.rightTitleInfo);
                } else {
                    UIHelper.setViewVisibility(mRightTitle, GONE);
                }
            } else {
                UIHelper.setViewVisibility(mIvRightIcon, VISIBLE);
                UIHelper.setViewVisibility(mEnterBtn, GONE);
                UIHelper.setViewVisibility(mRightTitle, GONE);
                ImageRequestBuilder2.create().setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(mIvRightIcon, mModel.mOriginData.posterItem.richTitle.rightIconUrl)
                        .execute();
            }
        } else {
            // INVISIBLE rather than GONE keeps a fixed 16 dp gap in place of the bar so the
            // spacing below the player does not collapse.
            UIHelper.setViewVisibility(mRichTitleLayout, INVISIBLE);
            UIHelper.setLayoutSize(mRichTitleLayout, -100, AppUIUtils.dip2px(16));
        }

        // uiType 1 lays out a single horizontal row of equal-width episode buttons and hides the
        // vertical box.
        if (mModel.mOriginData.posterItem.uiType == 1) {
            UIHelper.setViewVisibility(mEpisodeBoxVerti, GONE);
            final int size = mModel.mOriginData.posterItem.videoList.size();
            if (size > 0) {
                final int margin = AppUtils.dip2px(16);
                // Splits the window width minus two 16 dp margins and the 10 dp gaps among the
                // items; at 1080 px, density 3 and 5 items: (1080 − 96 − 120) / 5 = 172, then
                // capped at 50 dp = 150 px. The size > 0 check keeps the division from hitting
                // zero.
                int width = (UIHelper.getWindowWidth(getContext()) - margin * 2 - AppUtils.dip2px(10) * (size - 1)) /
                        size;
                width = Math.min(width, AppUtils.dip2px(50));
                UIHelper.setViewVisibility(mEpisodeBoxHori, VISIBLE);
                // Views are rebound on reuse, so old children must be cleared or each bind would
                // append another set.
                mEpisodeBoxHori.removeAllViews();
                int index = 0;
                while (index < size) {
                    final InteractionButtonInfo dateInfo = mModel.mOriginData.posterItem.videoList.get
                            (index);
                    final EpisodeItemView itemView = new EpisodeItemView(mEpisodeBoxHori.getContext());
                    // The style code handed to EpisodeItemView depends on whether the entry has an
                    // interaction flag of 1.
                    if (dateInfo.hasInteraction == 1) {
                        itemView.setData(202, dateInfo, null);
                    } else {
                        itemView.setData(200, dateInfo, null);
                    }

                    LayoutParams lp = new LayoutParams(width, AppUtils.dip2px(50));
                    lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    // Only the first button gets a 16 dp leading margin; every button gets a 10 dp
                    // trailing gap.
                    if (index == 0) {
                        lp.setMargins(AppUtils.dip2px(16), 0, AppUtils.dip2px(10), 0);
                    } else {
                        lp.setMargins(0, 0, AppUtils.dip2px(10), 0);
                    }
                    mEpisodeBoxHori.addView(itemView, lp);
                    ++index;
                }

            } else {
                UIHelper.setViewVisibility(mEpisodeBoxHori, GONE);
            }

        } else if (mModel.mOriginData.posterItem.uiType == 2) {
            UIHelper.setViewVisibility(mEpisodeBoxHori, GONE);
            final int size = mModel.mOriginData.posterItem.videoList.size();
            if (size > 0) {
                UIHelper.setViewVisibility(mEpisodeBoxVerti, VISIBLE);
                mEpisodeBoxVerti.removeAllViews();
                int index = 0;
                while (index < size) {
                    final InteractionButtonInfo dateInfo = mModel.mOriginData.posterItem.videoList.get
                            (index);
                    final EpisodeItemView itemView = new EpisodeItemView(mEpisodeBoxVerti.getContext());
                    if (dateInfo.hasInteraction == 1) {
                        itemView.setData(103, dateInfo, null);
                    } else {
                        itemView.setData(100, dateInfo, null);
                    }
                    LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                            .WRAP_CONTENT);
                    lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    // Forces left-to-right direction on each row's params regardless of the device
                    // locale.
                    lp.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    if (index == size - 1) {
                        lp.bottomMargin = AppUtils.dip2px(0);
                    } else {
                        lp.bottomMargin = AppUtils.dip2px(8);
                    }
                    mEpisodeBoxVerti.addView(itemView, lp);
                    ++index;
                }
            } else {
                UIHelper.setViewVisibility(mEpisodeBoxVerti, GONE);
            }
        } else if (mModel.mOriginData.posterItem.uiType == 3) {
            UIHelper.setViewVisibility(mEpisodeBoxVerti, GONE);
            UIHelper.setViewVisibility(mEpisodeBoxHori, VISIBLE);
            mEpisodeBoxHori.removeAllViews();
            int index = 0;
            while (index < mModel.mOriginData.posterItem.posterList.posterList.size()) {
                final DecorPoster posterListDecorPoster = mModel.mOriginData.posterItem.posterList.posterList.get(index);
                final View itemView = createScrollViewItem(getContext(), posterListDecorPoster);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Margins: first item 16 dp left, last item 8 dp left and 16 dp right, middle
                // items 8 dp left; a single-item list takes only the first branch, so it gets no
                // right margin.
                if (index == 0) {
                    lp.leftMargin = AppUtils.dip2px(16);
                } else if (index == mModel.mOriginData.posterItem.posterList.posterList.size() - 1) {
                    lp.leftMargin = AppUtils.dip2px(8);
                    lp.rightMargin = AppUtils.dip2px(16);
                } else {
                    lp.leftMargin = AppUtils.dip2px(8);
                }
                // Reporting failures are caught and logged so one poster with bad impression data
                // does not abort the rest of the loop.
                try {
                    ReportCenter.getReportProvider().setElementId(itemView, posterListDecorPoster.poster.impression.reportKey);
                    ReportCenter.getReportProvider().setElementParams(itemView, ImpressionHelper.parseReportParams(posterListDecorPoster.poster.impression.reportParams));
                } catch (Exception e) {
                    LogTools.logError(TAG, "Report exception e = " + e);
                }
                mEpisodeBoxHori.addView(itemView, lp);
                ++index;
            }
        }
        // For uiType values other than 1, 2 or 3 neither episode box is touched, so both keep
        // whatever state the previous bind left.
        setBg();
        setClicks();
        requestLayout();
    }

    /**
     * Returns false only for uiType 2 or 3 whose list is non-empty or null, or for other uiType
     * values; uiType 1 always hides the rich title.
     */
    private boolean needHideMidTitle() {
        //返回空直接不显示中间View
        if (mModel.mOriginData.posterItem == null) {
            return true;
        }
        //海报列表为空
        if (mModel.mOriginData.posterItem.uiType == 3 && mModel.mOriginData.posterItem.posterList != null && mModel.mOriginData.posterItem.posterList.posterList != null && mModel.mOriginData.posterItem.posterList.posterList.isEmpty()) {
            return true;
        }
        //视频列表为空
        if (mModel.mOriginData.posterItem.uiType == 2 && mModel.mOriginData.posterItem.videoList != null && mModel.mOriginData.posterItem.videoList.isEmpty()) {
            return true;
        }

        //横向展示
        return mModel.mOriginData.posterItem.uiType == 1;
    }


    /**
     * With no top colour the container is plain white; otherwise the model colour is blended with
     * a fixed overlay and the result drives a fading gradient.
     */
    private void setBg() {
        if (TextUtils.isEmpty(mModel.topBgColor)) {
            UIHelper.setBackgroundColor(topContainer, ColorUtils.getColor(R.color.white));
        } else {
            final int topBgColor = ColorUtils.parseColor(mModel.topBgColor);
            final int overlayColor = ColorUtils2.blendColors(topBgColor, Color.parseColor("#1A000000"));
            UIHelper.setBackgroundColor(topContainer, overlayColor);
            GradientDrawable drawable = getGradientDrawable(overlayColor);
            topContainer.setBackground(drawable);
        }

    }

    @NonNull
    public static GradientDrawable getGradientDrawable(int overlayColor) {
        // Colour stops: solid overlay colour up to 32%, alpha 70 as passed to withAlpha at 57%,
        // and fully transparent from 84% down to the bottom.
        float[] positions = {0, 0.32f, 0.57f, 0.84f, 1f};
        int[] colors = new int[] {
                overlayColor,
                overlayColor,
                ColorUtils2.withAlpha(overlayColor, 70),
                ColorUtils2.withAlpha(overlayColor, 0),
                ColorUtils2.withAlpha(overlayColor, 0)
        };
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        // GradientDrawable.setColors with offsets exists only from API 29; earlier versions spread
        // the five colours evenly at 0, 25, 50, 75 and 100%.
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColors(colors, positions);
        } else {
            drawable.setColors(colors);
        }
        return drawable;
    }

    private void setClicks() {
        // The whole top container is the main tap target and routes to doMainClick.
        topContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SearchBigVideoView.this.doMainClick();
            }
        });
    }


    /**
     * Sends an asynchronous list request for the card's dataKey; only the success callback is
     * overridden, so a failed request shows nothing.
     */
    private void showSearchPanelDialog() {
        SearchVideoListRequest request = new SearchVideoListRequest();
        request.dataKey = mModel.mOriginData.posterItem.dataKey;
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int index, RequestData requestData, ResponseData responseData) {
                super.onSuccess(index, requestData, responseData);
                final SearchVideoListResponse response = (SearchVideoListResponse) responseData.getResult();
                // The panel is opened inside a HandlerUtils post rather than directly in the
                // network callback, and a null result is silently dropped.
                HandlerUtils.post(() -> {
                    if (response != null)
                        EpisodeItemView.showSearchPanel(SearchBigVideoView.this.getContext(), mModel.mOriginData.posterItem.richTitle.leftTitleInfo.text, mModel.mOriginData.posterItem.dataKey, String.valueOf(response.uiType), null, mModel.mOriginData.posterItem.richTitle.impression, null);
                });
            }
        }).send();
    }

    private View createScrollViewItem(Context context, final DecorPoster posterListDecorPoster) {
        // Inflated with no parent, so the XML root's layout params are not applied; the caller
        // supplies params when adding the view.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_search_big_poster_list_item, null, false);
        LiteImageView itemImage = root.findViewById(R.id.item_image);
        TextView itemTitle = root.findViewById(R.id.item_title);
        ImageRequestBuilder2.create().setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(itemImage, posterListDecorPoster.poster.imageUrl)
                .setRoundedCorners(AppUtils.dip2px(4))
                .execute();
        ONAViewHelper.bindTextInfo(itemTitle, posterListDecorPoster.poster.firstLine);

        // The poster's action is dispatched only when the poster is non-null, but the click is
        // reported to EventCollector in every case.
        root.setOnClickListener(v -> {
            if (posterListDecorPoster.poster != null)
                ActionUtils.dispatchAction(v.getContext(), posterListDecorPoster.poster.action);
            EventCollector.getInstance().onViewClicked(v);
        });
        return root;
    }

    /**
     * Returns without doing anything unless the posterItem → poster → poster chain is fully
     * non-null.
     */
    public void doMainClick() {
        if (mModel.mOriginData.posterItem == null || mModel.mOriginData.posterItem.poster == null
                || mModel.mOriginData.posterItem.poster.poster == null) return;
        //url增加seek 大屏切竖屏
        if (mModel.mOriginData.posterItem.poster.poster.action != null &&
                mModel.mOriginData.posterItem.poster.poster.action.url.startsWith("zalnetia://cctv" +
                        ".com/PortraitDetailActivity")) {
            // Position is in milliseconds and appended as whole seconds, so 65432 ms adds
            // "&seek=65"; a zero position adds no seek parameter.
            final long pos = tvBigVideoView.getCurPosition();
            if (pos != 0L) {
                // The parameters are appended to the URL string stored in the model's action, not
                // to a separate copy.
                mModel.mOriginData.posterItem.poster.poster.action.url += "&seek=" + pos / 1000;
            }
            mModel.mOriginData.posterItem.poster.poster.action.url += "&needSynchronousSeek=1";
        }
        // Dispatched with the context from AppContextHolder rather than this view's context.
        ActionUtils.dispatchAction(AppContextHolder.getContext(), mModel.mOriginData.posterItem.poster.poster.action);
    }

}
