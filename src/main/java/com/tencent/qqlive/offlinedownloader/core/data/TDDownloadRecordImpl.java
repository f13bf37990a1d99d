/*
 * Concrete download record handed to callers of the public TDDownloadRecord API;
 * TDDownloadRecordHelper.transformRecordInfo fills it through its setters, and callers read it
 * through the overridden getters. Identity values (vid, cid, definition, ext data) live in a
 * single TDDownloadParam, while progress, size, speed, timing and flag values sit in fields
 * inherited from TDDownloadRecord. Each getter and setter has its own redirect index, and a
 * redirected setter leaves its field untouched, so a later unredirected getter still sees the old
 * value. The setters apply no checks or conversions.
 */
package com.tencent.qqlive.offlinedownloader.core.data;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;

public class TDDownloadRecordImpl extends TDDownloadRecord {

    /**
     * Creates a blank record; the helper sets each value through the setters right after
     * construction.
     */
    public TDDownloadRecordImpl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public int getAccelerateSpeedKBps() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 22);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 22, (Object) this)).intValue();
        }
        return this.mAccelerateSpeedKBps;
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public int getBitrateKbps() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 33);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 33, (Object) this)).intValue();
        }
        return this.mBitrateKbps;
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public String getCid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 5);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 5, (Object) this);
        }
        TDDownloadParam tDDownloadParam = this.mDownloadParam;
        if (tDDownloadParam == null) {
            return "";
        }
        return tDDownloadParam.getCid();
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public long getCompletedSize() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 15);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 15, (Object) this)).longValue();
        }
        return this.mCompletedSize;
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public long getCreateTimeMs() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 27);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 27, (Object) this)).longValue();
        }
        return super.getCreateTimeMs();
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public String getDefinition() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        TDDownloadParam tDDownloadParam = this.mDownloadParam;
        if (tDDownloadParam == null) {
            return "";
        }
        return tDDownloadParam.getDefinition();
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public int getDownloadSpeedKBps() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 21);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 21, (Object) this)).intValue();
        }
        return super.getDownloadSpeedKBps();
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public int getDurationSec() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 13);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 13, (Object) this)).intValue();
        }
        return this.mDurationSec;
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public int getErrorCode() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 12);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 12, (Object) this)).intValue();
        }
        return this.mErrorCode;
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public String getExtData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 6);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        TDDownloadParam tDDownloadParam = this.mDownloadParam;
        if (tDDownloadParam == null) {
            return "";
        }
        return tDDownloadParam.getExtData();
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public long getFileSize() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 9);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 9, (Object) this)).longValue();
        }
        return this.mFileSize;
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public long getLastModifiedTimeMs() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 29);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 29, (Object) this)).longValue();
        }
        return super.getLastModifiedTimeMs();
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public long getPlayableDurationSec() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 23);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 23, (Object) this)).longValue();
        }
        return this.mPlayableDurationSec;
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public int getState() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 7);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 7, (Object) this)).intValue();
        }
        return this.mState;
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public String getVid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        TDDownloadParam tDDownloadParam = this.mDownloadParam;
        if (tDDownloadParam == null) {
            return "";
        }
        return tDDownloadParam.getVid();
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public String getVideoName() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 25);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 25, (Object) this);
        }
        return this.mVideoName;
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public boolean isCharge() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 17);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 17, (Object) this)).booleanValue();
        }
        return this.mIsCharge;
    }

    @Override // com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord
    public boolean isDrm() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 20);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 20, (Object) this)).booleanValue();
        }
        return this.mIsDrm;
    }

    /**
     * The name has no unit suffix, but it writes the same mAccelerateSpeedKBps that
     * getAccelerateSpeedKBps returns.
     */
    public void setAccelerateSpeed(int accelerateSpeedKBps) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 32);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 32, (Object) this, accelerateSpeedKBps);
        } else {
            this.mAccelerateSpeedKBps = accelerateSpeedKBps;
        }
    }

    public void setBitrate(int bitrateKbps) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 34);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 34, (Object) this, bitrateKbps);
        } else {
            this.mBitrateKbps = bitrateKbps;
        }
    }

    /**
     * Takes a boolean that the helper has already reduced from the row's integer charge value.
     */
    public void setCharge(boolean isCharge) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 18);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 18, (Object) this, isCharge);
        } else {
            this.mIsCharge = isCharge;
        }
    }

    /**
     * The helper calls this among the other setters in no required order, since each setter writes
     * only its own field.
     */
    public void setCompletedSize(long completedSize) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, (Object) this, completedSize);
        } else {
            this.mCompletedSize = completedSize;
        }
    }

    /**
     * Writes mCreateTimeMs, but getCreateTimeMs reads through the base class rather than this
     * field directly.
     */
    public void setCreateTimestamp(long createTimeMs) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 28);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 28, (Object) this, createTimeMs);
        } else {
            this.mCreateTimeMs = createTimeMs;
        }
    }

    /**
     * This param is the single source for vid, cid, definition and ext data; passing null makes
     * those four getters return "".
     */
    public void setDownloadParam(TDDownloadParam tDDownloadParam) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) tDDownloadParam);
        } else {
            this.mDownloadParam = tDDownloadParam;
        }
    }

    /**
     * Writes mDownloadSpeedKBps, while getDownloadSpeedKBps reads through the base class.
     */
    public void setDownloadSpeed(int downloadSpeedKBps) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 31);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 31, (Object) this, downloadSpeedKBps);
        } else {
            this.mDownloadSpeedKBps = downloadSpeedKBps;
        }
    }

    public void setDrm(boolean isDrm) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 19);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 19, (Object) this, isDrm);
        } else {
            this.mIsDrm = isDrm;
        }
    }

    /**
     * Duration is an int here, but playable duration is a long, so the two are stored at different
     * widths.
     */
    public void setDuration(int durationSec) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, (Object) this, durationSec);
        } else {
            this.mDurationSec = durationSec;
        }
    }

    /**
     * Error code stored as given, including zero or negative values.
     */
    public void setErrorCode(int errorCode) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this, errorCode);
        } else {
            this.mErrorCode = errorCode;
        }
    }

    public void setFileSize(long fileSize) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, (Object) this, fileSize);
        } else {
            this.mFileSize = fileSize;
        }
    }

    public void setLastModifiedTime(long lastModifiedTimeMs) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 30);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 30, (Object) this, lastModifiedTimeMs);
        } else {
            this.mLastModifiedTimeMs = lastModifiedTimeMs;
        }
    }

    public void setPlayableDuration(long playableDurationSec) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 24);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 24, (Object) this, playableDurationSec);
        } else {
            this.mPlayableDurationSec = playableDurationSec;
        }
    }

    /**
     * The helper calls this with the row's getState; any integer is kept.
     */
    public void setState(int state) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, state);
        } else {
            this.mState = state;
        }
    }

    /**
     * Null is stored as is; see getVideoName.
     */
    public void setVideoName(String videoName) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14495, (short) 26);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 26, (Object) this, (Object) videoName);
        } else {
            this.mVideoName = videoName;
        }
    }
}
