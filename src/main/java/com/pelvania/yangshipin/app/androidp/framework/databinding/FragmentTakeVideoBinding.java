/*
 * Holds the views of the fragment_take_video layout: a ConstraintLayout root with nine required
 * children, including a RecordProgressView, a CameraSurfaceView and a LottieAnimationView. inflate
 * builds the tree without attaching, optionally adds it to the parent, and passes the root to
 * bind. bind finds the children by id one after another and constructs the binding only after all
 * have been found. Each method first asks PatchRedirectCenter for a redirector in its own slot
 * under this class's number. A returned redirector takes over the call and the method's body is
 * skipped.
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
import com.tencent.videolite.android.component.publish.common.shooting.widget.RecordProgressView;

public final class FragmentTakeVideoBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView mImgClose;

    @NonNull
    public ImageView mImgFlip;

    @NonNull
    public ImageView mImgTakeVideo;

    /**
     * Typed as RecordProgressView. The view under R.id.mRecordProgress must be that class or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public RecordProgressView mRecordProgress;

    @NonNull
    public CameraSurfaceView mSurfaceView;

    @NonNull
    public FrameLayout mTakeVideoLayout;

    /**
     * A LottieAnimationView from the Lottie library, so the layout's view under this id must be
     * that class for the cast in bind.
     */
    @NonNull
    public LottieAnimationView mTakeVideoLottieView;

    /**
     * A ConstraintLayout Group that bind requires like any drawn view.
     */
    @NonNull
    public Group mTitleTakeVideoGroup;

    @NonNull
    public TextView mTvSec;

    /**
     * Only stores the views passed in. It looks nothing up and checks nothing, so direct callers
     * carry the non-null rule themselves.
     */
    public FragmentTakeVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mImgClose, @NonNull ImageView mImgFlip,
            @NonNull ImageView mImgTakeVideo, @NonNull RecordProgressView mRecordProgress,
            @NonNull CameraSurfaceView mSurfaceView, @NonNull FrameLayout mTakeVideoLayout,
            @NonNull LottieAnimationView mTakeVideoLottieView, @NonNull Group mTitleTakeVideoGroup,
            @NonNull TextView mTvSec) {
        // Slot 1 is the constructor. With a redirector, this object and all ten views go to it,
        // and the assignments below do not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1137, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, mImgClose, mImgFlip, mImgTakeVideo, mRecordProgress,
                    mSurfaceView, mTakeVideoLayout, mTakeVideoLottieView, mTitleTakeVideoGroup, mTvSec);
            return;
        }
        // Fields are plain references into the live view tree, so changes through them show on
        // screen.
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

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1137, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Returns the root with its ConstraintLayout type, for layout-specific calls without a cast.
     */
    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1137, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). The root has no parent to build its LayoutParams and
     * is left for the caller to attach.
     */
    @NonNull
    public static FragmentTakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1137, (short) 3);
        if (redirector != null) {
            return (FragmentTakeVideoBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false, so a given parent supplies only LayoutParams.
     * attachToParent true requires a non-null parent for the addView call.
     */
    @NonNull
    public static FragmentTakeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1137, (short) 4);
        if (redirector != null) {
            return (FragmentTakeVideoBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.fragment_take_video, parent, false);
        // Attaching by hand keeps root as the inflated ConstraintLayout. inflate's own attach flag
        // would return the parent, which bind cannot cast.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts rootView to ConstraintLayout once every child is found. Passing any other root type
     * throws ClassCastException at that point.
     */
    @NonNull
    public static FragmentTakeVideoBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1137, (short) 5);
        if (redirector != null) {
            return (FragmentTakeVideoBinding) redirector.redirect((short) 5, rootView);
        }
        // id tracks the last looked-up view so a missing one can be reported
        int id = R.id.mImgClose;
        ImageView mImgClose = (ImageView) rootView.findViewById(id);
        // Each lookup is nested under the previous success, so id always names the first missing
        // child when control reaches the throw.
        if (mImgClose != null) {
            id = R.id.mImgFlip;
            ImageView mImgFlip = (ImageView) rootView.findViewById(id);
            if (mImgFlip != null) {
                id = R.id.mImgTakeVideo;
                ImageView mImgTakeVideo = (ImageView) rootView.findViewById(id);
                if (mImgTakeVideo != null) {
                    id = R.id.mRecordProgress;
                    RecordProgressView mRecordProgress = (RecordProgressView) rootView.findViewById(id);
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
                                            return new FragmentTakeVideoBinding((ConstraintLayout) rootView, mImgClose,
                                                    mImgFlip, mImgTakeVideo, mRecordProgress, mSurfaceView,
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
        // Example: lookups through mTakeVideoLayout succeed but mTakeVideoLottieView is absent. id
        // holds R.id.mTakeVideoLottieView, mTitleTakeVideoGroup and mTvSec are never looked up,
        // and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
