/*
 * Shows an hours-and-minutes wheel picker in a dialog and turns the chosen time into a moment
 * counted from now. The constructor inflates the layout, fills both wheels from the default offset
 * and then hands the view to the custom listener. show builds the dialog on its first call.
 * confirmSelection reads the wheels through getSelectedOffsetMs and reports the current time plus
 * that offset.
 */
package lib.player.component.timer.dialog.custom.picker.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.Date;

import app.picker.adapter.NumericWheelAdapter;

public class TimePickerView {

    private static final long MINUTE_MS = 60 * 1000L;
    private static final long HOUR_MS = 60 * MINUTE_MS;

    private final Context context;
    private final View contentView;
    private final WheelView hourWheel;
    private final WheelView minWheel;
    private final OnTimeSelectListener timeSelectListener;
    private Dialog dialog;

    public TimePickerView(Context context, int layoutRes, long defaultOffsetMs, CustomListener customListener,
            OnTimeSelectListener timeSelectListener) {
        this.context = context;
        this.timeSelectListener = timeSelectListener;
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        hourWheel = contentView.findViewById(R.id.hour);
        minWheel = contentView.findViewById(R.id.min);
        if (hourWheel != null) {
            hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
            hourWheel.setCyclic(false);
            // The default offset is split into wheel positions: 5,400,000 ms (90 minutes) gives
            // hour item 1 here and minute item 30 below.
            hourWheel.setCurrentItem((int) (defaultOffsetMs / HOUR_MS));
        }
        if (minWheel != null) {
            minWheel.setAdapter(new NumericWheelAdapter(0, 59));
            // The minute wheel wraps from 59 back to 0, while the hour wheel stops at 0 and 23.
            minWheel.setCyclic(true);
            minWheel.setCurrentItem((int) (defaultOffsetMs % HOUR_MS / MINUTE_MS));
        }
        if (customListener != null) {
            // This runs after both wheels are filled, so the listener sees them with their default
            // positions already set.
            customListener.customLayout(contentView);
        }
    }

    public boolean isDialog() {
        return true;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The dialog is built only once, and gravity is applied only then; a later call with another
     * gravity reuses the first window setting.
     */
    public void show(int gravity) {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    public long getSelectedOffsetMs() {
        int hours = hourWheel != null ? hourWheel.getCurrentItem() : 0;
        int minutes = minWheel != null ? minWheel.getCurrentItem() : 0;
        // A missing wheel counts as 0, so hours 2 and minutes 15 give 8,100,000 ms.
        return hours * HOUR_MS + minutes * MINUTE_MS;
    }

    public void confirmSelection() {
        if (timeSelectListener != null) {
            // The Date is the current clock plus the offset, so the same wheel positions give
            // different Dates at different moments. The listener receives the picker's content
            // view.
            timeSelectListener.onTimeSelect(new Date(System.currentTimeMillis() + getSelectedOffsetMs()), contentView);
        }
    }
}
