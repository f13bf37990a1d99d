package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import lib.annotation.nullness.MaybeNull;

/**
 * Either value may be null independently, so check both before use.
 */
public interface PairCallback {
    /**
     * @param value1 First data (may be null).
     * @param value2 Second data (may be null).
     */
    void onPair(@MaybeNull RDeliveryData value1, @MaybeNull RDeliveryData value2);
}
