/*
 * Holds typed references to the views of the co_follow_item_view layout: a ConstraintLayout root
 * with an avatar LiteImageView, a poster FrameLayout, a MarkLabelView, a tag LinearLayout, three
 * TextViews, a Barrier and a divider View. Either inflate builds the layout and passes its root to
 * bind, or a caller hands bind a root it already has. bind finds every child by id and returns a
 * filled binding, or throws naming the first id it could not find. Each method first asks
 * PatchRedirectCenter for a redirector under its own index and, if one comes back, hands it the
 * call and skips the rest of its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class CoFollowItemViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public Barrier brAvatarRight;

    @NonNull
    public FrameLayout flPoster;

    @NonNull
    public LiteImageView livAvatar;

    @NonNull
    public LinearLayout llTags;

    @NonNull
    public MarkLabelView mlvPosterMarklabel;

    @NonNull
    public TextView tvFollow;

    @NonNull
    public TextView tvIntro;

    @NonNull
    public TextView tvName;

    @NonNull
    public View vTopDivider;

    public CoFollowItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brAvatarRight,
            @NonNull FrameLayout flPoster, @NonNull LiteImageView livAvatar, @NonNull LinearLayout llTags,
            @NonNull MarkLabelView mlvPosterMarklabel, @NonNull TextView tvFollow, @NonNull TextView tvIntro,
            @NonNull TextView tvName, @NonNull View vTopDivider) {
        // If a redirector is found it gets this and all ten views, and this constructor then sets
        // no field, leaving each one null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1056, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, brAvatarRight, flPoster, livAvatar, llTags,
                    mlvPosterMarklabel, tvFollow, tvIntro, tvName, vTopDivider);
            return;
        }
        this.rootView = rootView;
        this.brAvatarRight = brAvatarRight;
        this.flPoster = flPoster;
        this.livAvatar = livAvatar;
        this.llTags = llTags;
        this.mlvPosterMarklabel = mlvPosterMarklabel;
        this.tvFollow = tvFollow;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
        this.vTopDivider = vTopDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot checks index 6 and then delegates, so getRoot_2 runs its own index 2 check as
        // well.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1056, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1056, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static CoFollowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1056, (short) 3);
        if (redirector != null) {
            return (CoFollowItemViewBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent and false give a detached root with no layout params from any parent; the
        // caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoFollowItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1056, (short) 4);
        if (redirector != null) {
            return (CoFollowItemViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false so inflate returns the layout root rather than the parent,
        // which is what bind needs; a given parent still builds the root's layout params.
        View root = inflater.inflate(R.layout.co_follow_item_view, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; with parent null and attachToParent true this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoFollowItemViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1056, (short) 5);
        if (redirector != null) {
            return (CoFollowItemViewBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each step stores its id before the lookup, and a null result breaks out past the return.
        // Lookups follow field order, so if fl_poster and tv_name are both absent the message
        // names fl_poster.
        missingId: {
            id = R.id.br_avatar_right;
            // findViewById also matches rootView itself and searches all its descendants; a view
            // with this id but another type fails the cast with ClassCastException instead of
            // reaching the null check.
            Barrier brAvatarRight = (Barrier) rootView.findViewById(id);
            if (brAvatarRight == null) {
                break missingId;
            }

            id = R.id.fl_poster;
            FrameLayout flPoster = (FrameLayout) rootView.findViewById(id);
            if (flPoster == null) {
                break missingId;
            }

            id = R.id.liv_avatar;
            LiteImageView livAvatar = (LiteImageView) rootView.findViewById(id);
            if (livAvatar == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            LinearLayout llTags = (LinearLayout) rootView.findViewById(id);
            if (llTags == null) {
                break missingId;
            }

            id = R.id.mlv_poster_marklabel;
            MarkLabelView mlvPosterMarklabel = (MarkLabelView) rootView.findViewById(id);
            if (mlvPosterMarklabel == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = (TextView) rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = (TextView) rootView.findViewById(id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_top_divider;
            View vTopDivider = rootView.findViewById(id);
            if (vTopDivider == null) {
                break missingId;
            }

            // The root itself is cast too, so a root that is not a ConstraintLayout throws
            // ClassCastException here, after all nine children were found.
            return new CoFollowItemViewBinding((ConstraintLayout) rootView, brAvatarRight, flPoster, livAvatar,
                    llTags, mlvPosterMarklabel, tvFollow, tvIntro, tvName, vTopDivider);
        }
        // Reached only through a break; getResourceName gives the full package:type/name form of
        // the stored id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
