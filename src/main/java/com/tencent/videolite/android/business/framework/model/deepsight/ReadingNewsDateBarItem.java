/*
 * Binds one date bar row in a reading news list. createHolder wraps the inflated
 * ReadingNewsDateBarItemView in a VHNewsDateBar. bindView then keeps that holder, wires the date
 * click, and fills the text and top style from the model's origin data. The item also keeps the
 * top flag and the latest holder, so updateTopDateBarState and updateItemViewVisibility can change
 * the row after it has been bound.
 */
package com.tencent.videolite.android.business.framework.model.deepsight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.model.NewsDateBarModel;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsDateBarItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 阅读列表 - 日期信息条
 */
public final class ReadingNewsDateBarItem extends SimpleItem<NewsDateBarModel> implements NewsDateBar {

    /**
     * Read when a click happens inside the listener set in bindView, so setting it after binding
     * still takes effect.
     */
    @Nullable
    private View.OnClickListener onDateBarClickListener;
    /**
     * Holder from the latest bindView. It is null until the first bind, and until then the update
     * methods only store state or do nothing.
     */
    @Nullable
    private VHNewsDateBar currentVH;
    /**
     * Kept so that a rebind applies the top style again. Only updateTopDateBarState changes it.
     */
    private boolean isTopDateBar;

    public ReadingNewsDateBarItem(@Nullable NewsDateBarModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return 186;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reading_news_date_bar;
    }

    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
        if (holder instanceof VHNewsDateBar) {
            VHNewsDateBar vhDateBar = (VHNewsDateBar) holder;
            currentVH = vhDateBar;
            // The wrapping listener calls the caller's listener first, if one is set, and then
            // reports the click to EventCollector.
            currentVH.getNewsDateBarItemView().handleDateClick(view -> {
                if (onDateBarClickListener != null) {
                    onDateBarClickListener.onClick(view);
                }
                EventCollector.getInstance().onViewClicked(view);
            });
            // The style comes from the stored flag, so a row restyled before keeps that look when
            // it is bound again.
            vhDateBar.updateViewBy(getModel().mOriginData, isTopDateBar);
        }
    }

    @Override
    public long getDateStamp() {
        // Taken from the model's origin data, not from the view's own dateStamp field.
        return getModel().mOriginData.dateStamp;
    }

    public final void setDateClickListener(@Nullable View.OnClickListener onDateBarClickListener) {
        this.onDateBarClickListener = onDateBarClickListener;
    }

    public static final class VHNewsDateBar extends RecyclerView.ViewHolder {

        @NotNull
        private final ReadingNewsDateBarItemView newsDateBarItemView;

        public VHNewsDateBar(@NotNull View itemView) {
            super(itemView);
            // The layout root must be a ReadingNewsDateBarItemView, or this cast throws
            // ClassCastException.
            this.newsDateBarItemView = ((ReadingNewsDateBarItemView) (itemView));
        }

        @NotNull
        public final ReadingNewsDateBarItemView getNewsDateBarItemView() {
            return newsDateBarItemView;
        }

        public final void updateViewBy(@Nullable ONANewsDateBarItem originDateBarItem, boolean isTopDateBar) {
            if (originDateBarItem == null) {
                return;
            }
            // Only the inner TextInfo is null-checked. A null text is passed on, and
            // updateDateText then leaves the old texts as they are.
            TextInfo dateInfo = originDateBarItem.date.date;
            this.newsDateBarItemView.updateDateText(dateInfo == null ? null : dateInfo.text);
            setTopDateBarStyle(isTopDateBar);
        }

        /**
         * Only the top date bar shows the more icon; every other bar hides it.
         */
        public final void setTopDateBarStyle(boolean isTopDateBar) {
            if (isTopDateBar) {
                newsDateBarItemView.updateMoreVisible(true);
            } else {
                newsDateBarItemView.updateMoreVisible(false);
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder createHolder(@Nullable View view) {
        return new VHNewsDateBar(view);
    }

    /**
     * Does nothing before the first bind. It uses GONE rather than INVISIBLE, so a hidden row
     * takes no space.
     */
    public final void updateItemViewVisibility(boolean visible) {
        View itemView = null;
        if (currentVH != null) {
            itemView = currentVH.itemView;
        }
        if (itemView != null) {
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void updateTopDateBarState(boolean topDateBarState) {
        // Stored first so the next bindView also applies it, then pushed to the current holder if
        // there is one.
        this.isTopDateBar = topDateBarState;
        if (currentVH != null) {
            currentVH.setTopDateBarStyle(topDateBarState);
        }
    }
}
