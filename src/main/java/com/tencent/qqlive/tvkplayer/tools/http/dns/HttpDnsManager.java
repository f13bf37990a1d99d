/*
 * Process-wide singleton that decides whether a host is answered from the DNS cache and keeps that
 * cache fresh. resolveHost returns one cached address, or null when caching is switched off, the
 * host is blacklisted, a system HTTP proxy is set, or the cache has nothing usable; the lookup
 * itself can trigger background resolution. onNetworkChange clears the cache and re-resolves the
 * IPv4 CGI hosts. It skips the very first broadcast, and skips a repeat for the same network type
 * within 500 ms.
 */
package com.tencent.qqlive.tvkplayer.tools.http.dns;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.ITVKHttpDnsResolver;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.config.UrlConfig;
import com.tencent.qqlive.tvkplayer.tools.http.dns2.HttpDnsResolver;
import com.tencent.qqlive.tvkplayer.tools.utils.NetworkUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 统一管理 HttpDns 相关逻辑
 */
public class HttpDnsManager {
    /**
     * 所有的cgi域名，包括ipv6的、ipv4的以及对应的一些备份域名
     */
    public static final List<String> cgiHostsAll = Arrays.asList(
            UrlConfig.getUrl("vinfo_cgi_ipv6_host"),
            UrlConfig.getUrl("zb_ipv6_cgi_host"),
            UrlConfig.getUrl("vinfo_cgi_host"),
            UrlConfig.getUrl("vinfo_cgi_host_bk"),
            UrlConfig.getUrl("zb_ipv6_cgi_host_bk"),
            UrlConfig.getUrl("zb_cgi_host"),
            UrlConfig.getUrl("zb_cgi_host_bk"));
    /**
     * ipv4及其备份的cgi
     */
    public static final List<String> cgiHostsIpv4 = Arrays.asList(
            UrlConfig.getUrl("vinfo_cgi_host"),
            UrlConfig.getUrl("vinfo_cgi_host_bk"),
            UrlConfig.getUrl("zb_cgi_host"),
            UrlConfig.getUrl("zb_cgi_host_bk"));

    /**
     * Maps each network type to its last refresh time in SystemClock.elapsedRealtime milliseconds,
     * used to throttle onNetworkChange.
     */
    public final Map<Integer, Long> lastRefreshTimes = new ConcurrentHashMap<>();
    /**
     * Network type of the most recent refresh; a change of type forces a refresh regardless of
     * timing.
     */
    public int lastNetworkType = 0;
    public final DnsResolver resolver;// dns解析器
    /**
     * Holds bare hostnames, not URLs; filled in the constructor.
     */
    public final Set<String> blacklist;// 域名黑名单，不使用httpdns解析的地址

    /// 首次收到广播时不刷新dns
    public static boolean firstBroadcastPending = true;

    /**
     * The JVM initializes INSTANCE on first access to this holder, which makes creation lazy and
     * thread-safe.
     */
    public static class InstanceHolder {
        public static final HttpDnsManager INSTANCE = new HttpDnsManager();

        public static HttpDnsManager getInstance() {
            return INSTANCE;
        }
    }

    public static HttpDnsManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private HttpDnsManager() {
        resolver = new DnsResolver();
        blacklist = new HashSet<>();
        // Only the host part of the configured URL is stored; a malformed URL is logged and
        // nothing is added.
        addBlacklistHost(UrlConfig.getUrl("player_config_cgi_host"));
    }

    /**
     * 是否配置代理， 判断系统属性是否配置了http.proxyHost和http.proxyPort，如果有则表示配置了代理
     *
     * @return 是否配置代理
     */
    private boolean isProxyConfigured() {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        // An empty port becomes -1, meaning no proxy; a non-numeric port makes parseInt throw
        // NumberFormatException out of resolveHost.
        int port = Integer.parseInt(TextUtils.isEmpty(proxyPort) ? "-1" : proxyPort);
        if (!TextUtils.isEmpty(proxyHost) && port != -1) {
            TVKLog.info("[TVKDnsResolver.java]", "use proxy " + proxyHost + ":" + proxyPort + ", will not use HttpDns");
            return true;
        }
        return false;
    }

    /**
     * 清除本地dns缓存
     */
    public void clearDnsCache() {
        TVKLog.info("[TVKDnsResolver.java]", "tvkplayer clearDnsCache");
        resolver.clearCache();
    }

    /**
     * 更新httpdns的缓存，异步进行
     */
    public void refreshDns() {
        TVKLog.info("[TVKDnsResolver.java]", "tvkplayer refresh dns");
        // Only the IPv4 list is refreshed, and the call returns before any resolution finishes.
        evictUrls(cgiHostsIpv4);
    }

    /**
     * 设置httpdns的Resolver
     *
     * @param resolver httpdns的Resolver
     */
    public void setResolver(ITVKHttpDnsResolver resolver) {
        // Delegates to a static setter on HttpDnsResolver, so the setting is not tied to this
        // instance.
        HttpDnsResolver.setHttpDnsResolver(resolver);
    }

