/*
 * Keeps a set of video status flags packed into one int, where each VideoStatus constant is a
 * separate bit, and answers membership questions about that set. Flags are added with a bitwise OR
 * and removed with AND-NOT, and each check compares a mask against the current value. Every method
 * is first offered to a PatchRedirectCenter redirector under class id 7787; a non-null redirector
 * replaces the local body.
 */
package com.tencent.videolite.android.component.player.meta;

import androidx.annotation.IntDef;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class VideoStatusRecord {

    @IntDef({VideoStatus.CAN_SELECT_VIDEOS, VideoStatus.USING_FREE_CARRIER_STREAM, VideoStatus.NEED_CHECK_PAY_STATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoStatus {

        int CAN_SELECT_VIDEOS = 0x0001;

        int USING_FREE_CARRIER_STREAM = 0x0002;

        int NEED_CHECK_PAY_STATE = 0x0004;

    }

    /**
     * Starts at 0, meaning no flags, since the constructor assigns nothing; setVideoStatus
     * overwrites all bits at once.
     */
    public int curVideoStatus;

    public VideoStatusRecord() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7787, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }


    public void setVideoStatus(int curVideoStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7787, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, curVideoStatus);
            return;
        }
        this.curVideoStatus = curVideoStatus;
    }

    public boolean isStatusIn(@VideoStatus int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7787, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, status);
        }
        // True only when every bit in status is set: with a current value of 0x0005, asking for
        // 0x0004 gives true, while asking for 0x0006 masks to 0x0004 and gives false; a status of
        // 0 is always in.
        return (this.curVideoStatus & status) == status;
    }

    public boolean isStatusOut(@VideoStatus int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7787, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, status);
        }
        // True when no bit of status is set, so a mask that shares even one bit with the current
        // value counts as not out.
        return (status & this.curVideoStatus) == 0;
    }

    public boolean isOnlyInStatus(@VideoStatus int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7787, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, status);
        }
        // Exact equality, so any extra flag makes this false.
        return (this.curVideoStatus == status);
    }

    public void setStatusIn(@VideoStatus int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7787, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, status);
            return;
        }
        this.curVideoStatus = this.curVideoStatus | status;
    }

    public void setStatusOut(@VideoStatus int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7787, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, status);
            return;
        }
        // Clears only the given bits: 0x0007 with status 0x0002 becomes 0x0005.
        this.curVideoStatus = this.curVideoStatus & ~status;
    }
}
