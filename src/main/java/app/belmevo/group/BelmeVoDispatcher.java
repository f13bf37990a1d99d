/*
 * Routes an incoming WsMessage by the message type in its head. Group messages go to the
 * GroupSessionManager singleton, business messages go to the WsMessageDispatcher singleton, and
 * anything else, or a message without a head, is dropped. Each method first lets a registered
 * patch redirector handle the call instead.
 */
package app.belmevo.group;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.instantmsg.data.MessageType;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

import app.belmevo.ws.WsMessageDispatcher;

public class BelmeVoDispatcher {
    public static final String TAG = "INSTANT_MSG_DISPATCHER";

    public BelmeVoDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10574, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void dispatch(WsMessage message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10574, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, message);
            return;
        }
        if (message == null || message.head == null) {
            return;
        }

        // head.messageType holds an enum ordinal, so this comparison depends on the declaration
        // order of MessageType.
        if (MessageType.GROUP.ordinal() == message.head.messageType) {
            GroupSessionManager.getInstance().handleMessage(message);
        } else if (MessageType.BUSINESS.ordinal() == message.head.messageType) {
            WsMessageDispatcher.getInstance().dispatchMessage(message);
        }
    }
}
