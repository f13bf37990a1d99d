/*
 * Keeps a list of ActivityConfigListener objects for one CommonActivity and forwards activity
 * events to them. The constructor registers a lifecycle observer on the activity, and when
 * ON_DESTROY arrives the observer empties the list through release. notifyActivityConfigChanged
 * and notifySplitInfoChanged walk the list in registration order, and add ignores a listener that
 * is already present. Each method first checks PatchRedirectCenter and, if a redirector is
 * returned, hands the call to it instead of running its own body.
 */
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

import kotlin.jvm.internal.Intrinsics;

import app.configchange.ActivityConfigListener;

import org.jetbrains.annotations.NotNull;

public final class CommonActivityIccImpl implements CommonActivityIcc {
    /**
     * This activity's lifecycle drives release, and it is also the activity passed to every
     * listener callback.
     */
    @NotNull
    public CommonActivity commonActivity;
    /**
     * Listeners are kept in the order they were added; the list is emptied when the activity is
     * destroyed.
     */
    @NotNull
    public List<ActivityConfigListener> eventListeners;
    /**
     * Kept in a field so the instance added to the activity's lifecycle stays reachable from this
     * object.
     */
    @NotNull
    public LifecycleEventObserver loObserver;

    public CommonActivityIccImpl(@NotNull CommonActivity commonActivity) {
        Intrinsics.checkNotNullParameter(commonActivity, "commonActivity");
        // On the redirect path no field is assigned and no observer is registered, so the
        // activity, list and observer all depend on the redirector.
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
                    // The event's ordinal is looked up in WhenMappings, where case 6 is
                    // ON_DESTROY. Only that event triggers release; every other event is ignored.
                    if (WhenMappings.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()] == 6) {
                        release();
                    }
                }
            }
        };
        // Registered after the list is created because addObserver can call the observer back at
        // once to bring it up to the lifecycle's current state.
        this.commonActivity.getLifecycle().addObserver(this.loObserver);
    }

    /**
     * Clears the listeners but leaves the observer attached to the lifecycle.
     */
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
        // contains compares with equals, so adding an equal listener again does nothing and it is
        // still notified once per event.
        if (!this.eventListeners.contains(listener)) {
            this.eventListeners.add(listener);
        }
    }

    /**
     * Passes the activity and the new configuration to each listener in the order they were added;
     * with an empty list nothing happens.
     */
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

    /**
     * Each listener receives onActivityDestroyed with the activity, and no other data is passed.
     */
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
            // Hands the call straight to the activity's own back handling.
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
        // remove compares with equals and drops the first match; removing a listener that is not
        // in the list does nothing.
        this.eventListeners.remove(listener);
    }

    // Maps lifecycle events to the case numbers used by the observer's switch.
    public static final class WhenMappings {
        /**
         * Indexed by Lifecycle.Event ordinal and holding 1 to 7 in the order assigned below, so
         * ON_DESTROY maps to 6. It is not filled here when the static initializer is redirected.
         */
        public static int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

        static {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2010, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1);
            } else {
                // The array is sized from values(), so every event has a slot whatever its
                // ordinal.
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
