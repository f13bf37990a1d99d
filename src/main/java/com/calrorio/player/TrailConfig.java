/*
 * Holds four tuning floats, a min and max range and a min and max trail X, with defaults and plain
 * getters and setters. Values are stored as given, and nothing checks that a min stays below its
 * max.
 */
package com.calrorio.player;

public class TrailConfig {
    public float mMaxRange = 0.80f;
    public float mMinRange = 0.34f;
    public float mMinTrailX = 0.22f;
    public float mMaxTrailX = 0.75f;

    public TrailConfig() {
    }

    /**
     * Arguments come min before max, which differs from the order the fields are declared in.
     */
    public TrailConfig(float minRange, float maxRange, float minTrailX, float maxTrailX) {
        mMinRange = minRange;
        mMaxRange = maxRange;
        mMinTrailX = minTrailX;
        mMaxTrailX = maxTrailX;
    }

    public float getMaxRange() {
        return mMaxRange;
    }

    public float getMaxTrailX() {
        return mMaxTrailX;
    }

    public float getMinRange() {
        return mMinRange;
    }

    public float getMinTrailX() {
        return mMinTrailX;
    }

    public void setMaxRange(float maxRange) {
        mMaxRange = maxRange;
    }

    public void setMaxTrailX(float maxTrailX) {
        mMaxTrailX = maxTrailX;
    }

    public void setMinRange(float minRange) {
        mMinRange = minRange;
    }

    public void setMinTrailX(float minTrailX) {
        mMinTrailX = minTrailX;
    }
}
