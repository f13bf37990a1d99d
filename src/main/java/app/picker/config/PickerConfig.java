package app.picker.config;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.picker.listener.OnTimeSelectChangeListener;

/**
 * Settings a builder collects for one picker. pickerType is 1 for an options picker and 2 for a
 * time picker.
 */
public class PickerConfig {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;
    public ViewGroup decorView;
    /** A layout of the caller's own, holding wheels with the ids year to second; 0 for the default. */
    public int layoutRes;
    public CustomListener customListener;

    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public int selectionIndex = -1;
    public OnItemSelectedListener selectionListener;

    /** Which of year, month, day, hour, minute and second are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int yearStart;
    public boolean lunar;
    public int selectedIndex;

    public boolean labelsVisible = true;
    public String timeLabel1;
    public String timeLabel2;
    public String timeLabel3;
    public String timeLabel4;
    public String timeLabel5;
    public String timeLabel6;
    public int textMargin1;
    public int textMargin2;
    public int textMargin3;
    public int textMargin4;
    public int textMargin5;
    public int textMargin6;

    public String submitText;
    public String cancelText;
    public String titleText;
    public int submitColor = 0xFF057AFF;
    public int cancelColor = 0xFF057AFF;
    public int bgColor = 0xFFFFFFFF;
    public int outSideColor = -1;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorHighlight;
    public int dividerColor = 0xFFD5D5D5;
    public int dividerHeight;
    public WheelView.DividerType dividerStyle;
    public int lineSpacing;
    public float lineSpacingMultiplier = 1.6f;
    public int outSideVisibleCount = 9;
    public int textSizeFocus = 18;
    /** Text sizes in sp of the submit and cancel buttons and of the wheels' content; 0 leaves the default. */
    public int textSizeSubmitCancel;
    public int textSizeContent;

    public boolean cyclic;
    public boolean outsideCancelable = true;
    public boolean focusable;
    public boolean centerLabel;
    /** Shown in its own dialog even when a decorView is set. */
    public boolean isDialog;
    /** Items fade out towards the top and bottom of the wheels. */
    public boolean isAlphaGradient;

    public PickerConfig(int pickerType) {
        this.pickerType = pickerType;
    }
}
