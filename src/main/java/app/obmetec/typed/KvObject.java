/*
 * Stores an arbitrary object under a fixed key through KV's object methods, with synchronous,
 * asynchronous and error-reporting variants. At construction, the class used to read values back
 * is taken from the default value's runtime class. readStored and readAsync both pass that class
 * to KV, while writes pass only the key and value.
 */
package app.obmetec.typed;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.kv.KV;

public class KvObject<T> extends KvProperty<T> {

    /**
     * Set only by the constructor. It stays null when the default is null or when the constructor
     * is redirected.
     */
    public Class<T> valueClass;

    public KvObject(String key, T defaultValue) {
        super(key, defaultValue);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11335, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, key, defaultValue);
        } else if (defaultValue != null) {
            // The runtime class may be narrower than T: a default of new ArrayList<String>()
            // records ArrayList.class, and the element type is not kept.
            valueClass = (Class<T>) defaultValue.getClass();
        }
    }

    @Override
    public T readStored() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11335, (short) 2);
        if (redirector != null) {
            return (T) redirector.redirect((short) 2, this);
        }
        return KV.getObject(key, valueClass);
    }

    @Override
    public void writeStored(T value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11335, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, value);
        } else {
            KV.putObject(key, value);
        }
    }

    public void readAsync(KV.ValueCallback2<T> callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11335, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, callback);
        } else {
            KV.getObjectAsync(key, valueClass, callback);
        }
    }

    public void writeObjectSafe(T value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11335, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, value);
            return;
        }
        // Unlike the Boolean and Float safe writers, this catches any Throwable, so Exceptions
        // from putObject are also reported rather than propagated.
        try {
            KV.putObject(key, value);
        } catch (Throwable e) {
            LogTools.dispatchReport("SimpleTracer", "KVObject", "", "putObjSync failed: " + e.getCause());
        }
    }

    public void writeObjectAsync(T value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11335, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, value);
        } else {
            KV.putObjectAsync(key, value);
        }
    }
}
