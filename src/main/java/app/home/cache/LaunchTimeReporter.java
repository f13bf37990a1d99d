/*
 * Gathers launch timing for one app start and sends it as a single report event. Each of the three
 * setters records its timestamp twice: in its own field, and in stageMap under its stage key.
 * report then fills udfKv with the warm or cold type, the summed launch time, the stage map and a
 * few fixed fields. It merges in the report provider's common parameters, sends the event, and
 * resets all state for the next launch. Any time not set before report is counted as 0. One shared
 * instance comes from getInstance.
 */
package app.home.cache;

import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.AppContextHolder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public class LaunchTimeReporter {

    public static final int APP_TYPE_WARM = 0;
    public static final int APP_TYPE_COLD = 1;
    public static final String KEY_APP_TYPE = "app_type";
    public static final String KEY_AD_LOAD_TIME = "ad_load_time";
    public static final String KEY_AD_LOAD_TIMEOUT = "ad_load_timeout";
    public static final String KEY_AD_TYPE = "ad_type";
    public static final String KEY_APP_LAUNCH_TIME = "app_launch_time";
    public static final String KEY_LAUNCH_TIME = "launch_time";
    public static final String KEY_STAGE = "key_stage";
    public static final String KEY_REQUEST_ADID_TIMEOUT = "request_adid_timeout";
    public static final String KEY_MATERIAL_TYPE = "material_type";
    public static final String KEY_REQUEST_ADID_TIME = "request_adid_time";
    public static final String KEY_IN_SPLASH_OVERTIME = "in_splash_overtime";
    public static final String KEY_AD_SDK = "ad_sdk";
    public static final String KEY_IS_REINSTALL = "is_reinstall";
    public static final String KEY_SPLASH_LAUNCH_NEW_MODE = "splash_launch_new_mode";
    public static final String KEY_APP_ATTACH = "app_attach";
    public static final String KEY_APP_ONCREATE = "app_oncreate";
    public static final String KEY_HOME_ONCREATE = "home_oncreate";
    public static final String DEFAULT_VALUE = "2000";
    public static volatile long lastLaunchTime;
    /**
     * Extra fields sent inside the event under "udf_kv"; replaced with a new map after each
     * report.
     */
    public Map<String, Object> udfKv;
    public static final int STAGE_ONE = 0x0001;
    public static final int STAGE_TWO = 0x0002;
    /**
     * Per-stage timestamps keyed by KEY_APP_ATTACH, KEY_APP_ONCREATE and KEY_HOME_ONCREATE, sent
     * whole as the "key_stage" entry of udfKv.
     */
    public Map<String, Object> stageMap;

    /**
     * Raw values given to the setters, kept as fields so report can add them up; 0 means not yet
     * set for this launch.
     */
    public long attachTime;
    public long onCreateTime;
    public long homeOnCreateTime;

    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    public LaunchTimeReporter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16197, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        udfKv = new HashMap<>();
        stageMap = new HashMap<>();
        attachTime = 0L;
        onCreateTime = 0L;
        homeOnCreateTime = 0L;
    }

    public static class InstanceHolder {
        public static LaunchTimeReporter INSTANCE;

        static {
            // A hot patch may take over the creation of the instance.
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16194, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2);
            } else {
                // Only this branch assigns INSTANCE, which getInstance returns as is.
                INSTANCE = new LaunchTimeReporter();
            }
        }

        public InstanceHolder() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16194, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }
    }

    public static LaunchTimeReporter getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16197, (short) 2);
        if (iPatchRedirector != null) {
            return (LaunchTimeReporter) iPatchRedirector.redirect((short) 2);
        }
        // The first read of the holder's field runs its static initializer, so class
        // initialization builds the instance exactly once.
        return InstanceHolder.INSTANCE;
    }

    private void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16197, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
            return;
        }
        // Fresh maps are assigned instead of clearing the old ones, so the maps just handed to
        // reportSimpleEvent keep their contents.
        udfKv = new HashMap<>();
        stageMap = new HashMap<>();

        this.attachTime = 0L;
        this.onCreateTime = 0L;
        this.homeOnCreateTime = 0L;
    }

    public void setAppAttachTime(long appAttachTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16197, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) Long.valueOf(appAttachTime));
            return;
        }
        // A second call overwrites both the field and the stage entry; earlier values are not
        // kept.
        attachTime = appAttachTime;
        putStageValue(KEY_APP_ATTACH, appAttachTime);
    }

    public void setAppOnCreateTime(long appOnCreateTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16197, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) Long.valueOf(appOnCreateTime));
            return;
        }
        onCreateTime = appOnCreateTime;
        putStageValue(KEY_APP_ONCREATE, appOnCreateTime);
    }

    public void setHomeOnCreateTime(long homeOnCreateTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16197, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this, (Object) Long.valueOf(homeOnCreateTime));
            return;
        }
        this.homeOnCreateTime = homeOnCreateTime;
        putStageValue(KEY_HOME_ONCREATE, homeOnCreateTime);
    }

    public void putUdfValue(String key, Object value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16197, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) key, (Object) value);
            return;
        }
        // udfKv is assigned only by the unredirected constructor body and by reset, so it can be
        // null if those were redirected. In that case the value is dropped.
        if (udfKv != null) {
            udfKv.put(key, value);
        }
    }

    private void putStageValue(String key, Object value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16197, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) key, value);
            return;
        }
        if (stageMap != null) {
            stageMap.put(key, value);
        }
    }

    public void report() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16197, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this);
            return;
        }
        Map<String, Object> kvMap = new HashMap<>();
        // Warm starts are reported as 0 and cold starts as 1, according to
        // AppContextHolder.isWarmStart at the moment report runs.
        putUdfValue(KEY_APP_TYPE, AppContextHolder.isWarmStart() ? APP_TYPE_WARM : APP_TYPE_COLD);
        // The three times are added as given, for example 120 + 300 + 450 gives 870. The long sum
        // is boxed to a Long.
        putUdfValue(KEY_LAUNCH_TIME, attachTime + onCreateTime + homeOnCreateTime);
        // The stageMap object itself is stored, not a copy. reset below replaces the field, so
        // this object is not changed afterwards.
        putUdfValue(KEY_STAGE, stageMap);
        putUdfValue(KEY_AD_SDK, "");
        putUdfValue("eid", "app_launch_time");
        putUdfValue("vuid", KvConfig.userId.get());
        // putAll runs after this line, so a common parameter also named "udf_kv" would replace the
        // map stored here.
        kvMap.put("udf_kv", udfKv);

        kvMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("imp", kvMap);

        // Runs only after the send, giving the next launch zero times and empty maps. If reporting
        // throws, reset is skipped and the old values remain.
        reset();
    }
}
