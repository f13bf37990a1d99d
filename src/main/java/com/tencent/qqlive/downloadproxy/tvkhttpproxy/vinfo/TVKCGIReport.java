/*
 * Sends a CGI request event to StatTracker, with user data from TVKUserDataManager and the
 * caller's request figures as properties. There are two Report overloads. The first adds a p2p
 * version and a type and wraps all its work in one try. The second adds the URL and retry count
 * and guards only the tracking call. Neither sends anything when the context is null; one shared
 * instance comes from getInstance().
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo;

import android.content.Context;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.TVKUserDataManager;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.report.odk.StatTracker;

import java.util.Properties;

public class TVKCGIReport {
    private static final String TAG         = "P2PProxy";
    private static final String FILE_NAME   = "TVKCGIReport";
    private static TVKCGIReport mCGIReport  = null;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized TVKCGIReport getInstance () {
        if (mCGIReport == null) {
            mCGIReport = new TVKCGIReport ();
        }
        return mCGIReport;
    }

    private TVKCGIReport () {
    }

    /**
     * Event name used by both overloads; the FIELD_ constants below are the property keys sent
     * with it.
     */
    private static final String BOSS_CMD_CGIRequest     = "boss_cmd_cgi_request";
    private static final String FIELD_TYPE              = "type";
    private static final String FIELD_PLATFORM          = "platform";
    private static final String FIELD_QQ                = "qq";
    private static final String FIELD_GUID              = "guid";
    private static final String FIELD_CGI_TYPE          = "cgi_type";
    private static final String FIELD_REQUEST_TYPE      = "request_type";
    private static final String FIELD_REQUEST_VID       = "vid";
    private static final String FIELD_REQUEST_FORMAT    = "format";
    private static final String FIELD_REQUEST_TIME_COST = "time_cost";
    /**
     * This key and FIELD_RETRY_TIME are filled only by the second overload; FIELD_TYPE and
     * FIELD_P2P_VER are filled only by the first.
     */
    private static final String FIELD_URL               = "url";
    private static final String FIELD_RETRY_TIME        = "retry_time";
    private static final String FIELD_IS_CHARGE        = "is_charge";
    private static final String FIELD_EM                = "em";
    private static final String FIELD_ERR_TYPE          = "err_type";
    private static final String FIELD_ERR_CODE          = "err_code";
    private static final String FIELD_EXEM              = "exem";
    private static final String FIELD_P2P_VER           = "p2p_ver";

    public void Report (Context context, int cgi_type, int request_type, String request_vid, String request_format, int ischarge, long request_time_cost, int err_type, int err_code, int em, int exem, int type, String p2pVer) {
        // The puts are inside the try too, so any failure here is logged and swallowed.
        try {
            Properties properties = new Properties ();
            // A null p2pVer becomes an empty string because Properties, being a Hashtable, rejects
            // null values; a null vid or format would throw and land in the catch.
            properties.put (FIELD_P2P_VER, p2pVer == null ? "" : p2pVer);
            properties.put (FIELD_PLATFORM, TVKUserDataManager.getInstance().getUserDataPlatform());
            properties.put(FIELD_QQ, TVKUserDataManager.getInstance().getUserDataQQ());
            properties.put(FIELD_GUID, TVKUserDataManager.getInstance().getUserDataGuid());
            // Numbers are stored boxed as Integer or Long, not as strings.
            properties.put (FIELD_CGI_TYPE, cgi_type);
            properties.put (FIELD_REQUEST_TYPE, request_type);
            properties.put (FIELD_REQUEST_VID, request_vid);
            properties.put (FIELD_REQUEST_FORMAT, request_format);
            properties.put (FIELD_IS_CHARGE, ischarge);
            properties.put (FIELD_REQUEST_TIME_COST, request_time_cost);
            properties.put (FIELD_ERR_TYPE, err_type);
            properties.put (FIELD_ERR_CODE, err_code);
            properties.put (FIELD_EM, em);
            properties.put (FIELD_EXEM, exem);
            properties.put (FIELD_TYPE, type);
            if (context != null) {
                StatTracker.trackEvent(context, BOSS_CMD_CGIRequest, properties);
                TVKUtils.printTag (FILE_NAME, 0, 4, TAG, "[MTAReport]CGI reported!");
            }
        } catch (Exception e) {
            e.printStackTrace ();
            TVKUtils.printTag (FILE_NAME, 0, 4, TAG, "[MTAReport]CGI report error!");
        }
    }

    /**
     * Properties rejects null values and these puts run outside any try, so a null vid, format,
     * url or user-data value throws to the caller; only tracking failures are caught.
     */
    public void Report (Context context, int cgi_type, int request_type, String request_vid, String request_format, int ischarge, long request_time_cost, String url,
            int retrytime, int err_type, int err_code, int em, int exem) {
        Properties properties = new Properties ();

        // 通用参数
        addGeneralParam (properties);

        properties.put (FIELD_CGI_TYPE, cgi_type);
        properties.put (FIELD_REQUEST_TYPE, request_type);
        properties.put (FIELD_REQUEST_VID, request_vid);
        properties.put (FIELD_REQUEST_FORMAT, request_format);
        properties.put (FIELD_REQUEST_TIME_COST, request_time_cost);
        properties.put (FIELD_URL, url);
        properties.put (FIELD_RETRY_TIME, retrytime);
        properties.put (FIELD_IS_CHARGE, ischarge);
        properties.put (FIELD_ERR_TYPE, err_type);
        properties.put (FIELD_ERR_CODE, err_code);
        properties.put (FIELD_EM, em);
        properties.put (FIELD_EXEM, exem);

        // With a null context, the properties are built but nothing is sent or logged.
        if (context != null) {
            try {
                StatTracker.trackEvent(context, BOSS_CMD_CGIRequest, properties);
                TVKUtils.printTag (FILE_NAME, 0, 4, TAG, "[MTAReport]CGI reported!");
            } catch (Exception e) {
                e.printStackTrace ();
                TVKUtils.printTag (FILE_NAME, 0, 4, TAG, "[MTAReport]CGI report error!");
            }
        }
    }

    /**
     * Puts the three user-data keys from TVKUserDataManager, the same ones the first overload
     * writes inline.
     */
    private void addGeneralParam(Properties props) {
        props.put(FIELD_PLATFORM, TVKUserDataManager.getInstance().getUserDataPlatform());
        props.put(FIELD_QQ, TVKUserDataManager.getInstance().getUserDataQQ());
        props.put(FIELD_GUID, TVKUserDataManager.getInstance().getUserDataGuid());
    }
}
