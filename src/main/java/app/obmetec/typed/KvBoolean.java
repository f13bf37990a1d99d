/*
 * Stores a Boolean under a fixed key in KV. KvProperty.getValue calls readStored, which goes
 * through readBoolean to KV.getBoolean with the key and default, and writeStored goes through
 * writeBoolean to KV.putBoolean. writeBooleanSafe writes the same way but reports Errors instead
 * of letting them propagate. Each method first offers the call to a redirector and skips its own
 * body when one is found.
 */
package app.obmetec.typed;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.kv.KV;

public class KvBoolean extends KvProperty<Boolean> {

    public KvBoolean(String key, Boolean defaultValue) {
        // The base constructor has already assigned key and defaultValue before this redirector is
        // consulted.
        super(key, defaultValue);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11330, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, key, defaultValue);
        }
    }

    @Override
    public Boolean readStored() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11330, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return readBoolean();
    }

    @Override
    public void writeStored(Boolean value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11330, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, value);
        } else {
            writeBoolean((Boolean) value);
        }
    }

    public Boolean readBoolean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11330, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return KV.getBoolean(key, (Boolean) defaultValue);
    }



    public void writeBoolean(Boolean value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11330, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, value);
        } else {
            KV.putBoolean(key, value);
        }
    }

    public void writeBooleanSafe(Boolean value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11330, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, value);
            return;
        }
        // Only Error is caught, so an Exception from putBoolean still propagates. The report
        // message carries the Error's cause, which prints as null when none was set.
        try {
            KV.putBoolean(key, value);
        } catch (Error e) {
            LogTools.dispatchReport("SimpleTracer", "KVBool", "", "put failed: " + e.getCause());
        }
    }
}
