/*
 * Stores remote config blocks as JSON strings in the key-value store and reads single typed fields
 * back out of them. Each typed getter reads the block named by config through KvStore and returns
 * defaultValue when that block is empty. Otherwise it wraps the block in a JsonConfig, which
 * parses it and pulls out one key. JsonConfig catches any parse or lookup failure, logs the
 * message and returns the default, so a missing key, a wrong type or malformed JSON all yield
 * defaultValue. saveConfigJson writes a block back as given, and nothing checks the JSON when it
 * is written, so bad data shows up only when a field is read.
 */
package app.config.flags;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.kv.KV;

import org.json.JSONObject;

import app.eventbus.index.log.api.LogHelper;

public class RemoteConfig {

    public static String loadConfigJson(final String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10383, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, key);
        }
        // Returns whatever KvStore.read gives, including an empty result. getString(config,
        // defaultValue) is the variant that substitutes a default for empty.
        return KvStore.read(key);
    }


    public static String getStringOr(final String config, final String key, String defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10383, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, config, key, defaultValue);
        }
        String json = KvStore.read(config);
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        // The default can apply at two points: here for an empty block, and inside
        // JsonConfig.getString for a missing key, an empty value or bad JSON.
        return new JsonConfig(json).getString(key, defaultValue);
    }



    public static long getLong(final String config, String key, long defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10383, (short) 7);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 7, new Object[]{config, key, Long.valueOf(defaultValue)});
        }
        String json = KvStore.read(config);
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        // Android's JSONObject.getLong also accepts numeric strings and doubles, so a value of
        // "42" or 42.9 both give 42.
        return new JsonConfig(json).getLong(key, defaultValue);
    }

    public static boolean getBoolean(final String config, String key, boolean defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10383, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, new Object[]{config, key, Boolean.valueOf(defaultValue)});
        }
        String json = KvStore.read(config);
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        // JSONObject.getBoolean accepts a JSON boolean or the strings "true" and "false" in any
        // case. Anything else, such as 1, throws inside JsonConfig, and the default is returned.
        return new JsonConfig(json).getBoolean(key, defaultValue);
    }

    public static int getInt(final String config, String key, int defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10383, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, config, key, defaultValue);
        }
        String json = KvStore.read(config);
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        // A stored 3.9 gives 3, because JSONObject.getInt truncates doubles instead of rounding
        // them.
        return new JsonConfig(json).getInt(key, defaultValue);
    }

    public static int getInt4(final String config, String key, int defaultValue) {
        // getInt4 and getIntOr both delegate to getInt without a redirector check of their own, so
        // getInt's redirector covers them as well.
        return getInt(config, key, defaultValue);
    }

    public static int getIntOr(final String config, String key, int defaultValue) {
        return getInt(config, key, defaultValue);
    }



    public static String getNonEmptyString(final String config, String key, String defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10383, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, config, key, defaultValue);
        }
        String json = KvStore.read(config);
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        else {
            String res = new JsonConfig(json).getString(key, defaultValue);
            // JsonConfig.getString already returns defaultValue for an empty field, so an empty
            // result reaching this line means defaultValue itself was empty or null.
            return TextUtils.isEmpty(res) ? defaultValue : res;
        }
    }

    public static String getString(final String config, String defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10383, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, config, defaultValue);
        }
        String json = KvStore.read(config);
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        else {
            // Returns the whole stored block, not one field. Here config is only a store key, and
            // no JSON is parsed.
            return json;
        }
    }

    public static float getFloat(final String config, String key, float defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10383, (short) 5);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 5, new Object[]{config, key, Float.valueOf(defaultValue)});
        }
        String json = KvStore.read(config);
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        // The double is narrowed to float. A stored 0.1 becomes the nearest float, about
        // 0.10000000149, and values above Float.MAX_VALUE become Infinity.
        return new JsonConfig(json).getFloat(key, defaultValue);
    }

    public static void saveConfigJson(final String key, String json) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10383, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, key, json);
            return;
        }
        // Overwrites the whole block under key, so changing one field means writing the full JSON
        // again.
        KvStore.write(key, json);
    }

    public RemoteConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10383, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static class KvStore {
        public static String read(final String key) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10381, (short) 3);
            if (redirector != null) {
                return (String) redirector.redirect((short) 3, key);
            }
            // Reads with an empty-string default, which every caller's TextUtils.isEmpty check
            // treats the same as a missing entry.
            return KV.getString(key, "");
        }

        public static void write(final String key, String str) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10381, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, key, str);
                return;
            }
            KV.putString(key, str);
        }

        public KvStore() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10381, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    public static class JsonConfig {
        public String json;

        public JsonConfig(String json) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10382, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, json);
                // When construction is redirected, json is assigned only if the redirector sets
                // it. With json still null, new JSONObject throws in every getter, and each getter
                // then returns its default.
                return;
            }
            this.json = json;
        }

        public float getFloat(String key, float defaultValue) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10382, (short) 6);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 6, new Object[]{this, key, Float.valueOf(defaultValue)});
            }
            try {
                // Each getter parses the whole JSON again, so reading n keys from one JsonConfig
                // parses it n times.
                return (float) new JSONObject(json).getDouble(key);
            } catch (Exception e) {
                LogHelper.info(e.getMessage());
                return defaultValue;
            }
        }

        public String getString(final String key, String defaultValue) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10382, (short) 5);
            if (redirector != null) {
                return (String) redirector.redirect((short) 5, this, key, defaultValue);
            }
            String res = "";
            try {
                JSONObject jsonObject = new JSONObject(json);

                // jsonObject.getString runs twice on the same object. A missing key throws on the
                // first call and lands in the catch. Non-string values are turned into text, so a
                // number 5 yields "5".
                res = !TextUtils.isEmpty(jsonObject.getString(key)) ? jsonObject.getString(key) : defaultValue;
            } catch (Exception e) {
                res = defaultValue;
                LogHelper.info(e.getMessage());
            }
            return res;
        }

        public long getLong(String key, long defaultValue) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10382, (short) 3);
            if (redirector != null) {
                return (Long) redirector.redirect((short) 3, new Object[]{this, key, Long.valueOf(defaultValue)});
            }
            try {
                // Parse errors and missing keys end up in the catch block below, which returns
                // defaultValue.
                return new JSONObject(json).getLong(key);
            } catch (Exception e) {
                LogHelper.info(e.getMessage());
                return defaultValue;
            }
        }

        public int getInt(String key, int defaultValue) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10382, (short) 2);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 2, this, key, defaultValue);
            }
            try {
                return new JSONObject(json).getInt(key);
            } catch (Exception e) {
                LogHelper.info(e.getMessage());
                return defaultValue;
            }
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10382, (short) 4);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 4, new Object[]{this, key, Boolean.valueOf(defaultValue)});
            }
            try {
                return new JSONObject(json).getBoolean(key);
            } catch (Exception e) {
                LogHelper.info(e.getMessage());
                return defaultValue;
            }
        }

    }
}
