/*
 * Binds the item_error layout: a FrameLayout root with an ImageView and two TextViews. inflate
 * builds the tree from the layout. bind looks up the three children by ID, throws a
 * NullPointerException naming the first absent one, and builds the binding. getRoot returns the
 * stored root. Each method first asks PatchRedirectCenter for a redirector and, when one exists,
 * returns through it instead.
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

public final class ItemErrorBinding implements ViewBinding {
    /**
     * Same object as rootView: bind supplies the root FrameLayout for both.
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

    public ItemErrorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView image, @NonNull TextView textTip, @NonNull TextView textTip2) {
        // An early return after redirecting leaves all five fields null unless the redirector
        // assigns them.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1248, (short) 1);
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
    public static ItemErrorBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1248, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemErrorBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // Cast happens before the lookups, so a root of another type fails with ClassCastException
        // before any child is checked.
        FrameLayout rootLayout = (FrameLayout) view;
        // Each step sets id before its lookup, so the throw below reports the view that was
        // missing. For example, if image is absent, the message names image and no text lookup
        // runs.
        int id = R.id.image;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.text_tip;
            TextView tipView = (TextView) view.findViewById(id);
            if (tipView != null) {
                id = R.id.text_tip2;
                TextView tip2View = (TextView) view.findViewById(id);
                if (tip2View != null) {
                    return new ItemErrorBinding(rootLayout, rootLayout, imageView, tipView, tip2View);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1248, (short) 3);
        return iPatchRedirector != null ? (ItemErrorBinding) iPatchRedirector.redirect(
                (short) 3,
                layoutInflater)
                : inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1248, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, this)
                : getRoot_2()
                ;
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1248, (short) 2);
        return iPatchRedirector != null ? (FrameLayout) iPatchRedirector.redirect((short) 2, this)
                : this.rootView
                ;
    }

    @NonNull
    public static ItemErrorBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1248, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemErrorBinding) iPatchRedirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)})
                    ;
        }
        // Attach is false here and addView below does it instead. attachToParent true requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
