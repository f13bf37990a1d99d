/*
 * Turns scheme URLs into Activity launches and back. parseSchemeUri accepts a URL only when its
 * scheme and host match RouterConfig and a path follows the base URL. The path names the Activity
 * class in RouterConfig, and parseQueryParams turns the query into a string map.
 * buildActivityIntent copies that map into extras, gathering exp_ keys into one HashMap. On the
 * receiving side, parseIntent/parseBundle fill a Serializable bean's same-named fields, converting
 * strings with parseValue. Most failures are logged and give an empty Intent, null or an unchanged
 * input rather than an exception.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import app.ui.util.UriUtils2;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 路由中心
 */
public class SchemeRouter {
    /**
     * Trace and exception tags pair with LogTools calls: expected mismatches go to the trace tag,
     * real faults to the exception tag.
     */
    public static final String TRACE_TAG = "event_action_trace";
    public static final String EXCEPTION_TAG = "event_action_exception";
    public static final String KEY_CALLING_ACTIVITY = "calling_activity";
    /**
     * URL中带着此前缀的参数将会做特殊处理
     */
    public static final String EXP_PREFIX = "exp_";
    /**
     * Intent中以此为Key，存放去掉exp_前缀后的参数Map
     */
    public static final String KEY_DATA_MAP = "dataKeyMap";
    public static final String ACTION_KEY = "action_key";

    public static final String KEY_THIRD_APP_CHANNEL = "third_app_channel";
    public static final String KEY_THIRD_PACKAGE_NAME = "third_package_name";
    public static final String KEY_THIRD_APP_ICON = "third_app_icon";

    public static final String KEY_ORIGINAL_URL = "originalUrl";

    /**
     * 拼接跳转url
     *
     * @param targetUrl 原url
     * @param params    需要拼接的参数
     * @return 拼接后的url
     */
    public static String appendParams(String targetUrl, Map<String, String> params) {
        if (Utils.isEmpty(params)) {
            return targetUrl;
        }
        Map<String, String> map = parseQueryParams(Uri.parse(targetUrl));
        if (Utils.isEmpty(map)) {
            return targetUrl;
        }
        // Without a nested "url" parameter there is nothing to append to, so the input comes back
        // unchanged.
        String url = map.get("url");
        if (TextUtils.isEmpty(url)) {
            return targetUrl;
        }
        try {
            Uri.Builder originUri = Uri.parse(targetUrl).buildUpon();
            Uri jumpUrl = Uri.parse(UriUtils2.decode(url));
            Uri.Builder builder = jumpUrl.buildUpon();
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            // The map still holds the originalUrl entry added by parseQueryParams, so the rebuilt
            // outer query also carries it. HashMap iteration also means the parameter order is not
            // kept.
            map.put("url", builder.toString());
            originUri.clearQuery();
            for (Map.Entry<String, String> e : map.entrySet()) {
                originUri.appendQueryParameter(e.getKey(), e.getValue());
            }
            return originUri.build().toString();
        } catch (Exception e) {
        }
        return targetUrl;
    }

    public static void handleThirdApp(Map<String, String> params) {
        // Only a non-empty third_app value triggers a lookup; otherwise params is left as is.
        String thirdApp = params.get("third_app");
        if (!TextUtils.isEmpty(thirdApp)) { //由第三方app唤起，则读取app渠道名和包名
            fillThirdAppInfo(thirdApp, params);
        }
    }


