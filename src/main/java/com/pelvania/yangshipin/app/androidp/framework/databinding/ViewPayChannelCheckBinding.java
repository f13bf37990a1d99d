/*
 * Inflates or wraps view_pay_channel_check and keeps typed references to its LinearLayout root and
 * two PayChannelView children, found by the ali_pay and wechat_pay ids. inflate creates the view
 * and passes it to bind, bind looks up both ids and throws on the first miss, and the constructor
 * stores the three views. Each method checks PatchRedirectCenter first and returns the
 * redirector's result in place of its body when one is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.pay.ui.view.PayChannelView;

public final class ViewPayChannelCheckBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    /**
     * Both channel fields share the PayChannelView type, so their roles rest only on the ids bind
     * used to find them.
     */
    @NonNull
    public PayChannelView aliPay;
    @NonNull
    public PayChannelView wechatPay;

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1894, (short) 2);
        if (patchRedirector != null) {
            return (LinearLayout) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1894, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        // Calls getRootLayout rather than reading rootView, so a redirector on index 2 also shapes
        // what getRoot returns when index 6 has none.
        return getRootLayout();
    }

    @NonNull
    public static ViewPayChannelCheckBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1894, (short) 3);
        if (patchRedirector != null) {
            return (ViewPayChannelCheckBinding) patchRedirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPayChannelCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1894, (short) 4);
        if (patchRedirector != null) {
            return (ViewPayChannelCheckBinding) patchRedirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is given for layout params, but attach stays false so that bind receives the
        // inflated root, not viewGroup; attaching then happens through addView, which needs a
        // non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.view_pay_channel_check, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewPayChannelCheckBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1894, (short) 5);
        if (patchRedirector != null) {
            return (ViewPayChannelCheckBinding) patchRedirector.redirect((short) 5, view);
        }
        // id holds the view that was looked up last, for the error message
        int id = R.id.ali_pay;
        // ali_pay is looked up first; if both ids are missing, the message names ali_pay.
        PayChannelView payChannelView = (PayChannelView) view.findViewById(id);
        if (payChannelView != null) {
            id = R.id.wechat_pay;
            PayChannelView payChannelView2 = (PayChannelView) view.findViewById(id);
            if (payChannelView2 != null) {
                // The cast runs while the arguments are evaluated, so a view that is not a
                // LinearLayout throws ClassCastException before the constructor is entered.
                return new ViewPayChannelCheckBinding((LinearLayout) view, payChannelView, payChannelView2);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The two PayChannelView parameters are stored by position, the first as aliPay and the second
     * as wechatPay; a redirector, when present, receives this and all three views, and no field is
     * assigned here.
     */
    public ViewPayChannelCheckBinding(@NonNull LinearLayout linearLayout, @NonNull PayChannelView payChannelView, @NonNull PayChannelView payChannelView2) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1894, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, linearLayout, payChannelView, payChannelView2);
            return;
        }
        this.rootView = linearLayout;
        this.aliPay = payChannelView;
        this.wechatPay = payChannelView2;
    }
}
