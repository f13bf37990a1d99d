/*
 * Holds one reply as public fields copied from the constructor, unless a patch redirector handles
 * construction and leaves them at their defaults.
 */
package app.model.comment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CommentReply {

    public String commentId;
    public String parentId;
    public byte type;
    public String content;
    public String createTime;
    public String extra;
    public int count;

    public CommentReply(String notifyId, String commendId, byte roleTag, String content, String time, String id,
                        int exp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6371, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, notifyId, commendId, Byte.valueOf(roleTag), content, time, id,
                    Integer.valueOf(exp));
            return;
        }
        // Arguments map by position: notifyId fills commentId, commendId fills parentId, roleTag
        // fills type, id fills extra and exp fills count.
        this.commentId = notifyId;
        this.parentId = commendId;
        this.type = roleTag;
        this.content = content;
        this.createTime = time;
        this.extra = id;
        this.count = exp;
    }
}
