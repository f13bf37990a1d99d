// Stand-in for TDRecordVinfo of the offline download SDK, which is not served: the saved playback info of one record, carried across processes as a Parcelable.
package com.tencent.qqlive.offlinedownloader.api;

import android.os.Parcel;
import android.os.Parcelable;

public class TDRecordVinfo implements Parcelable {
    private int mErrorCode;
    private String mVinfo;
    private String mVinfoType;

    public TDRecordVinfo() {
    }

    protected TDRecordVinfo(Parcel in) {
        mErrorCode = in.readInt();
        mVinfo = in.readString();
        mVinfoType = in.readString();
    }

    public static final Creator<TDRecordVinfo> CREATOR = new Creator<TDRecordVinfo>() {
        @Override
        public TDRecordVinfo createFromParcel(Parcel in) {
            return new TDRecordVinfo(in);
        }

        @Override
        public TDRecordVinfo[] newArray(int size) {
            return new TDRecordVinfo[size];
        }
    };

    public int getErrorCode() { return mErrorCode; }
    public String getVinfo() { return mVinfo; }
    public String getVinfoType() { return mVinfoType; }
    public void setErrorCode(int value) { mErrorCode = value; }
    public void setVinfo(String value) { mVinfo = value; }
    public void setVinfoType(String value) { mVinfoType = value; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mErrorCode);
        dest.writeString(mVinfo);
        dest.writeString(mVinfoType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
