package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the first two result lists and hands them to {@link ListMergeCallback#onMerged}; the third list is ignored.
 */
public final class ListMerger {
    /**
     * third may be null because it is never read; first and second must be non-null for addAll.
     */
    public static void mergeLists(
            @NotNull ListMergeCallback callback,
            @NotNull List first,
            @NotNull List second,
            List third
    ) {
        // A fresh list holds first's elements, then second's, so neither input is modified or
        // handed on.
        List<RDeliveryData> merged = new ArrayList<>();
        merged.addAll(first);
        merged.addAll(second);
        callback.onMerged(merged);
    }
}
