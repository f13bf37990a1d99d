/*
 * Builds a QQAccount from a QQUserAccount by passing each getter's value to the matching setter.
 * It covers creation time, open ID, tokens, the extent account list, expiry, avatar, nickname and
 * the inner token fields. It also copies the scope, which the CellphoneAccount copy leaves out.
 */
package com.tencent.videolite.android.account.wrapper;

import com.tencent.qqlive.modules.login.userinfo.QQUserAccount;

public class QQAccount extends QQUserAccount {
    public QQAccount(QQUserAccount userAccount) {
        setCreateTime(userAccount.getCreateTime());
        setOpenId(userAccount.getOpenId());
        setAccessToken(userAccount.getAccessToken());
        setRefreshToken(userAccount.getRefreshToken());
        setExtentAccountList(userAccount.getExtentAccountList());
        setExpiresIn(userAccount.getExpiresIn());

        setHeadImgUrl(userAccount.getHeadImgUrl());
        setNickName(userAccount.getNickName());

        setInnerTokenId(userAccount.getInnerTokenId());
        setInnerTokenValue(userAccount.getInnerTokenValue());
        setInnerExpiresIn(userAccount.getInnerExpiresIn());

        setScope(userAccount.getScope());
    }
}
