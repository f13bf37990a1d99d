/*
 * Holds process-wide routing settings in static fields. init sets the scheme, host, route table,
 * blocked schemes, RouteHandler, JSON executor factory and pip navigator together, and derives
 * baseUrl from scheme and host. getActivityClass and isBlocked read the table and the set under
 * the class lock. The intent-building and dispatch methods simply forward to the installed
 * RouteHandler, so init must run before any of them. RouteResult carries a handler's decision back
 * to callers such as SchemeRouter2.jumpInApp.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.base.executor.DefaultExecutorFactory;
import app.base.executor.ExecutorFactory;
public class RouterConfig {
    public static String scheme;
    public static String host;
    public static String baseUrl;
    /**
     * Starts empty, so getActivityClass returns null for every name until init runs. init stores
     * the caller's map itself, so later changes the caller makes to that map are seen here.
     */
    public static HashMap<String, Class> routeTable = new HashMap<>();
    public static Set<String> blockedSchemes = new HashSet<>();
    /**
     * Null until init runs; every forwarding method below dereferences it.
     */
    public static RouteHandler routeHandler;
    /**
     * Defaults to a DefaultExecutorFactory so JSON serialisation has a proxy even before init.
     */
    public static ExecutorFactory jsonProxy = new DefaultExecutorFactory();
    public static RouteNavigator pipHelper;

    public RouterConfig() {
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static synchronized Class getActivityClass(String activityName) {
        return routeTable.get(activityName);
    }

    public static synchronized String getHost() {
        return host;
    }

    public static ExecutorFactory getJsonProxy() {
        return jsonProxy;
    }

    public static String getScheme() {
        return scheme;
    }

    public static synchronized void init(String scheme, String host, HashMap<String, Class> activityRoute, Set<String> blockSchemes, RouteHandler routeHandler, ExecutorFactory jsonProxy, RouteNavigator pipHelper) {
        RouterConfig.scheme = scheme;
        RouterConfig.host = host;
        RouterConfig.baseUrl = RouterConfig.scheme + "://" + RouterConfig.host + "/";
        routeTable = activityRoute;
        blockedSchemes = blockSchemes;
        RouterConfig.routeHandler = routeHandler;
        RouterConfig.jsonProxy = jsonProxy;
        RouterConfig.pipHelper = pipHelper;
    }

    public static boolean isPipEnabled() {
        return pipHelper.isValid();
    }

    public static synchronized boolean isBlocked(String scheme) {
        return blockedSchemes.contains(scheme);
    }

    public static Intent buildIntent(Intent intent, Context context, Class targetActivityClass, Uri uri, Map<String, String> params) {
        return routeHandler.fillIntent(intent, context, targetActivityClass, uri, params);
    }

    public static RouterConfig.RouteResult resolveRoute(Context context, Class targetActivityClass, Uri uri) {
        return routeHandler.resolveRoute(context, targetActivityClass, uri);
    }

    public static Intent createIntent(Context context, Class targetActivityClass, Uri uri, Map<String, String> params) {
        return routeHandler.createIntent(context, targetActivityClass, uri, params);
    }

    public static void putParam(String key, Object value) {
        routeHandler.putParam(key, value);
    }

    public static boolean dispatchIntent(Context context, Intent intent) {
        return routeHandler.dispatchIntent(context, intent);
    }

    /**
     * Filled by RouteHandler.resolveRoute. consumed must be true for jumpInApp to go on, the three
     * flags choose the intent's launch flags, and a non-null activity is finished before the new
     * screen starts.
     */
    public static class RouteResult {
        public Activity activity;
        public boolean newTask = false;
        public boolean consumed;
        public boolean singleTop;
        public boolean clearTask;

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        public void setNewTask(boolean newTask) {
            this.newTask = newTask;
        }

        public void setSingleTop(boolean isSingleTop) {
            this.singleTop = isSingleTop;
        }

        public void setClearTask(boolean clearTask) {
            this.clearTask = clearTask;
        }
        public void setConsumed(boolean consumed) {
            this.consumed = consumed;
        }

        public RouteResult() {
        }
    }

    /**
     * Supplied through init and backs the static forwarding methods. resolveRoute decides whether
     * a route is taken, and a false return from dispatchIntent makes jumpInApp start the intent
     * itself.
     */
    public interface RouteHandler {
        boolean dispatchIntent(Context context, Intent intent);

        RouterConfig.RouteResult resolveRoute(Context context, Class targetActivityClass, Uri uri);

        Intent fillIntent(Intent intent, Context context, Class targetActivityClass, Uri uri, Map<String, String> params);

        Intent createIntent(Context context, Class targetActivityClass, Uri uri, Map<String, String> params);

        void putParam(String key, Object value);
    }
}
