/*
 * Maps integer command codes to factories that produce BundleCommandHandler objects, and forwards
 * IPC events to a single IpcCallback. The constructor seeds code 2 with a factory for
 * PrefsIpcServer. register adds or replaces an entry, and obtain looks one up and asks its factory
 * for an instance. Each registry method first asks PatchRedirectCenter for a redirector under id
 * 13808 and a per-method index, and the built-in factory does the same under id 13807. When a
 * redirector exists, the call goes to it instead of the method's own body.
 */
package shark;

import android.os.Bundle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentRegistry implements EventDispatcher2 {
    /**
     * Keyed by command code. A second register with the same code replaces the earlier factory.
     */
    public Map<Integer, ComponentFactory<BundleCommandHandler>> factories;
    public IpcCallback delegate;

    public ComponentRegistry(IpcCallback cb) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13808, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, cb);
            // On the redirected path the body stops here, so factories and delegate are left for
            // the redirector to set.
            return;
        }
        this.factories = new ConcurrentHashMap<>();
        this.delegate = cb;
        // Code 2 is the only entry the constructor adds, so any other code must be registered
        // before obtain is asked for it.
        register(2, new ComponentFactory<BundleCommandHandler>() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13807, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, ComponentRegistry.this);
                }
            }

            @Override // shark.ComponentFactory
            public final BundleCommandHandler create() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13807, (short) 2);
                if (redirector != null) {
                    return (BundleCommandHandler) redirector.redirect((short) 2, this);
                }
                return new PrefsIpcServer();
            }
        });
    }

    @Override // shark.EventDispatcher2
    public final void register(int code, ComponentFactory<BundleCommandHandler> fact) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13808, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, code, fact);
            return;
        }
        // Locking the map as well serializes register against obtain, including the factory call
        // that obtain makes while it holds the lock.
        synchronized (this.factories) {
            this.factories.put(Integer.valueOf(code), fact);
        }
    }

    @Override // shark.EventDispatcher2
    public final BundleCommandHandler obtain(int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13808, (short) 2);
        if (redirector != null) {
            return (BundleCommandHandler) redirector.redirect((short) 2, this, code);
        }
        synchronized (this.factories) {
            ComponentFactory<BundleCommandHandler> fact = this.factories.get(Integer.valueOf(code));
            if (fact == null) {
                // An unknown code yields null rather than an exception.
                return null;
            }
            return fact.get();
        }
    }

    @Override // shark.EventDispatcher2
    public final void onEvent(int code, int seq, Bundle req, Bundle resp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13808, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, Integer.valueOf(code), Integer.valueOf(seq), req, resp);
            return;
        }
        IpcCallback cb = this.delegate;
        // Events are dropped silently when no callback was supplied.
        if (cb != null) {
            cb.onEvent(code, seq, req, resp);
        }
    }
}
