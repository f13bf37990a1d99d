/*
 * Converts group payloads to and from JCE bytes for WebSocket messages. serializeGroupInfo turns a
 * GroupInfo into the content bytes that MessageFactory puts in join and exit messages.
 * parseGroupControlResponse turns a reply body back into a GroupControlResponse. Both set UTF-8 as
 * the stream's string encoding. Both return null for a null input, an empty body or any exception,
 * and never throw.
 */
package app.ws.message;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.belmevo.jce.GroupControlResponse;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;

/**
 * 群聊内容构造解析工厂
 */
public class GroupContentCodec {
    public static final String TAG = "INSTANT_MSG_WsMsgGroupContentFactory";

    /**
     * Returns null when groupInfo is null or writing fails, so MessageFactory can build a message
     * whose content is null.
     */
    public static byte[] serializeGroupInfo(GroupInfo groupInfo) {
        // If a redirector is registered for this id and index, it takes over the call, and its
        // value is returned instead of running the body below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10586, (short) 2);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 2, groupInfo);
        }
        byte[] result = null;
        if (groupInfo != null) {
            try {
                JceOutputStream jceOutputStream = new JceOutputStream();
                jceOutputStream.setServerEncoding("utf-8");
                groupInfo.writeTo(jceOutputStream);
                result = jceOutputStream.toByteArray();
            } catch (Exception e) {
                result = null;
            }
        }
        return result;
    }

    /**
     * 解析群聊返回
     */
    public static GroupControlResponse parseGroupControlResponse(byte[] content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10586, (short) 3);
        if (redirector != null) {
            return (GroupControlResponse) redirector.redirect((short) 3, content);
        }
        GroupControlResponse response = null;
        // An empty array is handled like null: nothing is read and null is returned.
        if (content != null && content.length > 0) {
            try {
                response = new GroupControlResponse();
                JceInputStream jceInputStream = new JceInputStream(content);
                jceInputStream.setServerEncoding("utf-8");
                response.readFrom(jceInputStream);
            } catch (Exception e) {
                response = null;
            }
        }
        return response;
    }

    public GroupContentCodec() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10586, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
