package app.garlaria.beacon;

import s.m2.w.u_2;
import x.f.a.c_2;

/**
 * Each constant's string value, not its name, is the key. Changing a string changes the key, while
 * renaming a constant does not. Most keys come as start and end pairs.
 */
public final class TimingKeys {
    @c_2
    public static final String REQUEST_CONFIG = "req_cfg";
    @c_2
    public static final String RESPONSE_CONFIG = "resp_cfg";
    @c_2
    public static final String DECODE_CONFIG_END = "dec_cfg_end";
    @c_2
    public static final String RESPONSE_START = "rs_start";
    @c_2
    public static final String RESPONSE_END = "rs_end";
    @c_2
    public static final String RESPONSE_CONFIG_START = "rscfg_start";
    @c_2
    public static final String RESPONSE_CONFIG_END = "rscfg_end";
    @c_2
    public static final String DIFF_START = "dl_diff_start";
    @c_2
    public static final String DIFF_END = "dl_diff_end";
    @c_2
    public static final String DOWNLOAD_TOTAL_START = "dl_total_start";
    @c_2
    public static final String DOWNLOAD_TOTAL_END = "dl_total_end";
    @c_2
    public static final String UNZIP_START = "unz_start";
    @c_2
    public static final String UNZIP_END = "unz_end";
    /**
     * The marker argument is never read, so null is passed.
     */
    public static final Companion Companion = new Companion((u_2) null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(u_2 defaultConstructorMarker) {
            this();
        }
    }
}
