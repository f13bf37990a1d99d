/*
 * Bridges three app-wide event sources (login results, payment results and account-info changes)
 * into messages for the page's JS side, sent through sendMsgToJs. Each of the three anonymous
 * observers made in the constructor turns its event into a HippyMap with an int "code" entry.
 * onCreate subscribes them to LoginServer, PayResultNotifier and AccountUserInfoObservable, and
 * onDestroy removes the same instances in the same order before the superclass teardown. Every
 * method and observer first asks PatchRedirectCenter for a redirector (class id 649, observers 646
 * to 648). When one is returned, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.evvivo.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.common.GsonUtil;
import app.pay.result.PayResultNotifier;
import evvivo.bundle.cache.BundleCache;
import login.callback.LoginCallback;

/**
 * Evvivo page that relays login, payment and account-info events to JS as invokeLoginResponse,
 * invokePayResponse and invokeUserInfoResponse messages. The observers are built here but only
 * registered in onCreate.
 */
public class EvvivoBusinessActivity extends EvvivoMiddleLayerActivity {
    /**
     * The same instances must reach both the register calls in onCreate and the unregister calls
     * in onDestroy, so they are held in fields rather than created at each call.
     */
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener;
    public LoginCallback mLoginCallback;
    public PayResultNotifier.PayResultObserver result;

    public EvvivoBusinessActivity() {
        // When a redirector exists for index 1, construction is delegated to it and none of the
        // three observer fields is assigned here.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(649, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        } else {
            this.accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
                {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(646, (short) 1);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 1, this, EvvivoBusinessActivity.this);
                    }
                }

                @Override // app.account.AccountUserInfoObservable.AccountUserInfoObserver
                public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfoWrapper) {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(646, (short) 2);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 2, this, accountUserInfoWrapper);
                    } else if (!EvvivoBusinessActivity.this.isFinishing() && !EvvivoBusinessActivity.this.isDestroyed()) {
                        HippyMap evvivoMap = new HippyMap();
                        // The code is always 0. userInfo is added, as the Gson JSON of
                        // accountUserInfo, only when both the wrapper and that field are non-null;
                        // otherwise JS receives just the code.
                        evvivoMap.pushInt("code", 0);
                        if (!(accountUserInfoWrapper == null || accountUserInfoWrapper.accountUserInfo == null)) {
                            evvivoMap.pushString("userInfo", GsonUtil.getGson().toJson(accountUserInfoWrapper.accountUserInfo));
                        }
                        EvvivoBusinessActivity.this.sendMsgToJs("invokeUserInfoResponse", evvivoMap);
                    }
                }
            };
            this.mLoginCallback = new LoginCallback() {
                {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(647, (short) 1);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 1, this, EvvivoBusinessActivity.this);
                    }
                }

                @Override // login.callback.LoginCallback
                public void onLogin(LoginType loginType, int i2, String str) {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(647, (short) 2);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(i2), str});
                    } else if (i2 != 0) {
                        EvvivoBusinessActivity.this.loginResult(-1, str);
                    } else {
                        EvvivoBusinessActivity.this.loginResult(0, "login success");
                    }
                }
            };
            this.result = new PayResultNotifier.PayResultObserver() {
                {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(648, (short) 1);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 1, this, EvvivoBusinessActivity.this);
                    }
                }

                @Override // app.pay.result.PayResultNotifier.PayResultObserver
                public void result(PayResultBean payResultBean) {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(648, (short) 2);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 2, this, payResultBean);
                    } else if (payResultBean == null || payResultBean.getResultCode() != -5) {
                        HippyMap evvivoMap = new HippyMap();
                        evvivoMap.pushInt("code", payResultBean.getResultCode());
                        evvivoMap.pushString("orderId", payResultBean.getOrderId());
                        EvvivoBusinessActivity.this.sendMsgToJs("invokePayResponse", evvivoMap);
                        // After the JS message, a successful payment (code 0) also asks
                        // AccountManager to sync the account info.
                        if (payResultBean != null && payResultBean.getResultCode() == 0) {
                            AccountManager.getInstance().syncAccountInfo();
                        }
                    } else {
                        ToastHelper.showShortToast(EvvivoBusinessActivity.this, "支付异常");
                    }
                }
            };
        }
    }

    @Override
    public Boolean useFilePath() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(649, (short) 3);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 3, this);
        }
        // True only when both mJsFilePath and mCoreJSFilePath are non-empty. For example, a set JS
        // path with an empty core path gives false.
        return Boolean.valueOf((TextUtils.isEmpty(this.mJsFilePath) || TextUtils.isEmpty(this.mCoreJSFilePath)) ? false : true);
    }

    /**
     * Both login branches go through here, so JS always gets the same invokeLoginResponse shape:
     * an int code plus a loginResult string.
     */
    private void loginResult(int i, String str) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(649, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, Integer.valueOf(i), str);
            return;
        }
        HippyMap evvivoMap = new HippyMap();
        evvivoMap.pushInt("code", i);
        evvivoMap.pushString("loginResult", str);
        sendMsgToJs("invokeLoginResponse", evvivoMap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(649, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, bundle);
            return;
        }
        super.onCreate(bundle);
        // With an invalid cached bundle the activity finishes right after the superclass setup and
        // returns, so none of the three observers is registered.
        if (!BundleCache.getInstance().isBundleValid()) {
            finish();
            return;
        }
        // Subscriptions start only after super.onCreate, so events can reach sendMsgToJs only once
        // the superclass has been set up.
        LoginServer.getInstance().registerObserver2(this.mLoginCallback);
        PayResultNotifier.getInstance().addObserver(this.result);
        AccountUserInfoObservable.getInstance().registerObserver(this.accountListener);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(649, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this);
            return;
        }
        // Unregisters the exact instances passed in onCreate, before super.onDestroy runs its own
        // teardown.
        LoginServer.getInstance().unregisterObserver2(this.mLoginCallback);
        PayResultNotifier.getInstance().removeObserver(this.result);
        AccountUserInfoObservable.getInstance().unregisterObserver(this.accountListener);
        super.onDestroy();
    }
}
