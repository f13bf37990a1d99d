/*
 * Represents a plain text comment as a subtype of the comment base. Its text is a public field
 * filled in by the caller, because the constructor leaves it unset.
 */
package app.comment.entity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CommentTextItem extends CommentItem {

    public String text;

    public CommentTextItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6374, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }
}
