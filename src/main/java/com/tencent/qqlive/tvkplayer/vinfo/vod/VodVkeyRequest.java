/*
 * Fetches vkeys for a range of clips of one on-demand video in batches of at most ten, retries
 * failed or empty replies, and reports one success or one failure to the callback. configure sets
 * the video and clip bounds and must run before start, which moves the state from idle to running,
 * picks the first batch and sends it. Each HTTP reply enters through httpCallback; a clean parse
 * advances to the next batch until maxEndClipIdx is reached, while errors go through shouldRetry,
 * whose counter is shared by all batches. cancel only changes the state, and each callback and
 * delivery path checks it before acting.
 */
package com.tencent.qqlive.tvkplayer.vinfo.vod;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.ContentEncodingUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.ErrorCodes;
import com.tencent.qqlive.tvkplayer.tools.utils.UrlBuilder;
import com.tencent.qqlive.tvkplayer.vinfo.cache.CgiErrorCache;
import com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo;
import com.tencent.qqlive.tvkplayer.vinfo.apiinner.ITVKCGIRequestBase;
import com.tencent.qqlive.tvkplayer.vinfo.apiinner.VKeyCallback;
import com.tencent.qqlive.tvkplayer.vinfo.common.CgiErrorConverter;
import com.tencent.qqlive.tvkplayer.vinfo.common.CgiRequestSender;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * vkey请求类
 * 1. 当需要请求vkey的时候，会创建新的VodVkeyRequest。请求完成后，会通过回调返回结果给上层，结果中包含vkey，则vkey请求流程完成。
 * 2. 一次vkey请求过程如下：
 *      2.1 初始化构造VodVkeyRequest对象，startClipIdx,maxEndClipIdx用于初始化curStartClip,curEndClip
 *      2.2 sendRequest发送vkey请求，请求返回之后解析xml返回结果
 *      2.3 请求成功后则返回成功结果，请求出现error，则进行重试，重试次数超过限制时，则请求失败。
 */
public class VodVkeyRequest implements ITVKCGIRequestBase {
    /**
     * Created without player info; setLogCallback attaches it later.
     */
    public final TVKLogger logger = new TagLogger(null, "TVKCGIVkeyRequest");
    /**
     * 请求返回的结果解析类
     */
    @NonNull
    public OfflineVInfoParser resultParser;
    /**
     * 限制的请求起始集
     */
    public int startClipIdx = 0;
    /**
     * 限制的请求结束集
     */
    public int maxEndClipIdx = 0;
    /**
     * 当前请求的起始集
     */
    public int curStartClip = 0;
    /**
     * 当前请求的结束集
     */
    public int curEndClip = 0;
    /**
     * 重试次数
     */
    public int retryCount = 1;
    /**
     * 是否已经重试过
     */
    public boolean hasRetried = false;
    /**
     * 请求状态
     */
    public RequestState requestState;
    /**
     * vkey请求开始时间
     */
    public long startTime = 0L;
    /**
     * 当前CGI请求开始时间
     */
    public long cgiStartTime = 0L;
    /**
     * vkey请求耗时
     */
    public long vkeyCostTime = 0L;
    /**
     * vkey结果解析耗时
     */
    public long parseCostTime = 0L;
    /**
     * 请求ID
     */
    public int requestId;
    /**
     * 当前点播视频信息
     */
    @NonNull
    public TVKVodVideoInfo videoInfo;
    /**
     * 构造cgi请求参数
     */
    @NonNull
    public VodRequestBuilder paramsBuilder;
    /**
     * 请求回调上层
     */
    @NonNull
    public VKeyCallback resultListener;
    /**
     * 当前请求是否使用ipv6
     */
    public boolean ipv6Enabled = true;
    /**
     * ipv6失败原因
     */
    public int ipv6FailureReason = 0;
    /**
     * 请求回调
     */
    public ITVKHttpProcessor.HttpCallback2 httpCallback = new ITVKHttpProcessor.HttpCallback2() {
        // Both handlers only forward to the private methods below, which hold the retry and
        // batching logic.
        @Override
        public void onFailure(IOException e) {
            onFailure2(e);
        }

        @Override
        public void onSuccess(ITVKHttpProcessor.HttpResponse2 response) {
            onSuccess2(response);
        }
    };

    /**
     * Leaves videoInfo and the clip bounds unset; configure must supply them before start, since
     * sendRequest reads videoInfo and the clip range.
     */
    public VodVkeyRequest(int requestId, @NonNull VodRequestBuilder paramsBuilder,
                          @NonNull OfflineVInfoParser resultParser, @NonNull VKeyCallback resultListener) {
        this.requestId = requestId;
        this.paramsBuilder = paramsBuilder;
        this.resultParser = resultParser;
        this.resultListener = resultListener;
        this.requestState = RequestState.STATE_IDLE;
    }

