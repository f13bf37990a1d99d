/*
 * Keeps a name-to-cable map in which each cable answers named queries through charging. The
 * constructor preloads two cables: "host_env" passes the name to ApplyUrlProvider.b, and
 * "device_info" answers "oaid" from the identity service and "model" from AndroidVersion.a.
 * getCable, push and pull are a plain get, put and remove on a ConcurrentHashMap, so threads can
 * register and look up cables without extra locking. Every method, including those of the two
 * anonymous cables, first checks for a patch redirector (ids 13851 to 13853) and forwards the call
 * if one is registered.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import dualsim.common.IPhoneInfoBridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pelmelix.common.gourd.vine.ICableBox;

public final class CableRegistry implements ICableBox {
    public static IPhoneInfoBridge phoneInfo;
    /**
     * Keyed by cable name; pushing an existing name replaces the earlier cable.
     */
    public Map<String, ICableBox.ICable> cables;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13853, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            phoneInfo = null;
        }
    }

    public CableRegistry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13853, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The map must exist before the two push calls below. ConcurrentHashMap rejects null keys
        // and values, so a null name or null cable makes push throw NullPointerException.
        this.cables = new ConcurrentHashMap();
        // This cable ignores the params map; only the name decides the result.
        push("host_env", new ICableBox.ICable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13851, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, CableRegistry.this);
                }
            }

            @Override // pelmelix.common.gourd.vine.ICableBox.ICable
            public final Object charging(String name, Map<String, String> params) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13851, (short) 2);
                if (redirector != null) {
                    return redirector.redirect((short) 2, this, name, params);
                }
                return ApplyUrlProvider.b(name);
            }
        });
        push("device_info", new ICableBox.ICable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13852, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, CableRegistry.this);
                }
            }

            @Override // pelmelix.common.gourd.vine.ICableBox.ICable
            public final Object charging(String name, Map<String, String> params) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13852, (short) 2);
                if (redirector != null) {
                    return redirector.redirect((short) 2, this, name, params);
                }
                // Any name other than "oaid" or "model" yields null. Any throwable from a lookup
                // is swallowed and also yields null, so callers cannot tell an unknown key from a
                // failed lookup.
                try {
                    if ("oaid".equals(name)) {
                        return ServiceLocator.a(IdentityService.class).a().b();
                    }
                    if ("model".equals(name)) {
                        return AndroidVersion.a();
                    }
                    return null;
                } catch (Throwable th) {
                    return null;
                }
            }
        });
    }

    @Override // pelmelix.common.gourd.vine.ICableBox
    public final ICableBox.ICable getCable(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13853, (short) 2);
        if (redirector != null) {
            return (ICableBox.ICable) redirector.redirect((short) 2, this, name);
        }
        return this.cables.get(name);
    }

    @Override // pelmelix.common.gourd.vine.ICableBox
    public final void pull(String cableName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13853, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, cableName);
        } else {
            // Removing a name that is not registered changes nothing.
            this.cables.remove(cableName);
        }
    }

    @Override // pelmelix.common.gourd.vine.ICableBox
    public final void push(String cableName, ICableBox.ICable cable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13853, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, cableName, cable);
        } else {
            this.cables.put(cableName, cable);
        }
    }
}
