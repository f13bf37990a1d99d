/*
 * Source of the user's login state, account identifiers, cookie and VIP status, plus registration
 * of listeners for login state changes.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.login;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.playerplugin.impl.extra.IVMTLoginStateChangedListener;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

public interface IVMTLoginManager {

    /**
     * Must return a value even when no user is logged in.
     */
    @NonNull
    TVKUserInfo.LoginType getMajorLoginType();

    boolean isLogined();

    boolean isQQLogined();

    boolean isWXLogined();


    String getCookie();

    String getQQAccessToken();

    String getQQAppOpenId();

    String getQQAppSecret();

    String getQQOpenId();

    String getQQUin();

    String getUserId();

    String getWXOpenId();

    boolean isVip();

    VipType getVipType();

    void registerLoginStateChangedListener(IVMTLoginStateChangedListener l);

    void unRegisterLoginStateChangedListener(IVMTLoginStateChangedListener l);
}
