/*
 * Wraps one Android View that a subclass builds on demand. The library calls performCreateView
 * with an inflater and a parent container; the subclass returns a view that is not attached to any
 * parent, and the view starts INVISIBLE. Later visibility changes go through setVisibility.
 * Binding and unbinding to a view model are left to subclasses.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTAssert;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

/**
 * 对View的封装，上层可以选择某个子类派生
 */
public abstract class VMTBaseView<ViewModel extends VMTBaseViewModel> {
    public final static String TAG = "VMTBaseView";
    @Nullable
    public View mView;

    @IdRes
    public int getID() {
        // Returns View.NO_ID while no view exists.
        return mView == null ? View.NO_ID : mView.getId();
    }

    /**
     * 外部若要对view进行接管，可以使用此方法获取到view，本View销毁时，外部也应当把View移出
     */
    @Nullable
    public View getView() {
        return mView;
    }

    public int getVisibility() {
        // Reports GONE while no view exists.
        return mView == null ? View.GONE : mView.getVisibility();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void performCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        VMTPlayerLogger.d(TAG, "VMTBaseView.performCreateView: view=" + VMTBaseView.this.getClass().getSimpleName());
        // Only the first created view is kept, so later calls ignore their inflater and container.
        if (mView != null) {
            return;
        }
        mView = onCreateView(inflater, container);
        // 要求子类必须把View给remove出去
        VMTAssert.assertTrue("View<" + this + "> can not set parent!", mView == null || mView.getParent() == null);
        // Starts hidden until a view model sets a visibility.
        if (mView != null) {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Drops the reference only; the view is not detached from any parent.
     */
    public void clear() {
        mView = null;
    }

    public void setVisibility(int visibility) {
        // A set is skipped when the view already has the requested visibility.
        if(mView != null && visibility != mView.getVisibility()){
            mView.setVisibility(visibility);
        }
    }

    //下面是需要子类实现的函数
    public abstract View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    public abstract void onBindViewModel(ViewModel viewModel);

    public abstract void onUnbindViewModel();
}
