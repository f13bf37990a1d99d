package app.dlna;

import android.content.Context;

import app.route.RouteUriData;

import org.jetbrains.annotations.NotNull;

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
    void handleUri(@NotNull Context context, @NotNull RouteUriData uriData);
}
