/*
 * Stores an Integer under a fixed key in KV. readStored delegates to readInteger, which returns
 * KV.getInt for the key with defaultValue as fallback, and writeStored delegates to writeInteger,
 * which calls KV.putInt. Each method defers to a redirector when one is returned.
 */
package app.obmetec.typed;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.kv.KV;

public class KvInteger extends KvProperty<Integer> {

    public KvInteger(String key, Integer defaultValue) {
        super(key, defaultValue);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11333, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, key, defaultValue);
        }
    }

    @Override
    public Integer readStored() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11333, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return readInteger();
    }

    @Override
    public void writeStored(Integer value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11333, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, value);
        } else {
            writeInteger((Integer) value);
        }
    }

    public Integer readInteger() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11333, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return KV.getInt(key, (Integer) defaultValue);
    }

    public void writeInteger(Integer value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11333, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, value);
        } else {
            // writeStored and any direct caller both end here. As a result, writes through set,
            // setValue, put or save all land in KV.putInt under the same key.
            KV.putInt(key, value);
        }
    }
}
