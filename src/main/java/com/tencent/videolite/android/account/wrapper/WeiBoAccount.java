/*
 * Builds a WeiBoAccount from a WeiBoUserAccount by handing each getter's result to the matching
 * setter. It covers creation time, open ID, both tokens, the extent account list, expiry, avatar,
 * nickname and the inner token ID, value and expiry. It also copies the scope, as QQAccount and
 * WXAccount do.
 */
package com.tencent.videolite.android.account.wrapper;

import com.tencent.qqlive.modules.login.userinfo.WeiBoUserAccount;

public class WeiBoAccount extends WeiBoUserAccount {
    public WeiBoAccount(WeiBoUserAccount userAccount) {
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
