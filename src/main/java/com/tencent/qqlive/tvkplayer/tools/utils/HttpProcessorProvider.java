/*
 * Chooses which HTTP client the player uses. getHttpProcessor reads the enable_okhttp_client
 * config flag on every call and returns the OkHttpProcessor singleton when the flag is set,
 * otherwise a lazily cached HttpProcessor singleton. The other two getters each return one fixed
 * implementation.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.http.api.HttpApi;
import com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.tools.http.okhttp.OkHttpProcessor;

public class HttpProcessorProvider
{
    public static ITVKHttpProcessor sHttpProcessor;

    public static ITVKHttpProcessor getDefaultHttpProcessor()
    {
        return HttpProcessor.getInstance();
    }

    public static HttpApi getHttpApi()
    {
        return OkHttpProcessor.getInstance();
    }

    public static ITVKHttpProcessor getHttpProcessor()
    {
        if (((Boolean)TVKMediaPlayerConfig.PlayerConfig.enable_okhttp_client.getValue()).booleanValue())
        {
            return OkHttpProcessor.getInstance();
        }
        // Set only when the flag is off; the OkHttp path neither reads nor sets sHttpProcessor.
        if (sHttpProcessor == null) {
            synchronized (HttpProcessorProvider.class)
            {
                if (sHttpProcessor == null) {
                    sHttpProcessor = HttpProcessor.getInstance();
                }
            }
        }
        return sHttpProcessor;
    }
}
