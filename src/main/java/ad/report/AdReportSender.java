/*
 * Collects ad tracking events and uploads them in encrypted batches. The two report methods build
 * an event map on a background thread through the shared AdRequestParams singleton, then post it
 * to a Handler created in the constructor. handleMessage appends the map to the singleton's
 * eventHistory. Once that list reaches the manager's report size, handleMessage serializes it to
 * JSON, DES-encrypts and Base64-encodes it, and sends it as the reportData parameter to the report
 * URL. Every entry point first asks PatchRedirectCenter for a redirector and, when one exists,
 * hands the call to it.
 */
package ad.report;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalvofen.ads.CMGADManager;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import app.ads.AdUrls;
import app.ad.loader.AdListRequest;
import app.ad.loader.AdReporter;
import app.ad.loader.AdListRequestCallback;
import ad.util.AdRequestParams;
import ad.util.ReportResponseHandler;
import ad.util2.Base642;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import org.json.JSONArray;

public class AdReportSender implements AdReporter {

    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this object; that thread must have a Looper, and all batching in
     * handleMessage runs on it.
     */
    public Handler handler;
    /**
     * Fallback position id used when a report call passes an empty or null posId.
     */
    public String posId;


    public AdReportSender(String posId) {
        // When a redirector is registered the whole constructor body is skipped, so handler and
        // posId are not assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13174, (short) 1);
        if (null != redirector) {
            redirector.redirect((short) 1, this, posId);
            return;
        }
        this.posId = "";
        handler = new Handler() {
            {
                // Unlike the method redirects, this initializer does not return after redirecting,
                // so the handler is still built normally.
                IPatchRedirector handlerRedirector = PatchRedirectCenter.getRedirector(13171, (short) 1);
                if (null != handlerRedirector) {
                    handlerRedirector.redirect((short) 1, this, AdReportSender.this);
                }
            }

            @Override
            public void handleMessage(Message msg) {
                IPatchRedirector handlerRedirector = PatchRedirectCenter.getRedirector(13171, (short) 2);
                if (null != handlerRedirector) {
                    handlerRedirector.redirect((short) 2, this, msg);
                    return;
                }
                super.handleMessage(msg);
                // msg.obj carries the event map that reportEventAsync or reportProgressAsync built
                // on its worker thread.
                HashMap<String, Object> res = (HashMap<String, Object>) msg.obj;
                AdRequestParams params = AdRequestParams.getInstance();
                // The list is set to null after each batch, so the first event of a new batch
                // recreates it.
                if (params.eventHistory == null) {
                    params.eventHistory = new ArrayList<>();
                }
                params.eventHistory.add(res);
                // sequenceNo counts every handled event across batches and is not reset here.
                params.sequenceNo++;
                // 批量上报
                if (params.eventHistory.size() >=
                        CMGADManager.getInstance().getReportSize()) {
                    // Example: with a report size of 5, events one to four only accumulate, and
                    // the fifth serializes all five maps as one JSON array.
                    String reportData = new JSONArray(params.eventHistory).toString();
                    String logText = "wxysendReport1:sendReport" + reportData;
                    try {
                        // The JSON text is encrypted with DES and then Base64-encoded so it can
                        // travel as a text request parameter.
                        SecureRandom secureRandom = new SecureRandom();
                        DESKeySpec dESKeySpec = new DESKeySpec("".getBytes());
                        SecretKey generateSecret = SecretKeyFactory.getInstance("DES")
                                .generateSecret(dESKeySpec);
                        Cipher cipher = Cipher.getInstance("DES");
                        cipher.init(Cipher.ENCRYPT_MODE, generateSecret, secureRandom);
                        byte[] encryptedByte = cipher.doFinal(reportData.getBytes("UTF-8"));
                        reportData = Base642.encode(encryptedByte);
                        // The response handler is given the same AdRequestParams singleton that
                        // holds the batching counters.
                        AdListRequest adRequest = new AdListRequest(AdUrls.getReportUrl(),
                                new ReportResponseHandler(params));
                        adRequest.httpRequest.params("reportData", reportData, new boolean[0]);
                        adRequest.httpRequest.execute(new AdListRequestCallback(adRequest));
                    } catch (Exception e) {
                        // A failure in encryption or sending is only printed; the batch is still
                        // counted and cleared below.
                        e.printStackTrace();
                    }
                    // retryNo grows by the batch size whether or not the send succeeded, e.g.
                    // retryNo 10 plus a batch of 5 gives 15.
                    params.retryNo = params.eventHistory.size() + params.retryNo;
                    // Clearing the list starts the next batch; the events just handled are not
                    // kept for a resend.
                    params.eventHistory = null;
                }
                String res2 = params.sequenceNo + "---------" + params.retryNo;
            }
        };
        this.posId = posId;
    }

