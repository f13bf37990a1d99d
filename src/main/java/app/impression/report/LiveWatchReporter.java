/*
 * Reports the start and end of watching a live stream for one pid and tab, each as a JCE POST
 * request built through HttpEngine. reportPlayStart stamps startTimeMillis and sends the pid, the
 * tab and the liveStatus given earlier through setLiveStatus. reportPlayStop sends the whole
 * seconds elapsed since that stamp, so start has to come before stop. Both callbacks only log the
 * outcome through LogTools, so nothing is retried or returned to the caller. getUniqPlayParams
 * builds a uniq_play value from the pid, the GuidManager guid and uniqueTime.
 */
package app.impression.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ReportPlayStartRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ReportPlayStartResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ReportPlayStopRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ReportPlayStopResponse;

import java.util.HashMap;
import java.util.Map;

import app.identity.guid.GuidManager;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;

/**
 * 直播观看进入，离开事件上报
 *
 */
public class LiveWatchReporter {

    public static final String TAG = "LiveWatchReport";

    public String pid;
    /**
     * Stays 0 when the String constructor cannot parse its argument.
     */
    public int tabId;
    /**
     * Sent with the start request only; 0 until setLiveStatus is called.
     */
    public int liveStatus;
    /**
     * Stamped by reportPlayStart and read by reportPlayStop; 0 until start runs.
     */
    public long startTimeMillis;
    /**
     * Set only by the int constructor. The String constructor leaves it at 0, so uniq_play then
     * ends in _0.
     */
    public long uniqueTime;


    public LiveWatchReporter(String pid, String tabId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3838, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pid, tabId);
            return;
        }
        this.pid = pid;
        try {
            // Integer.parseInt throws NumberFormatException for null or non-numeric input. The
            // exception is caught and printed, leaving tabId at 0 rather than failing
            // construction.
            this.tabId = Integer.parseInt(tabId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LiveWatchReporter(String pid, int tabId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3838, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, tabId);
            return;
        }
        this.pid = pid;
        this.tabId = tabId;
        // The creation time makes uniq_play differ between reporters made for the same pid, as
        // long as they are created in different milliseconds.
        this.uniqueTime = System.currentTimeMillis();
    }

    public Map<String, String> getUniqPlayParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3838, (short) 4);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 4, this);
        }
        Map<String, String> uniqPlayParams = new HashMap<>();
        // Example: pid p1, guid g and uniqueTime 12345 give p1_g_12345. A new HashMap is built on
        // each call, so callers may change it freely.
        uniqPlayParams.put("uniq_play", pid + "_" + GuidManager.getInstance().loadGuid() + "_" + uniqueTime);
        return uniqPlayParams;
    }

    public void reportPlayStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3838, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        final ReportPlayStartRequest reportPlayStartRequest = new ReportPlayStartRequest();
        reportPlayStartRequest.pid = pid;
        reportPlayStartRequest.tab_ID = tabId;
        reportPlayStartRequest.liveStatus = liveStatus;
        // Stamped when the request is built, before execute, so the stop duration counts from this
        // moment rather than from the reply.
        startTimeMillis = System.currentTimeMillis();
        HttpEngine
                .createRequest(JceHttpPostTask.class)
                .setRequest(reportPlayStartRequest)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        // Instance initializer of the anonymous callback. It only hands off to a
                        // redirector under id 3836 when one exists, and sets nothing itself.
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3836, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, LiveWatchReporter.this);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode,
                                          RequestData requestData,
                                          ResponseData responseData,
                                          Throwable throwable) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3836, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, Integer.valueOf(errorCode), requestData, responseData, throwable);
                            return;
                        }
                        // The base handling runs first; only the error code is logged, not the
                        // throwable or the response data.
                        super.onFailure(errorCode, requestData, responseData, throwable);
                        LogTools.dispatchAction("SimpleTracer", TAG, "reportPlayStart",
                                "onFailure errorCode:" + errorCode);
                    }

                    @Override
                    public void onSuccess(int statusCode,
                                          RequestData rs,
                                          ResponseData response) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3836, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), rs, response});
                            return;
                        }
                        super.onSuccess(statusCode, rs, response);
                        // The result is cast to ReportPlayStartResponse, and its errcode is logged
                        // next to the statusCode.
                        ReportPlayStartResponse result = (ReportPlayStartResponse) response.getResult();
                        LogTools.dispatchAction("SimpleTracer", TAG, "reportPlayStart",
                                "onSuccess statusCode:" + statusCode + " errcode:" + result.errcode);
                    }
                })
                .execute();

    }

    public void reportPlayStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3838, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Integer division drops the remainder: 61,900 ms since start gives a duration of 61.
        // liveStatus is not part of the stop request.
        final long durationSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000;
        final ReportPlayStopRequest reportPlayStopRequest = new ReportPlayStopRequest();
        reportPlayStopRequest.pid = pid;
        reportPlayStopRequest.tab_ID = tabId;
        reportPlayStopRequest.duration = durationSeconds;
        HttpEngine
                .createRequest(JceHttpPostTask.class)
                .setRequest(reportPlayStopRequest)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        // Same hand-off as the start callback, under id 3837.
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3837, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, LiveWatchReporter.this);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode,
                                          RequestData requestData,
                                          ResponseData responseData,
                                          Throwable throwable) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3837, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, Integer.valueOf(errorCode), requestData, responseData, throwable);
                            return;
                        }
                        super.onFailure(errorCode, requestData, responseData, throwable);
                        LogTools.dispatchAction("SimpleTracer", TAG, "reportPlayStop",
                                "onFailure errorCode:" + errorCode);
                    }

                    @Override
                    public void onSuccess(int statusCode,
                                          RequestData rs,
                                          ResponseData response) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3837, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), rs, response});
                            return;
                        }
                        super.onSuccess(statusCode, rs, response);
                        // Logs the same two codes as the start callback, under the reportPlayStop
                        // action.
                        final ReportPlayStopResponse result = (ReportPlayStopResponse) response.getResult();
                        LogTools.dispatchAction("SimpleTracer", TAG, "reportPlayStop",
                                " onSuccess statusCode:" + statusCode + " errcode:" + result.errcode);
                    }
                })
                .execute();
    }

    public void setLiveStatus(int liveStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3838, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, liveStatus);
            return;
        }
        // Only requests built by later reportPlayStart calls pick up the new value.
        this.liveStatus = liveStatus;
    }

}
