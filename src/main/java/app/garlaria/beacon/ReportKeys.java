/*
 * Lists report keys as non-null compile-time string constants, each value being the lower-case
 * spelling of its field name. The compiler inlines such constants into the code that uses them, so
 * changing a value means rebuilding those callers. A memberless companion class gets one instance
 * when the class loads.
 */
package app.garlaria.beacon;

import org.jetbrains.annotations.NotNull;

public final class ReportKeys {
    /**
     * The keys from here to SAMPLING cover an error code, a target type, a count, two sizes, four
     * separate cost values, and request and decode results.
     */
    @NotNull
    public static final String ERR_CODE = "err_code";

    @NotNull
    public static final String TARGET_TYPE = "target_type";

    @NotNull
    public static final String COUNT = "count";

    @NotNull
    public static final String MEM_SIZE = "mem_size";

    @NotNull
    public static final String BUNDLE_ID = "bundle_id";

    @NotNull
    public static final String REQ_SIZE = "req_size";

    @NotNull
    public static final String QUEUE_COST = "queue_cost";

    @NotNull
    public static final String SCHEDULE_COST = "schedule_cost";

    @NotNull
    public static final String NET_COST = "net_cost";

    @NotNull
    public static final String DECODE_COST = "decode_cost";

    @NotNull
    public static final String REQ_RESULT = "req_result";

    @NotNull
    public static final String DECODE_RESULT = "decode_result";

    @NotNull
    public static final String SAMPLING = "sampling";

    /**
     * CFG_INFO through USER_ID spell keys for platform, app, request, network, device, system
     * version, environment, scene and user, one string per field.
     */
    @NotNull
    public static final String CFG_INFO = "cfg_info";

    @NotNull
    public static final String PLATFORM = "platform";

    @NotNull
    public static final String APP_ID = "app_id";

    @NotNull
    public static final String REQ_ID = "req_id";

    @NotNull
    public static final String REQ_TYPE = "req_type";

    @NotNull
    public static final String PULL_TARGET = "pull_target";

    @NotNull
    public static final String REQ_SRC = "req_src";

    @NotNull
    public static final String NET_TYPE = "net_type";

    @NotNull
    public static final String DEV_ID = "dev_id";

    @NotNull
    public static final String DEV_TYPE = "dev_type";

    @NotNull
    public static final String DEV_MANU = "dev_manu";

    @NotNull
    public static final String SYS_VER = "sys_ver";

    @NotNull
    public static final String SDK_VER = "sdk_ver";

    @NotNull
    public static final String HOST_APP_VER = "host_app_ver";

    @NotNull
    public static final String SYS_ID = "sys_id";

    @NotNull
    public static final String ENV_TYPE = "env_type";

    @NotNull
    public static final String LOGIC_ENV_ID = "logic_env_id";

    @NotNull
    public static final String SCENE_ID = "scene_id";

    @NotNull
    public static final String USER_ID = "user_id";

    /**
     * The keys from IS_MERGE_REQ to ERR_MSG add unprefixed result and cost keys, a request step,
     * and an error type and message beside err_code.
     */
    @NotNull
    public static final String IS_MERGE_REQ = "is_merge_req";

    @NotNull
    public static final String INSTANCE_LIST = "instance_list";

    @NotNull
    public static final String RESULT = "result";

    @NotNull
    public static final String S_COST = "s_cost";

    @NotNull
    public static final String T_COST = "t_cost";

    @NotNull
    public static final String COST = "cost";

    @NotNull
    public static final String REQ_STEP = "req_step";

    @NotNull
    public static final String ERR_TYPE = "err_type";

    @NotNull
    public static final String ERR_MSG = "err_msg";

    /**
     * Has only a public no-argument constructor and no fields or methods; COMPANION holds the
     * single instance this class makes.
     */
    public final static class ReportKeysCompanion {
        public ReportKeysCompanion() {
        }

        ;
    }

    public final static ReportKeysCompanion COMPANION = new ReportKeysCompanion();
}
