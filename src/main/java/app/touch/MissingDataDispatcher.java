/*
 * Singleton dispatcher that forwards a URL and message pair to one MissingDataListener, the last
 * entry in the observer list inherited from ObservableBase. getInstance reads the instance through
 * the SingletonFactory built in the static block, whose create makes a new dispatcher. Each method
 * first checks PatchRedirectCenter for a redirector and, when there is one, forwards the call and
 * skips its own body.
 */
package app.touch;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

import java.util.List;

public class MissingDataDispatcher extends ObservableBase<MissingDataListener> {
    public static SingletonFactory<MissingDataDispatcher> instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11609, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            instance=new SingletonFactory<MissingDataDispatcher>() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11608, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public MissingDataDispatcher create(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11608, (short) 2);
                    if (redirector != null) {
                        return (MissingDataDispatcher) redirector.redirect((short) 2, this, args);
                    }
                    return new MissingDataDispatcher();
                }
            };
        }
    }

    public static MissingDataDispatcher getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11609, (short) 2);
        if (redirector != null) {
            return (MissingDataDispatcher) redirector.redirect((short) 2);
        }
        return instance.get();
    }

    public void dispatchMissingData(String url, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11609, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, url, message);
            return;
        }
        // Only the last listener is called and earlier ones get nothing; a null or empty list
        // drops the message silently. For example, with listeners [A, B], only B.missingData(url,
        // message) runs.
        List<MissingDataListener> array=getObservers();
        if (array==null || array.size()==0)
            return;
        array.get(array.size()-1).missingData(url,message);
    }

    public MissingDataDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11609, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
