/*
 * Binds the item_vip_pay layout, a RelativeLayout root with an enter-button image plus title and
 * subtitle text views. The inflate overloads funnel into bind, which finds each child by ID and
 * builds the binding; getRoot reaches the root through getRootView. Each method first asks
 * PatchRedirectCenter for a redirector under its own short code. If one comes back, the method
 * returns its result and skips the local body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemVipPayBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public ImageView settingEnterBtn;
    @NonNull
    public TextView settingSubTitle;
    @NonNull
    public TextView settingTitle;

    /**
     * Arguments are positional: root, enter button, subtitle, then title. The two TextViews share
     * a type, so swapping them compiles but crosses the fields. When redirected, nothing is
     * assigned here.
     */
    public ItemVipPayBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16655, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) relativeLayout, (Object) imageView, (Object) textView, (Object) textView2);
            return;
        }
        this.rootView = relativeLayout;
        this.settingEnterBtn = imageView;
        this.settingSubTitle = textView;
        this.settingTitle = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16655, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRootView();
    }

    @NonNull
    public static ItemVipPayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16655, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemVipPayBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        // Creates a detached view; with a null parent, LayoutInflater applies no parent layout
        // params to the root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemVipPayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16655, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemVipPayBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // viewGroup must be non-null when attachToParent is true, since addView is then called on
        // it; attaching by hand keeps the inflated root, not the parent, as what bind receives.
        View inflate = layoutInflater.inflate(R.layout.item_vip_pay, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemVipPayBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16655, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemVipPayBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // i tracks the ID being checked, so the exception names the first one missing. If
        // setting_enter_btn and setting_sub_title are found but setting_title is not, i is
        // R.id.setting_title when the throw is reached.
        int i = R.id.setting_enter_btn;
        ImageView imageView = (ImageView) view.findViewById(R.id.setting_enter_btn);
        if (imageView != null) {
            i = R.id.setting_sub_title;
            TextView textView = (TextView) view.findViewById(R.id.setting_sub_title);
            if (textView != null) {
                i = R.id.setting_title;
                TextView textView2 = (TextView) view.findViewById(R.id.setting_title);
                if (textView2 != null) {
                    // The root is the passed view cast to RelativeLayout; it is not looked up by
                    // ID, so a root of another type fails with ClassCastException.
                    return new ItemVipPayBinding((RelativeLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16655, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }
}
