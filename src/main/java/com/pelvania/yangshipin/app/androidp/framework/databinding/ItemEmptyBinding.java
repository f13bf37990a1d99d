/*
 * Binds the item_empty layout: a FrameLayout root holding an ImageView and two TextViews. inflate
 * builds the tree and passes it to bind. bind finds the three children by ID, throws naming the
 * first missing one, and constructs the binding. getRoot returns the stored root. Each method
 * defers to a redirector from PatchRedirectCenter when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemEmptyBinding implements ViewBinding {
    /**
     * Not a separate child view: bind passes the root FrameLayout here as well, so container and
     * rootView are the same object.
     */
    @NonNull
    public FrameLayout container;

    @NonNull
    public ImageView image;

    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView textTip;

    @NonNull
    public TextView textTip2;

    public ItemEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView image, @NonNull TextView textTip, @NonNull TextView textTip2) {
        // A returned redirector gets this and all five views, and the constructor returns early,
        // leaving every field null unless the redirector sets it.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1246, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, container, image, textTip, textTip2);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.textTip = textTip;
        this.textTip2 = textTip2;
    }

    @NonNull
    public static ItemEmptyBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1246, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemEmptyBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // The root is cast before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when all three children exist.
        FrameLayout rootLayout = (FrameLayout) view;
        // id tracks the current lookup, so the exception below names the first missing view. For
        // example, with image and text_tip present but text_tip2 absent, the message ends with the
        // resource name of text_tip2.
        int id = R.id.image;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.text_tip;
            TextView tipView = (TextView) view.findViewById(id);
            if (tipView != null) {
                id = R.id.text_tip2;
                TextView tip2View = (TextView) view.findViewById(id);
                if (tip2View != null) {
                    // The root appears twice, in the rootView and container positions.
                    return new ItemEmptyBinding(rootLayout, rootLayout, imageView, tipView, tip2View);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1246, (short) 3);
        return iPatchRedirector != null ? (ItemEmptyBinding) iPatchRedirector.redirect(
                (short) 3,
                layoutInflater)
                : inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1246, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, this)
                : getRoot_2()
                ;
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1246, (short) 2);
        return iPatchRedirector != null ? (FrameLayout) iPatchRedirector.redirect((short) 2, this)
                : this.rootView
                ;
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1246, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemEmptyBinding) iPatchRedirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)})
                    ;
        }
        // Inflates with attach false and then attaches manually. When attachToParent is true,
        // viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
