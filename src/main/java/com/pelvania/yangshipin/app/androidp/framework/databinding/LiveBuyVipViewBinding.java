/*
 * Binds the live_buy_vip_view layout, whose root is a RelativeLayout, to fields holding that root
 * and one text view. inflate builds the tree and hands it to bind, which finds tv_buy_tip and
 * constructs the binding. Each method first checks for a redirector under this class's key and, if
 * one exists, returns its result instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveBuyVipViewBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TextView tvBuyTip;

    /**
     * Only stores the two views. When a redirector is present, the call is passed on and the
     * fields are left unassigned here.
     */
    public LiveBuyVipViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBuyTip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1613, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvBuyTip);
            return;
        }
        this.rootView = rootView;
        this.tvBuyTip = tvBuyTip;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1613, (short) 6);
        // Delegates to getRootLayout, so its result also follows any redirection of that method.
        return redirector != null ? (View) redirector.redirect((short) 6, (Object) this) : getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1613, (short) 2);
        return redirector != null ? (RelativeLayout) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @NonNull
    public static LiveBuyVipViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1613, (short) 3);
        // Shorthand for inflating with no parent and no attachment.
        return redirector != null ? (LiveBuyVipViewBinding) redirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static LiveBuyVipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1613, (short) 4);
        if (redirector != null) {
            return (LiveBuyVipViewBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false, so the returned view is the inflated root itself. It is added to
        // parent only on request, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.live_buy_vip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveBuyVipViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1613, (short) 5);
        if (redirector != null) {
            return (LiveBuyVipViewBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // This is the only lookup. If tv_buy_tip is missing, the exception below names it. If it
        // is found, rootView is cast to RelativeLayout, so a root of any other type throws
        // ClassCastException.
        int id = R.id.tv_buy_tip;
        TextView tvBuyTip = (TextView) rootView.findViewById(id);
        if (tvBuyTip != null) {
            return new LiveBuyVipViewBinding((RelativeLayout) rootView, tvBuyTip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
