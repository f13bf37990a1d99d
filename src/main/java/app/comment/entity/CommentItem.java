/*
 * Common base for the comment entry types. Its constructor delegates to a PatchRedirectCenter
 * redirector when one is registered; otherwise it does nothing.
 */
package app.comment.entity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CommentItem {

    public CommentItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6372, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }
}
