/*
 * Finishes a collect tap that needed a login: on success it syncs the favorite of the view held by
 * the originating click listener, and on failure it only calls the base handler, so the favorite
 * stays unchanged.
 */
package com.tencent.videolite.android.business.framework.ui;

import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;

public class CollectLoginCallback extends LoginResultCallback {

    public final CollectClickListener clickListener;

    public CollectLoginCallback(CollectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(LoginType loginType) {
        super.onSuccess(loginType);
        FullVersionView.syncFavoriteFor(clickListener.fullVersionView);
    }

    @Override
    public void onFailed(LoginType loginType, int errorCode, String errorMsg) {
        super.onFailed(loginType, errorCode, errorMsg);
    }
}
