/*
 * Binds the view tree of R.layout.view_topic_feed_header to typed fields: a ConstraintLayout root
 * holding a barrier, a guideline, an avatar image with a background view, a topic RecyclerView and
 * three text views. Callers either call inflate, which builds the tree and passes it to bind, or
 * call bind on a tree they already have. bind looks up each child by ID in a fixed order and stops
 * at the first one that is absent. Each method first asks PatchRedirectCenter for a redirector
 * and, when one is returned, hands the whole call to it instead of running its own body.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewTopicFeedHeaderBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public Barrier brContentTop;

    @NonNull
    public Guideline glTop;

    @NonNull
    public LiteImageView livAvatar;

    @NonNull
    public RecyclerView rvTopics;

    @NonNull
    public TextView tvBrief;

    @NonNull
    public TextView tvDataCount;

    @NonNull
    public TextView tvTitle;

    @NonNull
    public View vAvatarBg;

    public ViewTopicFeedHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brContentTop,
            @NonNull Guideline glTop, @NonNull LiteImageView livAvatar, @NonNull RecyclerView rvTopics,
            @NonNull TextView tvBrief, @NonNull TextView tvDataCount, @NonNull TextView tvTitle,
            @NonNull View vAvatarBg) {
        // When a redirector exists for this call, the arguments go to it and the method returns
        // before any of the assignments below run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16645, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, brContentTop, glTop, livAvatar, rvTopics, tvBrief,
                    tvDataCount, tvTitle, vAvatarBg);
            return;
        }
        // Each view is stored as passed, with no null check here. The non-null guarantee comes
        // from the lookups in bind.
        this.rootView = rootView;
        this.brContentTop = brContentTop;
        this.glTop = glTop;
        this.livAvatar = livAvatar;
        this.rvTopics = rvTopics;
        this.tvBrief = tvBrief;
        this.tvDataCount = tvDataCount;
        this.tvTitle = tvTitle;
        this.vAvatarBg = vAvatarBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same redirect pattern as the constructor. Without a redirector, this simply returns the
        // stored root.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16645, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewTopicFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16645, (short) 3);
        if (redirector != null) {
            return (ViewTopicFeedHeaderBinding) redirector.redirect((short) 3, inflater);
        }
        // Passes no parent and attachToParent false, so the new tree comes back detached from any
        // view group.
        return ViewTopicFeedHeaderBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopicFeedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16645, (short) 4);
        if (redirector != null) {
            return (ViewTopicFeedHeaderBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot always false, so a given parent is used only for the root's
        // layout params. Attaching is done separately below. For example, inflate(inflater, list,
        // true) inflates against list, adds the root to list and then binds.
        View root = inflater.inflate(R.layout.view_topic_feed_header, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the returned binding wraps the same root that was
        // added.
        return ViewTopicFeedHeaderBinding.bind(root);
    }

    @NonNull
    public static ViewTopicFeedHeaderBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16645, (short) 5);
        if (redirector != null) {
            return (ViewTopicFeedHeaderBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the ID currently being checked. Once the labeled block is left by break, it names
        // the view that was not found.
        int id;
        // Each step sets id before its lookup, and the first null result breaks out, so later
        // views are never searched. For example, if gl_top is absent, id equals R.id.gl_top at the
        // break and the exception names that resource.
        missingId: {
            id = R.id.br_content_top;
            Barrier brContentTop = rootView.findViewById(id);
            if (brContentTop == null) {
                break missingId;
            }
            id = R.id.gl_top;
            Guideline glTop = rootView.findViewById(id);
            if (glTop == null) {
                break missingId;
            }
            id = R.id.liv_avatar;
            LiteImageView livAvatar = rootView.findViewById(id);
            if (livAvatar == null) {
                break missingId;
            }
            id = R.id.rv_topics;
            RecyclerView rvTopics = rootView.findViewById(id);
            if (rvTopics == null) {
                break missingId;
            }
            id = R.id.tv_brief;
            TextView tvBrief = rootView.findViewById(id);
            if (tvBrief == null) {
                break missingId;
            }
            id = R.id.tv_data_count;
            TextView tvDataCount = rootView.findViewById(id);
            if (tvDataCount == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.v_avatar_bg;
            View vAvatarBg = rootView.findViewById(id);
            if (vAvatarBg == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeed. The cast requires the given root to be
            // a ConstraintLayout; any other type raises ClassCastException here.
            return new ViewTopicFeedHeaderBinding((ConstraintLayout) rootView, brContentTop, glTop, livAvatar,
                    rvTopics, tvBrief, tvDataCount, tvTitle, vAvatarBg);
        }
        // Turns the numeric ID into its resource name, so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
