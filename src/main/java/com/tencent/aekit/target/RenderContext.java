/*
 * Sets up an EGL rendering context and decides which thread may touch it. Normally init starts a
 * dedicated handler thread and builds the EGL core there. In "on fly" mode no thread is started,
 * and the thread that called init becomes the only owner. Other threads reach the GL thread
 * through runOnGlThread or runOnGlThreadOrPost. Detection requests are counted per kind, and those
 * counts switch modules in aiCtrl and decide whether aiDetector exists. destroy queues the GL
 * teardown and then quits the thread.
 */
package com.tencent.aekit.target;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Surface;

import com.tencent.aekit.api.standard.ai.AEDetector;
import com.tencent.aekit.target.utils.HandlerWrapper;
import com.tencent.camerasdk.avreporter.AVReportCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.plugin.AICtrl;
import com.tencent.ttpic.openapi.ttpicmodule.PTBodyDetector;
import com.tencent.ttpic.openapi.ttpicmodule.PTHandDetector;
import com.tencent.ttpic.openapi.ttpicmodule.PTSegmenter;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;
import app.render.core.ReportSession;
import app.media.render.core.egl.EglCore;
import app.detect.model.DetectConfig;
import app.detect.model.ResultHolder;
import app.media.render.shared.cache.ResourceCache;

public class RenderContext {
    /**
     * The hex identity hash makes each instance's log tag and GL thread name distinct, for example
     * "RenderContext1b6d3586".
     */
    public String tag = RenderContext.class.getSimpleName() + Integer.toHexString(hashCode());
    public AEDetector aiDetector = null;
    public ResultHolder config = new ResultHolder();
    public DetectConfig effectParams = new DetectConfig();
    public AICtrl aiCtrl = new AICtrl();
    /**
     * Each request counter goes up by one on enable and down by one on disable. Detection stays on
     * while any of the four counters is above zero.
     */
    public int faceRequests = 0;
    public int handRequests = 0;
    public int bodyRequests = 0;
    public int segmentRequests = 0;
    public HandlerThread glThread = null;
    public HandlerWrapper glHandler = null;
    public EglCore glCore = null;
    public GlCaps caps = new GlCaps();
    public EGLSurface defaultSurface = null;
    /**
     * Holds the last output passed to attachSurface or attachSurfaceTexture only weakly. init
     * reads it to re-attach that output once the EGL core exists.
     */
    public volatile WeakReference<Object> outputRef = new WeakReference<>(null);   // may be surface or surfaceTexture
    public EGLSurface attachedSurface = null;
    /**
     * Stays -1 until init runs. Java thread ids are positive, so before init isOwnerThread is
     * false on every thread.
     */
    public long glThreadId = -1;
    public int width;
    public int height;
    /**
     * When true, no thread and no EglCore are created, and every GL task must run on the thread
     * that called init.
     */
    public boolean onFly;
    public ImageSource imageSource = null;
    /**
     * About 0.1667, passed as the "scale" option to the face and hand detectors whenever they are
     * switched on.
     */
    public float detectScale = 1f / 6f;

    public ReportSession shaderParams = new ReportSession();

    /**
     * Only stores the values. No thread or GL resource exists until init is called.
     */
    public RenderContext(final int width, final int height, boolean onFly) {
        this.width = width;
        this.height = height;
        this.onFly = onFly;
    }

