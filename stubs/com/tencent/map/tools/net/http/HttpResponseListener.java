// Stand-in for the map SDK's HTTP answer listener (see com.tencent.lbssearch.TencentSearch).
package com.tencent.map.tools.net.http;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String message, Throwable error);
}
