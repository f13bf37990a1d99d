/*
 * Builds the group control messages sent over the WebSocket. Each builder fills a MessageHead with
 * the caller's sequenceID, the group message type and a join or exit business value. It then
 * attaches the GroupInfo, serialized by GroupContentCodec, as the content. The two builders differ
 * only in the business value and the redirector index they check, and each call returns a new
 * WsMessage.
 */
package app.ws.message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.instantmsg.data.BusinessType;
import com.tencent.videolite.android.business.instantmsg.data.MessageType;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.belmevo.jce.MessageHead;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

/**
 * 消息构造工厂
 */
public class MessageFactory {
    /**
     * The content is null when groupInfo is null or fails to serialize, but the head is still
     * filled and the message is still returned.
     */
    public static WsMessage createExitGroupMessage(GroupInfo groupInfo, long sequenceID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10585, (short) 3);
        if (redirector != null) {
            return (WsMessage) redirector.redirect((short) 3, groupInfo, sequenceID);
        }
        MessageHead head = new MessageHead();
        head.sequenceID = sequenceID;
        // The message type is sent as the enum ordinal, so reordering the MessageType constants
        // changes the number sent on the wire.
        head.messageType = MessageType.GROUP.ordinal();
        head.business = BusinessType.EXIT.getValue();

        WsMessage message = new WsMessage();
        message.head = head;
        message.content = GroupContentCodec.serializeGroupInfo(groupInfo);

        return message;
    }

    public static WsMessage createJoinGroupMessage(GroupInfo groupInfo, long sequenceID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10585, (short) 2);
        if (redirector != null) {
            return (WsMessage) redirector.redirect((short) 2, groupInfo, sequenceID);
        }
        MessageHead head = new MessageHead();
        head.sequenceID = sequenceID;
        head.messageType = MessageType.GROUP.ordinal();
        head.business = BusinessType.JOIN.getValue();

        WsMessage message = new WsMessage();
        message.head = head;
        message.content = GroupContentCodec.serializeGroupInfo(groupInfo);

        return message;
    }

    public MessageFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10585, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
