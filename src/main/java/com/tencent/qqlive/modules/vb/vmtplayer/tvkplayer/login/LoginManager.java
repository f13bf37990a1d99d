/*
 * Holds the process-wide IVMTLoginManager in a static field that getInstance reads and setInstance
 * replaces. It starts from a built-in default that reports a logged-out user.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.login;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.playerplugin.impl.extra.IVMTLoginStateChangedListener;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

public class LoginManager {

    /**
     * Default: every login and VIP check returns false, every string is null and the VIP type is
     * NONE. Listener registration is ignored, so no login change is ever signalled. The major
     * login type is still LOGIN_QQ to meet the non-null contract.
     */
    public static final IVMTLoginManager DEFAULT_LOGIN_MANAGER = new IVMTLoginManager() {

        @Override
        @NonNull
        public TVKUserInfo.LoginType getMajorLoginType() {
            return TVKUserInfo.LoginType.LOGIN_QQ;
        }

        @Override
        public boolean isLogined() {
            return false;
        }

        @Override
        public boolean isQQLogined() {
            return false;
        }

        @Override
        public boolean isWXLogined() {
            return false;
        }

        @Override
        public String getCookie() {
            return null;
        }

        @Override
        public String getQQAccessToken() {
            return null;
        }

        @Override
        public String getQQAppOpenId() {
            return null;
        }

        @Override
        public String getQQAppSecret() {
            return null;
        }

        @Override
        public String getQQOpenId() {
            return null;
        }

        @Override
        public String getQQUin() {
            return null;
        }

        @Override
        public String getUserId() {
            return null;
        }

        @Override
        public String getWXOpenId() {
            return null;
        }

        @Override
        public boolean isVip() {
            return false;
        }

        @Override
        public VipType getVipType() {
            return VipType.NONE;
        }

        @Override
        public void registerLoginStateChangedListener(IVMTLoginStateChangedListener l) {

        }

        @Override
        public void unRegisterLoginStateChangedListener(IVMTLoginStateChangedListener l) {

        }
    };

    /**
     * Public and mutable, so assigning it directly has the same effect as setInstance.
     */
    public static IVMTLoginManager sLoginManager = DEFAULT_LOGIN_MANAGER;

    public static IVMTLoginManager getInstance() {
        return sLoginManager;
    }

    /**
     * There is no null check: passing null makes later getInstance calls return null instead of
     * the default.
     */
    public static void setInstance(IVMTLoginManager loginManager) {
        sLoginManager = loginManager;
    }
}
