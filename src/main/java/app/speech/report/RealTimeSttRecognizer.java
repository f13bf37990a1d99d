/*
 * Obtains temporary speech credentials over HTTP and turns them into AAIClient instances for a
 * RecognitionContext callback, and builds the recognition request and configuration from its own
 * fields. The constructor sends the first credentials request and registers a foreground observer.
 * A successful response posts a handler block that stores sample rate, token and key pair and then
 * builds a client. The fetchingCredentials flag is shared by fetchCredentials, applyCredentials
 * and initialize: it is set once credentials are applied and cleared only by resetAndFetch. After
 * each successful response, and whenever the app returns to the foreground, a new fetch is
 * started; release undoes both triggers.
 */
package app.speech.report;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.Credentials;
import com.tencent.videolite.android.datamodel.cctvjce.GetTmpCredentialsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetTmpCredentialsResponse;

import app.activity.util.AppLifecycleNotifier;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.icc.IccLogger;
import app.task.registry.HttpEngine;
import app.ui.util.NumberParser;

/**
 * 负责语音识别的配置与使用管理。
 */
public class RealTimeSttRecognizer implements SttEngine {
    public static final String LOG_TAG = "RealTimeSTTConfig";
    public static final int FILE_TYPE_PCM = 16;
    /**
     * 15 * 60 * 1000 = 900000 ms between a successful response and the next scheduled refetch.
     */
    public static final long TOKEN_REFRESH_MS = 15 * 60 * 1000L;

    public RecognitionContext.RecognizerClientCallback callback;
    public Context context;
    /**
     * Passed unchanged as the mode argument of every AAIClient built by createClient.
     */
    public final int mode = 0;
    public int sampleRate;
    public String secretId = "";
    public String secretKey = "";
    public String token = "";
    /**
     * True once applyCredentials has stored a credential set; while true, fetchCredentials returns
     * early and initialize can build a client at once.
     */
    public volatile boolean fetchingCredentials = false;
    public final BaseRequest.RequestCallback credentialsCallback;

    /**
     * These defaults are read once per instance from SttUtils, whose getters cache remote config
     * on first use, so later instances see the same values.
     */
    public long maxAudioTime = SttUtils.getAudioMaxTimeMs();
    public int tipsTime = SttUtils.getNoTimeTipsSeconds();
    public String engineModelType = SttUtils.getEngineModelType();
    public int filterDirty = 1; // 是否过滤脏词
    public int filterModal = 0; // 语气词的过滤等级
    public int filterPunc = 0; // 是否过滤标点符号
    public int convertNumMode = 1; // 是否进行阿拉伯数字智能转换
    public int needVad = 0;
    public int wordInfo = 1;
    public boolean silentDetectTimeOutAutoStop = false;
    public int silentTimeOutMs = 40;
    public boolean silentDetectTimeOut = true;
    public boolean isCompress = true;
    public int audioFlowSilenceTimeOut = SttUtils.getNoRecognitionMaxTimeMs();
    public int minVolumeCallbackTime = 80;
    /**
     * A single Runnable instance is kept so release can cancel the pending refresh by identity
     * with removeCallbacks.
     */
    public final Runnable refreshRunnable = this::resetAndFetch;
    public final AppLifecycleNotifier.AppLifecycleObserver foregroundObserver;

    public RealTimeSttRecognizer() {
        // 监听 HTTP 返回的 token
        credentialsCallback = new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int requestId, RequestData requestData, ResponseData responseData) {
                onCredentialsResponse(requestId, responseData);
            }

