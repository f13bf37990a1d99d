/*
 * Three seconds after the host activity is destroyed, removes the RecyclerView from its parent by
 * reflectively calling ViewGroup.removeDetachedView, but only while the view still counts as
 * attached. The owning view must forward its window attach and detach calls: attach registers this
 * observer on the activity found up the view tree, and detach clears the flag the delayed task
 * checks.
 */
package com.tencent.qqlive.modules.safewidget;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class SafeRecyclerViewHelper implements LifecycleEventObserver {
    public static final long DESTROY_CHECK_DELAY = 3000;

    public final Handler mMainHandler = new Handler(Looper.getMainLooper());
    public final WeakReference<RecyclerView> mRecyclerViewRef;
    public boolean mIsAttach = false;

    public SafeRecyclerViewHelper(RecyclerView recyclerView) {
        mRecyclerViewRef = new WeakReference<>(recyclerView);
    }

    public void onAttachedToWindow(RecyclerView recyclerView) {
        FragmentActivity activity = getFragmentActivity(recyclerView);
        // A finishing or destroyed activity gets no observer and this attach leaves mIsAttach
        // untouched, so no destroy cleanup is scheduled from it.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            mIsAttach = true;
            activity.getLifecycle().addObserver(this);
        }
    }

    public void onDetachedFromWindow() {
        mIsAttach = false;
    }

    private static FragmentActivity getFragmentActivity(View view) {
        View tempView = view;
        while (tempView != null) {
            Context context = tempView.getContext();
            // Unwraps only one ContextWrapper level; if that still is no FragmentActivity, the
            // walk moves on to the parent view.
            if (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            ViewParent parent = tempView.getParent();
            tempView = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        owner.getLifecycle().removeObserver(this);
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView recyclerView = mRecyclerViewRef.get();
                // A cleared weak reference, a detach since destroy, or a parent that is no
                // ViewGroup all skip the removal, since removeDetachedView exists only on
                // ViewGroup.
                if (mIsAttach && recyclerView != null && recyclerView.getParent() instanceof ViewGroup) {
                    try {
                        // removeDetachedView is protected, so it is looked up as a declared method
                        // and made accessible; the false argument asks for no animation.
                        Method method = ViewGroup.class.getDeclaredMethod("removeDetachedView", View.class, boolean.class);
                        method.setAccessible(true);
                        method.invoke(recyclerView.getParent(), recyclerView, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Drops everything still queued on this helper's own handler instance, not on the
                // main looper as a whole.
                mMainHandler.removeCallbacksAndMessages(null);
            }
        }, DESTROY_CHECK_DELAY);
    }
}
