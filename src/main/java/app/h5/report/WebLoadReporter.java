/*
 * Collects H5 page-load data and sends it as one simple report event. Per-instance custom params
 * go into udfParams, while hit offline-package files and per-HTML hit flags are kept in static
 * collections shared by every instance. report() adds fixed fields and both collections to the
 * params and nests them under udf_kv next to the provider's common params. It then sends the event
 * and calls reset(), which replaces both the instance params and the shared collections.
 */
package app.h5.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;

/**
 * 该类不是线程安全类，多线程操作前先同步
 */
public class WebLoadReporter {
    public static final String EID_WEB_LOAD = "web_load_process";

    public static final String KEY_VIEW_CREATED_TIME = "h5_view_created_time";
    public static final String KEY_PAGE_START_TIME = "h5_page_start_time";
    public static final String KEY_PAGE_FINISH_TIME = "h5_page_finish_time";
    public static final String KEY_HIT_FILES = "h5_hit_files";
    public static final String KEY_HIT_HTML_LIST = "h5_hit_html_list";

    /**
     * reset() assigns a new map rather than clearing this one, so the map passed to the previous
     * report is not emptied by this class.
     */
    public Map<String, Object> udfParams;
    /**
     * Because this list is static, hits recorded through any instance appear in the next report
     * from any instance, and reset() on one instance discards them for all.
     */
    public static List<String> hitFiles;
    public static Map<String, Boolean> hitHtmlList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9919, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            hitFiles = new ArrayList<>();
            hitHtmlList = new HashMap<>();
        }
    }

    public WebLoadReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9919, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        udfParams = new HashMap<>();
    }

    /**
     * 记录命中的离线包文件
     *
     * @param path 文件路径
     */
    public void addHitFile(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9919, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) path);
            return;
        }
        hitFiles.add(path);
    }

    /**
     * 记录命中的html 列表
     *
     * @param path 文件路径
     * @param hit  是否命中
     */
    public void addHitHtml(String path, boolean hit) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9919, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) path, Boolean.valueOf(hit));
            return;
        }
        // A later call for the same path overwrites the earlier flag.
        hitHtmlList.put(path, hit);
    }

    /**
     * 上报参数
     *
     * @param key   key
     * @param value value
     */
    public void putUdfParam(String key, Object value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9919, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) key, value);
            return;
        }
        udfParams.put(key, value);
    }

    /**
     * 开始上报
     */
    public void report() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9919, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        Map<String, Object> udf = new HashMap<>();
        // Going through putUdfParam means these fixed keys overwrite any caller values stored
        // under the same names. It also routes each of them through the redirector if one is
        // registered.
        putUdfParam("eid", EID_WEB_LOAD);
        putUdfParam("vuid", KvConfig.userId.getValue());
        putUdfParam(KEY_HIT_FILES, hitFiles);
        putUdfParam(KEY_HIT_HTML_LIST, hitHtmlList);
        // Common params are added at the top level after udf_kv, so a common param named udf_kv
        // would replace the collected params.
        udf.put("udf_kv", udfParams);
        udf.putAll(ReportCenter.getReportProvider()
            .getCommonParams());
        ReportCenter.getReportProvider()
            .reportSimpleEvent("imp", udf);
        // reset field
        reset();
    }

    /**
     * 重置需要上报的字段
     */
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9919, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this);
            return;
        }
        udfParams = new HashMap<>();
        hitFiles = new ArrayList<>();
        hitHtmlList = new HashMap<>();
    }
}
