/*
 * Pairs a required int report at tag 0 with an optional reportId string at tag 1.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportItem extends JceStruct {
    public int report = 0;
    public String reportId = "";

    public ReportItem() {
    }

    public ReportItem(int report, String reportId) {
        this.report = report;
        this.reportId = reportId;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.report = jceInputStream.read(this.report, 0, true);
        // Only reportId may be absent; writeTo mirrors this by skipping it when null while always
        // writing report.
        this.reportId = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.report, 0);
        String reportId = this.reportId;
        if (reportId != null) {
            jceOutputStream.write(reportId, 1);
        }
    }
}
