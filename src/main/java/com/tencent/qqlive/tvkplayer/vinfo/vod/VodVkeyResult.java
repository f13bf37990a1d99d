/*
 * Holds the outcome of a vkey request: a CgiError record, an integer parse result that starts at
 * 0, and the on-demand video info, each reached through a plain getter and setter pair.
 */
package com.tencent.qqlive.tvkplayer.vinfo.vod;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;

/**
 * vkey请求结果
 */
public class VodVkeyResult {
    /**
     * 错误信息
     */
    public CgiError errorInfo;
    /**
     * 解析结果
     */
    public int parseResult = 0;
    /**
     * 视频信息
     */
    public TVKVodVideoInfo videoInfo;

    public void setParseResult(int parseResult) {
        this.parseResult = parseResult;
    }

    public CgiError getErrorInfo() {
        return errorInfo;
    }

    public TVKVodVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setErrorInfo(CgiError errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setVideoInfo(TVKVodVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public int getParseResult() {
        return parseResult;
    }
}
