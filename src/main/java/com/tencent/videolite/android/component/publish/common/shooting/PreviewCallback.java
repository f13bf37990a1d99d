/*
 * Wraps an exported video path as a deferred foreground action; when run, it hands the path to the
 * RecordListener, which opens the video preview page.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import app.album.permission.ForegroundActionRunner;

public class PreviewCallback implements ForegroundActionRunner.ForegroundAction {
    private final RecordListener listener;
    private final String takeVideoPath;

    public PreviewCallback(RecordListener listener, String takeVideoPath) {
        this.listener = listener;
        this.takeVideoPath = takeVideoPath;
    }

    @Override
    public void run() {
        listener.goToVideoPreviewPage(takeVideoPath);
    }
}
