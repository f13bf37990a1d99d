/*
 * Immutable set of values for a split-screen player move: interpolator, duration, target
 * rectangle, corner radius and its mode, and the layer type. Values are gathered on the mutable
 * Builder and copied field by field by the private constructor, so build is the only way to get an
 * instance.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout;

import android.animation.TimeInterpolator;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.tencent.qqlive.qaduikit.common.roundlayout.RoundLayoutHelper;

/**
 * 标记window分屏移动播放器
 */

public class SplitAnimationParams {

    public final TimeInterpolator mInterpolator;
    public final int mDuration;
    /**
     * Holds the same Rect object that was passed to the builder, not a copy, so changing that Rect
     * afterwards changes what readers of these params see.
     */
    public final Rect mPlayerTargetRect;
    public final int mRadius;
    @RoundLayoutHelper.RadiusMode
    public final int mRadiusMode;

    public final SplitLayerType mSplitLayerType;

    public int getDuration() {
        return mDuration;
    }

    public TimeInterpolator getInterpolator() {
        return mInterpolator;
    }

    public Rect getPlayerTargetRect() {
        return mPlayerTargetRect;
    }

    public int getRadius() {
        return mRadius;
    }

    @RoundLayoutHelper.RadiusMode
    public int getRadiusMode() {
        return mRadiusMode;
    }

    public SplitLayerType getSplitLayerType() {
        return mSplitLayerType;
    }

    /**
     * Unset values keep their defaults: null interpolator and target rect, duration 0, radius 0,
     * radius mode 0 and the ABOVE_PLAYER layer type. Each setter returns the builder so calls
     * chain, and one builder can build several instances that all share the same Rect.
     */
    public static final class Builder {
        public TimeInterpolator mInterpolator;
        public int mDuration;
        public Rect mPlayerTargetRect;
        public int mRadius = 0;
        public int mRadiusMode = 0;
        public SplitLayerType mSplitLayerType = SplitLayerType.ABOVE_PLAYER;

        public Builder() {
        }

        public Builder interpolator(TimeInterpolator interpolator) {
            this.mInterpolator = interpolator;
            return this;
        }

        public Builder duration(int duration) {
            this.mDuration = duration;
            return this;
        }

        public Builder playerTargetRect(Rect playerTargetRect) {
            this.mPlayerTargetRect = playerTargetRect;
            return this;
        }

        public Builder radius(@RoundLayoutHelper.RadiusMode int radius) {
            this.mRadius = radius;
            return this;
        }

        public Builder radiusMode(int radiusMode) {
            this.mRadiusMode = radiusMode;
            return this;
        }

        public Builder setSplitLayerType(SplitLayerType type) {
            this.mSplitLayerType = type;
            return this;
        }

        public SplitAnimationParams build() {
            return new SplitAnimationParams(this);
        }
    }


    @NonNull
    @Override
    public String toString() {
        // Only duration and the target rect are printed; the rect shows as null when it was never
        // set.
        return "SplitAnimationParams duration:" + mDuration + " target rect:" + mPlayerTargetRect;
    }

    private SplitAnimationParams(Builder builder) {
        mInterpolator = builder.mInterpolator;
        mDuration = builder.mDuration;
        mPlayerTargetRect = builder.mPlayerTargetRect;
        mRadius = builder.mRadius;
        mRadiusMode = builder.mRadiusMode;
        mSplitLayerType = builder.mSplitLayerType;
    }
}
