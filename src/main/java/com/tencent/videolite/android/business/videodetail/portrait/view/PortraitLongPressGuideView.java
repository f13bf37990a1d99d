/*
 * Displays a long-press guide overlay in portrait mode: a background container holding backward
 * and forward icons that flash by fading their alpha back and forth, after which the container
 * fades out. showGuideIfAllowed runs showRunnable while canShow is true; it stores flags in
 * KvConfig, tells guideListener true, reveals and arms bgView, and starts the shared flash
 * animation. When the animation ends, bgView fades out, verticalCanBack is set back to true and
 * the listener gets false. Releasing a touch on bgView posts hideRunnable, which blocks later
 * shows, stops both icons' animations and hides the whole view, while a click sends a report
 * event. Every constructor and method first asks PatchRedirectCenter for a redirector and, when
 * one is registered, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.business.videodetail.portrait.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import app.listener.BooleanCallback;
import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;

public class PortraitLongPressGuideView extends FrameLayout {

    public ImageView backwardView;
    public ImageView forwardView;
    public ViewGroup bgView;
    /**
     * One AlphaAnimation instance, replaced on each startFlashAnimation call and applied to both
     * icons.
     */
    public AlphaAnimation animation;
    public Context context;
    /**
     * Starts true and is set to false only by hideRunnable; nothing shown here sets it back, so
     * after one hide this instance refuses every later showGuideIfAllowed call.
     */
    public boolean canShow;
    /**
     * Optional observer told true when the guide appears and false when the flash ends; may be
     * null, and both notify methods check for that.
     */
    public BooleanCallback guideListener;

    /**
     * Alpha the flash starts each forward pass at; paired with endAlpha it sets the flash range,
     * 1.0 down to 0.3 by default.
     */
    public float startAlpha;

    public float endAlpha;

    public PortraitLongPressGuideView(@NonNull Context context) {
        super(context);
        // Hot-patch hook: when a patched implementation is registered it replaces this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5689, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // Defaults and both runnables are set up before initView, so by the time any listener
        // wired there can post or run them, they already exist.
        this.canShow = true;
        this.startAlpha = 1.0F;
        this.endAlpha = 0.3F;
        this.showRunnable = new Runnable() {

            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5686, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, PortraitLongPressGuideView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5686, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                    return;
                }
                // The flags are stored and the listener told before anything becomes visible, so
                // observers learn the guide is up before its first frame.
                PortraitLongPressGuideView.this.notifyGuideShown();
                PortraitLongPressGuideView.this.bgView.setVisibility(VISIBLE);
                PortraitLongPressGuideView.this.bgView.setClickable(true);
                // Needs backwardView and forwardView from initView; startFlashAnimation starts
                // animations on both without a null check.
                PortraitLongPressGuideView.this.startFlashAnimation();
            }
        };
        this.hideRunnable = new Runnable() {

            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5687, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, PortraitLongPressGuideView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5687, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                    return;
                }
                // Cleared before the null check, so showing is blocked even if the icon views were
                // never found.
                PortraitLongPressGuideView.this.canShow = false;
                if (PortraitLongPressGuideView.this.backwardView != null && PortraitLongPressGuideView.this.forwardView != null) {
                    PortraitLongPressGuideView.this.backwardView.clearAnimation();
                    PortraitLongPressGuideView.this.forwardView.clearAnimation();
                    // 8 is View.GONE, hiding the whole guide view rather than only bgView.
                    UIHelper.setViewVisibility(PortraitLongPressGuideView.this, 8);
                }
            }
        };
        initView(context);
    }

    public PortraitLongPressGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Same setup as the one-argument constructor; only the redirector index and the arguments
        // handed over differ.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5689, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet);
            return;
        }
        this.canShow = true;
        this.startAlpha = 1.0F;
        this.endAlpha = 0.3F;
        this.showRunnable = new Runnable() {

            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5686, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, PortraitLongPressGuideView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5686, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                    return;
                }
                PortraitLongPressGuideView.this.notifyGuideShown();
                PortraitLongPressGuideView.this.bgView.setVisibility(VISIBLE);
                PortraitLongPressGuideView.this.bgView.setClickable(true);
                PortraitLongPressGuideView.this.startFlashAnimation();
            }
        };
        this.hideRunnable = new Runnable() {

            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5687, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, PortraitLongPressGuideView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5687, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                    return;
                }
                PortraitLongPressGuideView.this.canShow = false;
                if (PortraitLongPressGuideView.this.backwardView != null && PortraitLongPressGuideView.this.forwardView != null) {
                    PortraitLongPressGuideView.this.backwardView.clearAnimation();
                    PortraitLongPressGuideView.this.forwardView.clearAnimation();
                    UIHelper.setViewVisibility(PortraitLongPressGuideView.this, 8);
                }
            }
        };
        initView(context);
    }

    public PortraitLongPressGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5689, (short) 3);
        if (redirector != null) {
            // With four arguments the redirector receives them boxed into one Object array, the
            // int boxed as Integer.
            redirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.canShow = true;
        this.startAlpha = 1.0F;
        this.endAlpha = 0.3F;
        this.showRunnable = new Runnable() {

            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5686, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, PortraitLongPressGuideView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5686, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                    return;
                }
                PortraitLongPressGuideView.this.notifyGuideShown();
                PortraitLongPressGuideView.this.bgView.setVisibility(VISIBLE);
                PortraitLongPressGuideView.this.bgView.setClickable(true);
                PortraitLongPressGuideView.this.startFlashAnimation();
            }
        };
        this.hideRunnable = new Runnable() {

            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5687, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, PortraitLongPressGuideView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5687, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                    return;
                }
                PortraitLongPressGuideView.this.canShow = false;
                if (PortraitLongPressGuideView.this.backwardView != null && PortraitLongPressGuideView.this.forwardView != null) {
                    PortraitLongPressGuideView.this.backwardView.clearAnimation();
                    PortraitLongPressGuideView.this.forwardView.clearAnimation();
                    UIHelper.setViewVisibility(PortraitLongPressGuideView.this, 8);
                }
            }
        };
        initView(context);
    }

    private void startFlashAnimation() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5689, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
            return;
        }
        // Worked timing: duration 500 ms and repeatCount 6 give 7 passes, 3500 ms in all; repeat
        // mode 2 is REVERSE, so passes alternate 1.0→0.3 and 0.3→1.0, and the seventh, odd pass
        // runs forward and ends at 0.3, which fillAfter keeps until clearAnimation.
        AlphaAnimation alphaAnimation = new AlphaAnimation(this.startAlpha, this.endAlpha);
        this.animation = alphaAnimation;
        alphaAnimation.setDuration(500L);
        this.animation.setFillAfter(true);
        this.animation.setRepeatCount(6);
        this.animation.setRepeatMode(2);
        // Both icons share one animation object, so they flash in step.
        this.backwardView.startAnimation(this.animation);
        this.forwardView.startAnimation(this.animation);
        // The listener is attached after startAnimation; this still catches the callbacks because
        // an Animation only advances, and fires them, during later draw passes.
        this.animation.setAnimationListener(new Animation.AnimationListener() {

            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5688, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, PortraitLongPressGuideView.this);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5688, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5688, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, this, animation);
                    return;
                }
                // Only the background container fades here; the root view stays visible, unlike
                // hideRunnable, which sets the whole view GONE.
                AnimationUtils.fadeOutPosted(PortraitLongPressGuideView.this.bgView, 0);
                PortraitLongPressGuideView.this.notifyAnimationEnded();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5688, (short) 4);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 4, this, animation);
                }
            }
        });
    }

    private void initView(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5689, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, context);
            return;
        }
        this.context = context;
        // Inflating with this as the parent attaches the layout as a child and returns this view,
        // so the lookups below search the inflated children.
        View root = LayoutInflater.from(context).inflate(R.layout.portrait_long_press_guide_view, this);
        this.bgView = (ViewGroup) root.findViewById(R.id.bg_view);
        this.backwardView = (ImageView) root.findViewById(R.id.content_view_backward);
        this.forwardView = (ImageView) root.findViewById(R.id.content_view_forward);
        // The click handler only reports the click and forwards it to EventCollector; hiding is
        // handled by the touch listener below.
        this.bgView.setOnClickListener(new View.OnClickListener() {

            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5685, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, PortraitLongPressGuideView.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5685, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, view);
                    return;
                }
                PortraitLongPressGuideView.this.reportGuideClick();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // A touch listener runs before bgView's own touch handling; its return value decides
        // whether that handling, which performs the click, still runs, since returning true would
        // skip it.
        this.bgView.setOnTouchListener((view, motionEvent) -> {
            IPatchRedirector touchRedirector = PatchRedirectCenter.getRedirector(5689, (short) 13);
            if (touchRedirector != null) {
                return ((Boolean) touchRedirector.redirect((short) 13, this, view, motionEvent)).booleanValue();
            }
            // Action 1 is MotionEvent.ACTION_UP, so the guide hides when the finger lifts, not on
            // press.
            if (motionEvent.getAction() == 1) {
                hideGuide();
            }
            // Inside the lambda, super refers to the enclosing FrameLayout, so this result comes
            // from the guide view's own onTouchEvent.
            return super.onTouchEvent(motionEvent);
        });
    }

    private void reportGuideClick() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5689, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this);
            return;
        }
        // Builds a nested payload: the top level holds udf_kv, which holds eid and cur_pg, and
        // cur_pg holds ref_pg with the previous page id, the page depth and this page's id.
        Map<String, Object> hashMap = new HashMap<>();
        Map hashMap2 = new HashMap();
        hashMap2.put("eid", "vertical_long_press_guide");
        hashMap.put("udf_kv", hashMap2);
        Map hashMap3 = new HashMap();
        Map hashMap4 = new HashMap();
        hashMap4.put("pgid", ReportCenter.getPrePageId());
        hashMap3.put("ref_pg", hashMap4);
        // Prefixing an empty string turns the depth into its String form, e.g. depth 3 becomes
        // "3".
        hashMap3.put("pg_stp", "" + ReportCenter.getPageDepth());
        hashMap3.put("pgid", "page_player_vertical");
        hashMap2.put("cur_pg", hashMap3);
        // Common params are merged into the top level after udf_kv is put, so a common key with
        // the same name would replace it.
        hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", hashMap, "");
    }

    public boolean isAnimating() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5689, (short) 10);
        // Reads only backwardView's current animation, since both icons run the same instance;
        // hasStarted turns true once the flash has begun.
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 10, this)).booleanValue() : this.backwardView.getAnimation().hasStarted();
    }

    public void showGuideIfAllowed() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5689, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
        } else if (this.canShow) {
            // Runs showRunnable directly on the calling thread, unlike hideGuide, which posts;
            // since it touches views, that thread does the view work.
            this.showRunnable.run();
        }
    }

    public void notifyAnimationEnded() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5689, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        // Pairs with notifyGuideShown, which set this flag to false, so verticalCanBack stays
        // false from show until the flash ends.
        KvConfig.verticalCanBack.setValue(Boolean.TRUE);
        BooleanCallback booleanCallback = this.guideListener;
        if (booleanCallback != null) {
            booleanCallback.onEnabledChanged(false);
        }
    }

    public void notifyGuideShown() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5689, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        // Both flags are written before the listener runs, so a listener reading KvConfig sees the
        // updated values.
        KvConfig.portraitLongPressModeFlag.setValue(Boolean.FALSE);
        KvConfig.verticalCanBack.setValue(Boolean.FALSE);
        BooleanCallback booleanCallback = this.guideListener;
        if (booleanCallback != null) {
            booleanCallback.onEnabledChanged(true);
        }
    }

    public void hideGuide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5689, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
        } else {
            // Posting defers the hide out of the touch callback that calls this method, so the
            // hide runs later rather than mid-dispatch.
            HandlerUtils.post(this.hideRunnable);
        }
    }

    public void setPortraitGuideListener(BooleanCallback booleanCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5689, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, booleanCallback);
        } else {
            // Replaces any earlier listener; passing null stops notifications because both notify
            // methods skip a null listener.
            this.guideListener = booleanCallback;
        }
    }

    /**
     * Assigned in every constructor unless that constructor's redirector took over; its early
     * return leaves these null.
     */
    public Runnable showRunnable;
    public Runnable hideRunnable;
}