    /**
     * Creates aiDetector when any counter is positive and clears it when all are zero. It runs
     * through runOnGlThread so the detector lives on the GL thread. In on-fly mode a call from
     * another thread throws. From a non-owner thread the task is skipped if glCore is still null.
     */
    private void updateAIDetector() {
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                if (isDetecting()) {
                    if (aiDetector == null) {
                        LogUtils.d(tag, "initOrFinitAIDetector: init");
                        aiDetector = new AEDetector();
                        aiDetector.init();
                    }
                } else {
                    LogUtils.d(tag, "initOrFinitAIDetector: finit");
                    if (aiDetector != null) {
                        aiDetector.clear();
                        aiDetector = null;
                    }
                }
            }
        });
    }

    /**
     * Reads all four counters, so one remaining request of any kind keeps the detector alive.
     */
    public boolean isDetecting() {
        return faceRequests > 0 || handRequests > 0 || segmentRequests > 0 || bodyRequests > 0;
    }

    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookPoint("start")
    @HookTarget(value = "android.os.HandlerThread", scope = Scope.ALL_SELF)
    public static void startHandlerThread(HandlerThread _this) {
        // ThreadHooker gets the first chance to start the thread. Only if it returns false does
        // control fall through to startThread, which falls back to a plain start() the same way.
        if (!ThreadHooker.startHandlerThread(_this)) {
            startThread(_this);
        }
    }

    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookPoint("start")
    @HookTarget(value = "java.lang.Thread", scope = Scope.ALL_SELF)
    public static void startThread(HandlerThread _this) {
        if (!ThreadHooker.startThread(_this)) {
            _this.start();
        }
    }

    private boolean isOwnerThread() {
        // Compares the caller's thread id with glThreadId, which init sets to the handler thread
        // or, in on-fly mode, to the thread that called init.
        return Thread.currentThread().getId() == glThreadId;
    }

    /**
     * Runs only once, because glThread is checked for null. glHandler and glThreadId are set only
     * after the thread is alive, and getLooper waits until that thread's looper is ready.
     */
    private void ensureGlThread() {
        LogUtils.d(tag, "assureThread");
        if (glThread == null) {
            glThread = new HandlerThread(tag);
            startHandlerThread(glThread);
            // spin until the thread has started
            while (!glThread.isAlive()) {

            }
            glHandler = new HandlerWrapper(glThread.getLooper());
            glThreadId = glThread.getId();
        }
    }

    /**
     * Makes the attached output current when there is one, and otherwise the offscreen default
     * surface. Nothing happens while glCore is null.
     */
    private void applyOutputSurface() {
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                if (glCore != null) {
                    if (attachedSurface != null) {
                        glCore.makeCurrent(attachedSurface);
                    } else {
                        glCore.makeCurrent(defaultSurface);
                    }
                }
            }
        });
    }

    public void requestSegmentation(boolean enable) {
        // Example: two enables and then one disable leave the count at 1, so the segmenter module
        // stays switched on.
        segmentRequests = enable ? segmentRequests + 1 : segmentRequests - 1;
        LogUtils.d(tag, "requestSegmentor: " + enable + ", " + segmentRequests);
        aiCtrl.switchModule(PTSegmenter.TAG, segmentRequests > 0);
        updateAIDetector();
    }

    public void requestBodyDetect(boolean enable) {
        bodyRequests = enable ? bodyRequests + 1 : bodyRequests - 1;
        LogUtils.d(tag, "requestBodyDetect: " + enable + ", " + bodyRequests);
        aiCtrl.switchModule(PTBodyDetector.TAG, bodyRequests > 0);
        updateAIDetector();
    }

    public void requestFaceDetect(boolean enable) {
        // The count is updated first so the module switch and the detector update below see the
        // new value.
        faceRequests = enable ? faceRequests + 1 : faceRequests - 1;
        LogUtils.d(tag, "requestFaceDetect: " + enable + ", " + faceRequests);
        if (faceRequests > 0) {
            aiCtrl.switchModule("videoFaceDetect", true);
            // Both options are written again on every enable while the count is positive, so
            // changing detectScale takes effect on the next request.
            effectParams.putOption("videoFaceDetect", "phoneRoll", 90.0f);
            effectParams.putOption("videoFaceDetect", "scale", detectScale);
        } else {
            aiCtrl.switchModule("videoFaceDetect", false);
        }
        updateAIDetector();
    }

    public void requestHandDetect(boolean enable) {
        handRequests = enable ? handRequests + 1 : handRequests - 1;
        LogUtils.d(tag, "requestHandDetect: " + enable + ", " + handRequests);
        if (handRequests > 0) {
            aiCtrl.switchModule(PTHandDetector.TAG, true);
            effectParams.putOption(PTHandDetector.TAG, "scale", detectScale);
        } else {
            aiCtrl.switchModule(PTHandDetector.TAG, false);
        }
        updateAIDetector();
    }

    /**
     * Calls glCore directly, so the caller must already be on the GL thread. With no output
     * attached it only logs a warning and returns.
     */
    public void swapBuffer() {
        if (!onFly) {
            if (attachedSurface == null) {
                LogUtils.w(tag, "swapBuffer: surface not attached");
                return;
            }
            glCore.swapBuffers(attachedSurface);
        } else {
            throw new UnsupportedOperationException("swapBuffer not supported in on fly mode!!");
        }
    }

    public void checkOwnerThread() {
        // Throws instead of queueing the work. Use this where a method must only be called on the
        // GL thread.
        if (!isOwnerThread()) {
            throw new RuntimeException("current thread#" + Thread.currentThread().getId() +
                    " is not the owner thread#" + glThreadId);
        }
    }

    public void attachSurfaceTexture(final SurfaceTexture surface) {
        if (!onFly) {
            // The weak reference is recorded before the GL work is queued, so an init that runs
            // later can still re-attach this output.
            outputRef = new WeakReference<>((Object) surface);
            // Queued asynchronously. If glCore is null when the task runs, the task is dropped and
            // the surface is not created.
            postToGl(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d(tag, "attachOutputSurface: " + surface);
                    // Passing null detaches: the current output surface is released and rendering
                    // falls back to the offscreen default surface.
                    if (surface == null) {
                        if (attachedSurface != null) {
                            glCore.releaseSurface(attachedSurface);
                            attachedSurface = null;
                        }
                        glCore.makeCurrent(defaultSurface);
                    } else {
                        attachedSurface = glCore.createTextureSurface(surface);
                        glCore.makeCurrent(attachedSurface);
                    }
                }
            });
        } else {
            throw new UnsupportedOperationException("output not supported in on fly mode!!");
        }
    }

    /**
     * Same flow as attachSurfaceTexture, but builds a window surface from the Surface instead of a
     * texture surface.
     */
    public void attachSurface(final Surface surface) {
        if (!onFly) {
            outputRef = new WeakReference<>((Object) surface);
            postToGl(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d(tag, "attachOutputSurface: " + surface);
                    if (surface == null) {
                        if (attachedSurface != null) {
                            glCore.releaseSurface(attachedSurface);
                            attachedSurface = null;
                        }
                        glCore.makeCurrent(defaultSurface);
                    } else {
                        attachedSurface = glCore.createWindowSurface(surface);
                        glCore.makeCurrent(attachedSurface);
                    }
                }
            });
        } else {
            throw new UnsupportedOperationException("output not supported in on fly mode!!");
        }
    }

    public void destroy() {
        LogUtils.d(tag, "destroy");
        // releaseGl only queues the teardown. quit is called right after the task is posted.
        releaseGl();
        if (glThread != null) {
            glThread.quit();
            glThread = null;
        }
    }

    public void releaseGl() {
        LogUtils.d(tag, "finitGL");
        // In normal mode the posted wrapper skips this whole task when glCore is null. In on-fly
        // mode glCore is never created, so only the reporting part runs.
        postToGl(new Runnable() {
            @Override
            public void run() {
                // Reports are flushed before the surfaces and the context are freed.
                updateShaderParams();
                AVReportCenter.getInstance().flush();
                if (glCore != null) {
                    // Cached resources are cleared while the context is still alive, before the
                    // surfaces and the EGL core are released.
                    ResourceCache.getInstance().clear();
                    glCore.releaseSurface(defaultSurface);
                    defaultSurface = null;
                    if (attachedSurface != null) {
                        glCore.releaseSurface(attachedSurface);
                    }
                    attachedSurface = null;
                    glCore.release();
                    glCore = null;
                    aiCtrl.clearModule();
                    if (aiDetector != null) {
                        aiDetector.clear();
                        aiDetector = null;
                    }
                    LogUtils.d(tag, "finitGL done");
                }
                if (glHandler != null) {
                    glHandler.removeCallbacks(null);
                }
            }
        });
    }

    /**
     * Records the image source's tree string, or "" when there is no source, and then flushes the
     * session.
     */
    public void updateShaderParams() {
        if (imageSource != null) {
            shaderParams.reportInfo = imageSource.toTreeString();
        } else {
            shaderParams.reportInfo = "";
        }
        shaderParams.flush();
    }

    /**
     * Private alias of post. Both queue asynchronously, because sync is false.
     */
    private void postToGl(Runnable task) {
        runOnGlThreadOrPost(task, false);
    }


    public void post(Runnable task) {
        runOnGlThreadOrPost(task, false);
    }

    /**
     * In on-fly mode sync is ignored: the task runs inline on the owner thread and throws on any
     * other thread. In normal mode the task runs inline only when sync is true and the caller is
     * the owner. Every other case is posted to glHandler.
     */
    public void runOnGlThreadOrPost(Runnable task, boolean sync) {
        if (onFly) {
            if (isOwnerThread()) {
                task.run();
            } else {
                throw new RuntimeException("current thread#" + Thread.currentThread().getId() +
                        " is not the owner thread#" + glThreadId);
            }
            return;
        }
        // Example: sync=true from a non-owner thread still takes the posting path, so the caller
        // does not run the task itself.
        if (sync && isOwnerThread()) {
            task.run();
        } else {
            Handler handler = glHandler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // glCore is checked when the task runs, not when it is posted, so work
                        // queued before init builds the core is dropped.
                        if (glCore == null) {
                            LogUtils.e(tag, "post: gl not inited");
                            return;
                        }
                        task.run();
                    }
                });
            } else {
                // Before init there is no handler, so the task is dropped with only an error log.
                LogUtils.e(tag, "post: glHandler is null!!!");
            }
        }
    }

    /**
     * Unlike runOnGlThreadOrPost, this hands the task to glHandler.call rather than post. On the
     * owner thread the task runs inline with no glCore check.
     */
    public void runOnGlThread(Runnable task) {
        if (isOwnerThread()) {
            task.run();
        } else {
            if (onFly) {
                throw new RuntimeException("current thread#" + Thread.currentThread().getId() +
                        " is not the owner thread#" + glThreadId);
            }
            if (glHandler != null) {
                glHandler.call(new Runnable() {
                    @Override
                    public void run() {
                        if (glCore == null) {
                            LogUtils.e(tag, "post: gl not inited");
                            return;
                        }
                        task.run();
                    }
                });
            } else {
                LogUtils.e(tag, "call: glHandler is null!!!");
            }
        }
    }

    /**
     * Must come before any GL work, because it sets glThreadId and, in normal mode, glHandler.
     */
    public void init() {
        LogUtils.d(tag, "init: onFly=" + onFly);
        if (!onFly) {
            ensureGlThread();
        } else {
            // No handler is created in on-fly mode, so init ends at the null-handler branch below
            // after recording the owner thread.
            glThreadId = Thread.currentThread().getId();
        }
        // The output is read here, on the calling thread, before the setup task is posted.
        final Object surface = outputRef.get();
        Handler handler = glHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d(tag, "init: internal");
                    if (!onFly) {
                        // The null check keeps a repeated init from building a second EGL core.
                        if (glCore == null) {
                            glCore = new EglCore();
                            defaultSurface = glCore.createOffscreenSurface();
                            glCore.makeCurrent(defaultSurface);
                            if (surface != null) {
                                if (surface instanceof Surface) {
                                    // Called on the GL thread with sync=false, so the attach is
                                    // posted again. It runs in a later message, after glCore and
                                    // the default surface are set.
                                    attachSurface((Surface) surface);
                                } else if (surface instanceof SurfaceTexture) {
                                    attachSurfaceTexture((SurfaceTexture) surface);
                                }
                            }
                            // glGetString needs a current context, which the default surface
                            // provides at this point.
                            caps.parseExtensions(GLES20.glGetString(GLES20.GL_EXTENSIONS));
                        }
                    }
                }
            });
        } else {
            LogUtils.e(tag, "init: glHandler is null!!!");
        }
    }

    /**
     * Records which GL extensions the driver reports. It is filled once, from init, on the GL
     * thread.
     */
    public class GlCaps {
        public String tag = RenderContext.class.getSimpleName() + ".Caps";
        public List<String> extensions = null;
        public boolean supportsFramebufferFetch = false;

        /**
         * Null or empty input leaves the defaults: no list, and no framebuffer fetch. Otherwise
         * the string is split on single spaces. Example: "GL_OES_a
         * GL_EXT_shader_framebuffer_fetch" gives two entries and sets the flag to true.
         */
        public void parseExtensions(String extensionStr) {
            if (TextUtils.isEmpty(extensionStr)) {
                return;
            }
            extensions = Arrays.asList(extensionStr.split(" "));
            supportsFramebufferFetch = extensions.contains("GL_EXT_shader_framebuffer_fetch");
            LogUtils.d(tag, "init{}: supportFrameBufferFetch="
                    + supportsFramebufferFetch);
        }
    }
}
