// Stand-in for the remote-config SDK's config item (com.tencent.rdelivery, not served): one key and its value.
package com.tencent.rdelivery.data;

public class RDeliveryData {

    private final String key;
    private final String value;

    public RDeliveryData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
