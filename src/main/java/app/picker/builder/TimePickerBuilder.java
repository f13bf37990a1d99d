/*
 * Collects time-picker settings into a PickerConfig and passes it to the time picker view in
 * build(). Setters write config fields and return the builder for chaining; no value is checked
 * here, so dates, year, range and the column flags reach the view exactly as given. Some setters
 * share a field: setItemsShown and setTextColorHighlight both write textColorHighlight, so the
 * later call wins.
 */
package app.picker.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.picker.config.PickerConfig;
import app.picker.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import app.picker.view.TimePickerView;

/**
 * Dialog构造器
 * 也可以单独调用 setTimeSelectChangeListener()进行事件监听
 */


public class TimePickerBuilder {

    /**
     * Public and mutable; build() passes this same instance, so setter calls made after build()
     * change the object the view already received.
     */
    public PickerConfig config;

    /**
     * The picker type code is fixed here and no setter changes it, so every config built by this
     * class is a time-type config.
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        // 2 表示时间选择器
        config = new PickerConfig(2);
        config.context = context;
        config.timeSelectListener = listener;
    }


    /**
     * 设置X轴偏移量
     *
     * @param
     * @return
     */
    public TimePickerBuilder setTextMargins(int margin1, int margin2, int margin3, int margin4, int margin5, int margin6) {
        // All six margins are replaced together; pass the current values for any that should stay
        // unchanged.
        config.textMargin1 = margin1;
        config.textMargin2 = margin2;
        config.textMargin3 = margin3;
        config.textMargin4 = margin4;
        config.textMargin5 = margin5;
        config.textMargin6 = margin6;
        return this;
    }

    /**
     * The layout resource and its CustomListener are stored as a pair, so a later call replaces
     * the listener as well as the layout.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        config.layoutRes = res;
        config.customListener = customListener;
        return this;
    }

    /**
     * 点击外部取消
     *
     * @param cancelable
     * @return
     */
    public TimePickerBuilder setOutsideCancelable(boolean cancelable) {
        config.outsideCancelable = cancelable;
        return this;
    }

