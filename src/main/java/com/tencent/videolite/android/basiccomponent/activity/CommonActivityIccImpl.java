package com.tencent.videolite.android.basiccomponent.activity;

import android.content.res.Configuration;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.api.CommonActivityIcc;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import app.configchange.ActivityConfigListener;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\b\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u0007H\u0016J\u000e\u0010\r\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u000fJ\u0006\u0010\u0010\u001a\u00020\u000bJ\b\u0010\u0011\u001a\u00020\u000bH\u0016J\b\u0010\u0012\u001a\u00020\u000bH\u0002J\u0010\u0010\u0013\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u0007H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014", d2 = {"Lcom/tencent/videolite/android/basiccomponent/activity/CommonActivityIccImpl;", "Lcom/tencent/videolite/android/basiccomponent/fragment/api/CommonActivityIcc;", "commonActivity", "Lcom/tencent/videolite/android/basiccomponent/activity/CommonActivity;", "(Lcom/tencent/videolite/android/basiccomponent/activity/CommonActivity;)V", "eventListeners", "", "Lcom/tencent/videolite/android/basiccomponent/fragment/api/ActivityConfigListener;", "loObserver", "Landroidx/lifecycle/LifecycleEventObserver;", "addActivityEventListener", "", "l", "notifyActivityConfigChanged", "newConfig", "Landroid/content/res/Configuration;", "notifySplitInfoChanged", "onBackPressed", "release", "removeActivityEventListener", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class CommonActivityIccImpl implements CommonActivityIcc {
    @NotNull
    public CommonActivity commonActivity;
    @NotNull
    public List<ActivityConfigListener> eventListeners;
    @NotNull
    public LifecycleEventObserver loObserver;

    public CommonActivityIccImpl(@NotNull CommonActivity commonActivity) {
        Intrinsics.checkNotNullParameter(commonActivity, "commonActivity");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2011, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) commonActivity);
            return;
        }
        this.commonActivity = commonActivity;
        this.eventListeners = new ArrayList();
        this.loObserver = new LifecycleEventObserver() {
            @Override // androidx.lifecycle.LifecycleEventObserver
            public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2011, (short) 8);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 8, CommonActivityIccImpl.this, lifecycleOwner, event);
                } else {
                    Intrinsics.checkNotNullParameter(CommonActivityIccImpl.this, "this$0");
                    Intrinsics.checkNotNullParameter(lifecycleOwner, "source");
                    Intrinsics.checkNotNullParameter(event, "event");
                    if (WhenMappings.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()] == 6) {
                        release();
                    }
                }
            }
        };
        this.commonActivity.getLifecycle().addObserver(this.loObserver);
    }

    private final void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2011, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
        } else {
            this.eventListeners.clear();
        }
    }

    @Override // com.tencent.videolite.android.basiccomponent.fragment.api.CommonActivityIcc
    public void addActivityEventListener(@NotNull ActivityConfigListener listener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2011, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) listener);
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "l");
        if (!this.eventListeners.contains(listener)) {
            this.eventListeners.add(listener);
        }
    }

    public final void notifyActivityConfigChanged(@NotNull Configuration configuration) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2011, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) configuration);
            return;
        }
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        for (ActivityConfigListener listener : this.eventListeners) {
            listener.onActivityConfigChanged(this.commonActivity, configuration);
        }
    }

    public final void notifySplitInfoChanged() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2011, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
            return;
        }
        for (ActivityConfigListener listener : this.eventListeners) {
            listener.onActivityDestroyed(this.commonActivity);
        }
    }

    @Override // com.tencent.videolite.android.basiccomponent.fragment.api.CommonActivityIcc
    public void onBackPressed() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2011, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
        } else {
            this.commonActivity.onBackPressed();
        }
    }

    @Override // com.tencent.videolite.android.basiccomponent.fragment.api.CommonActivityIcc
    public void removeActivityEventListener(@NotNull ActivityConfigListener listener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2011, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) listener);
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "l");
        this.eventListeners.remove(listener);
    }

    // Maps lifecycle events to the case numbers used by the observer's switch.
    public static final class WhenMappings {
        public static int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

        static {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2010, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1);
            } else {
                int[] mapping = new int[Lifecycle.Event.values().length];
                mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
                mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
                mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
                mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
                mapping[Lifecycle.Event.ON_STOP.ordinal()] = 5;
                mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
                mapping[Lifecycle.Event.ON_ANY.ordinal()] = 7;
                $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
            }
        }
    }
}
