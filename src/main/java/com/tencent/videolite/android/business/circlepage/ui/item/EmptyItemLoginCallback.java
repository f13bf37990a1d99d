/*
 * Finishes an empty-state tap after the login dialog succeeds. It keeps the listener that started
 * the login and, on success, dispatches the item's model action with the holder's context, as if
 * the user had tapped again once logged in.
 */
package com.tencent.videolite.android.business.circlepage.ui.item;

import com.tencent.videolite.android.business.circlepage.ui.mode.CirclePageEmptyModel;
import com.tencent.videolite.android.component.login.constants.LoginType;

import app.route2.ActionUtils;

public class EmptyItemLoginCallback extends login.callback.LoginResultCallback {
    public final LoginClickListener clickListener;

    public EmptyItemLoginCallback(LoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(LoginType loginType) {
        //auto click
        ActionUtils.dispatchAction(clickListener.holder.itemView.getContext(),
                ((CirclePageEmptyModel) CirclePageEmptyItem.getModelForCallback(clickListener.item)).action);
    }
}