    /**
     * urls转换为host
     *
     * @param cgis 需要转换的url
     * @return 转换后的host
     */
    private List<String> toHosts(List<String> cgis) {
        List<String> hosts = new ArrayList<>(cgis.size());
        for (String url : cgis) {
            try {
                // Keeps only the host, dropping scheme, port and path; malformed URLs are skipped,
                // so the result can be shorter than the input.
                URL url1 = new URL(url);
                hosts.add(url1.getHost());
            } catch (MalformedURLException e) {
                TVKLog.error("[TVKDnsResolver.java]", e);// 转换失败，记录错误日志
            }
        }
        return hosts;
    }

    public boolean isIpv6Host(String host) {
        // Matching is by substring of the configured URL strings, so any host text contained in
        // one of the three URLs counts as IPv6.
        return UrlConfig.getUrl("vinfo_cgi_ipv6_host").contains(host) ||
                UrlConfig.getUrl("zb_ipv6_cgi_host").contains(host) ||
                UrlConfig.getUrl("zb_ipv6_cgi_host_bk").contains(host);
    }

    /**
     * 更新host
     *
     * @param hosts host列表
     */
    public void evictHosts(List<String> hosts) {
        if (hosts == null || hosts.isEmpty())
            return;
        //更新httpdns缓存，异步执行
        for (String host : hosts) {
            // Schedules one worker task per host; duplicate hosts each get their own task.
            resolver.resolveAsync(host);
        }
    }

    /**
     * 更新url
     *
     * @param urlList url列表
     */
    public void evictUrls(List<String> urlList) {
        evictHosts(toHosts(urlList));
    }

    /**
     * 当网络状态变化时的回调
     *
     * @param context 上下文
     */
    public void onNetworkChange(Context context) {
        // The static flag only consumes the first broadcast after the class loads.
        if (firstBroadcastPending) {
            //收到第一条数据不刷新dns
            TVKLog.info("[TVKDnsResolver.java]", "onNetworkChange, first receive broadcast and do nothing");
            firstBroadcastPending = false;
            return;
        }
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
        int networkType = NetworkUtils.getNetworkType(context);
        long now = SystemClock.elapsedRealtime();
        // Example: type 1 refreshed at 10000 ms; another type-1 broadcast at 10300 is skipped (300
        // < 500), and one at 10600 refreshes. The containsKey check comes first so get never
        // returns null here.
        boolean needRefresh = !lastRefreshTimes.containsKey(networkType)
                || (networkType != lastNetworkType)// 网络变化
                || now - lastRefreshTimes.get(networkType) >= 500L;
        TVKLog.info("[TVKDnsResolver.java]", "onNetworkChange, networkAvailable:" + networkAvailable
                + ", needRefresh:" + needRefresh + ", network type:" + networkType);
        if (needRefresh) {
            // The time is recorded before clearing, so further broadcasts within 500 ms are
            // dropped.
            lastNetworkType = networkType;
            lastRefreshTimes.put(networkType, now);
        } else {
            return;
        }
        TVKLog.info("[TVKDnsResolver.java]", "onNetworkChange, clearDnsCache");
        // The cache is cleared even when offline, so lookups return null until a later broadcast
        // finds the network available.
        clearDnsCache();
        if (networkAvailable) {
            refreshDns();
        }
    }


    /**
     * 获取host的ip地址
     *
     * @param hostname host
     * @return host的ip地址
     */
    public InetAddress resolveHost(String hostname) {
        // When false, the caller falls back to system DNS.
        if (!TVKMediaPlayerConfig.PlayerConfig.enable_dns_cache.getValue().booleanValue()) {
            TVKLog.warn("[TVKDnsResolver.java]", "query host: " + hostname + ", enable_dns_cache=false, use local dns.");
            return null;
        }
        if (blacklist.contains(hostname)) {
            TVKLog.info("[TVKDnsResolver.java]", "query host: " + hostname + ", is blacklisted, use local dns");
            return null;
        }
        if (isProxyConfigured())
            return null;

        // This call may schedule a background refresh; on a miss, the caller gets null now.
        List<InetAddress> addresses = resolver.getAddresses(hostname);
        if (addresses != null && !addresses.isEmpty()) {
            InetAddress address;
            if (addresses.size() > 2) {
                // nextInt(100) % 2 yields 0 or 1 evenly, so with more than two addresses one of
                // the first two is picked at random; with one or two addresses the first is always
                // used.
                address = addresses.get(new Random().nextInt(100) % 2);
            } else {
                address = addresses.get(0);
            }
            TVKLog.info("[TVKDnsResolver.java]", "dns cache hit. hostname=" + hostname
                    + ", ip=" + address.getHostAddress());
            return address;
        } else {
            TVKLog.info("[TVKDnsResolver.java]", "lookup: " + hostname + " no cache hit");
            return null;
        }
    }

    /**
     * A malformed URL is logged, and the blacklist is left without that host.
     */
    private void addBlacklistHost(String url) {
        URL url1;
        try {
            url1 = new URL(url);
            blacklist.add(url1.getHost());
        } catch (MalformedURLException e) {
            TVKLog.error("[TVKDnsResolver.java]", e);
        }
    }
}
