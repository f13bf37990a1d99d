/*
 * A RelativeLayout floating ball that shows one suspended-ball item. bindData stores the item and
 * report settings, loads its two images and, when a collapsed image exists, schedules the
 * auto-hide. Four Runnables created once in the constructor drive the motion: peek slides the
 * parent view in, reveal slides it out and hides it, show slides liteImageView in, and collapse
 * slides it out. Each runnable stores its Animator back on this view through the static setters.
 * Callers post these through HandlerUtils with 300 ms offsets that match the animation length,
 * clearing earlier posts first so two sequences never overlap.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterSuspendedBallItem;

import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.game.ReserveReport;
import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import app.ui.util.ClickThrottle;

public class PeltaVioFloatBallView extends RelativeLayout {

    /**
     * 7000 ms is how long the parent stays before revealRunnable hides it. The show runnable is
     * always posted 300 ms after the reveal, e.g. at 7300 ms from scheduleAutoHide.
     */
    public static final long DISPLAY_DURATION_MS = 1000 * 7;    // 展示7s
    public Context context;
    /**
     * The container moved by the peek and reveal runnables; HideEndListener sets it GONE and the
     * peek path sets it VISIBLE.
     */
    public View parentView;
    /**
     * The collapsed-ball image loaded from hideImg. The show and collapse runnables move it, and
     * tapping it restarts the peek cycle. getCloseButton returns this view, not closeBtn.
     */
    public LiteImageView liteImageView;
    /**
     * Shows data.img; tapping it reports and dispatches the item's action.
     */
    public LiteImageView openImageView;
    /**
     * Tapping it starts the hide sequence at once.
     */
    public ImageView closeBtn;
    /**
     * The latest animator built by revealRunnable. It is replaced on each run, and
     * cancelAnimations cancels it while it is running.
     */
    public Animator hideAnimator;
    public Animator showAnimator;
    /**
     * Null until bindData runs; setUserVisibleHint does nothing while it is null.
     */
    public ONAGameCenterSuspendedBallItem itemData;
    /**
     * Passed unchanged to ReserveReport, both at binding time and on open-image taps.
     */
    public boolean reportEnabled;
    public Map<String, Object> reportMap;
    /**
     * The latest animators from peekRunnable and collapseRunnable, kept so a new sequence can
     * cancel them.
     */
    public Animator slideInAnimator;
    public Animator slideOutAnimator;
    // Slides the parent view out and hides it
    public Runnable revealRunnable;
    // Slides the collapsed ball image in
    public Runnable showRunnable;
    // Slides the collapsed ball image out
    public Runnable collapseRunnable;
    // Shows the parent view and slides it in
    public Runnable peekRunnable;

    /**
     * Chains to the three-argument constructor with null attrs, so all setup happens there. The
     * redirector call here runs afterwards and does not undo that setup.
     */
    public PeltaVioFloatBallView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    /**
     * Chains with defStyleAttr 0. As above, this redirector call runs after setup and does not
     * stop it.
     */
    public PeltaVioFloatBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PeltaVioFloatBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When PatchRedirectCenter returns a redirector for this id, the arguments are handed to
        // it and the rest of this constructor is skipped. Each method of this class follows the
        // same pattern with its own short id.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // The runnables are created once per view and kept, so the very instances that are posted
        // can later be passed to removeCallbacks.
        revealRunnable = new PeltaVioFloatBallView$4(this);
        showRunnable = new PeltaVioFloatBallView$5(this);
        collapseRunnable = new PeltaVioFloatBallView$6(this);
        peekRunnable = new PeltaVioFloatBallView$7(this);
        // context must be stored before initViews, because inflation reads this field.
        this.context = context;
        initViews();
    }

    // Static accessors used by the animation runnables and listeners
    public static boolean isReportEnabled(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, view);
        }
        return view.reportEnabled;
    }

    public static Map getReportMap(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 11);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 11, view);
        }
        return view.reportMap;
    }

    /**
     * Returns liteImageView, the collapsed-ball image that the show and collapse runnables
     * animate, not closeBtn.
     */
    public static LiteImageView getCloseButton(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 21);
        if (redirector != null) {
            return (LiteImageView) redirector.redirect((short) 21, view);
        }
        return view.liteImageView;
    }

    public static Animator getShowAnimator(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 23);
        if (redirector != null) {
            return (Animator) redirector.redirect((short) 23, view);
        }
        return view.showAnimator;
    }

    /**
     * Stores the animator and returns it, so a runnable can assign and start it in one flow. The
     * stored reference is what cancelAnimations checks later.
     */
    public static Animator setShowAnimator(PeltaVioFloatBallView view, Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 22);
        if (redirector != null) {
            return (Animator) redirector.redirect((short) 22, view, animator);
        }
        view.showAnimator = animator;
        return animator;
    }

    public static Animator getSlideOutAnimator(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 25);
        if (redirector != null) {
            return (Animator) redirector.redirect((short) 25, view);
        }
        return view.slideOutAnimator;
    }

    public static Animator setSlideOutAnimator(PeltaVioFloatBallView view, Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 24);
        if (redirector != null) {
            return (Animator) redirector.redirect((short) 24, view, animator);
        }
        view.slideOutAnimator = animator;
        return animator;
    }

    public static Animator getSlideInAnimator(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 27);
        if (redirector != null) {
            return (Animator) redirector.redirect((short) 27, view);
        }
        return view.slideInAnimator;
    }

    public static Animator setSlideInAnimator(PeltaVioFloatBallView view, Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 26);
        if (redirector != null) {
            return (Animator) redirector.redirect((short) 26, view, animator);
        }
        view.slideInAnimator = animator;
        return animator;
    }

    public static ONAGameCenterSuspendedBallItem getItemData(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 12);
        if (redirector != null) {
            return (ONAGameCenterSuspendedBallItem) redirector.redirect((short) 12, view);
        }
        return view.itemData;
    }

    /**
     * Static route to clearCallbacks for the click listeners: it drops queued runnables and
     * cancels running animators before a new sequence is posted.
     */
    public static void cancelPending(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, view);
            return;
        }
        view.clearCallbacks();
    }

    /**
     * These return the constructor-created runnables, which are the same instances posted and
     * removed through HandlerUtils.
     */
    public static Runnable getCollapseRunnable(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 14);
        if (redirector != null) {
            return (Runnable) redirector.redirect((short) 14, view);
        }
        return view.collapseRunnable;
    }

    public static Runnable getPeekRunnable(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 15);
        if (redirector != null) {
            return (Runnable) redirector.redirect((short) 15, view);
        }
        return view.peekRunnable;
    }

    public static Runnable getRevealRunnable(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 16);
        if (redirector != null) {
            return (Runnable) redirector.redirect((short) 16, view);
        }
        return view.revealRunnable;
    }

    public static Runnable getShowRunnable(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 17);
        if (redirector != null) {
            return (Runnable) redirector.redirect((short) 17, view);
        }
        return view.showRunnable;
    }

    public static View getParentView(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 18);
        if (redirector != null) {
            return (View) redirector.redirect((short) 18, view);
        }
        return view.parentView;
    }

    public static Animator getHideAnimator(PeltaVioFloatBallView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 20);
        if (redirector != null) {
            return (Animator) redirector.redirect((short) 20, view);
        }
        return view.hideAnimator;
    }

    public static Animator setHideAnimator(PeltaVioFloatBallView view, Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 19);
        if (redirector != null) {
            return (Animator) redirector.redirect((short) 19, view, animator);
        }
        view.hideAnimator = animator;
        return animator;
    }

    private void cancelAnimations() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        try {

            // Listeners are removed before cancel because Animator.cancel also delivers
            // onAnimationEnd. Without this, a cancelled hide would still make HideEndListener set
            // the parent GONE. Only running animators are touched.
            if (hideAnimator != null && hideAnimator.isRunning()) {
                hideAnimator.removeAllListeners();
                hideAnimator.cancel();
            }
            if (slideInAnimator != null && slideInAnimator.isRunning()) {
                slideInAnimator.removeAllListeners();
                slideInAnimator.cancel();
            }
            if (slideOutAnimator != null && slideOutAnimator.isRunning()) {
                slideOutAnimator.removeAllListeners();
                slideOutAnimator.cancel();
            }
            if (showAnimator != null && showAnimator.isRunning()) {
                showAnimator.removeAllListeners();
                showAnimator.cancel();
            }

        } catch (Exception e) {

        }
    }

    private void scheduleAutoHide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Clears earlier posts first so only one auto-hide sequence is pending.
        clearCallbacks();
        // Reveal runs at 7000 ms and show at 7300 ms. The extra 300 ms matches the hide animation,
        // so the image slides in after the parent has gone.
        HandlerUtils.postDelayed(revealRunnable, DISPLAY_DURATION_MS);
        HandlerUtils.postDelayed(showRunnable, DISPLAY_DURATION_MS + 300);
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.match_center_float_ball_view, this, true);
        // The view with the live_ball_view_close id is kept as liteImageView, the collapsed image
        // moved by the show and collapse runnables.
        liteImageView = (LiteImageView) this.findViewById(com.example.evvivo.R.id.live_ball_view_close);
        parentView = this.findViewById(com.example.evvivo.R.id.live_ball_view_parent);
        closeBtn = (ImageView) this.findViewById(com.example.evvivo.R.id.live_ball_view_delete);
        openImageView = (LiteImageView) this.findViewById(com.example.evvivo.R.id.live_ball_view_open);
        // SafeClickListener routes taps to onNoDoubleClick instead of onClick.
        openImageView.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15413, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PeltaVioFloatBallView.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15413, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Reports first, then dispatches only when both the item and its action are
                // non-null. A tap before bindData, or on an item with no action, only reports.
                ReserveReport.reportRankingEntranceShow(reportEnabled, reportMap);
                if(itemData!=null && itemData.action!=null){
                    ActionUtils.dispatchAction(getContext(), itemData.action);
                }
            }
        });
        liteImageView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15441, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PeltaVioFloatBallView.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15441, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // Restarts the full cycle from the collapsed state. Pending work is cancelled,
                // then collapse runs now, peek at 300 ms, reveal at 7300 ms and show at 7600 ms.
                // The parent therefore stays in for 7000 ms after its slide-in starts.
                cancelPending(PeltaVioFloatBallView.this);
                HandlerUtils.post(collapseRunnable);
                HandlerUtils.postDelayed(peekRunnable, 300L);
                HandlerUtils.postDelayed(revealRunnable, DISPLAY_DURATION_MS + 300L);
                HandlerUtils.postDelayed(showRunnable, DISPLAY_DURATION_MS + 600L);
                // Every tap is passed to EventCollector, whatever the animation state.
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15469, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PeltaVioFloatBallView.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15469, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // When ClickThrottle reports a rapid repeat, the hide sequence is not restarted,
                // but the click is still reported below.
                if(!ClickThrottle.isRapidRepeat()){
                    cancelPending(PeltaVioFloatBallView.this);
                    // Hides now and brings the collapsed image in at 300 ms, when the 300 ms hide
                    // ends.
                    HandlerUtils.post(revealRunnable);
                    HandlerUtils.postDelayed(showRunnable, 300L);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    private void clearCallbacks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Removes all four runnables, clears view animations on both moving views, and cancels
        // running animators. parentView and liteImageView must already be set by initViews.
        HandlerUtils.removeCallbacks(collapseRunnable);
        HandlerUtils.removeCallbacks(showRunnable);
        HandlerUtils.removeCallbacks(revealRunnable);
        HandlerUtils.removeCallbacks(peekRunnable);
        parentView.clearAnimation();
        liteImageView.clearAnimation();
        cancelAnimations();
    }

    public void setUserVisibleHint() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // With no bound item, nothing happens, not even the clearing. Otherwise, collapse and peek
        // are posted together, so the collapsed image slides out while the parent slides in.
        // Reveal follows at 7000 ms and show at 7300 ms.
        if (itemData != null) {
            clearCallbacks();
            HandlerUtils.post(collapseRunnable);
            HandlerUtils.post(peekRunnable);
            HandlerUtils.postDelayed(revealRunnable, DISPLAY_DURATION_MS);
            HandlerUtils.postDelayed(showRunnable, DISPLAY_DURATION_MS + 300L);
        }
    }

    public void bindData(final ONAGameCenterSuspendedBallItem data, boolean isReportEnabled,
            Map<String, Object> reportParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15421, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, data, Boolean.valueOf(isReportEnabled), reportParam});
            return;
        }
        // The item and report settings are stored even when the item is not shown, so a later tap
        // or setUserVisibleHint sees them.
        this.itemData = data;
        this.reportEnabled = isReportEnabled;
        this.reportMap = reportParam;
        // An item needs a non-empty img to be shown; null data or an empty img makes the whole
        // view GONE.
        if (data != null && !TextUtils.isEmpty(data.img)) {
            setVisibility(View.VISIBLE);
            closeBtn.setVisibility(View.VISIBLE);
            // Reports with the flag and map just passed in, which equal the stored fields.
            ReserveReport.reportRankingEntranceClick(isReportEnabled, reportParam);

            ImageRequestBuilder2.create().loadStringWithScale(openImageView, data.img, ImageView.ScaleType.FIT_XY)
                            .execute();
                    // Auto-hide is scheduled only when a collapsed image exists, since each cycle
                    // ends with liteImageView shown. Without hideImg, bindData posts no runnables.
                    if(!TextUtils.isEmpty(data.hideImg)){
                        ImageRequestBuilder2.create().loadStringWithScale(this.liteImageView, data.hideImg, ImageView.ScaleType.FIT_XY)
                                .execute();
                        scheduleAutoHide();
                    }
        }else{
            // GONE hides the whole ball, including closeBtn; the stored data stays for later
            // calls.
            setVisibility(View.GONE);
        }
    }
}
