package app.garlaria.callback;

import lib.annotation.nullness.MaybeNull;
import lib.annotation.nullness.NeverNull;

/**
 * Single string fetch callback.
 */
public interface StringCallback {
    /**
     * String value (may be null).
     */
    void onValue(@MaybeNull String value, boolean isValid);

    /**
     * A null value through onValue is not a failure; failures arrive here.
     */
    void onFail(@NeverNull String errorMsg);
}
