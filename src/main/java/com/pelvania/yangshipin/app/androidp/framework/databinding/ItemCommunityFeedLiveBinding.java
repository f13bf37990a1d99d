/*
 * Binds the views of the item_community_feed_live layout into typed fields. inflate builds the
 * view tree without attaching it, optionally adds it to a parent, and hands the root to bind,
 * which finds each child by id and throws on the first one it cannot find. The constructor and
 * every method first ask PatchRedirectCenter for a redirector keyed by 1228 and their own method
 * number. When a redirector is returned, the call goes to it and its result is returned in place
 * of the body below.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.title.TitleMaskView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemCommunityFeedLiveBinding implements ViewBinding {
    /**
     * bind stores the root here and also in containerId, so both fields refer to one
     * RelativeLayout.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public RelativeLayout containerId;

    @NonNull
    public RelativeLayout containerView;

    @NonNull
    public ImageView iconPlayVideo;

    @NonNull
    public TitleMaskView liveBigItemContent;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public LiteImageView posterView;

    public ItemCommunityFeedLiveBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout containerId,
                                        @NonNull RelativeLayout containerView, @NonNull ImageView iconPlayVideo,
                                        @NonNull TitleMaskView liveBigItemContent, @NonNull MarkLabelView posterMarklabel,
                                        @NonNull LiteImageView posterView) {
        // When a redirector exists for method 1, it receives this and all seven views, and the
        // assignments below are skipped, so the fields keep whatever the redirector leaves in
        // them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, containerId, containerView, iconPlayVideo,
                    liveBigItemContent, posterMarklabel, posterView);
            return;
        }
        this.rootView = rootView;
        this.containerId = containerId;
        this.containerView = containerView;
        this.iconPlayVideo = iconPlayVideo;
        this.liveBigItemContent = liveBigItemContent;
        this.posterMarklabel = posterMarklabel;
        this.posterView = posterView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot meets the ViewBinding contract with a View return type and delegates to
        // getRoot_2, which returns the same root typed as RelativeLayout; each has its own
        // redirect number.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemCommunityFeedLiveBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 3);
        if (redirector != null) {
            return (ItemCommunityFeedLiveBinding) redirector.redirect((short) 3, inflater);
        }
        // With a null parent, the root's layout attributes from the XML produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityFeedLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 4);
        if (redirector != null) {
            return (ItemCommunityFeedLiveBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with attach set to false lets the parent build layout params from the
        // root's XML attributes without attaching the root; addView below does the attaching and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_community_feed_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityFeedLiveBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 5);
        if (redirector != null) {
            return (ItemCommunityFeedLiveBinding) redirector.redirect((short) 5, rootView);
        }
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        missingId: {
            // The root itself serves as containerId, so it must be a RelativeLayout or this cast
            // throws ClassCastException; no lookup is done for it, so it is never reported
            // missing.
            RelativeLayout containerId = (RelativeLayout) rootView;

            // findViewById searches the root and its descendants; a view found under the right id
            // but of another class throws ClassCastException instead of being reported missing.
            id = R.id.container_view;
            RelativeLayout containerView = (RelativeLayout) rootView.findViewById(id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.icon_play_video;
            ImageView iconPlayVideo = (ImageView) rootView.findViewById(id);
            if (iconPlayVideo == null) {
                break missingId;
            }

            id = R.id.live_big_item_content;
            TitleMaskView liveBigItemContent = (TitleMaskView) rootView.findViewById(id);
            if (liveBigItemContent == null) {
                break missingId;
            }

            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }

            id = R.id.poster_view;
            LiteImageView posterView = (LiteImageView) rootView.findViewById(id);
            if (posterView == null) {
                break missingId;
            }

            // containerId is passed twice because the root fills both the rootView and containerId
            // slots.
            return new ItemCommunityFeedLiveBinding(containerId, containerId, containerView,
                    iconPlayVideo, liveBigItemContent, posterMarklabel, posterView);
        }
        // Reached only through a break, with id holding the lookup that failed. For example, if
        // the first four lookups succeed and poster_view is absent, getResourceName gives its
        // package-qualified name in the package:id/poster_view form, and that name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
