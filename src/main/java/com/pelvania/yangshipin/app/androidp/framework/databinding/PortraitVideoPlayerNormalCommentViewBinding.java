/*
 * Connects R.layout.portrait_video_player_normal_comment_view to three typed fields. inflate
 * builds the tree, and bind finds the icon and the count text by id and reuses the root
 * LinearLayout as the ll_comment view. Every method first defers to a redirector from
 * PatchRedirectCenter when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * rootView and llComment hold the same LinearLayout after bind.
 */
public final class PortraitVideoPlayerNormalCommentViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView ivComment;

    @NonNull
    public LinearLayout llComment;

    @NonNull
    public TextView tvCommentCount;

    public PortraitVideoPlayerNormalCommentViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivComment, @NonNull LinearLayout llComment,
            @NonNull TextView tvCommentCount) {
        // A loaded hot patch may take over any method of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 1);
        if (redirector != null) {
            // With a redirector present, the fields below are never assigned by this constructor.
            redirector.redirect((short) 1, this, rootView, ivComment, llComment, tvCommentCount);
            return;
        }
        this.rootView = rootView;
        this.ivComment = ivComment;
        this.llComment = llComment;
        this.tvCommentCount = tvCommentCount;
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PortraitVideoPlayerNormalCommentViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 3);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalCommentViewBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitVideoPlayerNormalCommentViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 4);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalCommentViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates unattached so the returned view is the layout root even when a parent is given.
        View root = inflater.inflate(R.layout.portrait_video_player_normal_comment_view, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitVideoPlayerNormalCommentViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 5);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalCommentViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Example: if iv_comment is missing, id still holds it and the throw names iv_comment;
        // tv_comment_count is then never searched.
        int id = R.id.iv_comment;
        ImageView ivComment = (ImageView) rootView.findViewById(id);
        if (ivComment != null) {
            // The root layout is also the ll_comment view.
            LinearLayout llComment = (LinearLayout) rootView;
            id = R.id.tv_comment_count;
            TextView tvCommentCount = (TextView) rootView.findViewById(id);
            if (tvCommentCount != null) {
                // llComment fills both the rootView and llComment slots.
                return new PortraitVideoPlayerNormalCommentViewBinding(llComment, ivComment, llComment,
                        tvCommentCount);
            }
        }
        // getResourceName turns the failing id into a readable package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns the root through getRootView, so a redirector on that method also reaches here.
        return getRootView();
    }
}
