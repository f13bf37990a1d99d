// Stand-in for TVKProperties of the player SDK, which is not served: a string key/value set the app fills for reports.
package com.tencent.qqlive.tvkplayer.api;

public class TVKProperties implements java.io.Serializable {
    private final java.util.Properties mProperties = new java.util.Properties();

    public TVKProperties() { }

    public TVKProperties(java.util.Properties properties) {
        if (properties != null) {
            mProperties.putAll(properties);
        }
    }

    public boolean containsKey(java.lang.String key) { return mProperties.containsKey(key); }
    public java.util.Set<java.util.Map.Entry<java.lang.Object, java.lang.Object>> entrySet() { return mProperties.entrySet(); }
    public java.lang.String get(java.lang.String key) { return mProperties.getProperty(key); }
    public java.util.Properties getProperties() { return mProperties; }
    public java.lang.String getProperty(java.lang.String key) { return mProperties.getProperty(key); }
    public boolean has(java.lang.String key) { return mProperties.containsKey(key); }
    public void put(java.lang.String key, int value) { put(key, java.lang.String.valueOf(value)); }
    public void put(java.lang.String key, long value) { put(key, java.lang.String.valueOf(value)); }
    public void put(java.lang.String key, java.lang.Object value) { put(key, value == null ? null : java.lang.String.valueOf(value)); }
    public void put(java.lang.String key, java.lang.String value) {
        if (key != null && value != null) {
            mProperties.setProperty(key, value);
        }
    }
    public void putAll(com.tencent.qqlive.tvkplayer.api.TVKProperties other) {
        if (other != null) {
            mProperties.putAll(other.mProperties);
        }
    }
    public void remove(java.lang.String key) { mProperties.remove(key); }
}
