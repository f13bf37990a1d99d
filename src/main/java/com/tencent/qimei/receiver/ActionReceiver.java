/*
 * Broadcast receiver that forwards only intents whose action equals ClearScreenModel.action to its
 * listener. The listener must be an ActionTarget, because it is cast before onAction is called.
 * Intents whose action cannot be read are dropped, and a null listener is tolerated.
 */
package com.tencent.qimei.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.qimei.core.ContextHolder;
import com.tencent.qimei.error.ErrorReporter;
import com.tencent.qimei.handler.ActionTarget;

public class ActionReceiver extends BroadcastReceiver {

    public final Context context;
    public final ActionListener listener;

    public ActionReceiver(ActionListener listener) {
        this.listener = listener;
        this.context = ContextHolder.getInstance().getContext();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = null;
        try {
            action = intent.getAction();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        if (action == null) {
            return;
        }
        if (action.equals(ClearScreenModel.action)) {
            if (listener != null) {
                ((ActionTarget) listener).onAction();
            }
        }
    }
}
