/*
 * Stores a String under a fixed key in KV. readStored delegates to readString, which returns
 * KV.getString for the key with defaultValue as fallback, and writeStored delegates to
 * writeString, which calls KV.putString. KvProperty.getValue reads through readStored and replaces
 * a null result with the default. Each method forwards to a redirector instead when one is
 * returned.
 */
package app.obmetec.typed;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.kv.KV;

public class KvString extends KvProperty<String> {

    public KvString(String key, String defaultValue) {
        super(key, defaultValue);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11336, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, key, defaultValue);
        }
    }

    @Override
    public String readStored() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11336, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return readString();
    }

    @Override
    public void writeStored(String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11336, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, value);
        } else {
            writeString((String) value);
        }
    }

    public String readString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11336, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return KV.getString(key, (String) defaultValue);
    }

    public void writeString(String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11336, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, value);
        } else {
            // No null check is made, so a null value is handed to KV.putString as is, and what
            // happens next is up to KV.
            KV.putString(key, value);
        }
    }
}
