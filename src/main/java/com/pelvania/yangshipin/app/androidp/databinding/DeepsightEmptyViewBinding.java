/*
 * Binds the deepsight_empty_view layout to typed fields: a LinearLayout root, a LiteImageView and
 * two TextViews. inflate inflates the layout and passes the root to bind, which can also be called
 * directly on an existing root. bind checks the three children by id and constructs the binding
 * only if all are present. Each method first consults PatchRedirectCenter and returns the
 * redirector's result when one is found.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class DeepsightEmptyViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout centerLayout;

    @NonNull
    public LiteImageView image;

    @NonNull
    public TextView textTip;

    @NonNull
    public TextView textTip2;

    public DeepsightEmptyViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout centerLayout, @NonNull LiteImageView image, @NonNull TextView textTip,
            @NonNull TextView textTip2) {
        // Without a redirector the five views are stored. With one, the constructor forwards them
        // and returns, leaving the fields unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16707, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, centerLayout, image, textTip, textTip2);
            return;
        }
        this.rootView = rootView;
        this.centerLayout = centerLayout;
        this.image = image;
        this.textTip = textTip;
        this.textTip2 = textTip2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot returns the LinearLayout root as a View by way of getRootLayout, which performs
        // a second redirector check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16707, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16707, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static DeepsightEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16707, (short) 3);
        if (redirector != null) {
            return (DeepsightEmptyViewBinding) redirector.redirect((short) 3, inflater);
        }
        // With no parent and no attach, the returned root carries no parent-built LayoutParams
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepsightEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16707, (short) 4);
        if (redirector != null) {
            return (DeepsightEmptyViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so that the inflater returns the layout root for bind. The manual
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.deepsight_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepsightEmptyViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16707, (short) 5);
        if (redirector != null) {
            return (DeepsightEmptyViewBinding) redirector.redirect((short) 5, rootView);
        }
        // id records the id of each lookup before it runs, so a break leaves the id of the first
        // missing view.
        int id;
        missingId: {
            // centerLayout is the root itself, not a looked-up child, so it can never be reported
            // as missing. It and rootView end up referring to the same LinearLayout. A root of
            // another class fails this cast before any lookup runs.
            LinearLayout centerLayout = (LinearLayout) rootView;

            // The lookups run in the order image, text_tip, text_tip_2. A null from any of them
            // breaks out immediately, and a view of the wrong class fails its cast instead.
            id = R.id.image;
            LiteImageView image = (LiteImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text_tip;
            TextView textTip = (TextView) rootView.findViewById(id);
            if (textTip == null) {
                break missingId;
            }

            id = R.id.text_tip_2;
            TextView textTip2 = (TextView) rootView.findViewById(id);
            if (textTip2 == null) {
                break missingId;
            }

            // Reached only when all three children were found; the root is cast again for the
            // rootView field.
            return new DeepsightEmptyViewBinding((LinearLayout) rootView, centerLayout, image, textTip,
                    textTip2);
        }
        // Example: if image and text_tip are found but text_tip_2 is not, id equals
        // R.id.text_tip_2, and that resource's full name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
