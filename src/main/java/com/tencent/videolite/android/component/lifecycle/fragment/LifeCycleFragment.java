/*
 * Turns this fragment's Android lifecycle into integer events for the dispatcher from
 * FragmentLifecycleRegistry, so that code elsewhere can follow creation, start, resume, pause,
 * stop, destroy and visibility changes. The created event comes from a FragmentLifecycleCallbacks
 * object that onCreate registers on the activity's fragment manager and onDestroy removes. The
 * other events are sent from the overridden lifecycle methods. Fragments that report themselves as
 * pager pages pass resume, pause and visibility hints to a UserVisibilityManager, which calls back
 * through onVisibleToUserChanged to choose the event. Each method body starts by asking
 * PatchRedirectCenter for a redirector and hands the call to it when one is returned.
 */
package com.tencent.videolite.android.component.lifecycle.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.ReportAndroidXFragment;

import app.fragment.lifecycle.FragmentLifecycleRegistry;
import com.tencent.videolite.android.component.lifecycle.fragment.UserVisibilityManager;

public class LifeCycleFragment extends ReportAndroidXFragment implements UserVisibilityManager.Callback {

    public static final String TAG = "LifeCycleFragment";

    /**
     * Stays null when the constructor's redirector returns early, which is why every use below
     * checks for null.
     */
    public UserVisibilityManager mUserVisibilityMgr;
    /**
     * Fires for every fragment under the activity's manager, so it filters on identity before
     * dispatching.
     */
    public FragmentManager.FragmentLifecycleCallbacks callbacks;
    /**
     * Kept so onDestroy can unregister from the same manager. It stays null if onCreate never
     * reached registration.
     */
    public FragmentManager supportFragmentManager;

