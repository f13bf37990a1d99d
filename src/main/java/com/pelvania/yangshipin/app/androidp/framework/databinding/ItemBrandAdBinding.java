/*
 * Binds the item_brand_ad layout, whose root is a CommentBgView holding one FrameLayout child.
 * inflate creates the tree and passes its root to bind, which finds the child by id and builds the
 * instance. Each method first asks PatchRedirectCenter for a redirector under 1179 with its own
 * index, and returns the redirector's result when one exists.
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
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemBrandAdBinding implements ViewBinding {
    @NonNull
    public CommentBgView rootView;

    /**
     * Same object as rootView; bind fills both from the one cast of the root.
     */
    @NonNull
    public CommentBgView container;

    @NonNull
    public FrameLayout frameLayout;

    /**
     * When index 1 is redirected, this body returns without assigning any field.
     */
    public ItemBrandAdBinding(@NonNull CommentBgView rootView, @NonNull CommentBgView container,
            @NonNull FrameLayout frameLayout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, frameLayout);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // An unredirected call reaches rootView through getRoot_2, whose return type is the
        // narrower CommentBgView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public CommentBgView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemBrandAdBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 3);
        if (redirector != null) {
            return (ItemBrandAdBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 4);
        if (redirector != null) {
            return (ItemBrandAdBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent is used here only for layout params. The view is added below by addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_brand_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandAdBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 5);
        if (redirector != null) {
            return (ItemBrandAdBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Only frameLayout is looked up, so id is always R.id.frameLayout whenever the block is
        // left by break.
        missingId: {
            // The root must be a CommentBgView, otherwise this cast throws ClassCastException
            // before the lookup.
            CommentBgView container = (CommentBgView) rootView;

            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            return new ItemBrandAdBinding((CommentBgView) rootView, container, frameLayout);
        }
        // Reached only when frameLayout is absent; the NullPointerException carries the id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
