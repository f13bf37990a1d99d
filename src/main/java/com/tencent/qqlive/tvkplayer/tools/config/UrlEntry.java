/*
 * One named URL with three alternatives chosen by an environment number. getUrl returns the first
 * for 1, the second for 2, the third for 3, and null for anything else. Entries are normally made
 * through the nested builder, which can be reused after reset.
 */
package com.tencent.qqlive.tvkplayer.tools.config;

import androidx.annotation.Nullable;

public class UrlEntry {
    public String key;
    public String onlineUrl;
    public String testUrl;
    public String backupUrl;

    public String getKey() {
        return key;
    }

    @Nullable
    public String getUrl(int env) {
        String url = null;
        switch (env) {
            case 1:
                url = onlineUrl;
                break;
            case 2:
                url = testUrl;
                break;
            case 3:
                url = backupUrl;
                break;
            default:
                break;
        }
        return url;
    }

    /**
     * Reached only through UrlEntryBuilder.build; the public no-argument constructor leaves all
     * four fields null.
     */
    private UrlEntry(String key, String onlineUrl, String testUrl, String backupUrl) {
        this.key = key;
        this.onlineUrl = onlineUrl;
        this.testUrl = testUrl;
        this.backupUrl = backupUrl;
    }

    public UrlEntry() {
    }

    /**
     * build hands the current String references to a new entry, so a later reset or setter call on
     * the builder never changes entries already built.
     */
    public static class UrlEntryBuilder {
        public String key;
        public String onlineUrl;
        public String testUrl;
        public String backupUrl;

        /**
         * Clears every field so that a setter left uncalled yields null rather than the previous
         * entry's value.
         */
        public UrlEntryBuilder reset() {
            key = null;
            onlineUrl = null;
            testUrl = null;
            backupUrl = null;
            return this;
        }

        public UrlEntryBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public UrlEntryBuilder setOnlineUrl(String onlineUrl) {
            this.onlineUrl = onlineUrl;
            return this;
        }

        public UrlEntryBuilder setTestUrl(String testUrl) {
            this.testUrl = testUrl;
            return this;
        }

        public UrlEntryBuilder setBackupUrl(String backupUrl) {
            this.backupUrl = backupUrl;
            return this;
        }

        public UrlEntry build() {
            return new UrlEntry(key, onlineUrl, testUrl, backupUrl);
        }
    }
}