    /**
     * Builds a base event map off the calling thread and hands it to the handler, so batching and
     * the upload decision happen on the handler's thread.
     */
    public void reportEventAsync(final String eventCode, final String posId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13174, (short) 2);
        if (null != redirector) {
            redirector.redirect((short) 2, this, eventCode, posId);
            return;
        }
        startThread(new Thread() {
            {
                IPatchRedirector threadRedirector = PatchRedirectCenter.getRedirector(13172, (short) 1);
                if (null != threadRedirector) {
                    threadRedirector.redirect((short) 1, this, AdReportSender.this, posId, eventCode);
                }
            }

            @Override
            public void run() {
                IPatchRedirector threadRedirector = PatchRedirectCenter.getRedirector(13172, (short) 2);
                if (null != threadRedirector) {
                    threadRedirector.redirect((short) 2, this);
                    return;
                }
                HashMap<String, Object> res;
                // An empty or null posId argument falls back to the id given to the constructor.
                if (TextUtils.isEmpty(posId)) {
                    res = AdRequestParams.getInstance().buildBaseParams(AdReportSender.this.posId,
                            eventCode);
                } else {
                    res = AdRequestParams.getInstance().buildBaseParams(posId, eventCode);
                }
                // obtainMessage takes a Message targeted at this handler; sendMessage queues it
                // for handleMessage.
                Message message = handler.obtainMessage();
                message.obj = res;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Same flow as reportEventAsync, but the map comes from buildBannerParams and also carries the
     * view width and height; the video controllers call it with event codes 6 to 9 for playback
     * milestones.
     */
    public void reportProgressAsync(final String eventCode, final String posId,
            final int width, final int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13174, (short) 4);
        if (null != redirector) {
            redirector.redirect((short) 4, this, eventCode, posId, Integer.valueOf(width),
                    Integer.valueOf(height));
            return;
        }
        String text = "" + posId + "" + eventCode;
        startThread(new Thread() {
            {
                IPatchRedirector threadRedirector = PatchRedirectCenter.getRedirector(13173, (short) 1);
                if (null != threadRedirector) {
                    threadRedirector.redirect((short) 1, this, AdReportSender.this, posId, eventCode,
                            Integer.valueOf(width), Integer.valueOf(height));
                }
            }

            @Override
            public void run() {
                IPatchRedirector threadRedirector = PatchRedirectCenter.getRedirector(13173, (short) 2);
                if (null != threadRedirector) {
                    threadRedirector.redirect((short) 2, this);
                    return;
                }
                HashMap<String, Object> res;
                // Falls back to the constructor's posId when the argument is empty or null.
                if (TextUtils.isEmpty(posId)) {
                    res = AdRequestParams.getInstance()
                            .buildBannerParams(AdReportSender.this.posId, eventCode, width, height);
                } else {
                    res = AdRequestParams.getInstance()
                            .buildBannerParams(posId, eventCode, width, height);
                }
                Message message = handler.obtainMessage();
                message.obj = res;
                handler.sendMessage(message);
            }
        });
    }

    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"
    })
    public static void startThread(Thread thread) {
        // Starts the worker threads of both report methods.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13174, (short) 3);
        if (null != redirector) {
            redirector.redirect((short) 3, thread);
            return;
        }

        // When ThreadHooker returns true it has taken over the thread and it is not started here;
        // otherwise the thread is started directly.
        if (ThreadHooker.startThread(thread)) {
            return;
        }

        thread.start();
    }
}
