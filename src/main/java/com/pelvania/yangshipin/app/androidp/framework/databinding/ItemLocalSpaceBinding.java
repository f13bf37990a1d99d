/*
 * Binds a layout whose root is a CommentBgView and exposes that one view twice, as rootView and as
 * containerBg. Nothing is looked up below the root. Each method asks PatchRedirectCenter for a
 * redirector using this class's number and its own index, and delegates when one is returned.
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

public final class ItemLocalSpaceBinding implements ViewBinding {
    @NonNull
    public CommentBgView rootView;

    /**
     * Refers to the same object as rootView, since bind passes the root view as both arguments.
     */
    @NonNull
    public CommentBgView containerBg;

    public ItemLocalSpaceBinding(@NonNull CommentBgView rootView, @NonNull CommentBgView containerBg) {
        // If index 1 is redirected, neither field is assigned by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1315, (short) 1);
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
        // Returns through getBindingRoot, so whatever that method yields, including a redirected
        // result, becomes the root.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1315, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getBindingRoot();
    }

    @NonNull
    public CommentBgView getBindingRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1315, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemLocalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1315, (short) 3);
        if (redirector != null) {
            return (ItemLocalSpaceBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1315, (short) 4);
        if (redirector != null) {
            return (ItemLocalSpaceBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is passed as false, and attaching happens only through addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_local_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocalSpaceBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1315, (short) 5);
        if (redirector != null) {
            return (ItemLocalSpaceBinding) redirector.redirect((short) 5, rootView);
        }
        // bind makes no child lookups, so this explicit check is what rejects a null root before
        // the casts.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a CommentBgView throws ClassCastException on this cast.
        CommentBgView containerBg = (CommentBgView) rootView;

        return new ItemLocalSpaceBinding((CommentBgView) rootView, containerBg);
    }
}
