package app.garlaria.callback;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * Single string fetch callback.
 */
public interface StringCallback {
    /**
     * String value (may be null).
     */
    void onValue(@Nullable String value, boolean isValid);

    /**
     * A null value through onValue is not a failure; failures arrive here.
     */
    void onFail(@NotNull String errorMsg);
}
