/*
 * Wraps the item_person_center_history_list layout, a LinearLayout root that also serves as
 * hisListContainer. The root holds an arrow ImageView, an ImpressionRecyclerView, a title TextView
 * and the ConstraintLayout around that title. inflate creates the tree, adds it to a parent if
 * asked, and passes the root to bind. bind looks up four children by id in a fixed order and
 * builds the binding, and it throws a NullPointerException naming the first one that is absent.
 * Every method first asks PatchRedirectCenter for a redirector under one class key and its own
 * short index, and when one is returned the call goes there instead.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemPersonCenterHistoryListBinding implements ViewBinding {
    @NonNull
    public LinearLayout hisListContainer;
    @NonNull
    public ImageView ivHisArrow;
    @NonNull
    public ImpressionRecyclerView swipeTarget;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView tvHisTitle;
    @NonNull
    public ConstraintLayout tvHisTitleContainer;

    @NonNull
    public static ItemPersonCenterHistoryListBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16600, (short) 5);
        if (redirector != null) {
            return (ItemPersonCenterHistoryListBinding) redirector.redirect((short) 5, view);
        }
        // The cast comes before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before any child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        // Lookups run in the order iv_his_arrow, swipe_target, tv_his_title,
        // tv_his_title_container, with id updated before each one; for example, if the first two
        // are found but tv_his_title is not, id is R.id.tv_his_title at the throw.
        int id = R.id.iv_his_arrow;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_his_arrow);
        if (imageView != null) {
            id = R.id.swipe_target;
            ImpressionRecyclerView impressionRecyclerView = (ImpressionRecyclerView) view.findViewById(R.id.swipe_target);
            if (impressionRecyclerView != null) {
                id = R.id.tv_his_title;
                TextView textView = (TextView) view.findViewById(R.id.tv_his_title);
                if (textView != null) {
                    id = R.id.tv_his_title_container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.tv_his_title_container);
                    if (constraintLayout != null) {
                        // The root LinearLayout is passed twice, as rootView and as
                        // hisListContainer, so both fields refer to the same view.
                        return new ItemPersonCenterHistoryListBinding(linearLayout, linearLayout, imageView, impressionRecyclerView, textView, constraintLayout);
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; the message carries the resource name
        // of the id tracked above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPersonCenterHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16600, (short) 3);
        // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
        return redirector != null ? (ItemPersonCenterHistoryListBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16600, (short) 6);
        // Returns getRootView's result, so a redirect on getRootView also changes getRoot.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public static ItemPersonCenterHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16600, (short) 4);
        if (redirector != null) {
            return (ItemPersonCenterHistoryListBinding) redirector.redirect((short) 4, new Object[]{inflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is false even when z is true; the parent is passed so layout params can be
        // built from it, and attaching is handled just below.
        View inflate = inflater.inflate(R.layout.item_person_center_history_list, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null, or this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        // bind runs after the root is attached, so a missing child throws with the root already
        // inside viewGroup.
        return bind(inflate);
    }

    public ItemPersonCenterHistoryListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hisListContainer, @NonNull ImageView ivHisArrow, @NonNull ImpressionRecyclerView swipeTarget, @NonNull TextView tvHisTitle, @NonNull ConstraintLayout tvHisTitleContainer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16600, (short) 1);
        if (redirector != null) {
            // When redirected, the redirector receives this plus all six arguments, and the field
            // assignments below are skipped.
            redirector.redirect((short) 1, this, rootView, hisListContainer, ivHisArrow, swipeTarget, tvHisTitle, tvHisTitleContainer);
            return;
        }
        this.rootView = rootView;
        this.hisListContainer = hisListContainer;
        this.ivHisArrow = ivHisArrow;
        this.swipeTarget = swipeTarget;
        this.tvHisTitle = tvHisTitle;
        this.tvHisTitleContainer = tvHisTitleContainer;
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16600, (short) 2);
        return redirector != null ? (LinearLayout) redirector.redirect((short) 2, this) : this.rootView;
    }
}
