/*
 * Carries device details, a platform type plus four strings, as a JCE struct under tags 1 to 5,
 * with no tag 0. Each constructor and both serialisation methods first look up a patch redirector
 * for class key 12463 with their own index: 1 and 2 for the constructors, 3 for writeTo and 4 for
 * readFrom. When one exists, the call and its arguments are handed to it and the normal body is
 * skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class STDevInfo extends JceStruct {
    public String devid;
    public String guid;
    public String pushToken;
    public String strFromInfo;
    public int wDevPlatType;

    public STDevInfo() {
        // When redirected, the field assignments below do not run, so the fields stay at Java
        // defaults, null and 0, unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12463, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.wDevPlatType = 0;
        this.pushToken = "";
        this.guid = "";
        this.devid = "";
        this.strFromInfo = "";
    }

    public STDevInfo(int wDevPlatType, String pushToken, String guid, String devid, String strFromInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12463, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(wDevPlatType), pushToken, guid, devid, strFromInfo);
            return;
        }
        this.wDevPlatType = 0;
        this.pushToken = "";
        this.guid = "";
        this.devid = "";
        this.strFromInfo = "";
        this.wDevPlatType = wDevPlatType;
        this.pushToken = pushToken;
        this.guid = guid;
        this.devid = devid;
        this.strFromInfo = strFromInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12463, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // wDevPlatType is required and the four strings are optional, so input without tag 1 fails
        // while missing strings do not.
        this.wDevPlatType = jceInputStream.read(this.wDevPlatType, 1, true);
        this.pushToken = jceInputStream.readString(2, false);
        this.guid = jceInputStream.readString(3, false);
        this.devid = jceInputStream.readString(4, false);
        this.strFromInfo = jceInputStream.readString(5, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12463, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The platform type is always written. Each string is written only when non-null, matching
        // the optional reads.
        jceOutputStream.write(this.wDevPlatType, 1);
        String pushToken = this.pushToken;
        if (pushToken != null) {
            jceOutputStream.write(pushToken, 2);
        }
        String guid = this.guid;
        if (guid != null) {
            jceOutputStream.write(guid, 3);
        }
        String devid = this.devid;
        if (devid != null) {
            jceOutputStream.write(devid, 4);
        }
        String strFromInfo = this.strFromInfo;
        if (strFromInfo != null) {
            jceOutputStream.write(strFromInfo, 5);
        }
    }
}
