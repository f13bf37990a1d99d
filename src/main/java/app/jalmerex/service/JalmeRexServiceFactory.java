/*
 * Builds the JalmeRexService that JalmeRexManager.getService hands out. SingletonFactory calls
 * create, which forwards to newService, which constructs a JalmeRexServiceImpl holding this
 * factory; each step checks its own patch redirector first and returns the redirected object
 * instead.
 */
package app.jalmerex.service;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.SingletonFactory;

/**
 * Produces JalmeRexServiceImpl instances that are tied to this factory.
 */
public final class JalmeRexServiceFactory extends SingletonFactory {
    public JalmeRexService newService(Object... args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9007, (short) 2);
        if (redirector != null) {
            return (JalmeRexService) redirector.redirect((short) 2, this, args);
        }
        return new JalmeRexServiceImpl(this);
    }

    @Override
    public Object create(Object[] args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9007, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this, args);
        }
        // Because create goes through newService, a redirect on either index replaces the built
        // service.
        return newService(args);
    }

    public JalmeRexServiceFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9007, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
