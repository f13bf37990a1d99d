/*
 * Binds the activity_pay layout to a close ImageView and a surePay Button under a
 * LinearLayoutCompat root. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds the two children by id in a fixed order and builds the binding. getRoot returns
 * the root held by the constructor. Each entry point first hands control to a redirector from
 * PatchRedirectCenter when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 支付页面 ViewBinding
 */
public final class ActivityPayBinding implements ViewBinding {
    @NonNull
    public LinearLayoutCompat rootView;

    @NonNull
    public ImageView close;

    @NonNull
    public Button surePay;

    @NonNull
    public static ActivityPayBinding bind(@NonNull View rootView) {
        // If a redirector is returned, it alone decides the binding for this view and the lookups
        // below are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1005, (short) 5);
        if (redirector != null) {
            return (ActivityPayBinding) redirector.redirect((short) 5, rootView);
        }
        // Lookups run close first, then sure_pay, and id tracks the one in progress. If close is
        // missing, the sure_pay lookup never runs and the message names close. If only sure_pay is
        // missing, the message names sure_pay.
        int id;
        id = R.id.close;
        ImageView close = (ImageView) rootView.findViewById(id);
        if (close != null) {
            id = R.id.sure_pay;
            Button surePay = (Button) rootView.findViewById(id);
            if (surePay != null) {
                // The root is cast to LinearLayoutCompat, so inflating or binding a view of
                // another class throws ClassCastException.
                return new ActivityPayBinding((LinearLayoutCompat) rootView, close, surePay);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1005, (short) 3);
        if (redirector != null) {
            return (ActivityPayBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as inflate(inflater, null, false): the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1005, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1005, (short) 4);
        if (redirector != null) {
            return (ActivityPayBinding) redirector.redirect((short) 4, new Object[]{inflater, parent,
                    Boolean.valueOf(attachToParent)});
        }
        // Inflation never attaches. When attachToParent is true, the root is added to parent
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayoutCompat getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1005, (short) 2);
        if (redirector != null) {
            return (LinearLayoutCompat) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * Assigns the fields with no checks; bind is the route that makes sure both children were
     * found.
     */
    public ActivityPayBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView close,
            @NonNull Button surePay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1005, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, close, surePay);
            return;
        }
        this.rootView = rootView;
        this.close = close;
        this.surePay = surePay;
    }
}
