// Stand-in for TPDecoderCapability of the player core SDK, which is not served: video answers come from the platform's MediaCodecList.
package com.tencent.thumbplayer.api.capability;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class TPDecoderCapability {
    public static int getAudioDecoderCapability(int a0) { return 0; }

    /** 1 when a platform decoder of the codec (26 = AVC, 172 = HEVC) plays width x height at frameRate, else 0. */
    public static int getVideoDecoderCapability(int codecType, int width, int height, int frameRate) {
        return getVideoDecoderCapability(codecType, 0, width, height, frameRate);
    }

    /** As above; decoderType (101 soft, 102 hard) is not told apart, the platform's decoders answer for both. */
    public static int getVideoDecoderCapability(int codecType, int decoderType, int width, int height, float frameRate) {
        String mime = codecType == 172 ? "video/hevc" : codecType == 26 ? "video/avc" : null;
        if (mime == null) {
            return 0;
        }
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mime)) {
                        MediaCodecInfo.VideoCapabilities caps = info.getCapabilitiesForType(type).getVideoCapabilities();
                        if (caps != null && (frameRate > 0 ? caps.areSizeAndRateSupported(width, height, frameRate) : caps.isSizeSupported(width, height))) {
                            return 1;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return 0;
    }
}
