/*
 * Names six event strings as non-null compile-time constants, each the lower-case spelling of its
 * field name, plus a memberless companion instance.
 */
package app.garlaria.beacon;

import org.jetbrains.annotations.NotNull;

public final class RequestEvents {
    @NotNull
    public static final String RD_GET_R = "rd_get_r";

    @NotNull
    public static final String RD_GET_R_ALL = "rd_get_r_all";

    @NotNull
    public static final String RDCFG_STARTUP = "rdcfg_startup";

    @NotNull
    public static final String CFG_GET_L = "cfg_get_l";

    @NotNull
    public static final String CFG_DATA_INIT = "cfg_data_init";

    @NotNull
    public static final String RDCFG_CHANGE = "rdcfg_change";

    /**
     * Has only a public no-argument constructor; COMPANION keeps the single instance.
     */
    public static final class RequestEventsCompanion {
        public RequestEventsCompanion() {
        }

        ;
    }

    public static final RequestEventsCompanion COMPANION = new RequestEventsCompanion();
}
