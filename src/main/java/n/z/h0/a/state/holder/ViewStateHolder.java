/*
 * Holds one int view state, normally one of the four STATE_ constants, starting at STATE_IDLE.
 * Callers get instances from obtain(), which asks the static POOL for one. The pool's create hook
 * goes through newHolder, which ignores its parameters and builds a plain ViewStateHolder. Every
 * method, the constructor and the static setup first consult PatchRedirectCenter.
 */
package n.z.h0.a.state.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.SingletonFactory;

public class ViewStateHolder {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SHOWN = 2;
    public static final int STATE_FAILED = 3;

    /**
     * The field is public, so it can also be written directly without going through setState.
     */
    public int state = STATE_IDLE;

    public void setState(int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15692, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, state);
            return;
        }
        // Any int is stored without a range check, so values outside 0 to 3 are kept as they are.
        this.state = state;
    }

    public static SingletonFactory<ViewStateHolder> POOL;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15692, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The factory is raw, so create returns Object and obtain casts its result through
            // POOL.get().
            POOL = new SingletonFactory() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15691, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                public ViewStateHolder newHolder(Object... param) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15691, (short) 2);
                    if (redirector != null) {
                        return (ViewStateHolder) redirector.redirect((short) 2, this, param);
                    }
                    return new ViewStateHolder();
                }

                @Override
                public Object create(Object[] param) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15691, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, param);
                    }
                    // The parameters are forwarded but never used in building the holder.
                    return newHolder(param);
                }
            };
        }
    }

    public static ViewStateHolder obtain() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15692, (short) 2);
        if (redirector != null) {
            return (ViewStateHolder) redirector.redirect((short) 2);
        }
        // Whether this returns a shared or a new holder depends on SingletonFactory.get, and here
        // create builds a fresh one each time it is invoked.
        return POOL.get();
    }

    public ViewStateHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15692, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
