/*
 * Base for render-graph nodes that bind once to a RenderContext and then process lists of
 * RefCountedFrame.
 */
package app.render.core;

import com.tencent.aekit.target.RenderContext;
import com.tencent.ttpic.baseutils.log.LogUtils;

import java.util.List;

public abstract class RenderNode {

    public volatile RenderContext context = null;
    public String tag = getClass().getSimpleName() + Integer.toHexString(hashCode());

    /**
     * Re-attaching the same context is allowed, but a different one throws, so a node belongs to
     * at most one context.
     */
    public void attach(RenderContext context) {
        LogUtils.d(tag, "init");
        if (this.context != null && this.context != context) {
            throw new RuntimeException(tag + " already has a context!!!");
        }
        this.context = context;
    }

    public String getTypeName() {
        return this.getClass().getSimpleName();
    }

    public abstract void process(List<RefCountedFrame> metadata, long dependencies);

    public abstract void destroy();
}
