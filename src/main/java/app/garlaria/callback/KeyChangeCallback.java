package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * Old and new data may each be null, so check both before use.
 */
public interface KeyChangeCallback {
    /**
     * @param key     The key.
     * @param oldData Old data (may be null).
     * @param newData New data (may be null).
     */
    void onKeyChanged(@NotNull String key, @Nullable RDeliveryData oldData, @Nullable RDeliveryData newData);
}
