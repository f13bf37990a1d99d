package com.tencent.videolite.android.mission.producer;

import kotlin.Metadata;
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

@Metadata(d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\n\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\n\u001a\u00020\tH\u0014J\b\u0010\u000b\u001a\u00020\tH\u0014J\u0012\u0010\f\u001a\u00020\t2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0014J\u0010\u0010\u000f\u001a\u00020\t2\u0006\u0010\u0010\u001a\u00020\u0011H\u0014J\b\u0010\u0012\u001a\u00020\u0013H\u0014J\b\u0010\u0014\u001a\u00020\u0013H\u0014J\b\u0010\u0015\u001a\u00020\u0013H\u0002J\b\u0010\u0016\u001a\u00020\u0013H\u0014J\b\u0010\u0017\u001a\u00020\u0013H\u0014J\u0010\u0010\u0018\u001a\u00020\u00132\u0006\u0010\u0019\u001a\u00020\u0007H\u0002J\b\u0010\u001a\u001a\u00020\u0013H\u0014J\b\u0010\u001b\u001a\u00020\u0013H\u0014J\u0010\u0010\u001c\u001a\u00020\u00132\u0006\u0010\u0002\u001a\u00020\u0003H\u0002R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d"}, d2 = {"Lcom/tencent/videolite/android/mission/producer/VpTaskPageLifecycleDetector;", "Lcom/tencent/videolite/android/mission/producer/TaskPageLifecycleDetector;", "lifecycleOwner", "Landroidx/lifecycle/LifecycleOwner;", "(Landroidx/lifecycle/LifecycleOwner;)V", "fragmentVisibilityChangeEventObserver", "Lcom/elvomex/icc/event/IccObserver;", "Lcom/tencent/videolite/android/business/framework/fragment/OnFragmentVisibilityChangeEvent;", "isPageVisible", "", "interceptPagePause", "interceptPageResume", "isCurrentPageOnPlayerScreenChanged", "context", "Landroid/content/Context;", "isCurrentPageSmooth", "activityHashCode", "", "onEnterLandscapeSmoothPage", "", "onEnterPortraitSmoothPage", "onEnterSmoothPage", "onExitLandscapeSmoothPage", "onExitPortraitSmoothPage", "onFragmentVisibilityChangedEvent", "it", "onPageEnterFullScreenPlayer", "onPageExitFullScreenPlayer", "registerEvents", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class VpTaskPageLifecycleDetector extends TaskPageLifecycleDetector {

    @NotNull
    public IccObserver<OnFragmentVisibilityChangeEvent> fragmentVisibilityChangeEventObserver;
    public boolean isPageVisible;

    public VpTaskPageLifecycleDetector(@NotNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) lifecycleOwner);
            return;
        }
        this.fragmentVisibilityChangeEventObserver = new IccObserver() {
            @Override // com.elvomex.icc.event.IccObserver
            public final void onEventCome(Object obj) {
                VpTaskPageLifecycleDetector.fragmentVisibilityChangeEventObserver$lambda$0(VpTaskPageLifecycleDetector.this, (OnFragmentVisibilityChangeEvent) obj);
            }
        };
        registerEvents(lifecycleOwner);
    }

    public static final void fragmentVisibilityChangeEventObserver$lambda$0(VpTaskPageLifecycleDetector this$0, OnFragmentVisibilityChangeEvent it) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, (Object) this$0, (Object) it);
            return;
        }
        this$0.onFragmentVisibilityChangedEvent(it);
    }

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
        this.isPageVisible = it.isVisible();
        LogTools.logVerbose2("CCTVTaskPageLifecycleDetector", "onFragmentVisibilityChangedEvent: isPageVisible: " + this.isPageVisible);
        if (getInSmoothPlayPage()) {
            return;
        }
        if (!this.isPageVisible) {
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
        IccRegister register = IccCenter.getInstance().getRegister(lifecycleOwner);
        if (register != null) {
            register.registerObserver(OnFragmentVisibilityChangeEvent.class, this.fragmentVisibilityChangeEventObserver);
        }
    }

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
        return Intrinsics.areEqual(context, getActivity()) && this.isPageVisible;
    }

    @Override // com.tencent.videolite.android.mission.producer.TaskPageLifecycleDetector
    public boolean isCurrentPageSmooth(int activityHashCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 11);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 11, (Object) this, activityHashCode)).booleanValue();
        }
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
