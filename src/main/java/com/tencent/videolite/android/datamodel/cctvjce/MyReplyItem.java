/*
 * Holds one reply-message entry: a type code, an optional comment, like entry and action, a time
 * and a read flag, serialized as JCE tags 0 to 5. Static prototypes tell readFrom the struct types
 * for tags 1 to 3. Only tag 0 is required when reading. For the optional primitive tags the
 * current field value is passed as the fallback, so a fresh instance keeps 0 when time or isRead
 * is missing. Every method defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MyReplyItem extends JceStruct {

    /**
     * Shared template telling the stream which struct type to decode for tag 1. The two templates
     * below do the same for tags 2 and 3.
     */
    public static VideoComment cache_replyComment;

    public static VideoLikeItem cache_likeItem;

    public static Action cache_action;

    // 消息类型
    public int type;
    // 评论信息
    public VideoComment replyComment;
    // 点赞信息
    public VideoLikeItem likeItem;
    // 动作
    public Action action;
    // 时间
    public long time;
    // 是否已读
    public int isRead;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12168, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_replyComment = new VideoComment();
            cache_likeItem = new VideoLikeItem();
            cache_action = new Action();
        }
    }

    public MyReplyItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12168, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The three nested structs start null, and writeTo omits them from the output until they
        // are set.
        type = 0;
        replyComment = null;
        likeItem = null;
        action = null;
        time = 0;
        isRead = 0;
    }

    public MyReplyItem(int type, VideoComment replyComment, VideoLikeItem likeItem, Action action, long time, int isRead) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12168, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(type), replyComment, likeItem, action,
                    Long.valueOf(time), Integer.valueOf(isRead));
            return;
        }
        this.type = type;
        this.replyComment = replyComment;
        this.likeItem = likeItem;
        this.action = action;
        this.time = time;
        this.isRead = isRead;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12168, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // type, time and isRead are always written, while each nested struct is written only when
        // non-null; tags go out in rising order from 0 to 5.
        _os.write(type, 0);
        if (replyComment != null) {
            _os.write(replyComment, 1);
        }
        if (likeItem != null) {
            _os.write(likeItem, 2);
        }
        if (action != null) {
            _os.write(action, 3);
        }
        _os.write(time, 4);
        _os.write(isRead, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12168, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Example: decoding data that holds only tag 0 = 2 into a new instance gives type 2, no
        // nested structs, and time and isRead kept at their prior value 0.
        type = _is.read(type, 0, true);
        replyComment = (VideoComment) _is.read(cache_replyComment, 1, false);
        likeItem = (VideoLikeItem) _is.read(cache_likeItem, 2, false);
        action = (Action) _is.read(cache_action, 3, false);
        time = _is.read(time, 4, false);
        isRead = _is.read(isRead, 5, false);
    }
}
