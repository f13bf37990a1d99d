/*
 * Replaces MMKV under Robolectric with in-memory maps, one per instance. mmkvWithID hands out one
 * MMKV per id, built through its long constructor with handle 1, and Robolectric pairs each with a
 * ShadowMMKV whose instance initializer registers it in ALL. Each encode overload stores into that
 * shadow's map and returns true; each decode returns the stored value or the given default. reset
 * empties every map and forgets every id between tests, while the static initializer and
 * initialize are stubbed out.
 */
package start;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test host only: MMKV's native library is built for Android devices and doesn't load on the
 * JVM that Robolectric runs on, so its key-value file is held in memory here.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * One MMKV per id, so two opens of the same id share their values.
     */
    private static final Map<String, MMKV> OPENED = new HashMap<>();
    /**
     * Every shadow created since the last reset, so reset reaches instances held anywhere, not
     * only those in OPENED.
     */
    private static final List<ShadowMMKV> ALL = new ArrayList<>();
    private final Map<String, Object> values = new HashMap<>();

    {
        // Instance initializer: runs for each shadow Robolectric creates, including those of MMKV
        // objects built outside mmkvWithID.
        ALL.add(this);
    }

    /** Each test starts on a fresh install: no values kept from the test before. */
    @Resetter
    public static void reset() {
        for (ShadowMMKV kv : ALL) {
            // Maps are cleared as well as dropped: an MMKV the program still holds from an earlier
            // test keeps its shadow, and now reads as empty.
            kv.values.clear();
        }
        ALL.clear();
        OPENED.clear();
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String initialize(Context context) {
        // Only builds a path string under the app's files directory; nothing is created on disk.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode, String cryptKey) {
        // The id alone picks the instance; mode and cryptKey are ignored, so an encrypted store
        // and a plain one with the same id share values.
        return OPENED.computeIfAbsent(id,
                key -> ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 1L)));
    }

    @Implementation
    protected boolean containsKey(String key) {
        return values.containsKey(key);
    }

    @Implementation
    protected boolean encode(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, float value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, double value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, byte[] value) {
        return put(key, value);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        // The stored object is cast to the requested type, so a key written as one type and read
        // as another throws ClassCastException; an absent key returns the default.
        return (String) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        // An int default is boxed to Integer, so an absent key comes back as that default; a
        // stored long under this key fails the cast.
        return (Integer) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        return (Long) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected float decodeFloat(String key, float defaultValue) {
        return (Float) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected double decodeDouble(String key, double defaultValue) {
        return (Double) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        return (Boolean) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected byte[] decodeBytes(String key) {
        // Takes no default: an absent key returns null.
        return (byte[]) values.get(key);
    }

    @Implementation
    protected void removeValueForKey(String key) {
        // Removing an absent key does nothing.
        values.remove(key);
    }

    /**
     * Replaces any earlier value, whatever its type, and always reports success.
     */
    private boolean put(String key, Object value) {
        values.put(key, value);
        return true;
    }
}
