/*
 * Holds process-wide SDK settings in static fields: the report host, the btrace host, extra
 * properties, a guid and a custom reporter, each read back through a static getter. Both host
 * setters pass their input through normalizeUrl and then try to parse it with java.net.URL,
 * keeping the old host when parsing fails. setProperties refills the shared properties object in
 * place through fillProperties, so a reference taken earlier from getProperties sees the new
 * contents. The logging switches are handed on to Log2.
 */
package app.alverex;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import app.alverex.listener.Reporter;
import alverex.sdk.core.util.Log2;

public class AlveRexConfig {

    /**
     * Default report host, replaced only by setBossReportUrl with a normalized string that
     * java.net.URL can parse.
     */
    public static String alverexHost = "http://idservice.example";
    public static String btraceHost = "https://tracing.example/";
    /**
     * setProperties clears and refills this one object rather than assigning a new one, so
     * getProperties keeps returning the same instance.
     */
    public static Properties properties = new Properties();
    public static String guid = "";
    /**
     * Stays null until setReporter receives a non-null value, so getReporter can return null.
     */
    public static Reporter reporter;

    private static void putProperties(KeyValueEntry... entries) {
        fillProperties(properties, entries);
    }


    public static String getVersion() {
        return "2.1.7";
    }


    public static String normalizeUrl(String url) {
        StringBuilder sb = new StringBuilder(url.length() + 10);
        if (!url.startsWith("http")) {
            sb.append("http://");
        }
        sb.append(url);
        if (!url.endsWith("/")) {
            sb.append("/");
        }
        return sb.toString();
    }


    /**
     * A null or empty entries array returns before clear(), so the existing properties stay as
     * they were. Otherwise the target is emptied first, so each call replaces its contents rather
     * than merging. Null entries and entries that fail isValid are skipped, and each value is
     * stored as its toString().
     */
    public static void fillProperties(Properties destProperties, KeyValueEntry... entries) {
        if (entries == null || entries.length <= 0) {
            return;
        }
        if (null == destProperties) {
            destProperties = new Properties();
        }
        destProperties.clear();
        for (KeyValueEntry entry : entries) {
            if (null == entry) {
                continue;
            }
            if (entry.isValid()) {
                destProperties.setProperty(entry.getKey(), entry.getValue().toString());
            }
        }
    }


    /**
     * 设置debug模式，开发调试时可以设置为true
     */
    public static void setDebugEnabled(boolean isDebugEnabled) {
        Log2.setDebug(isDebugEnabled);
    }

    /**
     * 设置console输出
     *
     * @param logger console日志输出
     */
    public static void setLogger(Logger2 logger) {
        Log2.setLogger(logger);
    }

    /**
     * 设置自定义错误和埋点的上报接口
     */
    public static void setReporter(Reporter customReporter) {
        // A null reporter is ignored, so once a reporter is set it cannot be cleared through this
        // method.
        if (null != customReporter) {
            reporter = customReporter;
        }
    }

    /**
     * 设置omgid上报host，格式不合法时忽略
     *
     * @param bossHost 上报host
     */
    public static void setBossReportUrl(String bossHost) {
        if (TextUtils.isEmpty(bossHost)) {
            return;
        }
        String newHost = normalizeUrl(bossHost);
        try {
            // The parsed URL object is discarded; parsing only decides whether the normalized
            // string is accepted.
            new URL(newHost);
        } catch (MalformedURLException e) {
            Log2.warn("setBossReportUrl setBossReportHost " + e);
            return;
        }
        alverexHost = newHost;
        Log2.debug("setAlverexHost host:" + alverexHost);
    }

    /**
     * 设置btrace host，格式不合法时忽略
     *
     * @param host btrace host
     */
    public static void setBtraceHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        String newHost = normalizeUrl(host);
        try {
            new URL(newHost);
        } catch (MalformedURLException e) {
            Log2.warn("setBtraceHost setBtraceHost " + e);
            return;
        }
        btraceHost = newHost;
        Log2.debug("setBtraceHost host:" + btraceHost);
    }


    /**
     * 设置附加属性，会清空之前设置的属性
     */
    public static void setProperties(KeyValueEntry... propertyEntry) {
        putProperties(propertyEntry);
    }

    /**
     * 设置GUID
     */
    public static void setGuid(String uuid) {
        // Null or empty input keeps the previous value. This guid is separate from the static
        // AlveRexManager.guid.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        guid = uuid;
    }

    public static String getGuid() {
        return guid;
    }

    public static Reporter getReporter() {
        return reporter;
    }

    public static String getAlverexHost() {
        return alverexHost;
    }

    public static String getBtraceHost() {
        return btraceHost;
    }

    public static Properties getProperties() {
        return properties;
    }
}
