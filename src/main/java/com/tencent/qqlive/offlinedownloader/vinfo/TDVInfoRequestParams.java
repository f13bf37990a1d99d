/*
 * Gathers the inputs for a video-info request. Builder takes the vid in its constructor and
 * optional values through chained setters, and build copies every builder field into a new params
 * object that request code reads through getters. Fields never set stay null, zero or false. The
 * extra-params map is passed by reference, not copied, so later changes to it show through.
 */
package com.tencent.qqlive.offlinedownloader.vinfo;

import java.util.Map;

public class TDVInfoRequestParams {

    public String mVid;
    public String mUin;
    public String mDefinition;
    public int mDlType;
    public String mPlatform;
    public String mSdtform;
    public String mUpc;
    public boolean mIsCharge;
    public String mLoginCookie;
    public Map<String, String> mExtraParams;

    /**
     * Each setter returns the same builder so calls can be chained; build can run more than once,
     * and each result holds the builder's values at that moment, apart from the shared map.
     */
    public static class Builder {

        public String mVid;
        public String mUin;
        public String mDefinition;
        public int mDlType;
        public String mPlatForm;
        public String mSdtFrom;
        public String mUpc;
        public boolean mIsCharge;
        public String mLoginCookie;
        public Map<String, String> mExtraParams;

        /**
         * The constructor does not check vid for null or empty.
         */
        public Builder(String vid) {
            mVid = vid;
        }

        public Builder uin(String uin) {
            mUin = uin;
            return this;
        }

        public Builder dlType(int value) {
            mDlType = value;
            return this;
        }

        public Builder isCharge(boolean value) {
            mIsCharge = value;
            return this;
        }

        public Builder extraParams(Map<String, String> value) {
            mExtraParams = value;
            return this;
        }

        public Builder definition(String value) {
            mDefinition = value;
            return this;
        }

        public Builder loginCookie(String value) {
            mLoginCookie = value;
            return this;
        }

        public Builder platForm(String value) {
            mPlatForm = value;
            return this;
        }

        public Builder sdtFrom(String value) {
            mSdtFrom = value;
            return this;
        }

        public Builder upc(String value) {
            mUpc = value;
            return this;
        }

        public TDVInfoRequestParams build() {
            return new TDVInfoRequestParams(this);
        }
    }

    /**
     * Builder fields mPlatForm and mSdtFrom are spelled differently from mPlatform and mSdtform
     * here, so renaming either side means updating this mapping.
     */
    public TDVInfoRequestParams(Builder builder) {
        mVid = builder.mVid;
        mUin = builder.mUin;
        mDefinition = builder.mDefinition;
        mDlType = builder.mDlType;
        mPlatform = builder.mPlatForm;
        mSdtform = builder.mSdtFrom;
        mUpc = builder.mUpc;
        mIsCharge = builder.mIsCharge;
        mLoginCookie = builder.mLoginCookie;
        mExtraParams = builder.mExtraParams;
    }

    public String getUin() {
        return mUin;
    }

    public String getVid() {
        return mVid;
    }

    public String getDefinition() {
        return mDefinition;
    }

    /**
     * Returns 0 when dlType was never called on the builder.
     */
    public int getDlType() {
        return mDlType;
    }


    public String getPlatform() {
        return mPlatform;
    }

    public String getSdtform() {
        return mSdtform;
    }

    public String getUpc() {
        return mUpc;
    }

    /**
     * False unless isCharge(true) was called on the builder.
     */
    public boolean isCharge() {
        return mIsCharge;
    }

    /**
     * Returns the same map instance the builder was given, or null if extraParams was never
     * called.
     */
    public Map<String, String> getExtraParams() {
        return mExtraParams;
    }

    public String getLoginCookie() {
        return mLoginCookie;
    }
}
