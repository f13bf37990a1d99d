/*
 * Flattens an AccountUserInfoResponse into plain public fields and picks which avatar URL and
 * nickname to show. The no-argument constructor leaves the counts at 0, the strings empty and
 * accountUserInfo null.
 */
package com.tencent.videolite.android.account.wrapper;

import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfoResponse;

public class AccountUserInfoWrapper {

    public int followCount = 0;
    public long integralCount = 0;
    //积分排名
    public long integralRankCount = 0;
    
    public String mobileNumber = "";
    public boolean lottery;
    public byte checkStatus;// 身份认证状态码
    public String lotteryUrl = "";
    public AccountUserInfo accountUserInfo;
    public long fansCount;
    public boolean isCreator;

    public AccountUserInfoWrapper() {

    }

    /**
     * Copies each response field one to one. The nested userInfo object is shared by reference,
     * not duplicated.
     */
    public AccountUserInfoWrapper(AccountUserInfoResponse tempResponse) {
        this.followCount = tempResponse.followCount;
        this.integralCount = tempResponse.integralCount;
        this.integralRankCount = tempResponse.integralRankCount;
        this.mobileNumber = tempResponse.mobileNumber;
        this.lottery = tempResponse.lottery;
        this.checkStatus = tempResponse.checkStatus;
        this.lotteryUrl = tempResponse.lotteryUrl;
        this.accountUserInfo = tempResponse.userInfo;
        this.fansCount = tempResponse.fansCount;
        this.isCreator = tempResponse.isCreator;
    }


    /**
     * 获取用户头像的逻辑，由于有身份审核状态，所以需要额外判断
     */
    public String getHeadImageUrl() {
        // checkStatus默认状态为0
        if (checkStatus == 0 || checkStatus == 2) {
            // Status 0 or 2 yields oldHeadImageUrl, and any other status, such as 1, yields
            // strHead. A missing accountUserInfo yields an empty string in both branches.
            return accountUserInfo != null ? accountUserInfo.oldHeadImageUrl : "";
        } else {
            return accountUserInfo != null ? accountUserInfo.strHead : "";
        }
    }

    /**
     * 获取用户昵称
     */
    public String getHeadNickName() {
        // Always returns oldNickname whatever the checkStatus, unlike the avatar.
        return accountUserInfo != null ? accountUserInfo.oldNickname : "";
    }
}
