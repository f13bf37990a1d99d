/*
 * Process-wide broadcast points for the video detail screen: there are two singleton observables,
 * one for single VideoBean updates and one for list, tab, playing-position, refresh and
 * current-play events. Callers get an instance through getVideoObserver or getDataObserver, each
 * backed by a static holder class that is initialized on first use. Listeners come from
 * ObservableBase, and events are fired through the notify methods. Every notify method wraps its
 * dispatch in a Runnable handed to HandlerUtils.post, and that Runnable calls the matching
 * listener method on each observer from last to first. Each method and constructor first asks
 * PatchRedirectCenter for a redirector and hands the call to it when one exists.
 */
package com.tencent.videolite.android.business.videodetail.data;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.datamodel.model.VideoBean;

import java.util.List;

import app.videodetail.model.IndexedTag;
import app.videodetail.model.NamedCount;
import app.videodetail.model.PagedVideoList;
import app.eventbus.index.ObservableBase;

/**
 * Only a container for the nested types and static accessors; an instance holds no state of its
 * own.
 */
public class VideoDetailDataObserver {

    /**
     * Callback for VideoObserver; it receives the same VideoBean reference that was passed to
     * notifyVideoDataUpdate.
     */
    public interface VideoUpdateListener {
        void onUpdateVideoData(VideoBean videoBean);
    }

    /**
     * Callback set for DataObserver; each method is reached from exactly one notify method below
     * and gets the same argument object that notify was given.
     */
    public interface DataObserverListener {
        void syncVideoData(PagedVideoList dataList);

        void syncTopTabSelectedChange(NamedCount dto);

        void syncPlayingPosChange(IndexedTag dto);

        void refreshCurrentVideo(String url);

        void onCurrentPlayDataChanged();
    }

    /**
     * Holder idiom: the JVM runs the static block only when instance is first read, so the
     * VideoObserver is created on the first getVideoObserver call, and class initialization makes
     * that creation happen once.
     */
    public static class VideoObserverHolder {

        public static final VideoObserver instance;

        static {
            // When a redirector is registered for the static initializer it is called and instance
            // is set to null, because a static final field must be assigned on every path.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5230, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
                instance = null;
            } else {
                instance = new VideoObserver();
            }
        }