    /**
     * 配置vkey请求参数
     *
     * @param videoInfo    点播视频信息
     * @param startClipIdx 请求起始集数
     * @param maxEndClipIdx 最大结束集数
     */
    public void configure(@NonNull TVKVodVideoInfo videoInfo, int startClipIdx, int maxEndClipIdx) throws IllegalArgumentException {
        // videoInfo is stored before the bounds are checked, so it stays set even when an
        // IllegalArgumentException is thrown.
        this.videoInfo = videoInfo;

        // Indexes below 2 are rejected; an equal start and end is allowed and gives a single
        // one-clip batch.
        if (startClipIdx < 2) {
            throw new IllegalArgumentException("startClipIdx is invalid");
        }
        if (maxEndClipIdx < startClipIdx) {
            throw new IllegalArgumentException("maxEndClipIdx is invalid");
        }

        this.startClipIdx = startClipIdx;
        this.maxEndClipIdx = maxEndClipIdx;
    }

    /**
     * 设置日志回调
     *
     * @param logCallback 回调上下文
     */
    public void setLogCallback(@NonNull PlayerContext2 logCallback) {
        logger.setPlayerInfo(logCallback);
    }

    /**
     * 启动vkey请求
     */
    public void start() {
        // Only an idle request can start, and nothing here sets the state back to idle, so a
        // request object runs at most once and a canceled one never starts.
        if (requestState != RequestState.STATE_IDLE) {
            logger.error("VOD CGI: [vkey] request state is not idle and return");
            return;
        }
        requestState = RequestState.STATE_RUNNING;
        // startTime marks the whole multi-batch request; logResponseXml measures vkeyCostTime from
        // it.
        startTime = SystemClock.elapsedRealtime();
        advanceClipRange();
        sendRequest();
    }

    /**
     * 发送vkey请求
     */
    private void sendRequest() {
        if (isCanceled()) {
            return;
        }
        cgiStartTime = SystemClock.elapsedRealtime();
        // hasRetried and ipv6Enabled are passed so the base URL can depend on whether the second
        // retry round has begun and whether IPv6 is still allowed.
        String baseUrl = paramsBuilder.buildVkeyRequestUrl(hasRetried, ipv6Enabled);
        Map<String, String> params = paramsBuilder.buildVodRequestParams(videoInfo, curStartClip, curEndClip);
        // The full URL is built only for the log line; the sender receives the base URL and the
        // parameter map separately.
        String url = new UrlBuilder().setUrl(baseUrl).addParams(params).build();
        logger.debug("VOD CGI: [vkey] request, startClip:" + curStartClip + ", endClip:" + curEndClip + " url = " + url);

        Map<String, String> headers = paramsBuilder.buildVkeyHeaders();
        CgiRequestSender.getInstance().sendRequest(baseUrl, params, headers, httpCallback);
    }

    /**
     * 请求下一批vkey，每批最多10集
     */
    private void advanceClipRange() {
        // On the first call curStartClip is still 0, below startClipIdx (at least 2), so the batch
        // starts at startClipIdx; later calls continue just past the previous end.
        if (curStartClip < startClipIdx) {
            curStartClip = startClipIdx;
        } else {
            curStartClip = curEndClip + 1;
        }
        // Each batch spans ten clips, clamped to maxEndClipIdx: with startClipIdx 2 and
        // maxEndClipIdx 25 the batches are 2-11, 12-21 and 22-25.
        curEndClip = curStartClip + 10 - 1;
        if (curEndClip > maxEndClipIdx) {
            curEndClip = maxEndClipIdx;
        }
    }

    private void onSuccess2(ITVKHttpProcessor.HttpResponse2 response) {
        // Measures only the latest CGI call, not the whole request.
        long elapsedTime = SystemClock.elapsedRealtime() - cgiStartTime;
        logger.debug("VOD CGI: [vkey] onSuccess. cost time:" + elapsedTime);
        if (isCanceled()) {
            logger.warn("VOD CGI: [vkey][onSuccess] canceled and return");
            return;
        }

        String xml = readResponseText(response);
        // An empty string comes from an empty body, a failed gzip decode or a read exception; it
        // is retried while shouldRetry allows, then reported as parse code 23, which becomes
        // 1402023.
        if (!TextUtils.isEmpty(xml)) {
            logResponseXml(xml);
            parseVkeyResponse(xml);
        } else {
            if (shouldRetry()) {
                retryCount++;
                logger.warn("VOD CGI: [vkey][onSuccess] vinfo is null and retry, retryCount:" + retryCount);
                sendRequest();
            } else {
                deliverFailureCode(23);
            }
        }
    }

