/*
 * Broadcasts payment results to registered observers through one shared instance built by a
 * SingletonFactory. Observers register with addObserver and leave with removeObserver, which
 * delegate to ObservableBase. notifyResult calls result on each registered observer in the order
 * getObservers gives them. MidasPayCallback and MidasPayManager are the senders in this code, so
 * every PayResultBean from a finished or refused payment passes through here.
 */
package app.pay.result;

import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class PayResultNotifier  extends ObservableBase<PayResultNotifier.PayResultObserver> {

    public PayResultNotifier() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1937, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        }
    }

    public static SingletonFactory<PayResultNotifier> instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1937, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            // If the static redirector is present this branch is skipped, and instance stays null
            // unless the redirector sets it.
            instance = new SingletonFactory() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(1935, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                public PayResultNotifier createInstance(Object... params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1935, (short) 2);
                    if (redirector != null) {
                        return (PayResultNotifier) redirector.redirect((short) 2, this, params);
                    }
                    return new PayResultNotifier();
                }

                @Override
                public Object create(Object[] params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1935, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, params);
                    }
                    return createInstance(params);
                }
            };
        }
    }

    public static PayResultNotifier getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1937, (short) 1);
        if (redirector != null) {
            return (PayResultNotifier) redirector.redirect((short) 1);
        }
        // Which object get returns, and whether it is reused, is decided by SingletonFactory.
        return instance.get();
    }

    public void notifyResult(PayResultBean resultBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1937, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, resultBean);
            return;
        }
        // Null entries in the observer list are skipped rather than failing the whole broadcast.
        // Each observer runs synchronously on the caller's thread, so a slow observer delays the
        // rest.
        for (PayResultNotifier.PayResultObserver observer : getObservers()) {
            if (observer != null) {
                observer.result(resultBean);
            }
        }
    }

    public void addObserver(PayResultObserver observer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1937, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, observer);
            return;
        }
        // Delegates to ObservableBase; how duplicate or null observers are handled is decided by
        // registerObserver.
        registerObserver(observer);
    }

    public void removeObserver(PayResultObserver observer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1937, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, observer);
            return;
        }
        unregisterObserver(observer);
    }

    /**
     * Implemented by code that reacts to a PayResultBean; result receives the mapped code, the
     * order id and the raw response.
     */
    public interface PayResultObserver {
        void result(PayResultBean resultBean);
    }
}
