/*
 * Binds the deep_sight_refresh_header layout to typed fields: a ConstraintLayout root holding a
 * LoadingFlashView and a TextView. inflate inflates the layout and passes its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind finds both children by id before it
 * constructs the object. Each method first asks PatchRedirectCenter for a redirector; when one is
 * returned, the method's own body is skipped and the redirector's result is used.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

public final class DeepSightRefreshHeaderBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public LoadingFlashView pullToRefreshImage;

    @NonNull
    public TextView tvTips;

    public DeepSightRefreshHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingFlashView pullToRefreshImage, @NonNull TextView tvTips) {
        // The three fields are set only on the path with no redirector; otherwise the constructor
        // hands this and its arguments to the redirector and returns.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16665, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, pullToRefreshImage, tvTips);
            return;
        }
        this.rootView = rootView;
        this.pullToRefreshImage = pullToRefreshImage;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The interface method returns the root as a plain View through getRootLayout, which makes
        // its own redirector check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16665, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16665, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static DeepSightRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16665, (short) 3);
        if (redirector != null) {
            return (DeepSightRefreshHeaderBinding) redirector.redirect((short) 3, inflater);
        }
        // Passing null and false gives a root that is not attached and has no parent-built
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepSightRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16665, (short) 4);
        if (redirector != null) {
            return (DeepSightRefreshHeaderBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot stays false so the inflater returns the layout's root, not the parent, and
        // bind gets the view it expects. The manual addView that follows needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.deep_sight_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepSightRefreshHeaderBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16665, (short) 5);
        if (redirector != null) {
            return (DeepSightRefreshHeaderBinding) redirector.redirect((short) 5, rootView);
        }
        // id is updated before each lookup so that a failed lookup leaves the id of the missing
        // view behind for the error below.
        int id;
        // A null from findViewById breaks out at once, so later lookups are skipped. A found view
        // of the wrong class fails its cast rather than breaking out.
        missingId: {
            id = R.id.pull_to_refresh_image;
            LoadingFlashView pullToRefreshImage = (LoadingFlashView) rootView.findViewById(id);
            if (pullToRefreshImage == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = (TextView) rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // Only reached when both views were found; the root must be a ConstraintLayout for
            // this cast.
            return new DeepSightRefreshHeaderBinding((ConstraintLayout) rootView, pullToRefreshImage,
                    tvTips);
        }
        // Example: if pull_to_refresh_image is found but tv_tips is not, id equals R.id.tv_tips,
        // and the message is the fixed prefix followed by that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
