/*
 * Holds an application Context for subclasses and reports the runtime class name. The constructor
 * and each method first look up a patch redirector and, when one is returned, pass the call to it
 * instead of running the body below.
 */
package app.dlna;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 提供Context的持有和获取
 */
public abstract class ContextHolder<T> {
    public Context context;

    public Context getContext() {
        // 存在热补丁时转由补丁处理
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10509, (short) 3);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 3, this);
        }
        return this.context;
    }

    public String getClassName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10509, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        // getCanonicalName names the actual subclass, and gives null for anonymous or local
        // subclasses.
        return getClass().getCanonicalName();
    }

    /**
     * Stores the application context rather than the one passed in, so holding it does not keep an
     * Activity alive, and the argument must not be null. On the redirected path nothing is stored
     * here.
     */
    public void setContext(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10509, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        this.context = context.getApplicationContext();
    }

    public ContextHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10509, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
