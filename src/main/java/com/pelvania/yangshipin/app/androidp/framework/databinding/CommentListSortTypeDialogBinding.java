/*
 * Holds typed references to the views of the comment_list_sort_type_dialog layout: a
 * ConstraintLayout root containing a CommentSortTypeListView and a Guideline. inflate creates the
 * layout detached, adds it to the parent only on request and hands the root to bind. bind checks
 * both children and builds the binding, or throws with the missing id's resource name. Every
 * method first asks PatchRedirectCenter for a redirector under its own index and defers to it when
 * one is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.comment_on.ui.CommentSortTypeListView;

public final class CommentListSortTypeDialogBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public CommentSortTypeListView commentSortTypeView;

    @NonNull
    public Guideline glTop;

    public CommentListSortTypeDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommentSortTypeListView commentSortTypeView, @NonNull Guideline glTop) {
        // When redirected, the three views go to the redirector and no field is set here, so each
        // stays null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1058, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, commentSortTypeView, glTop);
            return;
        }
        this.rootView = rootView;
        this.commentSortTypeView = commentSortTypeView;
        this.glTop = glTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 6 is checked here and index 2 again inside getRoot_2, so either redirector can
        // take over.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1058, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1058, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static CommentListSortTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1058, (short) 3);
        if (redirector != null) {
            return (CommentListSortTypeDialogBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentListSortTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1058, (short) 4);
        if (redirector != null) {
            return (CommentListSortTypeDialogBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // inflate returns the layout root here because attachToRoot is false; with true it would
        // return parent, and bind would then be handed the wrong view.
        View root = inflater.inflate(R.layout.comment_list_sort_type_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentListSortTypeDialogBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1058, (short) 5);
        if (redirector != null) {
            return (CommentListSortTypeDialogBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // There are only two lookups, and the break leaves the block at once, so a missing
        // comment_sort_type_view is reported before gl_top is even searched.
        missingId: {
            id = R.id.comment_sort_type_view;
            // A view with this id that is not a CommentSortTypeListView fails this cast with
            // ClassCastException, which the null check does not catch.
            CommentSortTypeListView commentSortTypeView = (CommentSortTypeListView) rootView.findViewById(id);
            if (commentSortTypeView == null) {
                break missingId;
            }

            id = R.id.gl_top;
            Guideline glTop = (Guideline) rootView.findViewById(id);
            if (glTop == null) {
                break missingId;
            }

            return new CommentListSortTypeDialogBinding((ConstraintLayout) rootView,
                    commentSortTypeView, glTop);
        }
        // getResourceName turns the int id held at the break into its package:type/name string for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
