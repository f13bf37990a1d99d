/*
 * Bridges a web page's JavaScript to native code. handleMessage takes strings the page sends and
 * hands "#js_invoke#" calls and "#js_on#" subscriptions to task objects, which run on a worker
 * HandlerThread. The send*Callback methods answer by posting a javascript: URL to the main thread;
 * that URL calls handleMessageFromTcs('onCallback', ...) through the UrlCallback. Each reply
 * echoes the request's sessionId and callbackId. A success carries err_msg "ok" and a ret value;
 * an error carries the message and ret "-1". The constructor sets up the two handlers, the
 * function-name table and a ReportManager listener, and the public static helpers let task classes
 * reach this state and post their work.
 */
package shark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public final class JsBridge {

    /**
     * Assigned "https" only by the static initializer, and only when no redirector is present.
     * Nothing in this class reads it.
     */
    public static String scheme;
    public Context context;
    /**
     * False after construction and set true only by setReady; this class never reads it back.
     */
    public boolean ready;
    public Handler mainHandler;
    /**
     * Maps JavaScript function names to the numeric ids from buildApiIds. The constructor fills
     * it, and setApiIds can replace it.
     */
    public Map<String, Integer> apiIds;
    /**
     * The constructor leaves this null and nothing here assigns it; getExtras only returns it.
     */
    public Map<String, Object> extras;
    /**
     * Runs every posted JavaScript task off the main thread. It stays null if the constructor
     * failed before creating it, and handleMessage checks for that only on the invoke path.
     */
    public Handler workHandler;
    public HandlerThread workThread;
    public UrlCallback webView;
    /**
     * Looked up from ServiceLocator. When present it gets the first chance at every message in
     * handleMessage, and it receives the download and toast listener.
     */
    public ReportManager serviceListener;

    // Every member first hands over to an installed hotfix patch, if there is one.
    static {
        // When a redirector takes over class initialisation, scheme is left null because the
        // assignment below is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 42);
        if (redirector != null) {
            redirector.redirect((short) 42);
        } else {
            scheme = "https";
        }
    }

    public static Handler getMainHandler(JsBridge jsBridge) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 13);
        if (redirector != null) {
            return (Handler) redirector.redirect((short) 13, jsBridge);
        }
        return jsBridge.mainHandler;
    }

    public static UrlCallback getWebView(JsBridge jsBridge) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 12);
        if (redirector != null) {
            return (UrlCallback) redirector.redirect((short) 12, jsBridge);
        }
        return jsBridge.webView;
    }

    /**
     * Builds a fresh table on every call through buildApiIds and touches no instance.
     */
    public static Map newApiIds() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 16);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 16);
        }
        return buildApiIds();
    }

    /**
     * If a redirector is installed, it receives the new instance plus both arguments, and every
     * field keeps its Java default.
     */
    public JsBridge(Context context, UrlCallback webView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, webView);
            return;
        }
        // Bound to the main looper whatever thread runs the constructor, so every callback built
        // on it reaches the UrlCallback on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        workHandler = null;
        workThread = null;
        apiIds = null;
        extras = null;
        ready = false;
        this.context = context;
        this.webView = webView;
        try {
            // The thread is created at foreground priority, the same priority as typical app UI
            // work.
            workThread = new HandlerThread("webview-work", Process.THREAD_PRIORITY_FOREGROUND);
            // The thread has to be started before getLooper is called. getLooper blocks until the
            // looper exists and returns null for a thread that was never started, which would make
            // the Handler constructor throw.
            startHandlerThread(workThread);
            workHandler = new Handler(workThread.getLooper());
            if (apiIds == null)
                apiIds = buildApiIds();

            // A null result simply skips registration, leaving download progress and toast
            // requests from the report service unhandled by this bridge.
            serviceListener = ServiceLocator.get(ReportManager.class);
            if (serviceListener != null)
                serviceListener.addListener(new ReportManager.ReportListener() {
                    @Override
                    public void reportDownloadProgress(final String packagename, final int state,
                                                       final float progress, final long totalSize,
                                                       final String filePath) {
                        // The listener forwards through the static methods so that a redirector
                        // installed for those methods also covers these calls.
                        JsBridge.reportDownloadProgress(JsBridge.this, packagename, state, progress, totalSize, filePath);
                    }

                    @Override
                    public void showToast(final String msg) {
                        JsBridge.showToast(JsBridge.this, msg);
                    }
                });
        } catch (Throwable ignored) {
        }
    }

    /**
     * The annotations mark this method as the hook point for HandlerThread.start, and list the
     * package prefixes and class exempt from it.
     */
    @HookTarget(value = "android.os.HandlerThread", scope = Scope.ALL_SELF)
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+","com.tencent.videolite.android.aop.ThreadHooker"})
    @HookPoint("start")
    public static void startHandlerThread(HandlerThread handlerThread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, handlerThread);
            return;
        }
        // ThreadHooker gets the first chance to start the thread. A false return means it did not,
        // and the plain-Thread path below is tried.
        if (!ThreadHooker.startHandlerThread(handlerThread)) {
            startThread(handlerThread);
        }
    }

    @HookTarget(value = "java.lang.Thread", scope = Scope.ALL_SELF)
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+","com.tencent.videolite.android.aop.ThreadHooker"})
    @HookPoint("start")
    public static void startThread(HandlerThread handlerThread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, handlerThread);
            return;
        }
        if (!ThreadHooker.startThread(handlerThread)) {
            handlerThread.start();
        }
    }

    /**
     * Returns true when the message was consumed, even if its JSON could not be parsed. It returns
     * false for a null or empty message, an unknown prefix, or any Throwable thrown along the way.
     */
    public final boolean handleMessage(final String sourceUrl, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, sourceUrl, message);
        }
        try {
            if (!TextUtils.isEmpty(message)) {
                // The report service takes precedence, so a message it claims never reaches the
                // prefix checks below.
                if (serviceListener != null && serviceListener.tryHandle(sourceUrl, message)) {
                    return true;
                }
                if (message.startsWith("#js_invoke#")) {
                    // The prefix "#js_invoke#" is 11 characters, so "#js_invoke#{...}" leaves just
                    // the JSON object text.
                    String info = message.substring("#js_invoke#".length());
                    JSONObject infoJo;
                    String sessionId = null;
                    int callbackId = 0;
                    String funcName = null;
                    String paramStr = null;
                    try {
                        // Fields are read in order and the first missing or mistyped one ends
                        // parsing. If "callbackId" is missing, for example, sessionId is kept
                        // while callbackId stays 0 and funcName and paramStr stay null, and the
                        // task is still posted with those values.
                        infoJo = new JSONObject(info);
                        sessionId = infoJo.getString("sessionId");
                        callbackId = infoJo.getInt("callbackId");
                        funcName = infoJo.getString("funcName");
                        paramStr = infoJo.getString("paramStr");
                    } catch (JSONException e) {
                    }

                    try {
                        // The log line holds an encoded form of the transformed text; a failure
                        // here only prints a stack trace and never blocks dispatch.
                        ErrorLogger.log("js_test", "[js_invoke] "
                                + TextCodec.encode(TextUtil.transform("invoke: " + callbackId + " " + funcName + " " + paramStr).getBytes()));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // With no worker handler the call is dropped, but true is still returned, so
                    // the page gets no reply for this callbackId.
                    if (workHandler != null) {
                            workHandler.post(new JsEnvDispatcher(this, funcName, sessionId, callbackId, paramStr));
                    }
                    return true;
                } else if (message.startsWith("#js_on#")) {
                    // "#js_on#" is 7 characters, so the remainder is the subscription's JSON
                    // object.
                    message = message.substring("#js_on#".length());
                    JSONObject eventInfo;
                    String eventName = null;
                    try {
                        eventInfo = new JSONObject(message);
                        // the event name is only taken when a sessionId is present
                        eventInfo.getString("sessionId");
                        eventName = eventInfo.getString("eventName");
                    } catch (JSONException ignored) {
                    }

                    // A parse failure leaves eventName null, so nothing is posted, but the message
                    // still counts as handled.
                    if (eventName != null) {
                            workHandler.post(new EventSubscribeTask(this));
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Hook that sendCallbackWithDone runs on the main thread once the callback URL has been handed
     * to the UrlCallback.
     */
    public interface Callback2 {
        void onDone();
    }

    /**
     * Returns the named string from the JSON params, or null. Every failing case has already
     * posted an error callback, so callers only need to check the result. Example: params
     * {"url":""} with name "url" posts "argument url must not be null or empty" and still returns
     * "".
     */
    private String getstringArg(String funcName,String sessionId, int callbackId, String paramStr, String name)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this, funcName, sessionId, Integer.valueOf(callbackId), paramStr, name);
        }
        String value = null;
        // A null paramStr is reported as a missing-params error and null is returned.
        if (paramStr == null) {
            sendErrorCallback(sessionId, callbackId, "check_arg:params is null");
            return value;
        }

        try {
            JSONObject params = new JSONObject(paramStr);
            // JSONObject.getString throws when the key is absent, so a missing argument ends up in
            // the parse-exception branch below rather than the empty check.
            value = params.getString(name);
            if (value == null || "".equals(value)) {
                sendErrorCallback(sessionId, callbackId, String.format("argument %s must not be null or empty", name));
                return value;
            }
            return value;
        } catch (JSONException e) {
            sendErrorCallback(sessionId, callbackId, "invoke " + funcName + ", parse arguments exception: " + e.getMessage());
            return value;
        }
    }

    /**
     * Success reply with no completion hook.
     */
    private void sendCallback(final String sessionId, final int callbackId, final Object result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, sessionId, Integer.valueOf(callbackId), result});
            return;
        }
        sendCallbackWithDone(sessionId, callbackId, result, null);
    }

    /**
     * Builds and sends the reply later, on the main thread, so this returns at once and callers on
     * the worker thread never touch the UrlCallback.
     */
    private void sendCallbackWithDone(final String sessionId, final int callbackId, final Object result, final Callback2 callback2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, sessionId, Integer.valueOf(callbackId), result, callback2);
            return;
        }
        mainHandler.post(new Runnable() {
            {
                // This instance initializer runs on the calling thread when the Runnable is built,
                // and hands the captured arguments to a redirector. Nothing else is skipped here,
                // because run() performs its own redirect check.
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(13928, (short) 1);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 1, this, JsBridge.this, sessionId, Integer.valueOf(callbackId), result, callback2);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(13928, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                try {
                    // Example: sessionId "s1", callbackId 5 and result 0 give
                    // {"sessionId":"s1","callbackId":"5","err_msg":"ok","ret":"0"}. A null
                    // sessionId or result becomes the text "null" through the string
                    // concatenation.
                    JSONObject callbackInfo = new JSONObject();
                    try {
                        callbackInfo.put("sessionId", "" + sessionId);
                        callbackInfo.put("callbackId", "" + callbackId);
                        callbackInfo.put("err_msg", "ok");
                        callbackInfo.put("ret", result + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // JSONObject.quote turns the JSON text into a quoted, escaped string literal,
                    // so the page receives the reply as a string it has to parse itself.
                    String jsExec = String.format("javascript:handleMessageFromTcs('onCallback', %s)", JSONObject.quote(callbackInfo.toString()));
                    getWebView(JsBridge.this).onUrlReady(jsExec);
                    try {
                        String temp = "callbackId = " + callbackId + " content = " + jsExec;
                        ErrorLogger.log("js_test", "[doCallback Object]" + TextCodec.encode(TextUtil.transform(temp).getBytes()));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Runs only after the URL has been handed over and only if nothing before it
                    // threw, so a failed send never triggers the completion hook.
                    if (callback2 != null) {
                        callback2.onDone();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Same reply shape as sendCallbackWithDone, except that ret is the JSON object itself rather
     * than its string form. There is no completion hook.
     */
    private void sendCallbackObject(final String sessionId, final int callbackId, final JSONObject result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, sessionId, Integer.valueOf(callbackId), result});
            return;
        }
        mainHandler.post(new Runnable() {
            {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(13907, (short) 1);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 1, this, JsBridge.this, sessionId, Integer.valueOf(callbackId), result);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(13907, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                try {
                    JSONObject callbackInfo = new JSONObject();
                    try {
                        callbackInfo.put("sessionId", "" + sessionId);
                        callbackInfo.put("callbackId", "" + callbackId);
                        callbackInfo.put("err_msg", "ok");
                        // If result is null, JSONObject.put removes the key, so the reply has no
                        // "ret" field at all.
                        callbackInfo.put("ret", result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String jsExec = String.format("javascript:handleMessageFromTcs('onCallback', %s)", JSONObject.quote(callbackInfo.toString()));
                    getWebView(JsBridge.this).onUrlReady(jsExec);
                    try {
                        String temp = "callbackId = " + callbackId + " content = " + jsExec;
                        ErrorLogger.log("js_test", "[doCallback Object]" + TextCodec.encode(TextUtil.transform(temp).getBytes()));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Error replies use the same message envelope as success replies so the page can treat both
     * the same way. The page tells them apart by err_msg and ret.
     */
    private void sendErrorCallback(final String sessionId, final int callbackId, final String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, sessionId, Integer.valueOf(callbackId), errMsg});
            return;
        }
        mainHandler.post(new Runnable() {
            {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(13910, (short) 1);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 1, this, JsBridge.this, sessionId, Integer.valueOf(callbackId), errMsg);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(13910, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                // Only JSONException is caught here. Anything else thrown by the UrlCallback or
                // the logger propagates out of run() on the main thread.
                JSONObject callbackInfo = new JSONObject();
                try {
                    callbackInfo.put("sessionId", "" + sessionId);
                    callbackInfo.put("callbackId", "" + callbackId);
                    // A null errMsg is sent as the text "null".
                    callbackInfo.put("err_msg", "" + errMsg);
                    callbackInfo.put("ret", "-1");
                    getWebView(JsBridge.this).onUrlReady(String.format("javascript:handleMessageFromTcs('onCallback', %s)", JSONObject.quote(callbackInfo.toString())));
                    ErrorLogger.log("js_test", "doCallbackError = " + callbackInfo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Quitting ends the worker looper but leaves workHandler set. Later posts through it return
     * false and their tasks are silently discarded. Nulling workThread makes a second call a
     * no-op.
     */
    public final void quitWorker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        try {
            if (workThread != null) {
                workThread.quit();
                workThread = null;
            }
        } catch (Exception e) {
        }
    }


    /**
     * Returns -2 when destViewId is -1, -1 when the target package has no launch intent, and 0
     * after the activity start is requested. For example, destViewId 0 with the package installed
     * launches it without a "dest_view" extra and returns 0.
     */
    public static int launchSecureApp(int destViewId, String eventName, String scene, int scene_id, int entry) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 35);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 35, Integer.valueOf(destViewId), eventName, scene,
                    Integer.valueOf(scene_id), Integer.valueOf(entry));
        }
        if (destViewId == -1) {
            return -2; // can't found view id.
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("arg_str1", eventName);
            bundle.putString("arg_str2", scene);
            bundle.putInt("arg_int1", scene_id);
            bundle.putInt("arg_int2", entry);

            // Uses the context from ApplyUrlProvider rather than the bridge's own context, so this
            // static method works without a bridge instance.
            Intent qqsecureStart = ApplyUrlProvider.getContext().getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.qqpimsecure");
            if (qqsecureStart != null) {
                bundle.putString("platform_id", "qqsecureWebview");
                // Only positive ids are passed on. 0, and negatives other than -1, start the app
                // at its default screen.
                if (destViewId> 0) {
                    bundle.putInt("dest_view", destViewId);
                }
                bundle.putBoolean("activity_clear_task", false);
                qqsecureStart.putExtras(bundle);
                // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity;
                // MULTIPLE_TASK lets the launch create another task rather than reuse an existing
                // one.
                qqsecureStart.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                ApplyUrlProvider.getContext().startActivity(qqsecureStart);
                return 0;
            } else {
                return -1; // qqsecure is not install.
            }
        }
    }

    /**
     * These ids are grouped by hundreds per feature area, and they are the values buildApiIds
     * stores for each JavaScript name. Changing one changes the id looked up for that name.
     */
    private static final int API_ID_APPKEY = 3;
    private static final int API_ID_PLATFORM = 4;
    private static final int API_ID_APIVERSION = 5;
    private static final int API_ID_ISTCSWEBVIEW = 6;
    private static final int API_ID_CHECKPERMISSION = 7;

    private static final int API_ID_SHARETIMELINE = 300;
    private static final int API_ID_SENDAPPMESSAGE = 301;
    private static final int API_ID_SHARE2APP = 302;

    private static final int API_ID_GOTOQQSECURE = 400;

    private static final int API_ID_SETTITLE = 500;
    private static final int API_ID_SETRIGHTTOPBTNDISPLAY = 501;
    private static final int API_ID_SETMENUITEMSSHOWABLE = 502;
    private static final int API_ID_CUSTOMMENUITEMS = 505;

    private static final int API_ID_GET_LOCATION = 600;

    private static final int API_ID_GETQQLOGINSTATE = 700;
    private static final int API_ID_GETQQLOGINKEY = 701;
    private static final int API_ID_LOGINQQ = 702;
    private static final int API_ID_LOGOUTQQ = 703;
    private static final int API_ID_LOGINWX = 704;
    private static final int API_ID_GETWXLOGINSTATE = 705;
    private static final int API_ID_LOGIN = 710;
    private static final int API_ID_GET_ACT_TOKEN = 711;

    private static final int API_ID_ISPKGINSTALLED = 800;
    private static final int API_ID_ISPKGOFFICIAL = 801;
    private static final int API_ID_GETPKGVERSIONCODE = 802;
    private static final int API_ID_GETPKGVERSIONNAME = 803;

    private static final int API_ID_KCDOWNLOAD = 901;
    private static final int API_ID_PAUSEDOWNLOADTASK = 902;
    private static final int API_ID_CONTINUEDOWNLOADTASK = 903;
    private static final int API_ID_CHECKDOWNLOADSTATE = 904;
    private static final int API_ID_INSTALLAPP = 905;

    private static final int API_ID_GETINFO = 1200;
    private static final int API_ID_GETNETWORKTYPE = 1201;

    private static final int API_LAUNCH_THIRDPARTY_APP = 1300;

    private static final int API_ID_SENDMESSAGE = 1400;

    private static final int API_ID_COPY2CLIPBOARD = 1500;

    private static final int API_ID_TOGGLESOFTINPUT = 1600;

    private static final int API_ID_CLEARALLCOOKIE = 1601;
    private static final int API_ID_INSERTQQSECUREUSAGESSTATUS = 1602;
    private static final int API_ID_STRINGEMID = 1604;
    private static final int API_ID_ACTIONEMID = 1605;
    private static final int API_ID_KCMANUALLYLOGIN = 1607;
    private static final int API_ID_GETUCSIGN = 1608;
    private static final int API_ID_ONLOGOUT = 1609;
    private static final int API_ID_GETKCSTATE = 1610;
    private static final int API_ID_SDKVERSION = 1611;
    private static final int API_ID_PHONENUMBER = 1612;

    private static final int API_ID_JFTK = 1613;


    /**
     * Returns a new mutable HashMap on every call, so a bridge that edits its table does not
     * affect any other bridge. Lookups are exact and case-sensitive; "SDKVersion" and "sdkVersion"
     * are different keys.
     */
    public static Map<String, Integer> buildApiIds() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 11);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 11);
        }
        Map<String, Integer> apiIds = new HashMap<>();
        apiIds.put("appKey", API_ID_APPKEY);
        apiIds.put("platform", API_ID_PLATFORM);
        apiIds.put("apiVersion", API_ID_APIVERSION);
        apiIds.put("isTcsWebview", API_ID_ISTCSWEBVIEW);
        apiIds.put("checkPermission", API_ID_CHECKPERMISSION);

        apiIds.put("shareTimeline", API_ID_SHARETIMELINE);
        apiIds.put("sendAppMessage", API_ID_SENDAPPMESSAGE);
        apiIds.put("share2App", API_ID_SHARE2APP);

        apiIds.put("gotoQQSecure", API_ID_GOTOQQSECURE);

        apiIds.put("setTitle", API_ID_SETTITLE);

        // The JavaScript name here is "setRightTopBtnShowable" even though the constant says
        // DISPLAY; the page must send the name exactly as written in this key.
        apiIds.put("setRightTopBtnShowable", API_ID_SETRIGHTTOPBTNDISPLAY);
        apiIds.put("setMenuItemsShowable", API_ID_SETMENUITEMSSHOWABLE);
        apiIds.put("customMenuItems", API_ID_CUSTOMMENUITEMS);

        apiIds.put("getLocation", API_ID_GET_LOCATION);

        apiIds.put("getQQLoginState", API_ID_GETQQLOGINSTATE);
        apiIds.put("getQQLoginKey", API_ID_GETQQLOGINKEY);
        apiIds.put("loginQQ", API_ID_LOGINQQ);
        apiIds.put("logoutQQ", API_ID_LOGOUTQQ);
        apiIds.put("loginWX", API_ID_LOGINWX);
        apiIds.put("getWXLoginState", API_ID_GETWXLOGINSTATE);

        apiIds.put("login", API_ID_LOGIN);
        apiIds.put("getActToken", API_ID_GET_ACT_TOKEN);

        apiIds.put("isPkgInstalled", API_ID_ISPKGINSTALLED);
        apiIds.put("isPkgOfficial", API_ID_ISPKGOFFICIAL);
        apiIds.put("getPkgVersionCode", API_ID_GETPKGVERSIONCODE);
        apiIds.put("getPkgVersionName", API_ID_GETPKGVERSIONNAME);

        apiIds.put("kcDownload", API_ID_KCDOWNLOAD);
        apiIds.put("pauseDownloadTask", API_ID_PAUSEDOWNLOADTASK);
        apiIds.put("continueDownloadTask", API_ID_CONTINUEDOWNLOADTASK);
        apiIds.put("checkDownloadState", API_ID_CHECKDOWNLOADSTATE);
        apiIds.put("installApp", API_ID_INSTALLAPP);

        apiIds.put("getInfo", API_ID_GETINFO);
        apiIds.put("getNetworkType", API_ID_GETNETWORKTYPE);

        apiIds.put("launch3rdApp", API_LAUNCH_THIRDPARTY_APP);

        apiIds.put("sendMessage", API_ID_SENDMESSAGE);

        apiIds.put("copy2Clipboard", API_ID_COPY2CLIPBOARD);

        apiIds.put("toggleSoftInput", API_ID_TOGGLESOFTINPUT);

        apiIds.put("clearAllCookie", API_ID_CLEARALLCOOKIE);
        apiIds.put("insertQQSecureUsageRecord", API_ID_INSERTQQSECUREUSAGESSTATUS);
        apiIds.put("stringEmid", API_ID_STRINGEMID);
        apiIds.put("actionEmid", API_ID_ACTIONEMID);
        apiIds.put("kcManuallyLogin", API_ID_KCMANUALLYLOGIN);

        apiIds.put("getUCSign", API_ID_GETUCSIGN);
        apiIds.put("onLogout", API_ID_ONLOGOUT);
        apiIds.put("getKcState", API_ID_GETKCSTATE);
        apiIds.put("SDKVersion", API_ID_SDKVERSION);
        apiIds.put("phoneNumber", API_ID_PHONENUMBER);
        apiIds.put("JFtk", API_ID_JFTK);

        return apiIds;
    }

    /**
     * Empty params get an immediate error reply from the calling thread, and nothing is posted.
     * Otherwise a ParamsTask carrying the call's details goes onto the worker thread.
     */
    public static void checkAndPostToWorker(JsBridge jsBridge, final String funcName, final String sessionId, final int callbackId,
                                      final String params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, jsBridge, funcName, sessionId, Integer.valueOf(callbackId), params);
            return;
        }
        if (Strings.isEmpty(params)) {
            jsBridge.sendErrorCallback(sessionId, callbackId, "check_arg:params is null");
            return;
        }
        jsBridge.workHandler.post(new ParamsTask(jsBridge, params, funcName, sessionId, callbackId));
    }

    /**
     * Static entry point to the private object-result reply, adding its own redirect check.
     */
    public static void sendCallbackObject(JsBridge jsBridge, String sessionId, int callbackId, JSONObject result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, new Object[]{jsBridge, sessionId, Integer.valueOf(callbackId), result});
            return;
        }
        jsBridge.sendCallbackObject(sessionId, callbackId, result);
    }

    /**
     * Unlike sendCallbackObject, this posts a separate ObjectCallbackTask to the main thread and
     * leaves the reply building to that class.
     */
    public static void postObjectCallback(JsBridge jsBridge, String sessionId, int callbackId, JSONObject result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 40);
        if (redirector != null) {
            redirector.redirect((short) 40, new Object[]{jsBridge, sessionId, Integer.valueOf(callbackId), result});
            return;
        }
        jsBridge.mainHandler.post(new ObjectCallbackTask(jsBridge, result, sessionId, callbackId));
    }

    /**
     * This and the following post helpers differ only in which task class they queue and which
     * values they hand it. None of them validates params or checks workHandler for null.
     */
    public static void postToWorker(JsBridge jsBridge, final String funcName, final String sessionId, final int callbackId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, new Object[]{jsBridge, funcName, sessionId, Integer.valueOf(callbackId)});
            return;
        }
        jsBridge.workHandler.post(new WorkerTask(jsBridge, funcName, sessionId, callbackId));
    }

    public static void postToWorker3(JsBridge jsBridge, final String funcName, final String sessionId, final int callbackId, final String params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, jsBridge, funcName, sessionId, Integer.valueOf(callbackId), params);
            return;
        }
        jsBridge.workHandler.post(new FuncParamsTask(jsBridge, funcName, params, sessionId, callbackId));
    }

    public static void postEvent(JsBridge jsBridge, final String funcName, final String sessionId, final int callbackId, final String params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, jsBridge, funcName, sessionId, Integer.valueOf(callbackId), params);
            return;
        }
        // The task is built on the calling thread and runs later on the worker, so the strings it
        // captures are those passed in at this call.
        EventPostTask task = new EventPostTask(jsBridge, funcName, sessionId, callbackId, params);
        jsBridge.workHandler.post(task);
    }

    public static void postToWorker2(JsBridge jsBridge, final String funcName, final String sessionId, final int callbackId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, new Object[]{jsBridge, funcName, sessionId, Integer.valueOf(callbackId)});
            return;
        }
        jsBridge.workHandler.post(new FuncTask(jsBridge, funcName, sessionId, callbackId));
    }


    public static void postParamsTask(JsBridge jsBridge, final String funcName, final String sessionId, final int callbackId, final String params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, jsBridge, funcName, sessionId, Integer.valueOf(callbackId), params);
            return;
        }
        jsBridge.workHandler.post(new ParamsWorkerTask(jsBridge, params, funcName, sessionId, callbackId));
    }

    public static void postBackgroundTask(JsBridge jsBridge, final String funcName, final String sessionId, final int callbackId, final String params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, jsBridge, funcName, sessionId, Integer.valueOf(callbackId), params);
            return;
        }
        // Queued on the same single worker thread as the other tasks, so it runs only after every
        // task posted before it.
        jsBridge.workHandler.post(new BackgroundParamsTask(jsBridge, params, funcName, sessionId, callbackId));
    }

    public static void postToWorkerWithArgs(JsBridge jsBridge, final String funcName, final String sessionId, final int callbackId, final String params, final String argName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, jsBridge, funcName, sessionId, Integer.valueOf(callbackId), params, argName);
            return;
        }
        // argName tells ArgTask which key to pull from params, in the way getStringArg does.
        jsBridge.workHandler.post(new ArgTask(jsBridge, argName, params, funcName, sessionId, callbackId));
    }

    /**
     * Nothing is posted, so the toast is built on whichever thread calls this; Toast.makeText
     * needs that thread to have a Looper.
     */
    public static void showToast(JsBridge jsBridge, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, jsBridge, msg);
            return;
        }
        Toast.makeText(jsBridge.context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every number is sent as a string. For example, state 2, progress 0.5f and totalSize 1024
     * become "2", "0.5" and "1024", tagged with eventName "downloadChange". A null packagename or
     * filePath leaves that key out, because JSONObject.put removes a key when given null.
     */
    public static void reportDownloadProgress(JsBridge jsBridge, String packagename, int state, float progress, long totalSize, String filePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, jsBridge, packagename, Integer.valueOf(state), Float.valueOf(progress),
                    Long.valueOf(totalSize), filePath);
            return;
        }
        JSONObject info = new JSONObject();
        try {
            info.put("state", String.valueOf(state));
            info.put("progress", String.valueOf(progress));
            info.put("totalSize", String.valueOf(totalSize));
            info.put("packagename", packagename);
            info.put("filePath", filePath);
            info.put("eventName", "downloadChange");
            // The event is sent from the main thread. If a put throws, the catch below swallows it
            // and nothing is posted.
            jsBridge.mainHandler.post(new DownloadChangeTask(jsBridge, info));
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returns false after posting the missing-params error, so a caller can stop at once without
     * sending a second reply.
     */
    public static boolean checkArgs(JsBridge jsBridge, String sessionId, int callbackId, String params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 38);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 38, new Object[]{jsBridge, sessionId, Integer.valueOf(callbackId), params});
        }
        if (Strings.isEmpty(params)) {
            jsBridge.sendErrorCallback(sessionId, callbackId, "check_arg:params is null");
            return false;
        }
        return true;
    }

    public static void sendErrorCallback(JsBridge jsBridge, String sessionId, int callbackId, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, new Object[]{jsBridge, sessionId, Integer.valueOf(callbackId), errMsg});
            return;
        }
        // Static access to the private error reply, with its own redirect check.
        jsBridge.sendErrorCallback(sessionId, callbackId, errMsg);
    }

    public static void sendCallback(JsBridge jsBridge, String sessionId, int callbackId, Object result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, new Object[]{jsBridge, sessionId, Integer.valueOf(callbackId), result});
            return;
        }
        // Static access to the private success reply, which sends result through string
        // concatenation.
        jsBridge.sendCallback(sessionId, callbackId, result);
    }

    /**
     * The int result is boxed and sent like any other success reply. The DelayedCallback, built
     * from isNeedCallBack and durationSeconds, runs only after that reply has been handed to the
     * UrlCallback.
     */
    public static void sendCallbackLater(JsBridge jsBridge, String sessionId, int callbackId, int result, boolean isNeedCallBack, long durationSeconds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, jsBridge, sessionId, Integer.valueOf(callbackId), Integer.valueOf(result),
                    Boolean.valueOf(isNeedCallBack), Long.valueOf(durationSeconds));
            return;
        }
        jsBridge.sendCallbackWithDone(sessionId, callbackId, result, new DelayedCallback(jsBridge, isNeedCallBack, durationSeconds));
    }

    public static void enqueueTask(JsBridge jsBridge, String funcName, String sessionId, int callbackId, String params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, jsBridge, funcName, sessionId, Integer.valueOf(callbackId), params);
            return;
        }
        if (Strings.isEmpty(params)) {
            jsBridge.sendErrorCallback(sessionId, callbackId, "check_arg:params is null");
            return;
        }
        // Runs on the TaskLooper from ServiceLocator under the name "tms_w_d" rather than on
        // workHandler, so it does not depend on the worker thread being alive.
        ServiceLocator.get(TaskLooper.class).postTask(new QueuedTask(jsBridge, params, funcName, sessionId, callbackId), "tms_w_d");
    }

    /**
     * A null params gets the missing-params error; an empty string goes on to parsing and fails
     * there. The success reply is sent even when the values fail validation and nothing is stored.
     */
    public static void saveLoginInfo(JsBridge jsbridge, final String funcName, final String sessionId, final int callbackId,
                                      final String params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, jsbridge, funcName, sessionId, Integer.valueOf(callbackId), params);
            return;
        }
        if(params == null) {
            jsbridge.sendErrorCallback(sessionId, callbackId, "check_arg:params is null");
        } else {
            try {
                String phoneNumber;
                long timestamp;
                String sign;
                JSONObject info = new JSONObject(params);
                phoneNumber = info.getString("phoneNumber");
                // The timestamp arrives as a JSON string. A non-numeric value throws
                // NumberFormatException, which the catch below turns into an error reply.
                timestamp = Long.parseLong(info.getString("timestamp"));
                sign = info.getString("sign");

                // All three values must be usable. For example, timestamp "0" skips every write
                // here, yet the page still receives ret "0".
                if(!TextUtils.isEmpty(phoneNumber) && (timestamp > 0) && !TextUtils.isEmpty(sign)) {
                    // The number is normalised before it is used as the storage key, so the sign,
                    // timestamp and login time written below share the same key that
                    // getSignAndTimestamp later reads.
                    phoneNumber = PhoneUtil.normalizePhone(phoneNumber);
                    AppStore.init();
                    AppStore.get().put(Prefs.Keys.PHONE, phoneNumber);
                    // ClearScreenModel.clear is called before each SignStore access here, in the
                    // same order getSignAndTimestamp uses for its reads.
                    SignStore.ClearScreenModel.clear();
                    SignStore.saveSign(phoneNumber, sign);
                    SignStore.ClearScreenModel.clear();
                    SignStore.saveTimestamp(phoneNumber, timestamp);
                    SignStore.ClearScreenModel.clear();
                    SignStore.saveLoginTime(phoneNumber, System.currentTimeMillis());
                }

                // The reply is only queued for the main thread, so LoginRecorder.record runs
                // before the page actually receives it.
                jsbridge.sendCallback(sessionId, callbackId, 0);
                LoginRecorder.record(params);
            } catch(Exception e) {
                e.printStackTrace();
                jsbridge.sendErrorCallback(sessionId, callbackId, "invoke " + funcName + "exception: " + e.getMessage());
            }
        }
    }

    /**
     * Empty params produce no reply at all. A normalised number that is not exactly 11 characters
     * gets "Invalid param.", and any exception gets "Error.". A valid number is handed to
     * PhoneUtil.queryPhone, and the PhoneQueryCallback it receives carries the session and
     * callback ids needed to reply.
     */
    public static void queryPhoneNumber(JsBridge jsbridge, final String funcName, final String sessionId, final int callbackId, final String params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, jsbridge, funcName, sessionId, Integer.valueOf(callbackId), params);
            return;
        }
        if(!Strings.isEmpty(params)) {
            try {
                JSONObject info = new JSONObject(params);
                String phoneNumber = info.getString("phoneNumber");
                phoneNumber = PhoneUtil.normalizePhone(phoneNumber);
                // The length check runs on the normalised number, so input that normalisation
                // shortens or lengthens is judged by the result.
                if(TextUtils.isEmpty(phoneNumber) || 11 != phoneNumber.length()) {
                    jsbridge.sendErrorCallback(sessionId, callbackId, "Invalid param.");
                } else {
                    final String number = phoneNumber;
                    PhoneUtil.queryPhone(number, new PhoneQueryCallback(jsbridge, funcName, number, sessionId, callbackId));
                }
            } catch(Exception e) {
                jsbridge.sendErrorCallback(sessionId, callbackId, "Error.");
            }
        }
    }

    public static Context getContext(JsBridge jsBridge) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 34);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 34, jsBridge);
        }
        return jsBridge.context;
    }

    public static Map getExtras(JsBridge jsBridge) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 33);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 33, jsBridge);
        }
        return jsBridge.extras;
    }

    /**
     * Always returns true when no redirector is installed.
     */
    public static boolean setReady(JsBridge jsBridge) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, jsBridge);
        }
        jsBridge.ready = true;
        return true;
    }

    public static Map getApiIds(JsBridge jsBridge) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 14);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 14, jsBridge);
        }
        return jsBridge.apiIds;
    }

    /**
     * Replaces the whole table and returns the same map it was given; a null argument leaves the
     * bridge with no table.
     */
    public static Map setApiIds(JsBridge jsBridge, Map apiIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 15);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 15, jsBridge, apiIds);
        }
        jsBridge.apiIds = apiIds;

        return apiIds;
    }

    /**
     * Public static route to the private argument reader, keeping its rule that every failure has
     * already been reported to the page.
     */
    public static String getStringArg(JsBridge jsbridge, String funcName, String sessionId, int callbackId, final String paramJson, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 21);
        if (redirector != null) {
            return (String) redirector.redirect((short) 21, jsbridge, funcName, sessionId, Integer.valueOf(callbackId), paramJson, name);
        }
        return jsbridge.getstringArg(funcName, sessionId, callbackId, paramJson, name);
    }

    /**
     * Reads the sign and timestamp stored under the given phone number and returns them as an
     * object-valued ret. For example, a stored timestamp of 1000 is sent as "1000". A null sign
     * leaves the "sign" key out, and a JSONException from the puts is swallowed, so a partial
     * object is still sent.
     */
    public static void getSignAndTimestamp(JsBridge jsbridge, final String phoneNumber, final String sessionId, final int callbackId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13930, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, new Object[]{jsbridge, phoneNumber, sessionId, Integer.valueOf(callbackId)});
            return;
        }
        SignStore.ClearScreenModel.clear();
        String sign = SignStore.sign(phoneNumber);
        SignStore.ClearScreenModel.clear();
        long timestamp = SignStore.timestamp(phoneNumber);
        JSONObject result = new JSONObject();
        try {
            result.put("sign", sign);
            result.put("timestamp", String.valueOf(timestamp));
        } catch (JSONException e) {
        }

        jsbridge.sendCallbackObject(sessionId, callbackId, result);
    }
}
