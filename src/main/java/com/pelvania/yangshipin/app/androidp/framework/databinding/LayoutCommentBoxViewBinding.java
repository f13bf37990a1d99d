/*
 * Holds typed references to the views of a comment-box layout whose root is a RelativeLayout. It
 * follows the same inflate-then-bind path and redirect checks as the other bindings, here under
 * key 1540. bind looks up only two children by id, and the root itself doubles as the comment
 * view.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutCommentBoxViewBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TextView addComment;

    /**
     * When built by bind, this is always the same object as rootView, since the root is passed for
     * both parameters.
     */
    @NonNull
    public RelativeLayout comment;

    @NonNull
    public LiteImageView userIcon;

    public LayoutCommentBoxViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView addComment,
            @NonNull RelativeLayout comment, @NonNull LiteImageView userIcon) {
        // If a redirector is returned, the constructor returns before assigning, so this body
        // leaves all four fields null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1540, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, addComment, comment, userIcon);
            return;
        }
        this.rootView = rootView;
        this.addComment = addComment;
        this.comment = comment;
        this.userIcon = userIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1540, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1540, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static LayoutCommentBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1540, (short) 3);
        if (redirector != null) {
            return (LayoutCommentBoxViewBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommentBoxViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1540, (short) 4);
        if (redirector != null) {
            return (LayoutCommentBoxViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates without attaching and adds the root by hand when attachToParent is true, which
        // needs a non-null parent. bind then gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.layout_comment_box_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommentBoxViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1540, (short) 5);
        if (redirector != null) {
            return (LayoutCommentBoxViewBinding) redirector.redirect((short) 5, rootView);
        }
        // With only two lookups, id ends on add_comment when that view is absent, or on user_icon
        // when add_comment was found but user_icon was not. The message uses whichever id it
        // holds.
        int id = R.id.add_comment;
        TextView addComment = (TextView) rootView.findViewById(id);
        if (addComment != null) {
            // The root is cast here rather than looked up, and only once add_comment is found. A
            // root that is not a RelativeLayout throws ClassCastException at this point.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            id = R.id.user_icon;
            LiteImageView userIcon = (LiteImageView) rootView.findViewById(id);
            if (userIcon != null) {
                return new LayoutCommentBoxViewBinding(relativeLayout, addComment, relativeLayout, userIcon);
            }
        }
        // getResourceName turns the numeric id into its resource name, so the thrown
        // NullPointerException names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
