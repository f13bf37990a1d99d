/*
 * Caches the feed list response for one key in two tiers: an in-memory preload holder and a
 * key-value store of serialized bytes. saveCache writes to both tiers, while loadCache tries
 * memory first and falls back to the stored bytes. On that fallback it decodes the bytes into a
 * FeedListResponse and turns each template item into a view model through the refresh manager's
 * object codec. Both methods are synchronized on the instance, so a save and a load on the same
 * cache never interleave.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.cache.FeedsCacheBean;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.kv.KV;
import com.tencent.videolite.android.preload.home.LoadFeedDataHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.FeedsCacheSource;
import refresh.ui.api.ObjectCodec;
import app.ai.digest.markdown.JceCodec;

public class FeedCache extends FeedsCacheSource {
    public static final String LOG_TAG = "FeedCache";

    /**
     * Keeps the stored bytes apart from other entries in the same store, e.g. cacheKey "home" is
     * written under "feed_response_cache_home".
     */
    public static final String CACHE_KEY_PREFIX = "feed_response_cache_";
    public String cacheKey;
    public RefreshManager refreshManager;

    public FeedCache(RefreshManager refreshManager, @NonNull String cacheKey) {
        this.cacheKey = cacheKey;
        this.refreshManager = refreshManager;
    }

    @Override
    public String getCacheKey() {
        return this.cacheKey;
    }

    @Override
    public synchronized void saveCache(Object cache) {
        // The argument must be a ResponseData whose result is a FeedListResponse; this cast fails
        // before anything is written, but a wrong result type only fails below, after memory is
        // already updated.
        ResponseData response = (ResponseData) cache;
        //设置到预加载缓存管理器中
        LoadFeedDataHelper.getInstance().putFeedResponse(getCacheKey(), response);

        //保存到文件
        String key = CACHE_KEY_PREFIX + getCacheKey();
        byte[] raw = ((FeedListResponse) response.getResult()).toByteArray();
        KV.putBytes(key, raw);
        LogTools.logInfo2(LOG_TAG, "saveCache cacheKey = " + getCacheKey());
    }

    @Override
    public synchronized FeedsCacheBean loadCache() {
        String key = getCacheKey();
        LogTools.logInfo2(LOG_TAG, "synQuery cacheKey =  " + key);
        // A memory hit is returned as is, so setPaging and setBusinessContextMap run only on the
        // disk path.
        FeedsCacheBean cachedFeed = LoadFeedDataHelper.getInstance().getCachedFeed(key);
        if (cachedFeed != null) {
            LogTools.logInfo2(LOG_TAG, "synQuery feed cache data from mem preload " + key);
            return cachedFeed;
        }

        byte[] raw = KV.getBytes(CACHE_KEY_PREFIX + key);
        // Nothing stored under this key, so callers get null, meaning no cache.
        if (raw == null) {
            LogTools.logInfo2(LOG_TAG, "synQuery disk cache data not found " + key);
            return null;
        }
        FeedListResponse feedListResponse = new FeedListResponse();
        JceCodec.decode(feedListResponse, raw);
        if (feedListResponse.data == null) {
            LogTools.logInfo2(LOG_TAG, "synQuery response data is null " + key);
            return null;
        }

        List<SimpleModel> templateBeanList = new ArrayList<>();
        for (int i = 0; i < feedListResponse.data.size(); i++) {
            TemplateItem item = feedListResponse.data.get(i);
            // Items the codec cannot convert come back null and are dropped; kept items stay in
            // server order.
            SimpleModel model = createModel(refreshManager.getObjectCodec(), item);
            if (model != null) {
                model.setServerId(item.groupId);
                // Only a value of exactly 1 allows duplicates; any other value disallows them.
                model.setAllowDuplicate(item.duplicate == 1);
                templateBeanList.add(model);
            }
        }
        DataParser.ParseResult parseResult = new DataParser.ParseResult();
        // Success needs at least one converted item; an all-dropped list still yields a bean,
        // carrying the error message rather than null.
        parseResult.success = !Utils.isEmpty(templateBeanList);
        if (!parseResult.success) {
            parseResult.errorMsg = "暂无数据";
        }
        setPaging(feedListResponse.paging);
        setBusinessContextMap(feedListResponse.businessContextMap);
        FeedsCacheBean feedsCacheBean = new FeedsCacheBean(templateBeanList, parseResult, feedListResponse.itemDataKeyMap);
        LogTools.logInfo2(LOG_TAG, "synQuery feed cache data from disk " + key);
        return feedsCacheBean;
    }

    /**
     * Catches any Throwable from the codec, including the type check in TemplateItemConverter, and
     * the numeric item type is passed as text, e.g. 12 becomes "12".
     */
    private SimpleModel createModel(ObjectCodec codec, TemplateItem templateItem) {
        SimpleModel simpleModel = null;
        try {
            simpleModel = (SimpleModel) codec.decode(templateItem, templateItem.itemType + "");
        } catch (Throwable e) {
            //解析失败时返回 null
        }
        return simpleModel;
    }

    /**
     * Hook for subclasses, given the stored paging of a disk load.
     */
    public void setPaging(Paging paging) {
        //默认不处理
    }

    public void setBusinessContextMap(Map<String, String> map) {
        //默认不处理
    }
}
