/*
 * Sends account login, logout and token-refresh requests as JCE HTTP POST tasks through
 * HttpEngine, and turns each reply into a call on one LoginResultListener. Each send method builds
 * the request object and fills in device info and the caller's token list. It tags the request
 * with the UserAccount and returns the id that HttpEngine assigns. The matching callback reads the
 * account back from that tag. It maps a missing response or a failed request to error code -99 and
 * posts the listener call to the main looper. Login and logout each keep the id of their latest
 * task, so a new send cancels one still pending.
 */
package com.tencent.videolite.android.loginimpl;

import android.os.Handler;
import android.os.Looper;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.CurLoginToken;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewLoginRequest;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewLoginResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewLogoutRequest;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewLogoutResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewRefreshTokenRequest;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewRefreshTokenResponse;
import com.tencent.videolite.android.datamodel.CLogicComm.STInnerToken;

import java.util.ArrayList;

import app.login.account.LoginStorage;
import login.LoginHelper;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.config.flags.AppContextHolder;
import app.login.LoginUtils;

public class LoginRequestMgr {

    /**
     * Results arrive on the main thread. errCode is the server's errCode, or -99 when no usable
     * response came back or the request failed, and the response argument is null in those cases.
     */
    public interface LoginResultListener {

        void onLoginResult(int errCode, UserAccount userAccount, NewLoginResponse response);

        void onLogoutResult(int errCode, UserAccount userAccount);

        void onRefreshResult(int errCode, UserAccount userAccount, NewRefreshTokenResponse response);

    }
    
    /**
     * Starts at -1 and is replaced by each login2 call, so it always names the newest login task
     * for the hasTask/cancel check.
     */
    private int loginRequestId;
    private int logoutRequestId;
    private LoginResultListener listener;

    /**
     * Bound to the main looper, so listener calls and the logoff toast run on the UI thread
     * whatever thread HttpEngine calls back on.
     */
    private Handler handler;

