package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import org.jetbrains.annotations.Nullable;

/**
 * Either value may be null independently, so check both before use.
 */
public interface PairCallback {
    /**
     * @param value1 First data (may be null).
     * @param value2 Second data (may be null).
     */
    void onPair(@Nullable RDeliveryData value1, @Nullable RDeliveryData value2);
}
