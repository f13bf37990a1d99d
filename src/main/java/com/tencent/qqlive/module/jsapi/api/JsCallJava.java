/*
 * Bridges page JavaScript calls to annotated Java methods of a BaseJsApi instance. On construction
 * it scans the API's public methods and registers each annotated one under a signature made of its
 * name plus parameter-type tokens. It also fills the asset bridge script with the injected name
 * and the list of exposed function names, which getPreloadInterfaceJS hands out. Each call()
 * overload takes a JSON request, rebuilds the same signature from the JS-side type names, converts
 * the arguments, invokes the matching method and answers with a {code, result} JSON string.
 * Methods returning void run later on the main thread; others run on the calling thread.
 */
package com.tencent.qqlive.module.jsapi.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.tencent.qqlive.module.jsapi.JSAPILog;
import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * js 注入到 java类 实现js调用 java
 * 通过注解声明的方法将用于和js进行通讯
 */
public class JsCallJava {

    public static final String TAG = "JSAPI-CALL";
    /**
     * Main-thread handler; void API methods are posted here, so they run on the UI thread after
     * call() has already returned.
     */
    public Handler mUiHandler = new Handler(Looper.getMainLooper());
    //方法签名(方法名+参数类型)到java方法的映射
    public HashMap<String, Method> mMethodsMap;
    //用于js调用时的回调等
    public String mInjectedName;
    /**
     * API object whose methods are invoked reflectively and which receives the attach calls.
     */
    public BaseJsApi jsApi;
    /**
     * Bridge script text read from assets, loaded once per instance by getNativeJs.
     */
    public String nativeJs;
    /**
     * Bridge script after placeholder substitution; it stays null if generation failed before it
     * was assigned.
     */
    public String mPreloadInterfaceJS;
    public static final String JAVA_SCRIPT_INTERFACE_NAME = "QQLiveJavaInterface";
    /**
     * Reply template; the result is inserted raw, so it must already be valid JSON text, e.g. code
     * 200 with result "ok" gives {"code": 200, "result": "ok"}.
     */
    public static final String RETURN_RESULT_FORMAT = "{\"code\": %d, \"result\": %s}";
    /**
     * Process-wide lookup keyed by API class name, pairing a method map with the exposed function
     * list so a class need not be rescanned.
     */
    public static HashMap<String, Pair<HashMap<String, Method>, String>> sMethodCache = new HashMap<>();

    /**
     * 使用Gson序列化JS返回结果
     */
    public Gson mGson;

    /**
     * Fills mMethodsMap and mPreloadInterfaceJS. It requires a non-empty injected name and an
     * already created mMethodsMap; any failure is only logged, which leaves the preload script
     * null.
     */
    private void genInjectJS(Context context, BaseJsApi instance) {
        try {
            if (TextUtils.isEmpty(mInjectedName)) {
                throw new Exception("injected name can not be null");
            }
            String apiClzName = instance.getClass().getName();
            StringBuilder builder = new StringBuilder(10240);
            // A cached entry for the same API class supplies both the method map and the function
            // list; otherwise the class's methods are scanned below.
            if (sMethodCache.containsKey(apiClzName)) {
                Pair pair = sMethodCache.get(apiClzName);
                mMethodsMap = (HashMap<String, Method>) pair.first;
                builder = (StringBuilder) pair.second;
            } else {
                Method[] methods = instance.getClass().getMethods();
                for (Method method : methods) {
                    //过滤非public方法
                    if ((Modifier.PUBLIC & method.getModifiers()) == 0) {
                        continue;
                    }
                    String sign = genJavaMethodSign(method);
                    if (sign == null) {
                        continue;
                    }
                    // The annotation picks the JS namespace written into the function list, e.g.
                    // an annotated foo adds a.foo= and an old-version one adds Android.foo=;
                    // methods with none of the three annotations cannot be called from JS.
                    if (method.getAnnotation(JsApiMethod.class) != null) {
                        mMethodsMap.put(sign, method);
                        builder.append("a.");
                        builder.append(method.getName());
                        builder.append("=");
                    } else if (method.getAnnotation(OldVersionJsApiMethod.class) != null) {
                        mMethodsMap.put(sign, method);
                        builder.append("Android.");
                        builder.append(method.getName());
                        builder.append("=");
                    } else if (method.getAnnotation(UnicomJsApiMethod.class) != null) {
                        mMethodsMap.put(sign, method);
                        builder.append("Unicom.");
                        builder.append(method.getName());
                        builder.append("=");
                    }
                }
            }
            // The asset script carries ${injectedName} and ${allFuncName} placeholders; the second
            // receives the concatenated entries, such as a.foo=Android.bar=.
            String jsString = getNativeJs(context);
            if (!TextUtils.isEmpty(jsString)) {
                jsString = jsString.replace("${injectedName}", mInjectedName).replace("${allFuncName}", builder.toString());
            }
            if (!JSApiUtils.shouldUseJavaInterface()) {
                jsString.replace("QQLiveJavaInterface.invoke", "prompt");
            }
            this.mPreloadInterfaceJS = jsString;
        } catch (Exception e) {
            printLog("init js error:" + e.getMessage());
        }
    }

