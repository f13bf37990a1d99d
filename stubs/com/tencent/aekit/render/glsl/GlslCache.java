// Stand-in for GlslCache of the camera effects SDK, which is not served: the shared cache of shader sources, emptied on destroy.
package com.tencent.aekit.render.glsl;

import java.util.HashMap;
import java.util.Map;

public class GlslCache {
    private static final GlslCache INSTANCE = new GlslCache();
    private final Map<String, String> shaders = new HashMap<>();

    public static GlslCache getInstance() {
        return INSTANCE;
    }

    public synchronized void destroy() {
        shaders.clear();
    }
}
