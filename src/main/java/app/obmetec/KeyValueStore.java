/*
 * Declares a typed key-value storage contract: puts and removals by string key, getters that take
 * a fallback value, a presence check and an init call. KvManager.initKv gives an instance to KV,
 * and KvStoreImpl implements it.
 */
package app.obmetec;

public interface KeyValueStore {
   void init();

   void put(String key, long value);

   void put(String key, float value);

   void put(String key, String value);

   void putBoolean(String key, boolean value);

   void putBytes(String key, byte[] value);

   void put(String key, int value);

   void putDouble(String key, double value);

   boolean containsKey(String key);

   float getFloat(String key, float defaultValue);

   void remove(String key);

   long getLong(String key, long defaultValue);

   double getDouble(String key, double defaultValue);

   int getInt(String key, int defaultValue);

   String getString(String key, String defaultValue);

   boolean getBoolean(String key, boolean defaultValue);

   byte[] getBytes(String key);
}
