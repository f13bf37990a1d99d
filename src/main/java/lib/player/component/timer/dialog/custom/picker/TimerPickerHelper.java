/*
 * Creates the audio timer picker and turns a picked time into an AudioTimerManager task; portrait
 * and landscape pickers differ only in layout and in showing at the bottom or end edge, and they
 * share one selection listener.
 */
package lib.player.component.timer.dialog.custom.picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerManager;

import java.util.Date;

import lib.player.component.timer.dialog.custom.picker.widget.view.TimePickerView;

public class TimerPickerHelper {

    /**
     * The picked date becomes an offset from now; e.g. picking 18:30 at 18:00 starts a task with
     * offset 1,800,000 ms, while a time not after now starts nothing.
     */
    private static final OnTimeSelectListener TIMER_SELECT_LISTENER = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            long now = System.currentTimeMillis();
            long offset = date.getTime() - now;
            if (offset > 0) {
                AudioTimerManager.getInstance().executeTask(new AudioTimerManager.AudioTimerTaskBuilder(now, offset));
            }
        }
    };

    /**
     * Offset of the running timer, for the picker to preselect, or 0 when no timer runs.
     */
    public static long getDefaultValue(Context context) {
        AudioTimerManager manager = AudioTimerManager.getInstance();
        return manager.hasAudioTimerTaskRunning() ? manager.getTimeOffset() : 0L;
    }

    public static TimePickerView createPortraitPicker(Context context, long defaultOffsetMs, CustomListener listener) {
        return new TimePickerView(context, R.layout.custom_timer_choose_dialog, defaultOffsetMs, listener, TIMER_SELECT_LISTENER);
    }

    public static TimePickerView createLandscapePicker(Context context, long defaultOffsetMs, CustomListener listener) {
        return new TimePickerView(context, R.layout.custom_timer_choose_dialog_land, defaultOffsetMs, listener, TIMER_SELECT_LISTENER);
    }

    public static void showPortrait(TimePickerView pickerView) {
        // A null picker is ignored.
        if (pickerView != null) {
            pickerView.show(Gravity.BOTTOM);
        }
    }

    public static void showLandscape(TimePickerView pickerView) {
        if (pickerView != null) {
            pickerView.show(Gravity.END);
        }
    }
}
