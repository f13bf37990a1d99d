package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import java.util.List;

/**
 * Through ListMergeCallback, implementers must also supply onMerged, onResults and onFail.
 */
public interface SingleResultCallback extends ListMergeCallback {
    /**
     * Called with a single result.
     * @param data The single RDeliveryData (may be null if result empty).
     */
    void onSingle(RDeliveryData data);

    @Override
    void onMerged(List<RDeliveryData> list);
}
