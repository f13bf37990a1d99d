/*
 * Describes the calling device (a platform type, a push token, a guid, a device id and a from-info
 * string) as a Jce struct. readFrom and writeTo share tags 0 to 4: the int platform type at tag 0
 * is always written, and each string only when non-null. Both constructors start from 0 and empty
 * strings, and the argument form then replaces these with the caller's values. Each method first
 * yields to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.CLogicComm;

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

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11768, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All tags are optional; passing the current wDevPlatType makes it the value kept when tag
        // 0 is missing.
        this.wDevPlatType = jceInputStream.read(this.wDevPlatType, 0, false);
        this.pushToken = jceInputStream.readString(1, false);
        this.guid = jceInputStream.readString(2, false);
        this.devid = jceInputStream.readString(3, false);
        this.strFromInfo = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11768, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.wDevPlatType, 0);
        // A null string produces no tag, so the receiver sees the field as absent rather than
        // empty.
        if (this.pushToken != null) {
            jceOutputStream.write(this.pushToken, 1);
        }
        if (this.guid != null) {
            jceOutputStream.write(this.guid, 2);
        }
        if (this.devid != null) {
            jceOutputStream.write(this.devid, 3);
        }
        if (this.strFromInfo != null) {
            jceOutputStream.write(this.strFromInfo, 4);
        }
    }

    /**
     * Arguments overwrite the defaults without checks: a null string argument leaves its field
     * null, and writeTo then drops that tag.
     */
    public STDevInfo(int eDeviceType, String push_token, String guidValue, String deviceIdValue, String fromInfoValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11768, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(eDeviceType), push_token, guidValue, deviceIdValue, fromInfoValue);
            return;
        }
        this.wDevPlatType = 0;
        this.pushToken = "";
        this.guid = "";
        this.devid = "";
        this.strFromInfo = "";
        this.wDevPlatType = eDeviceType;
        this.pushToken = push_token;
        this.guid = guidValue;
        this.devid = deviceIdValue;
        this.strFromInfo = fromInfoValue;
    }

    public STDevInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11768, (short) 1);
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
}
