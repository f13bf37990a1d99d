/*
 * Wraps the two_single_center layout: a LinearLayout root that contains a text view and a
 * LiteImageView. inflate builds the tree and passes it to bind. bind looks up the two children and
 * builds the instance, using the root for both the root field and the poster layout field. Every
 * method and the constructor first asks PatchRedirectCenter for a redirector under this class's id
 * and its own index. When one exists, the call is handed over and its result is returned instead
 * of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * View binding for the {@code two_single_center} layout.
 */
public final class TwoSingleCenterBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView boardImageDes;

    @NonNull
    public LiteImageView boardImageView;

    /**
     * bind sets this to the root view itself, so it is the same object as rootView.
     */
    @NonNull
    public LinearLayout scrollPosterLayout;

    public TwoSingleCenterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView boardImageDes, @NonNull LiteImageView boardImageView,
            @NonNull LinearLayout scrollPosterLayout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1832, (short) 1);
        // When a redirector exists, the field assignments are skipped. The fields then hold only
        // what the redirector sets on this instance.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, boardImageDes, boardImageView, scrollPosterLayout);
            return;
        }
        this.rootView = rootView;
        this.boardImageDes = boardImageDes;
        this.boardImageView = boardImageView;
        this.scrollPosterLayout = scrollPosterLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1832, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect(
                    (short) 2, (Object) this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1832, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect(
                    (short) 6, (Object) this);
        }
        // Delegates to getRootLayout, so a redirect registered there also changes the view
        // returned here.
        return getRootLayout();
    }

    @NonNull
    public static TwoSingleCenterBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1832, (short) 3);
        if (redirector != null) {
            return (TwoSingleCenterBinding) redirector.redirect(
                    (short) 3, inflater);
        }
        // Inflates without a parent and without attaching. The root then has no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoSingleCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1832, (short) 4);
        if (redirector != null) {
            return (TwoSingleCenterBinding) redirector.redirect(
                    (short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot stays false, so a passed parent only supplies layout params. The explicit
        // addView does the attaching. If attachToParent is true, parent must not be null, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.two_single_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoSingleCenterBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1832, (short) 5);
        if (redirector != null) {
            return (TwoSingleCenterBinding) redirector.redirect(
                    (short) 5, rootView);
        }

        // Lookups run in a fixed order, and the first missing id is the one named in the
        // exception. For example, if both views are absent, only board_image_des is reported.
        TextView boardImageDes = rootView.findViewById(R.id.board_image_des);
        if (boardImageDes == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.board_image_des)));
        }
        // The generic findViewById casts to LiteImageView. A view of another type under this id
        // fails with a ClassCastException rather than the null check.
        LiteImageView boardImageView = rootView.findViewById(R.id.board_image_view);
        if (boardImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.board_image_view)));
        }
        // The root is cast only after both lookups succeed. A root that is not a LinearLayout
        // throws a ClassCastException here.
        return new TwoSingleCenterBinding((LinearLayout) rootView, boardImageDes, boardImageView, (LinearLayout) rootView);
    }
}
