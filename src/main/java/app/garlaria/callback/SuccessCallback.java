/*
 * Adds onSuccess to the three-list fetch callback. SuccessNotifier calls it and discards all three
 * lists, so no result data reaches implementers.
 */
package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface SuccessCallback extends FetchCallback {
    /**
     * Called when operation succeeds.
     */
    void onSuccess();

    @Override
    void onResults(
            @NotNull List<RDeliveryData> first,
            @NotNull List<RDeliveryData> second,
            @NotNull List<RDeliveryData> third
    );
}
