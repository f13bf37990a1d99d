/*
 * Holds the views of the fragment_snapshot_take_video layout. It can build them by inflating that
 * layout or by looking them up under a root that already exists. inflate builds the layout without
 * attaching it, adds it to the parent if asked, and passes the root to bind. bind finds all nine
 * child views by id and only then calls the constructor, which stores them in public fields. Each
 * method first asks PatchRedirectCenter for a redirector under this class's shared number and its
 * own slot number. When one is returned, the call goes to it and the method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.publish.common.shooting.widget.CameraSurfaceView;
import com.tencent.videolite.android.component.publish.common.shooting.widget.SnapshotRecordProgressView;

public final class FragmentSnapshotTakeVideoBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView mImgClose;

    @NonNull
    public ImageView mImgFlip;

    @NonNull
    public ImageView mImgTakeVideo;

    /**
     * Typed as SnapshotRecordProgressView, so the view under R.id.mRecordProgress must be that
     * class or a subclass. Any other class makes the cast in bind throw ClassCastException.
     */
    @NonNull
    public SnapshotRecordProgressView mRecordProgress;

    @NonNull
    public CameraSurfaceView mSurfaceView;

    @NonNull
    public FrameLayout mTakeVideoLayout;

    @NonNull
    public LottieAnimationView mTakeVideoLottieView;

    /**
     * This ConstraintLayout Group is looked up like any other child, and bind requires it even
     * though a Group draws nothing of its own.
     */
    @NonNull
    public Group mTitleTakeVideoGroup;

    @NonNull
    public TextView mTvSec;

    /**
     * Stores views that are already resolved and does no lookup or null check itself. A caller
     * that skips bind must supply all ten views.
     */
    public FragmentSnapshotTakeVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mImgClose, @NonNull ImageView mImgFlip,
            @NonNull ImageView mImgTakeVideo, @NonNull SnapshotRecordProgressView mRecordProgress,
            @NonNull CameraSurfaceView mSurfaceView, @NonNull FrameLayout mTakeVideoLayout,
            @NonNull LottieAnimationView mTakeVideoLottieView, @NonNull Group mTitleTakeVideoGroup,
            @NonNull TextView mTvSec) {
        // Slot 1 belongs to the constructor. A redirector, when returned, receives this object and
        // every argument, and the return skips the field assignments below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1134, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, mImgClose, mImgFlip, mImgTakeVideo, mRecordProgress,
                    mSurfaceView, mTakeVideoLayout, mTakeVideoLottieView, mTitleTakeVideoGroup, mTvSec);
            return;
        }
        // Each field holds a reference to a view in the live hierarchy, so changes made through
        // the binding act on the shown layout.
        this.rootView = rootView;
        this.mImgClose = mImgClose;
        this.mImgFlip = mImgFlip;
        this.mImgTakeVideo = mImgTakeVideo;
        this.mRecordProgress = mRecordProgress;
        this.mSurfaceView = mSurfaceView;
        this.mTakeVideoLayout = mTakeVideoLayout;
        this.mTakeVideoLottieView = mTakeVideoLottieView;
        this.mTitleTakeVideoGroup = mTitleTakeVideoGroup;
        this.mTvSec = mTvSec;
    }

    /**
     * Meets the ViewBinding contract by returning the root as a plain View. With no redirector it
     * forwards to getRoot_2, so both calls yield the same object.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1134, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Returns the root typed as a ConstraintLayout, for callers that need layout-specific calls
     * without casting.
     */
    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1134, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, the root's layout attributes in
     * the XML have nothing to build LayoutParams from, and the caller must add the root to a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentSnapshotTakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1134, (short) 3);
        if (redirector != null) {
            return (FragmentSnapshotTakeVideoBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so a given parent only supplies the root's LayoutParams,
     * then attaches by hand if asked. attachToParent true with a null parent fails when addView is
     * called on null.
     */
    @NonNull
    public static FragmentSnapshotTakeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1134, (short) 4);
        if (redirector != null) {
            return (FragmentSnapshotTakeVideoBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.fragment_snapshot_take_video, parent, false);
        // Attaching here instead of through inflate's own flag keeps root as the inflated
        // ConstraintLayout. Otherwise inflate would return the parent, and bind would receive the
        // wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts rootView to ConstraintLayout when building the result, so binding any other root type
     * throws ClassCastException once all children are found.
     */
    @NonNull
    public static FragmentSnapshotTakeVideoBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1134, (short) 5);
        if (redirector != null) {
            return (FragmentSnapshotTakeVideoBinding) redirector.redirect((short) 5, rootView);
        }
        // id tracks the last looked-up view so a missing one can be reported
        int id = R.id.mImgClose;
        ImageView mImgClose = (ImageView) rootView.findViewById(id);
        // Each lookup runs only after the previous one succeeded. When control falls through to
        // the throw, id names the first missing view.
        if (mImgClose != null) {
            id = R.id.mImgFlip;
            ImageView mImgFlip = (ImageView) rootView.findViewById(id);
            if (mImgFlip != null) {
                id = R.id.mImgTakeVideo;
                ImageView mImgTakeVideo = (ImageView) rootView.findViewById(id);
                if (mImgTakeVideo != null) {
                    id = R.id.mRecordProgress;
                    SnapshotRecordProgressView mRecordProgress = (SnapshotRecordProgressView) rootView.findViewById(id);
                    if (mRecordProgress != null) {
                        id = R.id.mSurfaceView;
                        CameraSurfaceView mSurfaceView = (CameraSurfaceView) rootView.findViewById(id);
                        if (mSurfaceView != null) {
                            id = R.id.mTakeVideoLayout;
                            FrameLayout mTakeVideoLayout = (FrameLayout) rootView.findViewById(id);
                            if (mTakeVideoLayout != null) {
                                id = R.id.mTakeVideoLottieView;
                                LottieAnimationView mTakeVideoLottieView = (LottieAnimationView) rootView.findViewById(id);
                                if (mTakeVideoLottieView != null) {
                                    id = R.id.mTitleTakeVideoGroup;
                                    Group mTitleTakeVideoGroup = (Group) rootView.findViewById(id);
                                    if (mTitleTakeVideoGroup != null) {
                                        id = R.id.mTvSec;
                                        TextView mTvSec = (TextView) rootView.findViewById(id);
                                        if (mTvSec != null) {
                                            // Reached only when all nine lookups returned non-null
                                            // views.
                                            return new FragmentSnapshotTakeVideoBinding((ConstraintLayout) rootView,
                                                    mImgClose, mImgFlip, mImgTakeVideo, mRecordProgress, mSurfaceView,
                                                    mTakeVideoLayout, mTakeVideoLottieView, mTitleTakeVideoGroup,
                                                    mTvSec);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: mImgClose and mImgFlip are found but mImgTakeVideo is not. id still holds
        // R.id.mImgTakeVideo, the later views are never looked up, and the message ends with that
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
