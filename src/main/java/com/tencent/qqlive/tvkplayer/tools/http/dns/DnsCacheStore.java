/*
 * Keeps resolved DNS records in memory, keyed by hostname, in a ConcurrentHashMap so each single
 * read or write is thread-safe. An empty hostname or a null record is ignored rather than stored,
 * and get answers null for a missing entry.
 */
package com.tencent.qqlive.tvkplayer.tools.http.dns;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 对DnsCache的实现
 */
public class DnsCacheStore implements DnsCache {
    public ConcurrentHashMap<String, DnsRecord> entries = new ConcurrentHashMap<>();

    @Override
    public DnsRecord get(String hostname) {
        if (!TextUtils.isEmpty(hostname) && entries.containsKey(hostname)) {
            return entries.get(hostname);
        }
        return null;
    }

    @Override
    public void remove(String hostname) {
        if (!TextUtils.isEmpty(hostname)) {
            entries.remove(hostname);
        }
    }

    @Override
    public void put(String hostname, DnsRecord dnsCacheInfo) {
        if (!TextUtils.isEmpty(hostname) && dnsCacheInfo != null) {
            entries.put(hostname, dnsCacheInfo);
        }
    }

    @Override
    public void clear() {
        entries.clear();
    }
}
