/*
 * Keeps a keyed registry of value subjects that mirror entries in the KV store, and notifies typed
 * observers when a refresh reads a key's stored value. The static registry maps a key string to a
 * ValueSubject, and each TypedObserver carries a value class and an optional default.
 * scheduleRefresh queues one task on the KV engine. For each registered key present in KV, that
 * task reads the value through readStoredValue using the first observer's class. It then hands the
 * value to ValueSubject.setValue, which calls each observer's hooks and then stores the value.
 */
package com.tencent.videolite.android.kv.observer;

import com.tencent.videolite.android.injector.thread.NameRunnable;
import com.tencent.videolite.android.kv.KV;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.eventbus.index.ManagerBase;
import app.eventbus.index.ObservableBase;
import app.obmetec.KvManager;

public class KVObserver {
    public static ManagerBase<String, ValueSubject, TypedObserver> registry;

    static {
        // createObservable returns a ValueSubject, which matches the entry type that
        // scheduleRefresh casts the registry map to.
        registry = new ManagerBase<String, ValueSubject, TypedObserver>() {
            @Override
            public ObservableBase<TypedObserver> createObservable() {
                return this.createSubject();
            }

            public ValueSubject createSubject() {
                return new ValueSubject();
            }
        };
    }

    /**
     * Returns the raw type, which is why scheduleRefresh must cast the entry set; getTypedRegistry
     * and getSharedRegistry hand out this same instance.
     */
    public static ManagerBase getRegistry() {
        return registry;
    }

    public static ManagerBase<String, ValueSubject, TypedObserver> getTypedRegistry() {
        return registry;
    }

    public static ManagerBase<String, ValueSubject, TypedObserver> getSharedRegistry() {
        return getTypedRegistry();
    }

    /**
     * 延时读取所有已注册key的当前值并通知观察者
     */
    public static void scheduleRefresh(long refreshInterval) {
        KvManager.getKvEngine().schedule(new NameRunnable(KVObserver.class.getCanonicalName()) {
            @Override
            public void execute() {
                // An empty registry ends the task before any KV read.
                if (getRegistry().getMap().size() <= 0) {
                    return;
                }
                for (Map.Entry<String, ValueSubject> entry
                        : (Set<Map.Entry<String, ValueSubject>>) getRegistry().getMap().entrySet()) {
                    String key = entry.getKey();
                    ValueSubject valueSubject = entry.getValue();
                    // Keys absent from KV are skipped, so a missing key never pushes a type
                    // default such as 0 or false to observers.
                    if (!KV.contains(key) || valueSubject == null) {
                        continue;
                    }
                    List<TypedObserver> observers = valueSubject.getObservers();
                    if (observers.isEmpty()) {
                        continue;
                    }
                    // Only the first observer's class picks the reader, so all observers of one
                    // key are treated as sharing that type; a null first observer skips the key.
                    TypedObserver observer = observers.get(0);
                    if (observer != null) {
                        valueSubject.setValue(getValue(key, TypedObserver.getObserverType(observer)));
                    }
                }
            }
        }, refreshInterval);
    }

    public KVObserver() {
    }

    public static class ValueSubject extends ObservableBase<TypedObserver> {
        public Object value;

        /**
         * Calls hooks for each non-null observer from the end of the list to its start, and stores
         * the value only afterwards, so onBeforeChange runs while the field still holds the old
         * value.
         */
        public void setValue(Object value) {
            List<TypedObserver> observers = getObservers();

            for (int i = observers.size() - 1; i >= 0; i--) {
                TypedObserver typedObserver = observers.get(i);
                if (typedObserver != null) {
                    // This is a reference comparison, so an equal but distinct boxed object still
                    // counts as a change.
                    if (value != this.value) {
                        typedObserver.onBeforeChange(value);
                    }
                    // A null value, as readStoredValue returns for an unsupported class, can
                    // trigger only onBeforeChange. Example: with a Boolean default of false, a
                    // read of false calls onDefaultValue and a read of true calls onOtherValue.
                    if (value != null) {
                        if (value.equals(TypedObserver.getObserverValue(typedObserver))) {
                            typedObserver.onDefaultValue(value);
                        } else {
                            typedObserver.onOtherValue(value);
                        }
                    }
                }
            }
            this.value = value;
        }

    }

    public static class TypedObserver<T> {
        public static Class getObserverType(TypedObserver observer) {
            return observer.getType();
        }

        public static Object getObserverValue(TypedObserver observer) {
            return observer.getDefaultValue();
        }

        public Class<T> type;
        public T defaultValue;

        private T getDefaultValue() {
            return defaultValue;
        }

        private Class<T> getType() {
            return this.type;
        }

        public TypedObserver(Class<T> type) {
            this.type = type;
        }

        /**
         * A null default throws NullPointerException at getClass; the type taken is the runtime
         * class, e.g. Integer for 5.
         */
        public TypedObserver(T defaultValue) {
            this.defaultValue = defaultValue;
            this.type = (Class<T>) defaultValue.getClass();
        }

        /**
         * 即将改变数据值
         */
        public void onBeforeChange(T value) {}

        /**
         * 设置后的值跟默认值相等
         */
        public void onDefaultValue(T value) {}

        /**
         * 设置后的值跟默认不相等
         */
        public void onOtherValue(T value) {}

    }

    public static Object getValue(String key, Class valueType) {
        return readStoredValue(key, valueType);
    }

    /**
     * Matches the class by identity, so primitive classes such as int.class fall through and null
     * is returned; a missing key yields false, 0 or an empty string.
     */
    public static Object readStoredValue(String key, Class valueType) {
        Object val = null;

        if (valueType == Boolean.class) {
            val = KV.getBoolean(key, false);

        } else if (valueType == Integer.class) {
            val = KV.getInt(key, 0);

        } else if (valueType == Long.class) {
            val = KV.getLong(key, 0L);

        } else if (valueType == Float.class) {
            val = KV.getFloat(key, 0f);

        } else if (valueType == Double.class) {
            val = KV.getDouble(key, 0d);

        } else if (valueType == String.class) {
            val = KV.getString(key, "");
        }

        return val;
    }

}
