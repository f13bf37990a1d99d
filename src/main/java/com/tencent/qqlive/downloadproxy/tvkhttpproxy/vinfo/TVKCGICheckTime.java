/*
 * Fetches a server time and a random key over HTTP, retrying through a request queue until a
 * response parses. executeRequest() sends one attempt. The success listener parses the XML into
 * static fields; an unparseable body or an error reports the attempt and calls executeRequest()
 * again. Attempts go to the main host up to the configured count, then to the backup host for the
 * same count, and then reset() ends the chain. Every attempt is reported through TVKCGIReport with
 * its time cost and retry number.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.TVKDownloadFacadeEnum;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.TVKTencentDownloadProxy;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils.TVKErrorCodeUtil;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils.TVKUtils;
import com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.VolleyError;
import com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.h;
import com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.Response;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class TVKCGICheckTime {
    private static final String TAG                    = "P2PProxy";
    private static final String FILE_NAME              = "TVKCGICheckTime";
    /**
     * Read once when the class loads; it caps the attempts per host, not the total.
     */
    private static int           CURRENT_HOST_URL_RETRY_MAX_COUNT = TVKCGIConfig.getInstance().getCgiRetryTime();
    private boolean              mUseBkurl           = false;
    private int                  mRetryTime          = 0;
    private String               mRequestUrl         = "";
    private long                 mstartRequestMS     = 0;
    private boolean              mIsSuccess          = false;
    /**
     * Filled by the last good parse; mElapsedRealTime is elapsedRealtime() at the moment
     * mServerTime was stored, so the two form a pair.
     */
    public static long           mServerTime         = 0;
    public static String         mRandKey            = "";
    public static long           mElapsedRealTime    = 0;
    /**
     * Set when a failure reason of 16 to 20 is seen; after that, getCheckTimeUrl() no longer
     * switches to https.
     */
    private boolean              mRetryWithoutHttps  = false;

    private static TVKCGICheckTime mCheckTime           = null;

    public static synchronized TVKCGICheckTime getInstance() {
        if (mCheckTime == null) {
            mCheckTime = new TVKCGICheckTime();
        }
        return mCheckTime;
    }

    /**
     * Attempts made on the current host; executeRequest() compares it with the cap to decide when
     * to switch hosts and when to stop.
     */
    private int mCurrentHostUrlRetryCount = 0;

    private Response.Listener<String> mResponse = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            long timecost = SystemClock.elapsedRealtime() - mstartRequestMS;
            TVKUtils.printTag(FILE_NAME, 0, 4, TAG, "[checktime]success xml:" + response+" timecost:"+timecost);
            // An empty body or one that fails parsing is reported with error code 15 and triggers
            // another attempt; a good parse reports code 0 and ends the chain without resetting
            // the counters.
            if (!TextUtils.isEmpty(response)) {
                if (parseResponseXml(response)) {
                    TVKCGIReport cr = TVKCGIReport.getInstance ();

                    cr.Report(TVKTencentDownloadProxy.getApplicationContext(), 0,0,"","",-1, timecost,mRequestUrl, mRetryTime, 0,0,0,0);
                } else {
                    TVKCGIReport cr = TVKCGIReport.getInstance ();

                    cr.Report(TVKTencentDownloadProxy.getApplicationContext(), 0,0,"","",-1, timecost,mRequestUrl, mRetryTime, 0,15,0,0);
                    executeRequest();
                }
            } else {
                TVKCGIReport cr = TVKCGIReport.getInstance ();

                cr.Report(TVKTencentDownloadProxy.getApplicationContext(), 0,0,"","",-1, timecost,mRequestUrl, mRetryTime, 0,15,0,0);
                executeRequest();
            }
        }
    };

    private Response.ErrorListener mErrorResponse = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            int nReason = 0;
            int nErrorType = 0;
            long timecost = SystemClock.elapsedRealtime() - mstartRequestMS;
            // With no error.a, the reason comes from the cause's throwable and the type is 0;
            // otherwise error.a.a becomes the reason and the type is 1.
            if (error.a == null) {

                nReason = TVKErrorCodeUtil.getErrCodeByThrowable (error.getCause ());
                TVKUtils.printTag (FILE_NAME, 0, 4, TAG, "[checktime] failed, time cost:" + timecost + "ms error:" + error.toString ());
                nErrorType = 0;
            } else {
                nReason = error.a.a;
                nErrorType = 1;
                TVKUtils.printTag (FILE_NAME, 0, 4, TAG, "[checktime] failed, time cost:" + timecost + "ms error:" + error.a.toString ());
            }

            // The retry below is sent after this flag is set, so it already goes out over plain
            // http.
            if((nReason >= 16 && nReason <= 20))
                mRetryWithoutHttps = true;

            TVKCGIReport cr = TVKCGIReport.getInstance();

            cr.Report(TVKTencentDownloadProxy.getApplicationContext(), 0,0,"","",-1, timecost,mRequestUrl, mRetryTime, nErrorType,nReason,0,0);
            executeRequest ();
        }
    };

    public void executeRequest() {
        // Example with a cap of 3: calls 1 to 3 hit the main host, and the fourth call flips to
        // the backup and zeroes the count. Calls 4 to 6 then hit the backup, and the seventh call
        // finds the count at 3 with mUseBkurl true and resets. With a cap of 0, the first call
        // flips here and then resets at once, sending nothing.
        if (!mUseBkurl && mCurrentHostUrlRetryCount == CURRENT_HOST_URL_RETRY_MAX_COUNT) {
            mUseBkurl = !mUseBkurl;
            mCurrentHostUrlRetryCount = 0;
        }

        if (mCurrentHostUrlRetryCount < CURRENT_HOST_URL_RETRY_MAX_COUNT) {
            mCurrentHostUrlRetryCount++;
            // Keeps counting across both hosts, 1 to 6 in the example above, and is the retry
            // number the reports carry.
            mRetryTime++;
            h param = getRequestParams();
            // Used only in the log and the reports; the queue gets the base URL and the params
            // separately.
            mRequestUrl = getCheckTimeUrl() + "?" + param.toString();
            TVKUtils.printTag(FILE_NAME, 0, 4, TAG, "[checktime] request time:" + mCurrentHostUrlRetryCount+" url="+mRequestUrl);
            mstartRequestMS = SystemClock.elapsedRealtime();

            TVKVideoServiceUtil.getInstance().addToRequestQueue(mCurrentHostUrlRetryCount, "checktime", getCheckTimeUrl(), param, getHeaders(), mResponse, mErrorResponse);
        } else {
            reset();
        }
    }

    private Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", "qqlive");
        return headers;
    }

    private String getCheckTimeUrl() {
        String checkUrl = TVKDownloadFacadeEnum.CHECK_TIEM_SERVER;
        if (mUseBkurl) {
            checkUrl = TVKDownloadFacadeEnum.CHECK_TIEM_BK_SERVER;
        }
        // Switches to https only when the config enables it and no reason 16 to 20 has been seen;
        // replaceFirst changes just the first occurrence.
        if(!mRetryWithoutHttps && TVKCGIConfig.getInstance().isEnableHttps())
            checkUrl = checkUrl.replaceFirst ("http", "https");
        return checkUrl;
    }

    private h getRequestParams() {
        h params = new h();
        params.a("otype", "xml");
        params.a("rand", String.valueOf(Math.random()));
        return params;
    }

    private boolean parseResponseXml(String xml) {
        try {

            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // reject DTDs and entity expansion where the parser supports it
            try {
                // Some parsers don't support this feature, so its ParserConfigurationException is
                // ignored and parsing goes on.
                docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            docBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(new InputSource(new StringReader(xml)));
            NodeList s = doc.getElementsByTagName("s");
            NodeList t = doc.getElementsByTagName("t");
            NodeList randNode = doc.getElementsByTagName("rand");

            // Requires s, t and rand elements, with the first s text equal to "o"; a missing text
            // child throws, is caught below, and also yields false.
            if (s.getLength() <= 0 || t.getLength() <= 0 || randNode.getLength() <= 0 || !s.item(0).getFirstChild().getNodeValue().equals("o")) {
                return false;
            }

            mServerTime = TVKUtils.optLong(t.item(0).getFirstChild().getNodeValue(), 0);
            mRandKey = randNode.item(0).getFirstChild().getNodeValue();
            mElapsedRealTime = SystemClock.elapsedRealtime();
            TVKUtils.printTag(FILE_NAME, 0, 4, TAG, "[TVKCGICheckTime]serverTime:" + mServerTime + " randKey:" + mRandKey + " elapsedRealTime:" + mElapsedRealTime);
            // Once true it stays true; reset() does not clear it.
            mIsSuccess = true;
            return true;
        } catch (Exception e) {
            TVKUtils.printTag(FILE_NAME, 0, 4, TAG, "[checktime]parse xml error:" + e.toString());
            return false;
        }
    }

    public boolean getIsSuccess() {
        return mIsSuccess;
    }

    /**
     * Leaves mUseBkurl true, so a later executeRequest() starts on the backup host, because the
     * host switch at its top only fires while mUseBkurl is false.
     */
    private void reset() {
        mRetryTime = 0;
        mUseBkurl = true;
        mstartRequestMS = 0;
        mRequestUrl = "";
        mCurrentHostUrlRetryCount = 0;
    }
}
