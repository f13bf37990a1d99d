/*
 * Sends custom key-value events to the MTA statistics service through
 * StatService.trackCustomKVEvent. The asynchronous entry points check that the app context is
 * initialized and that the event id is non-empty. They then queue a task with runOnReportThread;
 * that task builds a SafeProperties and ends in reportEvent, which calls trackKvEvent. reportAsync
 * and reportKeyValues throw when the context is ready but not initialized, while
 * reportWithKeyValues just drops the event. putKeyValuePairs and putProperty fill Properties from
 * flat string pairs, skipping nulls, and toMap converts a Properties back into a string map.
 */
package com.tencent.videolite.android.component.mta;

import android.text.TextUtils;

import com.tencent.odk.StatService;
import com.tencent.qqlive.utils.SafeProperties;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import app.config.flags.AppContextHolder;
import app.threading.ThreadDispatcher;

/**
 * MTA 上报类.
 * <p/>
 * 成员方法分为同步和异步两种类型。需要上报多个kv事件的，请自己拼装 properties
 */

public class MTAReport {

    public static final String TAG = "MTAReport";

    /**
     * 上报事件到 MTA 的方法
     *
     * @param eventId    事件标识
     * @param properties 事件属性
     */
    public static void reportEvent(final String eventId, final Properties properties) {
        // Synchronous: this sends on the calling thread, unlike reportAsync, reportKeyValues and
        // reportWithKeyValues, which move to the IO thread first.
        trackKvEvent(eventId, properties);
    }


    /**
     * 该方法有改变 properties 属性
     */
    public static void fillProperties(final Properties properties, final String[] keyValuePairs) {
        // Writes into the caller's Properties in place and returns nothing; putProperty skips any
        // pair with a null key or value.
        putKeyValuePairs(properties, keyValuePairs);
    }

    /**
     * 将字符串键值对转换后异步上报
     */
    public static void reportMap(String eventId, Map<String, String> keyValuePairs) {
        // Widens the String values to Object so the map fits reportWithKeyValues; a null map
        // throws NullPointerException here, on the caller's thread, before anything is queued.
        Map<String, Object> tmp = new HashMap<>();
        for (Map.Entry<String, String> item : keyValuePairs.entrySet()) {
            tmp.put(item.getKey(), item.getValue());
        }
        reportWithKeyValues(eventId, tmp, "");

    }

    /**
     * MTAReport中上报kv事件的入口
     * udf_kv 变成一个map，不进行主动拉平，尽可能保存自己在map下的数据结构
     *
     * @param keyValues 当前kv事件，包括udf_kv 中的东西
     */
    public static void reportWithKeyValues(final String eventId, final Map<String, Object> keyValues, final String context) {
        // Unlike reportAsync, an uninitialized app context never throws here; the event is simply
        // dropped, as it is for a null or empty eventId.
        if (!AppContextHolder.isInitialized()) {
            return;
        }
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        runOnReportThread(new Runnable() {
            @Override
            public void run() {
                // Built on the IO thread, so the caller's map is read only when the task runs; a
                // null map yields an empty Properties, and the event is still sent.
                Properties properties = new SafeProperties();
                if (keyValues != null) {
                    for (Map.Entry<String, Object> entry : keyValues.entrySet()
                            ) {
                        properties.put(entry.getKey(), entry.getValue());
                    }
                }
                // Outside debug builds the keys are sorted and joined as tab-led key=value pairs
                // under the class lock, so concurrent report tasks do this one at a time; for
                // example, {b=2, a=1} gives tab a=1 tab b=2.
                if (!AppContextHolder.isDebug()) {
                    synchronized (MTAReport.class) {
                        Set<Object> e = properties.keySet();
                        List<Object> keysList = new ArrayList<Object>();
                        for (Object key : e) {
                            keysList.add(key);
                        }
                        Collections.sort((List) keysList);
                        StringBuilder sb = new StringBuilder();
                        for (Object key : keysList) {
                            Object value = properties.get(key);

                            // udf_kv is expanded rather than printed as a map: its own keys are
                            // sorted and joined the same way, so {y=2, x=1} gives udf_kv= followed
                            // by tab x=1 tab y=2.
                            if ("udf_kv".equals(key)) {
                                StringBuilder udfValueSb = new StringBuilder();
                                // The udf_kv value must be a Map; otherwise this cast throws
                                // ClassCastException inside the IO task, and nothing is reported.
                                Map<String, Object> udf_kv = (Map<String, Object>) properties.get("udf_kv");
                                Set<String> udf_keys = udf_kv.keySet();
                                List<Object> udf_keysList = new ArrayList<Object>();
                                for (Object udf_key : udf_keys) {
                                    udf_keysList.add(udf_key);
                                }
                                Collections.sort((List) udf_keysList);
                                for (Object udf_key : udf_keysList) {
                                    Object udf_value = udf_kv.get(udf_key);
                                    udfValueSb.append("\t");
                                    udfValueSb.append(udf_key);
                                    udfValueSb.append("=");
                                    udfValueSb.append(udf_value);
                                }
                                sb.append("\t");
                                sb.append(key);
                                sb.append("=");
                                sb.append(udfValueSb.toString());
                                continue;
                            }
                            sb.append("\t");
                            sb.append(key);
                            sb.append("=");
                            sb.append(value);
                        }
                        try {
                            TempReportObj obj = new TempReportObj();
                            obj.ei = eventId;
                            obj.kv = keyValues;
                        } catch (Exception e1) {
                        }
                    }
                }
                // Sends the Properties built above, with udf_kv still held as a nested map rather
                // than flattened.
                reportEvent(eventId, properties);
            }
        });
    }

