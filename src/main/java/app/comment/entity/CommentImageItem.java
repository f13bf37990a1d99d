/*
 * Represents one image comment as a subtype of the comment base. The image payload and its text
 * are public fields that callers fill in after construction, since the constructor sets neither.
 */
package app.comment.entity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ImageComment;

public class CommentImageItem extends CommentItem {

    public ImageComment image;
    public String       text;

    public CommentImageItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6373, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }
}
