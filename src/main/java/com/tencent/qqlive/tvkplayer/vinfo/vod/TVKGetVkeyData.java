/*
 * Holds the parsed result of one vkey response: an error record, an integer parse result where 0
 * means the parse succeeded, and a growing list of per-clip vkey entries. VodVkeyRequest treats a
 * nonzero parse result or a null error record as a parse failure, and reads the record's error
 * code to choose between success, retry and failure.
 */
package com.tencent.qqlive.tvkplayer.vinfo.vod;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 站内点播获取Vkey;
 */
public class TVKGetVkeyData implements Serializable {
    /**
     * 错误信息;
     */
    public CgiError errorInfo;
    /**
     * xml解析结果;
     */
    public int parseResult = 0;
    /**
     * vkey信息列表;
     */
    public ArrayList<TVKVkeyInfo> vkeyInfoList = new ArrayList<>();

    /**
     * Appends to the list created with the object, so entries keep the order in which they were
     * added and duplicates are kept.
     */
    public void addVKeyInfoList(TVKVkeyInfo info) {
        vkeyInfoList.add(info);
    }

    public CgiError getErrorInfo() {
        return errorInfo;
    }

    public int getParseResult() {
        return parseResult;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes show up in this object.
     */
    public ArrayList<TVKVkeyInfo> getVkeyInfoList() {
        return vkeyInfoList;
    }

    public void setErrorInfo(CgiError errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setParseResult(int parseResult) {
        this.parseResult = parseResult;
    }

    /**
     * vkey信息;
     */
    public static class TVKVkeyInfo implements Serializable {
        /**
         * 版本号;
         */
        public static final long serialVersionUID = -1L;
        /**
         * vkey索引;
         */
        public int idx;
        /**
         * url;
         */
        public String url;
        /**
         * vkey;
         */
        public String vkey;
        /**
         * vkeyId;
         */
        public String vkeyId;

        public int getIdx() {
            return idx;
        }

        public String getUrl() {
            return url;
        }

        public String getVkey() {
            return vkey;
        }

        public String getVkeyId() {
            return vkeyId;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVkey(String vkey) {
            this.vkey = vkey;
        }

        public void setVkeyId(String vkeyId) {
            this.vkeyId = vkeyId;
        }
    }
}
