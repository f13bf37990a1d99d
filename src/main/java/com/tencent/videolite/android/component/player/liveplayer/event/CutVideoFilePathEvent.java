/*
 * Event carrying one file path string, readable through the public mFilePath field or getFilePath.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

public class CutVideoFilePathEvent {
    public String mFilePath;

    public CutVideoFilePathEvent(String filePath) {
        mFilePath = filePath;
    }

    public String getFilePath() {
        return mFilePath;
    }

}
