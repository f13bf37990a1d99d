/*
 * Reads values from org.json objects with defaults supplied by the caller, and unwraps
 * configuration or payload strings nested under a "data" object.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils
{
    /**
     * Returns the object parsed from data.config_data. It falls back to the input itself when data
     * is absent, when config_data is missing (optString then gives an empty string, which fails to
     * parse), or when the text is not a JSON object; parse failures are logged.
     */
    public static JSONObject getConfigData(JSONObject paramJSONObject)
    {
        JSONObject localJSONObject = paramJSONObject.optJSONObject("data");
        if (localJSONObject != null)
        {
            String str = localJSONObject.optString("config_data");
            JSONObject localConfigData = null;
            try
            {
                localConfigData = new JSONObject(str);
            }
            catch (JSONException localJSONException)
            {
                LogUtil.printException("TVKJsonUtils", localJSONException);
            }
            if (localConfigData != null) {
                return localConfigData;
            }
        }
        return paramJSONObject;
    }

    /**
     * Returns an empty string when data or data.data is missing or empty. Otherwise a 20-character
     * value yields its characters 13 to 18, a 14-character value yields an empty string, and a
     * shorter non-empty one makes substring throw.
     */
    public static String getDataPayload(JSONObject paramJSONObject)
    {
        JSONObject localJSONObject = paramJSONObject.optJSONObject("data");
        if (localJSONObject == null) {
            return "";
        }
        String str = localJSONObject.optString("data");
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // drops a fixed 13-character prefix and the last character
        return str.substring(13, str.length() - 1);
    }

    /**
     * Presence is checked with has, so a key that exists but holds a non-numeric value returns 0
     * rather than the default; getLong behaves the same way.
     */
    public static int getInt(JSONObject paramJSONObject, String paramString, int paramInt)
    {
        if ((paramJSONObject != null) && (paramJSONObject.has(paramString))) {
            return paramJSONObject.optInt(paramString);
        }
        return paramInt;
    }

    public static long getLong(JSONObject paramJSONObject, String paramString, long paramLong)
    {
        if ((paramJSONObject != null) && (paramJSONObject.has(paramString))) {
            return paramJSONObject.optLong(paramString);
        }
        return paramLong;
    }

    public static String getString(JSONObject paramJSONObject, String paramString1, String paramString2)
    {
        if ((paramJSONObject != null) && (paramJSONObject.has(paramString1))) {
            return paramJSONObject.optString(paramString1);
        }
        return paramString2;
    }
}
