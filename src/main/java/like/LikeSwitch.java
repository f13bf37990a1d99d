/*
 * Stores a global like on/off flag in key-value storage, under the key held in switchKey. A single
 * shared instance comes from a SingletonFactory built in the static initializer. isEnabled reads
 * the flag, hasSwitchValue tells whether it has ever been written, and setEnabled writes it.
 */
package like;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.kv.KV;

import app.eventbus.index.SingletonFactory;

public class LikeSwitch {

    /**
     * Assigned only when no redirect handler takes the static initializer; it is null otherwise.
     */
    public static SingletonFactory<LikeSwitch> factory;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9083, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            factory = new SingletonFactory() {
                {
                    IPatchRedirector factoryRedirector = PatchRedirectCenter.getRedirector(9082, (short) 1);
                    if (factoryRedirector != null) {
                        factoryRedirector.redirect((short) 1, this);
                    }
                }

                public LikeSwitch createInstance(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9082, (short) 2);
                    if (redirector != null) {
                        return (LikeSwitch) redirector.redirect((short) 2, this, args);
                    }
                    return new LikeSwitch();
                }

                @Override
                public Object create(Object[] args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9082, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, args);
                    }
                    // create delegates to createInstance, which builds a new LikeSwitch with the
                    // default key.
                    return createInstance(args);
                }
            };
        }
    }

    public static LikeSwitch getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9083, (short) 2);
        if (redirector != null) {
            return (LikeSwitch) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    public String switchKey;

    public LikeSwitch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9083, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All three accessors use this key. Changing it points them at a separate stored value,
        // and earlier writes are no longer read.
        this.switchKey = "like_switch";
    }

    public boolean isEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9083, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        // Defaults to true when nothing is stored, so the feature stays on until a false value is
        // written.
        return KV.getBoolean(this.switchKey, true);
    }

    public boolean hasSwitchValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9083, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        // Lets callers tell a stored true apart from the default true that isEnabled returns for a
        // missing key.
        return KV.contains(this.switchKey);
    }

    public void setEnabled(boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9083, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, enabled);
            return;
        }
        // Writes persist under switchKey. LikeSwitchFetcher calls this with the server state, or
        // with true on failure.
        KV.putBoolean(this.switchKey, enabled);
    }
}
