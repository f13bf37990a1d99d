/*
 * Shows the prompt that appears when the audio timer runs out, after first pausing playback. If
 * the app is in the foreground the prompt appears at once. Otherwise the time is stored in
 * pauseAudioTimeSecond, and an activity resume within 10 seconds of it brings the prompt up. One
 * of two dialogs is chosen from flags that callers set beforehand. The video dialog counts down 10
 * seconds and then stops playback by itself; the simple dialog only reports the click and may
 * resume or repeat the timer. Both share mTipDialog and a static 2-second debounce.
 */
package com.tencent.videolite.android.component.player.common.mgr;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.widget.Button;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerPlayEvent;

import java.util.HashMap;
import java.util.Map;

import app.activity.util.ActivityLifecycleNotifier;
import app.activity.util.ActivityMonitor;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;

import org.greenrobot.eventbus.EventBus;

public class AudioTimerDialogManager {
    /**
     * Number of seconds the video dialog counts down before it pauses playback and closes by
     * itself.
     */
    public static final int DIALOG_COUNT_DOWN_TIME_SECOND = 10;

    public static AudioTimerDialogManager instance;

    /**
     * The dialog currently shown by either variant; dismissTipDialog sets it back to null.
     */
    public CommonDialog mTipDialog;
    /**
     * Epoch seconds at which the timer ran out while the app was in the background; 0 means
     * nothing is pending.
     */
    public long pauseAudioTimeSecond;
    public int dialogCountDownSecond = 10;

    /**
     * Static, so both dialog variants share one 2-second debounce window.
     */
    public static long lastShowTimeMillis = 0;

    public boolean isQuataVanPlayerPlaying;
    public boolean isTopActivityPlaying;

