/*
 * Wraps the inflated play-complete layout, whose root is itself a PlayCompleteView, in a typed
 * handle. Either inflate overload builds the view tree and passes it to bind. bind casts the root
 * and stores it through the constructor. getRoot and getRootView then return that stored view.
 * Each method first asks PatchRedirectCenter for a redirector and, when one comes back, returns
 * what it produces instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.PlayCompleteView;

/**
 * 播放完成控件
 *
 * @see PlayCompleteView
 */
public final class LayoutPlayCompleteBinding implements ViewBinding {
    /**
     * Assigned only by the constructor. It is public and not final, so any holder of the binding
     * can overwrite it.
     */
    @NonNull
    public PlayCompleteView rootView;

    public LayoutPlayCompleteBinding(@NonNull PlayCompleteView rootView) {
        // With a redirector present, the field is not assigned here and its setup is left to the
        // redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1573, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1573, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Goes through getRootView instead of reading the field, so a redirector on either method
        // shapes the result.
        return getRootView();
    }

    @NonNull
    public PlayCompleteView getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1573, (short) 2);
        if (redirector != null) {
            return (PlayCompleteView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutPlayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1573, (short) 3);
        if (redirector != null) {
            return (LayoutPlayCompleteBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1573, (short) 4);
        if (redirector != null) {
            return (LayoutPlayCompleteBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view is inflated with attach false and added afterwards, so bind always receives the
        // layout root and not the parent. If attachToParent is true and parent is null, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_play_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayCompleteBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1573, (short) 5);
        if (redirector != null) {
            return (LayoutPlayCompleteBinding) redirector.redirect((short) 5, rootView);
        }
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a PlayCompleteView.
        return new LayoutPlayCompleteBinding((PlayCompleteView) rootView);
    }
}
