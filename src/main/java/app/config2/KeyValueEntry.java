/*
 * Parses "key: value" lines and looks keys up in multi-line text. lookupValue wraps the text in a
 * LineNumberReader, and findValueInReader builds an entry per line, comparing keys
 * case-insensitively and returning the first match's value or "". lookupValueFromBytes decodes
 * bytes first, and the int variants parse the result, falling back to 0. The static maxBufferSize
 * caps the reader buffer size for every lookup.
 */
package app.config2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.util.ExceptionLogger;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;

/**
 * A "key: value" line entry, with helpers that look a key up in multi-line text.
 * Every member first checks for a hot-fix redirector and delegates to it when present.
 */
public class KeyValueEntry {
    /**
     * Upper bound for the reader buffer in lookupValue, set to 1024 by the static initializer when
     * no redirector is present.
     */
    public static int maxBufferSize;
    public String key;
    public String value;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13);
        } else {
            maxBufferSize = 1024;
        }
    }

    /**
     * Any failure yields 0: a missing key returns "", which parseInt rejects, so a real value of 0
     * and an absent key look the same. For example, "Port: 80" with key "port" gives 80, while
     * "Port: abc" gives 0.
     */
    public static final int lookupInt(String text, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, text, key);
        }
        try {
            return Integer.parseInt(lookupValue(text, key));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A null array makes the String constructor throw, which is caught here, so the result is 0.
     */
    public static final int lookupIntFromBytes(byte[] bytes, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, bytes, key);
        }
        try {
            return Integer.parseInt(lookupValueFromBytes(bytes, key));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Keys are matched by uppercasing both sides, and the first match wins: for "Host: a\nhost: b"
     * and key "HOST" the result is "a". Lines without a separator produce an empty key and are
     * skipped by hasKey.
     */
    public static final String findValueInReader(LineNumberReader lineNumberReader, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, lineNumberReader, key);
        }
        if (key == null) {
            return "";
        }
        String wantedKey = key.toUpperCase();
        try {
            String line = lineNumberReader.readLine();
            // Reading stops at the first empty line
            while (true) {
                if (line == null || line.length() <= 0) {
                    break;
                }
                KeyValueEntry keyValueEntry = new KeyValueEntry(line);
                if (keyValueEntry.hasKey() && keyValueEntry.getKey().toUpperCase().equals(wantedKey)) {
                    return keyValueEntry.getValue();
                }
                line = lineNumberReader.readLine();
            }
            return "";
        } catch (IOException e) {
            ExceptionLogger.log(e);
            return "";
        }
    }

    /**
     * Null or empty text returns "" before a reader is built, which keeps the buffer size at least
     * 1. The size is min(length, maxBufferSize): 300 characters gives 300, and 5000 gives 1024.
     */
    public static final String lookupValue(String text, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, text, key);
        }
        if (text == null || text.length() <= 0) {
            return "";
        }
        return findValueInReader(new LineNumberReader(new StringReader(text), Math.min(text.length(), maxBufferSize)), key);
    }

    public static final String lookupValueFromBytes(byte[] bytes, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, bytes, key);
        }
        // Bytes are decoded with the platform default charset, and a null array throws here rather
        // than returning "".
        return lookupValue(new String(bytes), key);
    }

    public String getKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return this.key;
    }

    public String getValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return this.value;
    }

    public boolean hasKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // A null key also counts as missing, which matters for entries built with the two-argument
        // constructor.
        String currentKey = this.key;
        if (currentKey == null || currentKey.length() <= 0) {
            return false;
        }
        return true;
    }

    public void setKey(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, key);
            return;
        }
        this.key = key;
    }

    public void setValue(String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, value);
            return;
        }
        this.value = value;
    }

    /**
     * Values are stored through the setters as given, so null is kept as null.
     */
    public KeyValueEntry(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, key, value);
            return;
        }
        setKey(key);
        setValue(value);
    }

    public KeyValueEntry(String line) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11075, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, line);
            return;
        }
        // Both fields start as "", so a null line or one without a separator leaves an entry whose
        // hasKey is false.
        setKey("");
        setValue("");
        if (line == null) {
            return;
        }
        // Split at the first ':'
        int indexOf = line.indexOf(58);
        if (indexOf < 0) {
            return;
        }
        setKey(line.substring(0, indexOf).trim());
        setValue(line.substring(indexOf + 1).trim());
    }
}
