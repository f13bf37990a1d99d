/*
 * Shows the video surface for VMTVideoViewModel. onCreateView supplies an empty FrameLayout
 * container that fills its ConstraintLayout parent. onBindViewModel registers four observers: the
 * useSurfaceView value creates the actual video view and puts it into the container, and later
 * animation, background-colour and layout-parameter changes are applied to that view. A layout
 * listener on the current display view pushes its bounds back into the view model's
 * currentDisplayViewArea. onUnbindViewModel resets the view model and removes the same observers.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestSetTvkLayoutParamsEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseView;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;

public class VMTPlayerPluginVideoView extends VMTBaseView<VMTVideoViewModel> {
    public static final String TAG = "VMTPlayerPluginVideoView";
    /**
     * The observers are kept in final fields so onUnbindViewModel can remove the exact instances
     * it added; new lambdas would not match.
     */
    public final OnDataChangedObserver<Boolean> mUseSurfaceViewObserver =
            (oldValue, newValue) -> onUseSurfaceViewChanged(oldValue, newValue);

    public final OnDataChangedObserver<Animation> mStartTvkAnimationObserver =
            (oldValue, newValue) -> onStartAnimationChanged(oldValue, newValue);

    public final OnDataChangedObserver<Integer> mBackgroundColorObserver =
            (oldValue, newValue) -> onBackgroundColorChanged(oldValue, newValue);

    public final OnDataChangedObserver<RequestSetTvkLayoutParamsEvent.VmtTvkLayoutParams> mLayoutParamsObserver =
            new OnDataChangedObserver<RequestSetTvkLayoutParamsEvent.VmtTvkLayoutParams>() {
        @Override
        public void onDataChanged(@Nullable RequestSetTvkLayoutParamsEvent.VmtTvkLayoutParams oldValue,
                @Nullable RequestSetTvkLayoutParamsEvent.VmtTvkLayoutParams newValue) {
            // Changes that arrive before the first video view exists are dropped, not replayed
            // later.
            if (mTvkView != null) {
                if (newValue == null) {
                    // A null value restores the MATCH_PARENT params created together with the
                    // current video view.
                    mTvkView.setLayoutParams(mOriginLayoutParams);
                } else {
                    FrameLayout.LayoutParams layoutParams = convertLayoutParams(newValue);
                    mTvkView.setLayoutParams(layoutParams);
                }
            }
        }
    };

    @NonNull
    private FrameLayout.LayoutParams convertLayoutParams(@NonNull RequestSetTvkLayoutParamsEvent.VmtTvkLayoutParams vmtParams) {
        // Starts from a copy of the original params so that only non-null fields override it. For
        // example, a value with only topMargin 20 gives MATCH_PARENT width and height with a top
        // margin of 20.
        FrameLayout.LayoutParams result = new FrameLayout.LayoutParams(mOriginLayoutParams);
        if (vmtParams.getBottomMargin() != null) {
            result.bottomMargin = vmtParams.getBottomMargin();
        }
        if (vmtParams.getTopMargin() != null) {
            result.topMargin = vmtParams.getTopMargin();
        }
        if (vmtParams.getLeftMargin() != null) {
            result.leftMargin = vmtParams.getLeftMargin();
        }
        if (vmtParams.getRightMargin() != null) {
            result.rightMargin = vmtParams.getRightMargin();
        }
        if (vmtParams.getWidth() != null) {
            result.width = vmtParams.getWidth();
        }
        if (vmtParams.getHeight() != null) {
            result.height = vmtParams.getHeight();
        }
        return result;
    }

    /**
     * Replaced each time updateVideoViewType creates a new video view.
     */
    public FrameLayout.LayoutParams mOriginLayoutParams;

    public ViewGroup mContainer;
    public View mTvkView;
    public VMTVideoViewModel mViewModel;
    /**
     * Stays null until the first type is chosen, so the first useSurfaceView value always builds a
     * view, even when it is false.
     */
    public Boolean mUseSurfaceView;

    public void onUseSurfaceViewChanged(Boolean oldValue, Boolean newValue) {
        // A null value leaves the current video view as it is.
        if (newValue != null) {
            updateVideoViewType(newValue);
        }
    }

    public void onStartAnimationChanged(Animation oldValue, Animation newValue) {
        if (mTvkView != null) {
            if (newValue != null) {
                mTvkView.startAnimation(newValue);
            } else {
                mTvkView.clearAnimation();
            }
        }
    }

    public void onBackgroundColorChanged(Integer oldValue, Integer newValue) {
        if (mTvkView != null) {
            if (newValue != null) {
                mTvkView.setBackgroundColor(newValue);
            } else {
                // Clearing the colour falls back to black, not transparent.
                mTvkView.setBackgroundColor(Color.BLACK);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        mContainer = new FrameLayout(parent.getContext());
        // Reset so the new container gets a video view on the next useSurfaceView value instead of
        // that value being skipped as unchanged.
        mUseSurfaceView = null;
        // MATCH_CONSTRAINT with all four edges pinned to the parent makes the container fill the
        // ConstraintLayout.
        ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        constraintLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        mContainer.setLayoutParams(constraintLayoutParams);
        return mContainer;
    }

    @Override
    public void onUnbindViewModel() {
        if (mViewModel != null) {
            // reset runs before the observers are removed, so any notifications it triggers still
            // reach this view.
            mViewModel.reset();
            mViewModel.useSurfaceView.removeObserver(mUseSurfaceViewObserver);
            mViewModel.startAnimation.removeObserver(mStartTvkAnimationObserver);
            mViewModel.setBgColor.removeObserver(mBackgroundColorObserver);
            mViewModel.setLayoutParams.removeObserver(mLayoutParamsObserver);
            mViewModel = null;
        }
    }

    @Override
    public void onBindViewModel(VMTVideoViewModel viewModel) {
        viewModel.useSurfaceView.addObserver(mUseSurfaceViewObserver);
        viewModel.startAnimation.addObserver(mStartTvkAnimationObserver);
        viewModel.setBgColor.addObserver(mBackgroundColorObserver);
        viewModel.setLayoutParams.addObserver(mLayoutParamsObserver);
        mViewModel = viewModel;
    }

    private void updateVideoViewType(boolean useSurfaceView) {
        if (mContainer == null) {
            VMTPlayerLogger.i(TAG, "updateVideoViewType mContainer is null");
            return ;
        }
        // Same type as before, so the existing view is kept rather than rebuilt.
        if (mUseSurfaceView != null && useSurfaceView == mUseSurfaceView) {
            VMTPlayerLogger.i(TAG, "updateVideoViewType useSurfaceView not changed:" + mUseSurfaceView);
            return;
        }
        VMTPlayerLogger.i(TAG, "updateVideoViewType useSurfaceView:" + useSurfaceView);
        mUseSurfaceView = useSurfaceView;
        ITVKVideoViewBase videoViewBase =
                TVKUtils.newVideoView(mContainer.getContext().getApplicationContext(), useSurfaceView);
        mTvkView = (View) videoViewBase;
        View curView = videoViewBase.getCurrentDisplayView();
        // The listener goes on the view returned by getCurrentDisplayView, not on mTvkView itself.
        listenCurrentDisplayViewAreaChange(curView);
        mOriginLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mTvkView.setLayoutParams(mOriginLayoutParams);
        // Removing the old children first leaves exactly one video view in the container after a
        // type switch.
        mContainer.removeAllViews();
        mContainer.addView(mTvkView);
    }

    private void listenCurrentDisplayViewAreaChange(final View view) {
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // When all four edges are unchanged nothing is published, so only real changes in
            // bounds reach the view model. For example, a change from (0,0,1080,608) to
            // (0,0,1080,1920) publishes Rect(0,0,1080,1920).
            boolean equals = left == oldLeft &&
                    right == oldRight &&
                    bottom == oldBottom &&
                    top == oldTop;
            if (equals) {
                VMTPlayerLogger.d(TAG, "listenCurrentDisplayViewAreaChange param is not change");
                return ;
            }
            Rect rect = new Rect(left, top, right, bottom);
            VMTPlayerLogger.i(TAG, "listenCurrentDisplayViewAreaChange onLayoutChange rect:" + rect);
            mViewModel.currentDisplayViewArea.set(rect);
        });
    }

}
