/*
 * Holds the Dolby Vision profile, level and base-layer signal compatibility id for a video packet.
 * The values are set through a chained Builder, and build() copies them into an object that offers
 * read-only accessors.
 */
package com.tencent.monet.api.inputstream;

public class MonetDolbyVisionInfo {
    /**
     * Zero marks a field that has not been set. Every field here and in the Builder starts at this
     * value.
     */
    public static final int DOLBY_VISION_INVALID_VALUE = 0;

    public int mProfile = DOLBY_VISION_INVALID_VALUE;
    public int mLevel = DOLBY_VISION_INVALID_VALUE;
    public int mBlSignalCompatibilityId = DOLBY_VISION_INVALID_VALUE;

    /**
     * This copies the builder's values at build time. Later builder changes do not reach an object
     * that has already been built.
     */
    private MonetDolbyVisionInfo(Builder builder) {
        this.mProfile = builder.mProfile;
        this.mLevel = builder.mLevel;
        this.mBlSignalCompatibilityId = builder.mBlSignalCompatibilityId;
    }

    public static class Builder {
        public int mProfile = DOLBY_VISION_INVALID_VALUE;
        public int mLevel = DOLBY_VISION_INVALID_VALUE;
        public int mBlSignalCompatibilityId = DOLBY_VISION_INVALID_VALUE;

        public Builder setProfile(int profile) {
            this.mProfile = profile;
            return this;
        }

        public Builder setLevel(int level) {
            this.mLevel = level;
            return this;
        }

        /**
         * The setter name leaves out the "Bl" prefix used by the field it writes.
         */
        public Builder setSignalCompatibilityId(int signalCompatibilityId) {
            this.mBlSignalCompatibilityId = signalCompatibilityId;
            return this;
        }

        public MonetDolbyVisionInfo build() {
            return new MonetDolbyVisionInfo(this);
        }
    }

    public int profile() {
        return mProfile;
    }

    public int level() {
        return mLevel;
    }

    public int signalCompatibilityId() {
        return mBlSignalCompatibilityId;
    }
}
