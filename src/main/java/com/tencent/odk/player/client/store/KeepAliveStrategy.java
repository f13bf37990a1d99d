/*
 * Apache HttpClient keep-alive policy that takes the default strategy's duration from the
 * response. The default returns -1 when the response gives no keep-alive timeout, and this class
 * replaces that -1 with 30000 ms. Idle connections are therefore reused for up to 30 seconds.
 */
package com.tencent.odk.player.client.store;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

public class KeepAliveStrategy extends DefaultConnectionKeepAliveStrategy
{

    public KeepAliveStrategy(ComponentInitializer stat)
    {
        manager = stat;
    }

    @Override
    public long getKeepAliveDuration(HttpResponse response, HttpContext context)
    {
        long duration = super.getKeepAliveDuration(response, context);
        if (duration == -1L)
        {
            duration = 30000L;
        }
        return duration;
    }

    public final ComponentInitializer manager;
}