            @Override
            public void onFailure(int requestId, RequestData requestData, ResponseData responseData, Throwable throwable) {
                IccLogger.logInfo(LOG_TAG, "onFailure : " + requestId);
            }
        };

        // The callback field must be assigned before this call because the request built here
        // carries it; the foreground observer is registered only afterwards.
        fetchCredentials();
        // 回到前台时重新申请 token
        foregroundObserver = new AppLifecycleNotifier.AppLifecycleObserver() {
            @Override
            public void onAppForeground(Activity activity) {
                resetAndFetch();
            }
        };
        AppLifecycleNotifier.getInstance().registerObserver(foregroundObserver);
    }

    private AAIClient createClient() {
        return new AAIClient(context, sampleRate, mode, secretId, secretKey, token);
    }

    /**
     * Applies credentials only when the code is zero, the result is a GetTmpCredentialsResponse
     * with errCode 0, and credentials is non-null; every other case logs or returns without
     * changing any field.
     */
    private void onCredentialsResponse(int ret, ResponseData responseData) {
        if (ret != 0) {
            IccLogger.logInfo(LOG_TAG, "error : " + ret);
            return;
        }

        if (responseData != null && responseData.getResult() != null) {
            GetTmpCredentialsResponse response = (responseData.getResult() instanceof GetTmpCredentialsResponse) ?
                    (GetTmpCredentialsResponse) responseData.getResult() : null;
            // 数据错误回调
            if (response == null) return;
            //业务错误回调
            if (response.errCode != 0) {
                IccLogger.logInfo(LOG_TAG, "error code = " + response.errCode);
                return;
            }
            // 接口访问正常回调
            if (response.credentials == null) {
                IccLogger.logInfo(LOG_TAG, "credentials is null");
                return;
            }

            applyCredentials(response.credentials);
        }
    }

    /**
     * Clearing the flag first is what lets fetchCredentials pass its guard; both the 15 minute
     * timer and the foreground observer come through here.
     */
    private void resetAndFetch() {
        fetchingCredentials = false;
        fetchCredentials();
    }

    private void applyCredentials(Credentials credentials) {
        // Fields are written inside the posted block, and the flag check there means only the
        // first block run after a reset applies its values; later ones return unchanged.
        HandlerUtils.post(() -> {
            if (fetchingCredentials) return;
            fetchingCredentials = true;
            // The sample rate comes from the credentials path string, with 0 given as the fallback
            // value.
            sampleRate = NumberParser.parsePixelOrDefault(credentials.path, 0);
            token = credentials.token;
            secretId = credentials.tmpSecretId;
            secretKey = credentials.tmpSecretKey;
            // If initialize has not yet supplied a callback, no client is built here; initialize
            // builds one later because the flag is already true.
            if (callback != null) callback.onClientCreated(createClient());
        });
        // Scheduled for every response that reaches applyCredentials, even when the posted block
        // returns without applying anything.
        HandlerUtils.postDelayed(refreshRunnable, TOKEN_REFRESH_MS);
    }


    @Override
    public AudioRecognizeRequest createRequest() {
        // Each call creates a fresh AudioRecordDataSource, so requests do not share a recording
        // source.
        AudioRecognizeRequest audioRecognizeRequest = new AudioRecognizeRequest.Builder()
                .pcmAudioDataSource(new AudioRecordDataSource(false))
                .setEngineModelType(engineModelType)
                .setFilterDirty(filterDirty)
                .setFilterModal(filterModal)
                .setFilterPunc(filterPunc)
                .setConvert_num_mode(convertNumMode)
                .setNeedvad(needVad)
                .setWordInfo(wordInfo)
                .build();
        return audioRecognizeRequest;
    }


    @Override
    public void initialize(@NonNull RecognitionContext context) {
        this.callback = context.getCallback();
        this.context = context.getContext();
        // Covers the case where credentials arrived before initialize: the client is built
        // immediately from the stored values.
        if (fetchingCredentials && callback != null) {
            callback.onClientCreated(createClient());
        }
    }

    @Override
    public AudioRecognizeConfiguration createConfiguration() {
        AudioRecognizeConfiguration aaiAudioRecognizeConfiguration = new AudioRecognizeConfiguration.Builder()
                .setSilentDetectTimeOut(silentDetectTimeOut)
                .setSilentDetectTimeOutAutoStop(silentDetectTimeOutAutoStop)
                .audioFlowSilenceTimeOut(audioFlowSilenceTimeOut)
                .minVolumeCallbackTime(minVolumeCallbackTime)
                .isCompress(isCompress)
                .build();
        return aaiAudioRecognizeConfiguration;
    }

    public void release() {
        // Nulling the callback stops a still-pending posted block from delivering a client after
        // release.
        callback = null;
        context = null;
        HandlerUtils.removeCallbacks(refreshRunnable);
        AppLifecycleNotifier.getInstance().unregisterObserver(foregroundObserver);
    }

    /**
     * Builds a GetTmpCredentialsRequest for PCM audio (fileType 16) through HttpEngine, with
     * credentialsCallback receiving the result.
     */
    public void fetchCredentials() {
        if (fetchingCredentials) return;
        GetTmpCredentialsRequest credentialsRequest = new GetTmpCredentialsRequest();
        credentialsRequest.fileType = FILE_TYPE_PCM;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(credentialsRequest)
                .setStatePending()
                .setCallback(credentialsCallback)
                .getRequestType();
    }

    /**
     * Possible engine model values; the second equals SttUtils.DEFAULT_ENGINE_MODEL, used when
     * remote config gives no model type.
     */
    public static final String ENGINE_MODEL_16K_ZH = "16k_zh";
    public static final String ENGINE_MODEL_16K_ZH_LARGE = "16k_zh_large";

}
