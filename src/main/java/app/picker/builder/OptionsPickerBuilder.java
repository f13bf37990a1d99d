/*
 * Collects settings for a multi-wheel options picker into one PickerConfig, then hands that config
 * to the picker view in build(). Each setter writes one or more config fields and returns the
 * builder so calls chain; nothing is checked or applied before build(). Call order matters only
 * where setters share a field: setRotation, setOffset and setCurrentItem all write currentItem, so
 * the last of them wins.
 */
package app.picker.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

import app.picker.config.PickerConfig;
import com.contrarywind.listener.OnItemSelectedListener;
import app.picker.listener.OnOptionsSelectChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;

/**
 * 条件选择器构造器
 *
 */
public class OptionsPickerBuilder {

    /**
     * Public and mutable, so fields set directly on it also reach build(); the same instance is
     * passed to the view, so later setter calls change the object the view received.
     */
    public PickerConfig config;


    /**
     * The picker type code is fixed here and no setter changes it, so this builder always produces
     * an options-type config; context and select listener are stored next.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        // 1 表示条件选择器
        config = new PickerConfig(1);
        config.context = context;
        config.optionsSelectListener = listener;
    }


    /**
     * 设置选项的单位
     *
     * @param label1
     * @param label2
     * @param label3
     * @return
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        // All three labels are replaced on every call, so to change one label pass the current
        // values for the other two.
        config.optionLabel1 = label1;
        config.optionLabel2 = label2;
        config.optionLabel3 = label3;
        return this;
    }


    /**
     * 设置X轴偏移量
     *
     * @param x
     * @return
     */
    public OptionsPickerBuilder setTextOffsets(int x, int y, int z) {
        // All three offsets are replaced together; nothing checks their sign or size.
        config.textOffsetX = x;
        config.textOffsetY = y;
        config.textOffsetZ = z;
        return this;
    }


    /**
     * 点击外部取消
     *
     * @param cancelable
     * @return
     */
    public OptionsPickerBuilder setOutsideCancelable(boolean cancelable) {
        config.outsideCancelable = cancelable;
        return this;
    }

    /**
     * Writes the same currentItem and offsetY as setOffset, plus rotationZ, so a later setOffset
     * or setCurrentItem replaces the item and offset chosen here but keeps the rotation.
     */
    public OptionsPickerBuilder setRotation(int currentItem, int offsetY,int rotationAngle){
        config.currentItem = currentItem;
        config.offsetY = offsetY;
        config.rotationZ =rotationAngle;
        return this;
    }

    /**
     * 设置默认选中的位置
     *
     * @param currentItem
     * @param offsetY
     * @return
     */
    public OptionsPickerBuilder setOffset(int currentItem, int offsetY) {
        // Same two fields as setRotation without rotationZ; a rotation set earlier is kept while
        // its item and offset are replaced.
        config.currentItem = currentItem;
        config.offsetY = offsetY;
        return this;
    }

    /**
     * 设置默认选中的位置
     *
     * @param currentItem
     * @return
     */
    public OptionsPickerBuilder setCurrentItem(int currentItem) {
        // Changes only currentItem, so offsetY and rotationZ from earlier setOffset or setRotation
        // calls survive.
        config.currentItem = currentItem;
        return this;
    }

    /**
     * 设置选中的索引
     *
     * @param index
     * @return
     */

    public OptionsPickerBuilder setSelectedIndex(int index) {
        // Stored in selectedIndex, a field apart from currentItem; this builder does not reconcile
        // the two.
        config.selectedIndex = index;
        return this;
    }

    /**
     * 设置文字字体
     *
     * @param typeface
     * @return
     */
    public OptionsPickerBuilder setTypeface(Typeface typeface) {
        config.typeface = typeface;
        return this;
    }


    /**
     * 设置分隔线的颜色
     *
     * @param dividerColor
     * @return
     */
    public OptionsPickerBuilder setDividerColor(@ColorInt int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }


    /**
     * 滚轮显示的item个数
     *
     * @param visibleCount
     */
    public OptionsPickerBuilder setOutSideVisibleCount(int visibleCount) {
        // No range check: zero, negative or very large counts are stored as given.
        config.outSideVisibleCount = visibleCount;
        return this;
    }

    /**
     * 滚轮中心位置外的字体颜色
     *
     * @param textOutColor
     */
    public OptionsPickerBuilder setTextColorOut(@ColorInt int textOutColor) {
        config.textColorOut = textOutColor;
        return this;
    }


    /**
     * 滚轮中心位置外的字体颜色
     *
     * @param outSideColor
     */
    public OptionsPickerBuilder setOutSideColor(int outSideColor) {
        config.outSideColor = outSideColor;
        return this;
    }

    /**
     * 滚轮中心位置的字体大小
     *
     * @param textSizeCenter
     */
    public OptionsPickerBuilder setSelectedTextSize(int textSizeCenter) {
        config.textColorCenter = textSizeCenter;
        return this;
    }


    /**
     * 确认按钮文字
     *
     * @param textContentConfirm
     * @return
     */
    public OptionsPickerBuilder setSubmitText(String textContentConfirm) {
        config.submitText = textContentConfirm;
        return this;
    }


