/*
 * Shows a floating audio capsule for article playback that can shrink to a small card and grow
 * back. It inflates its layout, wires the close and play/pause buttons to post control events on
 * the default EventBus, and sends a tap on the capsule to the audio page. A leftward fling, or an
 * Animator2 event received over EventBus, animates the capsule width down. Outside code drives the
 * display through the show*Mode methods and the time setters. The playing flag and the stored
 * times are shared state that setSpeed and onVisibilityChanged reuse to restart the progress ring.
 */
package com.tencent.videolite.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.marquee.MarqueeTextViewNoShader;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.ArticlePlayControlEvent;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.ArticleReadBean;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import model.Animator2;
import app.ui.ListenCapsuleReporter;
import app.route2.ActionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReadPaperFloatView extends FrameLayout {

    public static final String LOG_TAG = "ArticleActivity";
    public RelativeLayout container;
    public SimpleDraweeView playIcon;
    public LoadingFlashView loadingView;
    public LoadingFlashView leftLoadingView;
    public MarqueeTextViewNoShader showNameView;
    public ImageView controlButton;
    public CircularProgressView progressView;
    public GestureDetector gestureDetector;
    public TimeTextView currentTimeView;
    public TimeTextView totalTimeView;
    /**
     * Duration fed to the progress ring as its end point; zero is stored but is never written to
     * totalTimeView.
     */
    public long totalTime;
    /**
     * Last position given to setCurrentTime, used as the starting point each time the progress
     * ring is restarted.
     */
    public long currentTime = 0;
    public FrameLayout playContainer;
    public ArticleReadBean readBean;
    /**
     * Set as soon as collapseView starts its animation, not when it ends, and cleared by
     * expandView or setExpandState; it decides what a tap on the left card does.
     */
    public boolean collapsed = false;
    /**
     * Set by showPlayMode and cleared by showStopMode; it gates setSpeed and the replay of play
     * mode in onVisibilityChanged.
     */
    public boolean playing = false;
    public static final long ANIMATION_DURATION_MS = 400;

    /**
     * Every constructor calls initView, so the view is wired the same way whether it is built in
     * code or inflated from XML.
     */
    public ReadPaperFloatView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReadPaperFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReadPaperFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ReadPaperFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Attaching to this makes the inflated children part of this view, so the findViewById
        // calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.read_paper_view, this, true);
        playIcon = findViewById(R.id.read_paper_playing);
        leftLoadingView = findViewById(R.id.left_play_loading);
        container = findViewById(R.id.read_paper_container);
        progressView = findViewById(R.id.rota_progress);
        CardView leftContainer = findViewById(R.id.left_container);
        loadingView = findViewById(R.id.play_loading);
        playContainer = findViewById(R.id.play_ctn);
        // Both loading views get the same setup; the left one only replaces the play icon while
        // the capsule is collapsed.
        loadingView.init();
        leftLoadingView.init();
        loadingView.setWhiteAnimationFile();
        leftLoadingView.setWhiteAnimationFile();
        showNameView = findViewById(R.id.read_paper_show_name);
        currentTimeView = findViewById(R.id.read_paper_current_time);
        totalTimeView = findViewById(R.id.read_paper_total_time);
        controlButton = findViewById(R.id.read_paper_control);
        controlButton.setImageResource(R.drawable.read_paper_play);
        ImageView closeButton = findViewById(R.id.read_paper_close);
        // A close with no data yet posts nothing, but the click is still reported to the
        // collector.
        closeButton.setOnClickListener(v -> {
            if (readBean != null) {
                EventBus.getDefault().post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.RELEASE));
                ListenCapsuleReporter.reportCapsuleClose(readBean.getCurrentArticleId());
            }
            EventCollector.getInstance().onViewClicked(v);
        });
        controlButton.setOnClickListener(v -> {
            if (readBean != null) {
                EventBus.getDefault().post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.PLAY_OR_PAUSE));
                ListenCapsuleReporter.reportCapsulePlay(readBean.getCurrentArticleId());
            }
            EventCollector.getInstance().onViewClicked(v);
        });
        // The left card has two roles: when collapsed it expands the capsule, otherwise it opens
        // the audio page like the main container does.
        leftContainer.setOnClickListener(v -> {
            if (readBean != null) {
                if (collapsed) {
                    ListenCapsuleReporter.reportCapsuleStyle(readBean.getArticleId(), true);
                    expandView();
                } else {
                    ListenCapsuleReporter.reportCapsuleStyle(readBean.getArticleId(), false);
                    openArticleAudio();
                }
            }
            EventCollector.getInstance().onViewClicked(v);
        });
        container.setOnClickListener(v -> {
            if (readBean != null) {
                ListenCapsuleReporter.reportCapsuleStyle(readBean.getArticleId(), false);
                openArticleAudio();
            }
            EventCollector.getInstance().onViewClicked(v);
        });
        gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener());
        Uri read_paper_state_live = Uri.parse("res:///" + R.drawable.read_paper_state_live);
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(read_paper_state_live).build();
        PipelineDraweeController controller = ((PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(playIcon.getController()).setAutoPlayAnimations(false).build());
        playIcon.setController(controller);
        EventBus.getDefault().register(this);
    }

    /**
     * Dispatches a fixed route with no article id attached, so the target page must find the
     * current article on its own.
     */
    private void openArticleAudio() {
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/ArticleAudioPlayActivity";
        ActionUtils.dispatchAction(getContext(), action);
    }

    /**
     * 水平滑动处理
     */
    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Both are raw pixel values: distance in pixels and fling velocity in pixels per second,
         * not scaled by density.
         */
        public static final int SWIPE_MIN_DISTANCE = 100;
        public static final int SWIPE_MIN_VELOCITY = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Example: a fling from x=300 to x=150 with a vertical drift of 20 and velocityX of
            // -800 is horizontal, longer than 100 and faster than 100, so it collapses the capsule
            // and returns true. A rightward fling of the same size also returns true but changes
            // nothing.
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
                        if (diffX < 0) {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                }
            } catch (Exception ignored) {
            }
            return result;
        }
    }

    private void onSwipeLeft() {
        LogTools.logInfo2("JANEDOE", "onSwipeLeft");
        // Passes true so the fold report marks this as a user gesture.
        collapseView(true);
    }

    private void collapseView(boolean userAction) {
        // Skips when already collapsed or not visible, so repeated swipes or events do not start
        // overlapping animations.
        if (container == null || collapsed || getVisibility() != View.VISIBLE) {
            return;
        }
        // Width runs from 231dp to 50dp over 400 ms; the play controls are hidden once it drops
        // below 60dp, so only in the last 10dp of travel.
        ValueAnimator animator = ValueAnimator.ofInt(AppUIUtils.dip2px(231f), AppUIUtils.dip2px(50f));
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(animation -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
            layoutParams.width = (int) animation.getAnimatedValue();
            container.setLayoutParams(layoutParams);
            if (layoutParams.width < AppUIUtils.dip2px(60f)) {
                UIHelper.setViewVisibility(playContainer, INVISIBLE);
            }
        });
        animator.start();
        // Set right after start, so a second call during the animation already sees the capsule as
        // collapsed.
        collapsed = true;
        if (readBean != null) {
            ListenCapsuleReporter.reportCapsuleFold(readBean.getArticleId(), userAction);
        }
    }

    private void expandView() {
        // Unlike collapseView there is no visibility check, and nothing is reported here; the
        // caller reports the style change.
        if (container == null || !collapsed) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(AppUIUtils.dip2px(50f), AppUIUtils.dip2px(231f));
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(animation -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
            layoutParams.width = (int) animation.getAnimatedValue();
            container.setLayoutParams(layoutParams);
            // The play controls come back once the width passes 60dp, early in the 400 ms
            // expansion.
            if (layoutParams.width > AppUIUtils.dip2px(60f)) {
                UIHelper.setViewVisibility(playContainer, VISIBLE);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The title is set again only after the container has its full width.
                updateTitle();
            }
        });
        animator.start();
        collapsed = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every touch first; only the up event that ends an accepted horizontal
        // fling returns true, so children do not get it and no click fires after a swipe.
        if (gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Swaps the control button for a looping loading animation and hides the progress ring; the
     * playing flag is left as it was.
     */
    public void showLoadingMode() {
        LogTools.logVerbose2(LOG_TAG, "loadingMode");
        UIHelper.setViewVisibility(controlButton, GONE);
        UIHelper.setViewVisibility(loadingView, VISIBLE);
        UIHelper.setViewVisibility(progressView, GONE);
        loadingView.setRepeatCount(ValueAnimator.INFINITE);
        loadingView.playAnimation();
        // While collapsed the play icon is the only visible control, so the left loading view
        // takes its place.
        if (collapsed) {
            UIHelper.setViewVisibility(playIcon, GONE);
            UIHelper.setViewVisibility(leftLoadingView, VISIBLE);
            leftLoadingView.setRepeatCount(ValueAnimator.INFINITE);
            leftLoadingView.playAnimation();
        }
        stopIconAnimation();
    }

    /**
     * Restores the icon, ring and play button, stops both loading loops and freezes the ring where
     * it is.
     */
    public void showStopMode() {
        LogTools.logVerbose2(LOG_TAG, "stopMode");
        UIHelper.setViewVisibility(progressView, VISIBLE);
        UIHelper.setViewVisibility(playIcon, VISIBLE);
        UIHelper.setViewVisibility(controlButton, VISIBLE);
        UIHelper.setViewVisibility(loadingView, GONE);
        UIHelper.setViewVisibility(leftLoadingView, GONE);
        if (loadingView != null) {
            loadingView.pauseAnimation();
        }
        if (leftLoadingView != null) {
            leftLoadingView.pauseAnimation();
        }
        controlButton.setImageResource(R.drawable.read_paper_play);
        stopIconAnimation();
        if (progressView != null) {
            progressView.pauseAnimation();
        }
        playing = false;
    }

    /**
     * Same layout as stop mode but with the pause image, the icon animating and the ring moving.
     */
    public void showPlayMode() {
        LogTools.logVerbose2(LOG_TAG, "playMode");
        UIHelper.setViewVisibility(playIcon, VISIBLE);
        UIHelper.setViewVisibility(progressView, VISIBLE);
        UIHelper.setViewVisibility(controlButton, VISIBLE);
        UIHelper.setViewVisibility(loadingView, GONE);
        UIHelper.setViewVisibility(leftLoadingView, GONE);
        if (loadingView != null) {
            loadingView.pauseAnimation();
        }
        if (leftLoadingView != null) {
            leftLoadingView.pauseAnimation();
        }
        if (controlButton != null) {
            controlButton.setImageResource(R.drawable.read_paper_pause);
        }
        startIconAnimation();
        if (progressView != null) {
            // The ring restarts from currentTime toward totalTime at the player's current speed,
            // so the setters must have run first for it to show the right point.
            progressView.animateProgress(totalTime, currentTime, ArticlePlayerMgr.getInstance().speed);
        }
        playing = true;
    }

    /**
     * Only hides the ring; the playing flag and the other controls stay as they were.
     */
    public void showFinishMode() {
        LogTools.logVerbose2(LOG_TAG, "finishMode");
        UIHelper.setViewVisibility(progressView, GONE);
    }

    /**
     * Releases only the marquee title.
     */
    public void release() {
        if (showNameView != null) {
            showNameView.release();
        }
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        if (currentTimeView != null) {
            currentTimeView.setTime(currentTime);
        }
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        // A zero total leaves totalTimeView showing whatever it showed before.
        if (totalTime != 0 && totalTimeView != null) {
            totalTimeView.setTime(totalTime);
        }
    }

    /**
     * Reads the speed from the player manager rather than taking it as an argument; pausing first
     * stops the old ring animation before a new one starts at the new rate.
     */
    public void setSpeed() {
        if (playing && progressView != null) {
            progressView.pauseAnimation();
            progressView.animateProgress(totalTime, currentTime, ArticlePlayerMgr.getInstance().speed);
        }
    }

    public void setData(ArticleReadBean readBean) {
        this.readBean = readBean;
        // The title refresh reads readBean, so the bean must be set before it runs.
        updateTitle();
    }

    public void updateTitle() {
        if (showNameView != null) {
            // updateTitle relies on setData having supplied readBean.
            showNameView.setSingleText(readBean.getCurrentArticleTitle());
        }
    }

    /**
     * 由收起到展开
     */
    public void setExpandState() {
        if (container == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.width = AppUIUtils.dip2px(231f);
        container.setLayoutParams(layoutParams);
        UIHelper.setViewVisibility(playContainer, VISIBLE);
        collapsed = false;
    }

    @Subscribe
    public void onArticlePlayerFlowViewCollapseEvent(Animator2 event) {
        // Waits 200 ms, then collapses with userAction false; collapseView ignores it if the view
        // is already collapsed or not visible.
        HandlerUtils.postDelayed(() -> collapseView(false), 200);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible while playing replays play mode, which restarts the icon animation and
        // the progress ring from the stored times.
        if (visibility == View.VISIBLE && playing) {
            showPlayMode();
        }
    }

    public void startIconAnimation() {
        // Runs after 300 ms and returns quietly if the image has no animatable yet; the cast
        // expects an animated drawable.
        HandlerUtils.postDelayed(() -> {
            if (playIcon.getController() == null || playIcon.getController().getAnimatable() == null) {
                return;
            }
            AnimatedDrawable2 drawable = ((AnimatedDrawable2) playIcon.getController().getAnimatable());
            if (!drawable.isRunning()) {
                drawable.start();
            }
        }, 300);
    }

    public void stopIconAnimation() {
        // Both this and startIconAnimation use the same 300 ms delay, so their posted actions run
        // in call order and the latest call decides whether the icon ends up running.
        HandlerUtils.postDelayed(() -> {
            if (playIcon.getController() == null || playIcon.getController().getAnimatable() == null) {
                return;
            }
            AnimatedDrawable2 drawable = ((AnimatedDrawable2) playIcon.getController().getAnimatable());
            if (drawable.isRunning()) {
                drawable.stop();
            }
        }, 300);
    }
}
