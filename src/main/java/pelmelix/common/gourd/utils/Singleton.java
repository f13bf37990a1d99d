/*
 * Lazily builds one value per Singleton object through the subclass's create() and hands that same
 * value back from every later get().
 */
package pelmelix.common.gourd.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class Singleton<T> {
    /**
     * Null until the first get() without a redirector stores create()'s result.
     */
    public T instance;

    public abstract T create();

    public Singleton() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14377, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public final T get() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14377, (short) 2);
        if (iPatchRedirector != null) {
            return (T) iPatchRedirector.redirect((short) 2, this);
        }
        // Locking on this makes the check-and-create step atomic, so concurrent first calls run
        // create() once. If create() returns null, the next get() calls it again.
        synchronized (this) {
            if (this.instance == null) {
                this.instance = create();
            }
            return this.instance;
        }
    }
}
