/*
 * Binds the activity_video_edit layout, a ConstraintLayout root, to typed fields for top and
 * bottom bars, cancel, confirm and play image buttons, a GPlayerLayout player container, a
 * TAVTimelineRangeView timeline and a time TextView. inflate builds the tree without attaching,
 * adds it to a parent on request and hands it to bind, which requires all eight children and
 * throws an exception naming the first one it cannot find. Each constructor and method consults
 * PatchRedirectCenter first and, when a redirector is returned, forwards the call and its
 * arguments to it instead of running the local code.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.pelvania.yangshipin.app.androidp.gpai.album.view.TAVTimelineRangeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.publish.common.edit.widget.GPlayerLayout;

public final class ActivityVideoEditBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout mBottomView;

    @NonNull
    public ImageView mBtnEditCancle;

    @NonNull
    public ImageView mBtnEditOk;

    @NonNull
    public ImageView mBtnPlay;

    @NonNull
    public GPlayerLayout mPlayerContainer;

    @NonNull
    public TAVTimelineRangeView mTimeLineView;

    @NonNull
    public ConstraintLayout mTopView;

    @NonNull
    public TextView mTvTime;

    /**
     * Nine views in, nine fields out; if a redirector exists, this instance and the views are
     * passed to it and no field is set.
     */
    public ActivityVideoEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mBottomView, @NonNull ImageView mBtnEditCancle,
            @NonNull ImageView mBtnEditOk, @NonNull ImageView mBtnPlay,
            @NonNull GPlayerLayout mPlayerContainer, @NonNull TAVTimelineRangeView mTimeLineView,
            @NonNull ConstraintLayout mTopView, @NonNull TextView mTvTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(389, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, mBottomView, mBtnEditCancle, mBtnEditOk, mBtnPlay,
                    mPlayerContainer, mTimeLineView, mTopView, mTvTime);
            return;
        }
        this.rootView = rootView;
        this.mBottomView = mBottomView;
        this.mBtnEditCancle = mBtnEditCancle;
        this.mBtnEditOk = mBtnEditOk;
        this.mBtnPlay = mBtnPlay;
        this.mPlayerContainer = mPlayerContainer;
        this.mTimeLineView = mTimeLineView;
        this.mTopView = mTopView;
        this.mTvTime = mTvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the redirector's result cast to ConstraintLayout when one exists, otherwise the
        // stored root.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(389, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(389, (short) 3);
        if (redirector != null) {
            return (ActivityVideoEditBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(389, (short) 4);
        if (redirector != null) {
            return (ActivityVideoEditBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflated unattached; attaching happens through addView so bind sees the layout
        // root itself, and a null parent with attachToParent true throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoEditBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(389, (short) 5);
        if (redirector != null) {
            return (ActivityVideoEditBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Children are looked up in field order from mBottomView to mTvTime; each assigns id
        // first, so a break leaves id on the first missing child and later lookups are not
        // attempted.
        missingId: {
            id = R.id.mBottomView;
            ConstraintLayout mBottomView = rootView.findViewById(id);
            if (mBottomView == null) {
                break missingId;
            }

            id = R.id.mBtnEditCancle;
            ImageView mBtnEditCancle = rootView.findViewById(id);
            if (mBtnEditCancle == null) {
                break missingId;
            }

            id = R.id.mBtnEditOk;
            ImageView mBtnEditOk = rootView.findViewById(id);
            if (mBtnEditOk == null) {
                break missingId;
            }

            id = R.id.mBtnPlay;
            ImageView mBtnPlay = rootView.findViewById(id);
            if (mBtnPlay == null) {
                break missingId;
            }

            id = R.id.mPlayerContainer;
            // A view with this id but a different class fails with ClassCastException at
            // assignment, not with the missing-view exception; the same holds for mTimeLineView
            // below.
            GPlayerLayout mPlayerContainer = rootView.findViewById(id);
            if (mPlayerContainer == null) {
                break missingId;
            }

            id = R.id.mTimeLineView;
            TAVTimelineRangeView mTimeLineView = rootView.findViewById(id);
            if (mTimeLineView == null) {
                break missingId;
            }

            id = R.id.mTopView;
            ConstraintLayout mTopView = rootView.findViewById(id);
            if (mTopView == null) {
                break missingId;
            }

            id = R.id.mTvTime;
            TextView mTvTime = rootView.findViewById(id);
            if (mTvTime == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new ActivityVideoEditBinding((ConstraintLayout) rootView, mBottomView, mBtnEditCancle, mBtnEditOk, mBtnPlay, mPlayerContainer, mTimeLineView, mTopView, mTvTime);
        }
        // Example: with mBottomView through mPlayerContainer present and mTimeLineView absent, id
        // is R.id.mTimeLineView and the message is "Missing required view with ID: " followed by a
        // name ending in id/mTimeLineView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
