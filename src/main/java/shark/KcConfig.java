/*
 * Holds a lazily created singleton with an enabled flag, plus static helpers that read, write and
 * bulk-import key/value settings. The settings live in ConnectionMonitor stores, fetched per
 * session name through the TaskScheduler registered with ServiceLocator. The single-key helpers
 * all use the store named "kc_com". importEntries parses delimited lines, picks a store per line,
 * and then either writes a typed value or removes the key. Each typed write passes checkValueType
 * first, so an existing key is not overwritten with a value of another type. Each method first
 * checks PatchRedirectCenter under id 13816 and hands the call to a redirector when one is
 * present.
 */
package shark;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

public class KcConfig {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile KcConfig instance;
    public boolean enabled;

    /**
     * The TaskScheduler is looked up on every call, and every helper below gets its store through
     * here.
     */
    public static ConnectionMonitor getStore(String session) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13816, (short) 2);
        return redirector != null ? (ConnectionMonitor) redirector.redirect((short) 2, session) : ServiceLocator.get(TaskScheduler.class).createStore(session);
    }

    public KcConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13816, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.enabled = true;
    }

    public static KcConfig getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13816, (short) 3);
        if (redirector != null) {
            return (KcConfig) redirector.redirect((short) 3);
        }
        // The unsynchronized check skips the lock once the instance exists. The second check
        // inside the lock stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (KcConfig.class) {
                if (instance == null) {
                    instance = new KcConfig();
                }
            }
        }
        return instance;
    }

    // Each entry is "key#$#$type#$#$value#$#$remove#$#$session".
    public static boolean importEntries(List<String> entries) {
        String key;
        String value;
        String sess;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13816, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, entries)).booleanValue();
        }
        // A null or empty list is the only case that returns false. Once there are entries, the
        // result is true even if every entry is skipped or fails.
        if (entries == null || entries.size() == 0) {
            return false;
        }
        for (String e : entries) {
            try {
                if (!TextUtils.isEmpty(e)) {
                    // The delimiter is escaped so the regex matches it literally. String.split
                    // drops trailing empty fields, so a line whose session field is empty and last
                    // splits into four parts and fails the length check. Fields past the fifth are
                    // ignored.
                    String[] strArr = e.split("\\#\\$\\#\\$");
                    if (strArr.length >= 5) {
                        String key2 = strArr[0];
                        String valueType = strArr[1];
                        String value2 = strArr[2];
                        String remove = strArr[3];
                        String session = strArr[4];
                        // A line with an empty key is skipped before any store is opened.
                        if (!TextUtils.isEmpty(key2)) {
                            boolean isRemove = false;
                            try {
                                // Only the number 1 requests removal. Any other number, or text
                                // that fails to parse (which is logged), means write.
                                if (Integer.parseInt(remove) == 1) {
                                    isRemove = true;
                                }
                            } catch (Throwable th) {
                                ErrorLogger.logCaught();
                            }
                            // An empty session, which can only get here when more fields follow
                            // it, falls back to the shared "kc_com" store. Otherwise whitespace
                            // around the name is trimmed.
                            if (TextUtils.isEmpty(session)) {
                                sess = "kc_com";
                                key = key2;
                                value = value2;
                            } else {
                                sess = session.trim();
                                key = key2;
                                value = value2;
                            }
                            // Example: "volume#$#$3#$#$7#$#$0#$#$audio" opens store "audio" and is
                            // not a removal. It reaches case 3, which stores int 7 under "volume"
                            // if that key is absent or already holds an int.
                            ConnectionMonitor s = getStore(sess);
                            if (isRemove) {
                                // Removal trims the key, while the writes below use it as given.
                                // Removal does not go through checkValueType and ignores the value
                                // field.
                                s.remove(key.trim());
                            } else if (!TextUtils.isEmpty(value)) {
                                // If the type field does not parse, type stays 0, which matches no
                                // case, so nothing is written.
                                int type = 0;
                                try {
                                    type = Integer.parseInt(valueType);
                                } catch (Throwable th2) {
                                    ErrorLogger.logCaught();
                                }
                                try {
                                    // Handled types are 1 string, 3 int, 4 long, 5 float and 6
                                    // boolean; 2 and any other number write nothing. Each numeric
                                    // case parses the value before checking the stored type, so a
                                    // parse failure is logged and leaves the key untouched.
                                    switch (type) {
                                        case 1:
                                            try {
                                                setStringSafely(s, key, value);
                                                break;
                                            } catch (Throwable th3) {
                                                ErrorLogger.logCaught();
                                                break;
                                            }
                                        case 3:
                                            try {
                                                setIntSafely(s, key, Integer.parseInt(value));
                                                break;
                                            } catch (Throwable th4) {
                                                ErrorLogger.logCaught();
                                                break;
                                            }
                                        case 4:
                                            try {
                                                long lv = Long.parseLong(value);
                                                if (checkValueType(s, key, 4)) {
                                                    s.putLong(key, lv);
                                                    break;
                                                } else {
                                                    break;
                                                }
                                            } catch (Throwable th5) {
                                                ErrorLogger.logCaught();
                                                break;
                                            }
                                        case 5:
                                            try {
                                                float fv = Float.parseFloat(value);
                                                if (checkValueType(s, key, 5)) {
                                                    s.putFloat(key, fv);
                                                    break;
                                                } else {
                                                    break;
                                                }
                                            } catch (Throwable th6) {
                                                ErrorLogger.logCaught();
                                                break;
                                            }
                                        case 6:
                                            try {
                                                // Boolean.parseBoolean does not throw. "true" in any
                                                // letter case gives true, and any other text gives
                                                // false.
                                                boolean bv = Boolean.parseBoolean(value);
                                                if (checkValueType(s, key, 6)) {
                                                    s.putBoolean(key, bv);
                                                    break;
                                                } else {
                                                    break;
                                                }
                                            } catch (Throwable th7) {
                                                ErrorLogger.logCaught();
                                                break;
                                            }
                                    }
                                } catch (Throwable th8) {
                                    ErrorLogger.logCaught();
                                }
                            }
                        }
                    }
                }
            } catch (Throwable th9) {
                // A failure in one entry is logged, and the loop moves on to the next.
                ErrorLogger.logCaught();
            }
        }
        return true;
    }

    public static String getString(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13816, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, key);
        }
        try {
            // Any exception, including one from the store lookup, is logged and turned into null,
            // the same result as a missing key.
            return getStore("kc_com").getString(key, (String) null);
        } catch (Throwable th) {
            ErrorLogger.logCaught();
            return null;
        }
    }

    public static int getInt(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13816, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, key)).intValue();
        }
        try {
            // As with getString, exceptions become the default, so 0 cannot be told apart from a
            // missing or unreadable key.
            return getStore("kc_com").getInt(key, 0);
        } catch (Throwable th) {
            ErrorLogger.logCaught();
            return 0;
        }
    }

    public static void putString(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13816, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, key, value);
        } else {
            // Writes only when the key is absent or already holds a string. A mismatch is dropped
            // without any error reaching the caller.
            setStringSafely(getStore("kc_com"), key, value);
        }
    }

    public static void putInt(String key, int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13816, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, key, value);
        } else {
            setIntSafely(getStore("kc_com"), key, value);
        }
    }

    // Returns false when an existing value under the key has a different type.
    public static boolean checkValueType(ConnectionMonitor s, String key, int valueType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13816, (short) 11);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 11, s, key, Integer.valueOf(valueType))).booleanValue();
        }
        // An absent key accepts any type.
        if (!s.contains(key)) {
            return true;
        }
        try {
            // The value read is thrown away; all that matters is whether the typed getter throws
            // ClassCastException. Type 2 and unknown codes are accepted without a read. Exceptions
            // other than ClassCastException reach the caller, which is why the setters wrap this
            // call in try.
            switch (valueType) {
                case 1:
                    s.getString(key, (String) null);
                    return true;
                case 2:
                default:
                    return true;
                case 3:
                    s.getInt(key, 0);
                    return true;
                case 4:
                    s.getLong(key, 0L);
                    return true;
                case 5:
                    s.getFloat(key, 0.0f);
                    return true;
                case 6:
                    s.getBoolean(key, false);
                    return true;
            }
        } catch (ClassCastException e) {
            ErrorLogger.logCaught();
            return false;
        }
    }

    public static void setStringSafely(ConnectionMonitor s, String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13816, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, s, key, value);
            return;
        }
        try {
            // Type code 1 stands for strings, the same code importEntries uses.
            if (checkValueType(s, key, 1)) {
                s.putString(key, value);
            }
        } catch (Throwable th) {
            ErrorLogger.logCaught();
        }
    }

    public static void setIntSafely(ConnectionMonitor s, String key, int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13816, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, s, key, Integer.valueOf(value));
            return;
        }
        try {
            // Type code 3 stands for ints. A mismatch skips the write silently.
            if (checkValueType(s, key, 3)) {
                s.putInt(key, value);
            }
        } catch (Throwable th) {
            ErrorLogger.logCaught();
        }
    }
}
