// Stand-in for EncoderWriter of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.decoder;

public class EncoderWriter {
    public static class OutputConfig {
        public static final int AUDIO_BIT_RATE = 4001;
        public static final int VIDEO_BIT_RATE = 4002;
        public static final int VIDEO_FRAME_RATE = 4003;
        public static final int VIDEO_TARGET_HEIGHT = 4004;
        public static final int VIDEO_TARGET_WIDTH = 4005;
    }
}
