/*
 * Connects a WtloginHelper to the LoginHandle contract in two flows: SSO login through an activity
 * round trip, and per-uin ticket refresh without a password. Login outcomes arrive in the helper
 * callbacks of mWtLoginListener and are passed on to onLoginListener. Refresh requests are grouped
 * by uin in refreshListenersMap. Only the first caller for a uin starts a helper request, and
 * every listener that joins before the callback is notified once. New tickets are parsed into an
 * account by parserUserSigInfo and merged into the account cached in uinUserAccountMap.
 */
package com.tencent.qqlive.modules.login.qqlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.modules.login.userinfo.QQUserAccount;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import oicq.wlogin_sdk.request.Ticket;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;
import oicq.wlogin_sdk.tools.util;

import oicq.wlogin_sdk.request.WtloginListener;

public final class WTLoginHandle extends LoginHandle
{
    /**
     * The same signature map goes into both refresh requests and quick-login params, so both paths
     * ask the helper for the same set of tickets.
     */
    public static final int mMainSigMap = 1315520;

    public static final String TAG = "WTLoginHandle";

    /**
     * Maps each uin to the listeners waiting on its refresh; a present key means a refresh for
     * that uin is in flight. Created lazily and changed under the instance lock in doRefresh and
     * in the refresh callback.
     */
    public ConcurrentHashMap<String, HashSet<OnRefreshListener>> refreshListenersMap;
    /**
     * Built on first use by getLoginHelper; parserUserSigInfo reads this field directly and skips
     * the simple info lookup while it is still null.
     */
    public WtloginHelper mLoginHelper;
    public Context mAppContext;
    public WtloginListener mWtLoginListener;


    /**
     * Holds the account passed to the doRefresh call that started the request; the refresh
     * callback updates that object in place.
     */
    public ConcurrentHashMap<String, QQUserAccount> uinUserAccountMap;

    public WTLoginHandle(Context context)
    {
        mWtLoginListener = new WtloginListener()
        {
            public void OnException(ErrMsg errMsg, int i, WUserSigInfo wUserSigInfo)
            {
                // Any exception from the helper is reported to the login listener with the fixed
                // code -101, whatever request raised it.
                String message = errMsg != null ? errMsg.getMessage() : "";
                LoginLog.i(TAG, "OnException errMsg:" + errMsg);
                if (onLoginListener != null)
                {
                    onLoginListener.onFail(-101, message);
                }
            }

            public void OnGetStWithoutPasswd(String uin, long appId, long accountAppId, int flag, long expiredTime, WUserSigInfo wUserSigInfo, int result, ErrMsg errMsg)
            {
                String message = errMsg != null ? errMsg.getMessage() : "";
                LoginLog.ddf(TAG, "OnGetStWithoutPasswd(ret=%d, message=%s)", result, message);
                QQUserAccount userAccount = null;
                // On success the tickets are parsed. When util.x1 accepts the code, q is called
                // for the uin and app ID and -102 is reported instead. Any other code passes
                // through with a null account.
                if (result == 0)
                {
                    userAccount = parserUserSigInfo(uin, wUserSigInfo);
                }
                else if (util.x1(result))
                {
                    getLoginHelper().q(uin, Long.parseLong(LoginConfig.getQQAppID()));
                    result = -102;
                }
                // Uses the same lock as doRefresh, so a concurrent doRefresh either joins this
                // batch before it is removed or starts a new request afterwards.
                synchronized (WTLoginHandle.this)
                {
                    notifyRefreshResult(uin, result, message, userAccount);
                }
            }

            public void onQuickLogin(String uin, WtloginHelper.c_2 quickLoginParams, int result, ErrMsg errMsg)
            {
                String message = null != errMsg ? errMsg.getMessage() : "null ";
                LoginLog.i(TAG, "onQuickLogin ret：" + result + " message:" + message);
                if (result == 0)
                {
                    // The f field is the signature info object built in getQuickLoginParam, now
                    // filled by the helper.
                    QQUserAccount qqUserAccount = parserUserSigInfo(uin, quickLoginParams.f);
                    if (onLoginListener != null)
                    {
                        onLoginListener.onSuc(qqUserAccount);
                    }
                }
                else
                {
                    // Same util.x1 handling as the refresh path, but the raw result code is still
                    // reported.
                    if (util.x1(result))
                    {
                        getLoginHelper().q(uin, Long.parseLong(LoginConfig.getQQAppID()));
                    }
                    if (onLoginListener != null)
                    {
                        onLoginListener.onFail(result, message);
                    }
                }
            }
        };

        uinUserAccountMap = new ConcurrentHashMap<>();
        // Only the application context is kept; the lazily built helper is created from it.
        this.mAppContext = context.getApplicationContext();
    }

