/*
 * Maps this module's VIP levels one to one onto the player SDK's TVKUserInfo.VipType, available
 * through both the field and the getter.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.login;

import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

public enum VipType {
    NONE(TVKUserInfo.VipType.NONE),
    SUPPLEMENT_CARD(TVKUserInfo.VipType.SUPPLEMENT_CARD);

    public final TVKUserInfo.VipType mVipType;

    public TVKUserInfo.VipType getVipType() {
        return mVipType;
    }

    VipType(TVKUserInfo.VipType vipType) {
        mVipType = vipType;
    }
}
