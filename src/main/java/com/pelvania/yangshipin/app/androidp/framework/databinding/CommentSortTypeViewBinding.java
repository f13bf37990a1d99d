/*
 * Holds typed references to the views of the comment_sort_type_view layout: a ConstraintLayout
 * root with an ImageView and a TextView, ids iv_sort_type and tv_sort_type. inflate builds the
 * layout detached, optionally adds it to a parent and passes the root to bind. bind finds both
 * children and returns the binding, or throws with the missing id's name. Each method first asks
 * PatchRedirectCenter for a redirector under its own index and, if one is returned, gives it the
 * call instead.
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

public final class CommentSortTypeViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView ivSortType;

    @NonNull
    public TextView tvSortType;

    public CommentSortTypeViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSortType, @NonNull TextView tvSortType) {
        // Redirected construction hands this and the three views over and returns before any field
        // is set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1060, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivSortType, tvSortType);
            return;
        }
        this.rootView = rootView;
        this.ivSortType = ivSortType;
        this.tvSortType = tvSortType;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The View-typed getRoot from ViewBinding delegates to getRoot_2, which returns the same
        // root typed as ConstraintLayout.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1060, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1060, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static CommentSortTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1060, (short) 3);
        if (redirector != null) {
            return (CommentSortTypeViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentSortTypeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1060, (short) 4);
        if (redirector != null) {
            return (CommentSortTypeViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent, if any, only supplies layout params here; attaching happens below, so the
        // returned view is always the layout root.
        View root = inflater.inflate(R.layout.comment_sort_type_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentSortTypeViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1060, (short) 5);
        if (redirector != null) {
            return (CommentSortTypeViewBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // With only two lookups, a missing iv_sort_type is reported even if tv_sort_type is also
        // absent, because the break skips the second search.
        missingId: {
            id = R.id.iv_sort_type;
            ImageView ivSortType = (ImageView) rootView.findViewById(id);
            if (ivSortType == null) {
                break missingId;
            }

            id = R.id.tv_sort_type;
            TextView tvSortType = (TextView) rootView.findViewById(id);
            if (tvSortType == null) {
                break missingId;
            }

            // ClassCastException is thrown here if rootView is not a ConstraintLayout; the
            // children's casts above fail the same way on a wrong type.
            return new CommentSortTypeViewBinding((ConstraintLayout) rootView, ivSortType,
                    tvSortType);
        }
        // Built from the id held at the break, so the message names the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
