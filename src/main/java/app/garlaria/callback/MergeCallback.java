/*
 * Same shape as ListMergeCallback. ResultMerger fills onMerged's single list from the first two
 * result lists and ignores the third.
 */
package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface MergeCallback extends FetchCallback {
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
