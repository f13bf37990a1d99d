/*
 * Overlays a gesture guide on the portrait player, made of a clickable background, a content panel
 * with text and a Lottie hand animation. showGuide runs showGuideTask while guideActive is true.
 * That marks the guide as shown in KvConfig and to the BooleanCallback, reveals the overlay and
 * plays the animation, whose end fades the overlay out and marks it dismissed. Lifting a finger on
 * the background posts hideGuideTask, which clears guideActive so later showGuide calls do
 * nothing, and cancels a running animation. Every method, including those of the inner classes,
 * first defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.videodetail.portrait.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import app.listener.BooleanCallback;
import com.tencent.videolite.android.component.mta.MTAReport;
import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;

import java.util.HashMap;
import java.util.Map;

public class PortraitGuideView extends FrameLayout {
    public RelativeLayout bgView;
    /**
     * Told true when the guide is shown and false when it is dismissed; it may be null, which both
     * notify methods check before calling it.
     */
    public BooleanCallback guideListener;
    /**
     * Set true in the constructor and cleared only by hideGuideTask, after which showGuide ignores
     * every call.
     */
    public boolean guideActive;
    public LottieAnimationView logView;
    public Context context;

    public ViewGroup contentView;
    public TextView contentText;

    public View rootView;
    /**
     * Only stored and returned by its getter and setter; nothing here reads it otherwise.
     */
    public int presentPosition;

    /**
     * Built in the constructor and run inline by showGuide, not posted.
     */
    public Runnable showGuideTask;
    /**
     * Run only through postHideGuide, which hands it to HandlerUtils.post.
     */
    public Runnable hideGuideTask;

    /**
     * Chains to the three-argument constructor, so the layout is inflated before this
     * constructor's redirector is consulted; that redirector skips nothing because nothing follows
     * it.
     */
    public PortraitGuideView(@NonNull Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * Only this constructor builds the two tasks, inflates the layout and wires the listeners; a
     * returned redirector skips all of that.
     */
    public PortraitGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        guideActive = true;

        showGuideTask = new Runnable() {
            {
                // Each anonymous class has its own redirector id (5680 to 5683), plus an
                // initializer hook that receives the outer view.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5681, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PortraitGuideView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5681, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // KvConfig flags and the listener are updated before anything becomes visible, so
                // the listener already sees the guide as enabled when it appears.
                PortraitGuideView.this.notifyGuideShown();
                accessBgView(PortraitGuideView.this).setVisibility(VISIBLE);
                accessBgView(PortraitGuideView.this).setClickable(true);
                accessContentView(PortraitGuideView.this).setVisibility(VISIBLE);
                accessPlayGuideAnimation(PortraitGuideView.this);
            }
        };

        hideGuideTask = new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5682, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PortraitGuideView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5682, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Cleared first and unconditionally, so the guide cannot be shown again even when
                // no animation was running.
                accessSetGuideActive(PortraitGuideView.this, false);
                // The whole view is set GONE only when an animation was still running; otherwise
                // this view's visibility is left as it was.
                if (accessLogView(PortraitGuideView.this) != null
                        && accessLogView(PortraitGuideView.this).isAnimating()) {
                    accessLogView(PortraitGuideView.this).cancelAnimation();
                    UIHelper.setViewVisibility(PortraitGuideView.this, GONE);
                }
            }
        };
        this.context = context;
        // getLayoutRes is overridable and runs during construction, before a subclass's field
        // initializers, so an override must not depend on subclass fields. Inflating with this as
        // root attaches the layout to this view, and the lookups below read their ids from it.
        rootView = LayoutInflater.from(context).inflate(getLayoutRes(), this);
        bgView = rootView.findViewById(R.id.bg_view);
        contentView = rootView.findViewById(R.id.content_view);
        logView = rootView.findViewById(R.id.content_view_log);
        contentText = rootView.findViewById(R.id.content_view_text);
        // A click on the background reports the guide click, then forwards the view to
        // EventCollector.
        bgView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5680, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PortraitGuideView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5680, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                accessReportGuideClick(PortraitGuideView.this);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // On ACTION_UP, hideGuideTask is queued. Every event, including that one, is then passed
        // to this FrameLayout's own onTouchEvent, and that result is returned as whether the event
        // was consumed.
        bgView.setOnTouchListener((v, event) -> {
            IPatchRedirector touchRedirector = PatchRedirectCenter.getRedirector(5684, (short) 17);
            if (touchRedirector != null) {
                return (Boolean) touchRedirector.redirect((short) 17, this, v, event);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                postHideGuide();
            }
            return super.onTouchEvent(event);
        });
    }

    /**
     * Starts the hand animation from the asset named by getAnimationRes, with getRepeatCount
     * repeats. With the defaults, guide/hand.json plays once with no repeats. Must run after the
     * constructor has found logView.
     */
    private void playGuideAnimation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        logView.setVisibility(VISIBLE);
        logView.setAnimation(getAnimationRes());
        logView.setRepeatCount(getRepeatCount());
        // Resetting progress to 0 makes each run start from the first frame, even if an earlier
        // run stopped elsewhere.
        logView.setProgress(0);
        logView.addAnimatorListener(new Animator.AnimatorListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5683, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PortraitGuideView.this);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5683, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, animation);
                    return;
                }
                // The text becomes visible only when the animation actually starts, not when the
                // panel is revealed.
                accessContentText(PortraitGuideView.this).setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5683, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, animation);
                    return;
                }
                // Background and panel fade through AnimationUtils with 800 as the argument.
                // Dismissal is then reported at once, without waiting for the fade.
                AnimationUtils.fadeOutPosted(accessBgView(PortraitGuideView.this), 800);
                AnimationUtils.fadeOutPosted(accessContentView(PortraitGuideView.this), 800);
                notifyGuideDismissed();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5683, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, animation);
                    return;
                }
                // A cancelled run also reports dismissal but starts no fade; in that case
                // hideGuideTask sets the whole view GONE itself.
                notifyGuideDismissed();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5683, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this, animation);
                }
            }
        });
        logView.playAnimation();
    }

    /**
     * Builds a click event named clck. The top-level map holds udf_kv plus the common params.
     * udf_kv holds eid and a cur_pg map with the referring page id, the page depth as text (depth
     * 2 becomes "2") and the fixed page id page_player_vertical.
     */
    private void reportGuideClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        Map<String, Object> map = new HashMap();
        Map<String, Object> kvMap = new HashMap();
        kvMap.put("eid", "vertical_novice_guide");
        map.put("udf_kv", kvMap);

        Map<String, Object> curPgMap = new HashMap();
        Map<String, Object> refKvMap = new HashMap();
        refKvMap.put("pgid", ReportCenter.getCurPageId());
        curPgMap.put("ref_pg", refKvMap);
        curPgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPgMap.put("pgid", "page_player_vertical");
        // cur_pg is placed inside udf_kv, not at the top level of the reported map.
        kvMap.put("cur_pg", curPgMap);
        // putAll runs last, so a common parameter keyed udf_kv would replace the map built above.
        map.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", map, "");
    }

    /**
     * This method, getAnimationRes and getRepeatCount are public and non-final, so a subclass can
     * change the layout, the animation asset and the number of repeats.
     */
    public int getLayoutRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return R.layout.portrait_guide_view;
    }

    @NonNull
    public String getAnimationRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return "guide/hand.json";
    }

    /**
     * A count of 0 means the animation plays once and does not repeat.
     */
    public int getRepeatCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return 0;
    }

    /**
     * Reads the Lottie view directly, so it is false before the first showGuide and again once a
     * run has ended or been cancelled.
     */
    public boolean isGuideAnimating() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this);
        }
        return logView.isAnimating();
    }

    /**
     * Runs showGuideTask synchronously on the caller's thread, so it must be called on the thread
     * that is allowed to change views.
     */
    public void showGuide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        if (guideActive) {
            showGuideTask.run();
        }
    }

    /**
     * Sets verticalCanBack back to true but leaves verticalScrollFlag false, as notifyGuideShown
     * left it. It is reached from both the end and the cancel callbacks of the animation.
     */
    public void notifyGuideDismissed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        KvConfig.verticalCanBack.setValue(Boolean.TRUE);

        if (guideListener != null) {
            guideListener.onEnabledChanged(false);
        }
    }

    /**
     * Sets both KvConfig flags to false, then tells the listener true.
     */
    public void notifyGuideShown() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        KvConfig.verticalScrollFlag.setValue(Boolean.FALSE);
        KvConfig.verticalCanBack.setValue(Boolean.FALSE);

        if (guideListener != null) {
            guideListener.onEnabledChanged(true);
        }
    }

    /**
     * Hands hideGuideTask to HandlerUtils.post instead of running it inline, so the hide happens
     * after the touch handler returns.
     */
    public void postHideGuide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        HandlerUtils.post(hideGuideTask);
    }

    public void setPortraitGuideListener(BooleanCallback listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, listener);
            return;
        }
        guideListener = listener;
    }

    public int getPresentPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 15);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 15, this);
        }
        return this.presentPosition;
    }

    public void setPresentPosition(int presentPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, presentPosition);
            return;
        }
        this.presentPosition = presentPosition;
    }

    /**
     * The static access methods let the anonymous tasks and listeners reach the private methods
     * and the fields, each through its own routed entry (ids 18 to 24).
     */
    public static void accessReportGuideClick(PortraitGuideView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, view);
            return;
        }
        view.reportGuideClick();
    }

    public static RelativeLayout accessBgView(PortraitGuideView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 19);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 19, view);
        }
        return view.bgView;
    }

    public static ViewGroup accessContentView(PortraitGuideView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 20);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 20, view);
        }
        return view.contentView;
    }

    public static void accessPlayGuideAnimation(PortraitGuideView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, view);
            return;
        }
        view.playGuideAnimation();
    }

    /**
     * Returns the value it was given, not the previous value of guideActive.
     */
    public static boolean accessSetGuideActive(PortraitGuideView view, boolean guideActive) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 22);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 22, view, guideActive);
        }
        view.guideActive = guideActive;
        return guideActive;
    }

    /**
     * The result can be null when the layout lacks the view, which is why hideGuideTask checks it
     * before use.
     */
    public static LottieAnimationView accessLogView(PortraitGuideView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 23);
        if (redirector != null) {
            return (LottieAnimationView) redirector.redirect((short) 23, view);
        }
        return view.logView;
    }

    public static TextView accessContentText(PortraitGuideView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5684, (short) 24);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 24, view);
        }
        return view.contentText;
    }
}
