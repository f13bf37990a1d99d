/*
 * Data-less subtype of the comment base. Constructing it does nothing beyond the same redirector
 * check its base performs.
 */
package app.comment.entity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class EmptyComment extends CommentItem {

    public EmptyComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6376, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }
}
