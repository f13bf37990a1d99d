/*
 * Binds the item_space layout, whose root view is a CommentBgView, to a holder. There are no child
 * views to find, so bind casts the root and stores the same object as both rootView and
 * containerBg. Both inflate methods end in bind. The constructor and each method first ask
 * PatchRedirectCenter for a redirector under key 1466 and their own index, and return its result
 * when one is registered.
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
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemSpaceBinding implements ViewBinding {
    @NonNull
    public CommentBgView rootView;

    @NonNull
    public CommentBgView containerBg;

    public ItemSpaceBinding(@NonNull CommentBgView rootView, @NonNull CommentBgView containerBg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1466, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, containerBg);
            return;
        }
        this.rootView = rootView;
        this.containerBg = containerBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot checks index 6, then defers to getRoot_2, which checks index 2, so the
        // View-typed and CommentBgView-typed root lookups can each be redirected.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1466, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public CommentBgView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1466, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1466, (short) 3);
        if (redirector != null) {
            return (ItemSpaceBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1466, (short) 4);
        if (redirector != null) {
            return (ItemSpaceBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attach false returns the CommentBgView root that bind casts. Attaching is
        // left to addView, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpaceBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1466, (short) 5);
        if (redirector != null) {
            return (ItemSpaceBinding) redirector.redirect((short) 5, rootView);
        }
        // Without child lookups, this check and the cast below are the only validation. A null
        // root throws NullPointerException with the message rootView before any cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than CommentBgView fails here with ClassCastException.
        CommentBgView containerBg = (CommentBgView) rootView;

        return new ItemSpaceBinding((CommentBgView) rootView, containerBg);
    }
}
