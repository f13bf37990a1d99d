package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the first two result lists and hands them to {@link MergeCallback#onMerged}; the third list is ignored.
 */
public final class ResultMerger {
    /**
     * third may be null because it is never read; first and second must be non-null for addAll.
     */
    public static void mergeInto(
            @NotNull MergeCallback callback,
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
