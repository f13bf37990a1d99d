/*
 * Receives the hot-word response started by HotWordFetchTask, replaces HotWordHelper's shared list
 * with its words, mirrors them to the JSON cache, and posts a HotWordRefreshEvent so listeners can
 * reload. Failures are only printed.
 */
package com.tencent.videolite.android.business.search.ui.component;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWordsResponse;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class HotWordResponseCallback extends BaseRequest.RequestCallback {

    public final HotWordFetchTask fetchTask;


    public HotWordResponseCallback(HotWordFetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    /**
     * 请求数据成功的回调
     */
    @Override
    public void onSuccess(int type, RequestData request, ResponseData response) {
        super.onSuccess(type, request, response);
        // The callback acts only when the result is a SearchHotWordsResponse. The list is cleared
        // before the emptiness check, so an empty response empties both memory and the cache, and
        // the refresh event is still posted.
        if (response != null && response.getResult() instanceof SearchHotWordsResponse) {
            SearchHotWordsResponse hotwordsResponse = (SearchHotWordsResponse) response.getResult();
            HotWordHelper.getHotWordList().clear();
            if (hotwordsResponse == null || hotwordsResponse.hotWordList == null || hotwordsResponse.hotWordList.size() <= 0) {
                HotWordHelper.cacheHotWords(null);
            } else {
                HotWordHelper.getHotWordList().addAll(hotwordsResponse.hotWordList);
                HotWordHelper.cacheHotWords(hotwordsResponse.hotWordList);
            }
            LogTools.logVerbose2(HotWordHelper.LOG_TAG, "onSuccess: TICK 请求热词成功发送刷新事件");
            org.greenrobot.eventbus.EventBus.getDefault().post(new HotWordHelper.HotWordRefreshEvent());
        }
    }

    /**
     * 请求数据失败的回调
     */
    @Override
    public void onFailure(int type, RequestData request, ResponseData response, Throwable cause) {
        cause.printStackTrace();
    }
}
