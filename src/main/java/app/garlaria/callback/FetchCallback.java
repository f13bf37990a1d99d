package app.garlaria.callback;

import com.tencent.rdelivery.data.RDeliveryData;

import lib.annotation.nullness.NeverNull;

import java.util.List;

/**
 * Each error code exists twice, as an interface field and in Constants, with equal values. Add new
 * codes to both.
 */
public interface FetchCallback {
    @NeverNull
    String EMPTY_RESULT = "empty_result";
    @NeverNull
    String ENV_CHANGED = "env_changed";
    @NeverNull
    String USERID_CHANGED = "userid_changed";
    @NeverNull
    String DECODE_FAIL = "decode_fail";
    @NeverNull
    String DECRYPT_FAIL = "decrypt_fail";
    @NeverNull
    String NULL_REF = "null_ref";
    @NeverNull
    String REQ_FREQ_LIMIT = "req_freq_limit";
    /**
     * A shared instance, though every Constants field is static, so it carries no state.
     */
    Constants CONSTANTS = Constants.INSTANCE;

    /**
     * Result lists.
     */
    void onResults(@NeverNull List<RDeliveryData> first, @NeverNull List<RDeliveryData> second, @NeverNull List<RDeliveryData> third);

    /**
     * Operation failure.
     */
    void onFail(@NeverNull String errorMsg);

    static final class Constants {
        @NeverNull
        public static final String EMPTY_RESULT = "empty_result";
        @NeverNull
        public static final String ENV_CHANGED = "env_changed";
        @NeverNull
        public static final String USERID_CHANGED = "userid_changed";
        @NeverNull
        public static final String DECODE_FAIL = "decode_fail";
        @NeverNull
        public static final String DECRYPT_FAIL = "decrypt_fail";
        @NeverNull
        public static final String NULL_REF = "null_ref";
        @NeverNull
        public static final String REQ_FREQ_LIMIT = "req_freq_limit";

        /**
         * Created when Constants loads; no instance fields exist, so all uses see the same values.
         */
        public static final Constants INSTANCE = new Constants();
    }
}
