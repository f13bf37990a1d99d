/*
 * Gathers player-side helpers. getUserInfo turns the LoginManager singleton's state into a
 * TVKUserInfo, and newVideoView creates the SDK video view and styles it.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qqlive.modules.vb.vmtplayer.R;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.login.IVMTLoginManager;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.login.LoginManager;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.login.VipType;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

/**
 * ku端的工具类
 */

public class TVKUtils {
    /**
     * ARGB value: alpha FF over black, so the player background is opaque black.
     */
    public static final int PLAYER_BACKGROUND_DEFAULT = 0xFF000000;

    /**
     * Checks are made in order: WeChat, then QQ, then any login, then VIP. Later setLoginType
     * calls replace earlier ones, and the final call uses getMajorLoginType, so that always
     * decides the login type returned.
     */
    public static TVKUserInfo getUserInfo() {
        String cookie = null;
        TVKUserInfo userInfo = new TVKUserInfo();
        IVMTLoginManager loginInfo = LoginManager.getInstance();
        if (loginInfo.isWXLogined()) {
            userInfo.setLoginType(TVKUserInfo.LoginType.LOGIN_WX);
            userInfo.setWxOpenID(loginInfo.getWXOpenId());
        }
        if (loginInfo.isQQLogined()) {
            userInfo.setLoginType(TVKUserInfo.LoginType.LOGIN_QQ);
            // When the QQ openid is non-empty, the full OpenAPI credential set is used; otherwise
            // the QQ uin is used.
            String openid = loginInfo.getQQOpenId();
            if (!TextUtils.isEmpty(openid)) {
                userInfo.setOpenApi(openid, loginInfo.getQQAccessToken(),
                        loginInfo.getQQAppOpenId(), loginInfo.getQQAppSecret());
            } else {
                userInfo.setUin(loginInfo.getQQUin());
            }
        }
        // Cookie and user id are filled only when logged in.
        if (loginInfo.isLogined()) {
            cookie = loginInfo.getCookie();
            userInfo.setLoginCookie(cookie);
            userInfo.setVUserId(loginInfo.getUserId());
        }
        // A VIP user gets only the flag. Otherwise a null VipType maps to NONE, and any other
        // value maps through getVipType.
        if (loginInfo.isVip()) {
            userInfo.setVip(true);
        } else {
            VipType vipType = loginInfo.getVipType();
            userInfo.setVipType(vipType == null
                    ? TVKUserInfo.VipType.NONE : vipType.getVipType());
            userInfo.setVip(false);
        }
        userInfo.setLoginType(loginInfo.getMajorLoginType());
        return userInfo;
    }

    /**
     * isFillContainer picks createVideoView; false picks createVideoView_Scroll. Both results are
     * cast to View, so the factory must return a View, or a ClassCastException follows. The fixed
     * player_view id lets layouts find the view.
     */
    public static ITVKVideoViewBase newVideoView(Context context, boolean isFillContainer) {
        ITVKVideoViewBase videoView;
        if (isFillContainer) {
            videoView = TVKSDKMgr.getProxyFactory().createVideoView(context);
        } else {
            videoView = TVKSDKMgr.getProxyFactory().createVideoView_Scroll(context);
        }
        ((View) videoView).setBackgroundColor(PLAYER_BACKGROUND_DEFAULT);
        ((View) videoView).setId(R.id.player_view);
        return videoView;
    }
}
