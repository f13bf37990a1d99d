/*
 * Builds a CellphoneAccount from a CellphoneUserAccount by passing each getter's value to the
 * matching setter. It covers creation time, open ID, access and refresh tokens, the extent account
 * list, expiry, avatar, nickname and the inner token fields. Unlike the QQAccount, WXAccount and
 * WeiBoAccount copies, it sets no scope.
 */
package com.tencent.videolite.android.account.wrapper;

import com.tencent.qqlive.modules.login.userinfo.CellphoneUserAccount;

public class CellphoneAccount extends CellphoneUserAccount {
    public CellphoneAccount(CellphoneUserAccount userAccount) {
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
    }
}
