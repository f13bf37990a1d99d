/*
 * Binds the view tree of R.layout.view_topic_feed_title to typed fields: a ConstraintLayout root
 * with back and share images, a TopicFeedFollowButton and a title text view. inflate builds the
 * tree and then calls bind; bind can also be used on its own with an existing tree. Each method
 * checks PatchRedirectCenter first and, when a redirector is returned, forwards the call to it and
 * skips its own body.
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
import com.tencent.videolite.android.ui.topic.view.TopicFeedFollowButton;

public final class ViewTopicFeedTitleBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView ivBack;

    @NonNull
    public ImageView ivShare;

    @NonNull
    public TopicFeedFollowButton tvFollow;

    @NonNull
    public TextView tvTitle;

    public ViewTopicFeedTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivShare, @NonNull TopicFeedFollowButton tvFollow, @NonNull TextView tvTitle) {
        // With a redirector present, the call is forwarded and the method returns, so the field
        // assignments below are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16661, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivBack, ivShare, tvFollow, tvTitle);
            return;
        }
        // Stores the views unchecked. bind guarantees they are non-null before calling this
        // constructor.
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.tvFollow = tvFollow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16661, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewTopicFeedTitleBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16661, (short) 3);
        if (redirector != null) {
            return (ViewTopicFeedTitleBinding) redirector.redirect((short) 3, inflater);
        }
        // Convenience form with no parent and no attach: the tree is returned detached.
        return ViewTopicFeedTitleBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopicFeedTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16661, (short) 4);
        if (redirector != null) {
            return (ViewTopicFeedTitleBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates with attachToRoot false. The parent, if any, only supplies layout
        // params, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.view_topic_feed_title, parent, false);
        // A true flag with a null parent fails at addView, so callers pass a parent whenever they
        // ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewTopicFeedTitleBinding.bind(root);
    }

    @NonNull
    public static ViewTopicFeedTitleBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16661, (short) 5);
        if (redirector != null) {
            return (ViewTopicFeedTitleBinding) redirector.redirect((short) 5, rootView);
        }
        // After a break, id still holds the ID whose lookup returned null, which is what the error
        // message reports.
        int id;
        // Looks up the four children in order and leaves the block at the first missing one. For
        // example, if iv_share is missing, the search stops there with id set to R.id.iv_share,
        // and tv_follow and tv_title are never looked up.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TopicFeedFollowButton tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when all four views were found. Casting rootView requires the layout's
            // root to be a ConstraintLayout.
            return new ViewTopicFeedTitleBinding((ConstraintLayout) rootView, ivBack, ivShare, tvFollow, tvTitle);
        }
        // Resolves the numeric ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
