/*
 * Exposes a shared MidasPayApi through a SingletonFactory whose creation hook builds a
 * MidasPayImpl. The static block installs the factory, and getInstance returns whatever the
 * factory's get yields. Every member first checks PatchRedirectCenter for a redirector under id
 * 1934 or 1933; when one is present it takes over the call.
 */
package app.pay.api;

import com.pelvania.yangshipin.app.androidp.pay.midas.MidasPayImpl;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.SingletonFactory;

public class MidasPayHolder {

    public static SingletonFactory<MidasPayImpl> midasPayHolder;

    static {
        // If this redirector exists the else branch never runs, so midasPayHolder stays null
        // unless the redirector assigns it, and getInstance then depends on its own redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1934, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            midasPayHolder = new SingletonFactory() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(1933, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                public MidasPayImpl createInstance(Object... params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1933, (short) 2);
                    if (redirector != null) {
                        return (MidasPayImpl) redirector.redirect((short) 2, this, params);
                    }
                    return new MidasPayImpl();
                }

                @Override
                public Object create(Object[] params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1933, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, params);
                    }
                    return createInstance(params);
                }
            };
        }
    }

    public static MidasPayApi getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1934, (short) 2);
        if (redirector != null) {
            return (MidasPayApi) redirector.redirect((short) 2);
        }
        return midasPayHolder.get();
    }

    public MidasPayHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1934, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
