/*
 * Holds the FragmentConfigListener list for one CommonFragment and passes that fragment's events
 * on to each listener. The constructor stores the fragment, starts an empty list and adds a
 * lifecycle observer to the fragment, so the fragment's lifecycle must already be available. When
 * ON_DESTROY arrives, the observer clears the list. Each method first asks PatchRedirectCenter for
 * a redirector under its id, and if one exists the call goes to it instead of the body.
 */
package com.tencent.videolite.android.basiccomponent.fragment;

import android.content.res.Configuration;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.api.CommonFragmentIcc;
import app.configchange.FragmentConfigListener;
import java.util.ArrayList;
import java.util.List;

public final class CommonFragmentIccImpl implements CommonFragmentIcc {
    public CommonFragment commonFragment;
    /**
     * Keeps insertion order, and addFragmentEventListener keeps duplicates out, so each listener
     * is called once per event.
     */
    public List<FragmentConfigListener> eventListeners;
    public LifecycleEventObserver loObserver;

    public CommonFragmentIccImpl(CommonFragment commonFragment) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9991, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, commonFragment);
            return;
        }
        this.commonFragment = commonFragment;
        this.eventListeners = new ArrayList<>();
        this.loObserver = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                CommonFragmentIccImpl.loObserver$lambda_0(CommonFragmentIccImpl.this, lifecycleOwner, event);
            }
        };
        // Registering here ties listener cleanup to the fragment's lifecycle, so CommonFragment
        // never needs to call release.
        this.commonFragment.getLifecycle().addObserver(this.loObserver);
    }

    private final void release() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9991, (short) 6);
        if (patchRedirector == null) {
            // Only the listeners are dropped; the fragment reference and the observer stay set.
            this.eventListeners.clear();
            return;
        }
        patchRedirector.redirect((short) 6, this);
    }

    @Override
    public void addFragmentEventListener(FragmentConfigListener fragmentEventListener) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9991, (short) 2);
        if (patchRedirector == null) {
            // contains compares with equals, so adding the same listener twice leaves one entry.
            // For example, add A, add A, add B gives [A, B].
            if (!this.eventListeners.contains(fragmentEventListener)) {
                this.eventListeners.add(fragmentEventListener);
                return;
            }
            return;
        }
        patchRedirector.redirect((short) 2, this, fragmentEventListener);
    }

    @Override
    public void removeFragmentEventListener(FragmentConfigListener fragmentEventListener) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9991, (short) 3);
        if (patchRedirector == null) {
            // Removes the first equal entry; removing a listener that is not in the list does
            // nothing.
            this.eventListeners.remove(fragmentEventListener);
            return;
        }
        patchRedirector.redirect((short) 3, this, fragmentEventListener);
    }

    public final void notifyFragmentConfigChanged(Configuration configuration) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9991, (short) 4);
        if (patchRedirector == null) {
            // Listeners must not add or remove listeners from inside this callback. The loop walks
            // the live ArrayList, whose iterator would then throw ConcurrentModificationException.
            for (FragmentConfigListener fragmentEventListener : this.eventListeners) {
                fragmentEventListener.onFragmentConfigChanged(this.commonFragment, configuration);
            }
            return;
        }
        patchRedirector.redirect((short) 4, this, configuration);
    }

    public final void notifySplitInfoChanged() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9991, (short) 5);
        if (patchRedirector == null) {
            // A split-info change reaches each listener as onFragmentDestroyed, with the owning
            // fragment as its argument.
            for (FragmentConfigListener fragmentEventListener : this.eventListeners) {
                fragmentEventListener.onFragmentDestroyed(this.commonFragment);
            }
            return;
        }
        patchRedirector.redirect((short) 5, this);
    }

    public static final void loObserver$lambda_0(CommonFragmentIccImpl commonFragmentIccImpl, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9991, (short) 7);
        if (patchRedirector == null) {
            // Every other lifecycle event is ignored; only ON_DESTROY leads to release.
            if (event == Lifecycle.Event.ON_DESTROY) {
                commonFragmentIccImpl.release();
                return;
            }
            return;
        }
        patchRedirector.redirect((short) 7, commonFragmentIccImpl, lifecycleOwner, event);
    }
}
