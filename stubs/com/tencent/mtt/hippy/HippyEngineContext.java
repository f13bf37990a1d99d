// Stand-in for the Hippy script engine's context: no script engine runs in this build, it only hands out the module manager.
package com.tencent.mtt.hippy;

import com.tencent.mtt.hippy.modules.HippyModuleManager;

public class HippyEngineContext {
    private final HippyModuleManager moduleManager = new HippyModuleManager();

    public HippyModuleManager getModuleManager() {
        return moduleManager;
    }
}
