/*
 * Exposes the offline download API as one shared dispatcher and forwards each call to a downloader
 * that TDProcessStrategy.createDownloader() builds once, in the constructor. Callers reach the
 * shared object through getInstance(), which defers to the lazily initialised SingletonHolder.
 * Each method first asks PatchRedirectCenter for a redirector for that method. When one is
 * returned, the call and its arguments go to it and the forwarding body is skipped. Otherwise the
 * same-named method on mDownloadApi does the work, and its result is returned unchanged. Apart
 * from mDownloadApi the dispatcher keeps no state of its own, so every query answer and side
 * effect comes from the delegate.
 */
package com.tencent.qqlive.offlinedownloader.core;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener;
import com.tencent.qqlive.offlinedownloader.api.ITDLoadRecordDataListener;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDOptionalParam;
import com.tencent.qqlive.offlinedownloader.core.process.ITDProcessDispatcher;
import com.tencent.qqlive.offlinedownloader.core.strategy.TDProcessStrategy;

import java.util.List;

/**
 * 下载器调度器，通过进程调度
 */
public class TDDownloadProcessDispatcher implements ITDProcessDispatcher {

    /**
     * Delegate that receives every forwarded call. It is assigned only on the constructor's normal
     * path, and no method in this class reassigns it afterwards.
     */
    public ITDProcessDispatcher mDownloadApi;

