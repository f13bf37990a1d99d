/*
 * Attaches a lifecycle listener to a platform Activity or Fragment by placing a BindingFragment,
 * found or created under FRAGMENT_TAG, in the matching FragmentManager. The Activity and Fragment
 * overloads pick the manager (the activity's own, or the fragment's child manager) and delegate to
 * the FragmentManager versions, which do the work. bind registers the listener on the fragment's
 * observer and returns that observer. unbind removes the fragment, after which the next bind
 * starts with a new fragment and an empty listener set.
 */
package com.tencent.qqlive.lifecycle.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;

import com.tencent.qqlive.lifecycle.LifeCycleObserver;

/**
 * activity/fragment生命周期辅助类
 */
public class LifeCycle {
    /**
     * Tag used to find the one BindingFragment per FragmentManager; the casts in bind and unbind
     * assume no other fragment type is stored under it.
     */
    public static final String FRAGMENT_TAG = "_BINDING_FRAGMENT_";

    /**
     * 根据参数选择合适的FragmentManager
     *
     * @param fragment fragment
     * @param listener 监听回调
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static LifeCycleObserver bind(Fragment fragment, LifeCycleObserver.ILifecycleListener listener) {

        return bind(fragment.getChildFragmentManager(), listener);
    }

    /**
     * 删除绑定的fragment
     *
     * @param fragment fragment
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void unbind(Fragment fragment) {
        // Unbinds only while the fragment is both added and resumed; in any other state this call
        // does nothing.
        if (fragment.isAdded() && fragment.isResumed()) {
            unbind(fragment.getChildFragmentManager());
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static LifeCycleObserver bind(Activity activity, LifeCycleObserver.ILifecycleListener listener) {
        return bind(activity.getFragmentManager(), listener);
    }

    public static LifeCycleObserver bind(FragmentManager fragmentManager, LifeCycleObserver.ILifecycleListener listener) {

        // Looking up by tag lets repeated binds on one manager share a fragment, so every listener
        // bound there lands in the same observer.
        BindingFragment fragment = (BindingFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new BindingFragment();
            // 注册回调
            LifeCycleObserver lifeCycleBehavior = fragment.getLifecycleBehavior();
            // Registered before the add is committed, so the listener is in place for the
            // fragment's first callback.
            lifeCycleBehavior.registerLifecycleListener(listener);

            // 绑定fragment，等待生命周期回调
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, FRAGMENT_TAG);
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state, at the cost of the change being lost if that state is restored.
            transaction.commitAllowingStateLoss();
        } else {
            // 注册回调
            LifeCycleObserver lifeCycleBehavior = fragment.getLifecycleBehavior();
            lifeCycleBehavior.registerLifecycleListener(listener);
            // isDetached exists only from API 13, hence the version check; a detached fragment is
            // reattached so its callbacks resume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                if (fragment.isDetached()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.attach(fragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        }
        // The same observer is returned for every listener bound on this manager.
        return fragment.getLifecycleBehavior();
    }

    /**
     * 删除绑定的fragment
     *
     * @param activity activity
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void unbind(Activity activity) {
        unbind(activity.getFragmentManager());
    }

    public static void unbind(FragmentManager fragmentManager) {
        BindingFragment fragment = (BindingFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
            // Runs the removal now rather than later, so the fragment is gone by the time unbind
            // returns and a bind right after finds no fragment by tag.
            fragmentManager.executePendingTransactions();
        }
    }
}
