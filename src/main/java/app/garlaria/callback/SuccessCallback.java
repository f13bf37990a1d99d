package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import lib.annotation.nullness.NeverNull;

import java.util.List;

/**
 * onResults stays abstract; SuccessNotifier calls only onSuccess and never onResults.
 */
public interface SuccessCallback extends FetchCallback {
    /**
     * Called when operation succeeds.
     */
    void onSuccess();

    @Override
    void onResults(
            @NeverNull List<RDeliveryData> first,
            @NeverNull List<RDeliveryData> second,
            @NeverNull List<RDeliveryData> third
    );
}
