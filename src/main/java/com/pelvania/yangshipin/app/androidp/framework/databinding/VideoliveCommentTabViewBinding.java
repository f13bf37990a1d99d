/*
 * Wraps the comment-tab view layout: a LinearLayout root with a mask, a tips text, a RecyclerView
 * of comments and two empty-state containers, each exposed as a public field. inflate builds the
 * tree and hands it to bind. bind finds five children by id, throws on the first one missing and
 * calls the constructor, so rootView and root end up as the same LinearLayout. Each method first
 * checks PatchRedirectCenter under class key 1848 with its own method index; given a redirector,
 * it returns that redirector's result without running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoliveCommentTabViewBinding implements ViewBinding {
    /**
     * Same object as root. Both hold the LinearLayout that bind was given.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public View commentMask;
    @NonNull
    public TextView commentTips;
    @NonNull
    public RecyclerView commentsList;
    @NonNull
    public RelativeLayout emptyComment;
    @NonNull
    public LinearLayout emptyCommentLl;
    @NonNull
    public LinearLayout root;

    public VideoliveCommentTabViewBinding(@NonNull LinearLayout rootView, @NonNull View commentMask,
            @NonNull TextView commentTips, @NonNull RecyclerView commentsList,
            @NonNull RelativeLayout emptyComment, @NonNull LinearLayout emptyCommentLl,
            @NonNull LinearLayout root) {
        // When a redirector exists, it receives this instance and the seven views, and no field is
        // assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1848, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, commentMask, commentTips, commentsList, emptyComment,
                    emptyCommentLl, root);
            return;
        }
        this.rootView = rootView;
        this.commentMask = commentMask;
        this.commentTips = commentTips;
        this.commentsList = commentsList;
        this.emptyComment = emptyComment;
        this.emptyCommentLl = emptyCommentLl;
        this.root = root;
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1848, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Shortcut for a detached tree: no parent, no attaching.
     */
    @NonNull
    public static VideoliveCommentTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1848, (short) 3);
        if (redirector != null) {
            return (VideoliveCommentTabViewBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1848, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public static VideoliveCommentTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1848, (short) 4);
        if (redirector != null) {
            return (VideoliveCommentTabViewBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The root is inflated detached so that it can be returned and bound. With attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.videolive_comment_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout because it is cast for both root fields. Any other type
     * throws ClassCastException, but only after all five lookups succeed.
     */
    @NonNull
    public static VideoliveCommentTabViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1848, (short) 5);
        if (redirector != null) {
            return (VideoliveCommentTabViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Tracks the current lookup so the exception can name the first child not found. For
        // example, if the other four exist and empty_comment_ll does not, the message names
        // empty_comment_ll.
        int id;
        missingId: {
            // Kept as a plain View, so a view of any class with this id passes the lookup.
            id = R.id.comment_mask;
            View commentMask = rootView.findViewById(id);
            if (commentMask == null) {
                break missingId;
            }
            id = R.id.comment_tips;
            TextView commentTips = rootView.findViewById(id);
            if (commentTips == null) {
                break missingId;
            }
            id = R.id.comments_list;
            RecyclerView commentsList = rootView.findViewById(id);
            if (commentsList == null) {
                break missingId;
            }
            id = R.id.empty_comment;
            // Here this id is declared as a RelativeLayout. A view of another class with this id
            // throws ClassCastException.
            RelativeLayout emptyComment = rootView.findViewById(id);
            if (emptyComment == null) {
                break missingId;
            }
            id = R.id.empty_comment_ll;
            LinearLayout emptyCommentLl = rootView.findViewById(id);
            if (emptyCommentLl == null) {
                break missingId;
            }
            LinearLayout root = (LinearLayout) rootView;

            return new VideoliveCommentTabViewBinding((LinearLayout) rootView, commentMask,
                    commentTips, commentsList, emptyComment, emptyCommentLl, root);
        }
        // Reached only through a break. getResourceName turns the stored id into its full name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
