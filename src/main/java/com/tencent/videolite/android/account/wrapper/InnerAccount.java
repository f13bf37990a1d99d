/*
 * Builds an InnerAccount from an InnerUserAccount by passing its seven values to setData in this
 * order: ID, value, uin, nickname, avatar, creation time and expiry time.
 */
package com.tencent.videolite.android.account.wrapper;

import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;

public class InnerAccount extends InnerUserAccount {
    public InnerAccount(InnerUserAccount innerUserAccount) {
        setData(innerUserAccount.getId(),
                innerUserAccount.getValue(),
                innerUserAccount.getUin(),
                innerUserAccount.getNickName(),
                innerUserAccount.getHeadImgUrl(),
                innerUserAccount.getCreateTime(),
                innerUserAccount.getExpireTime());
    }
}
