/*
 * Binds the view_side_gift layout, a LinearLayout root containing two GradientViews, a
 * FrameLayout, two LiteImageViews and two TextViews, and keeps each one as a public field. inflate
 * builds the view tree and passes it to bind, which resolves the seven children by id in a fixed
 * order before calling the constructor. getRoot reaches the stored root through getRoot_2. Each
 * method first queries PatchRedirectCenter with class number 2044 and its own index; a non-null
 * redirector takes over the call, receiving the same arguments and supplying any return value.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.gradient.GradientView;

public final class ViewSideGiftBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public GradientView bgView;
    @NonNull
    public GradientView bgViewBottom;
    @NonNull
    public FrameLayout container;
    @NonNull
    public LiteImageView ivAvatar;
    @NonNull
    public LiteImageView ivGift;
    @NonNull
    public TextView tvGiftName;
    @NonNull
    public TextView tvUserName;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Index 6 is checked here and index 2 again inside getRoot_2, so a redirector can replace
        // either step.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2044, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public static ViewSideGiftBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2044, (short) 3);
        // With a null parent and attachToParent false, no layout params from a container apply and
        // nothing is attached.
        return redirector != null ? (ViewSideGiftBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSideGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2044, (short) 4);
        if (redirector != null) {
            return (ViewSideGiftBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflation always uses attachToParent false, so the binding wraps the new root itself;
        // the manual addView then attaches it and needs a non-null parent when attachToParent is
        // true.
        View inflate = inflater.inflate(R.layout.view_side_gift, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewSideGiftBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2044, (short) 5);
        if (redirector != null) {
            return (ViewSideGiftBinding) redirector.redirect((short) 5, rootView);
        }
        // Lookups run in the order bg_view, bg_view_bottom, container, iv_avatar, iv_gift,
        // tv_gift_name, tv_user_name, and id tracks the current one. So if iv_avatar is missing,
        // the message names iv_avatar even when later views are also absent.
        int id = R.id.bg_view;
        GradientView bgView = (GradientView) rootView.findViewById(id);
        if (bgView != null) {
            id = R.id.bg_view_bottom;
            GradientView bgViewBottom = (GradientView) rootView.findViewById(id);
            if (bgViewBottom != null) {
                id = R.id.container;
                FrameLayout container = (FrameLayout) rootView.findViewById(id);
                if (container != null) {
                    id = R.id.iv_avatar;
                    LiteImageView ivAvatar = (LiteImageView) rootView.findViewById(id);
                    if (ivAvatar != null) {
                        id = R.id.iv_gift;
                        LiteImageView ivGift = (LiteImageView) rootView.findViewById(id);
                        if (ivGift != null) {
                            id = R.id.tv_gift_name;
                            TextView tvGiftName = (TextView) rootView.findViewById(id);
                            if (tvGiftName != null) {
                                id = R.id.tv_user_name;
                                TextView tvUserName = (TextView) rootView.findViewById(id);
                                if (tvUserName != null) {
                                    // The root must be a LinearLayout for this cast to succeed;
                                    // the seven children are passed in the constructor's parameter
                                    // order.
                                    return new ViewSideGiftBinding((LinearLayout) rootView, bgView, bgViewBottom, container, ivAvatar, ivGift, tvGiftName, tvUserName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form, so the message
        // identifies the view rather than showing a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2044, (short) 2);
        return redirector != null ? (LinearLayout) redirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * A redirector for index 1 replaces all field assignment, leaving the eight fields null.
     */
    public ViewSideGiftBinding(@NonNull LinearLayout rootView, @NonNull GradientView bgView, @NonNull GradientView bgViewBottom, @NonNull FrameLayout container, @NonNull LiteImageView ivAvatar, @NonNull LiteImageView ivGift, @NonNull TextView tvGiftName, @NonNull TextView tvUserName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2044, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bgView, bgViewBottom, container, ivAvatar, ivGift, tvGiftName, tvUserName);
            return;
        }
        this.rootView = rootView;
        this.bgView = bgView;
        this.bgViewBottom = bgViewBottom;
        this.container = container;
        this.ivAvatar = ivAvatar;
        this.ivGift = ivGift;
        this.tvGiftName = tvGiftName;
        this.tvUserName = tvUserName;
    }
}
