/*
 * Holds audio settings: sample rate, channel count, PCM encoding and an aec flag. They are built
 * through a fluent Builder whose fields start at the defaults of 44100 Hz, one channel, 16-bit PCM
 * and aec off.
 */
package com.calrorio.audioenc;

import android.media.AudioFormat;

public final class AudioConfiguration {
    public final static int DEFAULT_FREQUENCY = 44100;
    public final static int DEFAULT_CHANNEL_COUNT = 1;
    public final static int DEFAULT_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    public final static boolean DEFAULT_AEC = false;
    public int frequency;
    public int channelCount;
    public int encoding;
    public boolean aec;

    /**
     * Copies the builder's current values, so later builder changes do not reach this object; its
     * own fields stay public and writable.
     */
    public AudioConfiguration(Builder builder) {
        frequency = builder.frequency;
        channelCount = builder.channelCount;
        encoding = builder.encoding;
        aec = builder.aec;
    }

    /**
     * Same as new Builder().build(), so every field holds its default.
     */
    public static AudioConfiguration createDefault() {
        return new Builder().build();
    }

    public static class Builder {
        public int frequency = DEFAULT_FREQUENCY;
        public int channelCount = DEFAULT_CHANNEL_COUNT;
        public int encoding = DEFAULT_AUDIO_ENCODING;
        public boolean aec = DEFAULT_AEC;

        /**
         * No setter checks ranges; any int is stored as given.
         */
        public Builder setFrequency(int frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public Builder setEncoding(int encoding) {
            this.encoding = encoding;
            return this;
        }

        public Builder setAec(boolean aec) {
            this.aec = aec;
            return this;
        }

        /**
         * Each call creates a new configuration, so one builder can produce several.
         */
        public AudioConfiguration build() {
            return new AudioConfiguration(this);
        }
    }
}
