/*
 * Base view holder for a countdown list item, showing a background, a title and
 * day/hour/minute/second groups that count down to the item's end time. The constructor binds
 * views, posts a height adjustment, registers a tick callback with TickManager and, if NTP time is
 * not yet synced, a one-shot observer that restarts the countdown once time arrives.
 * setDataAndInitView stores the data, styles the views, computes the remaining time and sizes the
 * digit fields. Each tick recomputes the remaining time from endTime and either refreshes the
 * visible groups or switches the title to the end text and notifies the listener. Subclasses
 * supply the height-to-width ratio and may change the corner radius, side spacing and item style.
 */
package com.tencent.videolite.android.business.framework.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.net.NtpUtil;
import com.tencent.videolite.android.business.framework.model.view.UpdatePlayerContainerSizeEvent;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFIFAWorldCupCountDownItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.lang.ref.WeakReference;

import app.gesture.ImageViewUtils;
import app.gesture.TextViewHelper;
import app.image.request.ImageRequestBuilder2;
import app.net.util.ObserverRegistry;
import app.route2.ActionUtils;
import app.tick.TickTask;
import app.ui.util.TickManager;
import app.ui.util.TimeUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 倒计时item的ViewHolder基类：背景、标题文案和倒计时
 */
public abstract class BaseVHCountdown extends RecyclerView.ViewHolder {
    /**
     * These strings are measured with the time text's paint in computeTimeTVMinWidth, giving a
     * width that fits any two- or three-digit value so the fields do not jump in width as digits
     * change.
     */
    public static final String THE_DIGITS2_NUM_MAKE_TV_AT_MAX_WIDTH = "99";
    public static final String THE_DIGITS3_NUM_MAKE_TV_AT_MAX_WIDTH = "999";
    /**
     * dateDigits is matched against these levels in setNotLessOneDayView: level one adds no hour
     * or minute group, level two adds hours, and level three or any other value adds hours and
     * minutes.
     */
    public static final int DATE_DIGIT_LEVEL_ONE = 1;
    public static final int DATE_DIGIT_LEVEL_TWO = 2;
    public static final int DATE_DIGIT_LEVEL_THREE = 3;
    /**
     * Fully transparent colour, applied by useImageLoader so a colour set by an earlier binding
     * does not show behind the loaded image.
     */
    public static final String DEFAULT_BG_COLOR_STRING = "#00000000";
    public static final int RADIUS_TIME_TXT_BG_DP = 4;
    /**
     * 6dp  用于算时间TV的最小宽度
     */
    public static final int TIME_TV_PADDING_DP = 6;
    /**
     * 要展示的最大天数
     */
    public static final int MAX_NUM_OF_DAY = 999;
    public static final int TITLE_MAX_LINES = 1;
    /**
     * 倒计时的数据
     */
    public ONAFIFAWorldCupCountDownItem itemData;
    /**
     * Null before the first positive countdown and again after time-up; runCountdownTime treats
     * null as "not running", which is how ticks stop.
     */
    public TimeUtils.TimeSpan timeBean;
    public int itemType;
    public View root;
    public LiteImageView livItemBg;
    public LiteImageView livDayBg;
    public LiteImageView livHourBg;
    public LiteImageView livMinBg;
    public LiteImageView livSecBg;
    public TextView tvTitle;
    public Guideline glLeft;
    public TextView tvDays;
    public TextView tvHours;
    public TextView tvMins;
    public TextView tvSecs;
    public TextView tvDay;
    public TextView tvHour;
    public TextView tvMin;
    public TextView tvSec;
    /**
     * 倒计时显示的位数格式（来自timeFormat）
     */
    public int dateDigits;
    /**
     * 用于回调通知外界有无时间到..
     */
    public OnTimeUpListener onTimeUpListener;
    /**
     * Posted to itemView from viewSettings so it runs after the view is attached, when getWidth
     * normally reflects the laid-out width that getItemHeight needs.
     */
    public Runnable adjustHeightRunnable = new Runnable() {
        @Override
        public void run() {
            setItemHeight(getItemHeight());
        }
    };

