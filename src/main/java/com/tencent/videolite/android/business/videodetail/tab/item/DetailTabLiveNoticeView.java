/*
 * Shows a short-lived notice. showNotice loads an optional logo, plays an enter animation on the
 * bar and the logo container, and after one second starts a chained exit. The exit fades the bar,
 * slides the container back, then removes the view from its parent. The view must already sit in a
 * ViewGroup for that removal to work. One cycle lasts about 1000 + 150 + 150 + 150 = 1450ms.
 */
package com.tencent.videolite.android.business.videodetail.tab.item;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.image.request.ImageRequestBuilder2;
import app.gesture.ScreenUtils;

/**
 * CBA比赛的球队头像.
 */
public class DetailTabLiveNoticeView extends RelativeLayout {
    /**
     * Length in ms of each animation step and of the delay before removal.
     */
    private static final long animDuration = 150;
    /**
     * Horizontal travel of the logo container, converted from 20dp once when the class loads.
     */
    private static final int slideDistance = ScreenUtils.dipToPx(20.0f);
    private TextView logoBg;//外部长条区域
    private View logoParent;//内部logo区域
    private LiteImageView logoImage;//头像logo

    public DetailTabLiveNoticeView(Context context) {
        super(context);
        initViews(context);
    }

    public DetailTabLiveNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DetailTabLiveNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 显示动画：长条淡入显示，内容向右划出
     */
    public void showNotice(String logoUrl) {
        // With an empty URL no request is made, and the placeholder and error drawables are not
        // applied.
        if (!TextUtils.isEmpty(logoUrl)) {
            // 显示图片
            ImageRequestBuilder2.create()
                    .setError(R.drawable.circle_white_bg, ImageView.ScaleType.CENTER_CROP)
                    .setPlaceholder(R.drawable.circle_white_bg, ImageView.ScaleType.CENTER_CROP)
                    .loadStringWithScale(logoImage, logoUrl, ImageView.ScaleType.CENTER_INSIDE)
                    .execute();
        }

        playEnterAnimation();

        //1s后隐藏
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                hideNotice(DetailTabLiveNoticeView.this);
            }
        }, 1000L);
    }

    /**
     * Static entry used by the delayed Runnable; it only forwards to the instance's fadeOut.
     */
    private static void hideNotice(final DetailTabLiveNoticeView teamLogoView) {
        teamLogoView.fadeOut();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_cba_game_live_notice_tab, this);
        logoBg = findViewById(R.id.view_team_logo_bg);
        logoParent = findViewById(R.id.img_team_logo_parent);// 内容父视图
        logoImage = findViewById(R.id.img_team_logo);
        // Puts the scale pivot 70dp from the bar's left edge, so the scale-in grows from that
        // point instead of the default center.
        logoBg.setPivotX(ScreenUtils.dipToPx(70));
    }

    /**
     * 进入动画，长条淡入显示，内容向右划出
     */
    private void playEnterAnimation() {
        //长条从透明到不透明
        logoBg.setVisibility(VISIBLE);
        // The alpha, scale and translation animators start together and run in parallel over the
        // same duration.
        AnimationUtils.animateAlpha(logoBg, 0f, 1f, animDuration, null).start();
        AnimationUtils.animateScaleX(logoBg, 0, 1, animDuration).start();
        // Moves the container from translation 0 to minus slideDistance; fadeOut later runs this
        // exact range in reverse.
        AnimationUtils.translateXWithDuration(
                logoParent,
                0,
                -slideDistance,
                animDuration
        ).start();
    }

    /**
     * 动画，长条淡出，内容向左移动出现，
     */
    private void fadeOut() {
        //长条淡出
        AnimationUtils.animateAlpha(logoBg, 1f, 0f, animDuration, new AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                logoBg.setVisibility(INVISIBLE);
                //长条动画完后内容向左滑动
                AnimationUtils.translateXWithListener(
                        logoParent,
                        -slideDistance,
                        0,
                        animDuration,
                        new AnimationUtils.SimpleAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Removal waits one more animDuration after the slide ends. Any
                                // exception from the cast or the removal is ignored, such as a
                                // null parent when the view is already detached.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            ((ViewGroup) getParent()).removeView(DetailTabLiveNoticeView.this);
                                        } catch (Exception ignore) {

                                        }
                                    }
                                }, DetailTabLiveNoticeView.animDuration);
                            }
                        })
                        .start();
            }
        }).start();
    }
}
