/*
 * Stores a Float under a fixed key in KV, along the same path as the other typed properties.
 * readStored calls readFloat, which calls KV.getFloat with the key and default, and writeStored
 * calls writeFloat, which calls KV.putFloat. Two variants absorb Errors from the store:
 * readFloatOrDefault falls back to the default, and writeFloatSafe reports the failure. Each
 * method defers to a redirector when one is returned.
 */
package app.obmetec.typed;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.kv.KV;

public class KvFloat extends KvProperty<Float> {

    public KvFloat(String key, Float defaultValue) {
        super(key, defaultValue);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11332, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, key, defaultValue);
        }
    }

    @Override
    public Float readStored() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11332, (short) 7);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 7, this);
        }
        return readFloat();
    }

    @Override
    public void writeStored(Float value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11332, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, value);
        } else {
            writeFloat((Float) value);
        }
    }

    public Float readFloatOrDefault() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11332, (short) 3);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 3, this);
        }
        // If KV.getFloat throws an Error, the default comes from getDefault rather than the field,
        // so a redirector on getDefault can change this fallback. Exceptions are not caught.
        try {
            return KV.getFloat(key, (Float) defaultValue);
        } catch (Error e) {
            return (Float) getDefault();
        }
    }

    public Float readFloat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11332, (short) 2);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 2, this);
        }
        return KV.getFloat(key, (Float) defaultValue);
    }

    public void writeFloat(Float value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11332, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, value);
        } else {
            KV.putFloat(key, value);
        }
    }

    public void writeFloatSafe(Float value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11332, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, value);
            return;
        }
        // Only Error is caught and reported here. In that case the value is not written and no
        // signal reaches the caller.
        try {
            KV.putFloat(key, value);
        } catch (Error e) {
            LogTools.dispatchReport("SimpleTracer", "KVFloat", "", "put failed: " + e.getCause());
        }
    }
}
