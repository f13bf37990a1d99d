/*
 * Binds the deep_reading_header_view layout to typed fields, so callers reach its two ImageViews,
 * its LiteImageView and its TextView without repeated lookups. Callers get an instance from
 * inflate, which inflates the layout and hands the new root to bind, or they call bind on a root
 * inflated elsewhere. bind finds each child by id and builds the object only when all of them are
 * present. Every method first asks PatchRedirectCenter for a redirector, passing the same first
 * number and a second number that differs per method. If one is returned, the rest of the method
 * is skipped and the redirector's result is used instead.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class DeepReadingHeaderViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView ivBack;

    @NonNull
    public ImageView ivShare;

    @NonNull
    public LiteImageView livLogo;

    @NonNull
    public TextView tvTitle;

    public DeepReadingHeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivShare, @NonNull LiteImageView livLogo, @NonNull TextView tvTitle) {
        // Fields are assigned only when no redirector is found; with one, the constructor returns
        // right after passing this and all five views to it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16717, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivBack, ivShare, livLogo, tvTitle);
            return;
        }
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.livLogo = livLogo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot satisfies ViewBinding with a plain View and defers to getRootLayout, which runs
        // its own redirector check, so one call may consult two redirectors.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16717, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16717, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static DeepReadingHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16717, (short) 3);
        if (redirector != null) {
            return (DeepReadingHeaderViewBinding) redirector.redirect((short) 3, inflater);
        }
        // With a null parent and no attach, the inflater builds no LayoutParams for the root, so
        // the root's layout_ attributes from the XML take effect only once the caller adds it to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepReadingHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16717, (short) 4);
        if (redirector != null) {
            return (DeepReadingHeaderViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed so the inflater builds matching LayoutParams, but attach is always
        // false here. The root is added by hand below so that bind always receives the layout's
        // own root rather than the parent. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.deep_reading_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepReadingHeaderViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16717, (short) 5);
        if (redirector != null) {
            return (DeepReadingHeaderViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Before each lookup, id is set to the id being searched for, so after a failed lookup
        // breaks out of the block, the code below knows which view was missing.
        int id;
        // The lookups run in this order, and the first id that findViewById cannot find in
        // rootView or its descendants ends the block. A view that is found but has another class
        // fails its cast with ClassCastException instead.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = (ImageView) rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.liv_logo;
            LiteImageView livLogo = (LiteImageView) rootView.findViewById(id);
            if (livLogo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; rootView itself must be a
            // ConstraintLayout or this cast throws.
            return new DeepReadingHeaderViewBinding((ConstraintLayout) rootView, ivBack, ivShare, livLogo,
                    tvTitle);
        }
        // Example: if iv_back and iv_share are found but liv_logo is not, id still holds
        // R.id.liv_logo. Its full resource name is resolved here and ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
