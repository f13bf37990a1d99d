/*
 * Streams camera preview frames into the render pipeline as an image source, using an external OES
 * texture fed by a SurfaceTexture. onInit builds the camera proxy from a weakly held activity, and
 * onResume schedules texture creation on the render context. The caller must then call open before
 * startPreview, which throws otherwise. Each delivered frame is latched into the texture,
 * optionally dropped by a maxFps gate, drawn into originFrame and flushed with a time relative to
 * the first flushed frame. close and onPause stop preview and release the texture on the render
 * context, and switchCamera chains close, open and a new preview.
 */
package com.tencent.camerasdk.kit.camera

import android.app.Activity
import android.graphics.SurfaceTexture
import app.render.capture.PreviewSize
import app.render.core.RefCountedFrame
import com.tencent.aekit.openrender.internal.Frame
import com.tencent.aekit.target.ImageSource
import com.tencent.aekit.target.gl.OESTextureRender
import com.tencent.qqcamerakit.capture.CameraProxy
import com.tencent.ttpic.baseutils.log.LogUtils
import java.lang.ref.WeakReference

class QCamera(
    activity: Activity,
    cameraId: Int = 1,
    renderWidth: Int = 720,
    renderHeight: Int = 1280,
    private val useCamera2: Boolean = true
) : ImageSource(renderWidth, renderHeight), SurfaceTexture.OnFrameAvailableListener {

    private lateinit var camera: CameraProxy

    /**
     * These stay -1 until startPreview stores the requested capture size.
     */
    private var captureWidth = -1
    private var captureHeight = -1
    private var fps = 30
    var cameraId = 1
        private set

    private var surfaceTexture: SurfaceTexture? = null
    private var oesRender: OESTextureRender? = null
    private val originFrame = Frame()

    @Volatile
    private var cameraCreated = false

    @Volatile
    private var previewStarted = false

    /**
     * Held weakly, so lifecycle callbacks that arrive after the activity is gone log and return
     * instead of building a camera.
     */
    private val activityRef = WeakReference<Activity>(activity)

    fun interface Callback {
        fun onFirstFrame()
    }

    @Volatile
    var cameraCallback: Callback? = null

    @Volatile
    var maxFps = -1
        set(value) {
            field = value
            if (value > 0) {
                // For example, maxFps = 25 gives fpsGap = 40 ms. A value of zero or less leaves
                // fpsGap unchanged, and the check in onFrameAvailable then skips the limit because
                // it also tests maxFps > 0.
                fpsGap = 1000L / value
            }
        }

    @Volatile
    private var fpsGap = 0L

    private var firstFrameRendered = false
    private var lastTsMs = 0L
    /**
     * tsStart is set once and never reset, so flushed times stay relative to the first frame ever
     * flushed, across pauses and camera switches.
     */
    private var tsStart = 0L

    init {
        this.cameraId = cameraId
        LogUtils.d(tag, "init{}: cameraId=$cameraId")
    }

    private var frameCount = 0

    /**
     * Returns null until onInit has created the proxy.
     */
    fun getCamera(): CameraProxy? = if (::camera.isInitialized) camera else null

    override fun onFrameAvailable(texture: SurfaceTexture?) {
        // Frames that arrive before open and startPreview, or after close, are ignored without
        // being latched.
        if (cameraCreated && previewStarted && surfaceTexture != null) {
            ++frameCount
            if (frameCount % 50 == 0) {
                LogUtils.d(
                    tag,
                    "onFrameAvailable: ${originFrame.i}, ${originFrame.j}, ${texture?.timestamp ?: 0}"
                )
            }
            // The image is latched before the rate check, so a frame dropped by the limit is still
            // consumed from the texture.
            surfaceTexture!!.updateTexImage()
            // SurfaceTexture timestamps are in nanoseconds, and this division turns them into
            // milliseconds.
            val ts = surfaceTexture!!.timestamp / 1000000
            // For example, with maxFps = 15 (fpsGap 66), a frame 33 ms after the last one is
            // dropped. lastTsMs is not updated, so a frame at 66 ms passes.
            if (maxFps > 0 && ts - lastTsMs < fpsGap) {
                LogUtils.d(
                    tag,
                    "onFrameAvailable: fps limit, maxFps=${maxFps}, ${fpsGap}, ${ts - lastTsMs}"
                )
                return
            }
            lastTsMs = ts
            originFrame.b(-1, renderWidth, renderHeight, 0.0)
            oesRender?.b(surfaceTexture!!)
            if (tsStart == 0L) {
                tsStart = ts
            }
            // For example, tsStart = 1000 and ts = 1040 flush with time 40.
            flush(listOf(RefCountedFrame.of(originFrame)), ts - tsStart)
            // This fires once per preview start, because startPreviewInternal clears the flag.
            if (!firstFrameRendered) {
                cameraCallback?.onFirstFrame()
                firstFrameRendered = true
            }
        }
    }

    override fun onInit() {
        LogUtils.d(tag, "onInit")
        val activity = activityRef.get()
        if (activity == null) {
            LogUtils.e(tag, "initIfNeeded: host activity is null")
            return
        }
        if (!::camera.isInitialized) {
            camera = CameraProxy(activity, null, useCamera2)
        }
    }

    /**
     * Returns true as soon as texture creation is posted. The SurfaceTexture exists only after the
     * render context runs that task.
     */
    private fun initIfNeeded(): Boolean {
        if (renderContext == null) {
            LogUtils.e(tag, "initIfNeeded: context is null")
            return false
        }
        if (!::camera.isInitialized) {
            LogUtils.e(tag, "initIfNeeded: camera not inited")
            return false
        }
        if (surfaceTexture == null) {
            post(Runnable {
                oesRender = OESTextureRender()
                oesRender!!.e(true)
                oesRender!!.h()
                val texId = oesRender!!.f()
                surfaceTexture = SurfaceTexture(texId).also {
                    it.setOnFrameAvailableListener(this@QCamera)
                }
            })
        }
        return true
    }

    override fun onDestroy() {
    }

    override fun onPause() {
        LogUtils.d(tag, "onPause")
        // close stops the camera first, then originFrame is cleared on the render context.
        close()
        runOnContext(Runnable {
            originFrame.d()
            LogUtils.d(tag, "onPause: done")
        })
    }

    override fun onResume() {
        LogUtils.d(tag, "onResume")
        val activity = activityRef.get()
        if (activity == null) {
            LogUtils.w(tag, "resume: host activity is null")
            return
        }
        val ok = initIfNeeded()
        if (!ok) {
            LogUtils.e(tag, "resume: init failed")
            return
        }
    }

    fun open(cameraId: Int = 1) {
        LogUtils.d(tag, "open")
        // open does nothing when a camera is already open. It relies on onInit having set camera,
        // because the lateinit read throws otherwise.
        if (cameraCreated) {
            LogUtils.d(tag, "open: already opened")
            return
        }
        this.cameraId = cameraId
        camera.p(this.cameraId)
        cameraCreated = true
    }

    fun startPreview(captureWidth: Int = 1080, captureHeight: Int = 1920, fps: Int = 30) {
        LogUtils.d(tag, "startPreview: $captureWidth, $captureHeight")
        if (!cameraCreated) {
            throw IllegalStateException("camera not opened")
        }
        this.captureWidth = captureWidth
        this.captureHeight = captureHeight
        this.fps = fps
        startPreviewInternal()
    }

    private fun startPreviewInternal() {
        // The texture is rebuilt by a posted task, while the camera calls below run straight away
        // on the calling thread.
        firstFrameRendered = false
        val t = System.currentTimeMillis()
        post(Runnable {
            surfaceTexture?.release()
            surfaceTexture?.setOnFrameAvailableListener(null)
            oesRender?.i()
            oesRender = OESTextureRender()
            oesRender!!.e(true)
            oesRender!!.h()
            val texId = oesRender!!.f()
            surfaceTexture = SurfaceTexture(texId).also {
                it.setOnFrameAvailableListener(this@QCamera)
            }
        })
        LogUtils.d(tag, "startPreviewInternal: cost ${System.currentTimeMillis() - t}")
        camera.w(true)
        camera.A(PreviewSize(captureHeight, captureWidth), fps)
        camera.G(surfaceTexture, null)
        previewStarted = true
    }

    fun close() {
        LogUtils.d(tag, "close")
        if (!cameraCreated) {
            LogUtils.w(tag, "close: camera not created")
            return
        }
        // The texture is torn down only if preview ran. The camera proxy is still told to close
        // either way.
        if (previewStarted) {
            camera.H(true)
            previewStarted = false

            post(Runnable {
                surfaceTexture?.release()
                surfaceTexture?.setOnFrameAvailableListener(null)
                surfaceTexture = null
                oesRender?.i()
                oesRender = null
            })
        }
        camera.c(true)
        // Clearing this lets a later open run again.
        cameraCreated = false
    }

    fun switchCamera(cameraId: Int) {
        LogUtils.d(tag, "switchCamera: $cameraId")
        if (!::camera.isInitialized) {
            LogUtils.w(tag, "switchCamera: not init yet")
            return
        }
        if (cameraId == this.cameraId) {
            LogUtils.w(tag, "switchCamera: $cameraId -> ${this.cameraId}, ignore")
            return
        }
        // 2 is the back camera, 1 the front camera
        if (cameraId != 1 && cameraId != 2) {
            throw IllegalArgumentException("invalid camera id, please use 2 (back) or 1 (front)")
        }

        this.cameraId = cameraId
        close()
        open(cameraId)
        // This reuses the capture size and fps stored by the last startPreview, or the initial -1
        // size if startPreview was never called.
        startPreviewInternal()
    }

    fun toggleCamera() {
        LogUtils.d(tag, "toggleCamera")
        // Any id other than 2 toggles to 2, so the front id 1 moves to the back camera.
        if (cameraId == 2) {
            switchCamera(1)
        } else {
            switchCamera(2)
        }
    }
}
