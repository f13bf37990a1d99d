/*
 * Shows a floating ball image for the current tab and animates it between a full-size state and a
 * retracted state that leaves a third of its width showing. The ball is driven by per-tab configs
 * fetched from the server. fetchConfigs appends one TabHoverBallHolder per config to tabConfigs
 * and calls showForTab; setChannelId followed by refresh picks the holder for a tab and renders
 * it. Each holder's visible flag records that the user closed the ball, and its expanded flag
 * records the retracted state, which decides both the click behaviour and which image is loaded.
 * Timed retraction runs retractBall then partialReveal, while tapping a retracted ball runs
 * slideInBall, whose SlideInListener schedules the next retraction.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.example.hippy.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.TabHoverBallConfig;
import com.tencent.videolite.android.datamodel.cctvjce.TabHoverBallConfigRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TabHoverBallConfigResponse;

import app.global.ListenerRegistry;
import app.image.request.ImageRequestBuilder2;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.config.flags.KvConfig;
import n.z.h0.a.config.hoverball.TabHoverBallHolder;
import n.z.h0.a.v2.report.ReportCenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LotteryTipView extends FrameLayout {

    public static String TAG = "LotteryTipView";

    public static String cacheKey = "LotteryTipCacheKey";

    /**
     * A translationX of ballWidth + ballMargin shifts the ball right by its whole width plus its
     * margin; retractBall slides to this offset and slideInBall slides back from it.
     */
    public static final float ballWidth = AppUIUtils.dip2px(72.0F);
    public static final float ballMargin = AppUIUtils.dip2px(16.0F);

    public Context context;
    public ImageView closeView;
    public SimpleDraweeView imageView;
    public FrameLayout contentView;

    public Action action;
    public String channelId;

    public ObjectAnimator slideAnimator;
    /**
     * These are pending delayed retractions on HandlerUtils: retractTask comes from showForTab and
     * restoreTask from SlideInListener. setChannelId cancels both so an old tab's timer cannot
     * retract the new tab's ball.
     */
    public Runnable retractTask;
    public Runnable restoreTask;

    /**
     * fetchConfigs appends holders here and the lookup methods read them; the copy-on-write list
     * lets a loop iterate a snapshot while another thread adds entries.
     */
    public List<TabHoverBallHolder> tabConfigs = new CopyOnWriteArrayList<>();

    public ViewGroup parentView;
    public TabHoverBallHolder currentConfig;

    /**
     * Records whether imageView currently has the narrowed one-third width, so setCollapsedLayout
     * changes the params only on a real state change.
     */
    public boolean collapsed;

    /**
     * On each layout pass of the parent, this moves the view to the last child position if another
     * child has become last, keeping the ball drawn above its siblings.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            if (parentView.getChildCount() > 0 && parentView.getChildAt(parentView.getChildCount() - 1) != LotteryTipView.this) {
                LotteryTipView.this.bringToFront();
            }
        }
    };

    public LotteryTipView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public LotteryTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LotteryTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void show() {
        UIHelper.setViewVisibility(this, VISIBLE);
    }

    /**
     * contentView is this view itself (see initViews), so this hides the whole ball; show() makes
     * it visible again.
     */
    public void hide() {
        UIHelper.setViewVisibility(contentView, GONE);
    }

    public void setChannelId(String channelId) {
        // Pending retraction timers are cancelled before switching tabs. The new config is looked
        // up here, but nothing is drawn until refresh() calls showForTab.
        HandlerUtils.removeCallbacks(retractTask);
        HandlerUtils.removeCallbacks(restoreTask);
        retractTask = null;
        restoreTask = null;
        this.channelId = channelId;
        currentConfig = findConfigByTab(channelId);
    }

    public void refresh() {
        showForTab(this.channelId);
    }

    public FrameLayout getContentView() {
        return contentView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent is captured here so the same observer can be removed in onDetachedFromWindow.
        parentView = (ViewGroup) getParent();
        if (parentView != null) {
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (slideAnimator != null) {
            // Only the animator created by retractBall is stored in a field, so it is the one
            // animation stopped on detach.
            slideAnimator.cancel();
        }
        if (parentView != null) {
            parentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    private void initViews() {
        // With attachToRoot true, inflate returns the root passed in, so contentView is this
        // LotteryTipView, and both the translationX animations and hide() act on the whole view.
        contentView = (FrameLayout) LayoutInflater.from(getContext())
                .inflate(com.pelvania.yangshipin.app.androidp.R.layout.layout_popup_view, this, true);
        closeView = contentView.findViewById(R.id.lottery_popup_view_close);
        imageView = contentView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.lottery_popup_view_img);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing flags every holder with this ball id through markClosedById, so later
                // showForTab calls for its tab keep the ball hidden as long as that holder stays
                // in tabConfigs.
                if (currentConfig != null && currentConfig.config != null) {
                    markClosedById(currentConfig.config.id);
                }
                hide();
                LogTools.logVerbose2("FloatingBallsLayout", "lotteryPopupViewClose onClick dismiss ");
                // The close button is tagged with its element id and the tab and ball params
                // before EventCollector records the click.
                ReportCenter.getReportProvider().setElementId(closeView, "close_ball");
                Map<String, Object> map = new HashMap<>();
                if (currentConfig != null && currentConfig.config != null) {
                    map.put("tab_id", currentConfig.config.tabId);
                    map.put("ball_id", currentConfig.config.id);
                }
                ReportCenter.getReportProvider().setElementParams(closeView, map);
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (action != null && ListenerRegistry.getEventListener() != null && currentConfig != null) {
                    // A retracted ball (expanded true) slides back to full size when tapped
                    // instead of running its action. Only a tap on the full-size ball dispatches
                    // the action and is reported as suspension_ball.
                    if (currentConfig.expanded) {
                        slideInBall();
                    } else {
                        ListenerRegistry.getEventListener().dispatch(context, action);
                        ReportCenter.getReportProvider().setElementId(imageView, "suspension_ball");
                        Map<String, Object> map = new HashMap<>();
                        if (currentConfig != null && currentConfig.config != null) {
                            map.put("tab_id", currentConfig.config.tabId);
                            map.put("ball_id", currentConfig.config.id);
                        }
                        ReportCenter.getReportProvider().setElementParams(imageView, map);
                        if (action != null) {
                            LogTools.logVerbose2("FloatingBallsLayout", "lotteryPopupViewImg onClick action " + action.url);
                        }
                    }
                }
                // This runs for every tap, including when the guard above skips both branches.
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // Resets the shared dismiss flag on creation; showForTab and fetchConfigs set it again
        // once the data decides whether a ball is shown.
        KvConfig.lotteryPopupViewDismiss.setValue(false);
    }

    /**
     * Returns the first holder whose non-empty tabId equals tab. It returns null when there is no
     * match or when tab is null. If tabs are duplicated, the earliest appended holder wins.
     */
    private synchronized TabHoverBallHolder findConfigByTab(String tab) {
        if (tabConfigs != null) {
            for (TabHoverBallHolder tabHoverBallConfigWrapper : tabConfigs) {
                if (tabHoverBallConfigWrapper != null && tabHoverBallConfigWrapper.config != null
                        && !TextUtils.isEmpty(tabHoverBallConfigWrapper.config.tabId)
                        && tabHoverBallConfigWrapper.config.tabId.equals(tab)) {
                    return tabHoverBallConfigWrapper;
                }
            }
        }
        return null;
    }

    /**
     * Sets visible to true on every holder with a matching id, duplicates included; showForTab
     * reads visible as the user having closed the ball and hides it.
     */
    private synchronized void markClosedById(String id) {
        if (tabConfigs != null) {
            for (TabHoverBallHolder tabHoverBallConfigWrapper : tabConfigs) {
                if (tabHoverBallConfigWrapper != null && tabHoverBallConfigWrapper.config != null
                        && !TextUtils.isEmpty(tabHoverBallConfigWrapper.config.id)
                        && tabHoverBallConfigWrapper.config.id.equals(id)) {
                    tabHoverBallConfigWrapper.visible = true;
                }
            }
        }
    }

    /**
     * Writes the collapsed argument into each matching holder's expanded field, which the rest of
     * the view reads as "the ball is retracted".
     */
    private synchronized void updateCollapsedById(String id, boolean collapsed) {
        if (tabConfigs != null) {
            for (TabHoverBallHolder tabHoverBallConfigWrapper : tabConfigs) {
                if (tabHoverBallConfigWrapper != null && tabHoverBallConfigWrapper.config != null
                        && !TextUtils.isEmpty(tabHoverBallConfigWrapper.config.id)
                        && tabHoverBallConfigWrapper.config.id.equals(id)) {
                    tabHoverBallConfigWrapper.expanded = collapsed;
                }
            }
        }
    }

    private void loadImage(ImageView v, String url) {
        if (v != null) {
            try {
                // The image is scaled to fill imageView, with a placeholder while loading and
                // transparent on error. Any exception thrown while building the request is
                // swallowed, leaving the previous image in place.
                ImageRequestBuilder2.create().loadStringWithScale(v, url, ImageView.ScaleType.FIT_XY)
                        .setError(org.cybergarage.R.color.transparent, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .execute();
            } catch (Exception e) {
                // image loading failures are ignored
            }
        }
    }

    private void slideInBall() {
        // Runs only when the ball is retracted, or when there is no current config at all.
        if (currentConfig != null && !currentConfig.expanded) {
            return;
        }
        // The ball slides from the fully shifted offset back to 0 over 400 ms. SlideInListener
        // widens the layout and loads the full image at animation start, and reschedules
        // retraction at the end.
        float start = ballWidth + ballMargin;
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(contentView, "translationX", start, 0);
        slideAnimator.setInterpolator(new FastOutSlowInInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideAnimator);
        animatorSet.setDuration(400);
        animatorSet.addListener(new SlideInListener(this));
        animatorSet.start();
    }

    private void retractBall() {
        // Retraction needs a full-size ball and a retract image. A running retraction is not
        // restarted, so a second trigger during the 700 ms slide is ignored.
        if (currentConfig != null && !currentConfig.expanded && currentConfig.config != null
                && !TextUtils.isEmpty(currentConfig.config.retractImageUrl)) {
            if (this.slideAnimator != null && this.slideAnimator.isRunning()) {
                return;
            }
            float start = ballWidth + ballMargin;
            // With a single value, ObjectAnimator animates from the current translationX to the
            // offset, so the slide starts wherever the ball currently is.
            slideAnimator = ObjectAnimator.ofFloat(contentView, "translationX", start);
            slideAnimator.setInterpolator(new FastOutSlowInInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(slideAnimator);
            animatorSet.setDuration(700);
            animatorSet.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    closeView.setVisibility(GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Chains the second step, which narrows the ball and slides its visible third
                    // back in.
                    partialReveal();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animatorSet.start();
        }
    }

    /**
     * An alternate retraction with the same guard as retractBall: a 400 ms keyframe slide, after
     * which RetractListener slides back from two thirds of ballWidth and SlideBackListener loads
     * the retract image.
     */
    private void peekBall() {
        if (currentConfig != null && !currentConfig.expanded && currentConfig.config != null
                && !TextUtils.isEmpty(currentConfig.config.retractImageUrl)) {
            float start = ballWidth + ballMargin;
            float midQuarter = start / 4;
            float midHalf = start / 2;
            // For example, with ballWidth 216 and ballMargin 48, start is 264, so the keyframes
            // are 22, 66, 132 and 264.
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(contentView, "translationX", start / 12, midQuarter,
                    midHalf, start);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(slideAnimator);
            animatorSet.setDuration(400);
            animatorSet.addListener(new RetractListener(this));
            animatorSet.start();
        }
    }

    private void partialReveal() {
        if (currentConfig != null && !currentConfig.expanded && currentConfig.config != null
                && !TextUtils.isEmpty(currentConfig.config.retractImageUrl)) {
            // Starts one third of ballWidth to the right and slides to 0, matching the narrowed
            // width so the whole visible third slides in; ballWidth 216 gives a 72 offset and a
            // 72-wide image.
            float start = ballWidth / 3;
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(contentView, "translationX", start, 0);
            slideAnimator.setInterpolator(new FastOutSlowInInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(slideAnimator);
            animatorSet.setDuration(300);
            animatorSet.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // The layout is narrowed and the holder marked retracted at the start of the
                    // slide. As a result, the slide already shows the narrow retract image, and a
                    // tap during it slides the ball back in.
                    setCollapsedLayout(true);

                    updateCollapsedById(currentConfig.config.id, true);
                    loadImage(imageView, currentConfig.config.retractImageUrl);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animatorSet.start();
        }
    }

    private void setCollapsedLayout(boolean collapsed) {
        if (imageView != null) {
            FrameLayout.LayoutParams params = (LayoutParams) imageView.getLayoutParams();
            // Each branch applies only on a real change. For example, ballWidth 216 gives width 72
            // when collapsing, and width 216 with rightMargin ballMargin when restoring.
            if (collapsed && !this.collapsed) {
                params.width = (int) (ballWidth / 3.f);
                params.rightMargin = 0;
                params.setMarginEnd(0);

                this.collapsed = true;
            } else if (!collapsed && this.collapsed) {
                params.width = (int) ballWidth;
                params.rightMargin = (int) ballMargin;

                this.collapsed = false;
            }
            imageView.setLayoutParams(params);
        }
    }

    private void showForTab(String tab) {
        // Looks up the tab's holder and renders one of three states: closed by the user, full
        // size, or retracted.
        TabHoverBallHolder currentConfig = findConfigByTab(tab);
        if (currentConfig != null) {
            // findConfigByTab only returns holders with a non-null config, so config is read here
            // without a check.
            this.action = currentConfig.config.action;
            this.currentConfig = currentConfig;
            if (currentConfig.visible) {
                hide();
                // The dismiss flag tracks whether this tab shows a ball: it is true here and false
                // in the branch below.
                KvConfig.lotteryPopupViewDismiss.setValue(true);
                LogTools.logVerbose2("FloatingBallsLayout", "tabHoverBallConfigWrapper.isClose dismiss ");
            } else {
                KvConfig.lotteryPopupViewDismiss.setValue(false);

                // expanded doubles as the retracted flag, so a retracted holder gets the narrow
                // layout and a full-size one gets the normal width.
                setCollapsedLayout(currentConfig.expanded);

                if (!currentConfig.expanded) {
                    loadImage(imageView, currentConfig.config.imageUrl);
                    // The impression is reported on a posted task that reads the current config
                    // when it runs, so it reflects any tab switch made in the meantime.
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            ReportCenter.getReportProvider().setElementId(contentView, "suspension_ball");
                            Map<String, Object> map = new HashMap<>();
                            TabHoverBallHolder shownConfig = LotteryTipView.this.currentConfig;
                            if (shownConfig != null && shownConfig.config != null) {
                                map.put("tab_id", shownConfig.config.tabId);
                                map.put("ball_id", LotteryTipView.this.currentConfig.config.id);
                            }
                            ReportCenter.getReportProvider().reportEvent("imp", contentView, map);
                        }
                    });
                    if (imageView != null) {
                        // The close button and the image become visible 100 ms after the image
                        // load starts.
                        imageView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (closeView != null) {
                                    closeView.setVisibility(VISIBLE);
                                }
                                if (imageView != null) {
                                    imageView.setVisibility(VISIBLE);
                                }
                            }
                        }, 100);
                        if (currentConfig.config != null) {
                            // Retraction is scheduled only with a positive delay and a retract
                            // image; for example, retractSeconds 5 posts retractBall 5000 ms
                            // later.
                            if (currentConfig.config.retractSeconds > 0
                                    && !TextUtils.isEmpty(currentConfig.config.retractImageUrl)) {
                                retractTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        retractBall();
                                    }
                                };
                                HandlerUtils.postDelayed(retractTask, currentConfig.config.retractSeconds * 1000);
                            }
                        }
                    }
                } else {
                    // A retracted ball shows only its retract image, with no close button.
                    loadImage(imageView, currentConfig.config.retractImageUrl);
                    closeView.setVisibility(GONE);
                }
            }
        } else {
            hide();
            LogTools.logVerbose2("FloatingBallsLayout", "tabHoverBallConfigWrapper == null dismiss ");
        }
    }

    public static interface FetchCallback {

        void onComplete();
    }

    /**
     * On success, each returned config is appended as a new holder under the class lock, the
     * current channel is rendered, and the callback runs. If the response has no configs, the
     * dismiss flag is set but the callback still runs. On failure only the dismiss flag is set and
     * the callback is never invoked.
     */
    public void fetchConfigs(FetchCallback callback) {
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(new TabHoverBallConfigRequest())
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {

                    @Override
                    public void onFailure(int statusCode, RequestData req, ResponseData resp, Throwable error) {
                        LogTools.logVerbose2(TAG, "get lottery tip data error!");
                        KvConfig.lotteryPopupViewDismiss.setValue(true);
                    }

                    @Override
                    public void onSuccess(int statusCode, RequestData req, ResponseData resp) {
                        LogTools.logVerbose2(TAG, "get lottery tip data success.");
                        TabHoverBallConfigResponse configResp = (TabHoverBallConfigResponse) resp.getResult();
                        if (configResp != null && configResp.configs != null) {
                            synchronized (LotteryTipView.class) {

                                for (TabHoverBallConfig config : configResp.configs) {
                                    TabHoverBallHolder configWrapper = new TabHoverBallHolder(
                                            config);
                                    tabConfigs.add(configWrapper);
                                }
                            }
                            showForTab(channelId);
                        } else {
                            KvConfig.lotteryPopupViewDismiss.setValue(true);
                        }
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                }).getRequestType();
    }

    // Accessors used by the animation listener classes of this view.

    public static void triggerRetract(LotteryTipView view) {
        // Runs the same retraction as the timed retractTask, with the same guards.
        view.retractBall();
    }

    public static float getBallWidth() {
        return ballWidth;
    }

    public static FrameLayout getContainer(LotteryTipView view) {
        return view.contentView;
    }

    public static Context getHostContext(LotteryTipView view) {
        return view.context;
    }

    public static SimpleDraweeView getImageView(LotteryTipView view) {
        return view.imageView;
    }

    public static void updateCollapsedFor(LotteryTipView view, String id, boolean collapsed) {
        view.updateCollapsedById(id, collapsed);
    }

    public static void loadImageFor(LotteryTipView view, ImageView imageView, String url) {
        view.loadImage(imageView, url);
    }

    public static void setCollapsedLayoutFor(LotteryTipView view, boolean collapsed) {
        view.setCollapsedLayout(collapsed);
    }
}
