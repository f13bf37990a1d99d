/*
 * Builds and holds per-channel home feed caches as lists of SimpleModel. Three routes fill the
 * shared feedCache map. preloadHomeFeed decodes saved response bytes from KV on an IO thread,
 * requestFeed sends a FeedListRequest whose success callback stores the parsed reply, and
 * putFeedResponse stores a reply handed in by the caller. Each route converts TemplateItems the
 * same way, skipping items that fail, then wraps the models, a ParseResult and the response's
 * itemDataKeyMap in a FeedsCacheBean. getCachedFeed reads an entry back by key and gives null
 * until one of the routes has stored it.
 */
package com.tencent.videolite.android.preload.home;

import android.text.TextUtils;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.cache.FeedsCacheBean;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.kv.KV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.pagelist.state.DataParser;
import refresh.ui.api.ObjectCodec;
import app.refresh.TemplateItemConverter;
import app.ai.digest.markdown.JceCodec;
import app.threading.ThreadDispatcher;
import app.eventbus.index.SingletonFactory;

public class LoadFeedDataHelper {
    /**
     * Maps a channel id or caller key to its cached bean; a later put for the same key replaces
     * the earlier bean.
     */
    public HashMap<String, FeedsCacheBean> feedCache;
    public static SingletonFactory<LoadFeedDataHelper> instanceHolder = new SingletonFactory<LoadFeedDataHelper>() {
        @Override
        public LoadFeedDataHelper create(Object... params) {
            return new LoadFeedDataHelper();
        }
    };

    /**
     * Returns whatever the holder's get gives; its create builds a fresh helper with an empty
     * cache.
     */
    public static LoadFeedDataHelper getInstance() {
        return instanceHolder.get();
    }

    public LoadFeedDataHelper() {
        feedCache = new HashMap<>();
    }

    private void loadFeedCache(String channelId) {
        // Bytes are stored under the prefix plus the channel id; with none stored, nothing is
        // cached and getCachedFeed keeps giving null for that channel.
        byte[] feedData = KV.getBytes("feed_response_cache_" + channelId);
        if (Utils.isEmpty(feedData)) {
            return;
        }
        FeedListResponse feedResponse = new FeedListResponse();
        // Decoding fills the fields of the fresh response object in place.
        JceCodec.decode(feedResponse, feedData);
        // A response with no items leaves any existing entry for the channel untouched.
        if (Utils.isEmpty(feedResponse.data)) {
            return;
        }
        List<SimpleModel> models = new ArrayList<>();
        for (int i = 0; i < feedResponse.data.size(); i++) {
            TemplateItem item = feedResponse.data.get(i);
            // The item type number is passed as a string to pick which model the converter builds.
            ObjectCodec converter = new TemplateItemConverter();
            SimpleModel model = null;
            // A throw skips only this item after logging its type, so the rest of the list still
            // loads.
            try {
                model = (SimpleModel) converter.decode(item, item.itemType + "");
            } catch (Throwable th) {
                LogTools.logVerbose2("FeedCache", "parse error "+" itemType = " + item.itemType);
            }
            if (model != null) {
                // The group id and duplicate flag are copied onto the model; only a flag of 1
                // allows duplicates.
                model.setServerId(item.groupId);
                model.setAllowDuplicate(item.duplicate == 1);
                models.add(model);
            }
        }

        DataParser.ParseResult parseResult = new DataParser.ParseResult();
        // If, say, all three items fail to convert, success is false with a no-data message, yet
        // the bean is still stored.
        parseResult.success = !Utils.isEmpty(models);
        if (!parseResult.success) {
            parseResult.errorMsg = "暂无数据";
        }

        FeedsCacheBean bean = new FeedsCacheBean(models, parseResult, feedResponse.itemDataKeyMap);
        feedCache.put(channelId, bean);
        LogTools.logInfo2("FeedCache", "save feed cache data from mem, key = " + channelId + "," + models.size());
    }

