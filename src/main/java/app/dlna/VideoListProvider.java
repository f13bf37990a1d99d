/*
 * Lets callers subscribe and unsubscribe VideoBeanCallback listeners that receive loaded VideoBean
 * objects.
 */
package app.dlna;

import com.tencent.videolite.android.datamodel.model.VideoBean;

/**
 * 视频列表提供者接口
 */
public interface VideoListProvider {

    interface VideoBeanCallback {
        void onVideoLoaded(VideoBean videoBean);
    }

    void addVideoListener(VideoBeanCallback videoBeanCallback);

    void removeVideoListener(VideoBeanCallback videoBeanCallback);
}
