/*
 * Represents a user-defined event identified by an event id, with optional string arguments and
 * key-value properties. The constructor converts args and properties to JSON, merges any common
 * properties registered for the id, builds eventKey from the same pieces, and seeds duration from
 * EventRepository under that key. toJsonObject builds the JSON once and caches it in jsonCache,
 * and toJsonString reuses the cache, so field changes made after the first serialization are not
 * reflected.
 */
package com.tencent.odk.client.service.event;

import android.content.Context;

import com.tencent.odk.StatService;
import com.tencent.odk.client.repository.EventRepository;
import com.tencent.odk.client.exception.ErrorReporter;
import com.tencent.odk.client.utils.JsonUtils;
import com.tencent.odk.client.utils.OdkLogger;

import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义事件
 */
public class CustomEvent extends BaseEvent {
    /**
     * 事件唯一id
     */
    public String eventId;
    /**
     * 自定义参数
     */
    public JSONArray args;
    /**
     * 自定义数值
     */
    public JSONObject kvs;

    /**
     * 事件时长
     */
    public long duration;

    /**
     * 事件key
     */
    public String eventKey;

    /**
     * Set by the first toJsonObject call and returned unchanged afterwards. volatile makes the
     * stored reference visible to other threads, but two threads calling at the same moment may
     * each build an object, and the last write stays.
     */
    public volatile JSONObject jsonCache;


    /**
     * Produces eventId, then ",<args JSON>" if args is non-empty, then ",<kvs JSON>" if kvs is
     * non-empty; for example, "click" with args {"a"} and kvs {k=v} gives click,["a"],{"k":"v"}.
     * It does not merge the common properties from StatService the way the constructor does.
     */
    public static String buildEventKey(String eventId, String[] args, Properties kvs) {

        StringBuilder sb = new StringBuilder();

        sb.append(eventId);

        if (args != null && args.length > 0) {
            JSONArray argsjson = new JSONArray(Arrays.asList(args));
            sb.append(",").append(argsjson.toString());
        }

        if (kvs != null && kvs.size() > 0) {
            JSONObject kvsJson = new JSONObject(kvs);
            sb.append(",").append(kvsJson.toString());
        }
        return sb.toString();
    }

    /**
     * "ei" is written only when eventId is non-null, "du" is always written, and "ar" and "kv"
     * only when non-empty. The cache is filled even if an exception cut the build short, so that
     * partial object is returned on every later call.
     */
    public JSONObject toJsonObject() {
        if (jsonCache != null) {
            return jsonCache;
        }

        JSONObject jsObject = new JSONObject();
        try {

            jsObject.putOpt("ei", eventId);
            jsObject.putOpt("du", duration);

            if (args != null && args.length() > 0) {
                jsObject.putOpt("ar", args);
            }
            if (kvs != null && kvs.length() > 0) {
                jsObject.putOpt("kv", kvs);
            }

            putCommonFields(jsObject, eventType);

        } catch (Throwable t) {
            OdkLogger.logErrorWithThrowable(t.getMessage(), t);
        }

        jsonCache = jsObject;

        return jsonCache;
    }

    public String toJsonString() {
        if (jsonCache != null) {
            return jsonCache.toString();
        }
        // toJsonObject always assigns jsonCache before it returns, so the dereference below never
        // sees null.
        toJsonObject();
        return jsonCache.toString();
    }

    private static final String TAG = "CustomEvent";

    public CustomEvent(Context context, String eventId, String[] args, Properties kv) {

        super(context);

        StringBuilder eventKeySb = new StringBuilder();

        eventKeySb.append(eventId);

        this.eventType = EventType.CUSTOM.getCode();

        this.eventId = eventId;

        // Null or empty args leave this.args null, so neither the key nor the JSON gets an args
        // part.
        if (args != null && args.length > 0) {
            this.args = new JSONArray(Arrays.asList(args));
            eventKeySb.append(",").append(this.args.toString());
        }
        if (kv != null && kv.size() > 0) {
            try {
                JSONObject jsonObject = JsonUtils.toJsonObject(kv);
                // Common properties registered for this event id are added after the caller's, so
                // on a duplicate key the common value replaces the caller's. They are merged only
                // when the caller passed at least one property.
                Properties ckv = StatService.getCommonKeyValueForKVEvent(this.eventId);
                if (ckv != null && ckv.size() > 0) {

                    try {
                        for (Map.Entry<Object, Object> e : ckv.entrySet()) {

                            jsonObject.put(e.getKey().toString(), JsonUtils.toJsonValue(e.getValue()));
                        }
                    } catch (Exception ex) {
                        OdkLogger.logErrorWithThrowable(TAG, ex);
                        ErrorReporter.getInstance(null).report(ex, 8001, " CustomEvent" + " error : " + ex.toString());
                    }
                }
                this.kvs = jsonObject;

                eventKeySb.append(",").append(jsonObject.toString());
            } catch (Exception ex) {
                OdkLogger.logErrorWithThrowable(TAG, ex);
                ErrorReporter.getInstance(null).report(ex, 8001, " CustomEvent" + " error : " + ex.toString());
            }
        }

        eventKey = eventKeySb.toString();

        // duration starts from the count stored under eventKey. setDuration can replace it, but
        // only before the first serialization caches the JSON.
        long beforeReportDuration = EventRepository.getEventCount(context, eventKey);

        duration = beforeReportDuration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

}
