/*
 * Binds the views of the activity_snapshot_album_picture_preview layout to typed fields, with a
 * ConstraintLayout as the root. inflate builds the view tree and passes its root to bind, which
 * finds six children by id, reuses the root itself as ivPreviewCl, and passes them all to the
 * constructor; getRoot returns the root. Before its own body, each method asks PatchRedirectCenter
 * for a redirector for its slot and, if given one, returns through it instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;
import com.tencent.videolite.android.component.publish.common.view.SnapshotPhotoBottomSelectEditView;

public final class ActivitySnapshotAlbumPicturePreviewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView imgClose;

    /**
     * Same object as rootView when built by bind, which sets both from one cast, so changes
     * through either field affect the same view.
     */
    @NonNull
    public ConstraintLayout ivPreviewCl;

    @NonNull
    public SnapshotPhotoBottomSelectEditView mBottomView;

    /**
     * A ConstraintLayout Group, found by id like the other children; it is a helper that
     * references other views rather than drawing anything itself.
     */
    @NonNull
    public Group mInteractViewGroup;

    @NonNull
    public RelativeLayout mTitleLayout;

    @NonNull
    public TextView mTvCheck;

    @NonNull
    public MultiTouchViewPager viewpager;

    public ActivitySnapshotAlbumPicturePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgClose, @NonNull ConstraintLayout ivPreviewCl,
            @NonNull SnapshotPhotoBottomSelectEditView mBottomView,
            @NonNull Group mInteractViewGroup, @NonNull RelativeLayout mTitleLayout,
            @NonNull TextView mTvCheck, @NonNull MultiTouchViewPager viewpager) {
        // Slot 1 gets this instance and all eight views; the return then skips every assignment
        // below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1019, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, imgClose, ivPreviewCl, mBottomView,
                    mInteractViewGroup, mTitleLayout, mTvCheck, viewpager);
            return;
        }
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.ivPreviewCl = ivPreviewCl;
        this.mBottomView = mBottomView;
        this.mInteractViewGroup = mInteractViewGroup;
        this.mTitleLayout = mTitleLayout;
        this.mTvCheck = mTvCheck;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1019, (short) 2);
        if (redirector != null) {
            // The redirector's result is cast to ConstraintLayout, so it must return one.
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivitySnapshotAlbumPicturePreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1019, (short) 3);
        if (redirector != null) {
            return (ActivitySnapshotAlbumPicturePreviewBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySnapshotAlbumPicturePreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1019, (short) 4);
        if (redirector != null) {
            return (ActivitySnapshotAlbumPicturePreviewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Parent is passed only to build LayoutParams; attachment is done by addView below, which
        // needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_snapshot_album_picture_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySnapshotAlbumPicturePreviewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1019, (short) 5);
        if (redirector != null) {
            return (ActivitySnapshotAlbumPicturePreviewBinding) redirector.redirect((short) 5, rootView);
        }
        // id tracks the lookup in progress so the throw below can name the first view not found.
        int id;
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            // No lookup here: ivPreviewCl is the root cast to ConstraintLayout, so it cannot be
            // the missing view, and a root of another type throws ClassCastException at this point
            // before the remaining lookups run.
            ConstraintLayout ivPreviewCl = (ConstraintLayout) rootView;

            id = R.id.mBottomView;
            SnapshotPhotoBottomSelectEditView mBottomView = rootView.findViewById(id);
            if (mBottomView == null) {
                break missingId;
            }

            id = R.id.mInteractViewGroup;
            Group mInteractViewGroup = rootView.findViewById(id);
            if (mInteractViewGroup == null) {
                break missingId;
            }

            id = R.id.mTitleLayout;
            RelativeLayout mTitleLayout = rootView.findViewById(id);
            if (mTitleLayout == null) {
                break missingId;
            }

            id = R.id.mTvCheck;
            TextView mTvCheck = rootView.findViewById(id);
            if (mTvCheck == null) {
                break missingId;
            }

            id = R.id.viewpager;
            MultiTouchViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when imgClose, mBottomView, mInteractViewGroup, mTitleLayout, mTvCheck
            // and viewpager were all found; rootView is passed twice, as the root and as
            // ivPreviewCl.
            return new ActivitySnapshotAlbumPicturePreviewBinding((ConstraintLayout) rootView,
                    imgClose, ivPreviewCl, mBottomView, mInteractViewGroup, mTitleLayout, mTvCheck,
                    viewpager);
        }
        // After a break, id is the failed lookup; e.g. a missing mTitleLayout yields a message
        // ending in that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
