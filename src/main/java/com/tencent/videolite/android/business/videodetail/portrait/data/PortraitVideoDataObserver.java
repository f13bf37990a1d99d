/*
 * Broadcasts portrait video list data and paging state to registered VideoDataListener observers
 * through one shared DataObserver. The nested holder class creates that instance when it is first
 * used. notifyVideoData hands delivery to HandlerUtils.post, while notifyPaging calls the
 * listeners directly on the caller's thread. Both calls pass a hash code and position along
 * unchanged.
 */
package com.tencent.videolite.android.business.videodetail.portrait.data;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPortraitItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.List;

import app.eventbus.index.ObservableBase;

public class PortraitVideoDataObserver {

    public static class DataObserver extends ObservableBase<VideoDataListener> {
        public void notifyVideoData(final int hashCode, final int pos, final List<ONAPortraitItem> videoDataList, final Paging paging) {
            // Observers are read inside the posted task, so the list used is the one present when
            // the task runs, not when notify was called.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    List<VideoDataListener> list = getObservers();
                    // Goes from the last observer to the first, so the most recently added one is
                    // called first if getObservers keeps order of registration.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        list.get(i).syncVideoData(hashCode, pos, videoDataList, paging);
                    }
                }
            });
        }

        public void notifyPaging(int hashCode, int pos, Paging paging) {
            List<VideoDataListener> list = getObservers();
            for (int i = list.size() - 1; i >= 0; i--) {
                list.get(i).syncPaging(hashCode, pos, paging);
            }
        }
    }

    public static class DataObserverHolder {
        public static final DataObserver instance = new DataObserver();
    }

    public static final DataObserver getInstance() {
        return DataObserverHolder.instance;
    }

    public interface VideoDataListener {
        void syncVideoData(int hashCode, int pos, List<ONAPortraitItem> videoDataList, Paging paging);

        void syncPaging(int hashCode, int pos, Paging pageSessionBean);

        /**
         * Neither notify method in DataObserver calls this.
         */
        void syncLastPageVideoData(int hashCode, List<TemplateItem> videoDataList);
    }


}