    @Override public boolean checkAppIdValid()
    {
        // The app ID is parsed on each call, and any nonzero value counts as valid; a non-numeric
        // ID makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(LoginConfig.getQQAppID()) != (long) 0;
    }

    @Override public boolean isSupportSSOLogin(Activity activity)
    {
        return true;
    }

    @Override public boolean doSSOLogin(Activity activity)
    {
        LoginLog.i(TAG, "doSSOLogin");
        boolean bool = false;
        // The outcome comes later through handleActivityResult and onQuickLogin; this method
        // returns false in every case.
        getLoginHelper().g2(activity, Long.parseLong(LoginConfig.getQQAppID()), LoginConfig.getQQAppSubID(), LoginConfig.getVersionName(), null);
        return bool;
    }

    @Override public void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        LoginLog.i(TAG, "handleActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        // Only request code 1201 or 1202 combined with RESULT_OK proceeds; every other combination
        // is reported as onCancel.
        boolean isOk = (requestCode == 1201 || requestCode == 1202) && resultCode == Activity.RESULT_OK;
        if (isOk)
        {
            // For -1001 nothing is reported here; any other code goes to onFail at once with an
            // empty message.
            int result = getLoginHelper().e2(getQuickLoginParam(), data);
            if (-1001 != result)
            {
                if (onLoginListener != null)
                {
                    onLoginListener.onFail(result, "");
                }
            }
        }
        if (!isOk)
        {
            if (onLoginListener != null)
            {
                onLoginListener.onCancel();
            }
        }
    }

    @Override public void doRefresh(QQUserAccount qqUserAccount, OnRefreshListener listener)
    {
        // An account without a uin is answered synchronously with -1 and never reaches the helper.
        if (qqUserAccount == null || TextUtils.isEmpty(qqUserAccount.getUin()))
        {
            if (listener != null)
            {
                listener.onResult(-1, "uin is null", qqUserAccount);
            }
            return;
        }
        LoginLog.i(TAG, "doRefresh() uin: " + qqUserAccount.getUin());
        boolean start = false;
        // Checking and registering under one lock lets only one caller per uin start a request.
        // For example, A finds no entry and starts, giving {A}. B arrives before the callback and
        // only joins, giving {A, B}. The single callback then notifies both.
        synchronized (WTLoginHandle.this)
        {
            if (!isRefreshing(qqUserAccount.getUin()))
            {
                start = true;
            }
            addRefreshListener(qqUserAccount.getUin(), listener);
        }

        if (start)
        {
            // Stored before the request so the callback can find it. Callers who only join are not
            // stored, so they receive the first caller's account object.
            uinUserAccountMap.put(qqUserAccount.getUin(), qqUserAccount);
            WUserSigInfo userSigInfo = new WUserSigInfo();
            userSigInfo._reserveData = new byte[1];
            userSigInfo._reserveData[0] = 1;
            // The app ID is passed for both ID arguments, with the shared signature map.
            getLoginHelper().f0(qqUserAccount.getUin(), Long.parseLong(LoginConfig.getQQAppID()), Long.parseLong(LoginConfig.getQQAppID()),
                    LoginConfig.getQQAppSubID(), mMainSigMap, userSigInfo);
        }

    }

    @Override public void cancelRefresh(QQUserAccount qqUserAccount)
    {
        // Dropping the entry means the callback finds no listeners; this method does not call the
        // helper.
        String uin = qqUserAccount.getUin();
        if (refreshListenersMap != null)
        {
            refreshListenersMap.remove(uin);
        }
    }

    private WtloginHelper getLoginHelper()
    {
        // The first call builds the helper, calls a1(4) and registers mWtLoginListener; later
        // calls reuse it.
        if (mLoginHelper == null)
        {
            mLoginHelper = new WtloginHelper(mAppContext);
            mLoginHelper.a1(4);
            mLoginHelper.b1(mWtLoginListener);
        }
        return mLoginHelper;
    }


