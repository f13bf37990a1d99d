/*
 * Wraps the inflated view_reissue_point layout, a ConstraintLayout root holding one ImageView and
 * three TextViews, and exposes those views as fields. inflate builds the view tree and hands it to
 * bind, which looks up each child by id and passes them all to the constructor. getRoot returns
 * the stored root through getRoot_2. Every method first asks PatchRedirectCenter for a redirector
 * keyed by class number 2037 and a per-method index; when one is returned, the method hands its
 * arguments to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Fields are public and non-final, so callers read the child views directly after bind, and
 * nothing prevents reassignment.
 */
public final class ViewReissuePointBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public ImageView ivPointIcon;
    @NonNull
    public TextView tvExchange;
    @NonNull
    public TextView tvTaskName;
    @NonNull
    public TextView tvTaskTime;

    /**
     * Satisfies the ViewBinding contract by widening getRoot_2's ConstraintLayout to View, unless
     * the redirector for index 6 supplies the result.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2037, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public static ViewReissuePointBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2037, (short) 3);
        return redirector != null ? (ViewReissuePointBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReissuePointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2037, (short) 4);
        if (redirector != null) {
            return (ViewReissuePointBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated detached and added afterwards, so bind always receives the
        // inflated root, never the parent. Passing attachToParent true with a null parent makes
        // addView throw.
        View inflate = inflater.inflate(R.layout.view_reissue_point, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewReissuePointBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2037, (short) 5);
        if (redirector != null) {
            return (ViewReissuePointBinding) redirector.redirect((short) 5, rootView);
        }
        // id is reassigned before each lookup so that, when a lookup fails, the exception below
        // names the first missing view. For example, if tv_exchange is absent, id still holds
        // R.id.tv_exchange when the nested checks fall through.
        int id = R.id.iv_point_icon;
        ImageView ivPointIcon = (ImageView) rootView.findViewById(id);
        if (ivPointIcon != null) {
            id = R.id.tv_exchange;
            TextView tvExchange = (TextView) rootView.findViewById(id);
            if (tvExchange != null) {
                id = R.id.tv_task_name;
                TextView tvTaskName = (TextView) rootView.findViewById(id);
                if (tvTaskName != null) {
                    id = R.id.tv_task_time;
                    TextView tvTaskTime = (TextView) rootView.findViewById(id);
                    if (tvTaskTime != null) {
                        // Reached only when all four children are found; the cast requires the
                        // layout root to be a ConstraintLayout.
                        return new ViewReissuePointBinding((ConstraintLayout) rootView, ivPointIcon, tvExchange, tvTaskName, tvTaskTime);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2037, (short) 2);
        return redirector != null ? (ConstraintLayout) redirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * With a redirector the constructor returns before any assignment, so the fields stay null
     * despite their NonNull annotations.
     */
    public ViewReissuePointBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPointIcon, @NonNull TextView tvExchange, @NonNull TextView tvTaskName, @NonNull TextView tvTaskTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2037, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivPointIcon, tvExchange, tvTaskName, tvTaskTime);
            return;
        }
        this.rootView = rootView;
        this.ivPointIcon = ivPointIcon;
        this.tvExchange = tvExchange;
        this.tvTaskName = tvTaskName;
        this.tvTaskTime = tvTaskTime;
    }
}
