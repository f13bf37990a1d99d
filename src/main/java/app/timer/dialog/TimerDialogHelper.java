/*
 * Builds, lays out and shows the wheel picker for choosing a custom hours-and-minutes stop timer,
 * and applies the choice. The portrait and landscape factories configure a picker that shows only
 * hour and minute columns, preset from the hour and minute last saved in KvConfig.
 * createTimeSelectListener turns a picked time into a duration, reports it, starts an
 * AudioTimerManager task and saves the hour and minute, so the next dialog opens on them.
 * setBottomDialogLayout and setRightDialogLayout anchor an already built picker to the bottom or
 * right edge and then show it.
 */
package app.timer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import app.ui.ArticleReporter;
import app.config.flags.KvConfig;
import app.timer.dialog.picker.builder.TimerDialogBuilder;
import app.timer.dialog.picker.view.TimerDialog;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import com.contrarywind.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 定时停止弹窗帮助类
 */
public class TimerDialogHelper {

    /**
     * 竖屏定时选择对话框
     */
    public static TimerDialog createPortraitTimerDialog(Context context, OnTimeSelectListener listener, OnItemSelectedListener itemSelectedListener) {
        // A registered redirector supplies the dialog itself; otherwise the portrait picker uses
        // cyclic wheels, 2.0 line spacing and dark text on the default background.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3918, (short) 3);
        if (redirector != null) {
            return (TimerDialog) redirector.redirect((short) 3, context, listener, itemSelectedListener);
        } else {
            // The type flags follow the picker's year, month, day, hour, minute, second column
            // order, so only hour and minute are shown. The matching labels are 小时 and 分钟, and the
            // others are empty. setDate presets the wheels from getSavedTimerTime.
            return new TimerDialogBuilder(context, listener)
                    .setLayoutRes(R.layout.custom_timer_choose_dialog, itemSelectedListener)
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setCyclic(true)
                    .setItemVisibleCount(7)
                    .setLineSpacingMultiplier(2.0f)
                    .setOutSideCancelable(true)//点击外部dismiss
                    .setDialog(true)
                    .setCancelColor(0xFF1D1B28)// 取消按钮文字颜色
                    .setSubmitColor(0xFF1D1B28)// 提交按钮文字颜色
                    .setTitleSize(15)
                    .setContentTextSize(20)
                    .setLabel("", "", "", "小时", "分钟", "")//设置空字符串以隐藏单位提示
                    .setCenterLabel(true)
                    .setTextColorCenter(0xFF1D1B28)
                    .setAlphaGradient(true)
                    .setDate(getSavedTimerTime())
                    .build();
        }
    }

    /**
     * 横屏定时选择对话框
     */
    public static TimerDialog createLandscapeTimerDialog(Context context, OnTimeSelectListener listener, OnItemSelectedListener itemSelectedListener) {
        // The landscape picker differs from portrait in its landscape layout, non-cyclic wheels
        // and tighter 1.7 spacing. It also uses a translucent white background, a transparent
        // header and semi-transparent white center text.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3918, (short) 4);
        if (redirector != null) {
            return (TimerDialog) redirector.redirect((short) 4, context, listener, itemSelectedListener);
        } else {
            return new TimerDialogBuilder(context, listener)
                    .setLayoutRes(R.layout.custom_timer_choose_dialog_land, itemSelectedListener)
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setCyclic(false)
                    .setItemVisibleCount(7)
                    .setAlphaGradient(true)
                    .setLineSpacingMultiplier(1.7f)
                    .setBgColor(0x56FFFFFF)
                    .setOutSideCancelable(true)
                    .setDialog(true)
                    .setHeaderBgColor(0)
                    .setTitleSize(15)
                    .setContentTextSize(20)
                    .setLabel("", "", "", "小时", "分钟", "")//设置空字符串以隐藏单位提示
                    .setCenterLabel(true)
                    .setTextColorCenter(0xB3FFFFFF)
                    .setDate(getSavedTimerTime())
                    .build();
        }
    }

    /**
     * 获取上次保存的定时时间，默认当前时间
     */
    public static Calendar getSavedTimerTime() {
        // Returns the current calendar with only hour and minute replaced by the saved values;
        // seconds and milliseconds are left as they are. Only hour and minute matter, because the
        // picker shows just those columns.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3918, (short) 6);
        if (redirector != null) {
            return (Calendar) redirector.redirect((short) 6);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, KvConfig.timerStopCustomHour.getValue());
        calendar.set(Calendar.MINUTE, KvConfig.timerStopCustomMinute.getValue());
        return calendar;
    }

