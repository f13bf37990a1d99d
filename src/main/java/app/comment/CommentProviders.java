/*
 * Holds the two static factories for the comment feature and exposes them through getters.
 * getCommentService yields a FeatureGate built by CommentServiceFactory. getCommentImpl yields a
 * CommentImplProvider whose createManager makes the CommentService. Both factories are assigned in
 * the static initializer, which the JVM runs before either getter's first call. Each getter and
 * the initializer first yield to a patch redirector when one exists.
 */
package app.comment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.FeatureGate;
import app.eventbus.index.SingletonFactory;

public class CommentProviders {

    public interface CommentImplProvider {
        CommentService createManager();
    }
    /**
     * Public and non-final, so any code may replace it; getCommentService reads whatever is
     * assigned at the time of each call.
     */
    public static SingletonFactory<FeatureGate> commentServiceFactory;

    public static SingletonFactory<CommentImplProvider> commentImplFactory;

    public static FeatureGate getCommentService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6364, (short) 2);
        if (redirector != null) {
            return (FeatureGate) redirector.redirect((short) 2);
        }
        return commentServiceFactory.get();
    }

    public static CommentImplProvider getCommentImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6364, (short) 3);
        if (redirector != null) {
            return (CommentImplProvider) redirector.redirect((short) 3);
        }
        return commentImplFactory.get();
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6364, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            commentServiceFactory = new CommentServiceFactory();
            commentImplFactory = new CommentImplFactory();
        }
    }

    public CommentProviders() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6364, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
