/*
 * Resolves VOD video info for one request on a background executor, trying in turn an offline
 * proxy string, the local CGI cache and finally the network, and stopping at the first path that
 * handles the request. start moves the volatile state from idle to running and queues
 * executeRequest. Network answers come back through vinfoCallback: multi-section mp4 answers start
 * a follow-up vkey request whose own callback delivers the final result, and other answers may be
 * replaced by a higher-definition offline copy or saved to the cache in the background. Callback
 * and offline deliveries check the canceled state before reaching the dispatcher, and failure and
 * cancel record that no cache entry was saved for the request's key.
 */
package com.tencent.qqlive.tvkplayer.vinfo.vod;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKPlayerFromType;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.http.VodCacheStore;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.qqlive.tvkplayer.tools.utils.ErrorCodeValues;
import com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo;
import com.tencent.qqlive.tvkplayer.vinfo.apiinner.ITVKCGIRequestBase;
import com.tencent.qqlive.tvkplayer.vinfo.apiinner.ResultDispatcher;
import com.tencent.qqlive.tvkplayer.vinfo.apiinner.VInfoCallback;
import com.tencent.qqlive.tvkplayer.vinfo.apiinner.VKeyCallback;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.Map;
import java.util.concurrent.ExecutorService;

// Requests TVK VOD video info from the offline proxy, the local cache or the CGI server.
public class VodInfoRequest implements ITVKCGIRequestBase {
    // Logger for this request lifecycle.
    public final TVKLogger logger = new TagLogger(
            null, "TVKVodInfoRequest");

    // Request ID for dispatcher callbacks.
    public final int requestId;

    // Builds the CGI request parameters.
    @NonNull
    public final VodRequestBuilder requestParams;

    // Offline vinfo parser for cache-based flows.
    @NonNull
    public final OfflineVInfoParser offlineParser;

    // Dispatcher to notify caller with results.
    @NonNull
    public final ResultDispatcher resultDispatcher;

    // Player context passed on to logging and sub-requests.
    public PlayerContext callback;

    // Proxy cache info for offline/high-res handling.
    @NonNull
    public VodProxyCache proxyCache;

    // Cached request parameters for CGI.
    public Map<String, String> cgiParams;

    // Current request state.
    public volatile RequestState state;

    // Active vinfo request handler.
    public VodCgiVInfoRequest vinfoRequest;

    // Callback for vinfo responses.
    public final VInfoCallback vinfoCallback = new VInfoCallback() {
        @Override
        public void onVInfoSuccess(int requestId, TVKVodVideoInfo videoInfo) {
            // Forwards to the outer method, which does its own canceled check before any vkey,
            // offline or cache work.
            VodInfoRequest.this.onVInfoSuccess(requestId, videoInfo);
        }

        @Override
        public void onVInfoFailure(int requestId, CgiErrorInfo errorInfo) {
            if (isCanceled()) {
                logger.warn("VOD CGI: [vinfo][onVInfoFailure] canceled and return");
            } else {
                // Records that nothing was saved under this request's cache key before the failure
                // is passed on.
                VodCacheStore.markCacheSaved(VodInfoCache.getCacheKey(cgiParams, logger), false, logger);
                resultDispatcher.onFailure(requestId, errorInfo);
            }
        }
    };

    // Active vkey request handler.
    public VodVkeyRequest vkeyRequest;

    // Callback for vkey responses.
    public final VKeyCallback vkeyCallback = new VKeyCallback() {
        @Override
        public void onVkeySuccess(int requestId, TVKVodVideoInfo videoInfo) {
            if (isCanceled()) {
                logger.warn("VOD CGI: [vkey][onVkeySuccess] canceled and return");
            } else {
                // The false flag matches the online vinfo path; only offline proxy results pass
                // true.
                VodReportHelper.processVideoInfo(videoInfo, requestParams.getSdtFrom(), false);
                // Reports under this request's own id rather than the callback's requestId
                // parameter.
                resultDispatcher.onSuccess(VodInfoRequest.this.requestId, videoInfo);
            }
        }

        @Override
        public void onVkeyFailure(int requestId, CgiErrorInfo errorInfo) {
            if (isCanceled()) {
                logger.warn("VOD CGI: [vkey][onVkeyFailure] canceled and return");
            } else {
                resultDispatcher.onFailure(requestId, errorInfo);
            }
        }
    };

