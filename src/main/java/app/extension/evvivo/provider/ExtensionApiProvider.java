/*
 * Each getter builds a new empty collection on every call. A caller that adds to a returned
 * collection therefore does not change what later calls return. Registering this package adds
 * nothing to the Hippy engine.
 */
package app.extension.evvivo.provider;

import com.tencent.mtt.hippy.HippyAPIProvider;
import com.tencent.mtt.hippy.HippyEngineContext;
import com.tencent.mtt.hippy.common.Provider;
import com.tencent.mtt.hippy.modules.javascriptmodules.HippyJavaScriptModule;
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase;
import com.tencent.mtt.hippy.uimanager.HippyViewController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * API package of the Evvivo extensions; it adds no modules or controllers of its own.
 */
public class ExtensionApiProvider implements HippyAPIProvider {

    /**
     * The engine context argument is not read; the empty map is returned whatever engine asks.
     */
    @Override
    public Map<Class<? extends HippyNativeModuleBase>, Provider<? extends HippyNativeModuleBase>> getNativeModules(HippyEngineContext context) {
        return new HashMap<>();
    }

    @Override
    public List<Class<? extends HippyJavaScriptModule>> getJavaScriptModules() {
        return new ArrayList<>();
    }

    @Override
    public List<Class<? extends HippyViewController>> getControllers() {
        return new ArrayList<>();
    }
}
