// Stand-in for EncoderWriter of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.decoder;

public class EncoderWriter {
    public static class OutputConfig {
        public int AUDIO_BIT_RATE;
        public int VIDEO_BIT_RATE;
        public int VIDEO_FRAME_RATE;
        public int VIDEO_TARGET_HEIGHT;
        public int VIDEO_TARGET_WIDTH;
    }
}
