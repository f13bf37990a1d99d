package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import lib.annotation.nullness.NeverNull;

import java.util.List;

/**
 * onResults is redeclared unchanged, so implementers must still provide it alongside onMerged.
 */
public interface MergeCallback extends FetchCallback {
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