    /**
     * Serializable holder that pairs an event id (ei) with its key-value map (kv).
     */
    public static class TempReportObj implements Serializable {
        public String ei;
        public Map<String, Object> kv;
    }


    /**
     * 异步上报
     *
     * @param eventId    事件标识
     * @param properties 事件属性
     */
    public static void reportAsync(final String eventId, final Properties properties) {
        // 策略：在未初始化MTA前，不允许使用 MTA
        if (!AppContextHolder.isInitialized()) {
            // Ready but not initialized counts as misuse and throws IllegalStateException on the
            // caller's thread; when the context is not ready at all, the event is dropped
            // silently.
            if (AppContextHolder.isReady()) {
                throw new IllegalStateException("can't use MTA before Application onCreate finish");
            } else {
                return;
            }
        }

        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        // The Properties reference is captured, not copied, so changes the caller makes before the
        // IO task runs are included in the report.
        runOnReportThread(new Runnable() {
            @Override
            public void run() {
                reportEvent(eventId, properties);
            }
        });
    }

    /**
     * 异步上报
     *
     * @param eventId        事件标识
     * @param keyValuePairs: KV格式键值对，请参考 {{@link #putKeyValuePairs(Properties, String...)}}
     */
    public static void reportKeyValues(final String eventId, final String... keyValuePairs) {
        // 策略：在未初始化MTA前，不允许使用 MTA
        if (!AppContextHolder.isInitialized()) {
            if (AppContextHolder.isReady()) {
                throw new IllegalStateException("cant use MTA before Application onCreate finish");
            } else {
                return;
            }
        }

        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        // Created here but filled inside the task, so splitting the key-value pairs also happens
        // on the IO thread.
        final Properties properties = new SafeProperties();

        runOnReportThread(new Runnable() {
            @Override
            public void run() {
                fillProperties(properties, keyValuePairs);
                reportEvent(eventId, properties);
            }
        });
    }


    /**
     * 为方便外部传入 properties, 可以将第一个参数属性到第N个参数属性, 以  key value 的样式依次填入后续参数中
     * key 的个数要和值的个数相同，即最好是 2 的倍数
     */
    public static void putKeyValuePairs(Properties properties, String... keyValuePairs) {
        // A null array or one with fewer than two elements adds nothing. count rounds the length
        // down to an even number, so a trailing lone key is ignored: 5 elements give count 4,
        // pairs (0,1) and (2,3), and element 4 is dropped.
        if (keyValuePairs != null && keyValuePairs.length >= 2) {
            int count = keyValuePairs.length / 2;
            count *= 2;
            for (int i = 0; i < count; i += 2) {
                putProperty(properties, keyValuePairs[i], keyValuePairs[i + 1]);
            }
        }
    }

    /**
     * 不能放入null数据
     */
    public static void putProperty(Properties properties, String key, String value) {
        // A null Properties, key or value skips the entry silently; an exception from put is
        // logged, not rethrown.
        if (properties != null && key != null && value != null) {
            try {
                properties.put(key, value);
            } catch (Exception ex) {
                LogTools.logVerboseException(TAG, ex);
            }
        }
    }

    public static void runOnReportThread(Runnable runnable) {
        // Every asynchronous path in this class queues through here onto the ThreadDispatcher IO
        // thread.
        ThreadDispatcher.getInstance().runOnIoThread(runnable);
    }

    public static void trackKvEvent(String eventId, Properties properties) {
        try {
            // Failures from StatService are logged and swallowed, so a failed report never reaches
            // the caller or ends the IO task with an exception.
            StatService.trackCustomKVEvent(AppContextHolder.getAppContext(), eventId, properties);
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public static Map<String, String> toMap(Properties properties) {
        Map<String, String> result = new HashMap<>();
        if (properties == null) {
            // A null Properties gives an empty, modifiable map rather than null.
            return result;
        }
        // stringPropertyNames includes only entries whose key and value are both Strings, plus
        // defaults, so non-String values such as a udf_kv map are left out.
        Set<String> propertySet = properties.stringPropertyNames();
        for (final String key : propertySet) {
            String value = properties.getProperty(key);
            result.put(key, value);
        }
        return result;
    }

    // The form the callers use for reportWithKeyValues.
    public static void reportUserEvent(final String eventId, final Map<String, Object> keyValues, final String context) { reportWithKeyValues(eventId, keyValues, context); }
}
