/*
 * Passes video updates from the global VideoDetailDataObserver on to registered VideoBeanCallback
 * listeners. The constructor creates the listener list and registers one anonymous observer, and
 * every non-null VideoBean is passed to each listener in the order they were added. All access to
 * the list synchronizes on lock.
 */
package app.player.videoinfo;

import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.datamodel.model.VideoBean;
import app.dlna.VideoListProvider;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailListenerHub implements VideoListProvider {

    public List<VideoBeanCallback>           listeners;
    public Object                            lock;
    public VideoDetailDataObserver.VideoUpdateListener dataObserver;

    public VideoDetailListenerHub() {
        listeners = new ArrayList<>();
        lock = new Object();
        dataObserver = new VideoDetailDataObserver.VideoUpdateListener() {
            @Override
            public void onUpdateVideoData(VideoBean videoBean) {
                // Null updates are dropped before any listener is called.
                if (videoBean == null) {
                    return;
                }
                // Listeners are called while lock is held, on whatever thread delivered the
                // update.
                synchronized (lock) {
                    for (VideoBeanCallback listener : listeners) {
                        listener.onVideoLoaded(videoBean);
                    }
                }
            }
        };
        // Each instance registers with the global observer once, when it is constructed.
        VideoDetailDataObserver.getVideoObserver().registerObserver(dataObserver);
    }

    @Override
    public void removeVideoListener(VideoBeanCallback listener) {
        synchronized (lock) {
            // Null is ignored; ArrayList.remove drops only the first matching entry.
            if (listener != null) {
                listeners.remove(listener);
            }
        }
    }

    @Override
    public void addVideoListener(VideoBeanCallback listener) {
        synchronized (lock) {
            if (listener != null) {
                // Duplicates are not checked, so a listener added twice is called twice per
                // update.
                listeners.add(listener);
            }
        }
    }
}
