/*
 * Runs after a login started by ItemClickListener and finds the tapped question again by its saved
 * position.
 */
package com.tencent.videolite.android.business.search.ui.component;

import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;

public class LoginSuccessCallback extends LoginResultCallback {

    public final ItemClickListener itemClickListener;
    public final int position;


    public LoginSuccessCallback(ItemClickListener itemClickListener, int position) {
        this.itemClickListener = itemClickListener;
        this.position = position;
    }

    @Override
    public void onSuccess(LoginType type) {
        AIQAActivity activity = this.itemClickListener.activity;
        // The question is stored as pendingQuestion and loadData is called, instead of calling
        // handleNewQuestion as the logged-in path does.
        activity.pendingQuestion = activity.queryListModels.get(this.position).mOriginData;
        activity.loadData();
    }
}
