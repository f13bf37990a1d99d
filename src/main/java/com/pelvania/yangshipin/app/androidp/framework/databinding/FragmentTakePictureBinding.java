/*
 * Binds the fragment_take_picture layout, whose ConstraintLayout root holds a
 * VBCameraZoomFocusCaptureView and four ImageViews. inflate creates the view tree unattached, adds
 * it to the given parent if asked, and hands it to bind. bind looks up the five children by id in
 * a fixed order and builds the binding only if every one exists. Otherwise it throws with the
 * missing id's name. Each method first checks PatchRedirectCenter for a redirector in its own slot
 * and, when one is returned, passes the call to it instead of running its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.camera.adapter.VBCameraZoomFocusCaptureView;

public final class FragmentTakePictureBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    /**
     * The only child not typed as a platform or AndroidX view. The view under this id must be a
     * VBCameraZoomFocusCaptureView, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public VBCameraZoomFocusCaptureView mCameraCaptureView;

    @NonNull
    public ImageView mFocusView;

    @NonNull
    public ImageView mImgClose;

    @NonNull
    public ImageView mImgFlip;

    @NonNull
    public ImageView mImgTakePhoto;

    /**
     * Stores the views as given. The four ImageView parameters share a type, so swapped arguments
     * would compile but bind the wrong views to the fields.
     */
    public FragmentTakePictureBinding(@NonNull ConstraintLayout rootView,
            @NonNull VBCameraZoomFocusCaptureView mCameraCaptureView,
            @NonNull ImageView mFocusView, @NonNull ImageView mImgClose, @NonNull ImageView mImgFlip,
            @NonNull ImageView mImgTakePhoto) {
        // Slot 1 is the constructor. A returned redirector gets this object and all arguments, and
        // the field assignments below are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1136, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, mCameraCaptureView, mFocusView, mImgClose, mImgFlip,
                    mImgTakePhoto);
            return;
        }
        this.rootView = rootView;
        this.mCameraCaptureView = mCameraCaptureView;
        this.mFocusView = mFocusView;
        this.mImgClose = mImgClose;
        this.mImgFlip = mImgFlip;
        this.mImgTakePhoto = mImgTakePhoto;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1136, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Typed accessor for the ConstraintLayout root, sparing callers a cast.
     */
    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1136, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the caller gets a detached root and must add
     * it to a hierarchy.
     */
    @NonNull
    public static FragmentTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1136, (short) 3);
        if (redirector != null) {
            return (FragmentTakePictureBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so a given parent only provides LayoutParams. With attachToParent
     * true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static FragmentTakePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1136, (short) 4);
        if (redirector != null) {
            return (FragmentTakePictureBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.fragment_take_picture, parent, false);
        // Attaching after inflation, not through inflate's flag, keeps root pointing at the
        // inflated ConstraintLayout that bind expects.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the capture view first, then mFocusView, mImgClose, mImgFlip and mImgTakePhoto. A
     * missing view stops the chain before any later lookup.
     */
    @NonNull
    public static FragmentTakePictureBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1136, (short) 5);
        if (redirector != null) {
            return (FragmentTakePictureBinding) redirector.redirect((short) 5, rootView);
        }
        // id tracks the last looked-up view so a missing one can be reported
        int id = R.id.mCameraCaptureView;
        VBCameraZoomFocusCaptureView mCameraCaptureView = (VBCameraZoomFocusCaptureView) rootView.findViewById(id);
        if (mCameraCaptureView != null) {
            id = R.id.mFocusView;
            ImageView mFocusView = (ImageView) rootView.findViewById(id);
            if (mFocusView != null) {
                id = R.id.mImgClose;
                ImageView mImgClose = (ImageView) rootView.findViewById(id);
                if (mImgClose != null) {
                    id = R.id.mImgFlip;
                    ImageView mImgFlip = (ImageView) rootView.findViewById(id);
                    if (mImgFlip != null) {
                        id = R.id.mImgTakePhoto;
                        ImageView mImgTakePhoto = (ImageView) rootView.findViewById(id);
                        if (mImgTakePhoto != null) {
                            // Reached only with all five children found. The root cast to
                            // ConstraintLayout is the last check that can fail.
                            return new FragmentTakePictureBinding((ConstraintLayout) rootView, mCameraCaptureView,
                                    mFocusView, mImgClose, mImgFlip, mImgTakePhoto);
                        }
                    }
                }
            }
        }
        // Example: the capture view and mFocusView are found but mImgClose is not. id holds
        // R.id.mImgClose, and the exception message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
