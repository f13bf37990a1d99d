/*
 * Tracks player states as bit flags packed into one int, where seeking is 1, host in foreground is
 * 2 and main controller showing is 4. Setters add, remove or overwrite bits and the query methods
 * test them, each first deferring to a redirector under id 7778 when one is returned.
 */
package com.tencent.videolite.android.component.player.meta;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class PlayerStatusRecord {
    public int curPlayerStatus;

    /**
     * SOURCE retention means the annotation is dropped after compiling, so nothing at run time
     * stops other ints from being passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerStatus {
        public static final int IS_HOST_FOREGROUND = 2;
        public static final int IS_MAIN_CONTROLLER_SHOWING = 4;
        public static final int IS_MEDIA_PLAYER_SEEKING = 1;
    }

    /**
     * Exact match: with status 6 (2|4), asking for 2 gives false because bit 4 is also set.
     */
    public boolean isOnlyInStatus(@PlayerStatus int status) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7778, (short) 7);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 7, this, status)).booleanValue();
        }
        return this.curPlayerStatus == status;
    }

    /**
     * True only when every bit in the mask is set: with status 6, mask 2 gives true but mask 3
     * gives false since 6 & 3 = 2; a mask of 0 is always true.
     */
    public boolean isStatusIn(@PlayerStatus int status) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7778, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5, this, status)).booleanValue();
        }
        return (this.curPlayerStatus & status) == status;
    }

    /**
     * True only when no bit of the mask is set: with status 6, mask 1 gives true and mask 3 gives
     * false.
     */
    public boolean isStatusOut(@PlayerStatus int status) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7778, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6, this, status)).booleanValue();
        }
        return (status & this.curPlayerStatus) == 0;
    }

    /**
     * Clears the controller-showing and seeking bits but keeps the foreground bit, so status 7
     * becomes 2.
     */
    public void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7778, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
            return;
        }
        setStatusOut(4);
        setStatusOut(1);
    }

    public void setPlayerStatus(@PlayerStatus int curPlayerStatus) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7778, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, curPlayerStatus);
            return;
        }
        this.curPlayerStatus = curPlayerStatus;
    }

    public void setStatusIn(@PlayerStatus int status) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7778, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, status);
            return;
        }
        this.curPlayerStatus |= status;
    }

    public void setStatusOut(@PlayerStatus int status) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7778, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, status);
            return;
        }
        this.curPlayerStatus = (~status) & this.curPlayerStatus;
    }

    public PlayerStatusRecord() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7778, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
