/*
 * Handles two server pushes for an IpAddressManager. An address push (command 10162) stores
 * TTL-bound IPv4 and IPv6 lists in the manager's cache under the key of the network type it names.
 * It then broadcasts a notice inside the app and is acknowledged with a PushResponse under command
 * 161. An interval push (command 10171) records a positive report interval in memory and in
 * persisted settings, then schedules a report; it gets no reply.
 */
package shark;

import android.content.Context;
import android.content.Intent;

import java.util.List;

// IP列表下发及上报间隔下发的Push处理
public final class IpStackPushHandler implements PushHandler
{

    @Override
    public final Triple2<Long, Integer, BaseMessage> onPush(long requestId, int cmd, BaseMessage response)
    {
        // A null message is neither handled nor acknowledged.
        if (response == null)
            return null;
        if (cmd == responseCmd)
        {
            IpAddressManager ipaddressmanager = outer;
            DnsResponse dnsresponse = (DnsResponse)response;
            if (dnsresponse != null && (dnsresponse instanceof DnsResponse))
            {
                // A push whose result code and TTL are 0 and whose lists are both empty is not
                // cached, but it is still acknowledged below.
                if (dnsresponse.resultCode != 0 || dnsresponse.ttl != 0 || dnsresponse.ipv4Hosts != null && dnsresponse.ipv4Hosts.size() != 0 || dnsresponse.ipv6Hosts != null && dnsresponse.ipv6Hosts.size() != 0)
                {
                    // Example: ttl 300 gives an expiry 300000 ms from now, shared by both lists.
                    long expireTime = System.currentTimeMillis() + dnsresponse.ttl * 1000L;
                    List addresses = IpAddressList.normalize(dnsresponse.ipv4Hosts, false);
                    List addressesIpv6 = IpAddressList.normalize(dnsresponse.ipv6Hosts, false);
                    IpAddressList ipaddresslist = new IpAddressList(expireTime, addresses);
                    IpAddressList ipaddresslistIpv6 = new IpAddressList(expireTime, addressesIpv6);
                    int curNetType = DeviceUtil.getNetworkType(ipaddressmanager.context);
                    int pushNetType = dnsresponse.netType;
                    // Both branches write the key and key plus "_ipv6". A push for another network
                    // type fills that network's slot, ready for when the device switches to it.
                    if (pushNetType == curNetType)
                    {
                        String currentCacheKey = ipaddressmanager.getCurrentCacheKey();
                        ipaddressmanager.ipCache.put(currentCacheKey, ipaddresslist.expireTime, ipaddresslist.addresses);
                        ipaddressmanager.ipCache.put((new StringBuilder(String.valueOf(currentCacheKey))).append("_ipv6").toString(), ipaddresslistIpv6.expireTime, ipaddresslistIpv6.addresses);
                    } else
                    {
                        String pushRelatedCacheKey = ipaddressmanager.getCacheKey(pushNetType);
                        ipaddressmanager.ipCache.put(pushRelatedCacheKey, ipaddresslist.expireTime, ipaddresslist.addresses);
                        ipaddressmanager.ipCache.put((new StringBuilder(String.valueOf(pushRelatedCacheKey))).append("_ipv6").toString(), ipaddresslistIpv6.expireTime, ipaddresslistIpv6.addresses);
                    }
                    Context context = ipaddressmanager.context;
                    try
                    {
                        // The broadcast is limited to this package and the broadcast permission;
                        // any failure is swallowed, so the cached lists stand.
                        Intent broadcastIntent = new Intent("a.ip.l.p");
                        broadcastIntent.setPackage(context.getPackageName());
                        broadcastIntent.putExtra("sharkPkg", ipaddressmanager.sharkSession.appRuntime.config.sharkPackage);
                        broadcastIntent.putExtra("instanceName", ipaddressmanager.sharkSession.appRuntime.config.instanceName);
                        context.sendBroadcast(broadcastIntent, AppContext.getBroadcastPermission());
                    }
                    catch (Throwable e)
                    {
                    }
                }
            }
            PushResponse pushresponse = new PushResponse();
            // The acknowledgement echoes the push's result code and request id.
            pushresponse.resultCode = dnsresponse.resultCode;
            return new Triple2<>(requestId, 161, pushresponse);
        }
        else if (cmd == 10171)
        {
            IpAddressManager ipaddressmanager1 = outer;
            int rptInterval = ((IntervalPush)response).interval;
            // Zero or negative intervals are ignored, but a report is still scheduled with the
            // existing interval.
            if (rptInterval > 0)
            {
                ipaddressmanager1.reportInterval = rptInterval;
                ipaddressmanager1.ipCache.settings.store.putInt("key_i_r_f_l", rptInterval);
            }
            ipaddressmanager1.scheduleReport();
        }
        return null;
    }

    public IpStackPushHandler(IpAddressManager ipaddressmanager)
    {
        outer = ipaddressmanager;
        responseCmd = 10162;
    }

    public final int responseCmd;
    public final IpAddressManager outer;
}
