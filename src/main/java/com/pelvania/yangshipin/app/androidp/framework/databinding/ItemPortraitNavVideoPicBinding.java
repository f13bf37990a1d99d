/*
 * Binds the item_portrait_nav_video_pic layout to typed fields: a LinearLayout root, two
 * FrameLayouts, an image view, a MarkLabelView, a text view and a plain View. inflate creates the
 * root and hands it to bind, which finds each child by id, throws naming the first missing one,
 * and passes everything to the constructor. The root LinearLayout is stored twice, as rootView and
 * as llNavPortraitItemContainer. Each method first checks PatchRedirectCenter under 1393 with its
 * own method index and delegates the whole call when a redirector is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemPortraitNavVideoPicBinding implements ViewBinding {
    @NonNull
    public View detailsPosterShade;
    @NonNull
    public FrameLayout flNavPortraitItem;
    @NonNull
    public LiteImageView ivNavPortraitItem;
    @NonNull
    public MarkLabelView mlvNavPortraitItem;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public FrameLayout stroke;
    /**
     * When built by bind this is the same object as rootView, not a separate child found by id.
     */
    @NonNull
    public LinearLayout llNavPortraitItemContainer;
    @NonNull
    public TextView tvNavPortraitItemTitle;

    /**
     * Lookups run in this order: details_poster_shade, fl_nav_portrait_item, iv_nav_portrait_item,
     * mlv_nav_portrait_item, stroke, tv_nav_portrait_item_title. id is updated before each, so the
     * thrown message names the first id that was not found. For example, if only stroke is
     * missing, id is R.id.stroke when the loop of checks falls through to the throw.
     */
    @NonNull
    public static ItemPortraitNavVideoPicBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1393, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemPortraitNavVideoPicBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        int id = R.id.details_poster_shade;
        View detailsPosterShade = rootView.findViewById(id);
        if (detailsPosterShade != null) {
            id = R.id.fl_nav_portrait_item;
            FrameLayout flNavPortraitItem = (FrameLayout) rootView.findViewById(id);
            if (flNavPortraitItem != null) {
                id = R.id.iv_nav_portrait_item;
                LiteImageView ivNavPortraitItem = (LiteImageView) rootView.findViewById(id);
                if (ivNavPortraitItem != null) {
                    // The cast sits between lookups, so a root that is not a LinearLayout fails
                    // with ClassCastException after the first three lookups and before
                    // mlv_nav_portrait_item is checked; in that case no missing-view message is
                    // produced for later ids.
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    id = R.id.mlv_nav_portrait_item;
                    MarkLabelView mlvNavPortraitItem = (MarkLabelView) rootView.findViewById(id);
                    if (mlvNavPortraitItem != null) {
                        id = R.id.stroke;
                        FrameLayout stroke = (FrameLayout) rootView.findViewById(id);
                        if (stroke != null) {
                            id = R.id.tv_nav_portrait_item_title;
                            TextView tvNavPortraitItemTitle = (TextView) rootView.findViewById(id);
                            if (tvNavPortraitItemTitle != null) {
                                // the root layout doubles as the item container
                                return new ItemPortraitNavVideoPicBinding(linearLayout, detailsPosterShade, flNavPortraitItem, ivNavPortraitItem, linearLayout, mlvNavPortraitItem, stroke, tvNavPortraitItemTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemPortraitNavVideoPicBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1393, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemPortraitNavVideoPicBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1393, (short) 6);
        // Delegates to getRoot_2 when index 6 has no redirector, so both return the same root
        // unless one of them is redirected.
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRoot_2();
    }

    /**
     * The root is inflated against parent without attaching, so parent can supply layout params,
     * and is added afterwards only when attachToParent is true. That requires a non-null parent in
     * that case.
     */
    @NonNull
    public static ItemPortraitNavVideoPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1393, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemPortraitNavVideoPicBinding) iPatchRedirector.redirect((short) 4, (Object) inflater, (Object) parent, (Object) Boolean.valueOf(attachToParent));
        }
        View root = inflater.inflate(R.layout.item_portrait_nav_video_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1393, (short) 2);
        return iPatchRedirector != null ? (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    /**
     * Parameters follow a fixed positional order that bind relies on; rootView is first and
     * llNavPortraitItemContainer fifth, and bind passes the same LinearLayout to both.
     */
    public ItemPortraitNavVideoPicBinding(@NonNull LinearLayout rootView, @NonNull View detailsPosterShade, @NonNull FrameLayout flNavPortraitItem, @NonNull LiteImageView ivNavPortraitItem, @NonNull LinearLayout llNavPortraitItemContainer, @NonNull MarkLabelView mlvNavPortraitItem, @NonNull FrameLayout stroke, @NonNull TextView tvNavPortraitItemTitle) {
        // If a redirector is found, the constructor returns without assigning any field.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1393, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) rootView, (Object) detailsPosterShade, (Object) flNavPortraitItem, (Object) ivNavPortraitItem, (Object) llNavPortraitItemContainer, (Object) mlvNavPortraitItem, (Object) stroke, (Object) tvNavPortraitItemTitle);
            return;
        }
        this.rootView = rootView;
        this.detailsPosterShade = detailsPosterShade;
        this.flNavPortraitItem = flNavPortraitItem;
        this.ivNavPortraitItem = ivNavPortraitItem;
        this.llNavPortraitItemContainer = llNavPortraitItemContainer;
        this.mlvNavPortraitItem = mlvNavPortraitItem;
        this.stroke = stroke;
        this.tvNavPortraitItemTitle = tvNavPortraitItemTitle;
    }
}
