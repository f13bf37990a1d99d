/*
 * Resolves host names through a process-wide ITVKHttpDnsResolver held in a static field, which
 * must be set through setHttpDnsResolver before lookups return anything. Every failure path yields
 * an empty list rather than null, and each completed lookup logs its address count and elapsed
 * time.
 */
package com.tencent.qqlive.tvkplayer.tools.http.dns2;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.ITVKHttpDnsResolver;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class HttpDnsResolver implements DnsResolver {

    private static final String TAG = "[TVKDnsResolver.java]";

    /**
     * Shared by all instances; null until a resolver is set.
     */
    public static ITVKHttpDnsResolver httpDnsResolver;

    /**
     * 设置httpDns解析器，未设置时resolve返回空列表
     */
    public static void setHttpDnsResolver(ITVKHttpDnsResolver resolver) {
        HttpDnsResolver.httpDnsResolver = resolver;
    }

    @Override
    public List<InetAddress> resolve(String hostname) {
        List<InetAddress> addresses = new ArrayList<>(0);
        if (TextUtils.isEmpty(hostname)) {
            return addresses;
        }

        if (httpDnsResolver == null) {
            TVKLog.w(TAG, "HttpDns resolver is null, please use local dns.");
            return addresses;
        }

        // 调用httpDns查询解析域名
        long dnsTimeStart = SystemClock.elapsedRealtime();
        // A null result from the lookup is replaced with an empty list below, so callers never
        // receive null.
        addresses = httpDnsResolver.lookup(hostname);
        if (addresses == null) {
            addresses = new ArrayList<>(0);
        }
        TVKLog.i(TAG, "query hostname: " + hostname + ", ip size: " + addresses.size() + ", HttpDns cost: " + (SystemClock.elapsedRealtime() - dnsTimeStart));
        return addresses;
    }
}
