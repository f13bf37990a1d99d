/*
 * An immutable-by-convention set of six long millisecond thresholds, built either directly through
 * the six-argument constructor or through the nested Builder. The Builder starts every field from
 * its own default constant, lets callers override any subset with chained setters, and hands all
 * six values to the constructor in build(). The resulting object offers only getters, but its
 * fields stay public and can still be written directly. Nothing checks signs, ranges or how the
 * values relate to each other, so negative or inconsistent inputs pass through unchanged.
 */
package com.tencent.thumbplayer.api.common;

public class TPJitterBufferParams {
    public long mAdjustIntervalThresholdMs;

    public long mFrozenThresholdMs;

    public long mMaxIncreaseDurationMs;

    public long mMinDecreaseDurationMs;

    public long mPerDecreaseDurationMs;

    public long mPerIncreaseDurationMs;

    /**
     * Each setter returns the same Builder, so calls can be chained in any order, and any field
     * never set keeps its default.
     */
    public static final class Builder {
        /**
         * Default values in milliseconds, for example 60000 for the adjust interval and 800 for
         * the frozen threshold. They are public compile-time constants, so other code that reads
         * them gets the value inlined.
         */
        public static final long DEFAULT_ADJUST_INTERVAL_THRESHOLD_MS = 60000;

        public static final long DEFAULT_FROZEN_THRESHOLD_MS = 800;

        public static final long DEFAULT_MAX_DECREASE_DURATION_MS = 8000;

        public static final long DEFAULT_MIN_DECREASE_DURATION_MS = 2000;

        public static final long DEFAULT_PER_DECREASE_DURATION_MS = 500;

        public static final long DEFAULT_PER_INCREASE_DURATION_MS = 1000;

        /**
         * These per-field values are initialized from the constants above when the Builder is
         * created, so a bare new Builder().build() yields the defaults.
         */
        public long mMinDecreaseDurationMs = DEFAULT_MIN_DECREASE_DURATION_MS;

        public long mMaxIncreaseDurationMs = DEFAULT_MAX_DECREASE_DURATION_MS;

        public long mPerIncreaseDurationMs = DEFAULT_PER_INCREASE_DURATION_MS;

        public long mPerDecreaseDurationMs = DEFAULT_PER_DECREASE_DURATION_MS;

        public long mAdjustIntervalThresholdMs = DEFAULT_ADJUST_INTERVAL_THRESHOLD_MS;

        public long mFrozenThresholdMs = DEFAULT_FROZEN_THRESHOLD_MS;

        /**
         * Each call creates a new params object from the current builder state, so a builder can
         * be reused, and later setter calls do not affect objects already built.
         */
        public TPJitterBufferParams build() {
            return new TPJitterBufferParams(this.mMinDecreaseDurationMs, this.mMaxIncreaseDurationMs, this.mPerIncreaseDurationMs, this.mPerDecreaseDurationMs, this.mAdjustIntervalThresholdMs, this.mFrozenThresholdMs);
        }

        public Builder setAdjustIntervalThresholdMs(long adjustIntervalThresholdMs) {
            this.mAdjustIntervalThresholdMs = adjustIntervalThresholdMs;
            return this;
        }

        public Builder setFrozenThresholdMs(long frozenThresholdMs) {
            this.mFrozenThresholdMs = frozenThresholdMs;
            return this;
        }

        public Builder setMaxIncreaseDurationMs(long maxIncreaseDurationMs) {
            this.mMaxIncreaseDurationMs = maxIncreaseDurationMs;
            return this;
        }

        public Builder setMinDecreaseDurationMs(long minDecreaseDurationMs) {
            this.mMinDecreaseDurationMs = minDecreaseDurationMs;
            return this;
        }

        public Builder setPerDecreaseDurationMs(long perDecreaseDurationMs) {
            this.mPerDecreaseDurationMs = perDecreaseDurationMs;
            return this;
        }

        public Builder setPerIncreaseDurationMs(long perIncreaseDurationMs) {
            this.mPerIncreaseDurationMs = perIncreaseDurationMs;
            return this;
        }
    }

    public long getAdjustIntervalThresholdMs() {
        return this.mAdjustIntervalThresholdMs;
    }

    public long getFrozenThresholdMs() {
        return this.mFrozenThresholdMs;
    }

    public long getMaxIncreaseDurationMs() {
        return this.mMaxIncreaseDurationMs;
    }

    public long getMinDecreaseDurationMs() {
        return this.mMinDecreaseDurationMs;
    }

    public long getPerDecreaseDurationMs() {
        return this.mPerDecreaseDurationMs;
    }

    public long getPerIncreaseDurationMs() {
        return this.mPerIncreaseDurationMs;
    }

    /**
     * All six parameters are longs, so a call that swaps two arguments still compiles. build()
     * passes them in exactly this order: min decrease, max increase, per increase, per decrease,
     * adjust interval, frozen.
     */
    public TPJitterBufferParams(long minDecreaseDurationMs, long maxIncreaseDurationMs, long perIncreaseDurationMs, long perDecreaseDurationMs, long adjustIntervalThresholdMs, long frozenThresholdMs) {
        this.mMinDecreaseDurationMs = minDecreaseDurationMs;
        this.mMaxIncreaseDurationMs = maxIncreaseDurationMs;
        this.mPerIncreaseDurationMs = perIncreaseDurationMs;
        this.mPerDecreaseDurationMs = perDecreaseDurationMs;
        this.mAdjustIntervalThresholdMs = adjustIntervalThresholdMs;
        this.mFrozenThresholdMs = frozenThresholdMs;
    }
}