    /**
     * Every activity resume in the app checks whether a background timeout is still pending.
     */
    public AudioTimerDialogManager() {
        ActivityLifecycleNotifier.getInstance().registerObserver(new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            @Override
            public void onResume(Activity activity) {
                showAudioTimerTimeOut4AppOnFront();
            }
        });
    }

    /**
     * The first call builds the instance, and building it registers the resume observer.
     */
    public static AudioTimerDialogManager getInstance() {
        if (instance == null) {
            synchronized (AudioTimerDialogManager.class) {
                if (instance == null) {
                    instance = new AudioTimerDialogManager();
                }
            }
        }

        return instance;
    }

    private void showAudioTimerTimeOut4AppOnFront() {
        // For a timeout stored at 1000 s, a resume at 1008 gives 8, so the dialog shows; a resume
        // at 1015 gives 15 and nothing happens. When the value is 0 the difference is the whole
        // epoch time, far above 10. It is cleared before showing so a later resume does not show
        // the dialog again.
        if (System.currentTimeMillis() / 1000 - pauseAudioTimeSecond <= 10) {
            pauseAudioTimeSecond = 0;
            showAudioTimerTimeOutDialog();
        }
    }

    private void showAudioTimerTimeOutDialog() {
        Activity topActivity = ActivityMonitor.getTopActivity();
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed() || !ActivityMonitor.isAppInForeground()) {
            return;
        }
        try {
            boolean isQuataVanPlayerPlaying = isQuataVanPlayerPlaying(topActivity);
            // The countdown dialog is used only when a caller marked the top activity as playing,
            // it is not a PortraitLiveActivity, and the VideoLiveActivity case below does not
            // apply; every other case gets the simple dialog.
            if (isTopActivityPlaying && !isPortraitLiveActivity(topActivity) && !isQuataVanPlayerPlaying) {
                showDialog4VideoActivity(topActivity);
            } else {
                showDialog4NonVideoActivity(topActivity, isQuataVanPlayerPlaying);
            }
        } catch (Exception ignore) {
        }
        // Runs even if showing failed, so a caller must set the flag again before the next
        // timeout.
        setTopActivityPlaying(false);
    }

    private boolean isPortraitLiveActivity(Activity topActivity) {
        return topActivity instanceof PortraitLiveActivity;
    }

    private void showDialog4NonVideoActivity(Activity topActivity, boolean isQuataVanPlayerPlaying) {
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
            return;
        }
        long now = System.currentTimeMillis();
        // A second request within 2000 ms is dropped, for example the onResume path firing right
        // after notifyAudioTimerTimeOut.
        if (now - lastShowTimeMillis < 2000) { // 防重复
            return;
        }
        lastShowTimeMillis = now;
        mTipDialog = new CommonDialog.Builder(topActivity)
                .setMessageRes(R.string.audio_timer_end_simple_tip)
                .setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        R.string.audio_timer_i_know,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                Map<String, Object> reportParams = new HashMap<>();
                                reportParams.put("state", "1");
                                PageReporter2.reportClickWithParams("toast_time_up", PageIdProvider.getPageId(), reportParams);
                                // Playback is resumed only when the dialog was chosen because of
                                // the VideoLiveActivity case; otherwise the button only closes the
                                // dialog.
                                if (isQuataVanPlayerPlaying) {
                                    EventBus.getDefault().post(TimerPlayEvent.RESUME_EVENT());
                                }
                                dismissTipDialog();
                            }
                        }
                )
                .setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        R.string.audio_timer_again,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                Map<String, Object> reportParams = new HashMap<>();
                                reportParams.put("state", "0");
                                PageReporter2.reportClickWithParams("toast_time_up", PageIdProvider.getPageId(), reportParams);
                                if (isQuataVanPlayerPlaying) {
                                    EventBus.getDefault().post(TimerPlayEvent.RESUME_EVENT());
                                }
                                // Asks AudioTimerManager to run its timer task again before the
                                // dialog closes.
                                AudioTimerManager.getInstance().repeatExecuteTask();
                                dismissTipDialog();
                            }
                        })
                .createWithStyle(R.style.over_look_dlg);
        mTipDialog.show();

        PageReporter2.reportImpression("toast_time_up", PageIdProvider.getPageId());
    }

    /**
     * True only when a caller has set the flag and the given activity is a VideoLiveActivity.
     */
    private boolean isQuataVanPlayerPlaying(Activity activity) {
        return isQuataVanPlayerPlaying && activity instanceof VideoLiveActivity;
    }

    private void showDialog4VideoActivity(final Activity topActivity) {
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastShowTimeMillis < 2000) { // 防重复
            return;
        }
        lastShowTimeMillis = now;

        (mTipDialog = new CommonDialog.Builder(topActivity)
                .setMessageRes(R.string.audio_timer_end_tip)
                .setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        R.string.audio_timer_continue_action,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                Map<String, Object> reportParams = new HashMap<>();
                                reportParams.put("state", "1");
                                // Landscape orientation is reported as full screen ("1"), any
                                // other orientation as "0".
                                if (topActivity != null && topActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    reportParams.put("is_fullscr", "1");
                                } else {
                                    reportParams.put("is_fullscr", "0");
                                }
                                PageReporter2.reportClickWithParams("toast_time_up_play", PageIdProvider.getPageId(), reportParams);
                                // Stops the countdown first so a late tick cannot post a pause
                                // after playback resumes.
                                HandlerUtils.removeCallbacks(runnable);
                                EventBus.getDefault().post(TimerPlayEvent.RESUME_EVENT());
                                dismissTipDialog();
                            }
                        }
                )
                .setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        R.string.audio_timer_stop_action,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                Map<String, Object> reportParams = new HashMap<>();
                                reportParams.put("state", "0");
                                if (topActivity != null && topActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    reportParams.put("is_fullscr", "1");
                                } else {
                                    reportParams.put("is_fullscr", "0");
                                }
                                PageReporter2.reportClickWithParams("toast_time_up_play", PageIdProvider.getPageId(), reportParams);
                                // Pauses right away instead of waiting for the countdown to end.
                                postPauseEvent();
                                HandlerUtils.removeCallbacks(runnable);
                                dismissTipDialog();
                            }
                        })
                .createWithStyle(R.style.over_look_dlg))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        HandlerUtils.removeCallbacks(runnable);
                    }
                });

        mTipDialog.show();

        // The count is reset to 10 on each show. Ticks run every second and lower it to 9, 8, … 1;
        // the tenth tick reaches 0 and pauses playback, about 10 seconds after the dialog appears.
        dialogCountDownSecond = DIALOG_COUNT_DOWN_TIME_SECOND;
        HandlerUtils.postDelayed(runnable, 1000);

        // The impression is sent with state "0" and the same full-screen flag as the clicks.
        Map<String, Object> reportParams = new HashMap<>();
        reportParams.put("state", "0");
        if (topActivity != null && topActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            reportParams.put("is_fullscr", "1");
        } else {
            reportParams.put("is_fullscr", "0");
        }
        PageReporter2.reportImpressionWithParams("toast_time_up_play", PageIdProvider.getPageId(), reportParams);
    }

    /**
     * A single countdown tick that schedules the next one itself. It stops for good, without
     * rescheduling, once the dialog is gone or has no negative button.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mTipDialog == null || !mTipDialog.isShowing()) {
                return;
            }

            Button button = mTipDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            if (button == null) {
                return;
            }

            dialogCountDownSecond--;

            if (dialogCountDownSecond <= 0) {
                if (mTipDialog != null && mTipDialog.isShowing()) {
                    postPauseEvent();
                    dismissTipDialog();
                }
                return;
            }

            // Writes the seconds left into the negative button's label, for example "(9s)" after
            // the first tick.
            button.setText("停止播放(" + dialogCountDownSecond + "s)");

            HandlerUtils.postDelayed(runnable, 1000);
        }
    };

    /**
     * The field is cleared only when the dialog was showing; errors thrown by dismiss are
     * swallowed.
     */
    private void dismissTipDialog() {
        try {
            if (mTipDialog != null && mTipDialog.isShowing()) {
                mTipDialog.dismiss();
                mTipDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Playback is paused before any dialog is shown, so it stops even when the app is in the
     * background.
     */
    public void notifyAudioTimerTimeOut() {
        postPauseEvent();
        if (ActivityMonitor.isAppInForeground()) {
            // app在前台，弹窗
            showAudioTimerTimeOutDialog();
        } else {
            // Stored in seconds so showAudioTimerTimeOut4AppOnFront can compare it against its
            // 10-second window.
            pauseAudioTimeSecond = System.currentTimeMillis() / 1000;
        }
    }

    public static void postPauseEvent() {
        // When ArticlePlayerMgr reports playback, PAUSE_AUDIO_EVENT is posted; otherwise the
        // general PAUSE_EVENT is posted.
        if (ArticlePlayerMgr.isPlaying()) {
            EventBus.getDefault().post(TimerPlayEvent.PAUSE_AUDIO_EVENT());
        } else {
            EventBus.getDefault().post(TimerPlayEvent.PAUSE_EVENT());
        }
    }

    /**
     * After this, the next resume finds a difference far above 10 seconds and shows nothing.
     */
    public void resetPauseAudioTimeSecond() {
        pauseAudioTimeSecond = 0;
    }

    public boolean isTimeStopDialogShowing() {
        return mTipDialog != null && mTipDialog.isShowing();
    }

    /**
     * Read by isQuataVanPlayerPlaying(Activity) the next time a timeout dialog is chosen.
     */
    public void setQuataVanPlayerPlaying(boolean quataVanPlayerPlaying) {
        isQuataVanPlayerPlaying = quataVanPlayerPlaying;
    }

    /**
     * Read when the dialog variant is chosen, then reset to false after each attempt to show.
     */
    public void setTopActivityPlaying(boolean topActivityPlaying) {
        isTopActivityPlaying = topActivityPlaying;
    }
}
