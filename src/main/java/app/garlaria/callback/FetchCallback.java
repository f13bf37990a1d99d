/*
 * Callback contract for a fetch that ends either with three lists of RDeliveryData or with a
 * failure message, plus seven string codes. The codes are declared twice, as interface fields and
 * in the nested Constants holder, so FetchCallback.X and Constants.X read equal.
 */
package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface FetchCallback {
    @NotNull
    String EMPTY_RESULT = "empty_result";
    @NotNull
    String ENV_CHANGED = "env_changed";
    @NotNull
    String USERID_CHANGED = "userid_changed";
    @NotNull
    String DECODE_FAIL = "decode_fail";
    @NotNull
    String DECRYPT_FAIL = "decrypt_fail";
    @NotNull
    String NULL_REF = "null_ref";
    @NotNull
    String REQ_FREQ_LIMIT = "req_freq_limit";
    /**
     * Points to the one shared Constants object; reading it loads the nested class.
     */
    Constants CONSTANTS = Constants.INSTANCE;

    /**
     * Result lists.
     */
    void onResults(@NotNull List<RDeliveryData> first, @NotNull List<RDeliveryData> second, @NotNull List<RDeliveryData> third);

    /**
     * Operation failure.
     */
    void onFail(@NotNull String errorMsg);

    /**
     * Repeats the seven interface strings value for value, so an edit to any code must be made in
     * both places.
     */
    static final class Constants {
        @NotNull
        public static final String EMPTY_RESULT = "empty_result";
        @NotNull
        public static final String ENV_CHANGED = "env_changed";
        @NotNull
        public static final String USERID_CHANGED = "userid_changed";
        @NotNull
        public static final String DECODE_FAIL = "decode_fail";
        @NotNull
        public static final String DECRYPT_FAIL = "decrypt_fail";
        @NotNull
        public static final String NULL_REF = "null_ref";
        @NotNull
        public static final String REQ_FREQ_LIMIT = "req_freq_limit";

        public static final Constants INSTANCE = new Constants();
    }
}
