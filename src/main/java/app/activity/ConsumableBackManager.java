/*
 * Keeps a list of ConsumeListener observers and offers a back event to them until one reports it
 * consumed. The static factory is a SingletonFactory whose create delegates to newInstance, which
 * builds a plain ConsumableBackManager. getInstance returns whatever factory.get() yields. As in
 * the other methods, each call first checks PatchRedirectCenter; when a redirector exists, the
 * method returns its result and skips the local body.
 */
package app.activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

/**
 * 可消耗的返回事件管理者
 */
public class ConsumableBackManager extends ObservableBase<ConsumableBackManager.ConsumeListener> {

    /**
     * 返回 true 表示已消耗返回事件
     */
    public interface ConsumeListener {

        boolean consume();

    }

    public static SingletonFactory<ConsumableBackManager> factory;

    static {
        // When a redirector handles static setup, this block never assigns factory, so getInstance
        // depends on what the redirector provides.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10143, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Raw anonymous SingletonFactory whose create returns Object. getInstance relies on
            // factory.get() producing the ConsumableBackManager that newInstance builds, and
            // newInstance does not read its params.
            factory = new SingletonFactory() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10141, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                public ConsumableBackManager newInstance(Object... params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10141, (short) 2);
                    if (redirector != null) {
                        return (ConsumableBackManager) redirector.redirect((short) 2, this, params);
                    }
                    return new ConsumableBackManager();
                }

                @Override
                public Object create(Object[] params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10141, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, params);
                    }
                    return newInstance(params);
                }
            };
        }
    }

    public static ConsumableBackManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10143, (short) 2);
        if (redirector != null) {
            return (ConsumableBackManager) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    public ConsumableBackManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10143, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public boolean dispatchBack() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10143, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        List<ConsumeListener> listeners = getObservers();
        // Last observer first: with observers A, B, C, C.consume() runs first. The first true
        // return stops the walk and reports the event consumed, and an empty list gives false.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).consume()) {
                return true;
            }
        }

        return false;
    }
}
