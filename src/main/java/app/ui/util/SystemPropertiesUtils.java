/*
 * Reads Android system properties through reflection on the hidden android.os.SystemProperties
 * class. The static initializer looks up the class once. getProperty caches its get(String,
 * String) method on first use and then invokes it statically.
 */
package app.ui.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.Method;

public class SystemPropertiesUtils {
    public static Method getMethodCache;
    public static Class<?> systemPropertiesClass;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11696, (short) 3);
        if (iPatchRedirector == null) {
            try {
                // If the lookup fails, the exception is dropped and the field stays null, so every
                // later getProperty call fails inside its try block.
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
            } catch (ClassNotFoundException unused) {
            }
        } else {
            iPatchRedirector.redirect((short) 3);
        }
    }

    public static String getProperty(String key, String defaultValue) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11696, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, (Object) key, (Object) defaultValue);
        }
        try {
            if (getMethodCache == null) {
                getMethodCache = systemPropertiesClass.getDeclaredMethod("get", String.class, String.class);
            }
            // The Class object is passed as receiver; a static invoke ignores it.
            return (String) getMethodCache.invoke(systemPropertiesClass, key, defaultValue);
        } catch (Exception e) {
            // Any reflection failure, including a missing class, reaches the caller as an
            // unchecked RuntimeException rather than the default value.
            throw new RuntimeException(e);
        }
    }

    public SystemPropertiesUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11696, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
