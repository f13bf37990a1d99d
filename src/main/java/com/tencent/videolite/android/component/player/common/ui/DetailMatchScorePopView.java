/*
 * Shows a bar with the two teams' logos, names and a "home - away" score, then collapses it.
 * setData stores the score info, makes the view visible, grows its height from 0 to 56dp, fills
 * the child views, logs an impression and schedules a collapse after 7 s. Tapping the close button
 * starts the same collapse at once and logs a click. The collapse shrinks the height to 0, sets
 * the view GONE and posts a RecycleScrollToPosEvent carrying the info's tabId on EventBus.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RecycleScrollToPosEvent;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsScoreInfo;

import java.util.HashMap;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.ai.digest.markdown.PageReporter2;

import org.greenrobot.eventbus.EventBus;

/**
 * CBA 比赛比分弹出视图
 */
public class DetailMatchScorePopView extends LinearLayout {

    /**
     * Child views looked up in init from the inflated layout; they are public, so callers can
     * reach them directly after construction.
     */
    public LiteImageView homeTeamLogo;
    public LiteImageView awayTeamLogo;
    public TextView homeTeamName;
    public TextView awayTeamName;
    public TextView gameStat;
    public View closeView;

    /**
     * Score info from the last setData call, null before that; the report methods and the collapse
     * end both read it.
     */
    public VideoDetailsScoreInfo mScoreInfo;

    public DetailMatchScorePopView(Context context) {
        super(context);
        init(context);
    }

    public DetailMatchScorePopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailMatchScorePopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors: inflates the layout with this LinearLayout as its parent,
     * then finds the children by id, so every id used here must exist in that layout.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_video_detail_cba_game_stat_view, this);
        this.homeTeamLogo = (LiteImageView) findViewById(R.id.home_team_logo);
        this.awayTeamLogo = (LiteImageView) findViewById(R.id.away_team_logo);
        this.homeTeamName = (TextView) findViewById(R.id.home_team_name);
        this.awayTeamName = (TextView) findViewById(R.id.away_team_name);
        this.gameStat = (TextView) findViewById(R.id.tv_game_stat_item);
        this.closeView = findViewById(R.id.btn_close);
        this.closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap starts the collapse and logs the close click; the view stays visible until
                // the animation ends.
                performHideAnim();
                reportHideClick();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * 执行收起赛况结果动画
     */
    private void performHideAnim() {
        // Starts from the current laid-out height rather than a fixed value, e.g. 168 px (56dp at
        // density 3), and steps down to 0 over 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getHeight(), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value into the layout params and asks for a new
                // layout; getLayoutParams() must be non-null, so the view must already sit in a
                // parent.
                int currentValue = (Integer) animation.getAnimatedValue();
                // 设置视图的高度
                getLayoutParams().height = currentValue;
                // 请求重新布局
                requestLayout();
            }
        });
        // When the animation ends the view is hidden and the scroll event reads mScoreInfo.tabId,
        // so setData must have run before any collapse.
        valueAnimator.addListener(new AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Set only once the height reaches 0, so afterwards the view takes no space.
                setVisibility(GONE);
                // 通知列表滚动到对应 tab 的位置
                EventBus.getDefault().post(new RecycleScrollToPosEvent(mScoreInfo.tabId));
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * 执行展开赛况结果动画
     */
    private void performShowAnim() {
        // The target is 56dp converted to pixels on this device, e.g. 168 px at density 3; the
        // start is always 0, whatever the current height is.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, UIHelper.dpToPx(getContext(), 56.0F));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                // 设置视图的高度
                getLayoutParams().height = currentValue;
                // 请求重新布局
                requestLayout();
            }
        });
        valueAnimator.addListener(new AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // setData already made the view VISIBLE, so this only keeps that state when the
                // growth finishes.
                setVisibility(VISIBLE);
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * Logs a click on the close element for the long-video play page; epg_id is added only when
     * score info is set, otherwise an empty map is sent.
     */
    private void reportHideClick() {
        Map<String, Object> pageDt = new HashMap<>();
        if (mScoreInfo != null) {
            pageDt.put("epg_id", mScoreInfo.epgId);
        }
        PageReporter2.reportClickWithParams("toast_score_close", "page_video_play_long", pageDt);
    }

    /**
     * report 赛况 展示
     */
    private void reportShow() {
        // Same payload rule as reportHideClick, but logged as an impression of the score toast.
        Map<String, Object> pageDt = new HashMap<>();
        if (mScoreInfo != null) {
            pageDt.put("epg_id", mScoreInfo.epgId);
        }
        PageReporter2.reportImpressionWithParams("toast_score", "page_video_play_long", pageDt);
    }

    /**
     * Fills the views only when the info and both team entries are non-null; otherwise the views
     * keep their old content and no impression is logged, though setData still shows and later
     * collapses the view.
     */
    private void setData4View(VideoDetailsScoreInfo scoreInfo) {
        if (scoreInfo != null && scoreInfo.homeScoreInfo != null && scoreInfo.awayScoreInfo != null) {
            setImgLoaderUrl(homeTeamLogo, scoreInfo.homeScoreInfo.logoUrl);
            homeTeamName.setText(scoreInfo.homeScoreInfo.teamName);
            setImgLoaderUrl(awayTeamLogo, scoreInfo.awayScoreInfo.logoUrl);
            awayTeamName.setText(scoreInfo.awayScoreInfo.teamName);

            // Example: a home score of 88 and an away score of 90 give "88 - 90".
            gameStat.setText(scoreInfo.homeScoreInfo.score + " - " + scoreInfo.awayScoreInfo.score);

            reportShow();
        }
    }

    /**
     * Loads a team logo scaled CENTER_INSIDE; the same placeholder drawable, center-cropped, shows
     * while loading and on error.
     */
    private void setImgLoaderUrl(LiteImageView liteImageView, String url) {
        ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.CENTER_CROP)
                .loadStringWithScale(liteImageView, url, ImageView.ScaleType.CENTER_INSIDE).execute();
    }

    /**
     * Visibility is set before the growth animation so the height changes can be seen. Each call
     * replaces mScoreInfo and posts its own delayed collapse, so two calls within 7 s lead to two
     * collapses.
     */
    public void setData(VideoDetailsScoreInfo scoreInfo) {
        this.mScoreInfo = scoreInfo;
        setVisibility(VISIBLE);
        performShowAnim();

        setData4View(scoreInfo);

        // 延时收起
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 7000 ms after setData, whether or not the close button was already tapped.
                performHideAnim();
            }
        }, 7000L);
    }
}
