/*
 * Holds a user's VIP membership record as a JCE struct and converts it to and from the tagged
 * binary JCE format. readFrom fills the fields from a JceInputStream by tag number, and writeTo
 * emits them with the same tags, so both sides must keep matching tag numbers and types for a
 * round trip to work. The nested VisitorUserInfo and VipSupplementaryInfo structs are decoded with
 * the help of the two static cache instances built in the static initializer. Every constructor
 * and both stream methods first ask PatchRedirectCenter for a redirector; when one is returned,
 * they hand the call to it and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VipUserInfo extends JceStruct {

    /**
     * Shared prototype passed to the stream when decoding tag 14, so the stream knows to build a
     * VisitorUserInfo. It is created once in the static initializer and is not assigned there when
     * that initializer is redirected.
     */
    public static VisitorUserInfo cache_visitorUserInfo;
    /**
     * Shared prototype for decoding tag 19 as a VipSupplementaryInfo, set up alongside
     * cache_visitorUserInfo.
     */
    public static VipSupplementaryInfo cache_vipSupplementaryInfo;
    // 用户ID
    public String uin;

    // 是否是VIP用户
    public boolean isVip;

    // VIP生效时间
    public long beginTime;

    // VIP过期时间
    public long endTime;

    // VIP等级
    public int level;

    // 是否是年费VIP
    public boolean isAnnualVip;

    // VIP标志 url
    public String logoUrl;

    // json格式的数据
    public String jsonData;

    // 是否能引入VIP
    public boolean canImport;

    // 播放器播放结束提示语
    public String endMsg;

    // 业务类型
    public String serviceType;

    // 年费VIP生效时间
    public long annualBeginTime;

    // 年费VIP过期时间
    public long annualEndTime;

    // 拉取VIP信息是否失败
    public int isLoginCheckFail;

    /**
     * Nested visitor record at tag 14; it is null by default and is written only when non-null.
     */
    public VisitorUserInfo visitorUserInfo;

    // 是否等级弹窗
    public boolean isLevelUp;

    // 等级弹窗版本号
    public int levelUpVersion;

    // vip长标识
    public String longVipIconUrl;

    // vip短标识
    public String shortVipIconUrl;

    // 补充信息
    public VipSupplementaryInfo vipSupplementaryInfo;

    public VipUserInfo() {
        // The redirector lookup comes before any assignment. When a redirector exists, none of the
        // defaults below are set, so the fields keep the Java defaults (false, 0, null) unless the
        // redirector changes them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12665, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.uin = "";
        // The four boolean flags start as true, not false. Because readFrom passes each current
        // value as the fallback for an optional tag, a stream without tag 5, 8 or 15 leaves
        // isAnnualVip, canImport or isLevelUp true on a freshly built object.
        this.isVip = true;
        this.beginTime = 0L;
        this.endTime = 0L;
        this.level = 0;
        this.isAnnualVip = true;
        this.logoUrl = "";
        this.jsonData = "";
        this.canImport = true;
        this.endMsg = "";
        this.serviceType = "";
        this.annualBeginTime = 0L;
        this.annualEndTime = 0L;
        this.isLoginCheckFail = 0;
        this.visitorUserInfo = null;
        this.isLevelUp = true;
        this.levelUpVersion = 0;
        this.longVipIconUrl = "";
        this.shortVipIconUrl="";
        this.vipSupplementaryInfo = null;
    }

    public VipUserInfo(String uin, boolean isVip, long beginTime, long endTime, int level, boolean isAnnualVip,
                       String logoUrl, String jsonData, boolean canImport, String endMsg,
                       String serviceType, long annualBeginTime, long annualEndTime, int isLoginCheckFail, VisitorUserInfo visitorUserInfo,
                       boolean isLevelUp, int levelUpVersion, String longVipIconUrl, String shortVipIconUrl, VipSupplementaryInfo vipSupplementaryInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12665, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, uin, Boolean.valueOf(isVip), Long.valueOf(beginTime),
                    Long.valueOf(endTime), Integer.valueOf(level), Boolean.valueOf(isAnnualVip), logoUrl, jsonData,
                    Boolean.valueOf(canImport), endMsg, serviceType, Long.valueOf(annualBeginTime),
                    Long.valueOf(annualEndTime), Integer.valueOf(isLoginCheckFail), visitorUserInfo,
                    Boolean.valueOf(isLevelUp), Integer.valueOf(levelUpVersion), longVipIconUrl, shortVipIconUrl,
                    vipSupplementaryInfo);
            return;
        }
        // Every field is first reset to the same defaults as the no-arg constructor and then
        // overwritten with the arguments. A null string or struct argument other than uin stays
        // null, and writeTo then leaves its tag out.
        this.uin = "";
        this.isVip = true;
        this.beginTime = 0L;
        this.endTime = 0L;
        this.level = 0;
        this.isAnnualVip = true;
        this.logoUrl = "";
        this.jsonData = "";
        this.canImport = true;
        this.endMsg = "";
        this.serviceType = "";
        this.annualBeginTime = 0L;
        this.annualEndTime = 0L;
        this.isLoginCheckFail = 0;
        this.visitorUserInfo = null;
        this.isLevelUp = true;
        this.levelUpVersion = 0;
        this.longVipIconUrl = "";
        this.shortVipIconUrl = "";
        this.vipSupplementaryInfo = null;
        this.uin = uin;
        this.isVip = isVip;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.level = level;
        this.isAnnualVip = isAnnualVip;
        this.logoUrl = logoUrl;
        this.jsonData = jsonData;
        this.canImport = canImport;
        this.endMsg = endMsg;
        this.serviceType = serviceType;
        this.annualBeginTime = annualBeginTime;
        this.annualEndTime = annualEndTime;
        this.isLoginCheckFail = isLoginCheckFail;
        this.visitorUserInfo = visitorUserInfo;
        this.isLevelUp = isLevelUp;
        this.levelUpVersion = levelUpVersion;
        this.longVipIconUrl = longVipIconUrl;
        this.shortVipIconUrl = shortVipIconUrl;
        this.vipSupplementaryInfo = vipSupplementaryInfo;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12665, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tags 0 (uin) and 1 (isVip) are read as required, so decoding fails on a message lacking
        // either; every later tag is optional.
        this.uin = stream.readString(0, true);
        this.isVip = stream.read(this.isVip, 1, true);
        // For optional primitive tags, the current field value is passed in and comes back
        // unchanged when the tag is absent. For example, a message with no tag 4 leaves level at
        // whatever it held before, which is 0 on a new object.
        this.beginTime = stream.read(this.beginTime, 2, false);
        this.endTime = stream.read(this.endTime, 3, false);
        this.level = stream.read(this.level, 4, false);
        this.isAnnualVip = stream.read(this.isAnnualVip, 5, false);
        // readString takes no fallback argument, so its result replaces the field whether or not
        // the tag was present, unlike the primitive reads above.
        this.logoUrl = stream.readString(6, false);
        this.jsonData = stream.readString(7, false);
        this.canImport = stream.read(this.canImport, 8, false);
        this.endMsg = stream.readString(9, false);
        this.serviceType = stream.readString(10, false);
        this.annualBeginTime = stream.read(this.annualBeginTime, 11, false);
        this.annualEndTime = stream.read(this.annualEndTime, 12, false);
        this.isLoginCheckFail = stream.read(this.isLoginCheckFail, 13, false);
        // The static prototype tells the stream which struct type to decode; the cast relies on
        // the stream returning an object of that prototype's class.
        this.visitorUserInfo = (VisitorUserInfo) stream.read(cache_visitorUserInfo, 14, false);
        this.isLevelUp = stream.read(this.isLevelUp, 15, false);
        this.levelUpVersion = stream.read(this.levelUpVersion, 16, false);
        this.longVipIconUrl = stream.readString(17, false);
        this.shortVipIconUrl = stream.readString(18, false);
        this.vipSupplementaryInfo = (VipSupplementaryInfo)stream.read(cache_vipSupplementaryInfo, 19, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12665, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Fields are written in ascending tag order 0 to 19, matching readFrom. Primitive tags are
        // written every time, while strings and nested structs other than uin are skipped when
        // null.
        stream.write(this.uin, 0);
        stream.write(this.isVip, 1);
        stream.write(this.beginTime, 2);
        stream.write(this.endTime, 3);
        stream.write(this.level, 4);
        stream.write(this.isAnnualVip, 5);
        // A null logoUrl leaves tag 6 out of the output entirely, so a reader sees it as absent.
        if (this.logoUrl != null) {
            stream.write(this.logoUrl, 6);
        }

        if (this.jsonData != null) {
            stream.write(this.jsonData, 7);
        }

        stream.write(this.canImport, 8);
        if (this.endMsg != null) {
            stream.write(this.endMsg, 9);
        }

        if (this.serviceType != null) {
            stream.write(this.serviceType, 10);
        }

        stream.write(this.annualBeginTime, 11);
        stream.write(this.annualEndTime, 12);
        stream.write(this.isLoginCheckFail, 13);
        if (this.visitorUserInfo != null) {
            stream.write(this.visitorUserInfo, 14);
        }
        stream.write(this.isLevelUp, 15);
        stream.write(this.levelUpVersion, 16);
        if (this.longVipIconUrl != null) {
            stream.write(this.longVipIconUrl, 17);
        }
        if (this.shortVipIconUrl != null) {
            stream.write(this.shortVipIconUrl, 18);
        }
        if (this.vipSupplementaryInfo != null) {
            stream.write(this.vipSupplementaryInfo, 19);
        }
    }

    static {
        // Builds the two decoding prototypes once per class load unless a redirector takes over,
        // in which case they are not assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12665, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_visitorUserInfo = new VisitorUserInfo();
            cache_vipSupplementaryInfo = new VipSupplementaryInfo();
        }
    }
}
