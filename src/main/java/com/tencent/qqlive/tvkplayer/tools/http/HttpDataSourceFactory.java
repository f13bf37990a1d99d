/*
 * Builds HTTP data sources for a single URL that is fixed at construction. Each createDataSource
 * call picks one of two implementations from a player config flag and passes in the timeout and
 * request info given by the caller. If a transfer listener was supplied, it is attached to the new
 * source afterwards.
 */
package com.tencent.qqlive.tvkplayer.tools.http;

import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpClientDataSource;
import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpDataSource;
import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpTransferListener;
import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpUtils;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;

/**
 * http下载工厂
 */
public class HttpDataSourceFactory extends HttpDataSource.Factory {

    public final String url;
    @Nullable
    public final HttpTransferListener listener;
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean crossProtocolRedirects;

    public HttpDataSourceFactory(String url) {
        this(url, null);
    }

    public HttpDataSourceFactory(String url,
                                 @Nullable HttpTransferListener listener) {
        // Defaults are a connect timeout of 8000, a read timeout of 8000, and no cross-protocol
        // redirects.
        this(url, listener, 8000, 8000, false);
    }

    public HttpDataSourceFactory(String url,
                                 @Nullable HttpTransferListener listener, int connectTimeout, int readTimeout,
                                 boolean crossProtocolRedirects) {
        // The argument goes through HttpUtils.checkUrl, so the field holds what that call returns
        // rather than the raw string.
        this.url = HttpUtils.checkUrl(url);
        this.listener = listener;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.crossProtocolRedirects = crossProtocolRedirects;
    }

    @Override
    public HttpDataSource createDataSource(int connectTimeout, HttpDataSource.RequestInfo requestInfo) {
        HttpDataSource dataSource;
        // This flag is read on every call, so a config change affects the next source created.
        if (TVKMediaPlayerConfig.PlayerConfig.enable_self_http_datasource.getValue()) {
            // Both branches receive the caller's connectTimeout as both the connect and read
            // timeout. They also get a null listener, because the listener is added only after
            // construction.
            dataSource = new SelfHttpDataSource(url, null, connectTimeout, connectTimeout, crossProtocolRedirects, requestInfo);
        } else {
            dataSource = new HttpClientDataSource(url, null, connectTimeout, connectTimeout, crossProtocolRedirects, requestInfo);
        }
        // Copying the field to a local keeps the null check and the add on the same reference.
        final HttpTransferListener listener = this.listener;
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
