/*
 * AndroidX counterpart of LifeCycle: binds a listener to a FragmentActivity or AndroidX Fragment
 * through a BindingV4Fragment kept in the matching FragmentManager under FRAGMENT_TAG. The
 * activity and fragment overloads choose the support or child manager and delegate to the
 * FragmentManager versions. bind registers the listener on the shared observer of the found or
 * newly added fragment and returns that observer. unbind removes the fragment, so a later bind
 * starts over with a fresh one.
 */
package com.tencent.qqlive.lifecycle.compact;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.qqlive.lifecycle.LifeCycleObserver;

/**
 * activity/fragment生命周期辅助类
 */
public class LifeCycleCompact {
    /**
     * Tag of the one BindingV4Fragment per manager; the casts below assume no other fragment type
     * is stored under it.
     */
    public static final String FRAGMENT_TAG = "_BINDING_V4_FRAGMENT_";

    /**
     * 根据参数选择合适的FragmentManager
     *
     * @param fragment fragment
     * @param listener 监听回调
     */
    public static LifeCycleObserver bind(Fragment fragment, LifeCycleObserver.ILifecycleListener listener){

        return bind(fragment.getChildFragmentManager(), listener);
    }

    /**
     * 删除绑定的fragment
     * @param fragment fragment
     */
    public static void unbind(Fragment fragment) {
        // Does nothing unless the fragment is both added and resumed.
        if (fragment.isAdded() && fragment.isResumed()) {
            unbind(fragment.getChildFragmentManager());
        }
    }

    public static LifeCycleObserver bind(FragmentActivity activity, LifeCycleObserver.ILifecycleListener listener) {
        return bind(activity.getSupportFragmentManager(), listener);
    }

    public static LifeCycleObserver bind(FragmentManager fragmentManager, LifeCycleObserver.ILifecycleListener listener) {

        // Reusing the tagged fragment means a second bind on the same manager adds its listener to
        // the first bind's observer.
        BindingV4Fragment fragment = (BindingV4Fragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new BindingV4Fragment();

            // 注册回调
            LifeCycleObserver lifecycleObserver = fragment.getLifecycleObserver();
            // Registered before commit, so the listener is present for the fragment's first
            // lifecycle callback.
            lifecycleObserver.registerLifecycleListener(listener);
            // 绑定fragment，等待生命周期回调
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, FRAGMENT_TAG);
            // Allowed even after the host has saved its state; the add may then be lost when that
            // state is restored.
            transaction.commitAllowingStateLoss();
        } else {
            // 注册回调
            LifeCycleObserver lifecycleObserver = fragment.getLifecycleObserver();
            lifecycleObserver.registerLifecycleListener(listener);
            // Reattaches a detached fragment so its lifecycle callbacks flow again; no SDK check
            // is made on this path.
            if (fragment.isDetached()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.attach(fragment);
                transaction.commitAllowingStateLoss();
            }
        }
        return fragment.getLifecycleObserver();
    }

    /**
     * 删除绑定的fragment
     * @param activity activity
     */
    public static void unbind(FragmentActivity activity) {
        unbind(activity.getSupportFragmentManager());
    }

    public static void unbind(FragmentManager fragmentManager) {
        BindingV4Fragment fragment = (BindingV4Fragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
            // Executes the removal before returning, so the tag lookup in a following bind finds
            // nothing and creates a new fragment.
            fragmentManager.executePendingTransactions();
        }
    }
}
