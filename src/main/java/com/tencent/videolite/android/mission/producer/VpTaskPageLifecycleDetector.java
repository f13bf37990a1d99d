/*
 * Turns a page's visibility, smooth-play-page and full-screen player changes into page pause and
 * resume calls on the base detector. The constructor builds an observer for
 * OnFragmentVisibilityChangeEvent and registers it with the lifecycle owner's ICC register. Each
 * event updates isPageVisible. This flag is the shared state: the smooth-page and full-screen
 * hooks call pause or resume only while it is true, and the two page-matching queries also read
 * it. Every method first asks PatchRedirectCenter for a redirector, and when one is returned the
 * call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.mission.producer;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.fragment.OnFragmentVisibilityChangeEvent;
import com.tencent.videolite.android.component.log.LogTools;
import com.elvomex.icc.event.IccObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import common.icc.core.IccCenter;
import common.icc.core.lifecycle.IccRegister;

public final class VpTaskPageLifecycleDetector extends TaskPageLifecycleDetector {

    /**
     * Built in the constructor before registerEvents runs, because registerEvents registers this
     * field and would otherwise pass null. On the redirected constructor path it is never
     * assigned.
     */
    @NotNull
    public IccObserver<OnFragmentVisibilityChangeEvent> fragmentVisibilityChangeEventObserver;
    /**
     * Starts false and is written only by visibility events. Until the first event arrives, every
     * transition hook does nothing and both page-matching queries return false.
     */
    public boolean isPageVisible;

    public VpTaskPageLifecycleDetector(@NotNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) lifecycleOwner);
            return;
        }
        // The event object is cast to OnFragmentVisibilityChangeEvent and passed through the
        // static bridge below to the instance handler.
        this.fragmentVisibilityChangeEventObserver = new IccObserver() {
            @Override // com.elvomex.icc.event.IccObserver
            public final void onEventCome(Object obj) {
                VpTaskPageLifecycleDetector.fragmentVisibilityChangeEventObserver$lambda$0(VpTaskPageLifecycleDetector.this, (OnFragmentVisibilityChangeEvent) obj);
            }
        };
        // Must follow the observer assignment above.
        registerEvents(lifecycleOwner);
    }

    /**
     * Static bridge that routes an observed event to the given instance's handler.
     */
    public static final void fragmentVisibilityChangeEventObserver$lambda$0(VpTaskPageLifecycleDetector this$0, OnFragmentVisibilityChangeEvent it) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, (Object) this$0, (Object) it);
            return;
        }
        this$0.onFragmentVisibilityChangedEvent(it);
    }

    /**
     * Sets both base flags to true before pausing, so this pause both stops and resets. Later
     * pauses in this class read the same getters, so they also see true unless the values are
     * changed again.
     */
    private final void onEnterSmoothPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, (Object) this);
            return;
        }
        setNeedResetProduce(true);
        setNeedStopWhenPagePause(true);
        callPagePause(getNeedStopWhenPagePause(), getNeedResetProduce());
    }

    private final void onFragmentVisibilityChangedEvent(OnFragmentVisibilityChangeEvent it) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, (Object) this, (Object) it);
            return;
        }
        // Stored before the smooth-page check, so the flag stays current even when the event
        // triggers no pause or resume. The smooth-page exit hooks rely on it to decide whether to
        // resume.
        this.isPageVisible = it.isVisible();
        LogTools.logVerbose2("CCTVTaskPageLifecycleDetector", "onFragmentVisibilityChangedEvent: isPageVisible: " + this.isPageVisible);
        // While a smooth play page is showing, visibility events only update the flag. Pause and
        // resume are left to the smooth-page enter and exit hooks.
        if (getInSmoothPlayPage()) {
            return;
        }
        if (!this.isPageVisible) {
            // Only events marked isByVp force a reset. For other events, the reset flag keeps
            // whatever value it already had.
            if (it.isByVp()) {
                setNeedResetProduce(true);
            }
            callPagePause(getNeedStopWhenPagePause(), getNeedResetProduce());
            return;
        }
        callPageResume();
    }

    private final void registerEvents(LifecycleOwner lifecycleOwner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, (Object) this, (Object) lifecycleOwner);
            return;
        }
        // When the lifecycle owner has no register, nothing is subscribed, so isPageVisible stays
        // false and every hook that checks it does nothing.
        IccRegister register = IccCenter.getInstance().getRegister(lifecycleOwner);
        if (register != null) {
            register.registerObserver(OnFragmentVisibilityChangeEvent.class, this.fragmentVisibilityChangeEventObserver);
        }
    }

    /**
     * On the local path both intercept methods return true.
     */
    @Override // com.tencent.videolite.android.mission.producer.TaskPageLifecycleDetector
    public boolean interceptPagePause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, (Object) this)).booleanValue();
        }
        return true;
    }

    @Override // com.tencent.videolite.android.mission.producer.TaskPageLifecycleDetector
    public boolean interceptPageResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        return true;
    }

    @Override // com.tencent.videolite.android.mission.producer.TaskPageLifecycleDetector
    public boolean isCurrentPageOnPlayerScreenChanged(@Nullable Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 10);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 10, (Object) this, (Object) context)).booleanValue();
        }
        // Intrinsics.areEqual compares with equals and treats two nulls as equal. So a null
        // context together with a null activity still returns true whenever the page is visible.
        return Intrinsics.areEqual(context, getActivity()) && this.isPageVisible;
    }

    @Override // com.tencent.videolite.android.mission.producer.TaskPageLifecycleDetector
    public boolean isCurrentPageSmooth(int activityHashCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 11);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 11, (Object) this, activityHashCode)).booleanValue();
        }
        // True only when the hash matches the current activity and the page is either visible or
        // in a smooth play page. For example, a matching hash with a hidden page that is in a
        // smooth page returns true. A null activity always returns false.
        Activity activity = getActivity();
        boolean isSameActivity = false;
        if (activity != null && activityHashCode == activity.hashCode()) {
            isSameActivity = true;
        }
        if (!isSameActivity) {
            return false;
        }
        LogTools.logVerbose2("CCTVTaskPageLifecycleDetector", "isCurrentPageSmooth: isPageVisible: " + this.isPageVisible + "  inSmooth: " + getInSmoothPlayPage());
        if (!this.isPageVisible && !getInSmoothPlayPage()) {
            return false;
        }
        return true;
    }

    @Override // com.tencent.videolite.android.mission.producer.TaskPageLifecycleDetector
    public void onEnterLandscapeSmoothPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this);
            return;
        }
        // The base handling runs first, then this class pauses with both flags forced on, but only
        // while the page is visible.
        super.onEnterLandscapeSmoothPage();
        if (this.isPageVisible) {
            onEnterSmoothPage();
        }
    }

    @Override // com.tencent.videolite.android.mission.producer.TaskPageLifecycleDetector
    public void onEnterPortraitSmoothPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this);
            return;
        }
        super.onEnterPortraitSmoothPage();
        if (this.isPageVisible) {
            onEnterSmoothPage();
        }
    }

    @Override // com.tencent.videolite.android.mission.producer.TaskPageLifecycleDetector
    public void onExitLandscapeSmoothPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        // Leaving a smooth page resumes only a visible page. A hidden page stays paused until a
        // visibility event resumes it.
        super.onExitLandscapeSmoothPage();
        if (this.isPageVisible) {
            callPageResume();
        }
    }

    @Override // com.tencent.videolite.android.mission.producer.TaskPageLifecycleDetector
    public void onExitPortraitSmoothPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this);
            return;
        }
        super.onExitPortraitSmoothPage();
        if (this.isPageVisible) {
            callPageResume();
        }
    }

    @Override // com.tencent.videolite.android.mission.producer.TaskPageLifecycleDetector
    public void onPageEnterFullScreenPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this);
            return;
        }
        // Unlike entering a smooth page, this pause uses the flag values as they currently are
        // instead of forcing them to true.
        super.onPageEnterFullScreenPlayer();
        if (this.isPageVisible) {
            callPagePause(getNeedStopWhenPagePause(), getNeedResetProduce());
        }
    }

    @Override // com.tencent.videolite.android.mission.producer.TaskPageLifecycleDetector
    public void onPageExitFullScreenPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this);
            return;
        }
        super.onPageExitFullScreenPlayer();
        if (this.isPageVisible) {
            callPageResume();
        }
    }
}
