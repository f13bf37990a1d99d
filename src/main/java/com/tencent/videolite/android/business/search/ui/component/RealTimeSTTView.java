/*
 * A hold-to-talk voice input panel: holding the microphone button records speech and streams it to
 * an AAI real-time recognizer, and partial text is shown while the user speaks. Touch events on
 * the button start, stop or cancel recognition. The recognizer reports back through the listener
 * methods, and any view change they make is posted to the UI thread. Partial texts are kept per
 * index in voiceToTextMap and joined for display. The final string from onSuccess goes to the
 * bridge once recording stops. A shared tick listener enforces the maximum recording time and
 * drives the countdown and silence warnings.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.aai.AAIClient;
import com.tencent.aai.config.ClientConfiguration;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.business.search.ui.utils.stt.STTOperationViewStateManager;
import com.tencent.videolite.android.business.search.ui.utils.stt.STTTextResultViewStateManager;

import java.util.LinkedHashMap;

import app.icc.IccLogger;
import app.net.util.NetworkUtil;
import app.threading.ThreadDispatcher;
import app.ui.util.TickManager;
import app.speech.report.RecognitionContext;
import app.speech.report.RealTimeSttRecognizer;
import app.speech.report.SpeechReportHelper;
import app.speech.report.SttUtils;

@SuppressLint("ClickableViewAccessibility")
public class RealTimeSTTView extends ConstraintLayout
        implements AudioRecognizeResultListener, AudioRecognizeStateListener {
    /**
     * Log tag passed to every IccLogger call in this view.
     */
    public static final String TAG = "RealTimeVoiceView";
    // view 尺寸相关
    public static final int RADIUS = AppUIUtils.dip2px(20.0F);
    // view
    public TextView tvTopTips;
    public TextView tvInitTips;
    public TextView tvErrorInputTips;
    public TextView tvSpeechToText;
    public TextView tvInputTips;
    public ImageView ivStartRecognize;
    public TextView tvCancelRecognizeTips;
    public ImageView ivCancelRecognize;
    public ScrollView svVoiceToText;

    /**
     * Host callbacks. Every use is null-checked, and release clears it so later recognizer
     * callbacks no longer reach the host.
     */
    public VoiceInputBridge bridge;
    /**
     * Both state managers own the visibility and style of their views; they are built in
     * bindViews, so nothing may use them before init has run.
     */
    public STTOperationViewStateManager opeViewStateMgr;
    public STTTextResultViewStateManager textRetViewStateMgr;
    public ImageView ivCloseView;
    public LottieAnimationView loadingAnim;

    /**
     * Forwards to bridge.onClose first, then reports the click to EventCollector.
     */
    public final View.OnClickListener onCloseClick =
            view -> {
                onClose();
                EventCollector.getInstance().onViewClicked(view);
            };

    // 语音转文字结果
    public final LinkedHashMap<String, String> voiceToTextMap = new LinkedHashMap<>();

    /**
     * Must run after the layout is inflated in init, since every lookup resolves against the
     * inflated children.
     */
    private void bindViews() {
        tvTopTips = findViewById(R.id.tv_top_tips);
        tvInitTips = findViewById(R.id.tv_init_tips);
        tvErrorInputTips = findViewById(R.id.tv_error_input_tips);
        tvSpeechToText = findViewById(R.id.tv_voice_to_text);
        tvInputTips = findViewById(R.id.tv_input_tips);
        ivStartRecognize = findViewById(R.id.iv_voice_input);
        tvCancelRecognizeTips = findViewById(R.id.tv_close_voice_tips);
        ivCancelRecognize = findViewById(R.id.iv_cancel_input);
        svVoiceToText = findViewById(R.id.sv_voice_input);
        ivCloseView = findViewById(R.id.iv_close);
        loadingAnim = findViewById(R.id.loading_anim);
        opeViewStateMgr =
                new STTOperationViewStateManager(
                        tvInputTips, ivStartRecognize, tvCancelRecognizeTips, ivCancelRecognize);
        textRetViewStateMgr =
                new STTTextResultViewStateManager(
                        tvInitTips, tvSpeechToText, tvErrorInputTips, loadingAnim);
    }

    // 长语音识别相关

    // 是否正在识别
    public volatile boolean isSpeechRecognizing = false;
    // 是否因在取消按钮上松手而停止识别
    public volatile boolean isStopByCancelRecognize = false;

    /**
     * Guards against a second startAudioRecognize while one is active; set on the IO thread just
     * before starting and reset in onStopRecord.
     */
    public volatile boolean isAAIClientRecording = false;
    /**
     * elapsedRealtime captured in setStartRecognizeState; it is the base for every remaining-time
     * calculation, so it is unaffected by wall-clock changes.
     */
    public volatile long startRecordTime;
    /**
     * Final text from onSuccess, read in onStopRecord; empty means no usable result and leads to
     * the silence error there.
     */
    public volatile String sttResult = "";
    // aai 引擎
    public AAIClient aaiClient;
    // 初始化需要的相关配置
    public AudioRecognizeRequest request;
    public AudioRecognizeConfiguration audioRecognizeConfiguration;
    /**
     * Supplies the client, request and configuration, plus the limits maxAudioTime, tipsTime and
     * audioFlowSilenceTimeOut used by the tick logic.
     */
    public final RealTimeSttRecognizer config = new RealTimeSttRecognizer();

    public RealTimeSTTView(@NonNull Context context) {
        super(context);
        init();
    }

    public RealTimeSTTView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RealTimeSTTView(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot is true so the layout's children become children of this view, which
        // bindViews and the outline call depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_real_time_voice, this, true);
        bindViews();
        viewSettings();
    }

    private void viewSettings() {
        UIHelper.setRoundRectOutlineExtendBottom(findViewById(R.id.v_bg), RADIUS);
        ivStartRecognize.setOnTouchListener(voiceInputTouchListener);
        ivCloseView.setOnClickListener(onCloseClick);
        // The client arrives through a callback, so aaiClient may still be null when the user
        // first presses; startSpeechRecognize checks for that before recording.
        createAAIClient();
        initClientConfig();
        initBuilder();
        initRecognizeConf();
        setInitState();
    }

    private void createAAIClient() {
        RecognitionContext recognitionContext = new RecognitionContext();
        recognitionContext.setContext(getContext());
        recognitionContext.setCallback(client -> aaiClient = client);
        config.initialize(recognitionContext);
    }

    /** 设置 recognize 配置 */
    private void initClientConfig() {
        // These are static setters, so the timeouts apply process-wide rather than to this view's
        // client alone.
        ClientConfiguration.setAudioRecognizeConnectTimeout(3000);
        ClientConfiguration.setAudioRecognizeWriteTimeout(5000);
    }

    /** 设置 request */
    private void initBuilder() {
        request = config.createRequest();
    }

    private void initRecognizeConf() {
        audioRecognizeConfiguration = config.createConfiguration();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final OnTouchListener voiceInputTouchListener =
            (v, event) -> {
                return onStartRecognizeTouchEvent(event);
            };

    /**
     * Returning true on ACTION_DOWN keeps the later MOVE and UP events coming to this view;
     * ACTION_CANCEL is handled exactly like ACTION_UP.
     */
    private boolean onStartRecognizeTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (bridge != null) {
                    bridge.onRecordTouch(false);
                }
                startSpeechRecognize();
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (bridge != null) {
                    bridge.onRecordTouch(true);
                }
                return onStartRecognizeActionRelease(event);
            case MotionEvent.ACTION_MOVE:
                return onStartRecognizeActionMove(event);
            default:
                return false;
        }
    }

    /**
     * If the text state is still IDLE, a stop is requested and false returned. Otherwise a release
     * only matters while recognizing: over the cancel button it discards the text and resets the
     * panel, anywhere else it stops normally and keeps the result.
     */
    private boolean onStartRecognizeActionRelease(MotionEvent event) {
        if (textRetViewStateMgr.getState() == STTTextResultViewStateManager.State.IDLE) {
            stopSpeechRecognize();
            return false;
        }

        if (!isSpeechRecognizing) {
            return false;
        }
        if (SttUtils.isEventInView(event, ivCancelRecognize)) {
            // Read in onStopRecord to report a cancelled recognition and to suppress the silence
            // error; it is reset there.
            isStopByCancelRecognize = true;
            cancelSpeechRecognize();
            setStopRecognizeState();
            setInitState();
        } else {
            stopSpeechRecognize();
        }
        return true;
    }

    /**
     * While the finger stays over the cancel button, that button is shown selected; sliding off
     * restores the recording style.
     */
    private boolean onStartRecognizeActionMove(MotionEvent event) {
        if (!isSpeechRecognizing) {
            return false;
        }
        if (SttUtils.isEventInView(event, ivCancelRecognize)) {
            setCancelRecognizeSelectedStyle();
        } else {
            setCancelRecognizeUnselectedStyle();
        }
        return true;
    }

    /**
     * Checks run in order: permission, network, client. Each early exit leaves nothing recording
     * and sets or requests its own feedback.
     */
    private void startSpeechRecognize() {
        if (!SttUtils.hasRecordAudioPermission(getContext())) {
            if (bridge != null) {
                bridge.requestPermission();
            }
            return;
        }
        if (noNetworkAtStart()) {
            return;
        }

        if (aaiClientNotInit()) {
            return;
        }

        SttUtils.startVoiceInput(getContext());
        // Drops any earlier recognition and clears shown text before a new one. A panel already
        // showing results goes to RESTART rather than IDLE.
        cancelSpeechRecognize();
        if (textRetViewStateMgr.getState() != STTTextResultViewStateManager.State.IDLE) {
            textRetViewStateMgr.setState(STTTextResultViewStateManager.State.RESTART);
        }
        ThreadDispatcher.getInstance()
                .runOnIoThread(
                        () -> {
                            // The start runs on the IO thread, and the flag keeps a repeated press
                            // from starting a second session before onStopRecord resets it.
                            if (aaiClient != null && !isAAIClientRecording) {
                                isAAIClientRecording = true;
                                aaiClient.startAudioRecognize(
                                        request,
                                        RealTimeSTTView.this,
                                        RealTimeSTTView.this,
                                        audioRecognizeConfiguration);
                            }
                        });
    }

    private boolean noNetworkAtStart() {
        // Fails fast with a visible no-network state and reports the recognition end as not
        // cancelled, with empty text.
        if (NetworkUtil.isNoNetwork()) {
            IccLogger.logInfo(TAG, "can not start recognize because of no net");
            textRetViewStateMgr.setState(STTTextResultViewStateManager.State.ERROR_NO_NET_AT_START);
            SpeechReportHelper.reportRecognitionEnd(
                    false, "", STTTextResultViewStateManager.State.ERROR_NO_NET_AT_START);
            return true;
        }
        return false;
    }

    /**
     * 从 触发录音到这里，有可能是因为初始化client 失败而没有开启录音。 认为是系统状态 出错 。 设置为系统出错状态。 并且再尝试初始化
     * client。
     */
    private boolean aaiClientNotInit() {
        // Returning true aborts this press; fetchCredentials is triggered so a later press can
        // find a client.
        if (aaiClient == null) {
            IccLogger.logInfo(TAG, "aai client is null");
            textRetViewStateMgr.setState(STTTextResultViewStateManager.State.ERROR_SYSTEM);
            config.fetchCredentials();
            return true;
        }
        return false;
    }

    /**
     * Only one TickTimer is registered per view. It stays registered across recordings, and
     * onSpeechTick ignores ticks while not recognizing.
     */
    private void startTick() {
        if (tickMission != null) {
            return;
        }
        tickMission = new TickTimer(this);
        SttUtils.addTickListener(tickMission);
    }

    /**
     * Holds the view weakly, so the tick registry does not keep a discarded view alive; once the
     * view is collected, the timer unregisters itself on its next tick.
     */
    public static class TickTimer extends TickManager.WeakTarget {

        public TickTimer(Object target) {
            super(target);
        }

        @Override
        public void onTick() {
            Object objRef = targetRef.get();
            if (objRef == null) {
                SttUtils.removeTickListener(this);
                return;
            }
            if (objRef instanceof RealTimeSTTView) {
                ((RealTimeSTTView) objRef).onSpeechTick();
            }
        }
    }

    public TickTimer tickMission = null;

    /**
     * On each tick: stops once time runs out, otherwise updates the countdown tip and the silence
     * warning.
     */
    private void onSpeechTick() {
        if (!isSpeechRecognizing) {
            return;
        }

        int remainingDuration = getNormRemainingDurationSec();
        if (remainingDuration <= 0) {
            stopSpeechRecognize();
            return;
        }

        checkRemainingDuration(remainingDuration);
        checkSilentScene(remainingDuration);
    }

    /** 剩余时长不超过提示阈值时显示倒计时提示 */
    private void checkRemainingDuration(int curRemainingDurationSec) {
        // Shows the countdown only near the end. If tipsTime were 10 and 7 s remained, the tip
        // would show 7; with 12 s left it is hidden.
        if (curRemainingDurationSec <= config.tipsTime) {
            String tipsStr =
                    StringUtils.getString(R.string.warn_to_stop_recognize, curRemainingDurationSec);
            tvTopTips.setVisibility(View.VISIBLE);
            tvTopTips.setText(tipsStr);
        } else {
            tvTopTips.setVisibility(View.GONE);
        }
    }

    /** 识别结果为空且静音时长已超时，提示用户没收到说话信息。 */
    private void checkSilentScene(int curRemainingDurationSec) {
        // Any recognized text means the user spoke, so the silence warning is skipped.
        String voiceToTextResult = SttUtils.joinValues(voiceToTextMap);
        if (!TextUtils.isEmpty(voiceToTextResult)) {
            return;
        }

        if (needWarningSilenceTimeOut(curRemainingDurationSec)) {
            textRetViewStateMgr.setState(
                    STTTextResultViewStateManager.State.ERROR_SILENCE_TIME_OUT);
        }
    }

    /**
     * True once the elapsed time reaches the silence timeout. With maxAudioTime 60000 and timeout
     * 5000: 55 s left gives 5000 + 55000 = 60000 ≤ 60000, so warn; 56 s left gives 61000, so no
     * warning.
     */
    private boolean needWarningSilenceTimeOut(int curRemainingDurationSec) {
        return config.audioFlowSilenceTimeOut
                + curRemainingDurationSec * 1000L
                <= config.maxAudioTime;
    }

    /** get time num from remaining duration */
    private int getNormRemainingDurationSec() {
        // Rounds up, so 2300 ms shows 3 s. Values from -999 to 0 ms all give 0, which onSpeechTick
        // treats as time up.
        return (int) Math.ceil(getRemainingDurationMs() / 1000.0);
    }

    private long getRemainingDurationMs() {
        long curTime = SystemClock.elapsedRealtime();
        return config.maxAudioTime - (curTime - startRecordTime);
    }

    /** 累计各段识别结果并刷新显示 */
    @NonNull
    private String buildVoiceToTextResult(AudioRecognizeResult result, int sliceIndex) {
        // Stores the piece under its index, then re-joins all pieces so the display always shows
        // the whole text so far.
        voiceToTextMap.put(String.valueOf(sliceIndex), result.getText());
        String voiceToTxt = SttUtils.joinValues(voiceToTextMap);
        setVoiceToText(voiceToTxt);
        return voiceToTxt;
    }

    /**
     * The UI switches to stopped at once. The client stop runs on the IO thread, and onStopRecord
     * follows from the client.
     */
    private void stopSpeechRecognize() {
        setStopRecognizeState();
        ThreadDispatcher.getInstance()
                .runOnIoThread(
                        () -> {
                            if (aaiClient != null) {
                                aaiClient.stopAudioRecognize();
                            }
                        });
    }

    /**
     * Unlike stop, this runs on the caller's thread and also wipes the accumulated text.
     */
    private void cancelSpeechRecognize() {
        if (aaiClient != null) {
            aaiClient.cancelAudioRecognize();
        }
        voiceToTextMap.clear();
        setVoiceToText("");
    }

    private void setInitState() {
        textRetViewStateMgr.setState(STTTextResultViewStateManager.State.IDLE);
        opeViewStateMgr.setState(STTOperationViewStateManager.State.IDLE);
    }

    private void setStartRecognizeState() {
        // Set only here, after the client reports onStartRecord, so touch moves and releases
        // before then are ignored.
        isSpeechRecognizing = true;
        startRecordTime = SystemClock.elapsedRealtime();
        opeViewStateMgr.setState(STTOperationViewStateManager.State.TOUCH_RECORD);
        textRetViewStateMgr.setState(STTTextResultViewStateManager.State.WAITING_INPUT);
        // Evaluates the countdown immediately, so the tip can appear before the first tick when
        // maxAudioTime is within tipsTime.
        checkRemainingDuration(getNormRemainingDurationSec());
    }

    private void setStopRecognizeState() {
        isSpeechRecognizing = false;
        // Hides the countdown so it does not linger after recording ends.
        tvTopTips.setVisibility(View.GONE);
        textRetViewStateMgr.setState(STTTextResultViewStateManager.State.STOP);
        opeViewStateMgr.setState(STTOperationViewStateManager.State.IDLE);
    }

    private void setCancelRecognizeSelectedStyle() {
        opeViewStateMgr.setState(STTOperationViewStateManager.State.TOUCH_CANCEL);
    }

    private void setCancelRecognizeUnselectedStyle() {
        opeViewStateMgr.setState(STTOperationViewStateManager.State.TOUCH_RECORD);
    }

    private void onClose() {
        if (bridge != null) {
            bridge.onClose();
        }
    }

    /**
     * Hops through the IO thread back to the main handler before touching views. An empty string
     * does not switch the state to CONVERTING, so clearing text keeps the current state; the
     * scroll keeps the newest text visible.
     */
    private void setVoiceToText(String word) {
        ThreadDispatcher.getInstance()
                .runOnIoThread(
                        () -> {
                            HandlerUtils.post(
                                    () -> {
                                        if (!TextUtils.isEmpty(word)) {
                                            textRetViewStateMgr.setState(
                                                    STTTextResultViewStateManager.State
                                                            .CONVERTING);
                                        }
                                        textRetViewStateMgr.setResultText(word);
                                        svVoiceToText.fullScroll(ScrollView.FOCUS_DOWN);
                                    });
                        });
    }

    /** 累计各段的识别结果 */
    @Override
    public void onSliceSuccess(
            AudioRecognizeRequest request, AudioRecognizeResult result, int sliceIndex) {
        // Intermediate result for one slice; its index overwrites any earlier text under the same
        // key.
        IccLogger.logVerbose(
                TAG, "onSliceSuccess: " + buildVoiceToTextResult(result, sliceIndex));
    }

    @Override
    public void onFailure(
            AudioRecognizeRequest request,
            ClientException clientException,
            ServerException serverException,
            String errorMessage) {
        // Logs whichever exceptions are present, then on the UI thread picks
        // ERROR_NO_NET_IN_CONVERTING when SttUtils.isNoSpeechError is true and ERROR_SYSTEM
        // otherwise, before the stop state is applied.
        if (clientException != null) {
            IccLogger.logInfo(TAG, "onFailure：" + " ClientException " + clientException);
        }
        if (serverException != null) {
            IccLogger.logInfo(TAG, "onFailure：" + "ServerException " + serverException);
        }
        IccLogger.logInfo(TAG, "\t" + errorMessage);
        post(
                () -> {
                    STTTextResultViewStateManager.State errState =
                            STTTextResultViewStateManager.State.ERROR_SYSTEM;
                    if (SttUtils.isNoSpeechError(clientException, serverException)) {
                        errState =
                                STTTextResultViewStateManager.State.ERROR_NO_NET_IN_CONVERTING;
                    }
                    textRetViewStateMgr.setState(errState);
                    setStopRecognizeState();
                });
    }

    /**
     * 监测说话：无声音
     */
    @Override
    public void onSilentDetectTimeOut() {
        // Only logs; the visible silence warning comes from the tick logic and onStopRecord.
        IccLogger.logVerbose(TAG, "onSilentDetectTimeOut");
    }

    @Override
    public void onNextAudioData(short[] data, int size) {
    }

    @Override
    public void onVoiceVolume(AudioRecognizeRequest audioRecognizeRequest, int i) {
    }

    @Override
    public void onVoiceDb(float v) {
    }

    /**
     * Segment results share voiceToTextMap with slice results, so segment i replaces slice i's
     * text under the same key.
     */
    @Override
    public void onSegmentSuccess(
            AudioRecognizeRequest audioRecognizeRequest,
            AudioRecognizeResult audioRecognizeResult,
            int i) {
        IccLogger.logVerbose(TAG,
                "onSegmentSuccess: " + "seq = " + i + "text = " + audioRecognizeResult.getText());
        IccLogger.logVerbose(TAG,
                "onSegmentSuccess: " + "all = " + buildVoiceToTextResult(audioRecognizeResult, i));
    }

    /**
     * 说话开始
     */
    @Override
    public void onStartRecord(AudioRecognizeRequest audioRecognizeRequest) {
        // UI state and the timer start on the main thread once the client confirms recording.
        IccLogger.logVerbose(TAG, "startRecord : ");
        post(
                () -> {
                    setStartRecognizeState();
                    startTick();
                });
    }

    /**
     * 说话结束
     */
    @Override
    public void onStopRecord(AudioRecognizeRequest audioRecognizeRequest) {
        IccLogger.logVerbose(TAG, "stopRecord");
        // Both flags are cleared right away, outside the posted block, so a new press can start
        // the client again without waiting for the UI update.
        isAAIClientRecording = false;
        isSpeechRecognizing = false;
        post(
                () -> {
                    // The report runs before the state changes below, so it sees the cancel flag
                    // and any error state from this session.
                    SpeechReportHelper.reportRecognitionEnd(
                            isStopByCancelRecognize, sttResult, textRetViewStateMgr.getErrorState());
                    setStopRecognizeState();
                    if (TextUtils.isEmpty(sttResult)) {
                        // An empty result becomes a silence error only when no error was already
                        // recorded and the user did not cancel.
                        if (textRetViewStateMgr.getErrorState() == null && !isStopByCancelRecognize) {
                            textRetViewStateMgr.setState(
                                    STTTextResultViewStateManager.State.ERROR_SILENCE_TIME_OUT);
                        }
                    } else {
                        if (bridge != null) {
                            bridge.onResultText(sttResult);
                            bridge.onClose();
                        }
                    }
                    // Cleared last, after reporting and error selection have read it.
                    isStopByCancelRecognize = false;
                });
    }

    /** 保存最终识别结果 */
    @Override
    public void onSuccess(
            AudioRecognizeRequest audioRecognizeRequest, String audioRecognizeResult) {
        IccLogger.logVerbose(TAG, "onSuccess: " + audioRecognizeResult);
        // Stored for onStopRecord, which decides whether the text goes to the host.
        sttResult = audioRecognizeResult;
    }

    /**
     * Host-side hooks. onRecordTouch gets false on press and true on release or cancel;
     * onResultText is called only with a non-empty final result, followed by onClose.
     */
    public interface VoiceInputBridge {
        void onResultText(String resultText);

        void onRecordTouch(boolean isUpEvent);

        void onClose();

        void requestPermission();
    }

    public void setBridge(VoiceInputBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Frees the recognizer and config resources and detaches the host; call when the panel is
     * discarded.
     */
    public void release() {
        if (aaiClient != null) {
            aaiClient.release();
        }
        config.release();
        bridge = null;
    }
}
