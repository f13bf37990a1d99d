/*
 * Callback that receives either a possibly null JSON object or a failure message.
 */
package app.garlaria.callback;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import org.json.JSONObject;

public interface JsonCallback {
    /**
     * JSON content (may be null).
     */
    void onJsonResult(@Nullable JSONObject json);

    void onFail(@NotNull String errorMsg);
}
