// Stand-in for JsonUtils of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.utils;

public class JsonUtils {
    public static org.json.JSONObject toJsonObject(java.util.Properties a0) { return null; }
    public static java.lang.Object toJsonValue(java.lang.Object a0) { return null; }
}