    // Parse duration for vinfo in milliseconds.
    public long parseDocTimeMs = 0;

    // Creates a request with all required dependencies.
    public VodInfoRequest(int requestId, @NonNull VodRequestBuilder params,
            @NonNull OfflineVInfoParser offlineParser, @NonNull ResultDispatcher dispatcher) {
        this.requestId = requestId;
        this.requestParams = params;
        this.offlineParser = offlineParser;
        this.resultDispatcher = dispatcher;
        this.state = RequestState.STATE_IDLE;
    }

    // Starts the request flow if it is idle.
    public void start() {
        // A request runs at most once: a second start, or a start after cancel, only logs.
        if (state != RequestState.STATE_IDLE) {
            logger.error("VOD CGI: [vinfo] request state is not idle and return");
            // Only start the request when the state is idle.
        } else {
            // The state changes before the task is queued, so a repeated start sees a non-idle
            // state even if executeRequest has not run yet.
            state = RequestState.STATE_RUNNING;
            executeWithHook(ThreadManager2.getInstance().getExecutorService(), new Runnable() {
                @Override
                public void run() {
                    executeRequest();
                }
            });
        }
    }

    // Cancels the request and any running sub-requests.
    @Override
    public void cancel() {
        // Set first so that any sub-request callback arriving during or after cancellation hits
        // the isCanceled guard.
        state = RequestState.STATE_CANCELED;
        if (vinfoRequest != null) {
            vinfoRequest.cancel();
        }
        if (vkeyRequest != null) {
            vkeyRequest.cancel();
        }
        // cgiParams is filled only once the cache lookup or the background save has built it.
        VodCacheStore.markCacheSaved(VodInfoCache.getCacheKey(cgiParams, logger), false, logger);
    }

    // Wires a proxy cache and optionally binds the player context to it.
    public void setProxyCache(@NonNull VodProxyCache proxyCache) {
        this.proxyCache = proxyCache;
        // setListener does not forward the context to the proxy cache, so the proxy cache logger
        // gets it only if setListener ran before this call.
        if (this.callback != null) {
            this.proxyCache.setCallback(this.callback);
        }
    }

    // Sets the player context for logging and sub-requests.
    public void setListener(@NonNull PlayerContext callback) {
        this.callback = callback;
        this.logger.setPlayerInfo(callback);
        requestParams.setLogCallback(callback);
    }

    // Executes the main request flow based on current configuration.
    private void executeRequest() {
        // proxyCache must be set before start, because both the offline and cache checks read it
        // without a null test.
        if (isCanceled()) {
            logger.debug("executeRequest, has been cancelled, return");
        } else if (tryOfflineRequest()) {
            return;
        } else if (tryCacheRequest()) {
            return;
        } else {
            logger.debug("VOD CGI: executeRequest, need request server");
            startOnlineRequest();
        }
    }

    // Handles offline P2P requests when configured.
    private boolean tryOfflineRequest() {
        // requestType 2 with a vid and a concrete definition selects this path; anything else
        // falls through to the cache check.
        if (!proxyCache.isOfflineRequest()) {
            return false;
        } else {
            String offlineVinfo = proxyCache.getOfflineCache();
            // An empty or null string from the provider counts as no offline data.
            if (!TextUtils.isEmpty(offlineVinfo)) {
                logger.debug("VOD CGI: video info process : offline video , use p2p method. vid:"
                        + proxyCache.getVid() + ", offlineVinfo:" + offlineVinfo);
                parseOfflineVInfo(offlineVinfo);
            } else if (DeviceInfoUtils.getNetworkType(TVKCommParams.getApplicationContext()) == 1) {
                logger.debug(
                        "VOD CGI: video info process : offline video , use p2p method url is empty but is wifi. so 1401025 error, change to online request, vid:"
                                + proxyCache.getVid());
                // Yields error code 1401000 + 25 = 1401025, the code named in the log message.
                dealOnFail(25);
            } else {
                logger.debug(
                        "VOD CGI: video info process : offline video , use p2p method url is empty and not wifi. so 1401024 error, vid:"
                                + proxyCache.getVid());
                // Yields 1401000 + 24 = 1401024.
                dealOnFail(24);
            }
            // Returns true for every offline outcome, so executeRequest stops here whether parsing
            // succeeded or an error was reported.
            return true;
        }
    }

