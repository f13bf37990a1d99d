/*
 * Subtype of the comment base that carries display text for a comment whose format is not handled,
 * with a built-in default message.
 */
package app.comment.entity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UnsupportedComment extends CommentItem {

    public String text;

    public UnsupportedComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6375, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        } else {
            // The default message is assigned only on the local path; when a redirector takes over
            // the constructor, text stays null unless the redirector sets it.
            text = "不支持的评论格式";
        }
    }
}
