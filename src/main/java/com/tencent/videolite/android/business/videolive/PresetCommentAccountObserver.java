/*
 * Completes a preset-comment publish that was deferred behind login. When account user info
 * changes, it calls back into the fragment stored in its PresetCommentLoginCallback with the
 * preset stored there.
 */
package com.tencent.videolite.android.business.videolive;

import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;

import app.account.AccountUserInfoObservable;

public class PresetCommentAccountObserver implements AccountUserInfoObservable.AccountUserInfoObserver {

    public final PresetCommentLoginCallback loginCallback;

    public PresetCommentAccountObserver(PresetCommentLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onAccountUserInfoChange(AccountUserInfoWrapper userInfoWrapper) {
        loginCallback.fragment.publishOptionComment(loginCallback.item);
    }

}
