/*
 * Login callback for a preset comment that keeps the fragment and the chosen preset. On success it
 * does not publish straight away; it registers a PresetCommentAccountObserver, and that observer
 * publishes once the account user info changes.
 */
package com.tencent.videolite.android.business.videolive;

import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.PresetCommentItem;

import app.account.AccountUserInfoObservable;
import login.callback.LoginResultCallback;

public class PresetCommentLoginCallback extends LoginResultCallback {
    public final LiveCommentTabFragment fragment;
    public final PresetCommentItem item;

    public PresetCommentLoginCallback(LiveCommentTabFragment fragment, PresetCommentItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onSuccess(LoginType loginType) {
        super.onSuccess(loginType);
        AccountUserInfoObservable.getInstance().registerObserver(new PresetCommentAccountObserver(this));
    }
}
