/*
 * Runnable posted by the profile-modify callback when the server answers with a nonzero error
 * code; when run, it shows the response's error message as a short toast on the host activity.
 */
package com.tencent.videolite.android.ui;

import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ModifyUserInfoResponse;

public class UserInformationActivity$13$1 implements Runnable {
    public final UserInformationActivity$13 callback;
    public final ModifyUserInfoResponse response;

    public UserInformationActivity$13$1(UserInformationActivity$13 callback, ModifyUserInfoResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run()
    {
      ToastHelper.showShortToast(callback.host, response.errMsg);
    }
}
