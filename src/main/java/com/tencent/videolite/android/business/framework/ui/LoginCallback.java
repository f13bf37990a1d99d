/*
 * After a successful login started by ButtonClickListener, sends the book request on that
 * listener's view; no other login outcome is overridden.
 */
package com.tencent.videolite.android.business.framework.ui;

import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;

class LoginCallback extends LoginResultCallback {

    private final ButtonClickListener clickListener;

    public LoginCallback(ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(LoginType lt) {
        super.onSuccess(lt);
        // Goes through the same entry point as a logged-in tap.
        BigVideoLiveView.requestBookFromClick(clickListener.liveView);
    }


}
