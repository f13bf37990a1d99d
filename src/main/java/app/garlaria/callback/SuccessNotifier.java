package app.garlaria.callback;

import lib.annotation.nullness.NeverNull;

import java.util.List;

/**
 * Result handling for {@link SuccessCallback}: the lists are ignored and only success is reported.
 */
public final class SuccessNotifier {
    /**
     * All three lists are ignored, so empty or null lists still report success.
     */
    public static void notifySuccess(
            @NeverNull SuccessCallback callback,
            @NeverNull List first,
            @NeverNull List second,
            List third
    ) {
        callback.onSuccess();
    }
}
