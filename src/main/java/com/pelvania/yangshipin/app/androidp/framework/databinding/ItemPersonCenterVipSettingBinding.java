/*
 * Binds the person-center VIP row layout, whose root is a FrameLayout, to typed fields for its
 * background, icon, title, end time and tips views. The inflate overloads build the layout
 * unattached, add it to a parent if asked, and then hand it to bind. bind looks up all five
 * children by id in a fixed order and throws with the first missing id. It casts the root only
 * once every lookup has succeeded. Each method first asks PatchRedirectCenter for a redirector
 * under this class's number and a number for that method, delegating to it when one is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Every field except rootView is a child found by id. rootView is the inflated root itself.
 */
public final class ItemPersonCenterVipSettingBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @NonNull
    public LiteImageView backgroundView;

    @NonNull
    public TextView openVipTips;

    @NonNull
    public TextView vipEndTime;

    @NonNull
    public ImageView vipIcon;

    @NonNull
    public TextView vipTitle;

    public ItemPersonCenterVipSettingBinding(@NonNull FrameLayout rootView,
            @NonNull LiteImageView backgroundView, @NonNull TextView openVipTips,
            @NonNull TextView vipEndTime, @NonNull ImageView vipIcon, @NonNull TextView vipTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1376, (short) 1);
        if (redirector != null) {
            // With a redirector present, all six arguments go to it and nothing is stored here.
            redirector.redirect((short) 1, this, rootView, backgroundView, openVipTips, vipEndTime, vipIcon, vipTitle);
            return;
        }
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.openVipTips = openVipTips;
        this.vipEndTime = vipEndTime;
        this.vipIcon = vipIcon;
        this.vipTitle = vipTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1376, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Without a redirect, getRoot and getRootLayout return the same FrameLayout.
        return getRootLayout();
    }

    // Typed access to the root view.
    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1376, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemPersonCenterVipSettingBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1376, (short) 3);
        if (redirector != null) {
            return (ItemPersonCenterVipSettingBinding) redirector.redirect((short) 3, inflater);
        }
        // Uses a null parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonCenterVipSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1376, (short) 4);
        if (redirector != null) {
            return (ItemPersonCenterVipSettingBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is used only to create layout params, and attaching is done by hand below.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_person_center_vip_setting, parent, false);
        if (attachToParent) {
            // Attaching before bind means a bind failure leaves the view already added to the
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonCenterVipSettingBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1376, (short) 5);
        if (redirector != null) {
            return (ItemPersonCenterVipSettingBinding) redirector.redirect((short) 5, rootView);
        }
        // Tracks the id currently being checked, so a break leaves the missing one here.
        int id;
        missingId:
        {
            // background_view is checked first. If it and vip_title are both absent,
            // background_view is the one named.
            id = R.id.background_view;
            LiteImageView backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.open_vip_tips;
            TextView openVipTips = rootView.findViewById(id);
            if (openVipTips == null) {
                break missingId;
            }

            id = R.id.vip_end_time;
            TextView vipEndTime = rootView.findViewById(id);
            if (vipEndTime == null) {
                break missingId;
            }

            id = R.id.vip_icon;
            ImageView vipIcon = rootView.findViewById(id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.vip_title;
            TextView vipTitle = rootView.findViewById(id);
            if (vipTitle == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all five lookups succeed. A missing child is
            // reported before a wrong root type, which fails here with ClassCastException.
            return new ItemPersonCenterVipSettingBinding((FrameLayout) rootView, backgroundView,
                    openVipTips, vipEndTime, vipIcon, vipTitle);
        }
        // Builds the readable resource name of the missing id. An id the resources do not know
        // makes this throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
