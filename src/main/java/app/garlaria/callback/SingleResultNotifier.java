package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import java.util.List;

/**
 * Notifies only RDeliveryData as single object instead of list.
 */
public final class SingleResultNotifier {
    public static void notifyFirst(SingleResultCallback callback, List list) {
        // An empty list yields null; otherwise only element 0 is delivered and the rest are
        // dropped.
        RDeliveryData data = list.isEmpty() ? null : (RDeliveryData) list.get(0);
        callback.onSingle(data);
    }
}
