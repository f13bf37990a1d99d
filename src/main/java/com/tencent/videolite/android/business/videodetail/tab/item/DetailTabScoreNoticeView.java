/*
 * Shows a home-versus-away score for one second, then fades it out and detaches the view from its
 * parent. setDataAndShowNotice binds the text with a fade and horizontal scale-in, then posts the
 * dismissal on the main looper. dismissNotice is public, so a caller can also end the notice
 * early.
 */
package com.tencent.videolite.android.business.videodetail.tab.item;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsScoreInfo;

/**
 * 比分
 */

public class DetailTabScoreNoticeView extends RelativeLayout {

    private static final long animDuration = 150;

    private TextView scoreText;//比分区域

    public DetailTabScoreNoticeView(Context context) {
        super(context);
        initViews(context);
    }

    public DetailTabScoreNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DetailTabScoreNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 显示动画：比分淡入显示，1s后隐藏
     */
    public void setDataAndShowNotice(VideoDetailsScoreInfo scoreInfo) {
        bindScore(scoreInfo);
        // The dismissal is posted even when bindScore returned early on missing data, so the view
        // is still removed after one second without any text having been set.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissNotice(DetailTabScoreNoticeView.this);
            }
        }, 1000L);
    }

    public static void dismissNotice(final DetailTabScoreNoticeView scoreView) {
        scoreView.fadeOut();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_cba_game_score_notice_tab, this);
        scoreText = findViewById(R.id.tv_game_score_stat);
    }

    /**
     * 绑定比分
     */
    private void bindScore(VideoDetailsScoreInfo scoreInfo) {
        // Needs both sides' score info; otherwise nothing is set or animated.
        if (scoreInfo == null || scoreInfo.homeScoreInfo == null || scoreInfo.awayScoreInfo == null) {
            return;
        }
        // For example, home score 88 and away score 90 show as "88 - 90".
        scoreText.setText(scoreInfo.homeScoreInfo.score + " - " + scoreInfo.awayScoreInfo.score);
        scoreText.setVisibility(VISIBLE);
        AnimationUtils.animateAlpha(scoreText, 0f, 1f, animDuration, null).start();
        // No pivot is set, so the scale-in grows from the text view's center.
        AnimationUtils.animateScaleX(scoreText, 0, 1, animDuration).start();
    }

    /**
     * 动画，比分淡出后移除自身
     */
    private void fadeOut() {
        //比分淡出
        AnimationUtils.animateAlpha(scoreText, 1f, 0f, animDuration, new AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A second fadeOut, such as an early dismissNotice followed by the timed one,
                // finds getParent() null, and the resulting exception is swallowed.
                scoreText.setVisibility(GONE);
                try {
                    ((ViewGroup) getParent()).removeView(DetailTabScoreNoticeView.this);
                } catch (Exception ignore) {

                }
            }
        }).start();
    }
}
