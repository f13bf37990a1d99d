/*
 * Builds the FeatureGate held in CommentProviders.commentServiceFactory. The create override
 * forwards to createService, which returns a new CommentServiceImpl given this factory. The args
 * reach only the patch redirector. Each method and the constructor hand the call to a redirector
 * when PatchRedirectCenter returns one for their index.
 */
package app.comment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.FeatureGate;
import app.eventbus.index.SingletonFactory;

public final class CommentServiceFactory extends SingletonFactory<FeatureGate> {
    public FeatureGate createService(Object... args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6360, (short) 2);
        if (redirector != null) {
            return (FeatureGate) redirector.redirect((short) 2, this, args);
        }
        return new CommentServiceImpl(this);
    }

    @Override
    public FeatureGate create(Object[] args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6360, (short) 3);
        if (redirector != null) {
            return (FeatureGate) redirector.redirect((short) 3, this, args);
        }
        return createService(args);
    }

    public CommentServiceFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6360, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
