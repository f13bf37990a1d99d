/*
 * Network layer the host app supplies. RollingService calls get with an empty url and null
 * headers, and passes the bucket id and current version under these two parameter names.
 */
package com.tencent.qqlive.cloudconfig.proxy;

import java.util.HashMap;

/**
 * 刷新数据时候的接口
 */
public interface HttpProxy {
    String REQUEST_PARAMS_BUCKET_ID = "buckId";
    String REQUEST_PARAMS_VERSION = "version";

    void get(String url, HashMap<String, String> params, final HashMap<String, String> headers, final HttpCallback callback);

    void post(String url, HashMap<String, String> params, final HashMap<String, String> headers, final HttpCallback callback);
}