    /**
     * Encodes a method as its name plus one token per parameter: _S String, _N
     * int/long/float/double, _B boolean, _O JSONObject, _F JsCallback, _P anything else. For
     * example foo(String, int, JsCallback) becomes foo_S_N_F. call() builds the same form from JS
     * type names, so overloads whose parameters map to the same tokens share one key and only one
     * of them is kept.
     */
    private String genJavaMethodSign(Method method) {
        StringBuilder builder = new StringBuilder(method.getName());
        Class[] argsType = method.getParameterTypes();
        for (Class type : argsType) {
            if (type == String.class) {
                builder.append("_S");
            } else if (type == int.class || type == long.class || type == float.class || type == double.class) {
                builder.append("_N");
            } else if (type == boolean.class) {
                builder.append("_B");
            } else if (type == JSONObject.class) {
                builder.append("_O");
            } else if (type == JsCallback.class) {
                builder.append("_F");
            } else {
                builder.append("_P");
            }
        }
        return builder.toString();
    }

    //获取js字符串
    private String getNativeJs(Context context) {
        // Returns the cached script; an empty or failed load is retried on the next call.
        if (!TextUtils.isEmpty(nativeJs))
            return nativeJs;
        nativeJs = JSApiUtils.getFromAssets(context, "jsapi/qqlivejs.js");
        return nativeJs;
    }

    //规定js对java方法调用后的返回格式(根据{code:xxx,result:xxx}组装结果)
    private String getReturn(String fromJson, int retCode, Object value) {
        String resultData = "";
        if (value == null) {
            resultData = "null";
        } else if (value instanceof String) {
            resultData = "\"" + ((String) value).replace("\"", "\\\"") + "\"";
        } else if (value instanceof Integer || value instanceof Long || value instanceof Boolean ||
                value instanceof Float || value instanceof Double || value instanceof JSONObject) {
            resultData = String.valueOf(value);
        } else {
            if (mGson == null) {
                mGson = new Gson();
            }
            resultData = mGson.toJson(value);
        }

        String format = String.format(RETURN_RESULT_FORMAT, retCode, resultData);
        String log = mInjectedName + " call json: " + fromJson + " result:" + format;
        printLog(log);
        return format;
    }

    /**
     * Forwards the evaluator to the API object; JsCallback arguments are bound to the host passed
     * to call(), not to this one.
     */
    public void attachJavascriptEvaluator(JavascriptEvaluator javascriptEvaluator) {
        jsApi.attachJavascriptEvaluator(javascriptEvaluator);
    }

    public void attachWebView(com.tencent.smtt.sdk.WebView webView) {
        jsApi.attachWebView(webView);
    }

    //js调用java的入口 for x5WebView
    public String call(com.tencent.smtt.sdk.WebView webView, String jsUrl) {
        // X5 entry; JsCallback arguments of this request reply through this webView.
        return call(null, webView, null, jsUrl);
    }

