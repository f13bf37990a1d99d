/*
 * On successful login from the follow button, it only marks the header view's follow as pending;
 * the request itself goes out when that view next runs bindData.
 */
package com.tencent.videolite.android.business.snapshot;

import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;

public class FollowLoginCallback extends LoginResultCallback {

    public final FollowClickListener followClickListener;

    public FollowLoginCallback(FollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    @Override
    public void onSuccess(LoginType loginType) {
        followClickListener.headView.followPending = true;
    }

}
