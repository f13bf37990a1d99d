/*
 * Binds the widget_vip_user_info layout: a FrameLayout root and eight child views. These are two
 * RelativeLayouts, a LinearLayout, two TextViews, an ImageView and two LiteImageViews. Callers get
 * an instance either by inflating through one of the inflate overloads, which end in bind, or by
 * calling bind on a view that is already inflated. bind resolves the children one by one in a
 * fixed order and passes all of them to the constructor. Each method first asks
 * PatchRedirectCenter for a redirector under 1931 and its own index from 1 to 5, and returns
 * through that redirector when one is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class WidgetVipUserInfoBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public RelativeLayout headLl;

    @NonNull
    public LiteImageView headUrl;

    @NonNull
    public LinearLayout ll;

    @NonNull
    public TextView loginTitle;

    @NonNull
    public LiteImageView loginTypeIcon;

    @NonNull
    public TextView nickName;

    @NonNull
    public ImageView vipIcon;

    @NonNull
    public RelativeLayout vipRl;

    public WidgetVipUserInfoBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout headLl,
            @NonNull LiteImageView headUrl, @NonNull LinearLayout ll, @NonNull TextView loginTitle,
            @NonNull LiteImageView loginTypeIcon, @NonNull TextView nickName,
            @NonNull ImageView vipIcon, @NonNull RelativeLayout vipRl) {
        // All nine arguments are forwarded to the redirector, and on that path none of the fields
        // below is assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1931, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, headLl, headUrl, ll, loginTitle, loginTypeIcon, nickName,
                    vipIcon, vipRl);
            return;
        }
        this.rootView = rootView;
        this.headLl = headLl;
        this.headUrl = headUrl;
        this.ll = ll;
        this.loginTitle = loginTitle;
        this.loginTypeIcon = loginTypeIcon;
        this.nickName = nickName;
        this.vipIcon = vipIcon;
        this.vipRl = vipRl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1931, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static WidgetVipUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1931, (short) 3);
        if (redirector != null) {
            return (WidgetVipUserInfoBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and no attaching, so the caller must add the root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetVipUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1931, (short) 4);
        if (redirector != null) {
            return (WidgetVipUserInfoBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is used only to build layout params, since attachToRoot is false. Attaching
        // happens below when attachToParent is true, and in that case a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.widget_vip_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetVipUserInfoBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1931, (short) 5);
        if (redirector != null) {
            return (WidgetVipUserInfoBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each lookup stores its ID in id before calling findViewById, and a null result breaks
        // out of the block. The thrown message then names exactly the first missing view. For
        // example, if head_ll through login_title are found but login_type_icon is absent, the
        // message ends with the resource name of R.id.login_type_icon, and nick_name, vip_icon and
        // vip_rl are never looked up.
        missingId: {
            id = R.id.head_ll;
            RelativeLayout headLl = rootView.findViewById(id);
            if (headLl == null) {
                break missingId;
            }

            id = R.id.head_url;
            // findViewById infers its type from the variable, so a view under this ID that is not
            // a LiteImageView causes a ClassCastException here rather than a null.
            LiteImageView headUrl = rootView.findViewById(id);
            if (headUrl == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.login_title;
            TextView loginTitle = rootView.findViewById(id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.login_type_icon;
            LiteImageView loginTypeIcon = rootView.findViewById(id);
            if (loginTypeIcon == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickName = rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.vip_icon;
            ImageView vipIcon = rootView.findViewById(id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.vip_rl;
            RelativeLayout vipRl = rootView.findViewById(id);
            if (vipRl == null) {
                break missingId;
            }

            // All eight children have been found non-null at this point; the root must be a
            // FrameLayout or the cast throws ClassCastException.
            return new WidgetVipUserInfoBinding((FrameLayout) rootView, headLl, headUrl, ll,
                    loginTitle, loginTypeIcon, nickName, vipIcon, vipRl);
        }
        // Resolves id to its full resource name for the message. An ID unknown to the resources
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
