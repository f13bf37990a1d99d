package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import lib.annotation.nullness.NeverNull;

import java.util.List;

/**
 * Same contract as MergeCallback but a separate type; onMerged comes from ListMerger, and
 * onResults stays abstract.
 */
public interface ListMergeCallback extends FetchCallback {
    /**
     * First and second result lists joined together.
     */
    void onMerged(List<RDeliveryData> list);

    @Override
    void onResults(
            @NeverNull List<RDeliveryData> first,
            @NeverNull List<RDeliveryData> second,
            @NeverNull List<RDeliveryData> third
    );
}