    /**
     * 获取第三方app信息
     *
     * @param thirdApp  渠道名
     * @param newParams map
     */
    public static void fillThirdAppInfo(String thirdApp, Map<String, String> newParams) {
        try {
            // The third-app table is JSON read from RouterConfig.pipHelper.getTitle() and parsed
            // with Gson. Parse errors, and null item lists reached through isEmpty, end in the
            // catch below, leaving newParams unchanged.
            ThirdAppList thirdAppList = new Gson().fromJson(RouterConfig.pipHelper.getTitle(), ThirdAppList.class);
            if (thirdAppList == null || thirdAppList.getItems().isEmpty()) {
                return;
            }
            for (ThirdAppItem item : thirdAppList.getItems()) {
                // The first item whose third_app equals the given name wins. Its channel, package
                // name and icon URL are written under the KEY_THIRD_* keys, replacing any values
                // already there.
                if (thirdApp.equals(item.getThirdApp())) {
                    newParams.put(KEY_THIRD_APP_CHANNEL, item.getThirdApp());
                    newParams.put(KEY_THIRD_PACKAGE_NAME, item.getPackageName());
                    newParams.put(KEY_THIRD_APP_ICON, item.getUrl());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建跳转Activity的Intent
     *
     * @param context                       context
     * @param clz                           具体的activity类
     * @param uriParams URL解析出来的参数
     */
    @NonNull
    public static Intent buildActivityIntent(Context context, Class clz, Map<String, String> uriParams) {
        Intent intent = new Intent();
        // A missing context or class gives an Intent with no target; starting it will not reach
        // any Activity.
        if (context == null) {
            LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "getIntent", "context is empty");
            return intent;
        }
        if (clz == null) {
            LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "getIntent", "activityClass is empty");
            return intent;
        }
        intent.setClass(context, clz);
        // When started from a non-Activity context, such as an Application or Service, Android
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (uriParams != null && uriParams.size() != 0) {
            Map<String, String> stringMap = new HashMap<>();
            for (Map.Entry<String, String> entry : uriParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                // Prefixed keys are stripped and grouped, while others become plain String extras.
                // For example, {exp_tab:2, id:5} gives extra id=5 and dataKeyMap {tab:2}.
                if (key.startsWith(EXP_PREFIX)) {
                    stringMap.put(key.substring(EXP_PREFIX.length()), value);
                } else {
                    intent.putExtra(key, value);
                }
            }
            // The map is a HashMap, so the cast holds and it travels as a Serializable extra.
            // parseBundle later assigns it to a HashMap-typed field of the same name.
            if (stringMap.size() > 0) {
                intent.putExtra(KEY_DATA_MAP, (HashMap<String, String>) stringMap);
            }
        }
        return intent;
    }

    /**
     * 通过scheme构建跳转Intent
     */
    public static Intent createJumpIntent(Context context, String scheme) {
        Intent intent = new Intent();
        RouteUriData uriData = parseSchemeUri(scheme);
        if (uriData == null) {
            return intent;
        }
        try {
            // activityName is the path found by parseSchemeUri, and RouterConfig maps it to a
            // class registered at init.
            Class<?> clz = RouterConfig.getActivityClass(uriData.activityName);
            if (clz == null) {
                LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "jumpToTarget", uriData.uri + ": can not find activity class: ");
                return intent;
            }
            // The extras include every query parameter plus originalUrl, the full scheme string.
            intent = buildActivityIntent(context, clz, parseQueryParams(uriData.uri));
        } catch (Exception e) {
            LogTools.logEventException("SimpleTracer", EXCEPTION_TAG, "jumpToTarget", uriData.uri.toString(), e);
        }
        return intent;
    }

    /**
     * 获取所有参数
     *
     * @param uri uri
     * @return 参数字典
     */
    @NonNull
    public static Map<String, String> parseQueryParams(Uri uri) {
        Map<String, String> map = new HashMap<>();
        if (uri == null) {
            LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "getParams", "uri is empty");
            return map;
        }
        //添加默认参数
        map.put(KEY_ORIGINAL_URL, uri.toString());
        // The query is split while still encoded, so an encoded %26 inside a value does not break
        // it apart; decoding happens per key and value afterwards.
        String query = uri.getEncodedQuery();
        if (TextUtils.isEmpty(query)) {
            LogTools.logEventTrace("SimpleTracer", TRACE_TAG, "getParams", uri + ": query is empty");
            return map;
        }
        // Take query "a=1&b=&=c&d". "a=1" is stored. "b=" has idx 1, equal to length-1, so it is
        // skipped without logging. "=c" (idx 0) and "d" (idx -1) are logged and skipped. A
        // repeated key keeps its last value.
        String[] params = query.split("&");
        for (String p : params) {
            int idx = p.indexOf("=");
            if (idx <= 0) {
                LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "getParams", uri + ", p:" + p + ", idx:" + idx + ", p.len:" + p.length());
                continue;
            }
            if (idx >= p.length() - 1) {
                continue;
            }
            try {
                String decodeKey = URLDecoder.decode(p.substring(0, idx), "UTF-8");
                map.put(decodeKey, URLDecoder.decode(p.substring(idx + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                LogTools.logEventException("SimpleTracer", EXCEPTION_TAG, "getParams", "URLDecoder#decode error:" + uri.toString(), e);
            }
        }
        return map;
    }

    /**
     * 获取路由中的路径,例如http://xxxx/path -> path
     *
     * @param url 路由
     * @return 路由路径
     */
    @Nullable
    public static String getPathFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "getPath", "url is empty");
            return null;
        }
        // The base URL is the scheme-plus-host prefix from RouterConfig; without it no path can be
        // cut out.
        if (TextUtils.isEmpty(RouterConfig.getBaseUrl())) {
            LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "getPath", "action prefix is empty");
            return null;
        }
        int start = url.indexOf(RouterConfig.getBaseUrl());
        if (start == -1) {
            LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "getPath", url + ": not contain " + RouterConfig.getBaseUrl());
            return null;
        }
        start += RouterConfig.getBaseUrl().length();
        int end = url.indexOf("?");
        if (end == -1) {
            return url.substring(start);
        } else if (end <= start) {
            LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "getPath", url + ", start: " + start + "/end: " + end);
            return null;
        }
        return url.substring(start, end);
    }

    /**
     * 将Bundle中的参数解析到实体类的同名字段
     */
    @Nullable
    public static <T extends Serializable> T parseBundle(Bundle bundle, Class<T> clz) {
        if (bundle == null || clz == null) {
            LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "parseBundle", "bundle: " + bundle + ", clz: " + clz);
            return null;
        }
        T t = null;
        try {
            // The bean needs a no-argument constructor, private allowed. Without one,
            // NoSuchMethodException is logged and null is returned.
            Constructor<T> constructor = clz.getDeclaredConstructor();
            constructor.setAccessible(true);
            t = constructor.newInstance();
            // getDeclaredFields covers only fields declared on clz itself, so fields from
            // superclasses are never filled.
            Field[] fields = clz.getDeclaredFields();
            for (Field f : fields) {
                f.setAccessible(true);
                // Static fields are skipped so Bundle values never overwrite class-wide state such
                // as serialVersionUID.
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                Object value = bundle.get(f.getName());
                // Only String values are converted, and empty strings are ignored so the field
                // keeps its default. HashMap values, such as dataKeyMap, are assigned directly,
                // and every other value type is left alone.
                if (value instanceof String) {
                    String v = (String) value;
                    if (TextUtils.isEmpty(v)) {
                        continue;
                    }
                    try {
                        value = parseValue(v, f.getType());
                        if (value == null) {
                            continue;
                        }
                        f.set(t, value);
                    } catch (NumberFormatException e) {
                        LogTools.logEventException("SimpleTracer", EXCEPTION_TAG, "parseBundle", clz.getSimpleName(), e);
                    }
                } else if (value instanceof HashMap) {
                    f.set(t, value);
                }
            }
        } catch (NoSuchMethodException e) {
            LogTools.logEventException("SimpleTracer", EXCEPTION_TAG, "parseBundle", clz.getSimpleName(), e);
        } catch (IllegalAccessException e) {
            LogTools.logEventException("SimpleTracer", EXCEPTION_TAG, "parseBundle", clz.getSimpleName(), e);
        } catch (InstantiationException e) {
            LogTools.logEventException("SimpleTracer", EXCEPTION_TAG, "parseBundle", clz.getSimpleName(), e);
        } catch (InvocationTargetException e) {
            LogTools.logEventException("SimpleTracer", EXCEPTION_TAG, "parseBundle", clz.getSimpleName(), e);
        }
        // When an exception stops the loop after construction, the partly filled instance is still
        // returned.
        return t;
    }

    /**
     * 根据Intent的extras解析参数
     *
     * @return 一个实体类，参数从intent而来
     */
    @Nullable
    public static <T extends Serializable> T parseIntent(Intent intent, Class<T> clz) {
        if (intent == null) {
            return null;
        }
        // getExtras() is null when the Intent has no extras, and parseBundle then logs and returns
        // null.
        return parseBundle(intent.getExtras(), clz);
    }

    /**
     * 将一个路由解析成一个具体URI对象
     * 包含:path，param，activity名称
     *
     * @param scheme URL
     * @return 一个含有路由路径、参数、Activity名称
     */
    @Nullable
    public static RouteUriData parseSchemeUri(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "parseUri", "url is empty");
            return null;
        }
        // RouterConfig.init must have run before any parse, or every scheme is rejected here.
        if (TextUtils.isEmpty(RouterConfig.getScheme())) {
            LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "parseUri", "scheme is empty");
            return null;
        }
        if (TextUtils.isEmpty(RouterConfig.getHost())) {
            LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "parseUri", "host is empty");
            return null;
        }
        try {
            Uri uri = Uri.parse(scheme);
            String uriScheme = uri.getScheme();
            // Scheme and host are compared with case-sensitive equals against the configured
            // values.
            if (!RouterConfig.getScheme().equals(uriScheme)) {
                LogTools.logEventTrace("SimpleTracer", TRACE_TAG, "parseUri", uri + ": not match scheme " + RouterConfig.getScheme());
                return null;
            }
            String host = uri.getHost();
            if (!RouterConfig.getHost().equals(host)) {
                LogTools.logEventTrace("SimpleTracer", TRACE_TAG, "parseUri", uri + ": not match host " + RouterConfig.getHost());
                return null;
            }
            // The path is cut from the raw string rather than the parsed Uri, using the configured
            // base URL.
            String path = getPathFromUrl(scheme);
            if (TextUtils.isEmpty(path)) {
                LogTools.logEventError("SimpleTracer", EXCEPTION_TAG, "parseUri", uri + ": path is empty");
                return null;
            }
            return new RouteUriData(uri, uriScheme, host, path);
        } catch (Exception e) {
            LogTools.logEventException("SimpleTracer", EXCEPTION_TAG, "parseUri", scheme, e);
        }
        return null;
    }

    /**
     * 将string类型的值转成对应类型的对象，无法转换时返回null
     */
    public static Object parseValue(String value, Class<?> type) {
        // Only String values are trimmed; numeric text is parsed as given, so " 5" for an int
        // field throws NumberFormatException.
        if (type == String.class) {
            if (value != null) {
                value = value.trim();
            }
            return value;
        } else if (type == int.class) {
            return Integer.parseInt(value);
        } else if (type == boolean.class) {
            // Booleans accept true/1 and false/0 ignoring case; any other text falls through to
            // return null, leaving the field unset.
            if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1")) {
                return Boolean.TRUE;
            } else if (value.equalsIgnoreCase("false") || value.equalsIgnoreCase("0")) {
                return Boolean.FALSE;
            }
        } else if (type == float.class) {
            return Float.parseFloat(value);
        } else if (type == long.class) {
            return Long.parseLong(value);
        } else if (type == short.class) {
            return Short.parseShort(value);
        } else if (type == double.class) {
            return Double.parseDouble(value);
        } else if (type == byte.class) {
            return Byte.parseByte(value);
        } else {
            try {
                // Any other type, including String-keyed objects and boxed numbers, is decoded by
                // RouterConfig's JSON proxy. A failure is logged and gives null.
                return RouterConfig.getJsonProxy().fromJson(value, type);
            } catch (Exception e) {
                LogTools.logEventException("SimpleTracer", EXCEPTION_TAG, "parseValue", "JSONProxy#fromJson failed", e);
            }
        }
        return null;
    }
}
