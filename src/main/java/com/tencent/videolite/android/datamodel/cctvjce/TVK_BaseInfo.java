/*
 * Holds twelve Jce fields (three ints, two longs and seven strings) under tags 0 to 11. Every tag
 * is required on read, so a stream that lacks any one of them fails to decode. writeTo writes all
 * twelve in tag order with no null checks, matching readFrom tag for tag. Each member first asks
 * PatchRedirectCenter for a redirector and, when one is returned, passes the call on and skips its
 * own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVK_BaseInfo extends JceStruct {
    public int em;
    public int exem;
    public String message;
    public long currentTime;
    public String ckeyRandNum;
    public String userIp;
    public String country;
    public String province;
    public String city;
    public String isp;
    public int retry;
    public long testID;

    public TVK_BaseInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12545, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All seven strings start empty rather than null, so a default instance can go to writeTo,
        // which writes each string without a null check.
        this.em = 0;
        this.exem = 0;
        this.message = "";
        this.currentTime = 0;
        this.ckeyRandNum = "";
        this.userIp = "";
        this.country = "";
        this.province = "";
        this.city = "";
        this.isp = "";
        this.retry = 0;
        this.testID = 0;
    }

    public TVK_BaseInfo(int em, int exem, String message, long currentTime, String ckeyRandNum, String userIp, String country, String province, String city, String isp, int retry, long testID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12545, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(em), Integer.valueOf(exem), message,
                    Long.valueOf(currentTime), ckeyRandNum, userIp, country, province, city, isp,
                    Integer.valueOf(retry), Long.valueOf(testID));
            return;
        }
        // Arguments replace the defaults as given; a null string argument is kept and not turned
        // back into the empty default.
        this.em = 0;
        this.exem = 0;
        this.message = "";
        this.currentTime = 0;
        this.ckeyRandNum = "";
        this.userIp = "";
        this.country = "";
        this.province = "";
        this.city = "";
        this.isp = "";
        this.retry = 0;
        this.testID = 0;
        this.em = em;
        this.exem = exem;
        this.message = message;
        this.currentTime = currentTime;
        this.ckeyRandNum = ckeyRandNum;
        this.userIp = userIp;
        this.country = country;
        this.province = province;
        this.city = city;
        this.isp = isp;
        this.retry = retry;
        this.testID = testID;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12545, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Every read is required, so the current values passed to the numeric reads only pick the
        // overload and never act as fallbacks; a missing tag stops decoding.
        this.em = stream.read(this.em, 0, true);
        this.exem = stream.read(this.exem, 1, true);
        this.message = stream.readString(2, true);
        // currentTime and testID are longs, so their reads and writes at tags 3 and 11 use the
        // long overloads.
        this.currentTime = stream.read(this.currentTime, 3, true);
        this.ckeyRandNum = stream.readString(4, true);
        this.userIp = stream.readString(5, true);
        this.country = stream.readString(6, true);
        this.province = stream.readString(7, true);
        this.city = stream.readString(8, true);
        this.isp = stream.readString(9, true);
        this.retry = stream.read(this.retry, 10, true);
        this.testID = stream.read(this.testID, 11, true);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12545, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Order and tag numbers mirror readFrom; since reading requires all twelve tags, leaving
        // any tag out here would make the output undecodable by that method.
        stream.write(this.em, 0);
        stream.write(this.exem, 1);
        stream.write(this.message, 2);
        stream.write(this.currentTime, 3);
        stream.write(this.ckeyRandNum, 4);
        stream.write(this.userIp, 5);
        stream.write(this.country, 6);
        stream.write(this.province, 7);
        stream.write(this.city, 8);
        stream.write(this.isp, 9);
        stream.write(this.retry, 10);
        stream.write(this.testID, 11);
    }
}
