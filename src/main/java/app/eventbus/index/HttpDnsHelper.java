/*
 * Sets up the MSDK HTTP DNS resolver with the ticket from AppInfoProvider and a fixed open id; any
 * exception during setup is swallowed, so the caller continues normally.
 */
package app.eventbus.index;

import android.content.Context;

import com.tencent.msdk.dns.MSDKDnsResolver;

import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;

public class HttpDnsHelper {
    public static final String TAG = "HttpDNSHelper";

    public static void initHttpDns(Context context) {
        try {
            AppInfoProvider configInfo = ServiceRegistry.getInstance(AppInfoProvider.class);
            MSDKDnsResolver.getInstance().init(context, "YOUR_APP_KEY", "YOUR_DNS_ID", "YOUR_DNS_KEY", configInfo.getTicket(), false, 1000);
            //设置用户的唯一标识openid
            MSDKDnsResolver.getInstance().WGSetDnsOpenId("NULL");
        } catch (Exception e) {
        }
    }

}
