/*
 * Resolves host names with the platform resolver, returning every address InetAddress.getAllByName
 * reports and logging how long the lookup took. Unlike the HttpDns variant, failures surface as
 * UnknownHostException instead of an empty list.
 */
package com.tencent.qqlive.tvkplayer.tools.http.dns2;

import android.os.SystemClock;

import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 系统Dns解析器
 */
public class SystemDnsResolver implements DnsResolver {

    private static final String TAG = "[TVKDnsResolver.java]";

    /**
     * 使用{@link InetAddress#getAllByName(String)}查询域名对应的所有IP。
     */
    @Override
    public List<InetAddress> resolve(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }

        long sysDnsTimeStart = SystemClock.elapsedRealtime();
        List<InetAddress> ipList;
        try {
            // Any exception from the lookup, not only UnknownHostException, is rewrapped below as
            // UnknownHostException with the original kept as its cause, so callers handle a single
            // checked type.
            ipList = Arrays.asList(InetAddress.getAllByName(hostname));
        } catch (Exception e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
        if (ipList == null) {
            ipList = new ArrayList<>(0);
        }
        TVKLog.i(TAG, "query hostname: " + hostname + ", ip size: " + ipList.size() + ", SystemDns cost: " + (SystemClock.elapsedRealtime() - sysDnsTimeStart));
        return  ipList;
    }
}
