/*
 * Shows a login-account selection dialog at most once, after asking the server whether the user
 * has VIP bindings. checkVipBind does nothing when checkVipFlag is already true; otherwise it
 * sends a CheckUserVipBindRequest tied to the activity's lifecycle. A successful response with
 * errCode 0 and a non-empty logins list is posted through HandlerUtils to showLoginDialog. That
 * method rechecks the flag, shows the dialog and sets the flag true.
 */
package com.tencent.videolite.android.loginimpl;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.CheckUserVipBindRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CheckUserVipBindResponse;
import com.tencent.videolite.android.loginimpl.ui.SelectLoginAccountDialog;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.obmetec.typed.KvBoolean;

public class SelectLoginManager {
    public static final SelectLoginManager INSTANCE = new SelectLoginManager();

    /**
     * Boolean stored under "isHasShowCheckVip", starting FALSE; once it is written TRUE, both
     * checkVipBind and showLoginDialog return early.
     */
    public static KvBoolean checkVipFlag = new KvBoolean("isHasShowCheckVip", Boolean.FALSE);

    public static SelectLoginManager getInstance() {
        return INSTANCE;
    }

    public void checkVipBind(FragmentActivity fragmentActivity, String title) {
        if (checkVipFlag.getValue()) {
            return;
        }
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(new CheckUserVipBindRequest())
                .setLifecycle(fragmentActivity.getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    // Failures only reach the base callback and leave the flag false, so a later
                    // checkVipBind call sends the request again.
                    @Override
                    public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable error) {
                        super.onFailure(i, requestData, responseData, error);
                    }

                    @Override
                    public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(statusCode, requestData, responseData);
                        // A missing or differently typed payload ends the callback without showing
                        // anything.
                        if (responseData == null || responseData.getData() == null || !(responseData.getData() instanceof CheckUserVipBindResponse)) {
                            return;
                        }
                        if (((CheckUserVipBindResponse) responseData.getData()).errCode != 0) {
                            return;
                        }
                        if (!Utils.isEmpty(((CheckUserVipBindResponse) responseData.getData()).logins)) {
                            // The dialog work is posted rather than run inside the callback;
                            // responseData is read again inside the Runnable.
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    showLoginDialog(fragmentActivity, ((CheckUserVipBindResponse) responseData.getData()), title);
                                }
                            });
                        }

                    }
                }).send();
    }

    public synchronized void showLoginDialog(FragmentActivity fragmentActivity, CheckUserVipBindResponse response, String title) {
        // Rechecked because a request started before the flag was set can still deliver a response
        // afterwards. Synchronized on the single instance, so the check and the write below do not
        // interleave between calls.
        if (checkVipFlag.getValue()) {
            return;
        }
        SelectLoginAccountDialog loginAccountDialog = SelectLoginAccountDialog
                .newInstance(response, title);
        if (fragmentActivity.getFragmentManager() != null) {
            loginAccountDialog.show(fragmentActivity.getSupportFragmentManager(), "");
        }

        // Written after the show attempt whether or not a fragment manager was present, so later
        // calls return early.
        checkVipFlag.writeBoolean(Boolean.TRUE);
    }
}
