/*
 * Process-wide static map holding report values by key; it is an unsynchronized HashMap, and get
 * returns null for any absent key.
 */
package n.z.h0.a.v2.report;

import java.util.HashMap;

/** 内存存储临时变量 */
public class MemoryStore {

  public static HashMap<Object, Object> store = new HashMap<>();

  public static Object get(Object key) {
    return store.get(key);
  }

  public static void put(Object key, Object object) {
    store.put(key, object);
  }

  public static void remove(Object key) {
    store.remove(key);
  }
}
