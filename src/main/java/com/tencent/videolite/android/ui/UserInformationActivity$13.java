/*
 * Network callback for the profile-modify request built in the activity's doModify. Both outcomes
 * first dismiss the loading dialog and then read the ModifyUserInfoResponse from the response
 * data; a null result immediately toasts a generic failure string. On success, a nonzero errCode
 * posts a toast of the server message, while errCode 0 syncs account info, toasts the message and
 * posts a runnable that finishes the activity. On failure with a response, the message toast is
 * posted through HandlerUtils.
 */
package com.tencent.videolite.android.ui;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ModifyUserInfoResponse;
import com.tencent.videolite.android.reportapi.FontLockActivity;

import app.account.AccountManager;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class UserInformationActivity$13 extends BaseRequest.RequestCallback {
    public final UserInformationActivity host;

    public UserInformationActivity$13(UserInformationActivity paramUserInformationActivity) {
        host = paramUserInformationActivity;
    }

    @Override
    public void onFailure(int paramInt, RequestData paramRequestData, ResponseData paramResponseData, Throwable paramThrowable)
    {
      host.dismissUploadingDialog();
      super.onFailure(paramInt, paramRequestData, paramResponseData, paramThrowable);
      LogTools.logDebug2("UserInformationActivity", "ModifyUserInfo onFailure , errorCode = " + paramInt);
      ModifyUserInfoResponse response = (ModifyUserInfoResponse) paramResponseData.getResult();
      if (response == null)
      {
        FontLockActivity activity = host;
        ToastHelper.showShortToast(activity, activity.getResources().getString(R.string.user_info_approve_fail));
        return;
      }
      HandlerUtils.post(new UserInformationActivity$13$3(this, response));
    }

    @Override
    public void onSuccess(int paramInt, RequestData paramRequestData, ResponseData paramResponseData)
    {
      // The loading dialog is dismissed before any branch, so it goes away whichever result
      // arrives.
      host.dismissUploadingDialog();
      ModifyUserInfoResponse response = (ModifyUserInfoResponse) paramResponseData.getResult();
      if (response == null)
      {
        FontLockActivity activity = host;
        ToastHelper.showShortToast(activity, activity.getResources().getString(R.string.user_info_approve_fail));
        return;
      }
      // Zero is the only value treated as success; any other code stops here without syncing the
      // account or closing the screen.
      if (response.errCode != 0)
      {
        LogTools.logVerbose2("UserInformationActivity", "modifyUserInfoResponse.errCode = " + response.errCode);
        HandlerUtils.post(new UserInformationActivity$13$1(this, response));
        return;
      }
      // 更新账号信息
      AccountManager.getInstance().syncAccountInfo();
      ToastHelper.showShortToast(host, response.errMsg);
      LogTools.logDebug2("UserInformationActivity", "ModifyUserInfo onSuccess ");
      // Finishing is posted last, after the account sync and toast, so the screen closes only on
      // the errCode 0 path.
      HandlerUtils.post(new UserInformationActivity$13$2(this));
    }
}
