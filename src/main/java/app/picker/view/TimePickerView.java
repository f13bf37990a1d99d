package app.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.pelvania.yangshipin.app.androidp.R;

import java.util.Calendar;
import java.util.Date;

import app.picker.adapter.NumericWheelAdapter;
import app.picker.config.PickerConfig;

/**
 * A date and time picker: a bar with cancel, title and submit over one wheel for each of year,
 * month, day, hour, minute and second that config.type switches on. Submit hands the chosen date
 * to the select listener and closes the picker. With config.layoutRes the caller's layout is used
 * instead, its wheels found by id, and its custom listener wires its own buttons. It is shown in its own dialog, or inside
 * config.decorView when one is set.
 */
public class TimePickerView implements View.OnClickListener {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public final PickerConfig config;
    public final Context context;
    public final LinearLayout contentContainer;
    public final FrameLayout rootView;
    public final WheelView[] wheels = new WheelView[FIELDS.length];
    public final TextView btnSubmit;
    public final TextView btnCancel;
    public Dialog dialog;
    private final boolean[] shown = new boolean[FIELDS.length];
    private final int startYear;
    private boolean showing;

    public TimePickerView(PickerConfig config) {
        this.config = config;
        this.context = config.context;
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(config.bgColor);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (config.layoutRes != 0) {
            LayoutInflater.from(context).inflate(config.layoutRes, contentContainer);
            btnSubmit = null;
            btnCancel = null;
            int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
            for (int i = 0; i < FIELDS.length; i++) {
                wheels[i] = contentContainer.findViewById(ids[i]);
                setUpWheel(i);
            }
            if (config.customListener != null) {
                config.customListener.customLayout(contentContainer);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            btnCancel = barText(config.cancelText != null ? config.cancelText : context.getString(android.R.string.cancel), config.cancelColor);
            TextView title = barText(config.titleText == null ? "" : config.titleText, config.textColorCenter);
            title.setGravity(Gravity.CENTER);
            btnSubmit = barText(config.submitText != null ? config.submitText : context.getString(android.R.string.ok), config.submitColor);
            bar.addView(btnCancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(btnSubmit);
            if (config.textSizeSubmitCancel > 0) {
                btnCancel.setTextSize(config.textSizeSubmitCancel);
                btnSubmit.setTextSize(config.textSizeSubmitCancel);
            }
            contentContainer.addView(bar);
            btnCancel.setOnClickListener(this);
            btnSubmit.setOnClickListener(this);

            LinearLayout wheelRow = new LinearLayout(context);
            wheelRow.setGravity(Gravity.CENTER);
            String[] labels = {config.timeLabel1, config.timeLabel2, config.timeLabel3, config.timeLabel4,
                    config.timeLabel5, config.timeLabel6};
            int[] margins = {config.textMargin1, config.textMargin2, config.textMargin3, config.textMargin4,
                    config.textMargin5, config.textMargin6};
            for (int i = 0; i < FIELDS.length; i++) {
                wheels[i] = new WheelView(context);
                setUpWheel(i);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                lp.leftMargin = margins[i];
                wheelRow.addView(wheels[i], lp);
                if (config.labelsVisible && shown[i] && !TextUtils.isEmpty(labels[i])) {
                    TextView label = new TextView(context);
                    label.setText(labels[i]);
                    label.setTextColor(config.textColorCenter);
                    if (config.textSizeContent > 0) {
                        label.setTextSize(config.textSizeContent);
                    }
                    wheelRow.addView(label);
                }
            }
            contentContainer.addView(wheelRow);
        }

        Calendar start = config.startDate;
        Calendar end = config.endDate;
        startYear = start != null ? start.get(Calendar.YEAR) : (config.yearStart > 0 ? config.yearStart : 1900);
        int endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        wheels[0].setAdapter(new NumericWheelAdapter(startYear, Math.max(startYear, endYear)));
        wheels[1].setAdapter(new NumericWheelAdapter(1, 12));
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        setDate(config.date != null ? config.date : Calendar.getInstance());

        if (config.outsideCancelable) {
            rootView.setOnClickListener(v -> dismiss());
        }
        if (config.decorView == null || config.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(config.outsideCancelable);
            dialog.setContentView(rootView);
            dialog.setOnDismissListener(d -> showing = false);
        }
    }

    private void setUpWheel(final int index) {
        WheelView wheel = wheels[index];
        shown[index] = config.type == null || (index < config.type.length && config.type[index]);
        wheel.setCyclic(config.cyclic);
        wheel.setTextSize(config.textSizeContent);
        wheel.setAlphaGradient(config.isAlphaGradient);
        if (config.outSideVisibleCount > 0) {
            wheel.setItemsVisibleCount(config.outSideVisibleCount);
        }
        wheel.setOnItemSelectedListener(item -> onWheelSelected(index));
        wheel.setVisibility(shown[index] ? View.VISIBLE : View.GONE);
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 16);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }

    /**
     * Puts the wheels on the given date, kept inside the range set on the builder.
     */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (config.startDate != null && c.before(config.startDate)) {
            c = (Calendar) config.startDate.clone();
        }
        if (config.endDate != null && c.after(config.endDate)) {
            c = (Calendar) config.endDate.clone();
        }
        wheels[0].setCurrentItem(Math.max(0, c.get(Calendar.YEAR) - startYear));
        wheels[1].setCurrentItem(c.get(Calendar.MONTH));
        updateDays();
        wheels[2].setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(c.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(c.get(Calendar.SECOND));
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearOnWheel(), wheels[1].getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wheels[2].getCurrentItem();
        wheels[2].setAdapter(new NumericWheelAdapter(1, days));
        wheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    private int yearOnWheel() {
        return startYear + wheels[0].getCurrentItem();
    }

    private void onWheelSelected(int index) {
        if (index == 0 || index == 1) {
            updateDays();
        }
        if (config.selectionListener != null && config.selectionIndex == index) {
            config.selectionListener.onItemSelected(wheels[index].getCurrentItem());
        }
        if (config.timeSelectChangeListener != null) {
            config.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    /**
     * The date on the wheels; a hidden wheel counts as its first item, and the result is kept
     * inside the builder's range.
     */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearOnWheel(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        for (int i = 3; i < FIELDS.length; i++) {
            if (!shown[i]) {
                c.set(FIELDS[i], 0);
            }
        }
        if (config.startDate != null && c.before(config.startDate)) {
            return config.startDate.getTime();
        }
        if (config.endDate != null && c.after(config.endDate)) {
            return config.endDate.getTime();
        }
        return c.getTime();
    }

    /**
     * Hands the date on the wheels to the select listener, as the submit button does.
     */
    public void returnData() {
        if (config.timeSelectListener != null) {
            config.timeSelectListener.onTimeSelect(getTime(), btnSubmit);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit) {
            returnData();
        } else if (v == btnCancel && config.cancelListener != null) {
            config.cancelListener.onClick(v);
        }
        dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (dialog != null) {
            dialog.show();
        } else {
            config.decorView.addView(rootView);
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            config.decorView.removeView(rootView);
        }
    }
}
