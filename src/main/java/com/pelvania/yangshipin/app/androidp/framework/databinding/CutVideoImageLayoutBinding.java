/*
 * Binds the cut_video_image_layout layout, whose LinearLayout root holds a single ImageView that
 * bind looks up by id. Unless redirected, the inflate overloads build the tree and call bind, and
 * bind passes the root and image view to the constructor, which keeps them in public fields.
 * getRoot returns the root through getRoot_2. Each method first asks PatchRedirectCenter for a
 * redirector under this class's number and its own index, and hands the call to it when one
 * exists.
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

public final class CutVideoImageLayoutBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ImageView ivCutVideoImage;

    /**
     * A redirector found under index 1 takes this and both views; the fields are then left
     * unassigned by this body.
     */
    public CutVideoImageLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCutVideoImage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1065, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivCutVideoImage);
            return;
        }
        this.rootView = rootView;
        this.ivCutVideoImage = ivCutVideoImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot (index 6) and getRoot_2 (index 2) are redirected separately; unredirected, both
        // yield rootView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1065, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1065, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static CutVideoImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1065, (short) 4);
        if (redirector != null) {
            return (CutVideoImageLayoutBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating unattached returns the layout root rather than the parent, which bind needs
        // for its LinearLayout cast. When attachToParent is true, a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.cut_video_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CutVideoImageLayoutBinding.bind(root);
    }

    @NonNull
    public static CutVideoImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1065, (short) 3);
        if (redirector != null) {
            return (CutVideoImageLayoutBinding) redirector.redirect((short) 3, inflater);
        }
        // The resulting root has no parent and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CutVideoImageLayoutBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1065, (short) 5);
        if (redirector != null) {
            return (CutVideoImageLayoutBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // With one lookup, the only way out through break is a missing iv_cut_video_image, which
        // the throw then names.
        missingId: {
            id = R.id.iv_cut_video_image;
            ImageView ivCutVideoImage = rootView.findViewById(id);
            if (ivCutVideoImage == null) {
                break missingId;
            }

            // ClassCastException follows if the root view passed to bind is not a LinearLayout.
            return new CutVideoImageLayoutBinding((LinearLayout) rootView, ivCutVideoImage);
        }
        // Converts R.id.iv_cut_video_image into its resource name, so the message ends with
        // id/iv_cut_video_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
