/*
 * A process-wide table that maps a Class key to one registered object: register stores it and
 * getInstance fetches it. Both methods are synchronized on the class, so they never run
 * concurrently with each other.
 */
package app.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class ServiceRegistry {

    public static volatile HashMap<Class, Object> instances;

    static {
        // 存在热补丁时转由补丁处理
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10536, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            instances = new HashMap<>();
        }
    }

    /**
     * Returns null when nothing is registered for the key. Because the cast is unchecked, a wrong
     * type only surfaces as a ClassCastException at the caller.
     */
    public synchronized static <T> T getInstance(Class<T> clazz) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10536, (short) 3);
        if (redirector != null) {
            return (T) redirector.redirect((short) 3, clazz);
        }
        return (T) instances.get(clazz);
    }

    /**
     * A second registration for the same key replaces the first.
     */
    public synchronized static void register(Class clazz, Object service) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10536, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, clazz, service);
            return;
        }
        instances.put(clazz, service);
    }

    public ServiceRegistry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10536, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
