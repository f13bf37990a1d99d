/*
 * Supplies ConnectionMonitor stores from KvStoreManager, using the context from ApplyUrlProvider.
 * It returns either the store reached with a null session or one named by a session string, and
 * each method yields to a redirector under id 13810 when one is registered.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DefaultStoreFactory implements TaskScheduler {
    public DefaultStoreFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13810, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override // shark.TaskScheduler
    public final ConnectionMonitor createDefaultStore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13810, (short) 2);
        if (redirector != null) {
            return (ConnectionMonitor) redirector.redirect((short) 2, this);
        }
        // Passing null as the session is the only difference from createStore.
        return KvStoreManager.getStore(ApplyUrlProvider.getContext(), null);
    }

    @Override // shark.TaskScheduler
    public final ConnectionMonitor createStore(String session) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13810, (short) 3);
        if (redirector != null) {
            return (ConnectionMonitor) redirector.redirect((short) 3, this, session);
        }
        // The session string is passed exactly as given, with no trimming or null check.
        return KvStoreManager.getStore(ApplyUrlProvider.getContext(), session);
    }
}