    /**
     * @param itemView 根view的实例
     * @param itemType 当前vh实例的类型
     */
    public BaseVHCountdown(@NonNull View itemView, int itemType) {
        // Views are bound before the tick is registered; ticks arriving before any data is bound
        // do nothing because timeBean is still null.
        super(itemView);
        this.itemType = itemType;
        bindView();
        viewSettings();
        registerCountDownTick();
        registerGetNtpTime();
    }

    /**
     * 时间未同步时，监听同步完成后重新初始化倒计时
     */
    private void registerGetNtpTime() {
        // Already synced means the countdown can trust the current time, so no observer is needed.
        if (NtpUtil.isSynced()) {
            return;
        }
        ObserverRegistry.getInstance().addObserver(createOnGetNtpTimeListener(this));
    }

    private ObserverRegistry.Observer createOnGetNtpTimeListener(BaseVHCountdown bh) {
        return new MyOnGetNtpTimeListener(bh);
    }

    /**
     * Holds the view holder only weakly, so the registry does not keep a recycled holder alive; it
     * re-runs readyCountdown once through HandlerUtils and then removes itself.
     */
    public static class MyOnGetNtpTimeListener implements ObserverRegistry.Observer {
        public WeakReference<BaseVHCountdown> countdownRef;

        public MyOnGetNtpTimeListener(BaseVHCountdown countdownRef) {
            this.countdownRef = new WeakReference<>(countdownRef);
        }

