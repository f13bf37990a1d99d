/*
 * Binds a share tips layout made of a close image and a share button container, inflated directly
 * into a parent. inflate adds the layout to the given parent and then binds the parent itself, so
 * rootView is that parent. Each method first asks PatchRedirectCenter for a redirector and
 * forwards the call to it when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutShareBottomTipsBinding implements ViewBinding {
    @NonNull
    public ImageView closeTips;
    @NonNull
    public LinearLayout shareBtn;
    /**
     * Holds whatever view bind received. After inflate, this is the parent ViewGroup and not the
     * inflated layout.
     */
    @NonNull
    public View rootView;

    public LayoutShareBottomTipsBinding(@NonNull View rootView, @NonNull ImageView closeTips, @NonNull LinearLayout shareBtn) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1586, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView, closeTips, shareBtn);
            return;
        }
        this.rootView = rootView;
        this.closeTips = closeTips;
        this.shareBtn = shareBtn;
    }

    @NonNull
    public static LayoutShareBottomTipsBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1586, (short) 4);
        if (patchRedirector != null) {
            return (LayoutShareBottomTipsBinding) patchRedirector.redirect((short) 4, view);
        }
        // Both children are searched for in the tree under view, close_tips first. If close_tips
        // is missing the message names it; otherwise a missing share_btn is named.
        int id = R.id.close_tips;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.share_btn;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                return new LayoutShareBottomTipsBinding(view, imageView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutShareBottomTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1586, (short) 3);
        if (patchRedirector != null) {
            return (LayoutShareBottomTipsBinding) patchRedirector.redirect((short) 3, layoutInflater, viewGroup);
        }
        // The two-argument inflate attaches the layout to viewGroup, and bind then runs on
        // viewGroup. A null parent throws NullPointerException with the message parent.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_share_bottom_tips, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1586, (short) 2);
        return patchRedirector != null ? (View) patchRedirector.redirect((short) 2, this) : this.rootView;
    }
}
