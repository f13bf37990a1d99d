/*
 * Binds the multi-video item layout into one object of typed view references: a RelativeLayout
 * root with image views, three LinearLayouts and three text labels. Both inflate overloads end in
 * R.layout.item_multi_video being inflated and handed to bind. bind finds the eleven children by
 * ID and passes them, with the root twice, to the constructor. Each method first asks
 * PatchRedirectCenter for a redirector under its own key. If one exists, the arguments go to it
 * and its result replaces the local body, so a redirected constructor or getter skips the field
 * logic shown here.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMultiVideoBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LiteImageView ivItemMultiCpIcon;

    /**
     * Holds the view that bind finds under R.id.iv_item_multi_live.
     */
    @NonNull
    public LiteImageView ivItemQuataVan;

    @NonNull
    public ImageView ivItemMultiVideoAdd;

    @NonNull
    public LiteImageView ivItemMultiVideoBg;

    @NonNull
    public LiteImageView ivItemMultiVip;

    @NonNull
    public LinearLayout llItemMulti;

    @NonNull
    public LinearLayout llItemMultiVideoAdd;

    @NonNull
    public LinearLayout llMultiDialogTip;

    /**
     * Refers to the same object as rootView, because bind passes the root as both the first and
     * the tenth constructor argument.
     */
    @NonNull
    public RelativeLayout rlItemMultiVideo;

    @NonNull
    public TextView tvItemMultiContent;

    @NonNull
    public TextView tvItemMultiName;

    @NonNull
    public TextView tvItemMultiNumber;

    @NonNull
    public static ItemMultiVideoBinding bind(@NonNull android.view.View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1343, (short) 5);
        if (patchRedirector != null) {
            return (ItemMultiVideoBinding) patchRedirector.redirect((short) 5, view);
        }
        int id = R.id.iv_item_multi_cp_icon;
        LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
        if (liteImageView != null) {
            id = R.id.iv_item_multi_live;
            LiteImageView liteImageView2 = (LiteImageView) view.findViewById(id);
            if (liteImageView2 != null) {
                id = R.id.iv_item_multi_video_add;
                ImageView imageView = (ImageView) view.findViewById(id);
                if (imageView != null) {
                    id = R.id.iv_item_multi_video_bg;
                    LiteImageView liteImageView3 = (LiteImageView) view.findViewById(id);
                    if (liteImageView3 != null) {
                        id = R.id.iv_item_multi_vip;
                        LiteImageView liteImageView4 = (LiteImageView) view.findViewById(id);
                        if (liteImageView4 != null) {
                            id = R.id.ll_item_multi;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                            if (linearLayout != null) {
                                id = R.id.ll_item_multi_video_add;
                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                                if (linearLayout2 != null) {
                                    id = R.id.ll_multi_dialog_tip;
                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(id);
                                    if (linearLayout3 != null) {
                                        // The root is cast only after the first eight lookups
                                        // succeed. A layout missing one of those views fails with
                                        // the NullPointerException below before its root type is
                                        // ever checked.
                                        RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                        id = R.id.tv_item_multi_content;
                                        TextView textView = (TextView) view.findViewById(id);
                                        if (textView != null) {
                                            id = R.id.tv_item_multi_name;
                                            TextView textView2 = (TextView) view.findViewById(id);
                                            if (textView2 != null) {
                                                id = R.id.tv_item_multi_number;
                                                TextView textView3 = (TextView) view.findViewById(id);
                                                if (textView3 != null) {
                                                    // Argument order must match the constructor's
                                                    // parameter order. The iv_item_multi_live view goes
                                                    // into the third slot, and the root fills both the
                                                    // first and the tenth.
                                                    return new ItemMultiVideoBinding(relativeLayout2, liteImageView, liteImageView2, imageView, liteImageView3, liteImageView4, linearLayout, linearLayout2, linearLayout3, relativeLayout2, textView, textView2, textView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so the message reads as the
        // layout's own ID rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMultiVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1343, (short) 3);
        if (patchRedirector != null) {
            return (ItemMultiVideoBinding) patchRedirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1343, (short) 6);
        return patchRedirector != null ? (View) patchRedirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1343, (short) 2);
        return patchRedirector != null ? (RelativeLayout) patchRedirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * With no redirector, each argument is stored in the field of the same position.
     * relativeLayout and relativeLayout2 are the same object when called from bind.
     */
    public ItemMultiVideoBinding(@NonNull RelativeLayout relativeLayout, @NonNull LiteImageView liteImageView, @NonNull LiteImageView liteImageView2, @NonNull ImageView imageView, @NonNull LiteImageView liteImageView3, @NonNull LiteImageView liteImageView4, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1343, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, relativeLayout, liteImageView, liteImageView2, imageView, liteImageView3, liteImageView4, linearLayout, linearLayout2, linearLayout3, relativeLayout2, textView, textView2, textView3);
            return;
        }
        this.rootView = relativeLayout;
        this.ivItemMultiCpIcon = liteImageView;
        this.ivItemQuataVan = liteImageView2;
        this.ivItemMultiVideoAdd = imageView;
        this.ivItemMultiVideoBg = liteImageView3;
        this.ivItemMultiVip = liteImageView4;
        this.llItemMulti = linearLayout;
        this.llItemMultiVideoAdd = linearLayout2;
        this.llMultiDialogTip = linearLayout3;
        this.rlItemMultiVideo = relativeLayout2;
        this.tvItemMultiContent = textView;
        this.tvItemMultiName = textView2;
        this.tvItemMultiNumber = textView3;
    }

    @NonNull
    public static ItemMultiVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1343, (short) 4);
        if (patchRedirector != null) {
            return (ItemMultiVideoBinding) patchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflating against the parent with attachToRoot false lets the parent produce the root's
        // layout parameters while leaving the view unattached. The explicit addView below then
        // attaches it only on request.
        View inflate = layoutInflater.inflate(R.layout.item_multi_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
