/*
 * Supplies the shared PreFileDown through a SingletonFactory that is set up when the class loads.
 * The static block either hands initialization to a redirector or builds an anonymous factory.
 * That factory's create passes its arguments to createInstance, which ignores them and returns a
 * new PreFileDownImpl. getInstance returns whatever factory.get() yields.
 */
package app.preload.download;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.SingletonFactory;

public class PreFileDownProvider {

    /**
     * Assigned only in the else branch of the static block below, at class load.
     */
    public static SingletonFactory<PreFileDownImpl> factory;

    static {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9912, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {

            factory = new SingletonFactory() {
                {

                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9911, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                // objArr is not used, and each call builds a fresh PreFileDownImpl; any reuse of
                // one instance does not come from this method.
                public PreFileDownImpl createInstance(Object... objArr) {

                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9911, (short) 2);
                    if (redirector1 != null) {
                        return (PreFileDownImpl) redirector1.redirect((short) 2, this, objArr);
                    }

                    return new PreFileDownImpl();
                }

                @Override
                public Object create(Object[] objArr) {

                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9911, (short) 3);
                    if (redirector1 != null) {
                        return redirector1.redirect((short) 3, this, objArr);
                    }

                    // create overrides the SingletonFactory method and just forwards to
                    // createInstance.
                    return createInstance(objArr);
                }
            };
        }
    }

    public static PreFileDown getInstance() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9912, (short) 2);
        if (redirector != null) {
            return (PreFileDown) redirector.redirect((short) 2);
        }

        // Declared to return the PreFileDown interface, so callers see only download and contains.
        return factory.get();
    }


    public PreFileDownProvider() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9912, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
