// Stand-in for TDProgressInfo of the offline download SDK, which is not served: the progress of one download task, carried across processes as a Parcelable.
package com.tencent.qqlive.offlinedownloader.api;

import android.os.Parcel;
import android.os.Parcelable;

public class TDProgressInfo implements Parcelable {
    private int accelerateSpeedKBps;
    private int normalSpeedKBps;
    private long completedSize;
    private long fileSize;
    private int playableDurationSec;

    public TDProgressInfo() {
    }

    protected TDProgressInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<TDProgressInfo> CREATOR = new Creator<TDProgressInfo>() {
        @Override
        public TDProgressInfo createFromParcel(Parcel in) {
            return new TDProgressInfo(in);
        }

        @Override
        public TDProgressInfo[] newArray(int size) {
            return new TDProgressInfo[size];
        }
    };

    public int getAccelerateSpeedKBps() { return accelerateSpeedKBps; }
    public long getCompletedSize() { return completedSize; }
    public long getFileSize() { return fileSize; }
    public int getNormalSpeedKBps() { return normalSpeedKBps; }
    public int getPlayableDurationSec() { return playableDurationSec; }
    public void setAccelerateSpeedKBps(int value) { accelerateSpeedKBps = value; }
    public void setCompletedSize(long value) { completedSize = value; }
    public void setFileSize(long value) { fileSize = value; }
    public void setNormalSpeedKBps(int value) { normalSpeedKBps = value; }
    public void setPlayableDurationSec(int value) { playableDurationSec = value; }

    public void readFromParcel(Parcel in) {
        accelerateSpeedKBps = in.readInt();
        normalSpeedKBps = in.readInt();
        completedSize = in.readLong();
        fileSize = in.readLong();
        playableDurationSec = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(accelerateSpeedKBps);
        dest.writeInt(normalSpeedKBps);
        dest.writeLong(completedSize);
        dest.writeLong(fileSize);
        dest.writeInt(playableDurationSec);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