    /**
     * Evaluator entry; JsCallback arguments reply through evaluator calls instead of javascript:
     * URLs.
     */
    public String call(JavascriptEvaluator javascriptEvaluator, String jsUrl) {
        return call(null, null, javascriptEvaluator, jsUrl);
    }

    //js调用java的入口 for 系统WebView
    public String call(android.webkit.WebView webView, String jsUrl) {
        // System WebView entry; JsCallback arguments reply through this webView.
        return call(webView, null, null, jsUrl);
    }

    //获取预加载的接口js
    public String getPreloadInterfaceJS() {
        return mPreloadInterfaceJS;
    }

    /**
     * The map must exist before genInjectJS, which fills it; the preload script is generated once,
     * here.
     */
    public JsCallJava(Context context, String injectedName, BaseJsApi jsApi) {
        this.jsApi = jsApi;
        mInjectedName = injectedName;
        mMethodsMap = new HashMap<String, Method>();
        genInjectJS(context, jsApi);
    }

    public void attachWebView(android.webkit.WebView webView) {
        jsApi.attachWebView(webView);
    }

    /**
     * Logging failures are swallowed so they never break a bridge call.
     */
    private void printLog(String msg) {
        try {
            JSAPILog.i(TAG, msg);
        } catch (Exception e) {
        }
    }

