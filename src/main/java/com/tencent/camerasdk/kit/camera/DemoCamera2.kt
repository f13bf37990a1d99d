/*
 * Feeds camera frames to the renderer through a SurfaceTexture bound to an external OES texture.
 * onResume lazily creates the texture, the SurfaceTexture and the Camera2Module, then opens the
 * camera onto that surface. onPause tears these down and calls destroy. Both paths share
 * surfaceTexture and oesTexture.
 */
package com.tencent.camerasdk.kit.camera

import android.app.Activity
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import app.camera.Camera2Module
import com.tencent.aekit.target.ImageSource
import com.tencent.ttpic.baseutils.log.LogUtils
import app.render.gl.GlTextureIO
import java.lang.ref.WeakReference

class DemoCamera2(
    activity: Activity,
    renderWidth: Int,
    renderHeight: Int
) : ImageSource(renderWidth, renderHeight), SurfaceTexture.OnFrameAvailableListener {
    /**
     * A weak reference, so this source does not keep the activity alive; onResume stops if the
     * activity is gone.
     */
    private val activityRef = WeakReference(activity)
    private var surfaceTexture: SurfaceTexture? = null
    private lateinit var camera: Camera2Module
    private var oesTexture: Int = 0
    override fun onInit() {
    }

    private fun initIfNeeded(): Boolean {
        init()
        // Stops before any GL work when init() left renderContext null.
        if (renderContext == null) {
            LogUtils.e(tag, "init: context is null")
            return false
        }
        if (surfaceTexture == null) {
            runOnContext {
                oesTexture = GlTextureIO.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
            }
            surfaceTexture = SurfaceTexture(oesTexture).apply {
                setOnFrameAvailableListener(this@DemoCamera2)
            }
        }
        if (!::camera.isInitialized) {
            camera = Camera2Module()
        }
        return true
    }

    override fun onDestroy() {
        TODO("not implemented")
    }

    override fun onFrameAvailable(st: SurfaceTexture?) {
        post {
        }
    }

    /**
     * Needs an earlier successful onResume, because camera is lateinit; the listener is cleared
     * before release.
     */
    override fun onPause() {
        camera.closeCamera()
        surfaceTexture?.setOnFrameAvailableListener(null)
        surfaceTexture?.release()
        surfaceTexture = null
        post {
            GlTextureIO.deleteTexture(oesTexture)
        }
        destroy()
    }

    override fun onResume() {
        val activity = activityRef.get() ?: run {
            LogUtils.w(tag, "resume: host activity is null")
            return
        }
        if (!initIfNeeded()) {
            LogUtils.e(tag, "resume: init failed")
            return
        }
        // surfaceTexture is non-null here, because initIfNeeded returns true only after assigning
        // it.
        camera.openCamera(
            activity,
            1080,
            1920,
            surfaceTexture!!
        )
    }

}
