/*
 * Carries heat counters for a player and the current user, plus a flag for whether another cheer
 * is allowed, encoded as a JCE struct with tags 0 to 4. Every field is a primitive, so writeTo
 * emits all five tags with no null checks. Both constructors and both stream methods defer to a
 * redirector from PatchRedirectCenter when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheerData extends JceStruct {

    public int playerHeat;
    public int userHeat;
    public int userHeatToday;
    public boolean canCheerNextTime;
    public int heatTrend;

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13237, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Each read passes the current field value as the fallback, so missing tags leave fields
        // as they were. On a freshly built object that means 0 for the ints and true for
        // canCheerNextTime.
        this.playerHeat = _is.read(this.playerHeat, 0, false);
        this.userHeat = _is.read(this.userHeat, 1, false);
        this.userHeatToday = _is.read(this.userHeatToday, 2, false);
        this.canCheerNextTime = _is.read(this.canCheerNextTime, 3, false);
        this.heatTrend = _is.read(this.heatTrend, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13237, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Tag order here must match readFrom exactly, since a value written under one tag is only
        // found by a read of that same tag.
        _os.write(this.playerHeat, 0);
        _os.write(this.userHeat, 1);
        _os.write(this.userHeatToday, 2);
        _os.write(this.canCheerNextTime, 3);
        _os.write(this.heatTrend, 4);
    }

    public CheerData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13237, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.playerHeat = 0;
        this.userHeat = 0;
        this.userHeatToday = 0;
        // canCheerNextTime defaults to true, so a decoded message lacking tag 3 reports that
        // another cheer is allowed.
        this.canCheerNextTime = true;
        this.heatTrend = 0;
    }

    public CheerData(int playerHeat, int userHeat, int userHeatToday, boolean canCheerNextTime, int heatTrend) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13237, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(playerHeat), Integer.valueOf(userHeat), Integer.valueOf(userHeatToday), Boolean.valueOf(canCheerNextTime), Integer.valueOf(heatTrend));
            return;
        }

        // These defaults are replaced at once by the arguments below, so every field ends up equal
        // to its argument.
        this.playerHeat = 0;
        this.userHeat = 0;
        this.userHeatToday = 0;
        this.canCheerNextTime = true;
        this.heatTrend = 0;
        this.playerHeat = playerHeat;
        this.userHeat = userHeat;
        this.userHeatToday = userHeatToday;
        this.canCheerNextTime = canCheerNextTime;
        this.heatTrend = heatTrend;
    }
}