        public VideoObserverHolder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5230, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Returns the shared VideoObserver; a registered redirector can supply the object instead, and
     * otherwise reading the holder field triggers its one-time initialization.
     */
    public static VideoObserver getVideoObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5233, (short) 3);
        if (redirector != null) {
            return (VideoObserver) redirector.redirect((short) 3);
        }
        return VideoObserverHolder.instance;
    }

    /**
     * Observable for single-video updates; its listener list comes from ObservableBase and is read
     * here through getObservers.
     */
    public static class VideoObserver extends ObservableBase<VideoUpdateListener> {

        /**
         * Listeners are not called inline: videoData is captured by the posted Runnable and
         * delivered to each listener when that Runnable runs.
         */
        public void notifyVideoDataUpdate(final VideoBean videoData) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5232, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, videoData);
                return;
            }
            HandlerUtils.post(new Runnable() {
                {
                    // Instance initializer of the anonymous Runnable; a redirector here is told
                    // about the new Runnable, the outer observer and the captured value, but
                    // construction goes on either way.
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5231, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoObserver.this, videoData);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5231, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    // The list is fetched when the Runnable runs rather than when notify was
                    // called, so the listeners reached are whatever getObservers returns at that
                    // moment.
                    List<VideoUpdateListener> listeners = getObservers();
                    int size = listeners.size();
                    // Walks from the last index down to 0 and reads size only once. With observers
                    // A, B, C in list order, the calls go C, B, A, and an observer that removes
                    // itself during its callback only shifts entries that were already visited.
                    for (int i = size - 1; i >= 0; --i) {
                        listeners.get(i).onUpdateVideoData(videoData);
                    }
                }
            });
        }

        /**
         * Has no body beyond the redirector check; the observer storage is inherited from
         * ObservableBase.
         */
        public VideoObserver() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5232, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Same holder idiom as VideoObserverHolder; the DataObserver is created on the first read of
     * instance.
     */
    public static class DataObserverHolder {

        public static final DataObserver instance;

        static {
            // As with the video holder, a registered redirector leaves instance null and no
            // DataObserver is constructed.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5222, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
                instance = null;
            } else {
                instance = new DataObserver();
            }
        }

        public DataObserverHolder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5222, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * getDataObserver and getVideoObserver return separate observables, so a listener only hears
     * the events of the one it is registered with.
     */
    public static final DataObserver getDataObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5233, (short) 2);
        if (redirector != null) {
            return (DataObserver) redirector.redirect((short) 2);
        }
        return DataObserverHolder.instance;
    }

    /**
     * Observable for list and playback-state events; the five notify methods below share the same
     * post-then-reverse-walk pattern and differ only in the listener method called and the value
     * passed.
     */
    public static class DataObserver extends ObservableBase<DataObserverListener> {

        /**
         * Passes the PagedVideoList object itself, not a copy made here, to syncVideoData on each
         * observer, so all listeners share that one instance.
         */
        public void notifySyncVideoData(final PagedVideoList syncVideoDataDTO) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5228, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, syncVideoDataDTO);
                return;
            }
            HandlerUtils.post(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5224, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, DataObserver.this, syncVideoDataDTO);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5224, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    // Same reverse walk as in notifyVideoDataUpdate: with two observers, the one
                    // at index 1 is called before the one at index 0.
                    List<DataObserverListener> listeners = getObservers();
                    int size = listeners.size();
                    for (int i = size - 1; i >= 0; --i) {
                        listeners.get(i).syncVideoData(syncVideoDataDTO);
                    }
                }
            });
        }

        /**
         * Carries no payload, so the posted Runnable captures only the outer DataObserver and each
         * listener just gets onCurrentPlayDataChanged.
         */
        public void notifyCurrentPlayDataChanged() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5228, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this);
                return;
            }
            HandlerUtils.post(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5223, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, DataObserver.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5223, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    List<DataObserverListener> listeners = getObservers();
                    int size = listeners.size();
                    for (int i = size - 1; i >= 0; --i) {
                        listeners.get(i).onCurrentPlayDataChanged();
                    }
                }
            });
        }

        /**
         * Forwards the NamedCount unchanged to syncTopTabSelectedChange on each observer, last
         * registered position first.
         */
        public void notifySyncTopTabChange(final NamedCount syncTopTabChangeDTO) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5228, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, syncTopTabChangeDTO);
                return;
            }
            HandlerUtils.post(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5225, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, DataObserver.this, syncTopTabChangeDTO);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5225, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    List<DataObserverListener> listeners = getObservers();
                    int size = listeners.size();
                    for (int i = size - 1; i >= 0; --i) {
                        listeners.get(i).syncTopTabSelectedChange(syncTopTabChangeDTO);
                    }
                }
            });
        }

        /**
         * Forwards the IndexedTag unchanged to syncPlayingPosChange on each observer, in the same
         * reverse order.
         */
        public void notifySyncPlayingPos(final IndexedTag syncPlayingPosDTO) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5228, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, syncPlayingPosDTO);
                return;
            }
            HandlerUtils.post(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5226, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, DataObserver.this, syncPlayingPosDTO);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5226, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    List<DataObserverListener> listeners = getObservers();
                    int size = listeners.size();
                    for (int i = size - 1; i >= 0; --i) {
                        listeners.get(i).syncPlayingPosChange(syncPlayingPosDTO);
                    }
                }
            });
        }

        /**
         * Passes actionUrl through to refreshCurrentVideo with no check here, so a null or empty
         * string reaches the listeners as is.
         */
        public void notifyRefreshCurrentVideo(final String actionUrl) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5228, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, actionUrl);
                return;
            }
            HandlerUtils.post(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5227, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, DataObserver.this, actionUrl);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5227, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    List<DataObserverListener> listeners = getObservers();
                    int size = listeners.size();
                    for (int i = size - 1; i >= 0; --i) {
                        listeners.get(i).refreshCurrentVideo(actionUrl);
                    }
                }
            });
        }

        /**
         * Like the VideoObserver constructor, it does nothing beyond the redirector check.
         */
        public DataObserver() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5228, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    public VideoDetailDataObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5233, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
