/*
 * Creates MediaCodec video encoders and decoders, with exceptions for devices keyed by
 * "manufacturer-model" strings. The init block scans MediaCodecList once for AVC codec names.
 * buildDecoder checks those names and a model list to pick either a named software decoder or the
 * platform default. buildEncoder fills a surface-input format, lets profileSetup override profile,
 * level and bit rate, then configures the codec.
 */
package com.tencent.aekit.target.utils

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.util.SparseArray
import com.tencent.ttpic.baseutils.log.LogUtils
import com.tencent.videolite.android.aop.DeviceInfoHook

object CodecBuilder {

    private const val AVC_MIME = "video/avc"
    /**
     * Filled only by the init block, and each AVC-capable codec name goes into exactly one of the
     * two lists.
     */
    private val avcEncoders = ArrayList<String>()
    private val avcDecoders = ArrayList<String>()

    private val mCodecBlackList = listOf("Meitu-MP1701", "Meitu-MP1709", "Meitu-MP1605")

    private const val SAFE_ENCODER = "OMX.google.h264.encoder"
    private const val SAFE_DECODER = "OMX.google.h264.decoder"

    // Collect the names of the AVC encoders and decoders present on the device
    init {
        val count = MediaCodecList.getCodecCount()
        for (i in 0 until count) {
            val codec = MediaCodecList.getCodecInfoAt(i)

            for (type in codec.supportedTypes) {
                if (AVC_MIME == type) {
                    if (codec.isEncoder) {
                        avcEncoders.add(codec.name)
                    } else {
                        avcDecoders.add(codec.name)
                    }
                    // Stops at the first match, so a codec that lists video/avc twice is still
                    // added once.
                    break
                }
            }
        }
    }

    private val profileBanList = arrayListOf("Xiaomi-MI 5", "vivo-vivo X6S A", "samsung-SM-A6050")

    /**
     * Computed on first access and then cached for the process.
     */
    private val banProfile: Boolean by lazy {
        profileBanList.contains(Build.MANUFACTURER + "-" + DeviceInfoHook.getModel())
    }

    @SuppressLint("NewApi")
    private fun profileSetup(codec: MediaCodec, format: MediaFormat, width: Int, height: Int) {
        LogUtils.d(
            "CodecBuilder",
            "profileSetup: ${Build.MANUFACTURER + "-" + DeviceInfoHook.getModel()}, api level ${Build.VERSION.SDK_INT}"
        )
        // Runs only above API level M and on models not in the ban list; otherwise the format
        // keeps buildEncoder's bit rate and gets no profile.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !banProfile) {
            val profileLevels = codec.codecInfo.getCapabilitiesForType(AVC_MIME).profileLevels
            val sparseArray = SparseArray<MediaCodecInfo.CodecProfileLevel>()
            if (profileLevels != null) {
                for (profileLevel in profileLevels) {
                    // Keyed by profile number; if a profile repeats, the level of the last entry
                    // wins.
                    sparseArray.put(profileLevel.profile, profileLevel)
                }
            }
            // Profile 8, logged as high, is preferred and divides the base rate by 1.3 twice:
            // 1920x1080 gives 20971520 / 1.69 ≈ 12409183; if neither 8 nor 2 is offered, the
            // format is left untouched.
            if (sparseArray[8] != null) {
                format.setInteger(MediaFormat.KEY_PROFILE, 8)
                format.setInteger(MediaFormat.KEY_LEVEL, sparseArray[8].level)
                format.setInteger(
                    MediaFormat.KEY_BIT_RATE,
                    (getBitrate(width * height) / 1.3f / 1.3f).toInt()
                )
                LogUtils.d("CodecBuilder", "profileSetup: high")
            } else {
                if (sparseArray[2] == null) {
                    return
                }
                format.setInteger(MediaFormat.KEY_PROFILE, 2)
                format.setInteger(MediaFormat.KEY_LEVEL, sparseArray[2].level)
                format.setInteger(
                    MediaFormat.KEY_BIT_RATE,
                    (getBitrate(width * height) / 1.3f).toInt()
                )
                LogUtils.d("CodecBuilder", "profileSetup: main")
            }
        } else {
            LogUtils.w("CodecBuilder", "profileSetup: banded")
        }
    }

    fun buildDecoder(mime: String): MediaCodec = run {
        val model = Build.MANUFACTURER + "-" + DeviceInfoHook.getModel()
        // Picks the software decoder only when the mime equals AVC ignoring case, the model is
        // listed, and the scanned encoders include SAFE_ENCODER; in every other case the platform
        // default decoder is used.
        if (mime.equals(AVC_MIME, true) && mCodecBlackList.contains(model) && avcEncoders.contains(
                SAFE_ENCODER
            )
        ) {
            LogUtils.e("CodecBuilder", "buildDecoder: create safe decoder $SAFE_DECODER for $model")
            MediaCodec.createByCodecName(SAFE_DECODER)
        } else {
            MediaCodec.createDecoderByType(mime)
        }
    }

    fun buildEncoder(mime: String, width: Int, height: Int, fps: Int): MediaCodec {
        LogUtils.d("CodecBuilder", "buildEncoder: $mime, $width, $height, $fps")
        val format = MediaFormat.createVideoFormat(mime, width, height)
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )
        format.setInteger(MediaFormat.KEY_BIT_RATE, getBitrate(width * height))
        format.setInteger(MediaFormat.KEY_FRAME_RATE, fps)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        val codec = MediaCodec.createEncoderByType(mime)
        // Must come before configure, because it only edits the format that configure reads.
        profileSetup(codec, format, width, height)
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        return codec
    }

    fun getBitrate(pixelCount: Int): Int {
        // Splits at 1440000 pixels inclusive: 1200x1200 still gets 15728640, while 1920x1080
        // (2073600 pixels) gets 20971520.
        return if (pixelCount <= 1440000) {
            15 * 1024 * 1024
        } else {
            20 * 1024 * 1024
        }
    }
}