        @Override
        public void onEvent() {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    // The holder may have been collected between registration and the event;
                    // nothing is left to update then.
                    if (countdownRef.get() == null) {
                        return;
                    }
                    countdownRef.get().readyCountdown();
                }
            });

            // Removed whether or not the holder is still alive, so the observer fires at most
            // once.
            ObserverRegistry.getInstance().removeObserver(this);
        }
    }

    /**
     * Used by getItemHeight: with a width of 1080 px, no width space and a ratio of 0.25, the item
     * height becomes 270 px.
     */
    public abstract float getItemRatioHeight2Width();

    /**
     * @return item背景的圆角大小(dp)
     */
    public int getRadiusItemBgDp() {
        return 0;
    }

    /**
     * Called from setDataAndInitView after itemData is assigned; every step reads itemData.
     */
    public void initView() {
        setItemBg();
        setCountdownTitle();
        setTimeTxtColor();
        setTimeTxtBg();
        setAction();
    }

    private void bindView() {
        livItemBg = (LiteImageView) itemView.findViewById(R.id.liv_item_bg);
        livDayBg = (LiteImageView) itemView.findViewById(R.id.liv_day_bg);
        livHourBg = (LiteImageView) itemView.findViewById(R.id.liv_hour_bg);
        livMinBg = (LiteImageView) itemView.findViewById(R.id.liv_min_bg);
        livSecBg = (LiteImageView) itemView.findViewById(R.id.liv_sec_bg);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        glLeft = (Guideline) itemView.findViewById(R.id.gl_left);
        tvDays = (TextView) itemView.findViewById(R.id.tv_days);
        tvHours = (TextView) itemView.findViewById(R.id.tv_hours);
        tvMins = (TextView) itemView.findViewById(R.id.tv_mins);
        tvSecs = (TextView) itemView.findViewById(R.id.tv_secs);
        tvDay = (TextView) itemView.findViewById(R.id.tv_day);
        tvHour = (TextView) itemView.findViewById(R.id.tv_hour);
        tvMin = (TextView) itemView.findViewById(R.id.tv_min);
        tvSec = (TextView) itemView.findViewById(R.id.tv_sec);
        root = itemView.findViewById(R.id.root);
    }

    /**
     * 供子类定制各自item的差异化样式
     */
    public void setDifferentItemFeature() {
    }

    /**
     * An empty bgImage uses the local drawable; otherwise the image is loaded with the same
     * drawable as placeholder and a transparent drawable on error, with disk caching disabled.
     */
    private void setItemBg() {
        UIHelper.setRoundRectOutline(livItemBg, AppUIUtils.dip2px(getRadiusItemBgDp()));
        if (Utils.isEmpty(itemData.bgImage)) {
            ImageViewUtils.setDrawableRes(livItemBg, R.drawable.bg_countdown_item);
        } else {
            ImageRequestBuilder2.create()
                    .loadStringWithScale(livItemBg, itemData.bgImage, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_countdown_item, ImageView.ScaleType.FIT_XY)
                    .setCacheEnabled(true)
                    .setDisableDiskCache(true)
                    .execute();
        }
    }

    private void setCountdownTitle() {
        // Clearing the text keeps a reused holder from showing the title of the item it was bound
        // to before.
        if (itemData.playingText == null || itemData.playingText.text == null) {
            tvTitle.setText("");
            return;
        }
        tvTitle.setMaxLines(TITLE_MAX_LINES);
        tvTitle.setText(itemData.playingText.text);

        // 设置标题文案颜色
        String titleColor = itemData.playingText.textColor;
        if (!Utils.isEmpty(titleColor)) {
            TextViewHelper.setTextColorFromString(tvTitle, titleColor);
        }
    }

    /**
     * Digit fields take the timeTextConfig colour, while the unit labels take the title's
     * playingText colour.
     */
    private void setTimeTxtColor() {
        setTVColor(tvDays, itemData.timeTextConfig);
        setTVColor(tvHours, itemData.timeTextConfig);
        setTVColor(tvMins, itemData.timeTextConfig);
        setTVColor(tvSecs, itemData.timeTextConfig);

        setTVColor(tvDay, itemData.playingText);
        setTVColor(tvHour, itemData.playingText);
        setTVColor(tvMin, itemData.playingText);
        setTVColor(tvSec, itemData.playingText);
    }

    /**
     * A null info or empty colour leaves the view's current colour unchanged.
     */
    private void setTVColor(TextView ttv, TextInfo timeTextInfo) {
        if (timeTextInfo == null) {
            return;
        }
        if (!Utils.isEmpty(timeTextInfo.textColor)) {
            TextViewHelper.setTextColorFromString(ttv, timeTextInfo.textColor);
        }
    }

    /**
     * 目前只支持在时间文本上显示背景图+背景色
     */
    private void setTimeTxtBg() {
        setTvBG(livDayBg, itemData.timeBgImage, itemData.timeBgColor);
        setTvBG(livHourBg, itemData.timeBgImage, itemData.timeBgColor);
        setTvBG(livMinBg, itemData.timeBgImage, itemData.timeBgColor);
        setTvBG(livSecBg, itemData.timeBgImage, itemData.timeBgColor);
    }

    /**
     * An image URL wins over a colour; with neither, the empty URL still goes through
     * useImageLoader, which resets alpha and background.
     */
    private void setTvBG(LiteImageView livWhichBg, String bgImageUrl, String bgColor) {
        if (livWhichBg == null) {
            return;
        }
        if (!Utils.isEmpty(bgImageUrl)) {
            useImageLoader(livWhichBg, bgImageUrl);
        } else if (!Utils.isEmpty(bgColor)) {
            // Zero image alpha hides any drawable from an earlier binding so only the background
            // colour is visible.
            livWhichBg.setImageAlpha(0);
            ImageViewUtils.setBackgroundColorString(livWhichBg, bgColor);
        } else {
            useImageLoader(livWhichBg, bgImageUrl);
        }

        UIHelper.setRoundRectOutline(livWhichBg, AppUIUtils.dip2px(RADIUS_TIME_TXT_BG_DP));
    }

    /**
     * Restores full image alpha and a transparent background, undoing the colour branch of setTvBG
     * if this view was styled that way before.
     */
    private void useImageLoader(LiteImageView livWhichBg, String bgImageUrl) {
        livWhichBg.setImageAlpha(255);
        ImageViewUtils.setBackgroundColorString(livWhichBg, DEFAULT_BG_COLOR_STRING);
        ImageRequestBuilder2.create()
                .loadStringWithScale(livWhichBg, bgImageUrl, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_countdown_time_bg, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_countdown_time_bg, ImageView.ScaleType.FIT_XY)
                .setDisableDiskCache(true)
                .execute();
    }

    private void setAction() {
        if (itemData.action == null) {
            return;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemData is read when clicked, so the action of the currently bound data is
                // dispatched.
                ActionUtils.dispatchAction(itemView.getContext(), itemData.action);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * 初始化倒计时
     */
    private void readyCountdown() {
        // Skipped until data is bound; the NTP observer can call this before setDataAndInitView.
        if (itemData == null) {
            return;
        }
        // 时间未同步且不在请求中时，发起NTP时间同步
        if (!NtpUtil.isSynced() && !NtpUtil.isRequesting()) {
            NtpUtil.requestNtpTime();
        }
        // The result is used as TimeSpan's totalMillis and compared against zero in
        // setCountdownTime.
        long countdownMillis = TimeUtils.diffFromNowSeconds(itemData.endTime);

        setCountdownTime(countdownMillis);
    }

    /**
     * 根据天数的位数约束时间TV的最小宽度
     */
    private void constraintTimeTVWidth() {
        // Relies on timeBean from readyCountdown: 100 days or more measures "999", otherwise "99",
        // including after time-up when timeBean is null. Hour, minute and second fields share one
        // width measured on tvSecs.
        int daysWidth = computeTimeTVMinWidth(tvDays, (timeBean != null && timeBean.days >= 100L) ? DATE_DIGIT_LEVEL_THREE : DATE_DIGIT_LEVEL_TWO);
        int hoursWidth = computeTimeTVMinWidth(tvSecs, DATE_DIGIT_LEVEL_TWO);
        TextViewHelper.setMinWidthSafe(tvDays, daysWidth);
        TextViewHelper.setMinWidthSafe(tvHours, hoursWidth);
        TextViewHelper.setMinWidthSafe(tvMins, hoursWidth);
        TextViewHelper.setMinWidthSafe(tvSecs, hoursWidth);
    }

    /**
     * 计算 TV的最小宽度
     *
     * @param ttv    要测量的时间TV
     * @param format 日期位数,目前只有{@link BaseVHCountdown#DATE_DIGIT_LEVEL_TWO} || {@link BaseVHCountdown#DATE_DIGIT_LEVEL_THREE}
     * @return 最小宽度
     */
    private int computeTimeTVMinWidth(TextView ttv, int format) {
        if (ttv == null) {
            return 0;
        }
        String its = format == DATE_DIGIT_LEVEL_TWO ? THE_DIGITS2_NUM_MAKE_TV_AT_MAX_WIDTH : THE_DIGITS3_NUM_MAKE_TV_AT_MAX_WIDTH;
        // Example: text measuring 40 px plus twice 6 dp at density 3 (18 px each side) gives a
        // minimum width of 76 px.
        int textWidth = (int) ttv.getPaint().measureText(its);

        return textWidth + 2 * AppUIUtils.dip2px(TIME_TV_PADDING_DP);
    }

    private void setCountdownTime(long countdownMillis) {
        // All groups are hidden first so updateTimeUI only has to show the groups the remaining
        // time needs.
        setCountdownTimeAreaVis(View.GONE);
        // Zero or negative remaining time goes straight to time-up without creating a timeBean, so
        // ticks stay idle.
        if (countdownMillis <= 0) {
            onTimeUp();
        } else {
            timeBean = new TimeUtils.TimeSpan(countdownMillis);

            updateTime();
            updateTimeUI();
        }
    }

    private void setCountdownTimeAreaVis(int gone) {
        setDayGroupVisibility(gone);
        setHourGroupVisibility(gone);
        setMinGroupVisibility(gone);
        setSecGroupVisibility(gone);
    }

    /**
     * 更新item高度，并通知播放器容器尺寸变化
     */
    private void setItemHeight(int heightNeed) {
        // Resize first, then post the event so the listener is told after the new size is set.
        updateItemHeight(heightNeed);
        // 告诉父组件，有布局变化
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new UpdatePlayerContainerSizeEvent());
            }
        });
    }

    private int getItemHeight() {
        // The product is truncated by the int cast, so fractional pixels are dropped.
        return (int) ((double) (itemView.getWidth() - getWidthSpace()) * getItemRatioHeight2Width());
    }

    public int getWidthSpace() {
        return 0;
    }

    public void registerCountDownTick() {
        TickManager.register(createTickCallback(this));
    }

    public void viewSettings() {
        itemView.post(adjustHeightRunnable);
    }

    /**
     * 绑定数据并初始化视图和倒计时
     */
    public void setDataAndInitView(ONAFIFAWorldCupCountDownItem itemData) {
        // A null item is ignored and the previous binding stays in place.
        if (itemData == null) {
            return;
        }
        this.itemData = itemData;
        // Stored before the countdown starts because updateTimeUI reads it to decide which groups
        // to show.
        this.dateDigits = itemData.timeFormat;
        initView();
        // 初始化倒计时
        readyCountdown();
        // Must follow readyCountdown because the day field width depends on timeBean.days.
        constraintTimeTVWidth();
        // Runs last so subclass styling overrides what initView applied.
        setDifferentItemFeature();
    }

    /**
     * 获取创建倒计时每次tick的回调
     */
    private TickTask createTickCallback(BaseVHCountdown holder) {
        return new CountdownTickCallback(holder);
    }

    /**
     * 如果业务方需要在 到时间的时候做什么
     */
    public void setOnTimeUpListener(OnTimeUpListener onTimeUpListener) {
        this.onTimeUpListener = onTimeUpListener;
    }

    /**
     * Reached both at bind time and from a tick; the listener is optional.
     */
    public void onTimeUp() {
        setTimeUpUI();
        if (onTimeUpListener != null) {
            onTimeUpListener.onTimeUp();
        }
    }

    public void setTimeUpUI() {
        setCountdownTimeAreaVis(View.GONE);
        // Nulling timeBean makes runCountdownTime return early, so time-up is handled once per
        // binding.
        timeBean = null;
        // Without endText the title keeps its previous text.
        if (itemData != null && itemData.endText != null && tvTitle != null) {
            tvTitle.setText(itemData.endText.text);
            if (!Utils.isEmpty(itemData.endText.textColor)) {
                TextViewHelper.setTextColorFromString(tvTitle, itemData.endText.textColor);
            }
        }
    }

    public void updateTime() {
        // Recomputes the days, hours, minutes and seconds fields from totalMillis, which
        // runCountdownTime refreshes before each call.
        timeBean.splitMillis(timeBean.totalMillis);
    }

    public void updateTimeUI() {
        // One day or more shows days plus the groups chosen by dateDigits; less than a day shows
        // hours, minutes and seconds.
        if (timeBean.days >= 1) {
            setNotLessOneDayView();
        } else {
            setLessOneDayView();
        }
    }

    /**
     * 距离结束是小于1day的场景
     * 时:分:秒
     */
    private void setLessOneDayView() {
        setDayGroupVisibility(View.GONE);
        setHourGroupVisibility(View.VISIBLE);
        setMinGroupVisibility(View.VISIBLE);
        setSecGroupVisibility(View.VISIBLE);
        TextViewHelper.setTextIfNotEmpty(tvHours, TimeUtils.padTwoDigits(timeBean.hours));
        TextViewHelper.setTextIfNotEmpty(tvMins, TimeUtils.padTwoDigits(timeBean.minutes));
        TextViewHelper.setTextIfNotEmpty(tvSecs, TimeUtils.padTwoDigits(timeBean.seconds));
    }

    /**
     * 距离结束是不小于1day的场景
     */
    private void setNotLessOneDayView() {
        setSecGroupVisibility(View.GONE);
        // Cases fall through on purpose: level three or any unknown value shows minutes and
        // continues into level two, which shows hours. Example: dateDigits 3 with 2 days 5 hours 7
        // minutes left shows the day, hour and minute groups, with seconds hidden.
        switch (dateDigits) {
            case DATE_DIGIT_LEVEL_ONE:
                break;
            case DATE_DIGIT_LEVEL_THREE:
            default:
                // 除一位、两位外，还显示分钟，并继续显示小时
                setMinGroupVisibility(View.VISIBLE);
                TextViewHelper.setTextIfNotEmpty(tvMins, TimeUtils.padTwoDigits(timeBean.minutes));
                // fall through
            case DATE_DIGIT_LEVEL_TWO:
                setHourGroupVisibility(View.VISIBLE);
                TextViewHelper.setTextIfNotEmpty(tvHours, TimeUtils.padTwoDigits(timeBean.hours));
                break;

        }
        setDayGroupVisibility(View.VISIBLE);
        // Days are capped at MAX_NUM_OF_DAY, so 1200 days left still displays 999.
        TextViewHelper.setTextIfNotEmpty(tvDays, TimeUtils.padTwoDigits(Math.min(MAX_NUM_OF_DAY, (int) timeBean.days)));
    }

    /**
     * 设置一天那组view的visibility
     */
    private void setDayGroupVisibility(int visibility) {
        UIHelper.setViewVisibility(livDayBg, visibility);
        UIHelper.setViewVisibility(tvDays, visibility);
        UIHelper.setViewVisibility(tvDay, visibility);
    }

    /**
     * 设置小时那组view的visibility
     */
    private void setHourGroupVisibility(int visibility) {
        UIHelper.setViewVisibility(livHourBg, visibility);
        UIHelper.setViewVisibility(tvHours, visibility);
        UIHelper.setViewVisibility(tvHour, visibility);
    }

    /**
     * 设置分钟那组view的visibility
     */
    private void setMinGroupVisibility(int visibility) {
        UIHelper.setViewVisibility(livMinBg, visibility);
        UIHelper.setViewVisibility(tvMins, visibility);
        UIHelper.setViewVisibility(tvMin, visibility);
    }

    /**
     * 设置秒那组view的visibility
     */
    private void setSecGroupVisibility(int visibility) {
        UIHelper.setViewVisibility(livSecBg, visibility);
        UIHelper.setViewVisibility(tvSecs, visibility);
        UIHelper.setViewVisibility(tvSec, visibility);
    }

    /**
     * 更新item的高度
     *
     * @param itemHeight 高度值
     */
    public void updateItemHeight(int itemHeight) {
        // Only the height comes from the caller; subclasses may override to size the item
        // differently.
        UIHelper.setLayoutSize(itemView, -100, itemHeight);
    }

    /**
     * 用于通知业务层的当前倒计时时间到
     */
    public interface OnTimeUpListener {
        /**
         * 通知业务层时间到
         */
        void onTimeUp();
    }

    /**
     * Tick target held weakly by TickManager: once the holder is collected the callback
     * unregisters itself, and a target that is not a BaseVHCountdown is ignored.
     */
    public static class CountdownTickCallback extends TickManager.WeakTarget {
        @Override
        public void onTick() {
            final Object bh = targetRef.get();
            if (bh == null) {
                TickManager.unregister(this);
                return;
            }
            if (!(bh instanceof BaseVHCountdown)) {
                return;
            }
            ((BaseVHCountdown) bh).runCountdownTime();
        }

        public CountdownTickCallback(Object holderInstance) {
            super(holderInstance);
        }
    }

    private void runCountdownTime() {
        // Idle when no countdown is running (before binding, after time-up, or when the initial
        // time was already up) or when no data is bound.
        if (timeBean == null || timeBean.totalMillis < 0 || itemData == null) {
            return;
        }
        // Recomputed from endTime each tick instead of decremented, so late or skipped ticks cause
        // no drift.
        timeBean.totalMillis = TimeUtils.diffFromNowSeconds(itemData.endTime);
        if (timeBean.totalMillis <= 0) {
            onTimeUp();
        } else {
            updateTime();
            updateTimeUI();
        }
    }

}
