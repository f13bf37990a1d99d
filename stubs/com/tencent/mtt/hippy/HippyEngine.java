// Stand-in for the Hippy script engine: no script engine runs in this build; it holds the engine context the pages send events through,
// and every bundle it is asked to load is reported as not loaded.
package com.tencent.mtt.hippy;

import com.tencent.mtt.hippy.adapter.image.HippyImageLoader;
import com.tencent.mtt.hippy.adapter.thirdparty.HippyThirdPartyAdapter;

import java.util.List;

public class HippyEngine {
    public static final int STATUS_LOAD_FAILED = -1;

    public interface ModuleListener {
        void onLoadCompleted(int statusCode, String msg);
    }

    private final HippyEngineContext engineContext = new HippyEngineContext();

    public HippyEngineContext getEngineContext() {
        return engineContext;
    }

    public void loadModule(String coreJsFilePath, String jsFilePath, boolean debugMode, List<HippyAPIProvider> providers,
                           HippyImageLoader imageLoader, HippyThirdPartyAdapter thirdPartyAdapter, ModuleListener listener) {
        listener.onLoadCompleted(STATUS_LOAD_FAILED, "no script engine in this build");
    }

    public void destroyEngine() {
    }
}
