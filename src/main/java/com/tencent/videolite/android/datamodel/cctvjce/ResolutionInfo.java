/*
 * Holds four display strings for one resolution choice (name, description, vip and decor) under
 * JCE tags 0 to 3. All four are optional in both directions. readFrom accepts any of them missing,
 * and writeTo skips each one that is null, so a field set to null after construction simply does
 * not appear in the output.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ResolutionInfo extends JceStruct {
    public String resolutionDecor;
    public String resolutionDes;
    public String resolutionName;
    public String resolutionVip;

    public ResolutionInfo() {
        this.resolutionName = "";
        this.resolutionDes = "";
        this.resolutionVip = "";
        this.resolutionDecor = "";
    }

    /**
     * Defaults are written and then replaced by the arguments, so passing null for a field keeps
     * it null. For example, new ResolutionInfo(name, null, null, null) leads writeTo to emit only
     * tag 0.
     */
    public ResolutionInfo(String resolutionName, String resolutionDes, String resolutionVip, String resolutionDecor) {
        this.resolutionName = "";
        this.resolutionDes = "";
        this.resolutionVip = "";
        this.resolutionDecor = "";
        this.resolutionName = resolutionName;
        this.resolutionDes = resolutionDes;
        this.resolutionVip = resolutionVip;
        this.resolutionDecor = resolutionDecor;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.resolutionName = jceInputStream.readString(0, false);
        this.resolutionDes = jceInputStream.readString(1, false);
        this.resolutionVip = jceInputStream.readString(2, false);
        this.resolutionDecor = jceInputStream.readString(3, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String resolutionName = this.resolutionName;
        if (resolutionName != null) {
            jceOutputStream.write(resolutionName, 0);
        }
        String resolutionDes = this.resolutionDes;
        if (resolutionDes != null) {
            jceOutputStream.write(resolutionDes, 1);
        }
        String resolutionVip = this.resolutionVip;
        if (resolutionVip != null) {
            jceOutputStream.write(resolutionVip, 2);
        }
        String resolutionDecor = this.resolutionDecor;
        if (resolutionDecor != null) {
            jceOutputStream.write(resolutionDecor, 3);
        }
    }
}
