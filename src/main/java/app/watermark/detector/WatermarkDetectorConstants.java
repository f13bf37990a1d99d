/*
 * Fixed settings that AudioWatermarkDetector copies into its configuration: identity and license
 * strings, payload bit widths, audio format and mode. Only bufferLength is mutable, and it must be
 * set at runtime before a detector is constructed.
 */
package app.watermark.detector;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 检测参数
 */
public class WatermarkDetectorConstants {
    public static final String DEVICE_ID = "YOUR_DEVICE_ID";
    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    public static final int IDENTIFIER_BITS = 8;
    public static final int TIMESTAMP_BITS = 12;
    public static final int SAMPLE_RATE = 44100;
    public static final int MODE = 2;
    public static final int BITS_PER_CHANNEL = 16;
    public static final int NUM_CHANNELS = 1;
    public static final int BUFFER_SIZE = 16;
    // 水印检测时每次送入的音频缓冲长度，运行时设置
    public static int bufferLength;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9982, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            // This runs only when no redirector exists. Either way bufferLength starts at 0, the
            // default for a static int.
            bufferLength = 0;
        }
    }

    public WatermarkDetectorConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9982, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
