/*
 * Binds the item_empty_or_error layout, a FrameLayout root with an image and two text views, into
 * typed fields. Views come either from inflate or from a direct call to bind on an existing root.
 * inflate builds the tree without attaching it, optionally adds it to a parent, and then calls
 * bind. bind checks image, text_tip and text_tip2 in that order and throws NullPointerException
 * naming the first one that is absent. Before running its own body, each method looks up a
 * redirector from PatchRedirectCenter under 1275 and its method number, and returns that
 * redirector's result when one exists.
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

public final class ItemEmptyOrErrorBinding implements ViewBinding {
    /**
     * bind fills both rootView and container with the same FrameLayout.
     */
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout container;

    @NonNull
    public ImageView image;

    @NonNull
    public TextView textTip;

    @NonNull
    public TextView textTip2;

    public ItemEmptyOrErrorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                                   @NonNull ImageView image, @NonNull TextView textTip, @NonNull TextView textTip2) {
        // A redirector for method 1 receives this and all four views; when one exists, the local
        // assignments do not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, image, textTip, textTip2);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.textTip = textTip;
        this.textTip2 = textTip2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both getRoot and getRoot_2 return the rootView field; they differ only in declared
        // return type and redirect number.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemEmptyOrErrorBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 3);
        if (redirector != null) {
            return (ItemEmptyOrErrorBinding) redirector.redirect((short) 3, inflater);
        }
        // Without a parent, no layout params are derived from the root's XML attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyOrErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 4);
        if (redirector != null) {
            return (ItemEmptyOrErrorBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating against parent with attach set to false gives layout params sized for that
        // parent; the explicit addView below is the only attach, and it dereferences parent.
        View root = inflater.inflate(R.layout.item_empty_or_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyOrErrorBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 5);
        if (redirector != null) {
            return (ItemEmptyOrErrorBinding) redirector.redirect((short) 5, rootView);
        }
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        missingId: {
            // The root must itself be a FrameLayout, because it is used as container without any
            // id lookup.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text_tip;
            TextView textTip = (TextView) rootView.findViewById(id);
            if (textTip == null) {
                break missingId;
            }

            // If image and text_tip are found but text_tip2 is absent, the break leaves id at
            // R.id.text_tip2, and the exception names it.
            id = R.id.text_tip2;
            TextView textTip2 = (TextView) rootView.findViewById(id);
            if (textTip2 == null) {
                break missingId;
            }

            return new ItemEmptyOrErrorBinding(container, container, image, textTip, textTip2);
        }
        // getResourceName yields the package-qualified name of the failing id, which is appended
        // to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
