/*
 * Wraps item_slide_gift_layer, whose root is a SlideGitViewGroup with no children looked up by ID.
 * bind checks the root for null, casts it once, and passes that same object as both rootView and
 * container. inflate inflates the layout, optionally adds it to the parent, and hands it to bind.
 * Every method first checks PatchRedirectCenter for a redirector for this class and its own slot;
 * if one is present, the method delegates to it and returns its result.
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
import com.tencent.videolite.android.gift.ui.SlideGitViewGroup;

public final class ItemSlideGiftLayerBinding implements ViewBinding {
    @NonNull
    public SlideGitViewGroup rootView;

    /**
     * When the binding is built by bind, this is the same object as rootView, not a child view.
     */
    @NonNull
    public SlideGitViewGroup container;

    public ItemSlideGiftLayerBinding(@NonNull SlideGitViewGroup rootView,
            @NonNull SlideGitViewGroup container) {
        // If the redirector takes the constructor, neither field is assigned and both stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container);
            return;
        }
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Goes through getRoot_2, so a redirector on slot 2 also affects what getRoot returns when
        // slot 6 has none.
        return getRoot_2();
    }

    @NonNull
    public SlideGitViewGroup getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 2);
        if (redirector != null) {
            return (SlideGitViewGroup) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSlideGiftLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 3);
        if (redirector != null) {
            return (ItemSlideGiftLayerBinding) redirector.redirect((short) 3, inflater);
        }
        // Shorthand for no parent and no attaching; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlideGiftLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 4);
        if (redirector != null) {
            return (ItemSlideGiftLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false keeps the parent to layout-param use only; the explicit addView below
        // attaches, and it throws NullPointerException if attachToParent is true with a null
        // parent.
        View root = inflater.inflate(R.layout.item_slide_gift_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlideGiftLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1518, (short) 5);
        if (redirector != null) {
            return (ItemSlideGiftLayerBinding) redirector.redirect((short) 5, rootView);
        }
        // Explicit null check, so a null root fails here with the message "rootView" before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the container, found by cast rather than by lookup; a root of another
        // type throws ClassCastException.
        SlideGitViewGroup container = (SlideGitViewGroup) rootView;

        return new ItemSlideGiftLayerBinding((SlideGitViewGroup) rootView, container);
    }
}