    // Returns a cached vinfo when available.
    private boolean tryCacheRequest() {
        // Cache lookup applies only when the config flag is on and requestType is 0.
        if (!proxyCache.isCgiCacheEnabled()) {
            return false;
        } else {
            // The measured span covers both building the parameters and reading the cache, and is
            // stored as the read-cache duration.
            long startTimeMs = SystemClock.elapsedRealtime();
            // Kept in the field so that later failure, cancel and background-save code use the
            // same cache key.
            cgiParams = requestParams.buildVinfoRequestParams();
            TVKVodVideoInfo cached = VodInfoCache.getCacheVodVideoInfo(cgiParams, logger);
            if (cached == null) {
                logger.debug("VOD CGI: getCacheVideoInfo for vid:" + proxyCache.getVid()
                        + " cacheKey=" + VodInfoCache.getCacheKey(cgiParams, logger)
                        + " return null, has no cache");
                return false;
            }
            logger.debug(
                    "VOD CGI: video info process : has cached record , use cached data. vid:" + cached
                            .getVid());
            cached.setFromType(TVKPlayerFromType.FROM_TYPE_CACHE);
            cached.setReadCacheDurationMs(SystemClock.elapsedRealtime() - startTimeMs);
            cached.setIsDocCached(true);
            // Cached answers are tagged with request type 0, while offline proxy answers get 2.
            cached.setRequestType(0);
            // Delivered directly on the executor thread; the only canceled check on this path is
            // the one at the start of executeRequest.
            resultDispatcher.onSuccess(requestId, cached);
            return true;
        }
    }

    // Starts a network vinfo request.
    private void startOnlineRequest() {
        // Each online attempt gets a fresh sub-request that answers through vinfoCallback, and is
        // stored so cancel can reach it.
        vinfoRequest = new VodCgiVInfoRequest(requestId, requestParams, offlineParser, vinfoCallback);
        logger.debug("VOD CGI: after new TVKCGIVinfoRequest, mRequestId=" + requestId);
        vinfoRequest.setLogCallback(callback);
        vinfoRequest.start();
        logger.debug(
                "VOD CGI: video info process : online request. vid:" + proxyCache.getVid());
    }

    // Returns true when the request has been cancelled.
    private boolean isCanceled() {
        return state == RequestState.STATE_CANCELED;
    }

    // Starts a vkey request for multi-section mp4 vinfo when more clips are needed.
    private boolean tryVKeyRequestForSections(TVKVodVideoInfo videoInfo) {
        // Only download type 4 with two or more sections needs more keys; for example sectionNum 1
        // returns false and the vinfo answer is used as it is.
        if (videoInfo.getDownloadType() != 4 || videoInfo.getSectionNum() < 2) {
            return false;
        }
        if (videoInfo.getSt() != 8) {
            // For example, with st 3 and sectionNum 5, clips 2 to 5 are requested.
            startVKeyRequest(videoInfo, 2, videoInfo.getSectionNum());
            return true;
        }
        if (videoInfo.getSt() == 8) {
            // For example, a preview clip count of 3 requests clips 2 to 3, while a count of 1
            // requests nothing and returns false.
            int preClipEndIdx = videoInfo.getPreviewClipCount();
            if (preClipEndIdx > 1) {
                logger.debug(
                        "VOD CGI: onVInfoSuccess : 5min_mp4 and preview play, need play endclipeindex: "
                                + preClipEndIdx);
                startVKeyRequest(videoInfo, 2, preClipEndIdx);
                return true;
            }
            logger.debug("VOD CGI: onVInfoSuccess : 5min_mp4 and preview play, need only one clip");
        }
        return false;
    }

