/*
 * Overlay that plays a like animation where the user taps, drawing from a lazily built pool of
 * Lottie views. likeClick checks that liking is enabled, the network is up and the user is logged
 * in. addLikeView then takes the next pooled view round-robin, places it over the touch point and
 * plays it. Each view's listener removes the view from this layout on end or cancel, so it can be
 * added again on a later tap.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.login.LoginServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.like.core.LikeServiceFactory;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;

public class PortraitLikeView extends FrameLayout {

    /**
     * Edge length of the animation in dp; init converts it to pixels in likeViewSize.
     */
    public static final int LIKE_VIEW_SIZE = 160;
    /**
     * Pool size, so at most this many likes animate before views are reused.
     */
    public static final int MAX_LOTTIE_VIEW_SIZE = 30;
    public List<LottieAnimationView> lottieList = new ArrayList<>();
    public Context context;
    public int lottieIndex = 0;
    public int likeViewSize;

    public PortraitLikeView(@NonNull Context context) {
        this(context, null);
    }

    public PortraitLikeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitLikeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void likeClick(MotionEvent event) {
        // Checks run in order: feature switch, then network (the only one that shows a toast),
        // then login; a tap while logged out is silently ignored.
        if (!LikeServiceFactory.getService().isLikeEnabled()) {
            return;
        }
        // 无网络情况不可点赞
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastHelper.showShortToast(context, "当前网络不可用");
            return;
        }
        // 登录后才可点赞
        if (LoginServer.getInstance().isLoggedIn()) {
            addLikeView(event);
        }
    }

    private void addLikeView(MotionEvent event) {
        // 初始化View
        buildLottieViewList();
        // 防止越界
        if (lottieIndex >= lottieList.size()) {
            // With a pool of 30, the 31st tap has lottieIndex 30, which wraps to 0 and reuses the
            // first view.
            lottieIndex = lottieIndex % lottieList.size();
        }
        LottieAnimationView likeLottie = lottieList.get(lottieIndex);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(likeViewSize, likeViewSize);
        // Centres the view horizontally on the tap and puts its bottom edge at the tap point; a
        // tap at (400, 900) with a 480 px size gives left 160 and top 420.
        layoutParams.leftMargin = (int) event.getX() - likeViewSize / 2;
        layoutParams.topMargin = (int) event.getY() - likeViewSize;
        likeLottie.setLayoutParams(layoutParams);
        likeLottie.playAnimation();
        // A reused view may still be attached from an earlier tap whose animation has not ended,
        // so it is detached before being added again.
        if (likeLottie.getParent() != null && likeLottie.getParent() instanceof ViewGroup) {
            ((ViewGroup) likeLottie.getParent()).removeView(likeLottie);
        }
        addView(likeLottie);
        lottieIndex++;
        // A new listener is added on every reuse; removeLottieView clears all listeners, so they
        // do not pile up on a pooled view.
        likeLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeLottieView(likeLottie);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                removeLottieView(likeLottie);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }


    private void init(Context context) {
        this.context = context;
        likeViewSize = UIHelper.dpToPx(context, LIKE_VIEW_SIZE);

    }

    private void buildLottieViewList() {
        // The pool is built once, on the first like, and keeps its 30 views afterwards.
        if (lottieList == null || lottieList.size() == 0) {
            lottieList = new ArrayList<>();
            for (int i = 0; i < MAX_LOTTIE_VIEW_SIZE; i++) {
                LottieAnimationView likeLottie = new LottieAnimationView(getContext());
                // nextInt(3) yields 0, 1 or 2, so each view gets one of three animation files at
                // random.
                switch (new Random().nextInt(3) % MAX_LOTTIE_VIEW_SIZE) {
                    case 0:
                        likeLottie.setAnimation("screen_like1.json");
                        break;
                    case 1:
                        likeLottie.setAnimation("screen_like2.json");
                        break;
                    default:
                        likeLottie.setAnimation("screen_like3.json");
                        break;
                }
                lottieList.add(likeLottie);
            }
        }
    }

    private void removeLottieView(final LottieAnimationView likeLottie) {
        // Detachment is posted rather than done inside the animator callback.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (likeLottie != null) {
                    likeLottie.removeAllAnimatorListeners();
                    if (likeLottie.getParent() != null) {
                        ((ViewGroup) likeLottie.getParent()).removeView(likeLottie);
                    }
                }
            }
        });
    }

}
