/*
 * Gives typed access to the views of the activity_snapshot_album_video_preview layout, rooted at a
 * ConstraintLayout. bind looks up four children by id, reuses the root as ivPreviewCl, and builds
 * the binding; inflate creates the tree and routes it through bind, and getRoot returns the root.
 * Every method first checks PatchRedirectCenter for a redirector under this class key and its own
 * slot, and when one exists returns its result without running the rest of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.component.publish.common.view.CommunityBottomSelectView;

public final class ActivitySnapshotAlbumVideoPreviewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public CommunityBottomSelectView cbsSnapshotAlbumVideoPreview;

    /**
     * When built by bind this is the same object as rootView, since bind casts the root once for
     * both.
     */
    @NonNull
    public ConstraintLayout ivPreviewCl;

    @NonNull
    public ImageView ivSnapshotAlbumVideoPreviewBack;

    @NonNull
    public TextView tvSnapshotAlbumVideoPreviewCheck;

    @NonNull
    public SSViewPager viewpagerSnapshotAlbumVideoPreview;

    public ActivitySnapshotAlbumVideoPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommunityBottomSelectView cbsSnapshotAlbumVideoPreview,
            @NonNull ConstraintLayout ivPreviewCl, @NonNull ImageView ivSnapshotAlbumVideoPreviewBack,
            @NonNull TextView tvSnapshotAlbumVideoPreviewCheck,
            @NonNull SSViewPager viewpagerSnapshotAlbumVideoPreview) {
        // Slot 1 receives this instance and all six views; returning here leaves any assignment to
        // the redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1020, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, cbsSnapshotAlbumVideoPreview, ivPreviewCl,
                    ivSnapshotAlbumVideoPreviewBack, tvSnapshotAlbumVideoPreviewCheck,
                    viewpagerSnapshotAlbumVideoPreview);
            return;
        }
        this.rootView = rootView;
        this.cbsSnapshotAlbumVideoPreview = cbsSnapshotAlbumVideoPreview;
        this.ivPreviewCl = ivPreviewCl;
        this.ivSnapshotAlbumVideoPreviewBack = ivSnapshotAlbumVideoPreviewBack;
        this.tvSnapshotAlbumVideoPreviewCheck = tvSnapshotAlbumVideoPreviewCheck;
        this.viewpagerSnapshotAlbumVideoPreview = viewpagerSnapshotAlbumVideoPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1020, (short) 2);
        if (redirector != null) {
            // The redirected result is cast to ConstraintLayout, so a redirector must return one.
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivitySnapshotAlbumVideoPreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1020, (short) 3);
        if (redirector != null) {
            return (ActivitySnapshotAlbumVideoPreviewBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent means the root's layout attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySnapshotAlbumVideoPreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1020, (short) 4);
        if (redirector != null) {
            return (ActivitySnapshotAlbumVideoPreviewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflate against parent without attaching so LayoutParams come from parent while the
        // returned view is the new root, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_snapshot_album_video_preview, parent, false);
        // Attaching requires a non-null parent; with attachToParent true and parent null, addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySnapshotAlbumVideoPreviewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1020, (short) 5);
        if (redirector != null) {
            return (ActivitySnapshotAlbumVideoPreviewBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each failed lookup breaks out of this block, skipping the constructor; checks run in the
        // order written, so if the back button and the check text are both missing, the error
        // names iv_snapshot_album_video_preview_back.
        missingId: {
            id = R.id.cbs_snapshot_album_video_preview;
            CommunityBottomSelectView cbsSnapshotAlbumVideoPreview = rootView.findViewById(id);
            if (cbsSnapshotAlbumVideoPreview == null) {
                break missingId;
            }

            // The root serves as ivPreviewCl with no lookup, so this can never be the missing
            // view; a root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout ivPreviewCl = (ConstraintLayout) rootView;

            id = R.id.iv_snapshot_album_video_preview_back;
            ImageView ivSnapshotAlbumVideoPreviewBack = rootView.findViewById(id);
            if (ivSnapshotAlbumVideoPreviewBack == null) {
                break missingId;
            }

            id = R.id.tv_snapshot_album_video_preview_check;
            TextView tvSnapshotAlbumVideoPreviewCheck = rootView.findViewById(id);
            if (tvSnapshotAlbumVideoPreviewCheck == null) {
                break missingId;
            }

            id = R.id.viewpager_snapshot_album_video_preview;
            SSViewPager viewpagerSnapshotAlbumVideoPreview = rootView.findViewById(id);
            if (viewpagerSnapshotAlbumVideoPreview == null) {
                break missingId;
            }

            // All four looked-up views are non-null here, and rootView fills both the root and the
            // ivPreviewCl parameters.
            return new ActivitySnapshotAlbumVideoPreviewBinding((ConstraintLayout) rootView,
                    cbsSnapshotAlbumVideoPreview, ivPreviewCl, ivSnapshotAlbumVideoPreviewBack,
                    tvSnapshotAlbumVideoPreviewCheck, viewpagerSnapshotAlbumVideoPreview);
        }
        // id still holds the lookup that failed, and getResourceName turns it into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
