/*
 * A layout that tells single taps from double taps and plays a Lottie like animation where the
 * user double-tapped. Taps are timed on two separate paths. The click listener reports doubleClick
 * or a delayed oneClick to the callback. onTouchEvent compares ACTION_DOWN times and calls
 * onLikeDoubleClick, which runs several checks before adding an animation. Animations come from a
 * lazily built pool of 30 views, reused in turn and detached when they end or are cancelled.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveGestureView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.like.core.LikeServiceFactory;
import app.net.util.NetworkUtil;

public class LikeView extends RelativeLayout {

    public static final int MAX_LOTTIE_VIEW_SIZE = 30;
    public static final long INTERVAL            = 400;
    public               Context     context;
    public               List<LottieAnimationView> lottieList       = new ArrayList<>();
    public               int                 likeViewSize;
    public               int                 lottieIndex;
    public               boolean interceptLikeAnimation;
    /**
     * lastClickTime is read only by onTouchEvent and lastClickTime1 only by the click listener, so
     * each path keeps its own timing.
     */
    public               long lastClickTime         = 0;
    public               long lastClickTime1        = 0;
    /**
     * Raw distance in the units of MotionEvent.getX/getY, checked separately on each axis.
     */
    public               int  touchSlop             = 10;
    public               int  downX                 = 0;
    public               int  downY                 = 0;
    /**
     * Runs 400 ms after a single click unless a second click, onLikeDoubleClick or
     * setOnClickListener cancels it first, so oneClick fires only for taps that were not followed
     * by another.
     */
    public Runnable runnable  = new Runnable() {
        @Override
        public void run() {
            if (LikeView.this.clickCallBack != null) {
                LikeView.this.clickCallBack.oneClick();
            }
            HandlerUtils.removeCallbacks(LikeView.this.runnable);
        }
    };
    public LikeClickCallBack clickCallBack;

    public LikeView(Context context) {
        super(context);
        init(context);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // The square edge of every animation view, converted from 160 dp to pixels.
        likeViewSize = UIHelper.dpToPx(context, 160.0F);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long thisClickTime = System.currentTimeMillis();
                // Example: clicks at 1000 and 1300 ms give a gap of 300, below INTERVAL, so it
                // counts as a double click. The first click compares against 0, so its gap is the
                // full clock value and it takes the single-click path.
                long gap = thisClickTime - lastClickTime1;
                lastClickTime1 = thisClickTime;
                if (gap < INTERVAL) {
                    // 双击

                    HandlerUtils.removeCallbacks(runnable);
                    if (clickCallBack != null) {
                        clickCallBack.doubleClick();
                    }
                } else {
                    // 单击事件延期处理
                    HandlerUtils.postDelayed(runnable, 400);

                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * When true, onLikeDoubleClick still cancels a pending single click but shows no animation.
     */
    public void interceptLikeAnimation(boolean b) {
        interceptLikeAnimation = b;
    }

    public void onLikeDoubleClick(MotionEvent e) {
        if (!LikeServiceFactory.getService().isLikeEnabled()) {
            return;
        }
        // Cancelled before the remaining checks, so even an ignored double tap suppresses the
        // pending oneClick.
        HandlerUtils.removeCallbacks(runnable);
        if (interceptLikeAnimation) {
            return;
        }
        if (!NetworkUtil.isNetworkReady()) { // 无网点赞直接忽略
            ToastHelper.showShortToast(context, "当前网络不可用");
            return;
        }

        // The picture-in-picture check runs only when the context is an Activity.
        if (context instanceof Activity) {
            if (PipControllerUtils.isInPip((Activity) context)) { // pip模式也忽略
                return;
            }
        }
        // A user who is not logged in gets neither an animation nor a message.
        if (LoginServer.getInstance().isLoggedIn()) {
            addLikeView(e); // 增加点赞动画
        }
    }

    private void addLikeView(MotionEvent motionEvent) {
        buildLottieViewList();
        // The index wraps around the pool. The 31st like gives 30 % 30 = 0 and reuses the first
        // view.
        lottieIndex = lottieIndex % (lottieList.size());
        final LottieAnimationView lottieAnimationView = lottieList.get(lottieIndex);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(this.likeViewSize,
                this.likeViewSize);
        // Centres the view horizontally on the touch with its bottom edge at the touch. At 480 px,
        // a touch at (500, 900) gives left 260 and top 420.
        lp.leftMargin = ((int) motionEvent.getX() - likeViewSize / 2);
        lp.topMargin = ((int) motionEvent.getY() - likeViewSize);
        lottieAnimationView.setLayoutParams(lp);
        lottieAnimationView.playAnimation();
        // A pooled view may still be attached from an earlier play, and addView needs a view
        // without a parent, so it is detached first.
        if (lottieAnimationView.getParent() != null && lottieAnimationView.getParent() instanceof ViewGroup) {
            ((ViewGroup) lottieAnimationView.getParent()).removeView(lottieAnimationView);
        }
        // The PortraitLiveGestureView subclass places the animation in its own parent rather than
        // inside itself.
        if (LikeView.this instanceof PortraitLiveGestureView) {
            ((ViewGroup) getParent()).addView(lottieAnimationView);
        } else {
            LikeView.this.addView(lottieAnimationView);
        }

        lottieIndex++;
        // A listener is added on each play. removeLottieView clears all listeners, so once a play
        // ends or is cancelled, they do not pile up on a reused view.
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeLottieView(lottieAnimationView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                removeLottieView(lottieAnimationView);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    private void buildLottieViewList() {
        // Built only when the pool is null or empty, so later calls reuse the same 30 views.
        if (lottieList == null || lottieList.size() == 0) {
            lottieList = new ArrayList<>();
            for (int i = 0; i < MAX_LOTTIE_VIEW_SIZE; i++) {
                LottieAnimationView lottieAnimationView = new LottieAnimationView(getContext());
                // nextInt(3) yields 0 to 2, and the modulo by 30 leaves that unchanged, choosing
                // among three assets.
                int num = new Random().nextInt(3) % MAX_LOTTIE_VIEW_SIZE;
                if (num == 0) {
                    lottieAnimationView.setAnimation("screen_like1.json");
                } else if (num == 1) {
                    lottieAnimationView.setAnimation("screen_like2.json");
                } else {
                    lottieAnimationView.setAnimation("screen_like3.json");
                }

                lottieList.add(lottieAnimationView);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                long thisClickTime = System.currentTimeMillis();
                long gap = thisClickTime - lastClickTime;
                lastClickTime = thisClickTime;
                // Two down events less than 400 ms apart trigger the like at the second touch
                // point.
                if (gap < INTERVAL) {

                    // 双击
                    onLikeDoubleClick(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                int currentDownX = (int) ev.getX();
                int currentDownY = (int) ev.getY();
                // Moving past touchSlop on either axis resets lastClickTime, so a drag cannot
                // count as the first tap. It also returns before the superclass sees the event.
                if (Math.abs(currentDownX - downX) > touchSlop || Math.abs(currentDownY - downY) > touchSlop) {
                    lastClickTime = 0;
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                int currentDownX = (int) ev.getX();
                int currentDownY = (int) ev.getY();
                if (Math.abs(currentDownX - downX) > touchSlop || Math.abs(currentDownY - downY) > touchSlop) {
                    lastClickTime = 0;
                }
                // Cancel is always consumed without reaching the superclass. Its timing is reset
                // only if the pointer moved past touchSlop.
                return true;
            }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void removeLottieView(final LottieAnimationView likeLottie) {
        // Listeners are cleared so a reused view keeps only the listener from its next play.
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

    /**
     * This overload takes a LikeClickCallBack, not a View.OnClickListener. It also drops any
     * pending single click meant for the previous callback.
     */
    public void setOnClickListener(LikeClickCallBack listener) {
        this.clickCallBack = listener;
        HandlerUtils.removeCallbacks(runnable);
    }

    /**
     * doubleClick comes from the click listener on a fast second click. oneClick comes from the
     * delayed runnable.
     */
    public interface LikeClickCallBack {

        void doubleClick();

        void oneClick();
    }

}
