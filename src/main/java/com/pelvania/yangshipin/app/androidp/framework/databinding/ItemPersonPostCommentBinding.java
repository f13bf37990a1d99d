/*
 * Holds the views of the item_person_post_comment layout: the root LinearLayout plus eleven
 * children found by id. inflate inflates the layout and passes its root to bind. bind looks up
 * every child, stopping at the first one missing, and hands them all to the constructor. The root
 * is stored twice, in rootView_ and in rootView, and getRoot_2 returns rootView_. The constructor
 * and each method first consult PatchRedirectCenter under key 1379 with their own slot number.
 * When a redirector is returned, they defer to it and skip the local body.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemPersonPostCommentBinding implements ViewBinding {
    /**
     * Receives the constructor's first parameter; this is the field getRoot_2 returns.
     */
    @NonNull
    public LinearLayout rootView_;

    @NonNull
    public TextView commentContent;

    @NonNull
    public TextView commentDes;

    @NonNull
    public TextView commentDesDelete;

    @NonNull
    public LiteImageView commentImage;

    @NonNull
    public LiteImageView commentUrl;

    /**
     * A child found by R.id.container, not the root.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public LinearLayout containerDelete;

    @NonNull
    public ImageView deleteLog;

    /**
     * Receives the constructor's rootView2 parameter. bind passes the same root object here and to
     * rootView_, so after bind both fields point to one view.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout titleContainer;

    @NonNull
    public TextView titleStatus;

    @NonNull
    public TextView titleTime;

    /**
     * Parameters follow the field order, except that the first parameter fills rootView_ and
     * rootView2 fills rootView.
     */
    public ItemPersonPostCommentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView commentContent, @NonNull TextView commentDes,
            @NonNull TextView commentDesDelete, @NonNull LiteImageView commentImage,
            @NonNull LiteImageView commentUrl, @NonNull LinearLayout container,
            @NonNull LinearLayout containerDelete, @NonNull ImageView deleteLog,
            @NonNull LinearLayout rootView2, @NonNull LinearLayout titleContainer,
            @NonNull TextView titleStatus, @NonNull TextView titleTime) {
        // When a redirector takes the call, the method returns before any assignment, so every
        // field stays null unless the redirector sets it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1379, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, commentContent, commentDes, commentDesDelete,
                    commentImage, commentUrl, container, containerDelete, deleteLog, rootView2,
                    titleContainer, titleStatus, titleTime);
            return;
        }
        this.rootView_ = rootView;
        this.commentContent = commentContent;
        this.commentDes = commentDes;
        this.commentDesDelete = commentDesDelete;
        this.commentImage = commentImage;
        this.commentUrl = commentUrl;
        this.container = container;
        this.containerDelete = containerDelete;
        this.deleteLog = deleteLog;
        this.rootView = rootView2;
        this.titleContainer = titleContainer;
        this.titleStatus = titleStatus;
        this.titleTime = titleTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to the typed getRoot_2. Slots 6 and 2 are separate, so either method can be
        // redirected alone.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1379, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1379, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView_;
    }

    @NonNull
    public static ItemPersonPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1379, (short) 3);
        if (redirector != null) {
            return (ItemPersonPostCommentBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent with false yields a detached root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonPostCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1379, (short) 4);
        if (redirector != null) {
            return (ItemPersonPostCommentBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates without attaching so that bind always receives the layout's own root; a
        // non-null parent still supplies layout params. When attachToParent is true, parent must
        // be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_person_post_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonPostCommentBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1379, (short) 5);
        if (redirector != null) {
            return (ItemPersonPostCommentBinding) redirector.redirect((short) 5, rootView);
        }
        // On a missing child, id holds the id that was not found.
        int id;
        // Children are checked in the order below and only the first missing one is reported. For
        // example, if comment_des and title_time are both absent, the message names comment_des.
        missingId: {
            id = R.id.comment_content;
            TextView commentContent = rootView.findViewById(id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.comment_des;
            TextView commentDes = rootView.findViewById(id);
            if (commentDes == null) {
                break missingId;
            }

            id = R.id.comment_des_delete;
            TextView commentDesDelete = rootView.findViewById(id);
            if (commentDesDelete == null) {
                break missingId;
            }

            id = R.id.comment_image;
            LiteImageView commentImage = rootView.findViewById(id);
            if (commentImage == null) {
                break missingId;
            }

            id = R.id.comment_url;
            LiteImageView commentUrl = rootView.findViewById(id);
            if (commentUrl == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.container_delete;
            LinearLayout containerDelete = rootView.findViewById(id);
            if (containerDelete == null) {
                break missingId;
            }

            id = R.id.delete_log;
            ImageView deleteLog = rootView.findViewById(id);
            if (deleteLog == null) {
                break missingId;
            }

            // The cast sits between the delete_log and title_container lookups. A root that is not
            // a LinearLayout therefore fails with ClassCastException only after the first eight
            // children were found.
            LinearLayout rootView2 = (LinearLayout) rootView;

            id = R.id.title_container;
            LinearLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.title_status;
            TextView titleStatus = rootView.findViewById(id);
            if (titleStatus == null) {
                break missingId;
            }

            id = R.id.title_time;
            TextView titleTime = rootView.findViewById(id);
            if (titleTime == null) {
                break missingId;
            }

            // Both the first and the tenth arguments are the root view, cast to LinearLayout.
            return new ItemPersonPostCommentBinding((LinearLayout) rootView, commentContent,
                    commentDes, commentDesDelete, commentImage, commentUrl, container,
                    containerDelete, deleteLog, rootView2, titleContainer, titleStatus, titleTime);
        }
        // Reached only through a break; getResourceName expands the int id into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
