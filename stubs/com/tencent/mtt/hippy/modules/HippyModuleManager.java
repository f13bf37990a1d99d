// Stand-in for the Hippy script engine's module manager: with no script engine, calls on a script module are logged and go no further.
package com.tencent.mtt.hippy.modules;

import android.util.Log;

import com.tencent.mtt.hippy.modules.javascriptmodules.HippyJavaScriptModule;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HippyModuleManager {
    private final Map<Class<?>, Object> jsModules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T extends HippyJavaScriptModule> T getJavaScriptModule(Class<T> cls) {
        Object module = jsModules.get(cls);
        if (module == null) {
            module = Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                Log.i("HippyModuleManager", "no script engine: " + cls.getSimpleName() + "." + method.getName()
                        + (args == null ? "()" : Arrays.toString(args)));
                return null;
            });
            jsModules.put(cls, module);
        }
        return (T) module;
    }
}