    /**
     * 设置滚动循环
     *
     * @param cyclic
     * @return
     */
    public TimePickerBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }


    /**
     * 中心文字颜色
     *
     * @param textColorCenter
     * @return
     */
    public TimePickerBuilder setTextColorCenter(@ColorInt int textColorCenter) {
        config.textColorCenter = textColorCenter;
        return this;
    }


    /**
     * 分割线颜色
     *
     * @param dividerColor
     * @return
     */
    public TimePickerBuilder setDividerColor(@ColorInt int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }


    /**
     * 滚轮显示的item个数
     *
     * @param visibleCount
     */
    public TimePickerBuilder setOutSideVisibleCount(int visibleCount) {
        config.outSideVisibleCount = visibleCount;
        return this;
    }

    /**
     * 滚轮中心位置外的字体颜色
     *
     * @param textOutColor
     */
    public TimePickerBuilder setTextColorOut(@ColorInt int textOutColor) {
        config.textColorOut = textOutColor;
        return this;
    }


    /**
     * 滚轮中心位置外的字体颜色
     *
     * @param outSideColor
     */
    public TimePickerBuilder setOutSideColor(int outSideColor) {
        config.outSideColor = outSideColor;
        return this;
    }

    /**
     * 条目间距倍数
     */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        config.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * 设置日期时间
     *
     * @param date
     * @return
     */
    public TimePickerBuilder setDate(Calendar date) {
        // The Calendar reference is stored, not copied, so changing that Calendar afterwards
        // changes the date held in the config.
        config.date = date;
        return this;
    }


    /**
     * 阴历
     *
     * @param lunar 阴历：true
     * @return
     */
    public TimePickerBuilder setLunar(boolean lunar) {
        config.lunar = lunar;
        return this;
    }


    /**
     * 是否显示标签
     *
     * @param labelsVisible
     * @return
     */
    public TimePickerBuilder setLabelsVisible(boolean labelsVisible) {
        config.labelsVisible = labelsVisible;
        return this;
    }

    /**
     * 设置标签
     *
     * @param label1
     * @param label2
     * @param label3
     * @param label4
     * @param label5
     * @param label6
     * @return
     */
    public TimePickerBuilder setLabels(String label1, String label2, String label3, String label4, String label5, String label6) {
        // All six labels are replaced on every call, in the same order as the six columns named in
        // the setType doc.
        config.timeLabel1 = label1;
        config.timeLabel2 = label2;
        config.timeLabel3 = label3;
        config.timeLabel4 = label4;
        config.timeLabel5 = label5;
        config.timeLabel6 = label6;
        return this;
    }

    /**
     * 设置开始年份
     *
     * @param startYear
     * @return
     */
    public TimePickerBuilder setYearStart(int startYear) {
        // Stored without comparing against the start and end dates from setRangeDate, so the two
        // can disagree.
        config.yearStart = startYear;
        return this;
    }


    /**
     * 设置选中的索引
     *
     * @param type
     * @return
     */
    public TimePickerBuilder setSelectedIndex(int type) {
        // Stored as given; no bound is checked against the number of columns.
        config.selectedIndex = type;
        return this;
    }


    /**
     * Sets the range from which a wheel item can be selected.
     *
     * @param startDate the earliest selectable date
     * @param endDate   the latest selectable date
     * @return the builder
     */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        // Both Calendars are kept by reference with no null check and no check that start precedes
        // end, so mutating either object later alters the range in the config.
        config.startDate = startDate;
        config.endDate = endDate;
        return this;
    }


    /**
     * 年月日时分秒的显示与否
     *
     * @param type
     * @return
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is kept by reference, so editing it after this call alters the config; its
        // length is not checked here.
        config.type = type;
        return this;
    }


    /**
     * 表示按钮文字
     *
     * @param textContentConfirm
     * @return
     */
    public TimePickerBuilder setSubmitText(String textContentConfirm) {
        config.submitText = textContentConfirm;
        return this;
    }


    /**
     * 取消按钮点击监听
     *
     * @param cancelListener
     * @return
     */
    public TimePickerBuilder setCancelListener(View.OnClickListener cancelListener) {
        config.cancelListener = cancelListener;
        return this;
    }


    /**
     * 取消按钮文字
     *
     * @param textContentCancel
     * @return
     */
    public TimePickerBuilder setCancelText(String textContentCancel) {
        config.cancelText = textContentCancel;
        return this;
    }

    /**
     * 标题文字
     *
     * @param textTitle
     * @return
     */
    public TimePickerBuilder setTitleText(String textTitle) {
        config.titleText = textTitle;
        return this;
    }


    /**
     * 文字颜色
     *
     * @param textColorSubmit
     * @return
     */
    public TimePickerBuilder setSubmitColor(int textColorSubmit) {
        config.submitColor = textColorSubmit;
        return this;
    }


    /**
     * 取消按钮文字颜色
     *
     * @param textColorCancel
     * @return
     */
    public TimePickerBuilder setCancelColor(int textColorCancel) {
        config.cancelColor = textColorCancel;
        return this;
    }


    /**
     * 分割线高度
     *
     * @param dividerHeight
     * @return
     */
    public TimePickerBuilder setDividerHeight(int dividerHeight) {
        config.dividerHeight = dividerHeight;
        return this;
    }

    /**
     * 分割线样式
     *
     * @param dividerStyle
     * @return
     */
    public TimePickerBuilder setDividerStyle(WheelView.DividerType dividerStyle) {
        config.dividerStyle = dividerStyle;
        return this;
    }


    /**
     * 每行之间的距离
     *
     * @param lineSpacing
     * @return
     */
    public TimePickerBuilder setLineSpacing(int lineSpacing) {
        config.lineSpacing = lineSpacing;
        return this;
    }


    /**
     * 可见单位的个数
     *
     * @param itemsShown
     */
    @Deprecated
    public TimePickerBuilder setItemsShown(int itemsShown) {
        config.textColorHighlight = itemsShown;
        return this;
    }


    /**
     * 修改完成监听
     *
     * @param listener
     * @return
     */
    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        // Kept apart from the select listener given to the constructor, so both can be active;
        // neither is cleared by this builder.
        config.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * Only one selection listener is held: a second call replaces both the id in selectionIndex
     * and the listener.
     */
    public TimePickerBuilder setSelectionListener(int id,OnItemSelectedListener listener){
        config.selectionIndex = id;
        config.selectionListener = listener;
        return this;
    }

    /**
     * 绑定外部布局
     *
     * @param viewGroup
     * @return
     */
    public TimePickerBuilder setDecorView(ViewGroup viewGroup) {

        // The ViewGroup is stored as given; null is not rejected.
        config.decorView = viewGroup;
        return this;
    }


    /**
     * 设置背景颜色
     *
     * @param bgColor
     * @return
     */
    public TimePickerBuilder setBgColor(int bgColor) {

        config.bgColor = bgColor;
        return this;
    }

    /**
     * 设置焦点文字大小
     *
     * @param textSizeFocus
     * @return
     */
    public TimePickerBuilder setTextSizeFocus(int textSizeFocus) {
        config.textSizeFocus = textSizeFocus;
        return this;
    }

    /**
     * 设置是否使用焦点
     *
     * @param focusable
     * @return
     */
    public TimePickerBuilder setFocusable(boolean focusable) {
        config.focusable = focusable;
        return this;
    }

    /**
     * 设置是否开启动画效果
     *
     * @param animate
     * @return
     */
    public TimePickerBuilder setAnimated(boolean animate) {
        config.centerLabel = animate;
        return this;
    }

    /**
     * 高亮文字颜色
     *
     * @param textColor0
     * @return
     */
    public TimePickerBuilder setTextColorHighlight(@ColorInt int textColor0) {
        // Shares textColorHighlight with the deprecated setItemsShown, so whichever is called last
        // decides the stored value.
        config.textColorHighlight = textColor0;
        return this;
    }

    /**
     * Named like a query but acts as a chainable setter; the flag is only stored here.
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        config.isDialog = isDialog;
        return this;
    }

    /**
     * Also a setter despite its name; it only stores the flag and returns the builder.
     */
    public TimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        config.isAlphaGradient = isAlphaGradient;
        return this;
    }

    /**
     * Stored apart from the size set by setContentTextSize, so the two text sizes are set
     * independently.
     */
    public TimePickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        config.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        config.textSizeContent = textSizeContent;
        return this;
    }


    /**
     * A new view is created on every call, each given the same config instance.
     */
    public TimePickerView build() {
        return new TimePickerView(config);
    }
}
