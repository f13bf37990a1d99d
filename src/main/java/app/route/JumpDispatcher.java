/*
 * Passes the schema, host, route table, routing handlers and executor unchanged to
 * RouterConfig.init in a single call, which sets up the routing configuration.
 */
package app.route;

import java.util.HashMap;
import java.util.Set;

import app.base.executor.ExecutorFactory;

/**
 * 初始化路由配置
 */
public class JumpDispatcher {
    public static void dispatchJump(String schema, String host,
            HashMap<String, Class> routeMap,
            Set<String> paramsNecessaryPaths,
            RouterConfig.RouteHandler routeHandler,
            ExecutorFactory executorFactory,
            RouteNavigator routeNavigator) {
        RouterConfig.init(schema, host,
                routeMap, paramsNecessaryPaths,
                routeHandler,
                executorFactory,
                routeNavigator);
    }
}
