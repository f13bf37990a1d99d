/*
 * Binds the views of the live_buy_single_vip_view layout to typed fields, so callers can reach
 * them without repeated lookups. Callers either inflate the layout, which ends in bind, or call
 * bind on a view tree that already exists. bind looks up each required child and passes the whole
 * set to the constructor. Every method first asks PatchRedirectCenter for a redirector under this
 * class's key and the method's own index. When one is returned, the call goes to it and the
 * method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveBuySingleVipViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root itself into this field
     * instead of looking up a child.
     */
    @NonNull
    public LinearLayout llVip;

    @NonNull
    public LinearLayout llVipBuySingle;

    @NonNull
    public TextView tvBuyTip;

    @NonNull
    public TextView tvVipBuySinglePoint;

    @NonNull
    public TextView tvVipBuySinglePointOriginal;

    /**
     * Only stores the given views. When a redirector is found, it receives all six arguments and
     * none of the fields are assigned here.
     */
    public LiveBuySingleVipViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llVip, @NonNull LinearLayout llVipBuySingle, @NonNull TextView tvBuyTip, @NonNull TextView tvVipBuySinglePoint, @NonNull TextView tvVipBuySinglePointOriginal) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1612, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, llVip, llVipBuySingle, tvBuyTip, tvVipBuySinglePoint, tvVipBuySinglePointOriginal);
            return;
        }
        this.rootView = rootView;
        this.llVip = llVip;
        this.llVipBuySingle = llVipBuySingle;
        this.tvBuyTip = tvBuyTip;
        this.tvVipBuySinglePoint = tvVipBuySinglePoint;
        this.tvVipBuySinglePointOriginal = tvVipBuySinglePointOriginal;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1612, (short) 6);
        // Goes through getRootLayout, so a redirector registered for getRootLayout also changes
        // what getRoot returns when getRoot itself has none.
        return redirector != null ? (View) redirector.redirect((short) 6, (Object) this) : getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1612, (short) 2);
        return redirector != null ? (LinearLayout) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @NonNull
    public static LiveBuySingleVipViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1612, (short) 3);
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return redirector != null ? (LiveBuySingleVipViewBinding) redirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static LiveBuySingleVipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1612, (short) 4);
        if (redirector != null) {
            return (LiveBuySingleVipViewBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // With attachToRoot false, the inflater returns the layout's own root rather than the
        // parent, while a non-null parent still supplies layout params. Attaching is done
        // separately below. Passing attachToParent true with a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.live_buy_single_vip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveBuySingleVipViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1612, (short) 5);
        if (redirector != null) {
            return (LiveBuySingleVipViewBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        LinearLayout llVip = (LinearLayout) rootView;
        // id always holds the ID of the view being looked up. When a lookup returns null, the
        // exception below reports that view; for example, if tv_buy_tip is absent, the message
        // names it and the two later lookups never run.
        int id = R.id.ll_vip_buy_single;
        LinearLayout llVipBuySingle = (LinearLayout) rootView.findViewById(id);
        if (llVipBuySingle != null) {
            id = R.id.tv_buy_tip;
            TextView tvBuyTip = (TextView) rootView.findViewById(id);
            if (tvBuyTip != null) {
                id = R.id.tv_vip_buy_single_point;
                TextView tvVipBuySinglePoint = (TextView) rootView.findViewById(id);
                if (tvVipBuySinglePoint != null) {
                    id = R.id.tv_vip_buy_single_point_original;
                    TextView tvVipBuySinglePointOriginal = (TextView) rootView.findViewById(id);
                    if (tvVipBuySinglePointOriginal != null) {
                        return new LiveBuySingleVipViewBinding((LinearLayout) rootView, llVip, llVipBuySingle, tvBuyTip, tvVipBuySinglePoint, tvVipBuySinglePointOriginal);
                    }
                }
            }
        }
        // Reached only when a required child is missing. getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
