/*
 * Provides one shared PersonalCenterManager, a ContextHolder of SimpleCallback, through a static
 * SingletonFactory. getInstance reads from the factory, and the factory's create hook builds the
 * manager through the private constructor. setContext forwards to the base holder. The factory is
 * assigned only when no redirector exists for class id 153, index 5, and the anonymous factory
 * class uses its own id, 152.
 */
package app.personalcenter;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.SingletonFactory;
import app.dlna.ContextHolder;
import app.dlna.SimpleCallback;

public class PersonalCenterManager extends ContextHolder<SimpleCallback> {

    public static SingletonFactory<PersonalCenterManager> factory;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(153, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            factory = new SingletonFactory<PersonalCenterManager>() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(152, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                // Ignores params and returns a new manager. Because the anonymous class is nested,
                // it may call the private constructor.
                public PersonalCenterManager createInstance(Object... params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(152, (short) 2);
                    if (redirector != null) {
                        return (PersonalCenterManager) redirector.redirect((short) 2, this, params);
                    }
                    return new PersonalCenterManager();
                }

                @Override
                public PersonalCenterManager create(Object[] params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(152, (short) 3);
                    if (redirector != null) {
                        return (PersonalCenterManager) redirector.redirect((short) 3, this, params);
                    }
                    // create is the overridden hook and passes its parameters unchanged to
                    // createInstance, so the redirect checks for index 3 and then index 2 both get
                    // a chance to run.
                    return this.createInstance(params);
                }
            };
        }
    }

    private PersonalCenterManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(153, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static PersonalCenterManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(153, (short) 2);
        if (redirector != null) {
            return (PersonalCenterManager) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    @Override
    public void setContext(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(153, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context);
            return;
        }
        // With no redirector, ContextHolder stores the context unchanged. Because of the return
        // above, a redirector replaces that storing entirely.
        super.setContext(context);
    }
}
