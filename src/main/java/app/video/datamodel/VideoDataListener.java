/*
 * Callback that receives a VideoData result together with an int value.
 */
package app.video.datamodel;

import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

public interface VideoDataListener {
    void onVideoDataResult(VideoData videoData, int i);
}
