/*
 * Holds typed references to the views of the comment_sort_type_list_view layout: a
 * ConstraintLayout root with TextViews tv_sort_by_hot and tv_sort_by_time and a divider View.
 * inflate produces a detached root, attaches it to a parent only when asked, and passes it to
 * bind. bind resolves the three children by id and builds the binding, or throws naming the first
 * id it did not find. Before its own body, each method asks PatchRedirectCenter for a redirector
 * under its own index and returns the redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommentSortTypeListViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public TextView tvSortByHot;

    @NonNull
    public TextView tvSortByTime;

    @NonNull
    public View vDivider;

    public CommentSortTypeListViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvSortByHot, @NonNull TextView tvSortByTime, @NonNull View vDivider) {
        // The redirected path passes this and all four views on and returns, so none of the fields
        // is assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1059, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvSortByHot, tvSortByTime, vDivider);
            return;
        }
        this.rootView = rootView;
        this.tvSortByHot = tvSortByHot;
        this.tvSortByTime = tvSortByTime;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1059, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1059, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        // When the binding was built by bind, this is the view bind was given, cast to
        // ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static CommentSortTypeListViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1059, (short) 3);
        if (redirector != null) {
            return (CommentSortTypeListViewBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent and no attaching: the root is returned detached, without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentSortTypeListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1059, (short) 4);
        if (redirector != null) {
            return (CommentSortTypeListViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot false keeps the return value equal to the layout root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.comment_sort_type_list_view, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentSortTypeListViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1059, (short) 5);
        if (redirector != null) {
            return (CommentSortTypeListViewBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each lookup records its id first. A null result breaks out of the block, skipping the
        // constructor call, and id then names that view.
        missingId: {
            id = R.id.tv_sort_by_hot;
            TextView tvSortByHot = (TextView) rootView.findViewById(id);
            if (tvSortByHot == null) {
                break missingId;
            }

            id = R.id.tv_sort_by_time;
            TextView tvSortByTime = (TextView) rootView.findViewById(id);
            if (tvSortByTime == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // No cast is needed for the divider, since findViewById already returns View; only its
            // presence is checked.
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            return new CommentSortTypeListViewBinding((ConstraintLayout) rootView, tvSortByHot,
                    tvSortByTime, vDivider);
        }
        // The name comes from the id stored at the break, for example R.id.tv_sort_by_time if only
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