    /**
     * Returns the object held by SingletonHolder. The JVM initialises the holder class once, on
     * its first use, so concurrent first calls still share a single dispatcher without any locking
     * here.
     */
    public static ITDProcessDispatcher getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 2);
        if (redirector != null) {
            return (ITDProcessDispatcher) redirector.redirect((short) 2);
        }
        return SingletonHolder.getInstance();
    }

    /**
     * The downloader variant is chosen inside TDProcessStrategy.createDownloader(). This
     * constructor only stores what it returns.
     */
    public TDDownloadProcessDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mDownloadApi = TDProcessStrategy.createDownloader();
    }

    /**
     * Lazy holder: INSTANCE is created in its static initializer, which the JVM runs exactly once,
     * the first time the class is used.
     */
    public static class SingletonHolder {
        public SingletonHolder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14479, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public static final TDDownloadProcessDispatcher INSTANCE;

        static {
            // If class initialisation is redirected, INSTANCE is set to null and no dispatcher is
            // built. getInstance then returns null unless its own redirector supplies an object.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14479, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3);
                INSTANCE = null;
            } else {
                INSTANCE = new TDDownloadProcessDispatcher();
            }
        }

        /**
         * Returns the field as it was set by the static initializer. Nothing else here reassigns
         * it.
         */
        public static TDDownloadProcessDispatcher getInstance() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14479, (short) 2);
            if (redirector != null) {
                return (TDDownloadProcessDispatcher) redirector.redirect((short) 2);
            }
            return INSTANCE;
        }
    }

    /**
     * Passes the optional parameters straight to the delegate. This class keeps no copy, so later
     * reads of them must go through the delegate.
     */
    @Override
    public void setOptionalParam(TDOptionalParam optionalParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, optionalParam);
            return;
        }
        mDownloadApi.setOptionalParam(optionalParam);
    }

    /**
     * Clearing is done entirely by the delegate. This class caches no records, so there is nothing
     * local to reset.
     */
    @Override
    public void clearAllRecords() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        mDownloadApi.clearAllRecords();
    }

    /**
     * Returns whatever String the delegate produces for these parameters. Nothing here checks,
     * stores or deduplicates it.
     */
    @Override
    public String createDownloadTask(TDDownloadParam param) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this, param);
        }
        return mDownloadApi.createDownloadTask(param);
    }

    /**
     * Returns the delegate's list as is, with no copy or filtering, and the same holds for
     * queryFinishedRecords and queryUnFinishedRecords.
     */
    @Override
    public List<TDDownloadRecord> getAllRecords() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 15);
        if (redirector != null) {
            return (List) redirector.redirect((short) 15, this);
        }
        return mDownloadApi.getAllRecords();
    }

    /**
     * A redirector's result is cast to Long and then unboxed to long. For that to work, the
     * redirector must return a non-null Long for this method.
     */
    @Override
    public long getTotalRecordSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 20);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 20, this);
        }
        return mDownloadApi.getTotalRecordSize();
    }

    /**
     * The int is forwarded untouched. Its meaning is defined by whatever the delegate does with
     * it.
     */
    @Override
    public void pushEvent(int event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, event);
            return;
        }
        mDownloadApi.pushEvent(event);
    }

    @Override
    public List<TDDownloadRecord> queryFinishedRecords() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 19);
        if (redirector != null) {
            return (List) redirector.redirect((short) 19, this);
        }
        return mDownloadApi.queryFinishedRecords();
    }

    @Override
    public List<TDDownloadRecord> queryUnFinishedRecords() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 18);
        if (redirector != null) {
            return (List) redirector.redirect((short) 18, this);
        }
        return mDownloadApi.queryUnFinishedRecords();
    }

    /**
     * The lookup by taskID, including what is returned when no record matches, is left entirely to
     * the delegate.
     */
    @Override
    public TDDownloadRecord queryUnfinishedDownloadRecord(String taskID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 16);
        if (redirector != null) {
            return (TDDownloadRecord) redirector.redirect((short) 16, this, taskID);
        }
        return mDownloadApi.queryUnfinishedDownloadRecord(taskID);
    }

    /**
     * This method never calls the listener itself. Whether and on which thread the listener hears
     * back depends only on the delegate.
     */
    @Override
    public void queryVInfoAsync(TDDownloadRecord record, ITDRecordVInfoListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, record, listener);
            return;
        }
        mDownloadApi.queryVInfoAsync(record, listener);
    }

    /**
     * Listener bookkeeping lives in the delegate, and this class adds none. To stop callbacks,
     * pass the same object to unregisterDownloadListener.
     */
    @Override
    public void registerDownloadListener(ITDDownloadTaskListener downloadListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, downloadListener);
            return;
        }
        mDownloadApi.registerDownloadListener(downloadListener);
    }

    @Override
    public void removeDownloadRecord(TDDownloadRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, record);
            return;
        }
        mDownloadApi.removeDownloadRecord(record);
    }

    @Override
    public void removeDownloadTask(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, taskId);
            return;
        }
        mDownloadApi.removeDownloadTask(taskId);
    }

    @Override
    public void setLoadRecordDataListener(ITDLoadRecordDataListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, listener);
            return;
        }
        mDownloadApi.setLoadRecordDataListener(listener);
    }

    @Override
    public void setOnServiceConnectionListener(OnServiceConnectionListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, listener);
            return;
        }
        mDownloadApi.setOnServiceConnectionListener(listener);
    }

    @Override
    public void startAllDownloadTasks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        mDownloadApi.startAllDownloadTasks();
    }

    @Override
    public void startDownloadTask(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, taskId);
            return;
        }
        mDownloadApi.startDownloadTask(taskId);
    }

    /**
     * The second argument is passed unchanged. This overload reaches the delegate's two-argument
     * startDownloadTask, not the single-argument one.
     */
    @Override
    public void startDownloadTask(String taskId, int networkChangePlayType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, taskId, networkChangePlayType);
            return;
        }
        mDownloadApi.startDownloadTask(taskId, networkChangePlayType);
    }

    /**
     * Stopping all tasks is a single delegate call. This class does not loop over tasks or track
     * which ones are running.
     */
    @Override
    public void stopAllDownloadTasks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        mDownloadApi.stopAllDownloadTasks();
    }

    @Override
    public void stopDownloadTask(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, taskId);
            return;
        }
        mDownloadApi.stopDownloadTask(taskId);
    }

    @Override
    public void unregisterDownloadListener(ITDDownloadTaskListener downloadListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, downloadListener);
            return;
        }
        mDownloadApi.unregisterDownloadListener(downloadListener);
    }

    /**
     * Returns the delegate's int result. A redirector's result is unboxed from Integer, so for
     * this method it must not be null.
     */
    @Override
    public int updateExtDataForDownloadRecord(String vid, String extraData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14480, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17, this, vid, extraData);
        }
        return mDownloadApi.updateExtDataForDownloadRecord(vid, extraData);
    }
}
