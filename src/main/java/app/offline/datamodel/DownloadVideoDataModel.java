/*
 * Builds the top-level offline list from the shared OfflineCacheManager: a row for the record
 * currently downloading, followed by one row per finished download group. Groups with a title
 * become folder rows built from the whole group. Untitled groups become a single video row built
 * from their first record. fetch also collects one CachedVideoIdInfo per row (a vid for video
 * rows, a cid for folder rows) and passes that list to the optional Callback2 listener before
 * handing the rows to the caller. sendRequest wraps fetch for the LocalRequest interface, and each
 * public method first defers to a redirector from PatchRedirectCenter when one is returned.
 */
package app.offline.datamodel;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoIdInfo;
import com.tencent.videolite.android.datamodel.model.LocalRequest;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadVideoFolderModel;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadVideoModel;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadingVideoFolderModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.offline.download.DownloadGroup;
import app.offline.download.OfflineCacheManager;
import video.offline.download.ResultProvider;
import app.cache.selection.VideoCacheSelection;
import app.offline.util.DownloadVideoInfoConverter;

/**
 * 下载数据Model
 */
public final class DownloadVideoDataModel implements ResultProvider<List<SimpleModel>>, LocalRequest {
    /**
     * Log tag used by every LogTools.v call in fetch; it is set by the constructor.
     */
    public String TAG;

    public OfflineCacheManager manager;
    /**
     * Optional listener for the id list; it stays null until setCallback is called, and fetch
     * skips it while null.
     */
    public Callback2 callback;

    public DownloadVideoDataModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8656, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.TAG = "OfflineVideo_DownloadVideoDataModel";
        this.manager = OfflineCacheManager.getInstance();
    }

    @Override
    public void fetch(final video.offline.download.Callback2<List<SimpleModel>> resultCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8656, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, resultCallback);
            return;
        }
        // A null resultCallback is logged and ends fetch, so no rows are built and callback is not
        // told.
        if (resultCallback == null) {
            LogTools.v(this.TAG, "DownloadVideoDataModel callback is null");
            return;
        }
        final ArrayList<CachedVideoIdInfo> requestVideoList = new ArrayList<>();
        final List<SimpleModel> modelList = new ArrayList<>();
        // The current record, when present and convertible, becomes the first row, and its vid
        // becomes the first id.
        TDDownloadRecord record = this.manager.getCurrentRecord();
        if (record != null) {
            LogTools.v(this.TAG, "offlineCacheManager.getHighestPriorityDownloadingRecord() is not null");
            VideoCacheSelection selection = DownloadVideoInfoConverter.fromDownloadRecord(record);
            if (selection != null) {
                DownloadingVideoFolderModel folderModel = new DownloadingVideoFolderModel(selection);
                // The folder row's number is the manager's running count, not a count taken from
                // this record.
                folderModel.setNumber(this.manager.getRunningCount());
                modelList.add(folderModel);
                CachedVideoIdInfo idInfo = new CachedVideoIdInfo();
                idInfo.vid = record.getVid();
                requestVideoList.add(idInfo);
            }
        }
        // Converted finished groups, kept in the order getFinishedGroups returns them; null groups
        // and groups whose conversion returns null are skipped.
        ArrayList<VideoCacheSelection> selectionList = new ArrayList<>();
        List<DownloadGroup> finishedGroups = this.manager.getFinishedGroups();
        if (finishedGroups == null || finishedGroups.size() <= 0) {
            LogTools.v(this.TAG, "AllFinishedOfflineAlbum() is null");
        } else {
            LogTools.v(this.TAG, "AllFinishedOfflineAlbum size " + finishedGroups.size());
            for (int i = 0; i < finishedGroups.size(); i++) {
                DownloadGroup group = finishedGroups.get(i);
                if (group != null) {
                    // A non-empty title marks the group as an album, and it is converted as a
                    // whole with fromAlbumInfo.
                    if (!TextUtils.isEmpty(group.getTitle())) {
                        VideoCacheSelection albumCacheInfo = DownloadVideoInfoConverter.fromAlbumInfo(group);
                        if (albumCacheInfo != null) {
                            selectionList.add(albumCacheInfo);
                        }
                    } else if (group.getRecords() != null && group.getRecords().size() > 0) {
                        // Only the first record of an untitled group is shown; untitled groups
                        // with no records add nothing.
                        VideoCacheSelection singleVideoOfflineCache = DownloadVideoInfoConverter.fromDownloadRecord((TDDownloadRecord) group.getRecords().get(0));
                        if (singleVideoOfflineCache != null) {
                            selectionList.add(singleVideoOfflineCache);
                        }
                    }
                }
            }
            // The row type depends on getName of the converted selection. An empty name gives a
            // DownloadVideoModel with the url stored as vid. A non-empty name gives a
            // DownloadVideoFolderModel with the name stored as cid.
            Iterator<VideoCacheSelection> it = selectionList.iterator();
            while (it.hasNext()) {
                VideoCacheSelection cacheVideoInfo = it.next();
                CachedVideoIdInfo infoBean1 = new CachedVideoIdInfo();
                if (TextUtils.isEmpty(cacheVideoInfo.getName())) {
                    modelList.add(new DownloadVideoModel(cacheVideoInfo));
                    infoBean1.vid = cacheVideoInfo.getUrl();
                } else {
                    DownloadVideoFolderModel videoFolderModel = new DownloadVideoFolderModel(cacheVideoInfo);
                    // The folder's count shown on the row comes from getRetryCount of the
                    // selection.
                    videoFolderModel.setNumber(cacheVideoInfo.getRetryCount());
                    modelList.add(videoFolderModel);
                    infoBean1.cid = cacheVideoInfo.getName();
                }
                // Each selection adds exactly one id entry, and the current-download row added one
                // too, so ids match rows one to one and in the same order.
                requestVideoList.add(infoBean1);
            }
        }
        // Ids reach the listener before rows reach resultCallback. With no current record and no
        // finished groups, both lists are empty but are still delivered.
        if (this.callback != null) {
            this.callback.onResult(requestVideoList);
        }
        resultCallback.accept(modelList);
    }

    public void setCallback(Callback2 callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8656, (short) 4);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8656, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, localRequestCallback);
            return;
        }
        // fetch calls accept directly, so onSuccess runs before sendRequest returns; a null
        // localRequestCallback means nothing is fetched.
        if (localRequestCallback != null) {
            fetch(new video.offline.download.Callback2() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8654, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, DownloadVideoDataModel.this, localRequestCallback);
                    }
                }

                @Override
                public void accept(Object obj) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8654, (short) 3);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 3, this, obj);
                        return;
                    }
                    // The raw video.offline.download.Callback2 gives an Object; it holds the List<SimpleModel> that
                    // fetch built.
                    deliver((List) obj);
                }

                public void deliver(List<SimpleModel> list) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8654, (short) 2);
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
