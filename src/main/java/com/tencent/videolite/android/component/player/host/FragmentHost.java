/*
 * Wraps a Fragment as a player Host for the lifecycle manager, exposing the fragment, its activity
 * and an id. getId returns the fragment's hashCode, the same key BaseHostLifecycleMgr uses for its
 * entries. Each method hands the call to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.component.player.host;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;

public class FragmentHost extends Host {

    public FragmentHost(Fragment mHost, HostLifecycleMgr<Fragment> mLifecycleMgr) {
        // super runs before the redirector check, so the base Host is always built with these
        // arguments even when the rest of the constructor is redirected.
        super(mHost, mLifecycleMgr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7583, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mHost, mLifecycleMgr);
        }
    }

    @Override
    public Activity getActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7583, (short) 3);
        if (redirector != null) {
            return (Activity) redirector.redirect((short) 3, this);
        }
        Activity activity = null;
        if (mHost != null) {
            activity = ((Fragment) mHost).getActivity();
        }
        // Falls back to CommonLifeCycle's top activity when the fragment is not attached or mHost
        // is null, so callers may get an activity other than the fragment's own.
        return activity == null ? CommonLifeCycle.getTopActivity() : activity;
    }

    public Fragment getHostFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7583, (short) 2);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 2, this);
        }
        return ((Fragment) mHost);
    }

    @Override
    public int getId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7583, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // Unlike getActivity, this has no null check and throws NullPointerException when mHost is
        // null.
        return ((Fragment) mHost).hashCode();
    }

    @Override
    public Object getFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7583, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        return getHostFragment();
    }
}
