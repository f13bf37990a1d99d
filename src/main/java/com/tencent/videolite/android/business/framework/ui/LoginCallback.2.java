package com.tencent.videolite.android.business.framework.ui;

import com.tencent.videolite.android.component.login.constants.LoginType;

import app.route2.ActionUtils;
import login.callback.LoginResultCallback;

/**
 * Keeps the listener so the view and url from the original click are used after login.
 */
public class LoginCallback extends LoginResultCallback {

    public final ActionClickListener listener;

    public LoginCallback(ActionClickListener clickListener) {
        listener = clickListener;
    }

    /**
     * This class acts only on success; other login outcomes do not open the url.
     */
    @Override
    public void onSuccess(LoginType type) {
        ActionUtils.openUrl(listener.pictureView.getContext(), listener.url);
    }
}
