package app.garlaria.callback;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Result handling for {@link SuccessCallback}: the lists are ignored and only success is reported.
 */
public final class SuccessNotifier {
    /**
     * All three lists are ignored, so empty or null lists still report success.
     */
    public static void notifySuccess(
            @NotNull SuccessCallback callback,
            @NotNull List first,
            @NotNull List second,
            List third
    ) {
        callback.onSuccess();
    }
}
