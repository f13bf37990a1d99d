/*
 * Holds a required errCode plus optional errMsg, followCount, integralCount, integralRankCount,
 * mobileNumber, lottery, checkStatus, lotteryUrl, fansCount and isCreator, with a nested
 * AccountUserInfo under tag 9, across JCE tags 0 to 11. The static block creates cache_userInfo,
 * the template readFrom hands the stream to decode tag 9. writeTo follows the same tag order,
 * omitting null strings and a null userInfo. Every member can be passed to a redirector from
 * PatchRedirectCenter instead of running its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AccountUserInfoResponse extends JceStruct {
    /**
     * Shared by all instances and used only as the type template for tag 9 in readFrom.
     */
    public static AccountUserInfo cache_userInfo;
    public byte checkStatus;
    public int errCode;
    public String errMsg;
    public int followCount;
    public boolean isCreator;
    public long integralCount;
    public long integralRankCount;
    public String mobileNumber;
    public boolean lottery;
    public String lotteryUrl;
    public AccountUserInfo userInfo;
    public long fansCount;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11805, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_userInfo = new AccountUserInfo();
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11805, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only errCode is required, so a stream without tag 0 makes the read fail, while every
        // other tag may be absent.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.followCount = jceInputStream.read(this.followCount, 2, false);
        this.integralCount = jceInputStream.read(this.integralCount, 3, false);
        this.integralRankCount = jceInputStream.read(this.integralRankCount, 4, false);
        this.mobileNumber = jceInputStream.readString(5, false);
        // Booleans pass their current value as the fallback, so an absent tag 6 or 11 keeps
        // whatever lottery or isCreator held before the read.
        this.lottery = jceInputStream.read(this.lottery, 6, false);
        this.checkStatus = jceInputStream.read(this.checkStatus, 7, false);
        this.lotteryUrl = jceInputStream.readString(8, false);
        // Tag 9 is decoded as a nested struct using AccountUserInfo's own layout, so its tags 0 to
        // 19 belong to the nested value and do not clash with this struct's tags.
        this.userInfo = (AccountUserInfo) jceInputStream.read(cache_userInfo, 9, false);
        this.fansCount = jceInputStream.read(this.fansCount, 10, false);
        this.isCreator = jceInputStream.read(this.isCreator, 11, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11805, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Numbers and booleans are always written; only errMsg, mobileNumber, lotteryUrl and
        // userInfo can be left out when null.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        jceOutputStream.write(this.followCount, 2);
        jceOutputStream.write(this.integralCount, 3);
        jceOutputStream.write(this.integralRankCount, 4);
        String mobileNumber = this.mobileNumber;
        if (mobileNumber != null) {
            jceOutputStream.write(mobileNumber, 5);
        }
        jceOutputStream.write(this.lottery, 6);
        jceOutputStream.write(this.checkStatus, 7);
        String lotteryUrl = this.lotteryUrl;
        if (lotteryUrl != null) {
            jceOutputStream.write(lotteryUrl, 8);
        }
        AccountUserInfo accountUserInfo = this.userInfo;
        if (accountUserInfo != null) {
            jceOutputStream.write(accountUserInfo, 9);
        }
        jceOutputStream.write(this.fansCount, 10);
        jceOutputStream.write(this.isCreator, 11);
    }

    public AccountUserInfoResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11805, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.followCount = 0;
        this.integralCount = 0L;
        this.integralRankCount = 0L;
        this.mobileNumber = "";
        // lottery and isCreator default to true, unlike the numeric fields. For example, a new
        // object reading a stream with only tags 0 and 1 ends with lottery true, isCreator true
        // and followCount 0.
        this.lottery = true;
        this.checkStatus = (byte) 0;
        this.lotteryUrl = "";
        this.userInfo = null;
        this.fansCount = 0L;
        this.isCreator = true;
    }

    public AccountUserInfoResponse(int errCode, String errMsg, int followCount, long integralCount, long integralRankCount, String mobileNumber, boolean lottery, byte checkStatus, String lotteryUrl, AccountUserInfo userInfo, long fansCount, boolean isCreator) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11805, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(followCount), Long.valueOf(integralCount), Long.valueOf(integralRankCount), mobileNumber, Boolean.valueOf(lottery), Byte.valueOf(checkStatus), lotteryUrl, userInfo, Long.valueOf(fansCount), Boolean.valueOf(isCreator));
            return;
        }
        // Defaults are set and then overwritten by the arguments, so false passed for lottery or
        // isCreator is kept as given.
        this.errCode = 0;
        this.errMsg = "";
        this.followCount = 0;
        this.integralCount = 0L;
        this.integralRankCount = 0L;
        this.mobileNumber = "";
        this.lottery = true;
        this.checkStatus = (byte) 0;
        this.lotteryUrl = "";
        this.userInfo = null;
        this.fansCount = 0L;
        this.isCreator = true;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.followCount = followCount;
        this.integralCount = integralCount;
        this.integralRankCount = integralRankCount;
        this.mobileNumber = mobileNumber;
        this.lottery = lottery;
        this.checkStatus = checkStatus;
        this.lotteryUrl = lotteryUrl;
        this.userInfo = userInfo;
        this.fansCount = fansCount;
        this.isCreator = isCreator;
    }
}
