/*
 * Base for the typed KV properties. Each holds a key and a default, subclasses supply readStored
 * and writeStored against KV, and this class layers the shared read policy on top. getValue calls
 * readStored and returns the default when the result is null, or when the read throws outside a
 * debug build. The setter aliases pass straight to writeStored with no such guard.
 */
package app.obmetec.typed;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.kv.KV;

import app.config.flags.AppContextHolder;

/**
 * KV 属性抽象基类
 *
 * <p>所有具体类型的 KV 属性都继承自这个类。
 */
public abstract class KvProperty<T> {

    public String key;
    public T defaultValue;

    public KvProperty(String key, T defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11329, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, key, defaultValue);
        } else {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }

    /**
     * 读取值
     */
    public T getValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11329, (short) 2);
        if (redirector != null) {
            return (T) redirector.redirect((short) 2, this);
        }
        T stored = null;
        try {
            // In a debug build the exception is rethrown; this compiles because readStored
            // declares no checked exceptions. Otherwise it is printed and stored stays null, which
            // leads to the default.
            stored = readStored();
        } catch (Exception e) {
            if (AppContextHolder.isDebugBuild()) {
                throw e;
            }
            e.printStackTrace();
        }
        // For example, a store read that returns null yields defaultValue, while any non-null
        // value, even an Integer of zero, is returned unchanged.
        return stored == null ? defaultValue : stored;
    }

    public abstract T readStored();

    /**
     * 写入值
     * <p>
     * 这是一个抽象方法，必须由子类来实现具体的存储逻辑。
     */
    public abstract void writeStored(T value);

    public boolean contains() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11329, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, this)).booleanValue();
        }
        // Asks KV about the key directly and does not go through readStored or apply the default.
        return KV.contains(key);
    }

    public T getDefault() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11329, (short) 4);
        if (redirector != null) {
            return (T) redirector.redirect((short) 4, this);
        }
        return defaultValue;
    }

    public String getKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11329, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return key;
    }

    public T get() {
        return getValue();
    }

    public T read() {
        return getValue();
    }

    public void set(T value) {
        writeStored(value);
    }

    public void setValue(T value) {
        writeStored(value);
    }

    public void put(T value) {
        writeStored(value);
    }

    public void save(T value) {
        writeStored(value);
    }
}
