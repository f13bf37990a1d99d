// Stand-in for the karaoke Hippy canvas library's adapter (com.tme.karaoke, not served): plugs a canvas renderer into Hippy; no renderer is rebuilt, it keeps its settings and resource loader.
package com.tme.karaoke.hippycanvas;

import com.tencent.mtt.hippy.adapter.thirdparty.HippyThirdPartyAdapter;

public class EvvivoCanvasAdapter extends HippyThirdPartyAdapter {

    private final boolean debug;
    private final Object config;
    private final IResourceLoader resourceLoader;

    public EvvivoCanvasAdapter(boolean debug, Object config, IResourceLoader resourceLoader) {
        this.debug = debug;
        this.config = config;
        this.resourceLoader = resourceLoader;
    }
}
