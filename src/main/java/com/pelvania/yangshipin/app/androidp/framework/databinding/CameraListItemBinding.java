/*
 * Binds a list item laid out as a LinearLayout root holding an add-button row, a mark label, a
 * poster image in a frame, and a title. bind finds six children by ID and passes the root twice to
 * the constructor, once as rootView and once as container, so both fields refer to the same view.
 * The inflate overloads create the root, attach it only on request, and feed it to bind; getRoot
 * and getRoot_2 return it untyped and typed. Every method yields to a PatchRedirectCenter
 * redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class CameraListItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout container;
    @NonNull
    public ImageView ivCameraAdd;
    @NonNull
    public LinearLayout llCameraAdd;
    @NonNull
    public MarkLabelView markLabelView;
    @NonNull
    public LiteImageView posterIv;
    @NonNull
    public FrameLayout posterLayout;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView title;

    /**
     * The root is cast to LinearLayout before any lookup, so a root of another type throws
     * ClassCastException before a missing child can be reported. The six lookups run in the order
     * iv_camera_add, ll_camera_add, markLabelView, poster_iv, poster_layout, title, and i holds
     * the last one tried. If poster_iv is absent, the first three lookups succeed and the error
     * names R.id.poster_iv.
     */
    @NonNull
    public static CameraListItemBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1042, (short) 5);
        if (patchRedirector != null) {
            return (CameraListItemBinding) patchRedirector.redirect((short) 5, view);
        }
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.iv_camera_add;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.ll_camera_add;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
            if (linearLayout2 != null) {
                i = R.id.markLabelView;
                MarkLabelView markLabelView = (MarkLabelView) view.findViewById(i);
                if (markLabelView != null) {
                    i = R.id.poster_iv;
                    LiteImageView liteImageView = (LiteImageView) view.findViewById(i);
                    if (liteImageView != null) {
                        i = R.id.poster_layout;
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
                        if (frameLayout != null) {
                            i = R.id.title;
                            TextView textView = (TextView) view.findViewById(i);
                            if (textView != null) {
                                // linearLayout appears twice here: first as rootView, then as
                                // container.
                                return new CameraListItemBinding(linearLayout, linearLayout, imageView, linearLayout2, markLabelView, liteImageView, frameLayout, textView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Creates an item that is not yet attached to any parent.
     */
    @NonNull
    public static CameraListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1042, (short) 3);
        return patchRedirector == null ? inflate(layoutInflater, null, false) : (CameraListItemBinding) patchRedirector.redirect((short) 3, layoutInflater);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1042, (short) 6);
        return patchRedirector == null ? getRoot_2() : (View) patchRedirector.redirect((short) 6, this);
    }

    /**
     * attachToRoot is always false, so the parent only supplies layout parameters. When z is true
     * the item is added to viewGroup afterward, which needs a non-null viewGroup.
     */
    @NonNull
    public static CameraListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1042, (short) 4);
        if (patchRedirector != null) {
            return (CameraListItemBinding) patchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        View inflate = layoutInflater.inflate(R.layout.camera_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root typed as LinearLayout; getRoot forwards here when no redirector is present.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1042, (short) 2);
        return patchRedirector == null ? this.rootView : (LinearLayout) patchRedirector.redirect((short) 2, this);
    }

    /**
     * The first two arguments fill rootView and container in that order, and bind passes the same
     * view for both. Nothing is assigned when a redirector handles the call.
     */
    public CameraListItemBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout3, @NonNull MarkLabelView markLabelView, @NonNull LiteImageView liteImageView, @NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1042, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, linearLayout, linearLayout2, imageView, linearLayout3, markLabelView, liteImageView, frameLayout, textView);
            return;
        }
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.ivCameraAdd = imageView;
        this.llCameraAdd = linearLayout3;
        this.markLabelView = markLabelView;
        this.posterIv = liteImageView;
        this.posterLayout = frameLayout;
        this.title = textView;
    }
}