    public LoginRequestMgr() {
        loginRequestId = -1;
        logoutRequestId = -1;
        listener = null;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Takes any id returned by login2, logout2 or refreshToken.
     */
    public void cancelRequest(int request) {
        HttpEngine.cancel(request);
    }

    public int login2(ArrayList<CurLoginToken> tokenList, UserAccount userAccount, int type) {
        LogTools.dispatchVerboseEvent("SimpleTracer",
                        "LoginImpl_Request", "", "login(tokenList="
                        + tokenList + " mLoginRequestId="
                        + loginRequestId + ")");
        // Cancels the previous login task if HttpEngine still holds it, before a new one is
        // created.
        synchronized (this) {
            if (HttpEngine.hasTask(loginRequestId)) {
                HttpEngine.cancel(loginRequestId);
            }
        }
        int reqId;
        final NewLoginRequest request = new NewLoginRequest();
        // A null list leaves the request's default token list untouched.
        if (tokenList != null) {
            request.curLoginTokenList = tokenList;
        }
        request.stDevInfo = LoginUtils.createDevInfo();
        // The UserAccount is carried on the request's tag, and loginCallback reads it back through
        // requestData.getTag().getTag() to hand it to the listener.
        request.setTag(userAccount);
        // The request object becomes the task tag. The value returned here is kept as the id that
        // hasTask and cancel use.
        loginRequestId = HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setCallback(loginCallback).getRequestType();
        reqId = loginRequestId;
        return reqId;
    }


    public int logout2(ArrayList<CurLoginToken> tokenList, UserAccount userAccount) {
        LogTools.dispatchVerboseEvent("SimpleTracer",
                        "LoginImpl_Request", "",
                        "logout( mLogoutRequestId="
                                + logoutRequestId + ")");
        // Same single-in-flight rule as login2, keyed on logoutRequestId.
        synchronized (this) {
            if (HttpEngine.hasTask(logoutRequestId)) {
                HttpEngine.cancel(logoutRequestId);
            }
        }
        int reqId;
        final NewLogoutRequest request = new NewLogoutRequest();
        if (tokenList != null) {
            request.curLoginTokenList = tokenList;
        }
        request.stDevInfo = LoginUtils.createDevInfo();


        STInnerToken stInnerToken = new STInnerToken();
        // The inner token id must be a decimal long, for example "12345" becomes 12345L. A null or
        // non-numeric id makes Long.parseLong throw NumberFormatException before any task is
        // created.
        stInnerToken.lUserid = Long.parseLong(userAccount.getInnerTokenId());
        stInnerToken.strVideotoken = userAccount.getInnerTokenValue();
        request.innerToken = stInnerToken;
        request.setTag(userAccount);
        logoutRequestId = HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setCallback(logoutCallback).getRequestType();
        reqId = logoutRequestId;
        return reqId;
    }

    /**
     * Unlike login2 and logout2, the id is neither stored nor used to cancel earlier refreshes, so
     * several refreshes can be pending at once, each carrying its own UserAccount in its tag.
     */
    public int refreshToken(ArrayList<CurLoginToken> tokenList, UserAccount userAccount) {
        LogTools.logVerbose2("REFRESH_LOGIN_HELPER", "-------------------发送刷新票据的网络请求-------------------");
        NewRefreshTokenRequest refreshTokenRequest = new NewRefreshTokenRequest();
        refreshTokenRequest.stDevInfo = LoginUtils.createDevInfo();
        if (tokenList != null) {
            refreshTokenRequest.curLoginTokenList = tokenList;
        }
        refreshTokenRequest.setTag(userAccount);
        return HttpEngine.createRequest(JceHttpPostTask.class).setTag(refreshTokenRequest).setCallback(refreshCallback).getRequestType();
    }

    public void setListener(LoginResultListener listener) {
        this.listener = listener;
    }


    /**
     * Maps the stored major login type to a channel name: 1 is wx, 2 is qq, 4 is weibo, 5 is
     * phone, and anything else is an empty string. For example, type 2 with result 1 and errCode
     * 404 reports ("qq", 1, 404).
     */
    private void reportLoginState(int result, int errCode) {
        String loginType;
        int type = LoginStorage.getMajorLoginType();

        if (type == 1) {
            loginType = "wx";
        } else if (type == 2) {
            loginType = "qq";
        } else if (type == 4) {
            loginType = "weibo";
        } else if (type == 5) {
            loginType = "phone";
        } else
            loginType = "";
        LoginUtils.reportLoginRetcode(loginType, result, errCode);
    }

    private BaseRequest.RequestCallback logoutCallback = new BaseRequest.RequestCallback() {

        @Override
        public void onSuccess(int statusCode, final RequestData requestData, ResponseData responseData) {
            // The tag set in logout2 is the request, and the request's own tag is the UserAccount.
            final NewLogoutRequest request = (NewLogoutRequest) requestData.getTag();
            NewLogoutResponse response = (NewLogoutResponse) responseData.getResult();
            // A null result gets -99, the same code the failure path sends, so the listener sees
            // both cases alike.
            final int errCode = null == response ? -99 : response.errCode;

            LogTools.dispatchVerboseEvent("SimpleTracer", "LoginImpl_Request", "", "onLogoutFinish(errCode=" + errCode + ")");
            // 切换到主线程
            if (null != listener) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLogoutResult(errCode, (UserAccount) request.getTag());
                    }
                });

            }
        }

        @Override
        public void onFailure(int errorCode, RequestData requestData, ResponseData responseData, Throwable error) {
            // The transport errorCode and Throwable are dropped, and the listener always gets -99.
            final NewLogoutRequest request = (NewLogoutRequest) requestData.getTag();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLogoutResult(-99, (UserAccount) request.getTag());
                }
            });
        }
    };

    private BaseRequest.RequestCallback refreshCallback = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
            final NewRefreshTokenRequest request = (NewRefreshTokenRequest) requestData.getTag();
            NewRefreshTokenResponse response = null;
            // instanceof also rejects null, so an empty or unexpected result leaves response null
            // and errCode -99.
            if (responseData.getResult() instanceof NewRefreshTokenResponse) {
                response = (NewRefreshTokenResponse) responseData.getResult();
            }

            // When the server's errCode is non-zero, the response is still passed on, so the
            // listener gets the error together with its payload.
            final int errCode = null == response ? -99 : (int) response.errCode;
            LogTools.logVerbose2("REFRESH_LOGIN_HELPER", "-------------------刷新票据成功-------------------" + errCode);
            final NewRefreshTokenResponse finalRefreshTokenResponse = response;
            if (null != listener) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRefreshResult(errCode, (UserAccount) request.getTag(), finalRefreshTokenResponse);
                    }
                });
            }
        }

        @Override
        public void onFailure(int errorCode, RequestData requestData, ResponseData responseData, Throwable error) {
            LogTools.logVerbose2("REFRESH_LOGIN_HELPER", "-------------------刷新票据失败-------------------" + errorCode);
            // The listener gets -99 and a null response no matter which errorCode the engine
            // reported.
            final NewRefreshTokenRequest request = (NewRefreshTokenRequest) requestData.getTag();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRefreshResult(-99, (UserAccount) request.getTag(), null);
                }
            });
        }
    };


    private BaseRequest.RequestCallback loginCallback = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int statusCode, final RequestData requestData, ResponseData responseData) {
            final NewLoginRequest request = (NewLoginRequest) requestData.getTag();

            NewLoginResponse response = null;
            // Same guard as the refresh path: anything other than a NewLoginResponse is treated as
            // no response.
            if (responseData.getResult() instanceof NewLoginResponse) {
                response = (NewLoginResponse) responseData.getResult();
            }

            // formatLoginResponse receives the possibly null response.
            LogTools.dispatchVerboseEvent("SimpleTracer",
                    "LoginImpl_Request", "", "onLoginFinish(errCode="
                            + (null == response ? "null" : response.errCode) + ", resp="
                            + LoginUtils.formatLoginResponse(response) + ")");

            // Captured before posting so the Runnable uses a fixed value, with -99 standing in for
            // no response.
            final int callBackErrCode = null == response ? -99 : response.errCode;

            final NewLoginResponse finalLoginResponse = response;
            // 切换到主线程
            if (null != listener) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The logoff hint needs both a response with errCode 0 and hasLogoff 1. It
                        // is posted 1500 ms later on the same handler, so it shows after
                        // onLoginResult below has already run.
                        if (finalLoginResponse != null && finalLoginResponse.errCode == 0) {
                            if (finalLoginResponse.hasLogoff == 1) {
                                // 如果当前帐号需要注销，给出提示
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastHelper.showShortToastRes(AppContextHolder.getAppContext(),R.string.loginimpl_module_login_success_logoff_str);
                                    }
                                }, 1500);
                            }
                        }
                        listener.onLoginResult(callBackErrCode, (UserAccount) request.getTag(), finalLoginResponse);
                        // Reports result 0 and errCode 0 after any server reply, whatever
                        // callBackErrCode is. Only onFailure reports result 1 with an errorCode.
                        reportLoginState(0, 0);
                    }
                });
            }
        }

        @Override
        public void onFailure(final int errorCode, RequestData requestData, ResponseData responseData, Throwable error) {

            final NewLoginRequest request = (NewLoginRequest) requestData.getTag();

            // Set before the listener check, so it changes even when no listener is registered.
            LoginHelper.sIsFirstSwitchFront = true;
            if (null != listener) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoginResult(-99, (UserAccount) request.getTag(), null);
                        // The engine's errorCode goes straight to reportLoginState, so a login
                        // failure reports (channel, 1, errorCode).
                        reportLoginState(1, errorCode);
                    }
                });
            }
        }
    };
}
