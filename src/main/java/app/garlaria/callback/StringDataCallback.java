/*
 * Receives one key together with its RDeliveryData entry.
 */
package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

/**
 * String-to-data callback.
 */
public interface StringDataCallback {
    void onKeyValue(String key, RDeliveryData data);
}
