/*
 * Static helpers for speech input: remote-config values cached lazily in static fields,
 * screen-coordinate touch hit tests, record-permission checks and requests, and one shared
 * periodic tick timer. The timer is created when the first listener is added and stopped and
 * discarded once no listeners remain. isAtLeast and isAtMost compare elapsed times against limits
 * with a tolerance of one 300 ms tick.
 */
package app.speech.report;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.videolite.android.basicapi.tick.HandlerTick;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartRecordVoiceEvent;
import com.tencent.videolite.android.component.player.wrapper.AudioFocusChangeManager;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.comment2.PermissionHelper;
import app.config.flags.RemoteConfig;
import app.tick.TickFactory;
import app.tick.TickTask;
import org.greenrobot.eventbus.EventBus;

/**
 * Description: 语音识别相关的工具方法
 */

public class SttUtils {
    /* ----------------------------- 配置 ----------------------------- */
    public static final String CONFIG_GROUP = "ai_config";
    public static final String KEY_AUDIO_MAX_TIME = "chat_audio_max_time";
    public static final String KEY_NO_RECOGNITION_MAX_TIME = "chat_no_recognition_max_time";
    public static final String KEY_NO_TIME_TIPS = "chat_no_time_tips";
    public static final String KEY_ENGINE_MODEL_TYPE = "engine_model_type";
    public static final int DEFAULT_AUDIO_MAX_SECONDS = 30;
    public static final int DEFAULT_NO_RECOGNITION_MAX_SECONDS = 10;
    public static final int DEFAULT_NO_TIME_TIPS_SECONDS = 5;
    public static final String DEFAULT_ENGINE_MODEL = "16k_zh_large";
    /**
     * Null means the value has not been read yet; once filled, later remote config changes are not
     * picked up until the field is set back to null.
     */
    public static Integer cachedAudioMaxTime;
    public static Integer cachedNoRecognitionMaxTime;
    public static Integer cachedNoTimeTips;
    public static String cachedEngineModelType;