    // Starts a vkey request based on clip range.
    private void startVKeyRequest(TVKVodVideoInfo videoInfo, int startClipIdx, int endClipIdx) {
        logger.debug("VOD CGI: startRequestVKey : startClipIdx: " + startClipIdx + ", endClipIdx:"
                + endClipIdx);
        // Stored before configure so that cancel can reach it even while configure is still
        // running.
        vkeyRequest = new VodVkeyRequest(requestId, requestParams, offlineParser, vkeyCallback);

        try {
            vkeyRequest.configure(videoInfo, startClipIdx, endClipIdx);
            vkeyRequest.setLogCallback(callback);
            vkeyRequest.start();
        } catch (IllegalArgumentException e) {
            logger.error(
                    "VOD CGI: startRequestVKey : has exception:" + e.toString());
        }
    }

    // Parses offline vinfo and dispatches result or error.
    private void parseOfflineVInfo(String config) {
        long startTimeMs = SystemClock.elapsedRealtime();
        VodVkeyResult result = offlineParser.parse(config);
        // The parse time goes both into the field and onto the video info below.
        parseDocTimeMs = SystemClock.elapsedRealtime() - startTimeMs;
        // Any non-zero parser error code becomes a failure that carries the raw offline string as
        // its response.
        if (result.getErrorInfo().getErrorCode() != 0) {
            dealOnFailWithError(result.getErrorInfo(), config);
        } else {
            TVKVodVideoInfo videoInfo = result.getVideoInfo();
            // Fixed metadata for answers served by the offline proxy: request type 2 and the DL
            // proxy source.
            videoInfo.setIpv6FailureReason(4);
            videoInfo.setRequestType(2);
            videoInfo.setFromType(TVKPlayerFromType.FROM_TYPE_DL_PROXY);
            videoInfo.setParseDocTime(parseDocTimeMs);
            dealOnProxyCacheSuccess(videoInfo);
        }
    }

    // Handles vinfo success and triggers vkey or offline playback paths.
    private void onVInfoSuccess(int requestId, TVKVodVideoInfo videoInfo) {
        if (isCanceled()) {
            logger.warn("VOD CGI: [vinfo][onVinfoSuccess] canceled and return");
        } else if (tryVKeyRequestForSections(videoInfo)) {
            return;
        } else {
            // Returns the offline vinfo string of a higher cached definition, or null when none
            // applies.
            String offlineVinfo = proxyCache.getHigherDefinitionFromProxy(videoInfo);
            if (!TextUtils.isEmpty(offlineVinfo)) {
                logger.debug("VOD CGI: offline play , use offline videoinfo ");
                VodVkeyResult proxyCacheResult = offlineParser.parse(offlineVinfo);
                // If the offline string fails to parse, the network answer below is used instead.
                if (proxyCacheResult.getErrorInfo().getErrorCode() == 0) {
                    TVKVodVideoInfo offlineVideoInfo = proxyCacheResult.getVideoInfo();
                    // Unlike parseOfflineVInfo, this path sets only the source type and leaves the
                    // request type and parse time unset.
                    offlineVideoInfo.setFromType(TVKPlayerFromType.FROM_TYPE_DL_PROXY);
                    dealOnProxyCacheSuccess(offlineVideoInfo);
                    return;
                }
            }
            VodReportHelper.processVideoInfo(videoInfo, requestParams.getSdtFrom(), false);
            // The answer is saved only when the config flag is on and getCached is non-zero;
            // otherwise the key is marked as not saved.
            if (!TVKMediaPlayerConfig.PlayerConfig.is_use_cgi_cache_for_vod.getValue()
                    || videoInfo.getCached() == 0) {
                VodCacheStore.markCacheSaved(VodInfoCache.getCacheKey(cgiParams, logger), false, logger);
            } else {
                // The save runs on the executor, so the dispatch below does not wait for it and
                // setSaveDocTime may be written after the result is delivered.
                saveCacheAsync(videoInfo);
            }
            resultDispatcher.onSuccess(requestId, videoInfo);
        }
    }