    // Dispatched event codes: 0 created, 1 activity created, 2 started, 3 resumed, 4 visible,
    // 5 paused, 6 invisible, 7 stopped, 8 destroyed.
    public LifeCycleFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The fragment is passed in both argument positions, acting as the managed fragment and as
        // its Callback.
        mUserVisibilityMgr = new UserVisibilityManager(this, this);
        callbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            {
                // An instance initializer cannot return early, so after the redirect call the
                // callback object is still built as usual.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11358, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, LifeCycleFragment.this);
                }
            }

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11358, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, fm, f, savedInstanceState);
                    return;
                }
                // Registration is recursive, so fragments in child managers also arrive here. Only
                // this fragment's own creation dispatches event 0.
                if (f != LifeCycleFragment.this) {
                    return;
                }
                FragmentLifecycleRegistry.getDispatcher().dispatch(LifeCycleFragment.this, 0);
            }
        };
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        supportFragmentManager = getActivity().getSupportFragmentManager();
        // The manager reports onFragmentCreated after this onCreate returns, so registering here
        // still catches this fragment's own created event.
        supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Pager pages let the manager decide visibility. Event 1 is dispatched either way.
        if (isViewPageFragment()) {
            if (mUserVisibilityMgr != null) {
                mUserVisibilityMgr.onActivityCreated();
            }
        }
        FragmentLifecycleRegistry.getDispatcher().dispatch(this, 1);
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.onStart();
        FragmentLifecycleRegistry.getDispatcher().dispatch(this, 2);
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onResume();
        // Pager pages get their resumed event later through onVisibleToUserChanged. Plain
        // fragments dispatch 3 only while the user-visible hint is true, which is the default.
        if (isViewPageFragment()) {
            if (mUserVisibilityMgr != null) {
                mUserVisibilityMgr.onResume();
            }
        } else {
            if (getUserVisibleHint()) {
                FragmentLifecycleRegistry.getDispatcher().dispatch(this, 3);
            }
        }
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onPause();
        if (isViewPageFragment()) {
            if (mUserVisibilityMgr != null) {
                mUserVisibilityMgr.onPause();
            }
        } else {
            // Unlike onResume, the paused event is sent without checking the visible hint.
            FragmentLifecycleRegistry.getDispatcher().dispatch(this, 5);
        }
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        super.onStop();
        FragmentLifecycleRegistry.getDispatcher().dispatch(this, 7);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        super.onDestroy();
        FragmentLifecycleRegistry.getDispatcher().dispatch(this, 8);
        // Null when onCreate was redirected or never ran, so there is nothing to unregister.
        if (supportFragmentManager != null) {
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks);
        }
    }

    /**
     * Without a redirector this returns false, so the manager branches elsewhere are skipped and
     * the plain lifecycle dispatches are used.
     */
    public boolean isViewPageFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this);
        }
        return false;
    }

    /**
     * The body does nothing unless a redirector is present. Subclasses can override it to react
     * when the page becomes visible.
     */
    public void onFragmentVisible(boolean triggeredByViewPagerSelect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, triggeredByViewPagerSelect);
        }
    }

    /**
     * Like onFragmentVisible, this is a hook with no effect of its own unless redirected.
     */
    public void onFragmentInvisible(boolean triggeredByDataChanged) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, triggeredByDataChanged);
        }
    }

    @Override
    public boolean isWaitingShowToUser() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // Reports false when there is no manager.
        return mUserVisibilityMgr != null && mUserVisibilityMgr.isWaitingShowToUser();
    }

    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, isVisibleToUser);
            return;
        }
        // Gives the manager a way to set the framework hint directly. Calling the overridden
        // setUserVisibleHint here would forward to the manager again.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void updateTriggeredByViewPagerSelect(boolean triggeredByViewPagerSelect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, triggeredByViewPagerSelect);
        }
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean triggeredByViewPagerSelect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, new Object[]{this, Boolean.valueOf(isVisibleToUser), Boolean.valueOf(triggeredByViewPagerSelect)});
            return;
        }
        // The flag passed to the hooks is the negation of the incoming one. For example, visible
        // with triggeredByViewPagerSelect true gives onFragmentVisible(false) and event 3, while
        // visible with false gives onFragmentVisible(true) and event 4. Hiding works the same way,
        // with events 5 and 6.
        if (isVisibleToUser) {
            if (triggeredByViewPagerSelect) {
                onFragmentVisible(false);
                FragmentLifecycleRegistry.getDispatcher().dispatch(this, 3);
            } else {
                onFragmentVisible(true);
                FragmentLifecycleRegistry.getDispatcher().dispatch(this, 4);
            }
        } else {
            if (triggeredByViewPagerSelect) {
                onFragmentInvisible(false);
                FragmentLifecycleRegistry.getDispatcher().dispatch(this, 5);
            } else {
                onFragmentInvisible(true);
                FragmentLifecycleRegistry.getDispatcher().dispatch(this, 6);
            }
        }
    }

    public void setTriggeredByViewPagerSelect(boolean isTriggeredByViewPagerSelect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, isTriggeredByViewPagerSelect);
            return;
        }
        // Forwarded only for pager pages. Otherwise the value is dropped.
        if (isViewPageFragment()) {
            if (mUserVisibilityMgr != null) {
                mUserVisibilityMgr.setTriggeredByViewPagerSelect(isTriggeredByViewPagerSelect);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, isVisibleToUser);
            return;
        }
        // The framework hint is always updated first, and then the manager sees the change only
        // for pager pages.
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewPageFragment()) {
            if (mUserVisibilityMgr != null) {
                mUserVisibilityMgr.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public void setWaitingShowToUser(boolean waiting) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11359, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, waiting);
            return;
        }
        // As with the other setters, plain fragments ignore this value, so isWaitingShowToUser
        // stays whatever the manager last held.
        if (isViewPageFragment()) {
            if (mUserVisibilityMgr != null) {
                mUserVisibilityMgr.setWaitingShowToUser(waiting);
            }
        }
    }


}
