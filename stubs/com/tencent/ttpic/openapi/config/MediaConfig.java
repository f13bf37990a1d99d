// Stand-in for MediaConfig of the camera effects SDK, which is not served: the output size of recorded video, which
// frame images are decoded no larger than.
package com.tencent.ttpic.openapi.config;

public class MediaConfig {
    public static int VIDEO_OUTPUT_WIDTH = 720;
    public static int VIDEO_OUTPUT_HEIGHT = 1280;
}
