/*
 * Holds the short string keys that label timing marks for a config request and response, config
 * decoding, response handling, diff, total download and unzip. Most phases have a paired start and
 * end key.
 */
package app.garlaria.beacon;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public final class TimingKeys {
    @NotNull
    public static final String REQUEST_CONFIG = "req_cfg";
    @NotNull
    public static final String RESPONSE_CONFIG = "resp_cfg";
    @NotNull
    public static final String DECODE_CONFIG_END = "dec_cfg_end";
    @NotNull
    public static final String RESPONSE_START = "rs_start";
    @NotNull
    public static final String RESPONSE_END = "rs_end";
    @NotNull
    public static final String RESPONSE_CONFIG_START = "rscfg_start";
    @NotNull
    public static final String RESPONSE_CONFIG_END = "rscfg_end";
    @NotNull
    public static final String DIFF_START = "dl_diff_start";
    @NotNull
    public static final String DIFF_END = "dl_diff_end";
    @NotNull
    public static final String DOWNLOAD_TOTAL_START = "dl_total_start";
    @NotNull
    public static final String DOWNLOAD_TOTAL_END = "dl_total_end";
    @NotNull
    public static final String UNZIP_START = "unz_start";
    @NotNull
    public static final String UNZIP_END = "unz_end";
    /**
     * Single shared Companion instance, built through the marker constructor with a null marker;
     * it holds no state or methods.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores its marker argument and only delegates to the no-argument constructor, so both
         * constructors yield identical empty objects.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
