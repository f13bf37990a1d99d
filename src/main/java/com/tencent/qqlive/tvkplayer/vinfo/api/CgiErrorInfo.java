/*
 * Carries the details of a failed CGI request as fixed values: a module code, a numeric and a
 * string error code, the raw response, extra info and a message. Callers fill a
 * CgiErrorInfoBuilder, whose constructor fixes the module, through chained setters, then call
 * build, which copies the builder fields into a new CgiErrorInfo served through ITVKCGIErrorInfo.
 */
package com.tencent.qqlive.tvkplayer.vinfo.api;

import com.tencent.qqlive.tvkplayer.api.ITVKCGIErrorInfo;

/**
 * @brief CGI请求错误对象
 *
 */
public class CgiErrorInfo implements ITVKCGIErrorInfo {
    /**
     * Fields are public and final, so they can be read directly and never change after build;
     * string fields stay null when their setter was not called, and errCode stays 0.
     */
    public final int errModule;
    public final int errCode;
    public final String errCodeStr;
    public final String cgiResponse;
    public final String cgiExtraInfo;
    public final String errMsg;

    /**
     * Private, so build is the only way to create an instance; later changes to the builder don't
     * reach an instance already built.
     */
    private CgiErrorInfo(CgiErrorInfoBuilder builder) {

        this.errModule = builder.errModule;
        this.errCode = builder.errCode;
        this.errCodeStr = builder.errCodeStr;
        this.cgiResponse = builder.cgiResponse;
        this.errMsg = builder.cgiExtraInfo;
        this.cgiExtraInfo = builder.errMsg;
    }

    @Override
    public int getErrModule() {
        return this.errModule;
    }

    @Override
    public int getErrCode() {
        return this.errCode;
    }

    @Override
    public String getErrCodeStr() {
        return this.errCodeStr;
    }

    @Override
    public String toString() {
        return "ErrModule:" + errModule + ", ErrCode:" + errCode + ", ErrCodeStr:" + errCodeStr + ", ExtraInfo:"
                + cgiExtraInfo;
    }

    @Override
    public String getErrMsg() {
        return this.errMsg;
    }

    @Override
    public String getCgiResponse() {
        return cgiResponse;
    }

    @Override
    public String getCgiExtraInfo() {
        return cgiExtraInfo;
    }

    /**
     * CgiErrorInfoBuilder
     */
    public static class CgiErrorInfoBuilder {

        /**
         * The module is the only value required up front and the only builder field that is final.
         */
        public CgiErrorInfoBuilder(int errorModule) {
            this.errModule = errorModule;
        }

        public final int errModule;
        public int errCode;
        public String errCodeStr;
        public String cgiResponse;
        public String cgiExtraInfo;
        public String errMsg;

        public CgiErrorInfoBuilder setErrCode(int errCode) {
            this.errCode = errCode;
            return this;
        }

        public CgiErrorInfoBuilder setCgiResponse(String cgiResponse) {
            this.cgiResponse = cgiResponse;
            return this;
        }

        public CgiErrorInfoBuilder setCgiExtraInfo(String cgiExtraInfo) {
            this.cgiExtraInfo = cgiExtraInfo;
            return this;
        }

        public CgiErrorInfoBuilder setErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public CgiErrorInfoBuilder setErrCodeStr(String errCodeStr) {
            this.errCodeStr = errCodeStr;
            return this;
        }

        /**
         * Each call returns a new instance from the builder's current values, so one builder can
         * produce several objects.
         */
        public CgiErrorInfo build() {
            return new CgiErrorInfo(this);
        }


    }

}
