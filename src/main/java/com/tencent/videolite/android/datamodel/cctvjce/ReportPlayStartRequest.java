/*
 * Carries a pid string, a tab_ID int and a liveStatus int as optional JCE tags 0, 1 and 2.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportPlayStartRequest extends JceStruct {
    public int liveStatus = 0;
    public String pid = "";
    public int tab_ID = 0;

    public ReportPlayStartRequest() {
    }

    /**
     * Constructor order pid, tab_ID, liveStatus follows the tag numbers, unlike the field
     * declarations.
     */
    public ReportPlayStartRequest(String pid, int tab_ID, int liveStatus) {
        this.pid = pid;
        this.tab_ID = tab_ID;
        this.liveStatus = liveStatus;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.pid = jceInputStream.readString(0, false);
        this.tab_ID = jceInputStream.read(this.tab_ID, 1, false);
        this.liveStatus = jceInputStream.read(this.liveStatus, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // pid is left out when null; the two ints are always written, so a default instance still
        // sends tags 1 and 2 as 0.
        String pid = this.pid;
        if (pid != null) {
            jceOutputStream.write(pid, 0);
        }
        jceOutputStream.write(this.tab_ID, 1);
        jceOutputStream.write(this.liveStatus, 2);
    }
}