    /**
     * 解析js传入的调用数据(from、method、types、args、pageSize)，
     * 根据方法名和参数类型构成的签名找到对应的java方法并调用
     *
     * @param jsUrl js传入的json数据
     * @return {code:xxx,result:xxx}格式的调用结果
     */
    private String call(android.webkit.WebView systemWebView, final WebView webView, JavascriptEvaluator javascriptEvaluator, String jsUrl) {
        // Shared handler for all entry points; each overload passes one host, and that host
        // decides how JsCallback arguments reply.
        printLog(jsUrl);

        // Once the attached activity is gone, every request gets code 500 except one whose text
        // contains onDestoryWebView, which still goes through.
        if (jsApi != null && !jsApi.isAttachedActivityAlive() && !jsUrl.contains("onDestoryWebView")) {
            JSAPILog.i(TAG, "isAttachedActivityAlive false");
            return getReturn(jsUrl, 500, "method execute error: activity not longer exist");
        }

        if (!TextUtils.isEmpty(jsUrl)) {
            try {
                // Expected request shape, e.g.
                // {"from":"qqlive","method":"foo","types":["string","number"],"args":["x",3],"pageSize":0},
                // which looks up foo_S_N. A missing method, types or args field throws and ends in
                // a 500 reply.
                JSONObject top = new JSONObject(jsUrl);
                if ("qqlive".equals(top.optString("from"))) {
                    String methodName = top.getString("method");
                    JSONArray types = top.getJSONArray("types");
                    final JSONArray args = top.getJSONArray("args");
                    // An absent pageSize reads as 0, which JsCallback treats as sending its data
                    // unsplit; negative values fall back to its default page size.
                    int pageSize = top.optInt("pageSize");
                    final Object[] values = new Object[types.length()];
                    //number类型参数的下标按十进制位依次记录，待确定java方法的参数类型后再转换
                    int numArgsIdx = -1;
                    String sign = methodName;
                    for (int i = 0; i < values.length; i++) {
                        String type = types.optString(i);
                        if ("string".equals(type)) {
                            sign += "_S";
                            // A null JS string stays null rather than becoming the text null.
                            values[i] = args.isNull(i) ? null : args.getString(i);
                        } else if ("number".equals(type)) {
                            sign += "_N";
                            if (numArgsIdx <= -1) {
                                numArgsIdx = 0;
                            }
                            // Appends the index as a decimal digit: numbers at positions 1 and 3
                            // give 1, then 13. Index 0 adds nothing, which is why -1 rather than 0
                            // marks that there are no numbers.
                            numArgsIdx = numArgsIdx * 10 + i;
                        } else if ("boolean".equals(type)) {
                            sign += "_B";
                            values[i] = args.getBoolean(i);
                        } else if ("object".equals(type)) {
                            sign += "_O";
                            values[i] = args.isNull(i) ? null : args.getJSONObject(i);
                        } else if ("function".equals(type)) {
                            sign += "_F";
                            // The JS argument is an integer callback id. The reply host is picked
                            // X5 first, then system WebView, then evaluator; with none set, the
                            // parameter stays null.
                            if (webView != null) {
                                values[i] = new JsCallback(webView, this.mInjectedName,
                                        args.getInt(i), pageSize);
                            } else if (systemWebView != null) {
                                values[i] = new JsCallback(systemWebView, this.mInjectedName,
                                        args.getInt(i), pageSize);
                            } else if (javascriptEvaluator != null) {
                                values[i] = new JsCallback(javascriptEvaluator, this.mInjectedName,
                                        args.getInt(i), pageSize);
                            }
                        } else { //接口的数据类型不在jsapi列表中
                            // Values for unknown types are left null; the _P token only matches
                            // Java parameters of other types.
                            sign += "_P";
                        }
                    }
                    //获取数据类型签名匹配的方法（由方法名、参数类型一起构成方法签名）
                    Method currMethod = mMethodsMap.get(sign);
                    // Unregistered names, or a type list matching no signature, reply 500 with the
                    // built signature, e.g. not found method(foo_S_N).
                    if (currMethod == null) {
                        return getReturn(jsUrl, 500, "not found method(" + sign + ") with valid parameters");
                    }
                    //处理number参数
                    if (numArgsIdx > -1) {
                        // Number values are converted only now, once the Java parameter type is
                        // known.
                        Class[] argsType = currMethod.getParameterTypes();
                        while (numArgsIdx > -1) {
                            // Takes the lowest digit first, so 13 processes index 3 and then 1;
                            // when the value reaches 0, index 0 is visited once and the loop ends.
                            int idx = numArgsIdx - numArgsIdx / 10 * 10;
                            Class type = argsType[idx];
                            if (type == int.class) {
                                values[idx] = args.getInt(idx);
                            } else if (type == long.class) {
                                // long parameters parse the argument's string form; a fractional
                                // or exponent form throws and becomes a 500 reply.
                                values[idx] = Long.parseLong(args.getString(idx));
                            } else if (type == double.class || type == float.class || type == short.class) {
                                values[idx] = args.getDouble(idx);
                            }
                            if (numArgsIdx == 0) {
                                numArgsIdx = -1;
                            } else {
                                numArgsIdx = numArgsIdx / 10;
                            }
                        }
                    }

                    // void methods are queued on the main thread and answered at once with code
                    // 200 and result null; their exceptions are only logged and never reach JS.
                    if (currMethod.getReturnType() == Void.TYPE) {
                        final Method finalCurrMethod = currMethod;
                        mUiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    finalCurrMethod.invoke(jsApi, values);
                                } catch (Exception e) {
                                    JSAPILog.e(TAG, e);
                                }
                            }
                        });
                        String format = String.format(RETURN_RESULT_FORMAT, 200, "null");
                        String log = mInjectedName + " call json: " + jsUrl + " result:" + format;
                        printLog(log);
                        return format;
                    } else {
                        // Non-void methods run synchronously on the calling thread, and their
                        // return value becomes the result.
                        Object retValue = currMethod.invoke(jsApi, values);
                        return getReturn(jsUrl, 200, retValue);
                    }

                } else {
                    // Requests whose from field is not qqlive get code 100 and are not dispatched.
                    return getReturn(jsUrl, 100, "not from TencentVideo JsBridge");
                }

            } catch (Exception e) {
                JSAPILog.e(TAG, e);
                // Reflective invoke wraps a method's own exception in InvocationTargetException,
                // so the cause's message is used when present.
                if (e.getCause() != null) {
                    return getReturn(jsUrl, 500, "method execute error:" + e.getCause().getMessage());
                }
                return getReturn(jsUrl, 500, "method execute error:" + e.getMessage());
            }
        } else {
            // An empty request string gets code 500 with the message call data empty.
            return getReturn(jsUrl, 500, "call data empty");
        }
    }


}
