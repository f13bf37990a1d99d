/*
 * Holds video encoder settings that are built through a chained Builder. The Builder starts with
 * default values: 1920x1080 frames, 25 fps, bitrate 1300, MIME type "video/avc" and an I-frame
 * interval of 2. The fields stay public and mutable after build.
 */
package com.calrorio.videoenc;

public final class VideoConfiguration {
    public final static int DEFAULT_WIDTH = 1920;
    public final static int DEFAULT_HEIGHT = 1080;
    public final static float DEFAULT_FPS = 25f;
    public final static int DEFAULT_BITRATE = 1300 ;
    public final static String DEFAULT_MIME = "video/avc";
    public final static int DEFAULT_I_FRAME_INTERVAL = 2;
    public int width;
    public int height;
    public int bitrate;
    public float fps;
    public String mime;
    public int iframeinterval;

    /**
     * Copies the builder's values at this moment, so changing the builder later does not affect
     * this instance.
     */
    public VideoConfiguration(Builder builder){
        height = builder.height;
        width = builder.width;
        bitrate = builder.bitrate;
        fps = builder.fps;
        mime = builder.mime;
        iframeinterval = builder.iframeinterval;
    }

    public static VideoConfiguration createDefault() {
         return new Builder().build();
    }


    public static class Builder{
        public int height = DEFAULT_HEIGHT;
        public int width = DEFAULT_WIDTH;
        public int bitrate = DEFAULT_BITRATE;
        public int iframeinterval = DEFAULT_I_FRAME_INTERVAL;
        public float fps = DEFAULT_FPS;
        public String mime = DEFAULT_MIME;

        public Builder() {
        }

        public Builder setSize(int width, int height){
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBitrate(int bitrate){
            this.bitrate = bitrate;
            return this;
        }

        /**
         * Takes an int that is stored as a float, so fractional rates such as 29.97 cannot be set
         * through the builder.
         */
        public Builder setFps(int fps){
            this.fps = fps;
            return this;
        }

        public Builder setIFrameInterval(int iframeinterval) {
            this.iframeinterval = iframeinterval;
            return this;
        }

        public Builder setMime(String mime) {
            this.mime = mime;
            return this;
        }

        /**
         * No values are checked here. Each call returns a new configuration made from the
         * builder's current values, so one builder can produce several configurations.
         */
        public VideoConfiguration build() {
            return new VideoConfiguration(this);
        }
    }

}