    private void onFailure2(IOException e) {
        long elapsedTime = SystemClock.elapsedRealtime() - cgiStartTime;
        logger.error("VOD CGI: [vkey][onFailure] cost time:" + elapsedTime + ", error = " + e.toString());

        // IPv6 is turned off before the cancel check, so even a canceled request reports the
        // failure to the shared IP-stack query, and every later send in this request passes
        // ipv6Enabled as false.
        if (paramsBuilder.isUseIpv6()) {
            ipv6Enabled = false;
            ipv6FailureReason = 3;
            VodIpStackQuery.getInstance().onIpv6RequestFailed();
        }

        if (isCanceled()) {
            logger.warn("VOD CGI: [vkey][onFailure] canceled and return");
            return;
        }
        if (shouldRetry()) {
            retryCount++;
            logger.warn("VOD CGI: [vkey][onFailure] error and retry, retryCount:" + retryCount);
            sendRequest();
        } else {
            // Once retries run out, the IOException is turned into a CgiError and reported through
            // the same path as server errors.
            CgiError error = CgiErrorConverter.fromThrowable((Throwable) e);
            deliverErrorFailure(error);
        }
    }

    /**
     * 检查是否需要重试
     * 1. 重试计数达到3时，若尚未标记hasRetried，则标记并清零计数，再进行一轮重试
     *
     * @return 是否需要重试
     */
    private boolean shouldRetry() {
        // With retryCount starting at 1 and each retry incrementing it, failures at counts 1 and 2
        // retry; at 3 the flag is set, the count resets to 0 and another round of three retries
        // runs, so one request gets five retries in total, since no batch resets the counter. The
        // method changes state, so call it only when a retry would really be sent.
        if (retryCount == 3 && !hasRetried) {
            hasRetried = true;
            retryCount = 0;
        }
        return retryCount < 3;
    }

    private void parseVkeyResponse(String xml) {
        long parseStartTime = SystemClock.elapsedRealtime();
        TVKGetVkeyData result = resultParser.parseVkeyData(xml, videoInfo);
        parseCostTime = SystemClock.elapsedRealtime() - parseStartTime;

        // A null error record with a parse result of 0 is still a failure and is reported as code
        // 0, giving 1402000.
        if (result.getParseResult() != 0 || result.getErrorInfo() == null) {
            logger.error("VOD CGI: [vkey][onSuccess] xml parse error! ");
            deliverFailureCode(result.getParseResult());
            return;
        }

        // The && short-circuits, so shouldRetry and its counter change run only for error 85 with
        // detail -3; that error with no retries left falls through to deliverErrorFailure, because
        // hasNoError is false for code 85.
        if (handleErr85(result) && shouldRetry()) {
            retryCount++;
            logger.warn("VOD CGI: [vkey][onSuccess] err85 and retry, retryCount:" + retryCount);
            sendRequest();
        } else if (hasNoError(result)) {
            // Each clean batch triggers the next until curEndClip reaches maxEndClipIdx; only then
            // is success delivered, once, for the whole range.
            if (curEndClip < maxEndClipIdx) {
                advanceClipRange();
                logger.debug("VOD CGI: [vkey][onSuccess] continue vkey request, startClip:" + curStartClip +
                        ", endClip:" + curEndClip);
                sendRequest();
            } else {
                deliverSuccess();
            }
        } else {
            deliverErrorFailure(result.getErrorInfo());
        }

    }

    /**
     * 检查返回结果是否不含点播错误码
     *
     * @param result vkey解析结果
     * @return 是否不含错误码
     */
    private boolean hasNoError(TVKGetVkeyData result) {
        // At its call site the first two checks already hold, so an error code of 0 decides the
        // result.
        return result.getParseResult() == 0 &&
                result.getErrorInfo() != null && 0 == result.getErrorInfo().getErrorCode();
    }

    /**
     * vkey请求成功回调
     */
    private void deliverSuccess() {
        if (isCanceled()) {
            logger.warn("VOD CGI: [vkey][dealOnSuccess] canceled and return");
            return;
        }
        // A reason of 0 means no IPv6 failure happened, and the video info is then left untouched.
        if (ipv6FailureReason != 0) {
            videoInfo.setIpv6FailureReason(ipv6FailureReason);
        }
        // vkeyCostTime was last set by logResponseXml on the final reply, so it spans from start
        // to the last batch's response.
        videoInfo.setVbKeyRequestTime(vkeyCostTime);
        resultListener.onSuccess(requestId, videoInfo);
    }

