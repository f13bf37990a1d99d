/*
 * Inflates or wraps the scan screen layout and keeps typed references to its barcode view
 * container, gallery and permission buttons, permission frame, return image, LoadingFlashView and
 * animation image, with the FrameLayout root as rootView. bind is the one place that finds the
 * children: both inflate overloads feed it the inflated view. It either returns a fully filled
 * binding or throws. getRoot delegates to getRootView, so callers using the ViewBinding interface
 * and callers using the typed getter both read rootView.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

// Each member first hands over to a registered hot patch, if there is one.
public final class ActivityScanBinding implements ViewBinding {
    @NonNull
    public FrameLayout barcodeViewContainer;
    @NonNull
    public Button btnOpenGallery;
    @NonNull
    public Button btnOpenPermission;
    @NonNull
    public FrameLayout flOpenPermit;
    @NonNull
    public ImageView ivScanReturn;
    @NonNull
    public LoadingFlashView scanLoading;
    @NonNull
    public ImageView scanQrAnimEffectImg;
    /**
     * Holds the view passed to bind rather than a child found by id; it is the only field not
     * looked up.
     */
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public static ActivityScanBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1014, (short) 5);
        if (iPatchRedirector != null) {
            return (ActivityScanBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // The seven lookups run in a fixed order and stop at the first null; if both
        // btn_open_gallery and scan_loading are missing, only btn_open_gallery is reported.
        int i = R.id.barcode_view_container;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
        if (frameLayout != null) {
            i = R.id.btn_open_gallery;
            Button button = (Button) view.findViewById(i);
            if (button != null) {
                i = R.id.btn_open_permission;
                Button button2 = (Button) view.findViewById(i);
                if (button2 != null) {
                    i = R.id.fl_open_permit;
                    FrameLayout frameLayout2 = (FrameLayout) view.findViewById(i);
                    if (frameLayout2 != null) {
                        i = R.id.iv_scan_return;
                        ImageView imageView = (ImageView) view.findViewById(i);
                        if (imageView != null) {
                            i = R.id.scan_loading;
                            LoadingFlashView loadingFlashView = (LoadingFlashView) view.findViewById(i);
                            if (loadingFlashView != null) {
                                i = R.id.scan_qr_anim_effect_img;
                                ImageView imageView2 = (ImageView) view.findViewById(i);
                                if (imageView2 != null) {
                                    // The cast of the root to FrameLayout comes last here, so a
                                    // root of another type ends in ClassCastException only after
                                    // all seven children were found.
                                    return new ActivityScanBinding((FrameLayout) view, frameLayout, button, button2, frameLayout2, imageView, loadingFlashView, imageView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the nested null branches; i then holds the id of the lookup that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1014, (short) 3);
        // With no parent the result is detached and its root layout_ attributes are not applied;
        // the caller must add getRoot() to a container itself.
        return iPatchRedirector == null ? inflate(layoutInflater, null, false) : (ActivityScanBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1014, (short) 6);
        // Because this goes through getRootView, a patch on getRootView also changes what getRoot
        // returns.
        return iPatchRedirector == null ? getRootView() : (View) iPatchRedirector.redirect((short) 6, (Object) this);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1014, (short) 4);
        if (iPatchRedirector != null) {
            return (ActivityScanBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is always false so that inflate returns the layout root for bind. The
        // optional attach happens through addView, and z true with a null viewGroup throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_scan, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1014, (short) 2);
        return iPatchRedirector == null ? this.rootView : (FrameLayout) iPatchRedirector.redirect((short) 2, (Object) this);
    }

    /**
     * Parameters follow bind's argument order, root first, then the children in lookup order; the
     * fields are assigned from them one to one.
     */
    public ActivityScanBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull Button button, @NonNull Button button2, @NonNull FrameLayout frameLayout3, @NonNull ImageView imageView, @NonNull LoadingFlashView loadingFlashView, @NonNull ImageView imageView2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1014, (short) 1);
        if (iPatchRedirector != null) {
            // When redirected, nothing below runs, so no field is assigned by this constructor.
            iPatchRedirector.redirect((short) 1, this, frameLayout, frameLayout2, button, button2, frameLayout3, imageView, loadingFlashView, imageView2);
            return;
        }
        this.rootView = frameLayout;
        this.barcodeViewContainer = frameLayout2;
        this.btnOpenGallery = button;
        this.btnOpenPermission = button2;
        this.flOpenPermit = frameLayout3;
        this.ivScanReturn = imageView;
        this.scanLoading = loadingFlashView;
        this.scanQrAnimEffectImg = imageView2;
    }
}
