// Stand-in for Sentence of the camera SDK, which is not served: one lyric line and when it starts, in milliseconds.
package com.tencent.camerasdk.lyric.data;

public class Sentence {
    public String mText;
    public long startTime;
}
