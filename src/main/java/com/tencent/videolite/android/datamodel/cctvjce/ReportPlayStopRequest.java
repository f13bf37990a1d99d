/*
 * Carries a play-stop report as a JCE struct. pid, tab_ID, duration and liveStatus go out under
 * tags 0 to 3 in writeTo and come back by the same tags in readFrom, so a tag changed in one
 * method must change in the other. Every field is optional on read.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportPlayStopRequest extends JceStruct {
    public long duration;
    public int liveStatus;
    public String pid;
    public int tab_ID;

    public ReportPlayStopRequest() {
        this.pid = "";
        this.tab_ID = 0;
        this.duration = 0L;
        this.liveStatus = 0;
    }

    /**
     * Field defaults are set first and then overwritten, so the arguments always win. A null pid
     * is kept and later left out of the output by writeTo.
     */
    public ReportPlayStopRequest(String pid, int tab_ID, long duration, int liveStatus) {
        this.pid = "";
        this.tab_ID = 0;
        this.duration = 0L;
        this.liveStatus = 0;
        this.pid = pid;
        this.tab_ID = tab_ID;
        this.duration = duration;
        this.liveStatus = liveStatus;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.pid = jceInputStream.readString(0, false);
        this.tab_ID = jceInputStream.read(this.tab_ID, 1, false);
        this.duration = jceInputStream.read(this.duration, 2, false);
        this.liveStatus = jceInputStream.read(this.liveStatus, 3, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String pid = this.pid;
        if (pid != null) {
            jceOutputStream.write(pid, 0);
        }
        jceOutputStream.write(this.tab_ID, 1);
        jceOutputStream.write(this.duration, 2);
        jceOutputStream.write(this.liveStatus, 3);
    }
}
