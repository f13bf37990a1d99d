/*
 * Base for sinks that draw ref-counted frames stamped in milliseconds; context is volatile so
 * other threads see its latest value.
 */
package com.tencent.aekit.target;

import app.render.core.RefCountedFrame;

public abstract class RenderTarget {

    public volatile RenderContext context = null;

    public abstract void init();

    public abstract void clear();

    public abstract void render(RefCountedFrame frame, long tsMs);
}
