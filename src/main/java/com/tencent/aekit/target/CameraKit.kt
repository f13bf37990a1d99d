/*
 * Sets up the camera effects libraries once per process and records which AI detector classes were
 * requested. initAll stores the global context, builds a module config from an optional resource
 * directory, starts the feature libraries, then installs each detector through AIManager. The
 * three has-flags read that recorded list lazily.
 */
package com.tencent.aekit.target

import android.content.Context
import android.os.Build
import com.tencent.aekit.api.standard.AEModule
import com.tencent.aekit.api.standard.AEModuleConfig
import com.tencent.aekit.api.standard.ai.AIManager
import com.tencent.aekit.plugin.core.IDetect
import com.tencent.camerasdk.avreporter.AVReportCenter
import com.tencent.ttpic.baseutils.bitmap.BitmapUtils
import com.tencent.ttpic.baseutils.log.LogUtils
import com.tencent.ttpic.openapi.manager.FeatureManager
import com.tencent.ttpic.openapi.ttpicmodule.PTBodyDetector
import com.tencent.ttpic.openapi.ttpicmodule.PTHandDetector
import com.tencent.ttpic.openapi.ttpicmodule.PTSegmenter
import com.tencent.ttpic.openapi.util.FilterUtils
import com.tencent.ttpic.openapi.util.ResourcePathMapper
import com.tencent.ttpic.util.VideoGlobalContext
import com.tencent.videolite.android.aop.DeviceInfoHook
import java.io.File

object CameraKit {
    private var inited = false

    /**
     * Written only by initAll. Each lazy flag below reads it once, on first access, so a flag read
     * before initAll stays false even after initialization.
     */
    private var detectors: List<Class<out IDetect>>? = null

   /**
    * Yields true only if the exact class PTHandDetector is in the list, not a subclass.
    */
   private val hasHandDetectorDelegate = lazy {
        try {
            return@lazy detectors?.contains(PTHandDetector::class.java) ?: false
        } catch (e: Exception) {

        }
        return@lazy false
    }

    private val hasBodyDetectorDelegate = lazy {
        try {
            return@lazy detectors?.contains(PTBodyDetector::class.java) ?: false
        } catch (e: Exception) {

        }
        return@lazy false
    }

    private val hasSegmenterDelegate = lazy {
        try {
            return@lazy detectors?.contains(PTSegmenter::class.java) ?: false
        } catch (e: Exception) {
        }

        return@lazy false
    }

    val hasBodyDetector by hasBodyDetectorDelegate

    val hasHandDetector by hasHandDetectorDelegate

    val hasSegmenter by hasSegmenterDelegate



    //识别服务初始化
    fun initAll(
        context: Context,
        aiDetectors: List<Class<out IDetect>>? = null,
        soDir: String? = null,
        resourceDir: String? = null
    ) {
        // A second call returns here, and its new arguments are ignored.
        if (inited) {
            return
        }

        VideoGlobalContext.setContext(context)

        // For example, a resourceDir of "/data/res" gives "/data/res/video_lut" and
        // "/data/res/yt_model". A null resourceDir uses the builder's defaults.
        val aeModuleConfig = if (resourceDir != null) {
            val lutDir = resourceDir + File.separator + "video_lut"
            val ytModelDir = resourceDir + File.separator + "yt_model"
            AEModuleConfig.newBuilder().setLutDir(lutDir).setModelDir(ytModelDir).build()
        } else {
            AEModuleConfig.newBuilder().build()
        }

        AEModule.initialize(context, aeModuleConfig)

        FilterUtils.checkLibraryInit(false)
        FeatureManager.initVideoFaceDetection()
        FeatureManager.initPicFaceDetection()
        FeatureManager.init3DGameplay()
        FeatureManager.initVoiceChanger()
        FeatureManager.initParticleSystem()

        // Stored before installing, so a flag read later sees the full requested list, even if an
        // install fails.
        CameraKit.detectors = aiDetectors
        aiDetectors?.forEach {
            AIManager.installDetector(it, soDir, resourceDir)
        }

        LogUtils.setEnable(true)
        BitmapUtils.context = VideoGlobalContext.getContext()
        ResourcePathMapper.init(ResourcePathMapper.MODE.LOCAL)
        AVReportCenter.n().r(context)
        // Set only after every step above returns, so if one throws, the next call starts again
        // from the top.
        inited = true

        LogUtils.d("CameraKit", "initAll: ${Build.MANUFACTURER} + ${DeviceInfoHook.getModel()}")
    }
}