    /**
     * 取消按钮点击监听
     *
     * @param cancelListener
     * @return
     */
    public OptionsPickerBuilder setCancelListener(View.OnClickListener cancelListener) {
        config.cancelListener = cancelListener;
        return this;
    }


    /**
     * 取消按钮文字
     *
     * @param textContentCancel
     * @return
     */
    public OptionsPickerBuilder setCancelText(String textContentCancel) {
        config.cancelText = textContentCancel;
        return this;
    }


    /**
     * 标题文字
     *
     * @param textTitle
     * @return
     */
    public OptionsPickerBuilder setTitleText(String textTitle) {
        config.titleText = textTitle;
        return this;
    }

    /**
     * 是否显示标签(单位)
     *
     * @param labelsVisible
     * @return
     */
    public OptionsPickerBuilder setLabelsVisible(boolean labelsVisible) {
        config.labelsVisible = labelsVisible;
        return this;
    }


    /**
     * 取消按钮文字颜色
     *
     * @param textColorCancel
     * @return
     */
    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        config.cancelColor = textColorCancel;
        return this;
    }


    /**
     * 确认按钮文字颜色
     *
     * @param textColorConfirm
     * @return
     */
    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        config.submitColor = textColorConfirm;
        return this;
    }


    /**
     * 设置分割线的高度
     *
     * @param dividerHeight
     * @return
     */
    public OptionsPickerBuilder setDividerHeight(int dividerHeight) {
        config.dividerHeight = dividerHeight;
        return this;
    }


    /**
     * 设置每一行间距，压缩高度
     *
     * @param lineSpacing
     * @return
     */
    public OptionsPickerBuilder setLineSpacing(int lineSpacing) {
        config.lineSpacing = lineSpacing;
        return this;
    }


    /**
     * 单位展示在后面
     *
     * @param center
     * @return
     */
    public OptionsPickerBuilder setCenterLabel(boolean center) {
        config.centerLabel = center;
        return this;
    }


    /**
     * 可见单位的个数
     *
     * @param itemsShown
     */
    @Deprecated
    public OptionsPickerBuilder setItemsShown(int itemsShown) {
        config.textColorHighlight = itemsShown;
        return this;
    }

    /**
     * 高亮文字颜色
     *
     * @param textColorHighlight
     * @return
     */
    public OptionsPickerBuilder setTextColorHighlight(int textColorHighlight) {
        // Shares textColorHighlight with the deprecated setItemsShown; whichever of the two is
        // called last decides the stored value.
        config.textColorHighlight = textColorHighlight;
        return this;
    }

    /**
     * 行间距
     *
     * @param lineSpacingMultiplier
     */
    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        config.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }


    /**
     * 是否透明
     *
     * @param transparent
     * @return
     */
    public OptionsPickerBuilder setTransparent(boolean transparent) {
        config.transparent = transparent;
        return this;
    }


    /**
     * 修改完成监听
     *
     * @param listener
     * @return
     */
    public OptionsPickerBuilder setSelectionListener(int id, OnItemSelectedListener listener) {
        // Only one selection listener is held: the id goes into selectionIndex with it, so a
        // second call replaces both the id and the listener.
        config.selectionIndex = id;
        config.selectionListener = listener;
        return this;
    }


    /**
     * 修改完成监听
     *
     * @param listener
     * @return
     */
    public OptionsPickerBuilder setOptionsChangeListener(OnOptionsSelectChangeListener listener) {
        // Kept apart from the select listener given to the constructor, so both can be set at
        // once; this builder never clears either.
        config.optionsChangeListener = listener;
        return this;
    }


    /**
     * 绑定布局id
     *
     * @param viewGroup
     * @return
     */
    public OptionsPickerBuilder setDecorView(ViewGroup viewGroup) {
        // The ViewGroup reference is stored as given; null is not rejected here.
        config.decorView = viewGroup;
        return this;
    }


    /**
     * 设置背景颜色
     *
     * @param bgColor
     * @return
     */
    public OptionsPickerBuilder setBgColor(int bgColor) {
        config.bgColor = bgColor;
        return this;
    }

    /**
     * 设置分隔线样式
     *
     * @param dividerStyle
     * @return
     */
    public OptionsPickerBuilder setDividerStyle(WheelView.DividerType dividerStyle){
        config.dividerStyle = dividerStyle;
        return this;
    }

    /**
     * 设置是否使用焦点
     *
     * @param focusable
     * @return
     */
    public OptionsPickerBuilder setFocusable(boolean focusable){
        config.focusable = focusable;
        return this;
    }

    /**
     * 设置三个滚轮的标志
     *
     * @param flag1
     * @return
     */
    public OptionsPickerBuilder setEnabledFlags(boolean flag1,boolean flag2,boolean flag3){
        // All three flags are replaced on every call, so pass the current values for the wheels
        // not being changed.
        config.enabledFlag1 = flag1;
        config.enabledFlag2 = flag2;
        config.enabledFlag3 = flag3;
        return this;
    }

    /**
     * 设置焦点文字大小
     *
     * @param textSizeFocus
     * @return
     */
    public OptionsPickerBuilder setTextSizeFocus(int textSizeFocus){
        config.textSizeFocus = textSizeFocus;
        return this;
    }
    /**
     * T is fixed by the caller's assignment and checked against nothing here. The builder keeps
     * its reference to the config it passes in, so building twice hands the same config object to
     * both views.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(config);
    }
}