    /**
     * Concatenates the values in the map's iteration order with no separator; for an
     * insertion-ordered map {a:"你", b:"好"} the result is "你好", and an empty map gives "".
     */
    public static String joinValues(Map<String, String> map) {
        StringBuilder finalResultStr = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            finalResultStr.append(entry.getValue());
        }
        return finalResultStr.toString();
    }

    /**
     * Config is in seconds; multiplying by 1000L before the int cast turns the default 10 into
     * 10000 ms.
     */
    public static int getNoRecognitionMaxTimeMs() {
        if (cachedNoRecognitionMaxTime == null) {
            cachedNoRecognitionMaxTime = RemoteConfig.getInt4(CONFIG_GROUP, KEY_NO_RECOGNITION_MAX_TIME, DEFAULT_NO_RECOGNITION_MAX_SECONDS);
        }
        return (int) (cachedNoRecognitionMaxTime * 1000L);
    }

    /**
     * Unlike the other getters this returns seconds unconverted, so the default is 5.
     */
    public static int getNoTimeTipsSeconds() {
        if (cachedNoTimeTips == null) {
            cachedNoTimeTips = RemoteConfig.getInt4(CONFIG_GROUP, KEY_NO_TIME_TIPS, DEFAULT_NO_TIME_TIPS_SECONDS);
        }
        return cachedNoTimeTips;
    }

    public static String getEngineModelType() {
        if (cachedEngineModelType == null) {
            cachedEngineModelType = RemoteConfig.getStringOr(CONFIG_GROUP, KEY_ENGINE_MODEL_TYPE, DEFAULT_ENGINE_MODEL);
        }
        return cachedEngineModelType;
    }

    /**
     * Returns milliseconds as a long; the default 30 seconds becomes 30000.
     */
    public static long getAudioMaxTimeMs() {
        if (cachedAudioMaxTime == null) {
            cachedAudioMaxTime = RemoteConfig.getInt4(CONFIG_GROUP, KEY_AUDIO_MAX_TIME, DEFAULT_AUDIO_MAX_SECONDS);
        }
        return cachedAudioMaxTime * 1000L;
    }

    /**
     * 启动语音输入
     */
    public static void startVoiceInput(Context context) {
        // Audio focus is requested before the StartRecordVoiceEvent is posted on the default
        // EventBus, so subscribers get the event after the focus request has been made.
        AudioFocusChangeManager.getInstance(context).requestAudioFocus(3, 1);
        EventBus.getDefault().post(new StartRecordVoiceEvent());
    }

    /* ----------------------------- 组件 ----------------------------- */
    public static boolean hasRecordAudioPermission(Context context) {
        boolean hasRecordPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        return hasRecordPermission;
    }

    // 判断ev坐标是否落在view内部
    public static boolean isEventInView(@NonNull MotionEvent ev, @NonNull View view) {
        final int[] location = new int[2]; // 获取view在屏幕的(x, y)
        view.getLocationOnScreen(location);
        final int viewLeft = location[0];
        final int viewTop = location[1];
        final int viewRight = viewLeft + view.getWidth();
        final int viewBottom = viewTop + view.getHeight();
        final float evX = ev.getRawX();
        final float evY = ev.getRawY();
        return evX >= viewLeft && evX <= viewRight && evY >= viewTop && evY <= viewBottom;
    }

    /**
     * Returns true only for a non-null client exception whose code is -106.
     */
    public static boolean isNoSpeechError(ClientException clientException, ServerException serverException) {
        if (clientException != null) {
            int code = clientException.getCode();
            if (code == -106) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the touch lies inside the view within touch-slop pixels of any edge; with left =
     * 100 and a slop of 8, x from 100 to 108 at any y inside the view counts.
     */
    public static boolean isEventNearEdge(MotionEvent event, View view) {
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final int left = location[0];
        final int top = location[1];
        final int right = left + view.getWidth();
        final int bottom = top + view.getHeight();

        final float x = event.getRawX();
        final float y = event.getRawY();
        final int edgeThreshold = ViewConfiguration.getTouchSlop();

        return (x >= left && x <= left + edgeThreshold && y >= top && y <= bottom) ||
                (x >= right - edgeThreshold && x <= right && y >= top && y <= bottom) ||
                (y >= top && y <= top + edgeThreshold && x >= left && x <= right) ||
                (y <= bottom && y >= bottom - edgeThreshold && x >= left && x <= right);
    }

    /* ---------------------------- 限时任务 ---------------------------- */
    public static final int TICK_PERIOD_MS = 300;
    /**
     * Shared by all listeners; null whenever no timer is running.
     */
    public static HandlerTick tickHandler;

    /**
     * The first listener creates the timer and starts it with no delay and a 300 ms period; later
     * listeners join the running timer.
     */
    public static void addTickListener(TickTask tickTask) {
        if (tickHandler == null) {
            tickHandler = TickFactory.newHandlerTick();
            tickHandler.addListener(tickTask);
            tickHandler.schedule(0L, TICK_PERIOD_MS, TimeUnit.MILLISECONDS);
        } else {
            tickHandler.addListener(tickTask);
        }
    }

    /**
     * After removal the timer is stopped if it has become idle, so the next addTickListener starts
     * a new one.
     */
    public static void removeTickListener(TickTask tickTask) {
        if (tickHandler == null) return;
        tickHandler.removeListener(tickTask);
        releaseTickIfIdle();
    }

    // 没有监听者时停止并释放 tick
    public static void releaseTickIfIdle() {
        if (tickHandler == null) return;
        CopyOnWriteArrayList<TickTask> listener = tickHandler.getListeners();
        if (listener != null) {
            if (listener.size() <= 0) {
                tickHandler.stop();
                tickHandler = null;
            }
        }
    }

    /**
     * Asks for RECORD_AUDIO with a rationale string; granting does nothing here, while the dialog
     * and settings-page paths each report the popup through SpeechReportHelper with a different
     * argument pair.
     */
    public static void requestRecordPermission(Activity activity) {
        PermissionHelper.requestPermissions(activity, R.string.stt_use_audio_record_permission,
                new String[]{Manifest.permission.RECORD_AUDIO}, PermissionHelper.policyRationale, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted(String permission) {
                    }

                    @Override
                    public void showPermissionDialog() {
                        SpeechReportHelper.reportPermissionPopup(0, true);
                    }

                    @Override
                    public void notGoSystemPermissionPage(String permissionGroup) {
                        SpeechReportHelper.reportPermissionPopup(0, false);
                    }

                    @Override
                    public void goSystemPermissionPage() {
                        SpeechReportHelper.reportPermissionPopup(1, false);
                    }
                });
    }

    /**
     * With target 10000, a value of 9700 already counts (9700 >= 9700), but 9699 does not.
     */
    public static boolean isAtLeast(long value, long target) {
        // 允许一个 tick 周期的误差
        return value >= target - TICK_PERIOD_MS;
    }

    /**
     * With target 10000, values up to 10300 still count.
     */
    public static boolean isAtMost(long value, long target) {
        return value <= target + TICK_PERIOD_MS;
    }

}
