/*
 * Resolves a hostname through two resolvers, merges their answers without duplicates, optionally
 * measures round-trip time to each address, and caches the result as a DnsRecord. Readers call
 * getAddresses, which answers only from the cache and schedules resolve on a worker thread when
 * the entry is missing or expired, so the first query for a host gets null. resolve runs
 * lookupAddresses, then shouldProbeSpeed, then measureSpeed and removeUnreachable when probing,
 * and finally replaces the cache entry. Background work goes through executeHooked, which offers
 * the task to ThreadHooker before using the executor.
 */
package com.tencent.qqlive.tvkplayer.tools.http.dns;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.http.dns2.DnsResolverFactory;
import com.tencent.qqlive.tvkplayer.tools.http.dns.resolver.HostResolver;
import com.tencent.qqlive.tvkplayer.tools.http.speedtest.PingProber;
import com.tencent.qqlive.tvkplayer.tools.http.speedtest.SpeedTesterFactory;
import com.tencent.qqlive.tvkplayer.tools.utils.ExecutorProvider;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTypeTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class DnsResolver {
    /**
     * Answers from this resolver are placed first in the merged list, ahead of backupResolver's.
     */
    public final HostResolver primaryResolver =
        DnsResolverFactory.createHttpDnsResolver();
    public final HostResolver backupResolver =
        DnsResolverFactory.createSystemDnsResolver();
    /**
     * Shared between resolve on worker threads and getAddresses on caller threads.
     */
    public final DnsCache cache = new DnsCacheStore();

    @HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({"com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookPoint("execute")
    public static void executeHooked(ExecutorService executorService, Runnable runnable) {
        // The executor is called here only when ThreadHooker.execute returns false.
        if (!ThreadHooker.execute(executorService, runnable)) {
            executorService.execute(runnable);
        }
    }

    /**
     * 清除本地缓存
     */
    public void clearCache() {
        cache.clear();
    }

    /**
     * 异步获取域名地址
     *
     * @param hostname 域名
     */
    public void resolveAsync(String hostname) {
        // Calls are not deduplicated, so repeated calls for one host each schedule their own
        // resolve.
        executeHooked(ExecutorProvider.getInstance().getWorkerExecutor(), new Runnable() {
            @Override
            public void run() {
                resolve(hostname);
            }
        });
    }

    public void resolve(String hostname) {
        List<DnsRecord.IpNode> lookupAddresses = lookupAddresses(hostname);
        // Returning here leaves any existing cache entry for the host untouched.
        if (lookupAddresses.isEmpty()) {
            // 未获取到ip地址，直接返回
            return;
        }

        boolean speedProbe = shouldProbeSpeed(lookupAddresses);
        TVKLog.info("[TVKDnsResolver.java]",
                "query hostname:" + hostname + ", lookup result size:" + lookupAddresses.size()
                        + ", speed probe:" + speedProbe);
        if (speedProbe) {
            // 测速
            lookupAddresses = measureSpeed(hostname, lookupAddresses);
            // If every address is unreachable, the cached record holds an empty list, and
            // resolveHost treats that as a miss.
            removeUnreachable(lookupAddresses);
        }
        // The new record gets the default 120000 ms lifetime starting now.
        DnsRecord dnsRecord = new DnsRecord(hostname, lookupAddresses);
        TVKLog.info("[TVKDnsResolver.java]", "query hostname:" + hostname + ", filtered lookup results:" + dnsRecord);
        cache.remove(hostname);
        cache.put(hostname, dnsRecord);
    }

    public List<DnsRecord.IpNode> lookupAddresses(String hostname) {
        List<InetAddress> primaryLookup = null;
        try {
            // A failure in either resolver is logged and leaves its list null, so the other
            // resolver can still supply addresses; other exception types propagate.
            primaryLookup = primaryResolver.resolve(hostname);
        } catch (UnknownHostException e) {
            TVKLog.error("[TVKDnsResolver.java]", e);
        }
        List<InetAddress> backupLookup = null;
        try {
            backupLookup = backupResolver.resolve(hostname);
        } catch (UnknownHostException e) {
            TVKLog.error("[TVKDnsResolver.java]", e);
        }

        return mergeLookups(primaryLookup, backupLookup);
    }

    private boolean shouldProbeSpeed(List<DnsRecord.IpNode> lookupAddresses) {
        boolean speedProbeEnabled =
                TVKMediaPlayerConfig.PlayerConfig.enable_dns_ip_speed_measure.getValue().booleanValue();
        if (!speedProbeEnabled) {
            return false;
        }
        if (lookupAddresses.size() > 1) {
            return true;
        }

        // 判断ipv4和ipv6的ip地址的数量，只要有一类ip的数量大于1个，就测速
        int count4 = 0;
        int count6 = 0;
        for (DnsRecord.IpNode ipNode : lookupAddresses) {
            if (TextUtils.isEmpty(ipNode.ip))
                continue;
            // A colon marks an IPv6 literal; any other non-empty string counts as IPv4.
            if (ipNode.ip.contains(":"))
                count6++;
            else
                count4++;
        }
        return count4 > 1 || count6 > 1;
    }

    /**
     * 获取缓存的ip地址
     *
     * @param hostname 域名
     * @return 缓存的ip地址，如果没有找到缓存的地址，则返回null
     */
    public List<InetAddress> getAddresses(String hostname) {
        // An expired record is still returned while a background refresh runs, so callers get
        // stale addresses rather than nothing.
        DnsRecord dnsRecord = cache.get(hostname);
        if (dnsRecord != null) {
            if (dnsRecord.isExpired()) {
                resolveAsync(hostname);// 过期后异步刷新
            }
            return dnsRecord.toInetAddresses();
        } else {
            resolveAsync(hostname);// 未找到缓存后异步查询并缓存结果
            // Null tells the caller to fall back to its own lookup for now.
            return null;
        }
    }

    public List<DnsRecord.IpNode> measureSpeed(String hostname, List<DnsRecord.IpNode> lookupAddresses) {
        PingProber speedTester = SpeedTesterFactory.createSpeedTester();
        StringBuilder rttLog = new StringBuilder();
        rttLog.append("speedTest: ").append("hostname=").append(hostname).append("\n");
        for (DnsRecord.IpNode ipNode : lookupAddresses) {
            // Probes run one after another on this worker thread and mutate the nodes in place; an
            // rtt of -1 later marks the node for removal.
            ipNode.rtt = speedTester.measureRtt(ipNode.ip);
            rttLog.append("ip=").append(ipNode.ip).append(", rtt=").append(ipNode.rtt).append("\n");
        }
        TVKLog.info("[TVKDnsResolver.java]", rttLog.toString());
        // Sorts in place with compareRtt, so rtts [80, -1, 30] become [30, 80, -1].
        Collections.sort(lookupAddresses);
        return lookupAddresses;
    }

    private void removeUnreachable(List<DnsRecord.IpNode> sortedLookupAddresses) {
        Iterator<DnsRecord.IpNode> iterator = sortedLookupAddresses.iterator();
        while (iterator.hasNext()) {
            DnsRecord.IpNode node = iterator.next();
            // Only exactly -1 is dropped; other negative values stay and sort last.
            if (node.rtt == -1) {
                iterator.remove();// 删除rtt为-1的数据
            }
        }
    }

    /**
     * 合并两组解析得到的地址，先加入第一组
     *
     * @param ipv4Addresses 第一组地址
     * @param ipv6Addresses 第二组地址
     * @return 去重后的地址
     */
    private List<DnsRecord.IpNode> mergeLookups(List<InetAddress> ipv4Addresses, List<InetAddress> ipv6Addresses) {
        List<DnsRecord.IpNode> lookupAddresses = new ArrayList<>();
        // With both lookups failed, the empty list makes resolve return without caching.
        if (ipv4Addresses == null && ipv6Addresses == null) {
            return lookupAddresses;
        }
        // Duplicates are detected by the textual host address.
        Set<String> ips = new HashSet<>();// 防止两组结果中存在重复的ip地址
        lookupAddresses = addAddresses(ipv4Addresses, ips, lookupAddresses);
        lookupAddresses = addAddresses(ipv6Addresses, ips, lookupAddresses);
        return lookupAddresses;
    }

    private List<DnsRecord.IpNode> addAddresses(@NonNull List<InetAddress> addresses,
                                                @NonNull Set<String> ips,
                                                @NonNull List<DnsRecord.IpNode> ipNodes) {
        // Either group is null when its resolver threw.
        if (addresses == null || addresses.isEmpty()) {
            return ipNodes;
        }
        for (InetAddress address : addresses) {
            String hostAddress = address.getHostAddress();
            // Set.add returns false for an address already seen, so the first occurrence wins and
            // the primary order is kept.
            if (ips.add(hostAddress)) {// 去重
                ipNodes.add(new DnsRecord.IpNode(hostAddress));
            }
        }
        return ipNodes;
    }
}
