/*
 * Builds the list rows for the cached videos of one group, picked by cacheId, from the download
 * records held by the shared OfflineCacheManager. fetch converts each record to a
 * VideoCacheSelection and keeps the selections sorted by position. It wraps them in
 * DownloadVideoModel rows behind a CacheMoreVideoModel header, reports the matching vids to the
 * optional Callback2 listener, and only then hands the rows to the caller. sendRequest offers the
 * same fetch through the LocalRequest interface. Every public method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, passes the call to it and skips
 * its own body.
 */
package app.offline.datamodel;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoIdInfo;
import com.tencent.videolite.android.datamodel.model.LocalRequest;
import com.tencent.videolite.android.downloadvideo.manage.model.CacheMoreVideoModel;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadVideoModel;

import java.util.ArrayList;
import java.util.List;

import app.offline.download.DownloadGroup;
import app.offline.download.OfflineCacheManager;
import video.offline.download.ResultProvider;
import app.cache.selection.VideoCacheSelection;
import app.offline.util.DownloadVideoInfoConverter;

/**
 * 分组内已缓存视频数据Model
 */
public final class CacheMoreVideoDataModel implements ResultProvider<List<SimpleModel>>, LocalRequest {
    /**
     * Group key given to getOrCreateGroup on every fetch; it is set once, by the constructor.
     */
    public String cacheId;
    public OfflineCacheManager manager;
    /**
     * Optional listener for the vid list; it stays null until setCallback is called, and fetch
     * skips it while null.
     */
    public Callback2 callback;

    public CacheMoreVideoDataModel(String cacheId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8662, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, cacheId);
            return;
        }
        this.cacheId = cacheId;
        // The singleton manager is read once here and reused by every later fetch.
        this.manager = OfflineCacheManager.getInstance();
    }

    @Override
    public void fetch(video.offline.download.Callback2<List<SimpleModel>> resultCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8662, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, resultCallback);
            return;
        }
        // A null resultCallback makes fetch do nothing at all, so the id listener is not notified
        // either.
        if (resultCallback != null) {
            ArrayList<CachedVideoIdInfo> requestVideoList = new ArrayList<>();
            List<SimpleModel> modelList = new ArrayList<>();
            // A missing group, or one with no records, leaves both lists empty; they are still
            // delivered below.
            DownloadGroup group = this.manager.getOrCreateGroup(this.cacheId);
            if (!(group == null || group.getRecords() == null || group.getRecords().size() <= 0)) {
                List<VideoCacheSelection> selectionList = new ArrayList<>();
                for (int i = 0; i < group.getRecords().size(); i++) {
                    TDDownloadRecord record = (TDDownloadRecord) group.getRecords().get(i);
                    VideoCacheSelection videoCacheInfo = DownloadVideoInfoConverter.fromDownloadRecord(record);
                    // Records the converter maps to null are dropped from both the rows and the
                    // vid list.
                    if (videoCacheInfo != null) {
                        // 按位置升序插入
                        if (selectionList.size() > 0) {
                            boolean added = false;
                            int j = 0;
                            while (true) {
                                if (j >= selectionList.size()) {
                                    break;
                                } else if (videoCacheInfo.getPosition() < selectionList.get(j).getPosition()) {
                                    selectionList.add(j, videoCacheInfo);
                                    added = true;
                                    break;
                                } else {
                                    j++;
                                }
                            }
                            // No larger position was found, so the selection belongs at the end.
                            if (!added) {
                                selectionList.add(videoCacheInfo);
                            }
                        } else {
                            selectionList.add(videoCacheInfo);
                        }
                        // Vids are collected in record order, not in the sorted order of the rows,
                        // so the two lists can differ in order.
                        CachedVideoIdInfo infoBean1 = new CachedVideoIdInfo();
                        infoBean1.vid = record.getVid();
                        requestVideoList.add(infoBean1);
                    }
                }
                for (VideoCacheSelection selection : selectionList) {
                    modelList.add(new DownloadVideoModel(selection));
                }
                // The header row is added whenever the group had records, even if every record
                // failed to convert.
                modelList.add(0, new CacheMoreVideoModel(this.cacheId));
            }
            // The id listener always runs before the rows reach resultCallback.
            if (this.callback != null) {
                this.callback.onResult(requestVideoList);
            }
            resultCallback.accept(modelList);
        }
    }

    public void setCallback(Callback2 callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8662, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, callback);
            return;
        }
        this.callback = callback;
    }

    /**
     * Separate from video.offline.download.Callback2, so the provider callback is always written
     * with its full name in this class.
     */
    public interface Callback2 {
        void onResult(ArrayList<CachedVideoIdInfo> arrayList);
    }

    @Override // com.tencent.videolite.android.datamodel.model.LocalRequest
    public void sendRequest(final LocalRequest.LocalRequestCallback localRequestCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8662, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, localRequestCallback);
            return;
        }
        // fetch calls accept directly, so onSuccess runs before sendRequest returns; a null
        // localRequestCallback means fetch is never called.
        if (localRequestCallback != null) {
            fetch(new video.offline.download.Callback2() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8660, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, CacheMoreVideoDataModel.this, localRequestCallback);
                    }
                }

                @Override
                public void accept(Object obj) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8660, (short) 3);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 3, this, obj);
                        return;
                    }
                    // The raw video.offline.download.Callback2 gives an Object; it holds the List<SimpleModel> that
                    // fetch built.
                    deliver((List) obj);
                }

                public void deliver(List<SimpleModel> list) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8660, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this, list);
                        return;
                    }
                    localRequestCallback.onSuccess(list);
                }
            });
        }
    }
}
