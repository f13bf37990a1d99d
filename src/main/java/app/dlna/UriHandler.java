package app.dlna;

import android.content.Context;

import app.route.RouteUriData;

import lib.annotation.NotNullParam;

/**
 * URI 处理器接口
 */
public interface UriHandler {

    /**
     * 处理 URI
     *
     * @param context 上下文环境
     * @param uriData 来源的 RouteUriData
     */
    void handleUri(@NotNullParam Context context, @NotNullParam RouteUriData uriData);
}
