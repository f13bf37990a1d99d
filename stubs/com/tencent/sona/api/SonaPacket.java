// Stand-in for SonaPacket of the audio SDK, which is not served: a named frame of one data type, no engine behind it.
package com.tencent.sona.api;

public class SonaPacket {
    private final String name;
    private final Object frame;
    private final SonaDataType dataType;

    public SonaPacket(String name, Object frame, SonaDataType dataType) {
        this.name = name;
        this.frame = frame;
        this.dataType = dataType;
    }

    public String getName() { return name; }

    public Object getFrame() { return frame; }

    public enum SonaDataType {
        AUDIO_DATA
    }
}
