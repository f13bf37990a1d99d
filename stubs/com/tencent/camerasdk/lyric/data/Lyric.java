// Stand-in for Lyric of the camera SDK, which is not served: the lyric lines in start-time order.
package com.tencent.camerasdk.lyric.data;

import java.util.ArrayList;
import java.util.List;

public class Lyric {
    public final List<Sentence> sentences = new ArrayList<>();

    public int indexAt(int time) {
        int index = -1;
        for (int i = 0; i < sentences.size() && sentences.get(i).startTime <= time; i++) {
            index = i;
        }
        return index;
    }

    public Sentence sentenceAt(int index) {
        return index >= 0 && index < sentences.size() ? sentences.get(index) : null;
    }
}
