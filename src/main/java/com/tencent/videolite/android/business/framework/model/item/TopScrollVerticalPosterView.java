/*
 * Shows one poster card in a horizontally scrolling row and lets a shared small feed player play
 * inside it. setData binds a TopScrollVerticalSingleModel to an image, optional decoration labels
 * and a text line, and sizes the poster from the screen width and an aspect ratio. It then tags
 * the card with impression report parameters. setPlayerApi and setPlayableItem store the player
 * and the item; launchPlay binds and starts them, stopPlay stops them. updatePosition sets margins
 * by the card's place in the row.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerRoundInfo;

import java.util.List;
import java.util.Map;

import app.config.flags.AppContextHolder;
import shared.module.core.base.feed.view.bind.FeedPlayItemView;
import shared.module.core.base.feed.view.report.ReportParamParser;
import app.gesture.ScreenUtils;
import shared.module.core.base.feedplay.FeedPlayableView;
import shared.module.core.base.feedplay.FeedSmallPlayerApi;
import shared.module.core.base.image.loader.ImageLoaderFactory;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import shared.module.core.base.player.item.PlayableSmallItem;
import shared.module.core.base.player.round.PlayerRoundHelper;

public class TopScrollVerticalPosterView extends LinearLayout implements FeedPlayItemView, FeedPlayableView {

    /**
     * Converted to pixels once, when the class loads, using the application context rather than
     * this view's context.
     */
    public static final int SET_LAYOUT_LEFT = UIHelper.dpToPx(AppContextHolder.getAppContext(), 16);
    public static final int SET_LAYOUT_RIGHT = UIHelper.dpToPx(AppContextHolder.getAppContext(), 8);
    public static final String TAG = "TopScrollVerticalPoster";
    /**
     * Height-to-width ratio used when the poster gives none: a 100px-wide poster becomes 133px
     * tall.
     */
    public static final float DEFAULT_RATIO = 1.33F;
    public TopScrollVerticalSingleModel mModel;
    public LiteImageView scrollPosterView;
    public MarkLabelView scrollPosterMarklabel;
    public TextView firstTextView;
    public ViewGroup posterContainer;
    public ViewGroup scrollPosterLayout;
    public PlayableSmallItem playableSmallItem;
    public FeedSmallPlayerApi mFeedSmallPlayerApi;

    public TopScrollVerticalPosterView(Context context) {
        super(context);
        init(context);
    }

    public TopScrollVerticalPosterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopScrollVerticalPosterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TopScrollVerticalPosterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this
     * LinearLayout and the findViewById lookups below can resolve them.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.item_scroll_vertical_poster, this, true);

        posterContainer = findViewById(R.id.poster_container);
        scrollPosterLayout = findViewById(R.id.scroll_poster_layout);

        scrollPosterView = findViewById(R.id.scroll_poster_view);
        scrollPosterMarklabel = findViewById(R.id.scroll_poster_marklabel);
        firstTextView = findViewById(R.id.first_text_view);

    }

    /**
     * Returns without tagging when the container is null, when the origin data, poster or
     * impression is missing, or when reportParams is empty. Otherwise it parses the string into a
     * map and sets the impression reportKey as the element id. Reads mModel, so it must run after
     * setData has assigned it.
     */
    private void reportBossParams(ViewGroup containerView) {
        if (containerView == null) {
            return;
        }
        if (mModel.mOriginData == null || mModel.mOriginData.poster == null || mModel.mOriginData.poster.impression == null) {
            return;
        }

        String reportParams = mModel.mOriginData.poster.impression.reportParams;
        if (TextUtils.isEmpty(reportParams)) {
            return;
        }

        final Map<String, Object> mapParams = ReportParamParser.parse(reportParams);

        PageReportHelper.getInstance().setElementId(containerView, mModel.mOriginData.poster.impression.reportKey);
        PageReportHelper.getInstance().setElementParams(containerView, mapParams);

    }

    @Override
    public View getPlayFollowView() {
        return posterContainer;
    }

    /**
     * Does nothing until setPlayerApi has supplied a player. The playActSource argument is not
     * read.
     */
    public void launchPlay(int playActSource) {
        if (mFeedSmallPlayerApi != null) {
            if (mFeedSmallPlayerApi.getPlayerContext() != null) {
                mFeedSmallPlayerApi.getPlayerContext()
                                   .getPlayerInfo()
                                   .setStatusIn(2);
            }

            // The item is bound right away, but reset and startPlayback are posted to this view's
            // message queue and run later. The field is therefore checked for null again inside
            // the runnable, and any exception there is logged rather than thrown.
            mFeedSmallPlayerApi.bindItem(playableSmallItem, null);
            post(() -> {
                try {
                    if (mFeedSmallPlayerApi != null) {
                        mFeedSmallPlayerApi.reset();
                        mFeedSmallPlayerApi.startPlayback();
                    }
                } catch (Exception e) {
                    LogTools.logVerbose2(TAG, e.getMessage());
                }
            });

            // Rounding parameters for the player surface, with a 6dp corner radius matching the
            // poster's outline.
            mFeedSmallPlayerApi.setRoundInfo(PlayerRoundHelper.createRoundParams(
                    16,
                    new PlayerRoundInfo(AppUIUtils.dip2px(6), false)));
        }
    }

    @Override
    public void setData(Object data, int position, List payloads) {
        // Any other data type fails this cast with a ClassCastException.
        mModel = (TopScrollVerticalSingleModel) data;

        // The mark label is shown only when the decoration list has at least one entry; otherwise
        // it is removed from layout with GONE.
        if (mModel.mOriginData.decorList != null && mModel.mOriginData.decorList.size() > 0) {
            scrollPosterMarklabel.setVisibility(VISIBLE);
            scrollPosterMarklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.mOriginData.decorList));
        } else {
            scrollPosterMarklabel.setVisibility(GONE);
        }
        UIHelper.setRoundRectOutline(scrollPosterMarklabel, AppUtils.dip2px(6));
        ImageLoaderFactory.getInstance()
                          .load(scrollPosterView, mModel.mOriginData.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                          .placeholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                          .error(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                          .radius(AppUtils.dip2px(6))
                          .start();
        UIHelper.setRoundRectOutline(scrollPosterView, AppUtils.dip2px(6));

        ONAViewHelper.setTextWithColor(firstTextView, mModel.mOriginData.poster.firstLine, R.color.black);
        firstTextView.setIncludeFontPadding(true);
        // Fixes the text view to exactly maxLine lines. A positive maxHeight then overrides its
        // height; zero or negative leaves it as set here.
        firstTextView.setLines(mModel.maxLine);
        if (mModel.maxHeight > 0) {
            UIHelper.setLayoutSize(firstTextView, -100, mModel.maxHeight);
        }
        int screenWidth;
        // Uses the Activity's own width when the context is an Activity, otherwise the device
        // screen width.
        if (getContext() instanceof Activity) {
            screenWidth = ScreenUtils.getActivityScreenWidth((Activity) getContext());
        } else {
            screenWidth = ScreenUtils.getScreenWidth();
        }
        // poster takes 5/14 of the width left after the side margins
        int scrollPosterWidthOri = (screenWidth - SET_LAYOUT_LEFT - 2 * SET_LAYOUT_RIGHT) / 14 * 5;
        // With a 1080px screen at density 3, the margins are 48px and 24px, so the width above is
        // (1080 - 48 - 48) / 14 * 5 = 70 * 5 = 350px. Dividing before multiplying drops the
        // remainder.
        View scrollViewLayout = scrollPosterLayout;
        UIHelper.setLayoutSize(scrollViewLayout, scrollPosterWidthOri, -100);

        float ratio;
        // A null poster or an aspect ratio of exactly zero falls back to DEFAULT_RATIO.
        if (mModel.mOriginData.poster == null || mModel.mOriginData.poster.aspectRatio == 0) {
            ratio = DEFAULT_RATIO;
        } else {
            ratio = mModel.mOriginData.poster.aspectRatio;
        }
        // Truncates toward zero: 350 * 1.33 = 465.5 gives 465px.
        int scrollPicHeight = (int) (scrollPosterWidthOri * ratio);

        // The container and the mark label get the same box, so the label covers the whole poster
        // area.
        UIHelper.setLayoutSize(posterContainer, scrollPosterWidthOri, scrollPicHeight);
        UIHelper.setLayoutSize(scrollPosterMarklabel, scrollPosterWidthOri, scrollPicHeight);

        // Report tagging runs last, after all binding, on the outer poster layout.
        reportBossParams(scrollPosterLayout);
    }

    @Override
    public void setPlayerApi(FeedSmallPlayerApi feedSmallPlayerApi) {
        mFeedSmallPlayerApi = feedSmallPlayerApi;
    }

    @Override
    public void setPlayableItem(PlayableSmallItem playableSmallItem) {
        this.playableSmallItem = playableSmallItem;
    }

    /**
     * Does nothing when no player has been set.
     */
    public void stopPlay() {
        if (mFeedSmallPlayerApi != null) {
            mFeedSmallPlayerApi.stopPlay();
        }
    }

    /**
     * When isFirst is true it takes precedence even if isLast is also true, giving a 16dp left and
     * 8dp right margin. A last card gets 16dp on the right, on both the poster layout and the
     * text. A middle card gets only an 8dp right margin. The text always keeps 4dp top and bottom.
     */
    public void updatePosition(boolean isFirst, boolean isLast) {
        if (isFirst) {
            UIHelper.setMargins(firstTextView, 0, AppUtils.dip2px(4), 0, AppUtils.dip2px(4));
            UIHelper.setMargins(scrollPosterLayout, SET_LAYOUT_LEFT, 0, SET_LAYOUT_RIGHT, 0);
        } else if (isLast) {
            UIHelper.setMargins(firstTextView, 0, AppUtils.dip2px(4), SET_LAYOUT_LEFT, AppUtils.dip2px(4));
            UIHelper.setMargins(scrollPosterLayout, 0, 0, SET_LAYOUT_LEFT, 0);
        } else {
            UIHelper.setMargins(firstTextView, 0, AppUtils.dip2px(4), 0, AppUtils.dip2px(4));
            UIHelper.setMargins(scrollPosterLayout, 0, 0, SET_LAYOUT_RIGHT, 0);
        }
    }
}
