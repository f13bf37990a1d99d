/*
 * Shows a one-shot guide overlay. The constructor inflates match_list_guide_view into this frame
 * and wires two runnables: scheduleShow posts the show runnable, which reveals the background and
 * content and plays the Lottie asset guide/guide.json once, and scheduleHide posts the hide
 * runnable. shouldShow starts true and only the hide runnable clears it, so any scheduleShow after
 * a hide has run returns without posting. The animation listener records
 * PreferenceKeys.MATCH_GUIDE_SHOWN at both start and end, and at the end it fades the background
 * and content out over 800 ms. Each method defers to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.peltavio.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.storage.preference.keys.PreferenceKeys;

/**
 * Guide overlay for the match list that plays a Lottie hint animation.
 */
public class MatchGuideView extends FrameLayout {

    public static final String TAG = "MatchGuideView";

    /**
     * Gate checked by scheduleShow; set true in the constructor and set false only inside
     * hideRunnable.
     */
    public boolean shouldShow;

    /**
     * Built once in the constructor, so repeated posts reuse the same instances.
     */
    public Runnable showRunnable;
    public Runnable hideRunnable;

    /**
     * Because inflate is given this view as root, it returns this view itself, so rootView refers
     * to the overlay rather than to a child.
     */
    public View rootView;
    public RelativeLayout bgView;
    public ViewGroup contentView;
    public LottieAnimationView animationView;
    public TextView contentTextView;

    /**
     * The one- and two-argument constructors chain to the three-argument one, which does all the
     * setup.
     */
    public MatchGuideView(@NonNull Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17056, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public MatchGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17056, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public MatchGuideView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17056, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Reached only when no redirector is returned; otherwise every field stays null and no
        // layout is inflated.
        shouldShow = true;
        showRunnable = new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(17048, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, MatchGuideView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17048, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                bgView.setVisibility(View.VISIBLE);
                // A clickable background consumes touches, so taps land on the overlay instead of
                // the views beneath it; its click listener has no local action.
                bgView.setClickable(true);
                contentView.setVisibility(View.VISIBLE);
                playGuideAnimation();
            }
        };
        hideRunnable = new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(17054, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, MatchGuideView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17054, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // shouldShow is cleared before the animation check, so future shows are blocked
                // even when nothing is currently playing.
                shouldShow = false;
                // The view is paused and hidden only while the animation is running. If the hide
                // runs after playback ended, only shouldShow changes, and the fade-out from
                // onAnimationEnd is what removes the overlay from sight.
                if (animationView != null && animationView.isAnimating()) {
                    animationView.pauseAnimation();
                    UIHelper.setViewVisibility(MatchGuideView.this, GONE);
                }
            }
        };
        rootView = LayoutInflater.from(context).inflate(R.layout.match_list_guide_view, this);
        bgView = rootView.findViewById(R.id.bg_view);
        contentView = rootView.findViewById(R.id.content_view);
        animationView = rootView.findViewById(R.id.content_view_log);
        contentTextView = rootView.findViewById(R.id.content_view_text);
        // This listener only does something when a redirector is returned; locally a click leaves
        // the overlay as it is.
        bgView.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(17062, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, MatchGuideView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17062, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                }
            }
        });
    }

    public void scheduleShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17056, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (!shouldShow) {
            return;
        }
        // The show is queued through HandlerUtils with zero delay rather than run directly, so the
        // views change on a later turn of the handler's queue.
        HandlerUtils.postDelayed(showRunnable, 0L);
    }

    public void scheduleHide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17056, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // The post is unconditional: hiding is queued even when no show was ever scheduled.
        HandlerUtils.post(hideRunnable);
    }

    private void playGuideAnimation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17056, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        animationView.setVisibility(View.VISIBLE);
        animationView.setAnimation("guide/guide.json");
        // A repeat count of 0 plays the animation once, and rewinding progress to 0 makes each
        // show start from the first frame.
        animationView.setRepeatCount(0);
        animationView.setProgress(0);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(17066, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, MatchGuideView.this);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17066, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, animation);
                    return;
                }
                // The caption becomes visible only when playback begins, not when the show
                // runnable reveals the content.
                contentTextView.setVisibility(VISIBLE);
                // The shown flag is written as soon as playback starts, so the guide counts as
                // seen even if it is hidden before it finishes.
                onGuideFinished();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17066, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, animation);
                    return;
                }
                // Both layers fade over the same 800 ms, so the background and content disappear
                // together.
                AnimationUtils.fadeOut(bgView, 800);
                AnimationUtils.fadeOut(contentView, 800);
                onGuideFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17066, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17066, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this, animation);
                }
            }
        });
        animationView.playAnimation();
    }

    public void onGuideFinished() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17056, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Persists the shown state; this method writes only true and never clears the flag.
        PreferenceKeys.MATCH_GUIDE_SHOWN.set(true);
    }
}
