package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import lib.annotation.nullness.NeverNull;

import java.util.Map;

/**
 * Both methods take non-null arguments; a failure carries a message string, not an exception.
 */
public interface MapCallback {
    /**
     * Map of Long keys to RDeliveryData.
     */
    void onMapResult(@NeverNull Map<Long, RDeliveryData> map);

    void onFail(@NeverNull String errorMsg);
}
