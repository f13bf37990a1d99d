/*
 * Asks the server whether the logged-in account has a phone number bound, and reports the answer
 * through a BindResultCallback as a result code plus a flag. Local checks run first. No login and
 * no user info each get an immediate answer, and with no network a toast is shown and the method
 * returns without calling the callback. Otherwise it builds a CheckBindReadForwardRequest keyed by
 * the account's inner id that asks only about the phone field. The response handler then maps the
 * server reply to a result code.
 */
package app.account;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardRequest;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardResponse;
import com.tencent.videolite.android.datamodel.AccountRead.CommInfo;
import com.tencent.videolite.android.datamodel.AccountRead.FIELD_TYPE;
import com.tencent.videolite.android.datamodel.AccountRead.KeyInfo;

import java.util.ArrayList;

import app.config.flags.AppContextHolder;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.net.util.NetworkUtil;

public class PhoneBindChecker {

    /**
     * These are plain static ints assigned in the static block. If that block is redirected, they
     * keep the default 0 unless the redirector sets them, which would make all four equal.
     */
    public static int RESULT_BOUND;
    public static int RESULT_FAILED;
    public static int RESULT_NOT_LOGGED_IN;
    public static int RESULT_NO_ACCOUNT;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1976, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            RESULT_BOUND = 0;
            RESULT_FAILED = 1;
            RESULT_NOT_LOGGED_IN = 2;
            RESULT_NO_ACCOUNT = 3;
        }
    }

    /**
     * result says whether the check completed. isBound matters only with RESULT_BOUND, which is
     * sent for both bound and unbound phones.
     */
    public interface BindResultCallback {
        void onResult(int result, boolean isBound);
    }

    public static void checkPhoneBound(@NonNull BindResultCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1976, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, callback);
            return;
        }
        if (!AccountManager.getInstance().isLoggedIn()) {
            callback.onResult(RESULT_NOT_LOGGED_IN, false);
            return;
        }
        if (AccountManager.getInstance().getUserInfoWrapper() == null) {
            callback.onResult(RESULT_NO_ACCOUNT, false);
            return;
        }
        // In the no-network case the method shows a toast and returns without calling the
        // callback.
        if (NetworkUtil.isNoNetwork()) {
            ToastHelper.showShortToast(AppContextHolder.getContext(), "当前网络不可用");
            return;
        }
        CheckBindReadForwardRequest request = new CheckBindReadForwardRequest();
        CommInfo commInfo = new CommInfo();
        // These are fixed common-info values: version 1, with the app id and sub-app id sent as
        // the decimal strings "5000" and "6002".
        commInfo.wVersion = 1;
        commInfo.strAppid = String.valueOf(5000);
        commInfo.strSubAppid = String.valueOf(6002);
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.strKey = AccountManager.getInstance().getInnerId();
        // The field-type list holds only ST_PHONE, so the reply's map is read for that one key.
        ArrayList<Integer> data = new ArrayList<>();
        data.add(FIELD_TYPE.ST_PHONE.value());
        keyInfo.vecFieldType = data;
        request.stCommInfo = commInfo;
        request.stKey = keyInfo;
        // The request and this callback are set on a JceHttpPostTask built by HttpEngine, and the
        // chain ends with getRequestType(). After this point, the server answer reaches the caller
        // only through the callback below.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(1974, (short) 1);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 1, this, callback);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(1974, (short) 3);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 3, this, Integer.valueOf(statusCode), requestData, responseData, throwable);
                            return;
                        }
                        // Any request failure shows a retry toast and reports RESULT_FAILED with
                        // false.
                        ToastHelper.showShortToast(AppContextHolder.getContext(), "发生异常，请重试");
                        callback.onResult(RESULT_FAILED, false);
                    }

                    @Override
                    public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(1974, (short) 2);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), requestData, responseData});
                            return;
                        }
                        CheckBindReadForwardResponse response = (CheckBindReadForwardResponse) responseData.getResult();
                        // A null result returns without calling the callback.
                        if (response == null) {
                            return;
                        }
                        // With iCode 0, a missing map entry and a false entry both give
                        // RESULT_BOUND with false, and only Boolean true gives RESULT_BOUND with
                        // true. Any non-zero iCode reports RESULT_FAILED with false.
                        if (response.iCode == 0) {
                            Boolean isBound = response.mapFieldBind.get(FIELD_TYPE.ST_PHONE.value());
                            if (isBound != null && isBound) {
                                callback.onResult(RESULT_BOUND, true);
                            } else {
                                callback.onResult(RESULT_BOUND, false);
                            }
                        } else {
                            callback.onResult(RESULT_FAILED, false);
                        }
                    }
                })
                .getRequestType();
    }

    public PhoneBindChecker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1976, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
