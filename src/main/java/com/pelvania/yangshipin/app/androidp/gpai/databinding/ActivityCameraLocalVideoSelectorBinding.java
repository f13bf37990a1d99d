/*
 * Binds the activity_camera_local_video_selector layout, whose root is a LinearLayout, to six
 * typed fields plus the root. inflate builds the tree detached, optionally adds it to a parent,
 * and passes it to bind, which looks up children by id in a fixed order and fails on the first one
 * absent. Each constructor and method checks PatchRedirectCenter first and, if a redirector
 * exists, returns whatever it produces without running the local body. localAlbumRoot and rootView
 * refer to the same view object.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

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

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityCameraLocalVideoSelectorBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView albumSelectorClose;

    @NonNull
    public RelativeLayout albumSelectorTitlebar;

    @NonNull
    public LinearLayout localAlbumRoot;

    @NonNull
    public FrameLayout photolist;

    @NonNull
    public TextView videoTitle;

    @NonNull
    public View viewAlbumSelectorStatusBarBg;

    /**
     * Stores the views as given; with a redirector present, the redirector gets this instance and
     * all seven views, and the fields stay unassigned.
     */
    public ActivityCameraLocalVideoSelectorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView albumSelectorClose, @NonNull RelativeLayout albumSelectorTitlebar,
            @NonNull LinearLayout localAlbumRoot, @NonNull FrameLayout photolist,
            @NonNull TextView videoTitle, @NonNull View viewAlbumSelectorStatusBarBg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(386, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, albumSelectorClose, albumSelectorTitlebar, localAlbumRoot,
                    photolist, videoTitle, viewAlbumSelectorStatusBarBg);
            return;
        }
        this.rootView = rootView;
        this.albumSelectorClose = albumSelectorClose;
        this.albumSelectorTitlebar = albumSelectorTitlebar;
        this.localAlbumRoot = localAlbumRoot;
        this.photolist = photolist;
        this.videoTitle = videoTitle;
        this.viewAlbumSelectorStatusBarBg = viewAlbumSelectorStatusBarBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(386, (short) 2);
        if (redirector != null) {
            // The redirected result is cast to LinearLayout, so a redirector returning any other
            // type makes this throw ClassCastException.
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityCameraLocalVideoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(386, (short) 3);
        if (redirector != null) {
            return (ActivityCameraLocalVideoSelectorBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraLocalVideoSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(386, (short) 4);
        if (redirector != null) {
            return (ActivityCameraLocalVideoSelectorBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here; attaching is done by the explicit addView below,
        // which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_camera_local_video_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraLocalVideoSelectorBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(386, (short) 5);
        if (redirector != null) {
            return (ActivityCameraLocalVideoSelectorBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Lookups run in the order close button, title bar, photo list, title text, status-bar
        // background; each assigns id before searching, so a break leaves id on the view that was
        // not found.
        missingId: {
            id = R.id.album_selector_close;
            // findViewById searches the whole subtree; if the view with this id is not an
            // ImageView, the assignment throws ClassCastException instead of reaching the null
            // check.
            ImageView albumSelectorClose = rootView.findViewById(id);
            if (albumSelectorClose == null) {
                break missingId;
            }

            id = R.id.album_selector_titlebar;
            RelativeLayout albumSelectorTitlebar = rootView.findViewById(id);
            if (albumSelectorTitlebar == null) {
                break missingId;
            }

            // Taken from the root rather than by id, so it cannot be missing; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout localAlbumRoot = (LinearLayout) rootView;

            id = R.id.photolist;
            FrameLayout photolist = rootView.findViewById(id);
            if (photolist == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = rootView.findViewById(id);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.view_album_selector_status_bar_bg;
            // Typed as plain View, so any widget with this id satisfies the lookup.
            View viewAlbumSelectorStatusBarBg = rootView.findViewById(id);
            if (viewAlbumSelectorStatusBarBg == null) {
                break missingId;
            }

            return new ActivityCameraLocalVideoSelectorBinding((LinearLayout) rootView,
                    albumSelectorClose, albumSelectorTitlebar, localAlbumRoot, photolist, videoTitle,
                    viewAlbumSelectorStatusBarBg);
        }
        // Example: if the first three lookups succeed and video_title is absent, id holds
        // R.id.video_title and the message ends with id/video_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
