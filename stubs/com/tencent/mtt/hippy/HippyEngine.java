// Stand-in for the Hippy script engine: no script engine runs in this build; it holds the engine context the pages send events through.
package com.tencent.mtt.hippy;

public class HippyEngine {
    private final HippyEngineContext engineContext = new HippyEngineContext();

    public HippyEngineContext getEngineContext() {
        return engineContext;
    }
}
