/*
 * Copies the playback fields of a TVKNetVideoInfo into plain mutable fields at construction, so
 * later code reads them from this object rather than from the source. The constructor is the only
 * place that reads the source. After that, the getters and setters work on the copies with no
 * validation. isSupportPlayBack derives a flag from three of those copies, and toString shows the
 * vid and title. Each accessor first checks PatchRedirectCenter and, when a redirector is
 * returned, hands the call to it instead of touching the field.
 */
package com.tencent.videolite.android.component.player.wrapper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;

public class CoreNetVideoInfoWrapper {
    /**
     * Taken from getPayCh of the source info.
     */
    public int mChargeState;
    public int mDuration;
    public int mExem;
    public long mFileSize;
    /**
     * mPlayBackStart, mPlayBackTime and mSvrTick together decide isSupportPlayBack. All three stay
     * 0 when no info is given.
     */
    public long mPlayBackStart;
    public long mPlayBackTime;
    public long mSvrTick;
    /**
     * Taken from getSt of the source info; 0 when no info is given.
     */
    public int mState;
    public String mTitle;
    public String mVid;

    /**
     * info may be null. In that case only title, vid and state are set explicitly, and every
     * numeric field keeps its default of 0.
     */
    public CoreNetVideoInfoWrapper(TVKNetVideoInfo info) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) info);
        } else if (info != null) {
            this.mTitle = info.getTitle();
            this.mVid = info.getVid();
            this.mExem = info.getExem();
            this.mDuration = info.getDuration();
            this.mFileSize = info.getFileSize();
            this.mChargeState = info.getPayCh();
            this.mState = info.getSt();
            this.mPlayBackStart = info.getPlayBackStart();
            // Capped at 518400: a source value of 600000 is stored as 518400, while 3600 is kept
            // as is. Negative values pass through unchanged.
            this.mPlayBackTime = Math.min(info.getPlayBackTime(), 518400L);
            this.mSvrTick = info.getSvrTick();
        } else {
            // Empty strings are used here, so a wrapper built from null info yields "" rather than
            // null from getTitle and getVid until a setter changes them.
            this.mTitle = "";
            this.mVid = "";
            this.mState = 0;
        }
    }

    public String getTitle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.mTitle;
    }

    public void setTitle(String title) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) title);
        } else {
            this.mTitle = title;
        }
    }

    public String getVid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        return this.mVid;
    }

    public void setVid(String vid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) vid);
        } else {
            this.mVid = vid;
        }
    }

    public int getExem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 6);
        if (iPatchRedirector != null) {
            // A redirector must return an Integer here. The result is unboxed, so a null return
            // would throw a NullPointerException.
            return ((Integer) iPatchRedirector.redirect((short) 6, (Object) this)).intValue();
        }
        return this.mExem;
    }

    public void setExem(int exem) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, exem);
        } else {
            this.mExem = exem;
        }
    }

    public int getDuration() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 8);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 8, (Object) this)).intValue();
        }
        return this.mDuration;
    }

    public void setDuration(int duration) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, duration);
        } else {
            this.mDuration = duration;
        }
    }

    public long getFileSize() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 10);
        if (iPatchRedirector != null) {
            // A redirector must return a Long here. The result is unboxed, so a null return would
            // throw.
            return ((Long) iPatchRedirector.redirect((short) 10, (Object) this)).longValue();
        }
        return this.mFileSize;
    }

    public void setFileSize(long fileSize) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this, fileSize);
        } else {
            this.mFileSize = fileSize;
        }
    }

    public int getChargeState() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 12);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 12, (Object) this)).intValue();
        }
        return this.mChargeState;
    }

    public void setChargeState(int chargeState) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, (Object) this, chargeState);
        } else {
            this.mChargeState = chargeState;
        }
    }

    public int getState() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 14);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 14, (Object) this)).intValue();
        }
        return this.mState;
    }

    public void setState(int state) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, (Object) this, state);
        } else {
            this.mState = state;
        }
    }

    public long getPlayBackStart() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 16);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 16, (Object) this)).longValue();
        }
        return this.mPlayBackStart;
    }

    public void setPlayBackStart(long playBackStart) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, (Object) this, playBackStart);
        } else {
            this.mPlayBackStart = playBackStart;
        }
    }

    public long getPlayBackTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 18);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 18, (Object) this)).longValue();
        }
        return this.mPlayBackTime;
    }

    /**
     * Stores the value as given; the 518400 cap from the constructor is not applied, so this field
     * can end up holding a larger value.
     */
    public void setPlayBackTime(long playBackTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 19);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 19, (Object) this, playBackTime);
        } else {
            this.mPlayBackTime = playBackTime;
        }
    }

    public long getSvrTick() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 20);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 20, (Object) this)).longValue();
        }
        return this.mSvrTick;
    }

    public void setSvrTick(long svrTick) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 21);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 21, (Object) this, svrTick);
        } else {
            this.mSvrTick = svrTick;
        }
    }

    /**
     * All three of playback time, playback start and server tick must be non-zero. A wrapper built
     * from null info gives false, as does one whose source reported a start of 0. Negative values
     * count as non-zero and give true.
     */
    public boolean isSupportPlayBack() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 22);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 22, (Object) this)).booleanValue();
        }
        if (this.mPlayBackTime == 0 || this.mPlayBackStart == 0 || this.mSvrTick == 0) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8144, (short) 23);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 23, (Object) this);
        }
        // Builds the text through getVid and getTitle, so a redirected getter also changes it. For
        // example, vid "a1" and title "T" give "CoreNetVideoInfoWrapper : vid=a1, title=T".
        return "CoreNetVideoInfoWrapper : vid=" + getVid() + ", title=" + getTitle();
    }
}
