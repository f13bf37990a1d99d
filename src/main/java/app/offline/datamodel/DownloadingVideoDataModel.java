/*
 * Builds the rows for the downloading list from every record that getAllRecords of the shared
 * OfflineCacheManager returns. fetch converts each record, puts an AllActionVideoModel header
 * first and one DownloadingVideoModel per converted record after it, and collects the matching
 * vids for the optional Callback2 listener. It then hands the rows to the caller. sendRequest
 * exposes the same data through LocalRequest, and each public method first defers to a redirector
 * from PatchRedirectCenter when one is returned.
 */
package app.offline.datamodel;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoIdInfo;
import com.tencent.videolite.android.datamodel.model.LocalRequest;
import com.tencent.videolite.android.downloadvideo.manage.model.AllActionVideoModel;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadingVideoModel;

import java.util.ArrayList;
import java.util.List;

import app.offline.download.OfflineCacheManager;
import video.offline.download.ResultProvider;
import app.cache.selection.VideoCacheSelection;
import app.offline.util.DownloadVideoInfoConverter;

/**
 * 下载中视频数据Model
 */
public final class DownloadingVideoDataModel implements ResultProvider<List<SimpleModel>>, LocalRequest {
    public OfflineCacheManager manager;
    /**
     * Optional listener for the vid list; it stays null until setCallback is called, and fetch
     * skips it while null.
     */
    public Callback2 callback;

    public DownloadingVideoDataModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8659, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.manager = OfflineCacheManager.getInstance();
    }

    @Override // video.offline.download.ResultProvider
    public void fetch(video.offline.download.Callback2<List<SimpleModel>> resultCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8659, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, resultCallback);
            return;
        }
        // A null resultCallback makes fetch do nothing, so the listener is not called either.
        if (resultCallback != null) {
            ArrayList<CachedVideoIdInfo> requestVideoList = new ArrayList<>();
            List<SimpleModel> modelList = new ArrayList<>();
            List<TDDownloadRecord> recordList = this.manager.getAllRecords();
            // With no records, both lists stay empty and no header row is added.
            if (recordList != null && recordList.size() > 0) {
                List<VideoCacheSelection> selectionList = new ArrayList<>();
                for (int i = 0; i < recordList.size(); i++) {
                    // Rows keep the order of recordList; unlike the per-group view, nothing is
                    // sorted by position.
                    VideoCacheSelection videoCacheInfo = DownloadVideoInfoConverter.fromDownloadRecord(recordList.get(i));
                    // A null conversion skips both the row and the vid, so the rows after the
                    // header match the ids one to one.
                    if (videoCacheInfo != null) {
                        selectionList.add(videoCacheInfo);
                        CachedVideoIdInfo infoBean1 = new CachedVideoIdInfo();
                        infoBean1.vid = recordList.get(i).getVid();
                        requestVideoList.add(infoBean1);
                    }
                }
                // The header is added whenever records exist, even if none converted; two
                // unconvertible records give a single header row and an empty id list.
                modelList.add(new AllActionVideoModel());
                for (VideoCacheSelection selection : selectionList) {
                    modelList.add(new DownloadingVideoModel(selection));
                }
            }
            // The vid list reaches the listener before the rows reach resultCallback.
            if (this.callback != null) {
                this.callback.onResult(requestVideoList);
            }
            resultCallback.accept(modelList);
        }
    }

    public void setCallback(Callback2 callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8659, (short) 4);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8659, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, localRequestCallback);
            return;
        }
        // fetch calls accept directly, so onSuccess runs before sendRequest returns; a null
        // localRequestCallback means nothing is fetched.
        if (localRequestCallback != null) {
            fetch(new video.offline.download.Callback2() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8657, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, DownloadingVideoDataModel.this, localRequestCallback);
                    }
                }

                @Override
                public void accept(Object obj) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8657, (short) 3);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 3, this, obj);
                        return;
                    }
                    // The raw video.offline.download.Callback2 gives an Object; it holds the List<SimpleModel> that
                    // fetch built.
                    deliver((List) obj);
                }

                public void deliver(List<SimpleModel> list) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8657, (short) 2);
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
