/*
 * Stores a Long under a fixed key in KV. readStored calls readLong, which returns KV.getLong for
 * the key with defaultValue as fallback, and writeStored calls writeLong, which calls KV.putLong.
 * KvProperty.getValue reads through readStored and returns defaultValue whenever that yields null,
 * or throws outside a debug build. Each method hands its call to a redirector instead when one is
 * returned.
 */
package app.obmetec.typed;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.kv.KV;

public class KvLong extends KvProperty<Long> {

    public KvLong(String key, Long defaultValue) {
        super(key, defaultValue);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11334, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, key, defaultValue);
        }
    }

    @Override
    public Long readStored() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11334, (short) 5);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 5, this);
        }
        // Delegating rather than calling KV directly means a redirect on readLong also takes
        // effect for getValue.
        return readLong();
    }

    @Override
    public void writeStored(Long value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11334, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, value);
        } else {
            writeLong((Long) value);
        }
    }

    public Long readLong() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11334, (short) 2);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 2, this);
        }
        return KV.getLong(key, (Long) defaultValue);
    }

    public void writeLong(Long value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11334, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, value);
        } else {
            KV.putLong(key, value);
        }
    }
}
