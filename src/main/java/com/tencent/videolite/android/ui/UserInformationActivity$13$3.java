/*
 * Runnable posted by the profile-modify callback's failure path when a response object did come
 * back. It toasts the response's error message, or the generic approval-failure string when that
 * message is missing.
 */
package com.tencent.videolite.android.ui;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ModifyUserInfoResponse;
import com.tencent.videolite.android.reportapi.FontLockActivity;

public class UserInformationActivity$13$3 implements Runnable {
    public final UserInformationActivity$13 callback;
    public final ModifyUserInfoResponse response;

    public UserInformationActivity$13$3(UserInformationActivity$13 callback, ModifyUserInfoResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run()
    {
      String str = response.errMsg;
      // TextUtils.isEmpty covers both a null and a zero-length message, so a blank server message
      // still produces a visible toast with the fallback text.
      if (TextUtils.isEmpty(str))
      {
        FontLockActivity localUserInformationActivity = callback.host;
        ToastHelper.showShortToast(localUserInformationActivity, localUserInformationActivity.getResources().getString(R.string.user_info_approve_fail));
        return;
      }
      ToastHelper.showShortToast(callback.host, str);
    }
}
