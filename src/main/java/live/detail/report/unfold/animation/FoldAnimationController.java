/*
 * Runs paired slide animations for two views, unfoldIcon and foldIcon, so that hiding one brings
 * the other in. hideUnfoldIcon animates unfoldIcon with UnfoldHideListener, whose end callback
 * sets it GONE and calls showFoldIcon. hideFoldIcon does the same for foldIcon through
 * FoldHideListener and access$onFoldHidden, which calls showUnfoldIcon. Every animation runs for
 * 300 ms over the static iconSlideDistance, which all instances share and which Companion reads
 * and writes. The show animations carry the optional caller listeners, and cancelAnimations drops
 * those and cancels all four stored animators. Each method, constructor and the static initializer
 * first check PatchRedirectCenter and hand the call to a redirector when one is returned.
 */
package live.detail.report.unfold.animation;

import android.animation.Animator;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FoldAnimationController {
    /**
     * Equals the 300L literal that each translateXDirect call in this class passes.
     */
    public static final long animationDurationMs = 300L;
    /**
     * Static, so one value applies to every instance; it is set in the static initializer and can
     * be changed through Companion.setIconSlideDistance.
     */
    public static int iconSlideDistance;

    @NotNull
    public View foldIcon;

    /**
     * The four Animator fields keep the animator the latest show or hide call created, so
     * cancelAnimations can reach it; a null result from translateXDirect is stored as null.
     */
    @Nullable
    public Animator foldShowAnimator;

    @NotNull
    public UnfoldHideListener unfoldHideListener;

    @NotNull
    public View unfoldIcon;

    @Nullable
    public Animator unfoldShowAnimator;

    @NotNull
    public static final Companion companion;

    @NotNull
    public FoldHideListener foldHideListener;

    @Nullable
    public Animator unfoldHideAnimator = null;

    @Nullable
    public Animator foldHideAnimator = null;

    /**
     * Caller listeners that only the show animations receive; they stay null until set and are
     * cleared again by cancelAnimations.
     */
    @Nullable
    public AnimationUtils.SimpleAnimatorListener unfoldAnimationListener = null;

    @Nullable
    public AnimationUtils.SimpleAnimatorListener foldAnimationListener = null;

    static {
        // On the redirected path neither field is assigned here, so companion stays null and
        // iconSlideDistance keeps 0.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 17);
        Companion createdCompanion = null;
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17);
        } else {
            // The static initializer passes null for the marker argument.
            createdCompanion = new Companion(null);
            // Horizontal slide distance of the icons, in px.
            iconSlideDistance = AppUtils.dip2px(60.0f);
        }
        companion = createdCompanion;
    }

    /**
     * Chains unfold-hide to fold-show: when the unfoldIcon animation ends, the icon is set GONE
     * (8) and showFoldIcon starts. Animator.cancel also delivers onAnimationEnd, which is why
     * cancelAnimator strips listeners before cancelling.
     */
    class UnfoldHideListener extends AnimationUtils.SimpleAnimatorListener {
        UnfoldHideListener() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6260, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, FoldAnimationController.this);
            }
        }

        @Override
        public void onAnimationEnd(@NotNull Animator animator) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6260, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, animator);
                return;
            }
            Intrinsics.checkNotNullParameter(animator, "animation");
            FoldAnimationController.access$getUnfoldIcon(FoldAnimationController.this).setVisibility(8);
            FoldAnimationController.this.showFoldIcon();
        }
    }

    /**
     * Both views must be non-null and are checked before the redirector; the two hide listeners
     * are created once here and reused by every hide call.
     */
    public FoldAnimationController(@NotNull View unfoldIcon, @NotNull View foldIcon) {
        Intrinsics.checkNotNullParameter(unfoldIcon, "unfoldIcon");
        Intrinsics.checkNotNullParameter(foldIcon, "foldIcon");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, unfoldIcon, foldIcon);
            return;
        }
        this.unfoldIcon = unfoldIcon;
        this.foldIcon = foldIcon;
        this.unfoldHideListener = new UnfoldHideListener();
        this.foldHideListener = new FoldHideListener();
    }

    /**
     * Accessors the inner listeners and Companion use; each still goes through the redirector
     * before touching the field.
     */
    public static final View access$getFoldIcon(FoldAnimationController foldAnimationController) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 15);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 15, foldAnimationController) : foldAnimationController.foldIcon;
    }

    public static final int access$getIconSlideDistance$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 12);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 12, new Object[0])).intValue() : iconSlideDistance;
    }

    public static final View access$getUnfoldIcon(FoldAnimationController foldAnimationController) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 14);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 14, foldAnimationController) : foldAnimationController.unfoldIcon;
    }

    public static final void access$setIconSlideDistance$cp(int distance) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, Integer.valueOf(distance));
        } else {
            iconSlideDistance = distance;
        }
    }

    /**
     * Runs when FoldHideListener sees the fold-hide animation end, and starts the unfold icon's
     * show animation.
     */
    public static final void access$onFoldHidden(FoldAnimationController foldAnimationController) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, foldAnimationController);
        } else {
            foldAnimationController.showUnfoldIcon();
        }
    }

    /**
     * Listeners are removed before cancel because Animator.cancel calls onAnimationEnd on them,
     * which for a hide listener would set an icon GONE and start the other icon's show animation.
     * A null animator, one never created, is skipped.
     */
    private void cancelAnimator(Animator animator) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, animator);
        } else if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /**
     * Makes unfoldIcon VISIBLE (0) before animating; translateXDirect gets iconSlideDistance then
     * 0, the reverse order of hideUnfoldIcon, with the caller's unfoldAnimationListener, which may
     * be null. A null animator means nothing starts.
     */
    private void showUnfoldIcon() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
            return;
        }
        this.unfoldIcon.setVisibility(0);
        Animator translateXDirect = AnimationUtils.translateXDirect(this.unfoldIcon, iconSlideDistance, 0, 300L, this.unfoldAnimationListener);
        this.unfoldShowAnimator = translateXDirect;
        if (translateXDirect != null) {
            translateXDirect.start();
        }
    }

    @Nullable
    public final AnimationUtils.SimpleAnimatorListener getFoldAnimationListener() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 4);
        return iPatchRedirector != null ? (AnimationUtils.SimpleAnimatorListener) iPatchRedirector.redirect((short) 4, this) : this.foldAnimationListener;
    }

    @Nullable
    public final AnimationUtils.SimpleAnimatorListener getUnfoldAnimationListener() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 2);
        return iPatchRedirector != null ? (AnimationUtils.SimpleAnimatorListener) iPatchRedirector.redirect((short) 2, this) : this.unfoldAnimationListener;
    }

    /**
     * Sets unfoldIcon VISIBLE, then animates it with 0 then iconSlideDistance under
     * unfoldHideListener; when that animation ends the listener hides the icon and calls
     * showFoldIcon.
     */
    public void hideUnfoldIcon() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        this.unfoldIcon.setVisibility(0);
        this.unfoldHideAnimator = AnimationUtils.translateXDirect(this.unfoldIcon, 0, iconSlideDistance, 300L, this.unfoldHideListener);
        if (this.unfoldHideAnimator != null) {
            this.unfoldHideAnimator.start();
        }
    }

    /**
     * Takes effect at the next showFoldIcon call, which reads the field when it builds its
     * animator.
     */
    public final void setFoldAnimationListener(@Nullable AnimationUtils.SimpleAnimatorListener simpleAnimatorListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, simpleAnimatorListener);
        } else {
            this.foldAnimationListener = simpleAnimatorListener;
        }
    }

    /**
     * Takes effect at the next showUnfoldIcon call, which reads the field when it builds its
     * animator.
     */
    public final void setUnfoldAnimationListener(@Nullable AnimationUtils.SimpleAnimatorListener simpleAnimatorListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, simpleAnimatorListener);
        } else {
            this.unfoldAnimationListener = simpleAnimatorListener;
        }
    }

    /**
     * Mirror of showUnfoldIcon for foldIcon, reached from UnfoldHideListener or a direct call; the
     * animator is kept in foldShowAnimator for cancelAnimations.
     */
    public void showFoldIcon() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
            return;
        }
        this.foldIcon.setVisibility(0);
        Animator translateXDirect = AnimationUtils.translateXDirect(this.foldIcon, iconSlideDistance, 0, 300L, this.foldAnimationListener);
        this.foldShowAnimator = translateXDirect;
        if (translateXDirect != null) {
            translateXDirect.start();
        }
    }

    /**
     * The caller listeners are nulled first, so show animations started later carry none until
     * they are set again. Each animator is then stripped of listeners and cancelled, so no
     * hide-end chain fires; the fields still refer to the cancelled animators.
     */
    public final void cancelAnimations() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this);
            return;
        }
        this.unfoldAnimationListener = null;
        this.foldAnimationListener = null;
        cancelAnimator(this.unfoldShowAnimator);
        cancelAnimator(this.unfoldHideAnimator);
        cancelAnimator(this.foldShowAnimator);
        cancelAnimator(this.foldHideAnimator);
    }

    /**
     * Animates foldIcon with 0 then iconSlideDistance under foldHideListener, whose end callback
     * sets foldIcon GONE and brings unfoldIcon back through access$onFoldHidden.
     */
    public final void hideFoldIcon() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6262, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
            return;
        }
        this.foldHideAnimator = AnimationUtils.translateXDirect(this.foldIcon, 0, iconSlideDistance, 300L, this.foldHideListener);
        if (this.foldHideAnimator != null) {
            this.foldHideAnimator.start();
        }
    }

    /**
     * Mirror of UnfoldHideListener: at animation end foldIcon goes GONE (8) and
     * access$onFoldHidden runs showUnfoldIcon.
     */
    class FoldHideListener extends AnimationUtils.SimpleAnimatorListener {
        FoldHideListener() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6261, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, FoldAnimationController.this);
            }
        }

        @Override
        public void onAnimationEnd(@NotNull Animator animator) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6261, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, animator);
                return;
            }
            Intrinsics.checkNotNullParameter(animator, "animation");
            FoldAnimationController.access$getFoldIcon(FoldAnimationController.this).setVisibility(8);
            FoldAnimationController.access$onFoldHidden(FoldAnimationController.this);
        }
    }

    /**
     * Static access point to iconSlideDistance; a value set here changes the distance for every
     * instance's later animations, not for animators already built.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6259, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6259, (short) 4);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 4, this, marker);
            }
        }

        public final int getIconSlideDistance() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6259, (short) 2);
            return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue() : FoldAnimationController.access$getIconSlideDistance$cp();
        }

        public final void setIconSlideDistance(int distance) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6259, (short) 3);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 3, this, distance);
            } else {
                FoldAnimationController.access$setIconSlideDistance$cp(distance);
            }
        }
    }
}
