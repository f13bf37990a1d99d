/*
 * Holds one resolution entry (a type code, a file size, a display name and an extra string) as a
 * JCE struct with tags 0 to 3. CacheSelectionVideoInfo uses it as the element type of its size
 * list. Tags 0 to 2 are required on read, and tag 3 is optional.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CacheVideoFileSizeInfo extends JceStruct {
    public int resolutionType;
    public long fileSize;
    public String resolutionName;
    public String resolutionVip;

    public CacheVideoFileSizeInfo() {
        // A hot patch may replace this method body.
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11859, (short) 1);
        if (patch != null) {
            patch.redirect((short) 1, this);
            return;
        }
        this.resolutionType = 0;
        this.fileSize = 0L;
        this.resolutionName = "";
        this.resolutionVip = "";
    }

    /**
     * Stores the arguments as given, so a null resolutionName passed here reaches writeTo's
     * unchecked write.
     */
    public CacheVideoFileSizeInfo(int resolutionType, long fileSize, String resolutionName, String resolutionVip) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11859, (short) 2);
        if (patch != null) {
            patch.redirect((short) 2, this, Integer.valueOf(resolutionType), Long.valueOf(fileSize),
                    resolutionName, resolutionVip);
            return;
        }
        this.resolutionType = 0;
        this.fileSize = 0L;
        this.resolutionName = "";
        this.resolutionVip = "";
        this.resolutionType = resolutionType;
        this.fileSize = fileSize;
        this.resolutionName = resolutionName;
        this.resolutionVip = resolutionVip;
    }

    /**
     * Throws if tag 0, 1 or 2 is missing, because those reads pass required as true. Only
     * resolutionVip may be absent.
     */
    public void readFrom(JceInputStream input) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11859, (short) 4);
        if (patch != null) {
            patch.redirect((short) 4, this, input);
            return;
        }
        this.resolutionType = input.read(this.resolutionType, 0, true);
        this.fileSize = input.read(this.fileSize, 1, true);
        this.resolutionName = input.readString(2, true);
        this.resolutionVip = input.readString(3, false);
    }

    /**
     * resolutionName is written without a null check to match its required read, so it must be
     * non-null. resolutionVip is dropped when null.
     */
    public void writeTo(JceOutputStream output) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11859, (short) 3);
        if (patch != null) {
            patch.redirect((short) 3, this, output);
            return;
        }
        output.write(this.resolutionType, 0);
        output.write(this.fileSize, 1);
        output.write(this.resolutionName, 2);
        if (this.resolutionVip != null) {
            output.write(this.resolutionVip, 3);
        }

    }
}
