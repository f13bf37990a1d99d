/*
 * Root of the render graph. It owns the RenderContext and the list of top-level filters, and
 * drives each frame through them in flush. init builds the context, sets itself as the context's
 * imageSource (leaf filters read its FrameListener from there), and attaches the filters already
 * added on the GL thread. pause, resume and destroy tear down and rebuild the filters' GL state
 * around the context. Changes to the filter list apply at once before init and are posted to the
 * GL thread after it. flush also records each frame's duration into the shader params and reports
 * fps over windows of at least 500 ms.
 */
package com.tencent.aekit.target;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.ttpic.baseutils.log.LogUtils;

import app.render.core.RefCountedFrame;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageSource {

    public interface FrameListener {
        void onFrame(Frame frame, Filter filter);
    }
    public interface FpsListener {
        void onFps(int fps);
    }

    public interface FlushListener {
        public void onFlush(long timeStampUS);
    }

    /**
     * The identity hash in the tag tells instances of the same class apart in logs.
     */
    public String tag = this.getClass().getSimpleName() + '-' + Integer.toHexString(this.hashCode());
    public String simpleName = this.getClass().getSimpleName();

    public volatile RenderContext renderContext = null;
    public ArrayList<Filter> filters = new ArrayList<>();
    /**
     * Passed to the RenderContext constructor in init.
     */
    public boolean onFly = false;
    public int renderWidth = 0, renderHeight = 0;

    public long lastFpsTime = 0;
    public float frameCount = 0.0f;
    public volatile FpsListener fpsListener = null;
    public volatile FlushListener flushListener = null;
    public volatile FrameListener frameListener = null;
    public abstract void onInit();
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onDestroy();

    public ImageSource(int width, int height, boolean onFly) {
        LogUtils.d(tag, "ImageSource: width=" + width + ", height=" + height + ", onFly=" + onFly);

        if (renderWidth % 2 != 0 || renderHeight % 2 != 0) {
            throw new IllegalArgumentException("width and height should be even number!!");
        }

        // This only logs a warning; the given size is still used. For example, 640x480 gives a
        // ratio of about 1.333, which differs from 16/9 and warns. Any area over 1920*1080 pixels
        // also warns.
        float ratio = (float) Math.max(width, height) / (float) Math.min(width, height);
        if ((ratio != 16.f / 9.f) || (width * height > (1920 * 1080))) {
            LogUtils.w(tag, "ImageSource: width or height may be wrong???");
        }

        renderWidth = width;
        renderHeight = height;
        this.onFly = onFly;
    }

    public ImageSource(int width, int height) {
        this(width, height, false);
    }

    /**
     * Synchronized, so flushes from different threads run one at a time. The flush listener is
     * called before the filter check, so it fires even when no filter is added.
     */
    public synchronized void flush(List<RefCountedFrame> inputs, long timeStampUS) {
        if (this.renderContext == null) {
            LogUtils.e(tag, "flush: context is null");
            return;
        }

        FlushListener listener = flushListener;
        if(listener != null){
            listener.onFlush(timeStampUS);
        }

        if (this.filters.size() == 0) {
            return;
        }

        long nowMs = System.currentTimeMillis();

        // Each input gets one hold per top-level filter, and Filter.process gives back its own.
        // With 2 filters, every input is retained 2 more times.
        for (int i = 0; i < inputs.size(); i++) {
            inputs.get(i).retain(filters.size());
        }
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).process(inputs, timeStampUS);
        }
        // Blocks until the GL commands have finished, so the recorded time covers GPU work and not
        // only command submission.
        GLES20.glFinish();
        recordFlushTime(nowMs);
        updateFps(nowMs);
    }

    /**
     * Records the time since flush began, in whole milliseconds.
     */
    private synchronized void recordFlushTime(long startMs) {
        if (renderContext == null || renderContext.shaderParams == null) {
            return;
        }
        renderContext.shaderParams.recordFrame((int)(System.currentTimeMillis() - startMs));
    }

    /**
     * A window starts at the first flush after a report. Example: if 15 frames are counted when
     * 500 ms have passed, it reports 15 / 500 * 1000 = 30 fps, then resets both fields.
     */
    private void updateFps(long nowMs) {
        if (lastFpsTime == 0) {
            lastFpsTime = nowMs;
        }

        frameCount += 1.0f;

        if (nowMs - lastFpsTime >= 500) {
            FpsListener listener = fpsListener;
            if (listener != null) {
                listener.onFps((int) (frameCount / (nowMs - lastFpsTime) * 1000));
            }

            lastFpsTime = 0;
            frameCount = 0;
        }
    }

    /**
     * Does nothing while a context exists. Filters added before init are attached and marked
     * attached once the context is ready.
     */
    public void init() {
        LogUtils.d(tag, "init");
        if (this.renderContext != null) {
            return;
        }

        this.renderContext = new RenderContext(renderWidth, renderHeight, onFly);
        this.renderContext.init();
        this.renderContext.imageSource = this;
        onInit();
        postToContext(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < filters.size(); i++) {
                    Filter filter = filters.get(i);
                    filter.attach(renderContext);
                    filter.attachToSource();
                }
            }
        }, true);
    }

    /**
     * After init, the add happens on the GL thread, together with attaching the filter and
     * updating the shader params.
     */
    public ImageSource addFilter(final Filter filter) {
        LogUtils.d(tag, "addTarget: " + filter);
        if (renderContext != null) {
            postToContext(new Runnable() {
                @Override
                public void run() {
                    filters.add(filter);
                    filter.attach(renderContext);
                    filter.attachToSource();
                    renderContext.updateShaderParams();
                }
            }, true);
        } else {
            filters.add(filter);
        }
        return this;
    }

    /**
     * Filters are detached but not destroyed, so their GL resources stay until destroy runs on
     * them.
     */
    public ImageSource clearFilters() {
        if (renderContext == null) {
            filters.clear();
        } else {
            postToContext(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < filters.size(); i++) {
                        filters.get(i).detachFromSource();
                    }
                    filters.clear();
                }
            }, true);
        }
        return this;
    }

    /**
     * ArrayList.remove(Object) removes only the first equal entry.
     */
    public void removeFilter(final Filter filter) {
        LogUtils.d(tag, "removeTarget: " + filter);
        if(renderContext != null){
            postToContext(new Runnable() {
                @Override
                public void run() {
                    filters.remove(filter);
                    filter.detachFromSource();
                }
            }, true);
        }else{
            filters.remove(filter);
        }
    }

    /**
     * Ignored before init, because there is no context to take the surface.
     */
    public void attachSurfaceTexture(SurfaceTexture surfaceTexture) {
        LogUtils.d(tag, "attachOutputSurface: " + surfaceTexture);
        if (renderContext != null) {
            renderContext.attachSurfaceTexture(surfaceTexture);
        }
    }

    public void attachSurface(Surface surface) {
        LogUtils.d(tag, "attachOutputSurface: " + surface);
        if (renderContext != null) {
            renderContext.attachSurface(surface);
        }
    }

    /**
     * Destroying the filters clears their initialized flag, so resume's attach runs onInit again
     * on the new GL state. The attached flags stay set.
     */
    public void pause() {
        LogUtils.d(tag, "pause");
        if (renderContext == null) {
            LogUtils.e(tag, "pause: not init yet!!");
            return;
        }

        onPause();
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < filters.size(); i++) {
                    filters.get(i).destroy();
                }
            }
        });
        renderContext.releaseGl();
    }

    /**
     * Unlike pause and destroy, this throws when init has not run. It calls attach only, not
     * attachToSource, because destroy left the attached flags set.
     */
    public void resume() {
        LogUtils.d(tag, "resume");
        if (renderContext == null) {
            throw new RuntimeException("not init yet!!");
        }

        renderContext.init();

        onResume();
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < filters.size(); i++) {
                    filters.get(i).attach(renderContext);
                }
            }
        });
    }

    /**
     * After this the context field is null. post calls then only log a warning, and init can build
     * a new context.
     */
    public void destroy() {
        LogUtils.d(tag, "destroy");
        if (renderContext == null) {
            LogUtils.e(tag, "destroy: not init yet!!");
            return;
        }

        onDestroy();
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < filters.size(); i++) {
                    filters.get(i).destroy();
                }
            }
        });
        renderContext.destroy();
        renderContext = null;
    }

    public void post(Runnable runnable) {
        postToContext(runnable, false);
    }

    public void postToContext(Runnable runnable, boolean immediate) {
        // The volatile field is read once into a local, so a destroy on another thread cannot
        // clear it between the check and the call.
        RenderContext renderContext = this.renderContext;
        if (renderContext == null) {
            LogUtils.w(tag, "post: context=null");
            return;
        }
        renderContext.runOnGlThreadOrPost(runnable, immediate);
    }

    public void runOnContext(Runnable runnable) {
        RenderContext renderContext = this.renderContext;
        if (renderContext == null) {
            LogUtils.w(tag, "run: context=null");
            return;
        }
        renderContext.runOnGlThread(runnable);
    }

    public void dump() {
        LogUtils.d(tag, "dump: " + tag);
        if (renderContext == null) {
            dumpFilters();
            return;
        }

        postToContext(new Runnable() {
            @Override
            public void run() {
                dumpFilters();
            }
        }, true);
    }

    /**
     * This only stores the size. The shown code does not pass it to an existing context, and a new
     * context built in init uses it.
     */
    public void updateRenderSize(final int width, final int height) {
        LogUtils.d(tag, "updateRenderSize: width=" + width + ", height=" + height);
        if (renderContext == null) {
            renderWidth = width;
            renderHeight = height;
            return;
        }

        post(new Runnable() {
            @Override
            public void run() {
                renderWidth = width;
                renderHeight = height;
            }
        });
    }

    /**
     * For example, a source with filter A, where A has target B, gives its simple name followed by
     * ">A>B".
     */
    public String toTreeString() {
        StringBuilder builder = new StringBuilder(simpleName);
        for (int i = 0; i < filters.size(); i++) {
            builder.append(filters.get(i).toTreeString());
        }
        return builder.toString();
    }

    private void dumpFilters() {
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).dump();
        }
    }
}
