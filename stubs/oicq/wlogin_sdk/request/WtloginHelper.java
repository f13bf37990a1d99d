// Stand-in for the wtlogin SDK's helper (QQ quick sign-in): answers as when QQ is absent unless a test sets a user.
package oicq.wlogin_sdk.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;
import oicq.wlogin_sdk.tools.util;

import java.util.HashMap;
import java.util.Map;

public class WtloginHelper {
    public static final int E_QQ_NOT_INSTALLED = -1;

    /** Quick-login parameters: app id, sub app id, signature map, and the signatures asked for. */
    public static class c_2 {
        public long a;
        public long b;
        public int e;
        public WUserSigInfo f = new WUserSigInfo();
    }

    private static final Map<String, WloginSimpleInfo> testUsers = new HashMap<>();
    private static final Map<String, WUserSigInfo> testSigs = new HashMap<>();

    private final Context context;
    private int timeout;
    private WtloginListener listener;

    public WtloginHelper(Context context) {
        this.context = context;
    }

    /** For tests only: a QQ user signed in on this device (the next quick login answers with it). */
    public static synchronized void setTestUser(String uin, WloginSimpleInfo info, WUserSigInfo sigInfo) {
        testUsers.put(uin, info);
        testSigs.put(uin, sigInfo);
    }

    private static synchronized String firstTestUin() {
        return testUsers.isEmpty() ? null : testUsers.keySet().iterator().next();
    }

    /** Sets the request timeout. */
    public void a1(int timeout) {
        this.timeout = timeout;
    }

    /** Sets the listener the results go to. */
    public void b1(WtloginListener listener) {
        this.listener = listener;
    }

    /** Starts a quick login through QQ: with QQ absent it fails at once; a test user is signed in. */
    public int g2(Activity activity, long appId, long subAppId, String version, Bundle extras) {
        String uin = firstTestUin();
        if (uin == null) {
            return E_QQ_NOT_INSTALLED;
        }
        c_2 param = new c_2();
        param.a = appId;
        param.b = subAppId;
        synchronized (WtloginHelper.class) {
            param.f = testSigs.get(uin);
        }
        if (listener != null) {
            listener.onQuickLogin(uin, param, 0, null);
        }
        return 0;
    }

    /** Reads the result a QQ activity returned: none was started, so there is none. */
    public int e2(c_2 param, Intent data) {
        return E_QQ_NOT_INSTALLED;
    }

    /** Refreshes the tickets of a stored user without a password. */
    public int f0(String uin, long appId, long accountAppId, long subAppId, int sigMap, WUserSigInfo userSigInfo) {
        WUserSigInfo stored;
        synchronized (WtloginHelper.class) {
            stored = testSigs.get(uin);
        }
        if (listener != null) {
            if (stored != null) {
                listener.OnGetStWithoutPasswd(uin, appId, accountAppId, 0, 0L, stored, 0, null);
            } else {
                listener.OnGetStWithoutPasswd(uin, appId, accountAppId, 0, 0L, userSigInfo, util.E_NO_LOGIN_DATA,
                        new ErrMsg(0, "", "no signed-in user stored"));
            }
        }
        return stored != null ? 0 : util.E_NO_LOGIN_DATA;
    }

    /** Clears the stored sign-in of a user. */
    public void q(String uin, long appId) {
        synchronized (WtloginHelper.class) {
            testUsers.remove(uin);
            testSigs.remove(uin);
        }
    }

    /** Copies the stored user's uin, nickname and avatar address into info. */
    public boolean B(String uin, WloginSimpleInfo info) {
        WloginSimpleInfo stored;
        synchronized (WtloginHelper.class) {
            stored = testUsers.get(uin);
        }
        if (stored == null || info == null) {
            return false;
        }
        info._uin = stored._uin;
        info._nick = stored._nick;
        info._img_url = stored._img_url;
        return true;
    }

    /** The ticket of the given type among a user's signatures. */
    public static Ticket o0(WUserSigInfo userSigInfo, int sigType) {
        return userSigInfo == null ? null : userSigInfo._tickets.get(sigType);
    }
}
