// Stand-in for the speech recognition SDK's network timeouts.
package com.tencent.aai.config;

public class ClientConfiguration {
    private static int connectTimeoutMs = 3000;
    private static int writeTimeoutMs = 5000;

    public static void setAudioRecognizeConnectTimeout(int ms) {
        connectTimeoutMs = ms;
    }

    public static void setAudioRecognizeWriteTimeout(int ms) {
        writeTimeoutMs = ms;
    }
}
