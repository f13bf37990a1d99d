package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import lib.annotation.nullness.NeverNull;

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
            @NeverNull MergeCallback callback,
            @NeverNull List first,
            @NeverNull List second,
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
