/*
 * Binds the view tree of R.layout.view_topic_related_item to typed fields: a ConstraintLayout root
 * holding a barrier, an avatar image and title and subtitle text views. inflate creates the tree,
 * optionally adds it to a parent, and then passes it to bind. bind finds each child by ID and
 * throws if any is absent. Every method first checks PatchRedirectCenter and, when a redirector is
 * returned, lets it handle the call in place of the body below.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewTopicRelatedItemBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public Barrier brMoreLeft;

    @NonNull
    public LiteImageView livAvatar;

    @NonNull
    public TextView tvSubtitle;

    @NonNull
    public TextView tvTitle;

    public ViewTopicRelatedItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brMoreLeft,
            @NonNull LiteImageView livAvatar, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        // If a redirector is returned, the arguments are forwarded and the method returns early,
        // so none of the fields are assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16658, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, brMoreLeft, livAvatar, tvSubtitle, tvTitle);
            return;
        }
        // No null checks here. bind passes only views it has already found.
        this.rootView = rootView;
        this.brMoreLeft = brMoreLeft;
        this.livAvatar = livAvatar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16658, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewTopicRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16658, (short) 3);
        if (redirector != null) {
            return (ViewTopicRelatedItemBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and false, so the item is created unattached and the caller
        // adds it wherever it is needed.
        return ViewTopicRelatedItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopicRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16658, (short) 4);
        if (redirector != null) {
            return (ViewTopicRelatedItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here, so a given parent serves only for layout params.
        // Attaching, when requested, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.view_topic_related_item, parent, false);
        // addView is called on parent directly, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after the optional attach, on the same root object.
        return ViewTopicRelatedItemBinding.bind(root);
    }

    @NonNull
    public static ViewTopicRelatedItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16658, (short) 5);
        if (redirector != null) {
            return (ViewTopicRelatedItemBinding) redirector.redirect((short) 5, rootView);
        }
        // Records which ID is being looked up, so that after a break it identifies the missing
        // view.
        int id;
        // The four lookups run in a fixed order, and the first null exits the block. For example,
        // if br_more_left is absent, the search ends at once with id set to R.id.br_more_left, and
        // no other view is looked up.
        missingId: {
            id = R.id.br_more_left;
            Barrier brMoreLeft = rootView.findViewById(id);
            if (brMoreLeft == null) {
                break missingId;
            }
            id = R.id.liv_avatar;
            LiteImageView livAvatar = rootView.findViewById(id);
            if (livAvatar == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Only reached with all four views present. rootView must be a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new ViewTopicRelatedItemBinding((ConstraintLayout) rootView, brMoreLeft, livAvatar, tvSubtitle,
                    tvTitle);
        }
        // Converts the ID to its resource name, so the NullPointerException message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
