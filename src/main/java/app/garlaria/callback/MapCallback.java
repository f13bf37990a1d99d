/*
 * Callback for a result given as RDeliveryData keyed by Long, with a separate string failure path.
 */
package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public interface MapCallback {
    /**
     * Map of Long keys to RDeliveryData.
     */
    void onMapResult(@NotNull Map<Long, RDeliveryData> map);

    void onFail(@NotNull String errorMsg);
}
