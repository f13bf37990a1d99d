/*
 * Builds the CommentImplProvider that CommentProviders.commentImplFactory serves. The create
 * override forwards to createImpl, which returns a new CommentImplProviderImpl given this factory.
 * The args reach only a patch redirector and are otherwise ignored. In every method, including the
 * constructor, a non-null redirector from PatchRedirectCenter for that method's index takes over
 * the call, and its result is used instead of the body.
 */
package app.comment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.SingletonFactory;

public final class CommentImplFactory extends SingletonFactory<CommentProviders.CommentImplProvider> {
    public CommentProviders.CommentImplProvider createImpl(Object... args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6362, (short) 2);
        if (redirector != null) {
            return (CommentProviders.CommentImplProvider) redirector.redirect((short) 2, this, args);
        }
        return new CommentImplProviderImpl(this);
    }

    @Override
    public CommentProviders.CommentImplProvider create(Object[] args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6362, (short) 3);
        if (redirector != null) {
            return (CommentProviders.CommentImplProvider) redirector.redirect((short) 3, this, args);
        }
        // Because create goes through createImpl, a patch on either method can replace the
        // provider that is returned.
        return createImpl(args);
    }

    public CommentImplFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6362, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