    // Dispatches the parsed offline vinfo to the caller.
    private void dealOnProxyCacheSuccess(TVKVodVideoInfo videoInfo) {
        if (isCanceled()) {
            logger.warn("VOD CGI: [vinfo][dealOnProxyCacheSuccess] canceled and return");
        } else {
            VodReportHelper.processVideoInfo(videoInfo, requestParams.getSdtFrom(), true);
            resultDispatcher.onSuccess(requestId, videoInfo);
        }
    }

    // Reports failure with custom cgi error payload.
    private void dealOnFailWithError(CgiError error, String rspInfo) {
        if (isCanceled()) {
            logger.warn("VOD CGI: [vinfo][dealOnFail] canceled and return");
        } else {
            // For example, parser error code 5 with detail code 2 gives 1300005 and the string
            // "<VOD_CGI_MODEL>.1300005.2".
            int errCode = 1300000 + error.getErrorCode();
            String errMsg = String
                    .format("%d.%d.%d", ErrorCodeValues.VOD_CGI_MODEL, errCode, error.getDetailCode());
            CgiErrorInfo errorInfo = new CgiErrorInfo.CgiErrorInfoBuilder(
                    ErrorCodeValues.VOD_CGI_MODEL).setErrCode(errCode).setErrCodeStr(errMsg)
                    .setCgiResponse(rspInfo).build();
            resultDispatcher.onFailure(requestId, errorInfo);
        }
    }

    // Reports failure with a generic offline error code.
    private void dealOnFail(int errorCodeParas) {
        if (isCanceled()) {
            logger.warn("VOD CGI: [vinfo][dealOnFail] canceled and return");
        } else {
            // For example, 24 gives 1401024 and the string "<VOD_CGI_MODEL>.1401024", with an
            // empty response body.
            int errCode = 1401000 + errorCodeParas;
            String errMsg = String
                    .format("%d.%d", ErrorCodeValues.VOD_CGI_MODEL, errCode);
            CgiErrorInfo errorInfo = new CgiErrorInfo.CgiErrorInfoBuilder(
                    ErrorCodeValues.VOD_CGI_MODEL).setErrCode(errCode).setErrCodeStr(errMsg)
                    .setCgiResponse("").build();
            resultDispatcher.onFailure(requestId, errorInfo);
        }
    }

    // Saves vinfo to cache asynchronously.
    private void saveCacheAsync(final TVKVodVideoInfo videoInfo) {
        executeWithHook(ThreadManager2.getInstance().getExecutorService(), new Runnable() {
            @Override
            public void run() {
                long startTimeMs = SystemClock.elapsedRealtime();
                // cgiParams is still null when the cache lookup was skipped, for example when the
                // CGI cache was disabled for this request type.
                if (cgiParams == null) {
                    cgiParams = requestParams.buildVinfoRequestParams();
                }
                boolean shouldCacheFlag = false;
                // A first play always saves; otherwise VodInfoCache decides whether the answer is
                // worth caching.
                if (requestParams.isFirstPlay()) {
                    shouldCacheFlag = VodInfoCache.saveVideoInfo(cgiParams, videoInfo, logger);
                } else if (VodInfoCache.isNeedCacheVodVideoInfo(cgiParams, videoInfo, logger)) {
                    shouldCacheFlag = VodInfoCache.saveVideoInfo(cgiParams, videoInfo, logger);
                }
                long duration = SystemClock.elapsedRealtime() - startTimeMs;
                videoInfo.setSaveDocTime(duration);
                // Records the actual save outcome under the cache key, in contrast to the false
                // marks on failure and cancel.
                VodCacheStore.markCacheSaved(
                        VodInfoCache.getCacheKey(cgiParams, logger), shouldCacheFlag, logger);
            }
        });
    }

    // Runs the task through ThreadHooker, falling back to the executor itself.
    @com.tencent.aop.weaver.base.annotations.HookPoint("execute")
    @com.tencent.aop.weaver.base.annotations.HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @com.tencent.aop.weaver.base.annotations.HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void executeWithHook(ExecutorService executor, Runnable runnable) {
        // If ThreadHooker.execute returns false, the task is handed to the executor directly, so
        // it still runs either way.
        if (!ThreadHooker.execute(executor, runnable)) {
            executor.execute(runnable);
        }
    }
}
