/*
 * Carries one encoded video packet: the bytes, a size, presentation and decode timestamps, and
 * optional Dolby Vision info. It is filled through a chained Builder whose build() copies the
 * current values. Nothing is validated.
 */
package com.tencent.monet.api.inputstream;

/**
 * 视频包类
 */
public class MonetVideoPacket {
    /**
     * The constructor assigns the array reference, so this packet shares its bytes with the
     * builder and with the caller's array.
     */
    public byte[] mData;
    /**
     * Size is set on its own and is not checked against mData.length.
     */
    public int mSize;
    public long mPtsMs;
    public long mDtsMs;
    /**
     * This stays null unless setDolbyVisionInfo was called.
     */
    public MonetDolbyVisionInfo mDolbyVisionInfo;

    private MonetVideoPacket(Builder builder) {
        this.mData = builder.mData;
        this.mSize = builder.mSize;
        this.mPtsMs = builder.mPtsMs;
        this.mDtsMs = builder.mDtsMs;
        this.mDolbyVisionInfo = builder.mDolbyVisionInfo;
    }

    public static class Builder {
        public byte[] mData;
        public int mSize;
        public long mPtsMs;
        public long mDtsMs;
        public MonetDolbyVisionInfo mDolbyVisionInfo;

        /**
         * This keeps a reference to the caller's array. Changing that array later also changes
         * every packet built from this builder.
         */
        public Builder setData(byte[] data) {
            this.mData = data;
            return this;
        }

        public Builder setSize(int size) {
            this.mSize = size;
            return this;
        }

        public Builder setPtsMs(long ptsMs) {
            this.mPtsMs = ptsMs;
            return this;
        }

        public Builder setDtsMs(long dtsMs) {
            this.mDtsMs = dtsMs;
            return this;
        }

        public Builder setDolbyVisionInfo(MonetDolbyVisionInfo dolbyVisionInfo) {
            this.mDolbyVisionInfo = dolbyVisionInfo;
            return this;
        }

        public MonetVideoPacket build() {
            return new MonetVideoPacket(this);
        }
    }

    public byte[] data() {
        return mData;
    }

    public int size() {
        return mSize;
    }

    public long ptsMs() {
        return mPtsMs;
    }

    public long dtsMs() {
        return mDtsMs;
    }

    public MonetDolbyVisionInfo dolbyVisionInfo() {
        return mDolbyVisionInfo;
    }
}
