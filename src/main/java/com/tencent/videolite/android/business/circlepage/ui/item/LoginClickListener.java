/*
 * Handles taps on the empty-state view by either dispatching the model's action at once or asking
 * the user to log in first. If the model needs login and no account is logged in, it opens a login
 * dialog with an EmptyItemLoginCallback that dispatches the same action on success. In every other
 * case it dispatches straight away.
 */
package com.tencent.videolite.android.business.circlepage.ui.item;

import com.tencent.videolite.android.business.circlepage.ui.mode.CirclePageEmptyModel;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;

import app.account.AccountManager;
import app.route2.ActionUtils;
import refresh.ui.api.ClickListener;

public class LoginClickListener implements ClickListener {
    public final CirclePageEmptyItem.ViewHolder holder;
    public final CirclePageEmptyItem item;

    public LoginClickListener(CirclePageEmptyItem item, CirclePageEmptyItem.ViewHolder viewHolder) {
        this.item = item;
        this.holder = viewHolder;
    }

    @Override
    public void onClick() {
        if (((CirclePageEmptyModel) CirclePageEmptyItem.getModelForClick(item)).isNeedLogin) {
            if (AccountManager.getInstance().isLoggedIn()) {
                ActionUtils.dispatchAction(holder.itemView.getContext(),
                        ((CirclePageEmptyModel) CirclePageEmptyItem.getModelForLogin(item)).action);
            } else {
                // The action is not dispatched here; only the callback's onSuccess dispatches it,
                // so a login that does not succeed leads to no action.
                LoginServer.getInstance().login(holder.itemView.getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new EmptyItemLoginCallback(this));
            }

        } else {
            ActionUtils.dispatchAction(holder.itemView.getContext(),
                    ((CirclePageEmptyModel) CirclePageEmptyItem.getModelForDirect(item)).action);
        }
    }
}
