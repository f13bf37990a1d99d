/*
 * Supplies CommentService instances: on each unpatched call, createManager returns a new
 * CommentImpl, so nothing is shared between callers from here. The factory passed to the
 * constructor is handed only to the patch redirector and is not kept. Both members yield to a
 * redirector when PatchRedirectCenter returns one for their index.
 */
package app.comment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.commentimpl.CommentImpl;

public class CommentImplProviderImpl implements CommentProviders.CommentImplProvider {
    @Override
    public CommentService createManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6361, (short) 2);
        if (redirector != null) {
            return (CommentService) redirector.redirect((short) 2, this);
        }
        return new CommentImpl();
    }

    public CommentImplProviderImpl(CommentImplFactory factory) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6361, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, factory);
        }
    }
}
