/*
 * Wraps the item_my layout, whose CardView root also serves as the cardViewEdit field and contains
 * an img_edit ImageView and a tv_name TextView. inflate creates the tree, adds it to a parent if
 * asked, and calls bind, which looks up the two children and builds the binding. Each method first
 * checks PatchRedirectCenter for a redirector under the same class key and hands the call over
 * when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemMyBinding implements ViewBinding {
    @NonNull
    public CardView cardViewEdit;
    @NonNull
    public ImageView imgEdit;
    @NonNull
    public CardView rootView;
    @NonNull
    public TextView tvName;

    @NonNull
    public static ItemMyBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16597, (short) 5);
        if (redirector != null) {
            return (ItemMyBinding) redirector.redirect((short) 5, view);
        }
        // The root is cast before any lookup, so a root that is not a CardView fails with
        // ClassCastException even when both children are present.
        CardView cardView = (CardView) view;
        // id follows each lookup, so a missing tv_name after img_edit is found is reported as
        // tv_name.
        int id = R.id.img_edit;
        ImageView imageView = (ImageView) view.findViewById(R.id.img_edit);
        if (imageView != null) {
            id = R.id.tv_name;
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            if (textView != null) {
                // The same CardView is passed as rootView and as cardViewEdit, so both fields name
                // one view.
                return new ItemMyBinding(cardView, cardView, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMyBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16597, (short) 3);
        // Equivalent to inflate(inflater, null, false).
        return redirector != null ? (ItemMyBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16597, (short) 6);
        // Calls getRootView, so redirecting getRootView also affects getRoot.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public static ItemMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16597, (short) 4);
        if (redirector != null) {
            return (ItemMyBinding) redirector.redirect((short) 4, new Object[]{inflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is false; the parent only supplies layout params, and attaching is done
        // below when z is true.
        View inflate = inflater.inflate(R.layout.item_my, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null, or this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ItemMyBinding(@NonNull CardView rootView, @NonNull CardView cardViewEdit, @NonNull ImageView imgEdit, @NonNull TextView tvName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16597, (short) 1);
        if (redirector != null) {
            // When redirected, the redirector receives this and all four arguments, and the fields
            // are not assigned here.
            redirector.redirect((short) 1, this, rootView, cardViewEdit, imgEdit, tvName);
            return;
        }
        this.rootView = rootView;
        this.cardViewEdit = cardViewEdit;
        this.imgEdit = imgEdit;
        this.tvName = tvName;
    }

    @NonNull
    public CardView getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16597, (short) 2);
        return redirector != null ? (CardView) redirector.redirect((short) 2, this) : this.rootView;
    }
}
