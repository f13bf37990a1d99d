/*
 * Queues video ids passed to addVideoId and, on a delayed one-shot tick, fetches server info for
 * them in batches of up to 90. It writes each result into the matching offline cache record and
 * then notifies the registered UpdateListeners. State lives in a lazily created singleton:
 * pendingVideoIds is the queue, timer is non-null only while a tick is scheduled, and listeners is
 * a copy-on-write list. The tick calls processPendingVideoIds, which sends one batch through
 * requestVideoInfo and then recurses on the same list from the request's success or failure
 * callback. Each method body first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands the call to it instead of running the local code.
 */
package video.offline.download;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoIdInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfoResponse;

import app.cache.selection.VideoCacheSelection;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.offline.download.OfflineCacheManager;
import app.task.registry.HttpEngine;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class DownloadVideoInfoLoop {
    /**
     * Maximum number of ids per info request, the same 90 that processPendingVideoIds slices by.
     */
    public static final int BATCH_SIZE = 90;
    public static final String TAG = "OfflineVideo_DownloadVideoInfoLoopServer";
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    public static volatile DownloadVideoInfoLoop sInstance;
    /**
     * Ids waiting to be queried; processPendingVideoIds drains them from the front and stopTimer
     * clears whatever is left.
     */
    public ArrayList<CachedVideoIdInfo> pendingVideoIds;
    public CopyOnWriteArrayList<UpdateListener> listeners;
    /**
     * Non-null only between startTimer and stopTimer; addVideoId uses null to decide whether a
     * tick must be scheduled.
     */
    public TickScheduler timer;
    public TickTask tickListener;

    public static DownloadVideoInfoLoop getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8590, (short) 2);
        if (redirector != null) {
            return (DownloadVideoInfoLoop)redirector.redirect((short)2);
        } else {
            if (sInstance == null) {
                synchronized(DownloadVideoInfoLoop.class) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from creating two instances.
                    if (sInstance == null) {
                        sInstance = new DownloadVideoInfoLoop();
                    }
                }
            }

            return sInstance;
        }
    }

    public DownloadVideoInfoLoop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8590, (short) 1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        } else {
            this.pendingVideoIds = new ArrayList();
            this.listeners = new CopyOnWriteArrayList();
            this.timer = null;
            this.tickListener = new TickTask() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8585, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short)1, this, DownloadVideoInfoLoop.this);
                    }
                }

                @Override
                public void onTick() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8585, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short)2, this);
                    } else {
                        // The list may have been emptied since the tick was scheduled, so an empty
                        // queue sends no request.
                        if (!DownloadVideoInfoLoop.getPendingVideoIds(DownloadVideoInfoLoop.this).isEmpty()) {
                            DownloadVideoInfoLoop.this.processPendingVideoIds(DownloadVideoInfoLoop.getPendingVideoIds(DownloadVideoInfoLoop.this));
                        }

                        // Stopping right after dispatch makes each schedule fire once; this also
                        // clears pendingVideoIds and nulls timer, so the next addVideoId schedules
                        // a fresh tick.
                        DownloadVideoInfoLoop.this.stopTimer();
                    }
                }
            };
        }
    }

    /**
     * Creates a new scheduler on every call, with the first tick after 300000 ms (five minutes)
     * and the same period. Call it only while timer is null, because a second call would overwrite
     * the field and leave the earlier scheduler untracked.
     */
    public void startTimer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8590, (short) 4);
        if (redirector != null) {
            redirector.redirect((short)4, this);
        } else {
            this.timer = TickFactory.newScheduledTick();
            this.timer.addListener(this.tickListener);
            this.timer.schedule(300000L, 300000L, TimeUnit.MILLISECONDS);
        }
    }

    public void stopTimer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8590, (short) 5);
        if (redirector != null) {
            redirector.redirect((short)5, this);
        } else if (this.timer != null) {
            this.timer.removeListener(this.tickListener);
            this.timer.stop();
            this.timer = null;
            this.pendingVideoIds.clear();
        }
    }

    public void processPendingVideoIds(ArrayList<CachedVideoIdInfo> videoIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8590, (short) 6);
        if (redirector != null) {
            redirector.redirect((short)6, this, videoIds);
        } else if (videoIds != null && videoIds.size() > 0) {
            ArrayList videoList = new ArrayList();
            // Example: with 200 ids, the first pass takes 90 and leaves 110, the next takes 90 and
            // leaves 20, and the third takes the last 20.
            if (videoIds.size() >= 90) {
                videoList = new ArrayList(videoIds.subList(0, 90));
            } else {
                videoList = new ArrayList(videoIds.subList(0, videoIds.size()));
            }

            // The batch is removed before the request is sent, so it leaves the queue whatever the
            // outcome. removeAll also drops any later element that equals one in the batch,
            // including duplicates beyond the first 90.
            videoIds.removeAll(videoList);
            this.requestVideoInfo((ArrayList) videoList, new InfoCallback() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8586, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short)1, this, DownloadVideoInfoLoop.this, videoIds);
                    }
                }

                @Override
                public void onFailure() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8586, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short)3, this);
                    } else {
                        // The failed batch is not put back; processing moves on to whatever
                        // remains in the same list.
                        DownloadVideoInfoLoop.this.processPendingVideoIds(videoIds);
                    }
                }

                @Override
                public void onSuccess(ArrayList<CachedVideoInfo> infoList) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8586, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short)2, this, infoList);
                    } else {
                        for(int i = 0; i < infoList.size(); ++i) {
                            CachedVideoInfo info = infoList.get(i);
                            // Items without a cid are matched to an existing download record by
                            // vid, and items whose vid has no record are skipped.
                            if (TextUtils.isEmpty(info.cid)) {
                                TDDownloadRecord tdDownloadRecord = OfflineCacheManager.getInstance().findRecordByVid(info.vid);
                                if (tdDownloadRecord != null) {
                                    // Starts from the JSON already stored on the record, so any
                                    // field not set below keeps its saved value.
                                    VideoCacheSelection selection = (new Gson()).fromJson(tdDownloadRecord.getExtData(), VideoCacheSelection.class);
                                    selection.setUrl(info.vid);
                                    selection.setCoverImage(info.posterUrl);
                                    selection.setVideoKey(info.title);
                                    selection.setDecors(info.decorList);
                                    selection.setSelected(info.isWatchable);
                                    selection.setMessage(info.unwatchableMsg);
                                    selection.setEnabled(info.cacheable);
                                    selection.setToken(info.unCacheableToast);
                                    selection.setCached(info.isVip);
                                    selection.setFileSizes(info.sizeInfoList);
                                    selection.setItemCount(info.paymentType);
                                    selection.setHidden(info.hasPaid);
                                    selection.setLastUpdated(info.validTimestamp);
                                    // The merged selection is serialised back onto the record,
                                    // keyed by the record's task id.
                                    OfflineCacheManager.getInstance().setExtra(tdDownloadRecord.getTaskId(), (new Gson()).toJson(selection));
                                    // Only items marked not watchable are logged, with the full
                                    // item as JSON.
                                    if (!info.isWatchable) {
                                        LogTools.dispatchVerboseEvent("OfflineVideo_DownloadVideoInfoLoopServer", "CachedVideoInfo", "vid", (new Gson()).toJson(info));
                                    }
                                }
                            } else {
                                // With a cid, a fresh selection is built, so any field not set
                                // here keeps its default, and the update is keyed by cid instead
                                // of by task id.
                                VideoCacheSelection selection = new VideoCacheSelection();
                                selection.setName(info.cid);
                                selection.setSubtitle(info.posterUrl);
                                selection.setDescription(info.title);
                                selection.setExtraDecors(info.decorList);
                                selection.setSelected(info.isWatchable);
                                selection.setMessage(info.unwatchableMsg);
                                selection.setEnabled(info.cacheable);
                                selection.setToken(info.unCacheableToast);
                                selection.setCached(info.isVip);
                                selection.setQuality(info.uiType);
                                selection.setItemCount(info.paymentType);
                                selection.setHidden(info.hasPaid);
                                selection.setLastUpdated(info.validTimestamp);
                                OfflineCacheManager.getInstance().updateRecordTitle(info.cid, (new Gson()).toJson(selection));
                            }
                        }

                        // The copy-on-write list iterates over a snapshot, so listeners added or
                        // removed during notification do not affect this pass.
                        Iterator iterator = DownloadVideoInfoLoop.getListeners(DownloadVideoInfoLoop.this).iterator();

                        while(iterator.hasNext()) {
                            DownloadVideoInfoLoop.UpdateListener listener = (DownloadVideoInfoLoop.UpdateListener)iterator.next();
                            // addListener already rejects null, but this guard skips any null that
                            // reached the list.
                            if (listener != null) {
                                listener.updateData(infoList);
                            }
                        }

                        // continue with the next batch
                        DownloadVideoInfoLoop.this.processPendingVideoIds(videoIds);
                    }
                }
            });
        }
    }

    /**
     * Ids are appended without de-duplication; the tick that later sends them is started only when
     * none is scheduled.
     */
    public void addVideoId(CachedVideoIdInfo videoId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8590, (short) 3);
        if (redirector != null) {
            redirector.redirect((short)3, this, videoId);
        } else {
            // Recreates the queue if it was ever nulled, so adding never throws on a missing list.
            if (this.pendingVideoIds == null) {
                this.pendingVideoIds = new ArrayList();
            }

            this.pendingVideoIds.add(videoId);
            // Only the first add since the last stop schedules a tick; later adds share it.
            if (this.timer == null) {
                this.startTimer();
            }

        }
    }

    public void addListener(UpdateListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8590, (short) 8);
        if (redirector != null) {
            redirector.redirect((short)8, this, listener);
        } else {
            // A null listener is ignored. Adding the same listener twice stores it twice, so it
            // would be notified twice per batch.
            if (listener != null) {
                this.listeners.add(listener);
            }

        }
    }

    public void removeListener(UpdateListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8590, (short) 9);
        if (redirector != null) {
            redirector.redirect((short)9, this, listener);
        } else {
            if (listener != null) {
                // Removes one occurrence, so a listener added twice stays registered once.
                this.listeners.remove(listener);
            }

        }
    }


    /**
     * Sends one POST carrying the batch and reports back through callback. At most one callback
     * method is called per request, and in some cases neither is.
     */
    private void requestVideoInfo(ArrayList<CachedVideoIdInfo> queryCids, InfoCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8590, (short) 7);
        if (redirector != null) {
            redirector.redirect((short)7, this, queryCids, callback);
        } else {
            CachedVideoInfoRequest request = new CachedVideoInfoRequest();
            request.videoList = queryCids;
            // The request object travels as the task's tag; the returned builder's request type is
            // read but not used here.
            HttpEngine.createRequest(JceHttpPostTask.class).setStatePending().setTag(request).setCallback(new BaseRequest.RequestCallback() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8587, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short)1, this, DownloadVideoInfoLoop.this, callback);
                    }
                }

                @Override
                public void onFailure(int type, RequestData requestData, ResponseData responseData, Throwable error) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8587, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short)3, this, type, requestData, responseData, error);
                    } else {
                        error.printStackTrace();
                        // Any transport failure is forwarded as a plain onFailure, so the caller
                        // sees no error details.
                        callback.onFailure();
                    }
                }

                @Override
                public void onSuccess(int type, RequestData requestData, ResponseData responseData) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8587, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short)2, this, type, requestData, responseData);
                    } else if (type == 0) {
                        CachedVideoInfoResponse response = (CachedVideoInfoResponse)responseData.getResult();
                        // A null response or a null list is silently ignored, which likewise
                        // leaves the callback uncalled.
                        if (response != null && response.videoList != null) {
                            if (response.errCode == 0) {
                                callback.onSuccess(response.videoList);
                            } else {
                                // A non-zero errCode is only logged; neither callback method runs,
                                // so the batch chain stops here.
                                LogTools.logInfo2("OfflineVideo_DownloadVideoInfoLoopServer", "CachedVideoInfoRequest errCode:" + response.errCode);
                            }
                        }
                    }

                }
            }).getRequestType();
        }
    }

    /**
     * Static accessor that the anonymous tick task uses to read the queue, with its own redirect
     * slot.
     */
    public static ArrayList getPendingVideoIds(DownloadVideoInfoLoop loop) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8590, (short) 10);
        return redirector != null ? (ArrayList)redirector.redirect((short)10, loop) : loop.pendingVideoIds;
    }

    /**
     * Static accessor for the listener list, used when notifying after a successful batch.
     */
    public static CopyOnWriteArrayList getListeners(DownloadVideoInfoLoop loop) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8590, (short) 11);
        return redirector != null ? (CopyOnWriteArrayList)redirector.redirect((short)11, loop) : loop.listeners;
    }

    /**
     * Result of one batch request: either the server's info list or a failure with no details.
     */
    public interface InfoCallback {
        void onFailure();

        void onSuccess(ArrayList<CachedVideoInfo> infoList);
    }

    /**
     * Receives the raw info list of each successful batch, after the matching cache records have
     * been updated.
     */
    public interface UpdateListener {
        void updateData(ArrayList<CachedVideoInfo> infoList);
    }
}
