/*
 * A ConstraintLayout row that inflates its own layout, caches its child views, and shows a date
 * string split into day, week and today parts. The item fills it through updateDateText and
 * updateMoreVisible, and attaches its click listener through handleDateClick. dateStamp is a plain
 * value the view holds through its getter and setter.
 */
package com.tencent.videolite.android.business.framework.model.deepsight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 阅读列表 - 日期信息条(Item样式)
 */
public final class ReadingNewsDateBarItemView extends ConstraintLayout {
    private static final int LAYOUT_RES = R.layout.reading_news_date_bar_item_view;

    @NotNull
    public static final Companion Companion = new Companion();

    private TextView tvDateDay;
    private TextView tvWeek;
    private TextView tvToday;
    private ImageView ivMore;
    private Layer layerDate;

    private long dateStamp;

    /**
     * Must run after inflation, because findViewById looks up the children the layout added. Each
     * id must match the type it is cast to.
     */
    private void initView() {
        View tempView = null;

        tempView = findViewById(R.id.tv_date_day);
        this.tvDateDay = ((TextView) tempView);

        tempView = findViewById(R.id.tv_week);
        this.tvWeek = ((TextView) tempView);

        tempView = findViewById(R.id.tv_today);
        this.tvToday = ((TextView) tempView);

        tempView = findViewById(R.id.iv_more);
        this.ivMore = ((ImageView) tempView);

        tempView = findViewById(R.id.l_date);
        this.layerDate = ((Layer) tempView);
    }

    public final long getDateStamp() {
        return dateStamp;
    }

    /**
     * Replaces any earlier listener on the layer, so rebinding does not stack listeners.
     */
    public final void handleDateClick(@NotNull View.OnClickListener onClickListener) {
        layerDate.setOnClickListener(onClickListener);
    }

    public final void setDateStamp(long dateStamp) {
        this.dateStamp = dateStamp;
    }

    /**
     * Null or empty input returns at once, so the texts from the last call stay shown.
     */
    public final void updateDateText(@Nullable String dateText) {
        if (TextUtils.isEmpty(dateText)) {
            return;
        }
        // 按空格拆分为：日期、星期、今天标记
        List<String> list = StringsKt.split(dateText, new String[]{" "}, false, 0);
        // The split has no limit and keeps empty tokens. A missing part becomes an empty string,
        // and tokens past the third are dropped. For example, "12 Mon today" gives 12, Mon and
        // today, while "12  Mon" gives 12, an empty week, and today set to Mon.
        String d = CollectionsKt.getLastIndex(list) >= 0 ? list.get(0) : "";
        String w = 1 <= CollectionsKt.getLastIndex(list) ? list.get(1) : "";
        String t = 2 <= CollectionsKt.getLastIndex(list) ? list.get(2) : "";
        tvDateDay.setText(d);
        tvWeek.setText(w);
        tvToday.setText(t);
        // The today label is removed from the layout when its part is empty, so it leaves no gap.
        if (TextUtils.isEmpty(t)) {
            tvToday.setVisibility(View.GONE);
        } else {
            tvToday.setVisibility(View.VISIBLE);
        }
    }

    public final void updateMoreVisible(boolean isVisible) {
        ivMore.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @JvmOverloads
    public ReadingNewsDateBarItemView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public ReadingNewsDateBarItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The shorter constructors chain here, so every instance inflates the layout and caches its
     * views before use.
     */
    @JvmOverloads
    public ReadingNewsDateBarItemView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // Inflating with this view as root attaches the children directly to it before initView
        // looks them up.
        ViewGroup.inflate(context, LAYOUT_RES, this);
        initView();
    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final class Companion {
        private Companion() {
        }
    }


}
