/*
 * Adds onMerged, which takes one list, to the three-list fetch callback. ListMerger builds that
 * list by joining the first two lists and dropping the third.
 */
package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface ListMergeCallback extends FetchCallback {
    /**
     * First and second result lists joined together.
     */
    void onMerged(List<RDeliveryData> list);

    @Override
    void onResults(
            @NotNull List<RDeliveryData> first,
            @NotNull List<RDeliveryData> second,
            @NotNull List<RDeliveryData> third
    );
}
