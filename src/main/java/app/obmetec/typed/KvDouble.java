/*
 * Stores a Double under a fixed key in KV. readStored delegates to readDouble, which returns
 * KV.getDouble for the key with defaultValue as fallback, and writeStored delegates to
 * writeDouble, which calls KV.putDouble. KvProperty.getValue reaches the store through readStored
 * and substitutes the default when it gets null. Every method hands the call to a redirector
 * instead when one is returned.
 */
package app.obmetec.typed;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.kv.KV;

public class KvDouble extends KvProperty<Double> {

    public KvDouble(String key, Double defaultValue) {
        super(key, defaultValue);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, key, defaultValue);
        }
    }

    @Override
    public Double readStored() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 5);
        if (redirector != null) {
            return (Double) redirector.redirect((short) 5, this);
        }
        return readDouble();
    }

    @Override
    public void writeStored(Double value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, value);
        } else {
            writeDouble((Double) value);
        }
    }

    public Double readDouble() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 2);
        if (redirector != null) {
            return (Double) redirector.redirect((short) 2, this);
        }
        // defaultValue goes to KV as its fallback argument, and getValue also falls back to it if
        // this method returns null.
        return KV.getDouble(key, (Double) defaultValue);
    }

    public void writeDouble(Double value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, value);
        } else {
            KV.putDouble(key, value);
        }
    }
}
