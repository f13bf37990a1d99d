/*
 * Carries a set of ckey strings, network type and operator numbers, a speed value and speed list,
 * free-traffic fields and several further strings, encoded as JCE tags 0 to 16. Only tags 1 and 2
 * (ckey and ckeyVersion) are required on read, and every other tag may be absent. writeTo mirrors
 * this: it always emits the primitive tags and the two required strings. It skips each optional
 * string and speedList when that field is null, so a reader sees those tags as absent. Each member
 * first defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TVK_UserInfo extends JceStruct {
    /**
     * One-element Integer list used as the element-type template when speedList is read at tag 8.
     * It is built only when the static block gets no redirector.
     */
    public static ArrayList<Integer> cache_speedList;

    static {
        IPatchRedirector redirectTarget = PatchRedirectCenter.getRedirector(12554, (short) 5);
        if (redirectTarget != null) {
            redirectTarget.redirect((short) 5);
        } else {
            cache_speedList = new ArrayList<>();
            cache_speedList.add(0);
        }
    }

    /**
     * Fields are not declared in tag order; the tag numbers used in readFrom and writeTo fix the
     * wire layout.
     */
    public String adk;
    public long authFrom;
    public String authExt;
    public String ckey;
    public String ckeyQuery;
    public String ckeyVersion;
    public long ckeyRandNum;
    public String encMac;
    public int freeISP;
    public int freeType;
    public String flowID;
    public String freeCode;
    public String privKey;
    public int netOperator;
    public int netType;
    public int speed;
    public ArrayList<Integer> speedList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12554, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Numeric reads pass the field's current value, which the stream returns when an optional
        // tag is absent. For example, on a fresh instance whose input lacks tag 7, speed stays 0.
        // String reads take no such value.
        this.flowID = jceInputStream.readString(0, false);
        // Tags 1 and 2 are the only required ones in this struct, so input missing ckey or
        // ckeyVersion is rejected while any other tag may be missing.
        this.ckey = jceInputStream.readString(1, true);
        this.ckeyVersion = jceInputStream.readString(2, true);
        this.ckeyRandNum = jceInputStream.read(this.ckeyRandNum, 3, false);
        this.ckeyQuery = jceInputStream.readString(4, false);
        this.netType = jceInputStream.read(this.netType, 5, false);
        this.netOperator = jceInputStream.read(this.netOperator, 6, false);
        this.speed = jceInputStream.read(this.speed, 7, false);
        this.speedList = (ArrayList) jceInputStream.read(cache_speedList, 8, false);
        this.freeISP = jceInputStream.read(this.freeISP, 9, false);
        this.freeCode = jceInputStream.readString(10, false);
        this.freeType = jceInputStream.read(this.freeType, 11, false);
        this.authFrom = jceInputStream.read(this.authFrom, 12, false);
        this.authExt = jceInputStream.readString(13, false);
        this.adk = jceInputStream.readString(14, false);
        this.encMac = jceInputStream.readString(15, false);
        this.privKey = jceInputStream.readString(16, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12554, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each optional reference field is copied to a local, null-checked and written only if
        // set. For example, with flowID null and ckeyQuery "abc", the output starts at tag 1 and
        // still includes tag 4.
        String flowID = this.flowID;
        if (flowID != null) {
            jceOutputStream.write(flowID, 0);
        }
        // ckey and ckeyVersion are written without a null check, which matches the reader's demand
        // that tags 1 and 2 be present.
        jceOutputStream.write(this.ckey, 1);
        jceOutputStream.write(this.ckeyVersion, 2);
        jceOutputStream.write(this.ckeyRandNum, 3);
        String ckeyQuery = this.ckeyQuery;
        if (ckeyQuery != null) {
            jceOutputStream.write(ckeyQuery, 4);
        }
        // Primitive fields always produce a tag, so a zero is sent explicitly rather than left
        // out.
        jceOutputStream.write(this.netType, 5);
        jceOutputStream.write(this.netOperator, 6);
        jceOutputStream.write(this.speed, 7);
        ArrayList<Integer> speedList = this.speedList;
        if (speedList != null) {
            jceOutputStream.write(speedList, 8);
        }
        jceOutputStream.write(this.freeISP, 9);
        String freeCode = this.freeCode;
        if (freeCode != null) {
            jceOutputStream.write(freeCode, 10);
        }
        jceOutputStream.write(this.freeType, 11);
        jceOutputStream.write(this.authFrom, 12);
        String authExt = this.authExt;
        if (authExt != null) {
            jceOutputStream.write(authExt, 13);
        }
        String adk = this.adk;
        if (adk != null) {
            jceOutputStream.write(adk, 14);
        }
        String encMac = this.encMac;
        if (encMac != null) {
            jceOutputStream.write(encMac, 15);
        }
        String privKey = this.privKey;
        if (privKey != null) {
            jceOutputStream.write(privKey, 16);
        }
    }

    /**
     * Every string starts empty and speedList starts null, so writeTo on a fresh instance emits
     * every tag from 0 to 16 except 8.
     */
    public TVK_UserInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12554, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.flowID = "";
        this.ckey = "";
        this.ckeyVersion = "";
        this.ckeyRandNum = 0;
        this.ckeyQuery = "";
        this.netType = 0;
        this.netOperator = 0;
        this.speed = 0;
        this.speedList = null;
        this.freeISP = 0;
        this.freeCode = "";
        this.freeType = 0;
        this.authFrom = 0;
        this.authExt = "";
        this.adk = "";
        this.encMac = "";
        this.privKey = "";
    }

    public TVK_UserInfo(String flowID, String ckey, String ckeyVersion, long ckeyRandNum, String ckeyQuery, int netType, int netOperator, int speed, ArrayList<Integer> speedList, int freeISP, String freeCode, int freeType, long authFrom, String authExt, String adk, String encMac, String privKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12554, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, flowID, ckey, ckeyVersion, Long.valueOf(ckeyRandNum), ckeyQuery, Integer.valueOf(netType), Integer.valueOf(netOperator), Integer.valueOf(speed), speedList, Integer.valueOf(freeISP), freeCode, Integer.valueOf(freeType), Long.valueOf(authFrom), authExt, adk, encMac, privKey);
            return;
        }
        // Fields are reset to the defaults and then overwritten by the arguments, so the final
        // state is exactly the arguments. A null optional string or a null speedList will then be
        // left out by writeTo.
        this.flowID = "";
        this.ckey = "";
        this.ckeyVersion = "";
        this.ckeyRandNum = 0;
        this.ckeyQuery = "";
        this.netType = 0;
        this.netOperator = 0;
        this.speed = 0;
        this.speedList = null;
        this.freeISP = 0;
        this.freeCode = "";
        this.freeType = 0;
        this.authFrom = 0;
        this.authExt = "";
        this.adk = "";
        this.encMac = "";
        this.privKey = "";
        this.flowID = flowID;
        this.ckey = ckey;
        this.ckeyVersion = ckeyVersion;
        this.ckeyRandNum = ckeyRandNum;
        this.ckeyQuery = ckeyQuery;
        this.netType = netType;
        this.netOperator = netOperator;
        this.speed = speed;
        this.speedList = speedList;
        this.freeISP = freeISP;
        this.freeCode = freeCode;
        this.freeType = freeType;
        this.authFrom = authFrom;
        this.authExt = authExt;
        this.adk = adk;
        this.encMac = encMac;
        this.privKey = privKey;
    }
}
