package app.garlaria.callback;

import lib.annotation.nullness.MaybeNull;
import lib.annotation.nullness.NeverNull;

import org.json.JSONObject;

/**
 * Success may deliver a null JSONObject, while a failure always has a message.
 */
public interface JsonCallback {
    /**
     * JSON content (may be null).
     */
    void onJsonResult(@MaybeNull JSONObject json);

    void onFail(@NeverNull String errorMsg);
}
