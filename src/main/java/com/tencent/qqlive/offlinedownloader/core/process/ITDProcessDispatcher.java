/*
 * Declares the dispatcher contract: download-task control from ITDDownloader and record access
 * from ITDRecordDataManager. It adds setters for a record-load listener and for a listener that is
 * told when a service connects or disconnects.
 */
package com.tencent.qqlive.offlinedownloader.core.process;

import com.tencent.qqlive.offlinedownloader.api.ITDDownloader;
import com.tencent.qqlive.offlinedownloader.api.ITDLoadRecordDataListener;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordDataManager;

public interface ITDProcessDispatcher extends ITDDownloader, ITDRecordDataManager {

    void setLoadRecordDataListener(ITDLoadRecordDataListener listener);

    void setOnServiceConnectionListener(OnServiceConnectionListener listener);

    interface OnServiceConnectionListener {

        void onServiceConnected();

        void onServiceDisconnected();
    }
}
