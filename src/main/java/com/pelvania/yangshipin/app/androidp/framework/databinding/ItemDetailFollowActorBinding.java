/*
 * Holds the views of the item_detail_follow_actor layout: a LinearLayout root plus eleven named
 * children, for a poster, a follow-actor control, a title and margin spacers. It can inflate the
 * layout itself or bind a root that already exists. The constructor and each method first ask
 * PatchRedirectCenter for a redirector under this class's key and their own index; if one is
 * returned, the call goes to it and the local body is skipped. Otherwise the one-argument inflate
 * calls the three-argument inflate, which inflates detached, optionally attaches and hands the
 * root to bind. bind looks up each child in a fixed order and stops at the first that is missing.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemDetailFollowActorBinding implements ViewBinding {
    /**
     * Layout root, also returned by getRoot and getRoot_2; bind assigns the same object to
     * container.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public View bottomMargin;

    /**
     * Not looked up by id: bind sets it to the root itself, so container and rootView refer to one
     * LinearLayout.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public RelativeLayout followActor;

    @NonNull
    public ImageView followActorIv;

    @NonNull
    public TextView followActorTv;

    @NonNull
    public LinearLayout followContainer;

    @NonNull
    public FrameLayout posterFl;

    /**
     * Typed as this project's MarkLabelView, so the view with id poster_marklabel must be that
     * class or the lookup fails with ClassCastException.
     */
    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public RelativeLayout posterRl;

    /**
     * Must be a LiteImageView in the layout; findViewById's generic return makes a mismatched type
     * fail with ClassCastException at this assignment in bind.
     */
    @NonNull
    public LiteImageView posterView;

    @NonNull
    public TextView title;

    @NonNull
    public View topMargin;

    public ItemDetailFollowActorBinding(@NonNull LinearLayout rootView, @NonNull View bottomMargin,
            @NonNull LinearLayout container, @NonNull RelativeLayout followActor,
            @NonNull ImageView followActorIv, @NonNull TextView followActorTv,
            @NonNull LinearLayout followContainer, @NonNull FrameLayout posterFl,
            @NonNull MarkLabelView posterMarklabel, @NonNull RelativeLayout posterRl,
            @NonNull LiteImageView posterView, @NonNull TextView title, @NonNull View topMargin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1226, (short) 1);
        // A non-null redirector receives this instance and all thirteen views, and no field below
        // is assigned here.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bottomMargin, container, followActor, followActorIv,
                    followActorTv, followContainer, posterFl, posterMarklabel, posterRl, posterView, title, topMargin);
            return;
        }
        // Plain assignment of each argument; nothing is copied or checked, so each field holds the
        // exact instance bind found.
        this.rootView = rootView;
        this.bottomMargin = bottomMargin;
        this.container = container;
        this.followActor = followActor;
        this.followActorIv = followActorIv;
        this.followActorTv = followActorTv;
        this.followContainer = followContainer;
        this.posterFl = posterFl;
        this.posterMarklabel = posterMarklabel;
        this.posterRl = posterRl;
        this.posterView = posterView;
        this.title = title;
        this.topMargin = topMargin;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Checks redirect index 6; without a redirect it defers to getRoot_2, which checks index
        // 2, so the root passes through two separate patch points.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1226, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1226, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemDetailFollowActorBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1226, (short) 3);
        if (redirector != null) {
            return (ItemDetailFollowActorBinding) redirector.redirect((short) 3, inflater);
        }
        // Both defaults, a null parent and false, mean the root is returned unattached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailFollowActorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1226, (short) 4);
        if (redirector != null) {
            return (ItemDetailFollowActorBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates without attaching so the value handed to bind is the layout root. The parent
        // only supplies layout params, and a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_detail_follow_actor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailFollowActorBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1226, (short) 5);
        if (redirector != null) {
            return (ItemDetailFollowActorBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Each lookup sets id before calling findViewById, so the break that follows a null result
        // leaves id pointing at the first missing view.
        missingId: {
            // Lookups run in a fixed order: bottom_margin, follow_actor, follow_actor_iv,
            // follow_actor_tv, follow_container, poster_fl, poster_marklabel, poster_rl,
            // poster_view, title, top_margin. Only the first missing one is reported; if
            // follow_actor_iv and title are both absent, the message names follow_actor_iv.
            id = R.id.bottom_margin;
            View bottomMargin = rootView.findViewById(id);
            if (bottomMargin == null) {
                break missingId;
            }

            // The container is the root rather than a child, so no lookup or null check applies; a
            // root that is not a LinearLayout throws ClassCastException here before the remaining
            // children are searched.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.follow_actor;
            RelativeLayout followActor = rootView.findViewById(id);
            if (followActor == null) {
                break missingId;
            }

            id = R.id.follow_actor_iv;
            ImageView followActorIv = rootView.findViewById(id);
            if (followActorIv == null) {
                break missingId;
            }

            id = R.id.follow_actor_tv;
            TextView followActorTv = rootView.findViewById(id);
            if (followActorTv == null) {
                break missingId;
            }

            id = R.id.follow_container;
            LinearLayout followContainer = rootView.findViewById(id);
            if (followContainer == null) {
                break missingId;
            }

            id = R.id.poster_fl;
            FrameLayout posterFl = rootView.findViewById(id);
            if (posterFl == null) {
                break missingId;
            }

            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }

            id = R.id.poster_rl;
            RelativeLayout posterRl = rootView.findViewById(id);
            if (posterRl == null) {
                break missingId;
            }

            id = R.id.poster_view;
            LiteImageView posterView = rootView.findViewById(id);
            if (posterView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_margin;
            View topMargin = rootView.findViewById(id);
            if (topMargin == null) {
                break missingId;
            }

            // Reached only after all eleven lookups have returned a view; rootView and container
            // are passed as the same object.
            return new ItemDetailFollowActorBinding((LinearLayout) rootView, bottomMargin,
                    container, followActor, followActorIv, followActorTv, followContainer, posterFl,
                    posterMarklabel, posterRl, posterView, title, topMargin);
        }
        // Converts the saved id into its full resource name, so the exception names the layout id,
        // such as one ending in id/poster_view, not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
