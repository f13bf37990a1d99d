/*
 * Relays login, payment and account-info events to the page's JS side as invokeLoginResponse,
 * invokePayResponse and invokeUserInfoResponse messages, built as HippyMaps and sent through
 * sendMsgToJs. The constructor builds the three observers, onCreate subscribes them right after
 * the superclass setup, and onDestroy unsubscribes them before the superclass teardown. Compared
 * with EvvivoBusinessActivity, this class has no BundleCache check before subscribing and no
 * finishing check on account events. It also answers false for file-path use and true for debug
 * mode. Each method first asks PatchRedirectCenter for a redirector (id 653, observers 650 to 652)
 * and delegates to it when one is returned.
 */
package com.tencent.videolite.android.business.evvivo.activity;

import android.os.Bundle;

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
import login.callback.LoginCallback;

public class EvvivoLocalActivity extends EvvivoMiddleLayerActivity {
    /**
     * Kept as fields because unregistering in onDestroy needs the same references that onCreate
     * registered.
     */
    public LoginCallback mLoginCallback;
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener;
    public PayResultNotifier.PayResultObserver result;

    public EvvivoLocalActivity() {
        // A returned redirector takes over construction, and the early return leaves all three
        // observer fields unassigned.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(653, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        this.mLoginCallback = new LoginCallback() {
            {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(650, (short) 1);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 1, this, EvvivoLocalActivity.this);
                }
            }

            @Override // login.callback.LoginCallback
            public void onLogin(LoginType loginType, int i, String str) {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(650, (short) 2);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(i), str});
                } else if (i != 0) {
                    EvvivoLocalActivity.this.loginResult(-1, str);
                } else {
                    EvvivoLocalActivity.this.loginResult(0, "login success");
                }
            }

            @Override // login.callback.LoginCallback
            public void onRefresh(LoginType loginType, int i) {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(650, (short) 4);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 4, this, loginType, Integer.valueOf(i));
                }
            }

            @Override // login.callback.LoginCallback
            public void onLogout(LoginType loginType, int i) {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(650, (short) 3);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 3, this, loginType, Integer.valueOf(i));
                }
            }
        };
        this.accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
            {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(651, (short) 1);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 1, this, EvvivoLocalActivity.this);
                }
            }

            @Override // app.account.AccountUserInfoObservable.AccountUserInfoObserver
            public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfoWrapper) {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(651, (short) 2);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 2, this, accountUserInfoWrapper);
                    return;
                }
                // There is no finishing or destroyed check here, so a message is sent for every
                // account change that arrives while subscribed.
                HippyMap evvivoMap = new HippyMap();
                evvivoMap.pushInt("code", 0);
                // userInfo, the Gson JSON of accountUserInfo, is added only when the wrapper and
                // that field are both non-null; otherwise the map holds only code 0.
                if (!(accountUserInfoWrapper == null || accountUserInfoWrapper.accountUserInfo == null)) {
                    evvivoMap.pushString("userInfo", GsonUtil.getGson().toJson(accountUserInfoWrapper.accountUserInfo));
                }
                EvvivoLocalActivity.this.sendMsgToJs("invokeUserInfoResponse", evvivoMap);
            }
        };
        this.result = new PayResultNotifier.PayResultObserver() {
            {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(652, (short) 1);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 1, this, EvvivoLocalActivity.this);
                }
            }

            @Override // app.pay.result.PayResultNotifier.PayResultObserver
            public void result(PayResultBean payResultBean) {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(652, (short) 2);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 2, this, payResultBean);
                } else if (payResultBean == null || payResultBean.getResultCode() != -5) {
                    HippyMap evvivoMap = new HippyMap();
                    evvivoMap.pushInt("code", payResultBean.getResultCode());
                    evvivoMap.pushString("orderId", payResultBean.getOrderId());
                    EvvivoLocalActivity.this.sendMsgToJs("invokePayResponse", evvivoMap);
                    // After the JS message, a successful payment (code 0) also triggers an
                    // account-info sync through AccountManager.
                    if (payResultBean != null && payResultBean.getResultCode() == 0) {
                        AccountManager.getInstance().syncAccountInfo();
                    }
                } else {
                    ToastHelper.showShortToast(EvvivoLocalActivity.this, "支付异常");
                }
            }
        };
    }

    @Override
    public Boolean useFilePath() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(653, (short) 4);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 4, this);
        }
        // Without a redirector this is always false, whatever paths are set.
        return false;
    }

    @Override
    public boolean isDebugMode() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(653, (short) 2);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 2, this)).booleanValue();
        }
        // Fixed at true unless a redirector for index 2 supplies another value.
        return true;
    }

    /**
     * Shared by both login outcomes so every invokeLoginResponse carries an int code and a
     * loginResult string.
     */
    private void loginResult(int i, String str) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(653, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, Integer.valueOf(i), str);
            return;
        }
        HippyMap evvivoMap = new HippyMap();
        evvivoMap.pushInt("code", i);
        evvivoMap.pushString("loginResult", str);
        sendMsgToJs("invokeLoginResponse", evvivoMap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(653, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, bundle);
            return;
        }
        super.onCreate(bundle);
        // Registration follows super.onCreate directly and happens on every create, with no bundle
        // check.
        LoginServer.getInstance().registerObserver2(this.mLoginCallback);
        PayResultNotifier.getInstance().addObserver(this.result);
        AccountUserInfoObservable.getInstance().registerObserver(this.accountListener);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(653, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this);
            return;
        }
        // Removes the exact three instances registered in onCreate, before the superclass
        // teardown.
        LoginServer.getInstance().unregisterObserver2(this.mLoginCallback);
        PayResultNotifier.getInstance().removeObserver(this.result);
        AccountUserInfoObservable.getInstance().unregisterObserver(this.accountListener);
        super.onDestroy();
    }
}