    /**
     * 错误失败回调
     */
    private void deliverErrorFailure(CgiError cgiError) {
        if (isCanceled()) {
            logger.warn("VOD CGI: [vkey][dealOnFail] canceled and return");
            return;
        }
        // Server codes are offset by 1300200: error 85 with detail -3 gives code 1300285 and a
        // message of the code103 value followed by .1300285.-3.
        int codeType = cgiError.getErrorCode() + 1300200;
        String errMsg = String.format("%d.%d.%d", ErrorCodes.ErrorCodeValues.code103, codeType, cgiError.getDetailCode());

        CgiErrorInfo cgiErrorInfo = new CgiErrorInfo.CgiErrorInfoBuilder(ErrorCodes.ErrorCodeValues.code103)
                .setErrCode(codeType)
                .setErrCodeStr(errMsg)
                .setCgiResponse(videoInfo.getXml()).build();
        resultListener.onFailure(requestId, cgiErrorInfo);
    }

    /**
     * 解析错误失败回调
     */
    private void deliverFailureCode(int code) {
        if (isCanceled()) {
            logger.warn("VOD CGI: [vkey][dealOnFail] canceled and return");
            return;
        }

        // Parse and empty-body failures use a separate 1402000 offset and a two-part message; code
        // 23 gives 1402023.
        int codeType = code + 1402000;
        String errMsg = String.format("%d.%d", ErrorCodes.ErrorCodeValues.code103, codeType);
        CgiErrorInfo cgiErrorInfo = new CgiErrorInfo.CgiErrorInfoBuilder(ErrorCodes.ErrorCodeValues.code103)
                .setErrCode(codeType)
                .setErrCodeStr(errMsg)
                .setCgiResponse(videoInfo.getXml()).build();
        resultListener.onFailure(requestId, cgiErrorInfo);
    }

    /**
     * 处理错误码85
     *
     * @param result xml解析结果
     * @return 是否为错误码85
     */
    private boolean handleErr85(TVKGetVkeyData result) {
        // Only error 85 paired with detail code -3 counts; its text, extra data and the time it
        // was seen go into static CgiErrorCache fields shared by all requests.
        boolean isErr85 = result.getParseResult() == 0 &&
                result.getErrorInfo() != null &&
                result.getErrorInfo().getErrorCode() == 85 &&
                result.getErrorInfo().getDetailCode() == -3;

        if (isErr85) {
            CgiErrorCache.errorText = result.getErrorInfo().getErrorText();
            CgiErrorCache.errorExtra = result.getErrorInfo().getErrorExtra();
            CgiErrorCache.errorTime = SystemClock.elapsedRealtime();
        }

        return isErr85;
    }

    /**
     * 检测当前vkey请求是否已取消
     *
     * @return 是否已取消
     */
    private boolean isCanceled() {
        return requestState == RequestState.STATE_CANCELED;
    }

    /**
     * 读取请求回调返回的Response
     *
     * @param response http响应
     * @return Response内容
     */
    private String readResponseText(ITVKHttpProcessor.HttpResponse2 response) {
        String text = "";
        try {
            // A gzip-encoded body is decompressed first, and a null result leaves the text empty;
            // both paths decode as UTF-8, and any exception is logged and also yields an empty
            // string.
            if (ContentEncodingUtils.isGzipEncoded(response.getHeaders())) {
                byte[] result = CommonUtils.decompressGzip(response.getBody());
                if (result != null) {
                    text = new String(result, Charset.forName("UTF-8"));
                }
            } else {
                text = new String(response.getBody(), Charset.forName("UTF-8"));
            }
        } catch (Exception e) {
            logger.error("VOD CGI: [vkey][onSuccess] getResponseContent has exception:" + e.toString());
        }

        return text;
    }

    private void logResponseXml(String xml) {
        // vkeyCostTime is set here, so this method must keep running before parseVkeyResponse for
        // deliverSuccess to report the elapsed time.
        vkeyCostTime = SystemClock.elapsedRealtime() - startTime;
        logger.debug("VOD CGI: [vkey][onSuccess] success time cost:" + vkeyCostTime + " xml:");
        // The XML is logged in 1024-character pieces; a 2500-character reply logs 0-1024,
        // 1024-2048 and 2048-2500.
        for (int i = 0; i < xml.length(); i += 1024) {
            if (i + 1024 < xml.length()) {
                logger.debug(xml.substring(i, i + 1024));
            } else {
                logger.debug(xml.substring(i, xml.length()));
            }
        }
    }

    /**
     * 取消请求
     */
    @Override
    public void cancel() {
        // Only the state flag changes; nothing here stops an HTTP call in flight, but its later
        // callback sees the flag and returns without calling the listener.
        requestState = RequestState.STATE_CANCELED;
        logger.debug("VOD CGI: [vkey] canceled");
    }

}
