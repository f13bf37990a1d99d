/*
 * Holds the identifiers of one download request (video id, cid, definition and free-form extra
 * data), built through Builder and passed across process boundaries as an Android Parcelable.
 * Equality, hashing and toString use only vid, cid and definition, so two params differing only in
 * extra data count as the same request. The Parcel constructor, readFromParcel and writeToParcel
 * must keep the same field order.
 */
package com.tencent.qqlive.offlinedownloader.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TDDownloadParam implements Parcelable {

    public String mVid;
    public String mCid;
    public String mDefinition;
    public String mExtData;

    /**
     * Copies the builder's fields; any setter not called leaves that field null.
     */
    public TDDownloadParam(Builder builder) {
        mVid = builder.mVid;
        mDefinition = builder.mDefinition;
        mCid = builder.mCid;
        mExtData = builder.mExtData;
    }

    public String getVid() {
        return mVid;
    }

    public String getDefinition() {
        return mDefinition;
    }

    public String getCid() {
        return mCid;
    }

    public String getExtData() {
        return mExtData;
    }

    @Override
    public String toString() {
        return "TDDownloadParam{" +
                "mVid='" + mVid + '\'' +
                ", mCid='" + mCid + '\'' +
                ", mDefinition='" + mDefinition + '\'' +
                '}';
    }


    /**
     * The class check uses getClass, so a subclass instance never equals a plain TDDownloadParam.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TDDownloadParam.class != o.getClass()) return false;
        TDDownloadParam that = (TDDownloadParam) o;
        return Objects.equals(mVid, that.mVid) &&
                Objects.equals(mCid, that.mCid) &&
                Objects.equals(mDefinition, that.mDefinition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mVid, mCid, mDefinition);
    }

    /**
     * Zero: the parcel holds only strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static class Builder {

        public String mVid;
        public String mCid;
        public String mDefinition;
        public String mExtData;

        public Builder() {
        }

        public TDDownloadParam build() {
            return new TDDownloadParam(this);
        }

        public Builder setVid(String vid) {
            mVid = vid;
            return this;
        }

        public Builder setCid(String cid) {
            mCid = cid;
            return this;
        }

        public Builder setDefinition(String definition) {
            mDefinition = definition;
            return this;
        }

        public Builder setExtData(String extData) {
            mExtData = extData;
            return this;
        }
    }

    /**
     * Reads in the order vid, cid, definition, extData; Parcel writeString and readString carry
     * null through, so unset fields come back null.
     */
    public TDDownloadParam(Parcel in) {
        mVid = in.readString();
        mCid = in.readString();
        mDefinition = in.readString();
        mExtData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mVid);
        dest.writeString(mCid);
        dest.writeString(mDefinition);
        dest.writeString(mExtData);
    }

    /**
     * Overwrites this object's four fields in place rather than making a new one.
     */
    public void readFromParcel(Parcel source) {
        mVid = source.readString();
        mCid = source.readString();
        mDefinition = source.readString();
        mExtData = source.readString();
    }

    /**
     * Android's unmarshalling entry point: createFromParcel delegates to the Parcel constructor,
     * and newArray allocates an empty typed array of the given size.
     */
    public static final Parcelable.Creator<TDDownloadParam> CREATOR = new Parcelable.Creator<TDDownloadParam>() {
        @Override
        public TDDownloadParam createFromParcel(Parcel source) {
            return new TDDownloadParam(source);
        }

        @Override
        public TDDownloadParam[] newArray(int size) {
            return new TDDownloadParam[size];
        }
    };
}
