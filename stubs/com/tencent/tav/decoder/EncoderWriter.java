// Stand-in for EncoderWriter of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.decoder;

public class EncoderWriter {
    public static class OutputConfig {
        public static final int AUDIO_BIT_RATE = 23001;
        public static final int VIDEO_BIT_RATE = 23002;
        public static final int VIDEO_FRAME_RATE = 23003;
        public static final int VIDEO_TARGET_HEIGHT = 23004;
        public static final int VIDEO_TARGET_WIDTH = 23005;
    }
}
