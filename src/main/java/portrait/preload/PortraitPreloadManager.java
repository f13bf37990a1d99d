/*
 * Fetches one page of portrait video items for a page type and passes it to
 * PortraitVideoDataCenter and PortraitVideoDataObserver. The success callback stores the items in
 * videoList, merges paging, applies the response with code 1001, notifies paging observers and
 * sets loadState to LOAD_STATE_DONE. Failures only log.
 */
package portrait.preload;

import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.List;

import app.videodetail.portrait.PortraitVideoDataCenter;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class PortraitPreloadManager {
    public static final int FIRST_PAGE_INDEX = 0;
    public static final String TAG = "PortraitPreloadManager";
    public static final int LOAD_STATE_DONE = 1;
    /**
     * Starts at 0. Only a successful response sets it to LOAD_STATE_DONE, and setting it back to 0
     * clears videoList.
     */
    public int loadState;
    public List<TemplateItem> videoList;
    public int pageType;

    public PortraitPreloadManager(int pageType) {
        this.pageType = pageType;
    }

    /**
     * 预加载一页竖屏视频数据
     */
    public void preloadLastPage(PortraitVideoListRequest request) {
        // The request is tagged with the given request object and gets the callback below. A
        // failure logs the status code only when responseData exists, and leaves loadState and
        // videoList unchanged.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int dataSource, RequestData requestData, ResponseData responseData) {
                PortraitVideoListResponse response = (PortraitVideoListResponse) responseData.getResult();
                // A response is used only when errCode equals 0, the value of FIRST_PAGE_INDEX.
                // Paging is merged into the data center before the response is applied, observers
                // are notified next, and the state switches to done last.
                if (response != null && response.errCode == FIRST_PAGE_INDEX) {
                    videoList = response.data;
                    // 合并page
                    PortraitVideoDataCenter.getInstance()
                            .mergePaging(pageType, response.paging);
                    PortraitVideoDataCenter.getInstance()
                            .applyResponseForPage(pageType, 1001, response);
                    PortraitVideoDataObserver.getInstance().notifyPaging(pageType,
                            1001, response.paging);
                    setLoadState(LOAD_STATE_DONE);
                }
            }

            @Override
            public void onFailure(int errCode, RequestData requestData,
                    ResponseData responseData, Throwable tr) {
                if (responseData != null) {
                    LogTools.logVerbose2(TAG, "preloadLastPage onFailure" + responseData.getStatusCode());
                }
            }
        }).getRequestType();
    }

    public List<TemplateItem> getVideoList() {
        return videoList;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // A zero state empties the stored list in place, so videoList must already be set, and any
        // holder of the same list reference sees it emptied.
        if (loadState == 0) {
            videoList.clear();
        }
    }
}
