/*
 * Holds one hostname's resolved addresses, each paired with a measured round-trip time, plus when
 * they were cached and how long they stay fresh. Callers turn the nodes into InetAddress objects
 * for connecting and use isExpired to decide on a refresh. The IpNode ordering puts the fastest
 * reachable address first and negative rtt values last.
 */
package com.tencent.qqlive.tvkplayer.tools.http.dns;

import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Dns解析的结果，包括hostname对应的ip及rtt结果列表，以及缓存过期相关时间
 */
public class DnsRecord {
    public String hostname;// 域名
    public List<IpNode> ipNodes;// 域名对应的ip地址及rtt测速结果
    /**
     * Milliseconds since the epoch, compared with System.currentTimeMillis in isExpired.
     */
    public long cacheTime;// 解析得到的ip地址结果缓存的时间
    /**
     * Milliseconds despite the int type; the short constructor uses 120000, which is two minutes.
     */
    public int ttl;// 解析得到的ip地址结果的过期时间

    public DnsRecord(String hostname, List<IpNode> ipNodes) {
        // Stamps the record with the current time and the default 120000 ms lifetime.
        this(hostname, ipNodes, 120000, System.currentTimeMillis());
    }

    public DnsRecord(String hostname, List<IpNode> ipNodes, int ttl, long cacheTime) {
        this.hostname = hostname;
        this.ipNodes = ipNodes;
        this.ttl = ttl;
        this.cacheTime = cacheTime;
    }

    public List<InetAddress> toInetAddresses() {
        if (ipNodes == null) {
            return new ArrayList<>(0);
        }
        List<InetAddress> addresses = new ArrayList<>(ipNodes.size());
        for (IpNode ipNode : ipNodes) {
            try {
                // A node that fails to convert is logged and skipped, so the result can be shorter
                // than ipNodes.
                addresses.add(InetAddress.getByName(ipNode.ip));
            } catch (Exception e) {
                TVKLog.error("[TVKDnsResolver.java]", e);
            }
        }
        return addresses;
    }

    public boolean isExpired() {
        // Example: cacheTime 1000 and ttl 120000 become expired once now passes 121000; at exactly
        // 121000 the record is still fresh.
        return (System.currentTimeMillis() - cacheTime) > ttl;
    }

    @Override
    public String toString() {
        return "TVKDnsCacheInfo{" +
                "hostname='" + hostname + '\'' +
                ", ipNodeList=" + (ipNodes != null ? ipNodes.toString() : "null") +
                ", ttl=" + ttl +
                ", cacheTime=" + cacheTime +
                '}';
    }

    /**
     * ip地址与rtt数据
     */
    public static class IpNode implements Comparable {
        public final String ip;// ip地址
        public int rtt;// 测速得到的rtt时间

        public IpNode(String ip) {
            this.ip = ip;
            // 0 means not yet measured; measureSpeed overwrites it with the probe result.
            this.rtt = 0;// rtt从0开始，
        }

        /**
         * 排序规则，以rtt排序，按照从小到大排序，如果有-1则放在最后
         *
         * @param o 比较的对象
         * @return 返回排序结果
         */
        public int compareRtt(IpNode o) {
            //ip1 -1， ip2 -1：返回1
            //ip1 -1， ip2 100：后面，返回1
            //ip1 100， ip2 -1：前面，返回-1
            //ip1 100， ip2 200：按大小排列
            if (o.rtt < 0 && rtt > -1) {
                // This node is reachable and the other is not, so this one sorts first.
                return -1;
            }
            if (rtt < 0) {
                // A negative rtt sorts after the other node, and this is also the result when both
                // are negative.
                return 1;
            }
            // Both are reachable: rtt 30 against 80 gives -50, so the 30 ms node comes first.
            return rtt - o.rtt;
        }

        @Override
        public int compareTo(Object o) {
            // Because Comparable is raw here, comparing with anything other than an IpNode throws
            // ClassCastException.
            return this.compareRtt((IpNode) o);
        }

        @Override
        public String toString() {
            return "IpNode{" +
                    "ip='" + ip + '\'' +
                    ", rtt=" + rtt +
                    '}';
        }
    }
}
