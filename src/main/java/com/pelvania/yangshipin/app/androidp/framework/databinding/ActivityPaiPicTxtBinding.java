/*
 * Binds the activity_pai_pic_txt layout, whose root FrameLayout is the only view bound: it fills
 * both rootView and paiPicTxtDetailRoot. The inflate overloads inflate the layout and pass its
 * root to bind, which wraps it without any id lookup. getRoot and getRootView both return that
 * root. Each method and the constructor defers to a redirector from PatchRedirectCenter when one
 * is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 拍拍图文详情 ViewBinding
 */
public final class ActivityPaiPicTxtBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout paiPicTxtDetailRoot;

    @NonNull
    public static ActivityPaiPicTxtBinding bind(@NonNull View rootView) {
        // When a redirector exists, its result replaces the whole body, including the null check
        // below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1004, (short) 5);
        if (redirector != null) {
            return (ActivityPaiPicTxtBinding) redirector.redirect((short) 5, rootView);
        }
        // No child lookups happen here. The only check is for a null root, which is reported with
        // the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root itself serves as the detail root, so both constructor arguments are the same
        // object. A root that is not a FrameLayout throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) rootView;
        return new ActivityPaiPicTxtBinding(frameLayout, frameLayout);
    }

    @NonNull
    public static ActivityPaiPicTxtBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1004, (short) 3);
        if (redirector != null) {
            return (ActivityPaiPicTxtBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and no attaching, so the root has no parent and default
        // layout params.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1004, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public static ActivityPaiPicTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1004, (short) 4);
        if (redirector != null) {
            return (ActivityPaiPicTxtBinding) redirector.redirect((short) 4, new Object[]{inflater, parent,
                    Boolean.valueOf(attachToParent)});
        }
        // The root is never attached during inflation; it is added to parent afterwards only when
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_pai_pic_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1004, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * Takes the two roots as given; bind always passes the same FrameLayout for both.
     */
    public ActivityPaiPicTxtBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout paiPicTxtDetailRoot) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1004, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, paiPicTxtDetailRoot);
            return;
        }
        this.rootView = rootView;
        this.paiPicTxtDetailRoot = paiPicTxtDetailRoot;
    }
}
