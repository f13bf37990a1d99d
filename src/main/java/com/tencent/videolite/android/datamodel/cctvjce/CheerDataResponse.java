/*
 * Reply to a cheer-data query: an error code and message at tags 0 and 1, followed by the same
 * five counters and flag that CheerData holds. Here they are laid out flat at tags 2 to 6 instead
 * of nested. readFrom and writeTo share that tag layout, and every method first defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheerDataResponse extends JceStruct {

    public int errCode;
    public String errMsg;
    public int playerHeat;
    public int userHeat;
    public int userHeatToday;
    public boolean canCheerNextTime;
    public int heatTrend;

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13239, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Int and boolean reads fall back to the field's current value when a tag is missing.
        // errMsg has no fallback argument and takes what readString returns.
        this.errCode = _is.read(this.errCode, 0, false);
        this.errMsg = _is.readString(1, false);
        this.playerHeat = _is.read(this.playerHeat, 2, false);
        this.userHeat = _is.read(this.userHeat, 3, false);
        this.userHeatToday = _is.read(this.userHeatToday, 4, false);
        this.canCheerNextTime = _is.read(this.canCheerNextTime, 5, false);
        this.heatTrend = _is.read(this.heatTrend, 6, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13239, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        // errMsg is the only reference field, so it is the one guarded; the primitives after it
        // are written unconditionally.
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        // Tags here are shifted by two relative to CheerData (playerHeat is tag 2 here, tag 0
        // there), so the two types are not interchangeable on the wire even though their fields
        // match.
        _os.write(this.playerHeat, 2);
        _os.write(this.userHeat, 3);
        _os.write(this.userHeatToday, 4);
        _os.write(this.canCheerNextTime, 5);
        _os.write(this.heatTrend, 6);
    }

    public CheerDataResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13239, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.errCode = 0;
        this.errMsg = "";
        this.playerHeat = 0;
        this.userHeat = 0;
        this.userHeatToday = 0;
        // As in CheerData, canCheerNextTime starts as true.
        this.canCheerNextTime = true;
        this.heatTrend = 0;
    }

    public CheerDataResponse(int errCode, String errMsg, int playerHeat, int userHeat, int userHeatToday, boolean canCheerNextTime, int heatTrend) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13239, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(playerHeat), Integer.valueOf(userHeat), Integer.valueOf(userHeatToday), Boolean.valueOf(canCheerNextTime), Integer.valueOf(heatTrend));
            return;
        }

        // These defaults are overwritten by the arguments below. A null errMsg survives and is
        // then skipped by writeTo.
        this.errCode = 0;
        this.errMsg = "";
        this.playerHeat = 0;
        this.userHeat = 0;
        this.userHeatToday = 0;
        this.canCheerNextTime = true;
        this.heatTrend = 0;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.playerHeat = playerHeat;
        this.userHeat = userHeat;
        this.userHeatToday = userHeatToday;
        this.canCheerNextTime = canCheerNextTime;
        this.heatTrend = heatTrend;
    }
}
