/*
 * Holds the app id, path, program type and display name of a mini program so they can be checked
 * and passed between components as a Parcelable. CREATOR and writeToParcel handle the four strings
 * in one fixed order, so adding a field means changing both together. getProgramName falls back to
 * PROGRAM_NAME when no name was set. There are two separate checks: isValid covers the id and
 * path, and isProgramTypeValid covers the type.
 */
package com.tencent.qqlive.share.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class QQMiniProgramData implements Parcelable {

    public static final Creator<QQMiniProgramData> CREATOR = new Creator<QQMiniProgramData>() {
        @Override
        public QQMiniProgramData createFromParcel(Parcel in) {
            // Fields are read in the same order writeToParcel writes them, and a mismatch would
            // shift values into the wrong fields.
            QQMiniProgramData miniProgramData = new QQMiniProgramData();
            miniProgramData.mAppId = in.readString();
            miniProgramData.mPath = in.readString();
            miniProgramData.mProgramType = in.readString();
            miniProgramData.mProgramName = in.readString();
            return miniProgramData;
        }

        @Override
        public QQMiniProgramData[] newArray(int size) {
            return new QQMiniProgramData[size];
        }
    };

    public static final String PROGRAM_NAME = "腾讯视频";

    public static final String TRIAL_PROGRAM_TYPE = "1";

    public static final String FORMAL_PROGRAM_TYPE = "3";

    public String mAppId;

    public String mPath;

    public String mProgramType;

    public String mProgramName;

    public QQMiniProgramData() {

    }

    /**
     * Leaves mProgramName null, so getProgramName returns PROGRAM_NAME until setProgramName is
     * called.
     */
    public QQMiniProgramData(String appId, String path, String programType) {
        mAppId = appId;
        mPath = path;
        mProgramType = programType;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getProgramType() {
        return mProgramType;
    }

    public void setProgramType(String programType) {
        mProgramType = programType;
    }

    public String getProgramName() {
        return TextUtils.isEmpty(mProgramName) ? PROGRAM_NAME : mProgramName;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public QQMiniProgramData setProgramName(String programName) {
        mProgramName = programName;
        return this;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(mAppId) && !TextUtils.isEmpty(mPath);
    }

    public boolean isProgramTypeValid() {
        // Only the two type constants pass, and any other value, including an empty string, fails.
        return mProgramType != null && (TextUtils.equals(mProgramType, TRIAL_PROGRAM_TYPE) || TextUtils.equals(mProgramType, FORMAL_PROGRAM_TYPE));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAppId);
        dest.writeString(mPath);
        dest.writeString(mProgramType);
        dest.writeString(mProgramName);
    }
}