    /**
     * 创建时间选择监听器
     *
     * @param context 上下文
     * @return OnTimeSelectListener
     */
    public static OnTimeSelectListener createTimeSelectListener(final Context context) {
        // The returned listener keeps context for the report step; a registered redirector may
        // supply a different listener instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3918, (short) 7);
        if (redirector != null) {
            return (OnTimeSelectListener) redirector.redirect((short) 7, context);
        } else {
            return new OnTimeSelectListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3917, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, context);
                    }
                }

                @Override
                public void onTimeSelect(Date date, View v) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3917, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this, date, v);
                        return;
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    // The picked clock time is read as a duration: 1:30 gives 90 minutes, and 90 *
                    // 60 * 1000 = 5,400,000 ms.
                    long totalMinutes = hour * 60 + minute;
                    long targetTime = totalMinutes * 60 * 1000;

                    // Picking 00:00 gives 0, so the method returns before reporting, starting a
                    // task or saving anything.
                    if (targetTime <= 0) {
                        return;
                    }

                    // 记录上报
                    TimerDialogHelper.applyCustomTimer(context, totalMinutes);

                    // 计算并设置定时停止
                    long startTime = System.currentTimeMillis();

                    // The task gets the current time as its start and the duration in
                    // milliseconds, and runs on the AudioTimerManager singleton.
                    AudioTimerManager.AudioTimerTaskBuilder builder = new AudioTimerManager.AudioTimerTaskBuilder(startTime, targetTime);
                    AudioTimerManager.getInstance().executeTask(builder);

                    // 保存时间设置
                    KvConfig.timerStopCustomHour.setValue(hour);
                    KvConfig.timerStopCustomMinute.setValue(minute);
                }
            };
        }
    }

    /**
     * 应用自定义定时设置
     */
    public static void applyCustomTimer(Context context, long totalMinutes) {
        // Only forwards to reportTimerSetting, unless a redirector takes the call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3918, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, context, totalMinutes);
            return;
        }
        reportTimerSetting(context, totalMinutes);
    }

    /**
     * 上报定时停止设置
     */
    public static void reportTimerSetting(Context context, long totalMinutes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3918, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, context, totalMinutes);
            return;
        }
        // Non-positive durations report nothing. When the simple class name of
        // ActivityMonitor.getLastActivity ends with ArticleAudioPlayActivity, the minutes go as a
        // string to the article reporter. Otherwise a timer_setting_customized click is sent for
        // the current page id with duration and is_fullscr. is_fullscr is "1" when context is in
        // landscape, and "0" in portrait or when context is null.
        if (totalMinutes > 0) {
            Activity curActivity = ActivityMonitor.getLastActivity();
            String className = curActivity.getClass().getSimpleName();
            if (className.endsWith("ArticleAudioPlayActivity")) {
                ArticleReporter.reportTimerSetting(String.valueOf(totalMinutes));
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("duration", totalMinutes); // 记录是多少分钟
                if (context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    params.put("is_fullscr", "1"); // 是否全屏播放 1代表全屏 0代表半屏
                } else {
                    params.put("is_fullscr", "0"); // 是否全屏播放 1代表全屏 0代表半屏
                }
                PageReporter2.reportClickWithParams("timer_setting_customized", PageIdProvider.getPageId(), params);
            }
        }
    }

    /**
     * 设置底部弹窗布局
     */
    public static void setBottomDialogLayout(TimerDialog wheelTimePopupWindow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3918, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, wheelTimePopupWindow);
            return;
        }
        // A null picker is ignored and nothing is shown.
        if (wheelTimePopupWindow == null) {
            return;
        }
        // When getDialog returns null the layout step is skipped, but the picker is still shown at
        // the end.
        Dialog dialog = wheelTimePopupWindow.getDialog();
        if (dialog != null) {
            // The container spans the full width, wraps its height and sits at the bottom of its
            // FrameLayout parent with zero side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            ViewGroup dialogContainer = wheelTimePopupWindow.getDialogContainer();
            dialogContainer.setLayoutParams(params);

            // The window gravity is set to BOTTOM to match the container, with a slide animation
            // and a 0.3 dim behind the dialog; a null window skips these.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Shown after the layout is applied, so the first frame already uses the bottom placement.
        wheelTimePopupWindow.show();
    }

    /**
     * 设置右侧弹窗布局
     */
    public static void setRightDialogLayout(TimerDialog wheelTimePopupWindow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3918, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, wheelTimePopupWindow);
            return;
        }
        // Same steps as the bottom layout, anchored to the right edge with a right-slide
        // animation; a null picker is ignored.
        if (wheelTimePopupWindow == null) {
            return;
        }
        Dialog dialog = wheelTimePopupWindow.getDialog();
        if (dialog != null) {
            // The container still spans the full width and wraps its height, but uses RIGHT
            // gravity within its FrameLayout parent.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.RIGHT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            ViewGroup dialogContainer = wheelTimePopupWindow.getDialogContainer();
            dialogContainer.setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_right_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.RIGHT);//改成右侧显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Unlike the bottom variant, the picker appears through showWithAnimation(true) rather
        // than plain show.
        wheelTimePopupWindow.showWithAnimation(true);
    }

    /**
     * Holds no state; the constructor only notifies the redirector.
     */
    public TimerDialogHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3918, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
