/*
 * Holds one comment as public fields filled straight from the constructor arguments, unless a
 * patch redirector takes over construction.
 */
package app.model.comment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;

public class CommentDetail {
    public String commentId;
    public String replyId;
    public String content;
    public String nickname;
    public String avatarUrl;
    public String createTime;
    public CommentUserInfo userInfo;
    public String extra;
    public String extraJson;
    public int likeCount;

    public CommentDetail(String commendId, String replyId, String content, String userName, String userIcon, String time,
                         CommentUserInfo userInfo, String floor, String district, int role) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6370, (short) 1);
        // When a redirector exists, it receives every argument, with role boxed, and all fields
        // stay at their defaults of null and 0.
        if (redirector != null) {
            redirector.redirect((short) 1, this, commendId, replyId, content, userName, userIcon, time, userInfo,
                    floor, district, Integer.valueOf(role));
            return;
        }
        // Arguments land by position, not by name: floor goes to extra, district to extraJson and
        // role to likeCount, so callers must pass those values in those slots.
        this.commentId = commendId;
        this.replyId = replyId;
        this.content = content;
        this.nickname = userName;
        this.avatarUrl = userIcon;
        this.createTime = time;
        this.userInfo = userInfo;
        this.extra = floor;
        this.extraJson = district;
        this.likeCount = role;
    }
}
