package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import lib.annotation.nullness.MaybeNull;
import lib.annotation.nullness.NeverNull;

/**
 * Old and new data may each be null, so check both before use.
 */
public interface KeyChangeCallback {
    /**
     * @param key     The key.
     * @param oldData Old data (may be null).
     * @param newData New data (may be null).
     */
    void onKeyChanged(@NeverNull String key, @MaybeNull RDeliveryData oldData, @MaybeNull RDeliveryData newData);
}
