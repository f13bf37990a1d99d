/*
 * Binds the topic cheer view layout: a ConstraintLayout root holding two image views, three text
 * views and three plain views. The public inflate methods produce the root, detached or attached
 * to a given parent, and then call bind on that root. bind resolves the eight children by ID in
 * constructor order and either constructs the binding or throws, naming the first missing ID.
 * Every method first consults PatchRedirectCenter; if a redirector is returned for this class's
 * number and the method's index, the call is delegated to it entirely.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewTopicCheerBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView ivHotValue;

    @NonNull
    public ImageView ivTrend;

    @NonNull
    public TextView tvCheer;

    @NonNull
    public TextView tvHotValue;

    @NonNull
    public TextView tvMyContribution;

    @NonNull
    public View vBg;

    @NonNull
    public View vBorder;

    @NonNull
    public View vDivider;

    public ViewTopicCheerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView ivHotValue, @NonNull ImageView ivTrend, @NonNull TextView tvCheer,
                                 @NonNull TextView tvHotValue, @NonNull TextView tvMyContribution, @NonNull View vBg,
                                 @NonNull View vBorder, @NonNull View vDivider) {
        // A redirected construction returns before any field is assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18339, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivHotValue, ivTrend, tvCheer, tvHotValue, tvMyContribution,
                    vBg, vBorder, vDivider);
            return;
        }
        this.rootView = rootView;
        this.ivHotValue = ivHotValue;
        this.ivTrend = ivTrend;
        this.tvCheer = tvCheer;
        this.tvHotValue = tvHotValue;
        this.tvMyContribution = tvMyContribution;
        this.vBg = vBg;
        this.vBorder = vBorder;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // getRoot is narrowed to ConstraintLayout, which bind guarantees by casting the root it
        // receives.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18339, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    @NonNull
    public static ViewTopicCheerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18339, (short) 3);
        if (redirector != null) {
            return (ViewTopicCheerBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        // This is the parentless form, so the caller is responsible for adding the returned root
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopicCheerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18339, (short) 4);
        if (redirector != null) {
            return (ViewTopicCheerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false keeps the inflater from attaching the view, while a non-null parent still
        // supplies layout params. Attachment is decided by attachToParent below.
        View root = inflater.inflate(R.layout.view_topic_cheer, parent, false);
        if (attachToParent) {
            // This requires a non-null parent, since addView is invoked on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopicCheerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18339, (short) 5);
        if (redirector != null) {
            return (ViewTopicCheerBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // Each step sets id before its lookup, so the value left at the throw is the first child
        // that was not found. For example, if v_border is missing, the lookups for iv_hot_value
        // through v_bg succeed, id is R.id.v_border, and v_divider is never searched.
        int id = R.id.iv_hot_value;
        ImageView ivHotValue = rootView.findViewById(R.id.iv_hot_value);
        if (ivHotValue != null) {
            id = R.id.iv_trend;
            ImageView ivTrend = rootView.findViewById(R.id.iv_trend);
            if (ivTrend != null) {
                // R.id.tv_cheer is the same ID constant that TopicCheerLayoutBinding looks up, but
                // each search is limited to the root being bound, so the two layouts are resolved
                // separately.
                id = R.id.tv_cheer;
                TextView tvCheer = rootView.findViewById(R.id.tv_cheer);
                if (tvCheer != null) {
                    id = R.id.tv_hot_value;
                    TextView tvHotValue = rootView.findViewById(R.id.tv_hot_value);
                    if (tvHotValue != null) {
                        id = R.id.tv_my_contribution;
                        TextView tvMyContribution = rootView.findViewById(R.id.tv_my_contribution);
                        if (tvMyContribution != null) {
                            id = R.id.v_bg;
                            View vBg = rootView.findViewById(R.id.v_bg);
                            if (vBg != null) {
                                id = R.id.v_border;
                                View vBorder = rootView.findViewById(R.id.v_border);
                                if (vBorder != null) {
                                    id = R.id.v_divider;
                                    View vDivider = rootView.findViewById(R.id.v_divider);
                                    if (vDivider != null) {
                                        // All eight children are present at this point. The cast
                                        // requires rootView to be a ConstraintLayout, or it throws
                                        // a ClassCastException.
                                        return new ViewTopicCheerBinding((ConstraintLayout) rootView, ivHotValue,
                                                ivTrend, tvCheer, tvHotValue, tvMyContribution, vBg, vBorder,
                                                vDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failing ID is turned into its full resource name, and the NullPointerException
        // carries it after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