    private void requestFeed(final String channelId) {

        FeedListRequest request = new FeedListRequest();
        request.channelId = channelId;
        // cacheFeedResponse reads the channel id from the request payload, not from this method's
        // parameter.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int reqId, RequestData requestData, ResponseData responseData) {
                        cacheFeedResponse(requestData, responseData);
                    }

                    @Override
                    public void onFailure(int reqId, RequestData requestData, ResponseData responseData, Throwable e) {
                        // A failure only prints the trace; the cache is left as it was.
                        e.printStackTrace();
                    }
                })
                .getRequestType();
    }

    /**
     * 缓存接口返回的信息流数据
     */
    private void cacheFeedResponse(RequestData requestData, ResponseData responseData) {
        // The casts expect the payload and reply of the FeedListRequest sent by requestFeed.
        FeedListRequest newReq = (FeedListRequest) requestData.getPayload();
        FeedListResponse response = (FeedListResponse) responseData.getResponse();
        List<SimpleModel> models = new ArrayList<>();
        for (int i = 0; i < response.data.size(); i++) {
            TemplateItem item = response.data.get(i);
            ObjectCodec converter = new TemplateItemConverter();
            SimpleModel model = null;
            try {
                // Unlike loadFeedCache, conversion errors here are dropped without a log.
                model = (SimpleModel) converter.decode(item, item.itemType + "");
            } catch (Throwable th) {
            }
            if (model != null) {
                model.setServerId(item.groupId);
                model.setAllowDuplicate(item.duplicate == 1);
                models.add(model);
            }
        }

        DataParser.ParseResult parseResult = new DataParser.ParseResult();
        parseResult.success = !Utils.isEmpty(models);
        if (!parseResult.success) {
            parseResult.errorMsg = "暂无数据";
        }

        FeedsCacheBean bean = new FeedsCacheBean(models, parseResult, response.itemDataKeyMap);
        feedCache.put(newReq.channelId, bean);
    }

    /**
     * 在后台线程从本地缓存加载信息流数据
     */
    public void preloadHomeFeed() {
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                // Only this fixed channel id is loaded. The call returns before loading ends, so
                // getCachedFeed may still give null right after.
                loadFeedCache("510104");
            }
        });
    }

    /**
     * 将响应数据解析后放入缓存
     */
    public void putFeedResponse(String key, ResponseData responseData) {
        // An empty key, no response data or a reply of another type returns early without touching
        // the cache.
        if (TextUtils.isEmpty(key) || responseData == null || !(responseData.getResponse() instanceof FeedListResponse)) {
            return;
        }
        FeedListResponse response = (FeedListResponse) responseData.getResponse();
        if (response == null) {
            return;
        }
        List<SimpleModel> models = new ArrayList<>();
        for (int i = 0; i < response.data.size(); i++) {
            TemplateItem item = response.data.get(i);
            ObjectCodec converter = new TemplateItemConverter();
            SimpleModel model = null;
            try {
                model = (SimpleModel) converter.decode(item, item.itemType + "");
            } catch (Throwable th) {
            }
            if (model != null) {
                model.setServerId(item.groupId);
                model.setAllowDuplicate(item.duplicate == 1);
                models.add(model);
            }
        }

        DataParser.ParseResult parseResult = new DataParser.ParseResult();
        parseResult.success = !Utils.isEmpty(models);
        if (!parseResult.success) {
            parseResult.errorMsg = "暂无数据";
        }

        FeedsCacheBean bean = new FeedsCacheBean(models, parseResult, response.itemDataKeyMap);
        // Stored under the caller's key, which must be passed to getCachedFeed to read it back.
        feedCache.put(key, bean);

    }

    public FeedsCacheBean getCachedFeed(String channelId) {
        // A key never stored gives null, the same as the null-map branch.
        if (feedCache != null) {
            return feedCache.get(channelId);
        }
        return null;
    }
}
