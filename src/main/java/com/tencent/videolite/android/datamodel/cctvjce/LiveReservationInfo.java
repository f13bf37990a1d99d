/*
 * Holds four optional values (three strings and an int status) as a JCE struct, with tags 0 to 3
 * matched between readFrom and writeTo. As in the other structs here, each constructor and stream
 * method first asks PatchRedirectCenter for a redirector keyed by 12107 and defers to it when one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveReservationInfo extends JceStruct {

    public String dataKey;
    public int status;
    public String liveStartTime;
    public String pid;

    /**
     * Method index 1. All three strings start as "" and status as 0, so a fresh object writes all
     * four tags.
     */
    public LiveReservationInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12107, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.status = 0;
        this.liveStartTime = "";
        this.pid = "";
    }

    /**
     * Method index 2. The defaults are overwritten by the arguments, and null strings are kept as
     * given.
     */
    public LiveReservationInfo(String dataKey, int status, String liveStartTime, String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12107, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, Integer.valueOf(status), liveStartTime, pid);
            return;
        }
        this.dataKey = "";
        this.status = 0;
        this.liveStartTime = "";
        this.pid = "";
        this.dataKey = dataKey;
        this.status = status;
        this.liveStartTime = liveStartTime;
        this.pid = pid;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12107, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // No tag is required, so an empty message is accepted. status keeps its current value when
        // tag 1 is absent.
        this.dataKey = jceInputStream.readString(0, false);
        this.status = jceInputStream.read(this.status, 1, false);
        this.liveStartTime = jceInputStream.readString(2, false);
        this.pid = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12107, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Method index 3. Null strings are skipped, while status at tag 1 is always written.
        if (this.dataKey != null) {
            jceOutputStream.write(this.dataKey, 0);
        }
        jceOutputStream.write(this.status, 1);
        if (this.liveStartTime != null) {
            jceOutputStream.write(this.liveStartTime, 2);
        }
        if (this.pid != null) {
            jceOutputStream.write(this.pid, 3);
        }
    }
}
