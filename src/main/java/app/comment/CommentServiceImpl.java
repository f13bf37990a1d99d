/*
 * Gates the comment feature. isEnabled reads CommentModule.globalSwitch on every call without
 * caching, so a change to that switch shows at the next check. The constructor keeps nothing from
 * its factory, and both members defer to a patch redirector when one exists.
 */
package app.comment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.FeatureGate;
import app.comment3.CommentModule;

public class CommentServiceImpl implements FeatureGate {

    @Override
    public boolean isEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6359, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        } else {
            return CommentModule.globalSwitch.readBoolean();
        }
    }

    public CommentServiceImpl(CommentServiceFactory factory) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6359, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, factory);
        }
    }
}
