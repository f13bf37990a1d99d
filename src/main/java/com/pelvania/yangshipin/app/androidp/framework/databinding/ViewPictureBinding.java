/*
 * Inflates or wraps view_picture and keeps typed references to its LinearLayout root and the
 * ImageView found by the picture id. inflate creates and optionally attaches the view, then hands
 * it to bind, which requires the image view before calling the constructor. Every method defers to
 * a redirector from PatchRedirectCenter when one is returned for its index, skipping its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewPictureBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ImageView picture;

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1895, (short) 2);
        if (patchRedirector != null) {
            return (LinearLayout) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1895, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public static ViewPictureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1895, (short) 3);
        if (patchRedirector != null) {
            return (ViewPictureBinding) patchRedirector.redirect((short) 3, layoutInflater);
        }
        // Same as calling the three-argument overload with no parent and attachToParent false; the
        // result is detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPictureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1895, (short) 4);
        if (patchRedirector != null) {
            return (ViewPictureBinding) patchRedirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attach false and then calling addView keeps viewGroup's layout params on
        // the root, while bind receives the root rather than the parent.
        View view = layoutInflater.inflate(R.layout.view_picture, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewPictureBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1895, (short) 5);
        if (patchRedirector != null) {
            return (ViewPictureBinding) patchRedirector.redirect((short) 5, view);
        }
        // With a single required child, id is never reassigned, so the error always names picture.
        int id = R.id.picture;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a LinearLayout; any other type makes this cast throw ClassCastException
        // even though the picture lookup succeeded.
        return new ViewPictureBinding((LinearLayout) view, imageView);
    }

    /**
     * Stores both views without checks; when a redirector exists it gets this, the root and the
     * image view, and neither field is assigned here.
     */
    public ViewPictureBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1895, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, linearLayout, imageView);
            return;
        }
        this.rootView = linearLayout;
        this.picture = imageView;
    }
}