    private WtloginHelper.c_2 getQuickLoginParam()
    {
        // Fresh params on every call, including the configured domain added to the signature info
        // used later by onQuickLogin.
        WtloginHelper.c_2 c2 = new WtloginHelper.c_2();
        c2.a = Long.parseLong(LoginConfig.getQQAppID());
        c2.b = LoginConfig.getQQAppSubID();
        c2.e = mMainSigMap;
        c2.f._domains.add(LoginConfig.getWtloginDomain());
        return c2;
    }

    /**
     * Builds an account from the tickets in the given signature info and the cached simple info of the uin.
     */
    private QQUserAccount parserUserSigInfo(String uin, WUserSigInfo userSigInfo)
    {
        QQUserAccount userAccount = new QQUserAccount();

        // Each ticket type is looked up on its own, and a missing ticket leaves that key unset.
        // Bytes are decoded with the platform default charset.
        Ticket ticket = WtloginHelper.o0(userSigInfo, 0x200);
        if (ticket != null)
        {
            userAccount.setLsKey(new String(ticket._sig));
        }

        ticket = WtloginHelper.o0(userSigInfo, 0x1000);
        if (ticket != null)
        {
            userAccount.setsKey(new String(ticket._sig));
        }

        ticket = WtloginHelper.o0(userSigInfo, 0x100000);
        if (ticket != null)
        {
            userAccount.setPsKey(new String(ticket._sig));
        }

        ticket = WtloginHelper.o0(userSigInfo, 0x80);
        if (ticket != null)
        {
            userAccount.setStKey(new String(ticket._sig));
        }

        // The uin set on the account comes from this simple info, not from the uin argument.
        WloginSimpleInfo simpleInfo = new WloginSimpleInfo();
        if(mLoginHelper != null){
            mLoginHelper.B(uin, simpleInfo);
        }

        userAccount.setNickName(new String(simpleInfo._nick));
        userAccount.setHeadImgUrl(new String(simpleInfo._img_url));
        userAccount.setUin(String.valueOf(simpleInfo._uin));
        // The update time is the moment of parsing, not of the server response.
        userAccount.setLastSKeyUpdateTime(System.currentTimeMillis());
        return userAccount;
    }

    private boolean isRefreshing(String uin)
    {
        return refreshListenersMap != null && refreshListenersMap.containsKey(uin);
    }

    private void addRefreshListener(String uin, OnRefreshListener listener)
    {
        if (refreshListenersMap == null)
        {
            refreshListenersMap = new ConcurrentHashMap<>();
        }
        // One HashSet per uin, so adding the same listener twice keeps one entry; a null listener
        // can be stored and is skipped when notifying.
        HashSet<OnRefreshListener> refreshListeners = refreshListenersMap.get(uin);
        if (refreshListeners == null)
        {
            refreshListeners = new HashSet<>();
            refreshListenersMap.put(uin, refreshListeners);
        }
        refreshListeners.add(listener);
    }


    private void notifyRefreshResult(String uin, int result, String errMessage, QQUserAccount updatedAccount)
    {
        if (refreshListenersMap != null)
        {

            // Only the keys and the update time are copied onto the cached account; on failure the
            // cached account is passed back unchanged.
            QQUserAccount userAccount = uinUserAccountMap.get(uin);
            if (updatedAccount != null)
            {
                userAccount.setLastSKeyUpdateTime(updatedAccount.getLastSKeyUpdateTime());
                userAccount.setLsKey(updatedAccount.getLsKey());
                userAccount.setPsKey(updatedAccount.getPsKey());
                userAccount.setsKey(updatedAccount.getsKey());
                userAccount.setStKey(updatedAccount.getStKey());
            }
            // The entry is removed before notifying, so a doRefresh from inside a listener starts
            // a new request rather than joining this finished one.
            HashSet<OnRefreshListener> refreshListeners = refreshListenersMap.remove(uin);
            if (refreshListeners != null)
            {

                for (OnRefreshListener listener : refreshListeners)
                {
                    if (listener != null)
                    {
                        listener.onResult(result, errMessage, userAccount);
                    }
                }
                refreshListeners.clear();
            }

        }
    }
}
