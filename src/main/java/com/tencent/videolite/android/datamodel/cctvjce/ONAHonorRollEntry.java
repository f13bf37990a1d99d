/*
 * Pairs a required UserRankInfo at Jce tag 0 with an optional Impression at tag 1 and converts the
 * pair to and from the tagged stream. The static templates cache_rankInfo and cache_impression
 * tell readFrom which types to decode. writeTo omits tag 1 when impression is null, which matches
 * the optional read, while tag 0 is always written. Every method first checks for a
 * PatchRedirectCenter redirector and returns after delegating when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAHonorRollEntry extends JceStruct {
    public static UserRankInfo cache_rankInfo;
    public static Impression cache_impression;
    public UserRankInfo rankInfo;
    public Impression impression;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12269, (short)4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        // rankInfo is required, so input without tag 0 fails; impression is not required, so it
        // may come back null.
        this.rankInfo = (UserRankInfo)jceInputStream.read(cache_rankInfo, 0, true);
        this.impression = (Impression)jceInputStream.read(cache_impression, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12269, (short)3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.rankInfo, 0);
        // Omitted when null, giving a stream with only tag 0 that readFrom still accepts.
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 1);
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12269, (short)5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5);
        } else {
            // Both templates are created only when no redirector handles the static initialiser.
            cache_rankInfo = new UserRankInfo();
            cache_impression = new Impression();
        }
    }

    public ONAHonorRollEntry() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12269, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, this);
            return;
        }
        // Both fields start null, so an entry built this way has no rank data until it is read or
        // assigned.
        this.rankInfo = null;
        this.impression = null;
    }

    public ONAHonorRollEntry(UserRankInfo rankInfo, Impression impression) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12269, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, this, rankInfo, impression);
            return;
        }
        // The two-step assignment leaves exactly the given references.
        this.rankInfo = null;
        this.impression = null;
        this.rankInfo = rankInfo;
        this.impression = impression;
    }
}
