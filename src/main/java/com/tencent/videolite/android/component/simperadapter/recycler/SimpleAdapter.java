/*
 * Adapts a SectionedItemList to a RecyclerView by handing each position to its SimpleItem, which
 * creates and binds its own view holder. getItemViewType stores the queried position in
 * mViewTypePosition, and onCreateViewHolder reads it back to find the item that should build the
 * holder. Binding first fills the item's position and neighbour fields, binds the optional click
 * and event listeners, and then delegates to the item. Attach and detach are forwarded to the item
 * and to the global click listener. ViewHolderListener observers hear about creation and binding,
 * and isFullSpanViewType sets row spans for grid and staggered layouts.
 */
package com.tencent.videolite.android.component.simperadapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.pinnedsection.PinnedRecyclerView;

import java.util.Collections;
import java.util.List;

import app.global.ListenerRegistry;
import app.feed.model.ItemIdentifiable;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.eventbus.index.ObservableBase;

/**
 * 用来集中管理子item和列表相关的设置
 */
public class SimpleAdapter extends RecyclerView.Adapter implements PinnedRecyclerView.PinnedSectionAdapter {

    /**
     * When true, getItemId returns the item's own id if the item is an ItemIdentifiable;
     * otherwise, and in the default mode, the id is the adapter position.
     */
    public boolean stableIDMode;

    public RecyclerView mRecyclerView;

    public OnEventListener mOnEventListener;

    public OnItemListener mOnItemListener;

    /**
     * The data source; while it is null the adapter reports zero items and every position lookup
     * falls back to its default.
     */
    public SectionedItemList mBuilder;

    public LayoutInflater mLayoutInflater;

    public ObservableBase<ViewHolderListener> mOnViewHolderObserver;

    /**
     * Last position passed to getItemViewType; onCreateViewHolder only receives a view type, so it
     * reads this to find which item should build the holder.
     */
    public int mViewTypePosition;

    /**
     * A null builder is ignored, so the current data stays in place.
     */
    private void copyRef(final SectionedItemList builder) {
        if (null == builder) {
            return;
        }
        mBuilder = builder;
    }

    public SimpleAdapter(final RecyclerView recyclerView, final SectionedItemList builder) {
        this(recyclerView, builder, false);
    }

    public SimpleAdapter(@NonNull final RecyclerView recyclerView, //
            final SectionedItemList builder, boolean stableIDMode) {
        this.mRecyclerView = recyclerView;
        if (null != builder) {
            copyRef(builder);
        }
        // One inflater from the list's context, later shared with every item's onCreateHolder.
        mLayoutInflater = LayoutInflater.from(mRecyclerView.getContext());
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // The layout manager must be set on the RecyclerView before this adapter is constructed.
        if (null == layoutManager) {
            throw new IllegalArgumentException("Please set layout manager for recycle view");
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(16);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Stable ids are switched on in both modes; with stableIDMode off the id is simply the
        // position.
        setHasStableIds(true);
        if (ListenerRegistry.getClickListener() != null) {
            ListenerRegistry.getClickListener().onAdapterAttached(mRecyclerView, this);
        }
        this.stableIDMode = stableIDMode;
    }

    /**
     * 替换数据源并刷新整个列表
     */
    public void notifyChanged(final SectionedItemList builder) {
        if (null == builder) {
            return;
        }
        copyRef(builder);
        notifyDataSetChanged();
    }

    /**
     * 刷新已在界面上的Child Item
     */
    public void notifyChildren() {
        // Treats the first visible child's item id as a start position and rebinds as many items
        // as there are children, e.g. id 20 with 8 children rebinds positions 20 to 27.
        if (this.mRecyclerView.getChildCount() > 0) {
            long firstItemId = this.mRecyclerView.getChildItemId(this.mRecyclerView.getChildAt(0));
            if (firstItemId != RecyclerView.NO_ID) {
                notifyItemRangeChanged((int) firstItemId, this.mRecyclerView.getChildCount());
            }
        }
    }

    public SectionedItemList getDataBuilder() {
        return mBuilder;
    }

    public SimpleItem getItem(int position) {
        // Out-of-range positions such as -1 or the total count return null, which keeps the
        // neighbour lookups made during binding from failing.
        if (null == mBuilder || position < 0 || position >= mBuilder.getTotalCount()) {
            return null;
        }
        return mBuilder.getItem(position);
    }

    @Override
    public int getItemCount() {
        if (null == mBuilder) {
            return 0;
        }
        return mBuilder.getTotalCount();
    }

    /**
     * 获取item的Id，如果数据类型实现{@link ItemIdentifiable}接口，则需要开启stableIDMode为true
     */
    @Override
    public long getItemId(int position) {
        if (stableIDMode) {
            // Reads mBuilder without a null check, so stable-id lookups need a data source in
            // place.
            SimpleItem item = mBuilder.getItem(position);
            if (item instanceof ItemIdentifiable) {
                return ((ItemIdentifiable) item).getItemId();
            }
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Set before the range check, so out-of-range queries also overwrite the stored position.
        mViewTypePosition = position;
        if (null == mBuilder || position < 0 || position >= mBuilder.getTotalCount()) {
            // 2048 is the fallback type, and it is also what the first item's previous type and
            // the last item's next type receive during binding.
            return 2048;
        }
        final SimpleItem item = getItem(position);
        if (null != item) {
            return item.getViewType();
        }
        return 2048;// 没有对应Item时返回默认类型
    }

    private boolean isHeaderPos(int position) {
        return mBuilder != null && mBuilder.isHeaderPosition(position);
    }

    private boolean isFooterPos(int position) {
        return mBuilder != null && mBuilder.isFooterPosition(position);
    }

    @Override
    public boolean isPinnedViewType(int position) {
        if (null == mBuilder || position < 0 || position >= mBuilder.getTotalCount()) {
            return false;// 没有对应Item时默认不吸顶
        }
        final SimpleItem item = getItem(position);
        if (null != item) {
            return item.isPinnedViewType();
        }
        return false;
    }

    /**
     * Missing or out-of-range items default to spanning a whole row.
     */
    public boolean isFullSpanViewType(int position) {
        if (null == mBuilder || position < 0 || position >= mBuilder.getTotalCount()) {
            return true;// 没有对应Item时默认占满一行
        }
        final SimpleItem item = getItem(position);
        if (null != item) {
            return item.isFullSpanViewType();
        }
        return true;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Only a GridLayoutManager gets a span lookup here; staggered layouts are handled per
        // holder when it attaches.
        setGridFullSpan(recyclerView);// 针对Grid
    }

    public boolean mShadowMaking;

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // mShadowMaking is true only around this full, payload-free bind and is copied into the
        // item, so the item can tell it apart from a partial payload bind.
        this.mShadowMaking = true;
        onBindViewHolder(holder, position, Collections.emptyList());
        this.mShadowMaking = false;
        if (mOnViewHolderObserver != null) {
            mOnViewHolderObserver.startNotify(listener -> {
                if (listener != null && holder != null) {
                    listener.onViewBound(holder, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int pos, List list) {
        // The payload list is passed straight to the item's bind.
        final int position = pos;
        if (null == mBuilder || position < 0 || position >= mBuilder.getTotalCount()) {
            return;
        }
        final SimpleItem item = getItem(position);
        if (null == item) {
            return;
        }
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchAction("PlayerTracer", "event_bind_view",
                    item.getClass().getSimpleName() + "_" + hashCode() + "_" + position, null);
        }
        // Context fields are filled before the item binds, e.g. position 0 of 5 gives mIsFirst
        // true, mIsLast false, mDataCount 5 and mPreType 2048.
        item.mPos = position;
        item.mIsFirst = position == 0;
        item.mIsLast = position == getItemCount() - 1;
        item.mDataCount = getItemCount();
        // These two neighbour queries overwrite mViewTypePosition, which ends up holding position
        // + 1.
        item.mPreType = getItemViewType(position - 1);
        item.mNextType = getItemViewType(position + 1);
        item.mIsPreItemHeader = isPreItemHeader(position);
        item.mIsNextItemFooter = isNextItemFooter(position);
        item.mShadowMaking = mShadowMaking;

        // The item's listener objects are bound only when a listener is set, and they receive the
        // holder and position.
        if (mOnItemListener != null) {
            item.mSimpleClickListener.bind(mOnItemListener, holder, position);
        }
        if (mOnEventListener != null) {
            item.mSimpleEventListener.bind(mOnEventListener, holder, position);
        }
        // The item's model is stored as the view's tag.
        holder.itemView.setTag(item.mModel);
        item.onBindViewHolder(holder, position, list);
        if (ListenerRegistry.getClickListener() != null) {
            ListenerRegistry.getClickListener().onBind(mRecyclerView, holder, position);
        }
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchAction("SimpleTracer", "event_bind_view",
                    item.getClass().getSimpleName() + "_" + hashCode() + "_" + position, null);
        }

        if (mOnViewHolderObserver != null) {
            mOnViewHolderObserver.startNotify(listener -> {
                if (listener != null) {
                    listener.onViewBound(holder, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        String debugMsg = "";
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchAction("PlayerTracer", "event_create_view", String.valueOf(hashCode()) + "_" + mViewTypePosition, null);
        }
        // The item at the stored position builds the holder only if its type matches the requested
        // one, e.g. a requested type 3 against a stored item of type 5 falls through to the
        // placeholder.
        SimpleItem item = getItem(mViewTypePosition);
        if (item == null) {
            debugMsg = "Item in pos " + mViewTypePosition + " is null";
        } else if (item.getViewType() != viewType) {
            debugMsg = "Item in pos " + mViewTypePosition + " type: " + item.getViewType() + ", need type: " + viewType;
            item = null;
        }

        // The fallback holder wraps the parent itself as its item view, and this case is logged
        // outside debug builds too.
        if (item == null) {
            LogTools.dispatchAction("SimpleTracer", "event_create_view", String.valueOf(hashCode()) + "_" + mViewTypePosition, debugMsg);
            return new RecyclerView.ViewHolder(parent) {
            };
        }

        if (AppContextHolder.isDebug()) {
            LogTools.dispatchAction("SimpleTracer", "event_create_view", String.valueOf(hashCode()) + "_" + mViewTypePosition, null);
        }
        // The item inflates its own layout using the shared inflater.
        final RecyclerView.ViewHolder holder = item.onCreateHolder(parent, mLayoutInflater);
        if (mOnViewHolderObserver != null) {
            // Observers are told about creation only when a real holder was built, not for the
            // placeholder.
            mOnViewHolderObserver.startNotify(listener -> listener.onViewCreated(holder, viewType));
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The holder's item id is used as the position, which matches the adapter position while
        // stableIDMode is off.
        final int position = (int) holder.getItemId();
        if (null != mBuilder && position >= 0 && position < mBuilder.getTotalCount()) {
            final SimpleItem item = getItem(position);
            if (null != item) {
                item.attached(holder);
                ListenerRegistry.getClickListener().onItemClick(mRecyclerView, holder, item);
            }
        }
        // Full span for staggered layouts is checked on every attach, using the holder's layout
        // position.
        setStaggeredFullSpan(holder);// 针对瀑布流
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        final int position = (int) holder.getItemId();
        final int viewType = holder.getItemViewType();
        // Detach is forwarded only if the item now at that position still has the holder's view
        // type, so an item that changed type there is not detached with this holder.
        if (null != mBuilder && position >= 0 && position < mBuilder.getTotalCount()) {
            final SimpleItem item = getItem(position);
            if (null != item && item.getViewType() == viewType) {
                item.detached(holder);
                ListenerRegistry.getClickListener().onItemExposed(mRecyclerView, holder, item);
            }
        }
    }

    public void setGridFullSpan(final RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, a full-span item takes 3 spans and every other item
                    // takes 1.
                    return isFullSpanViewType(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public SimpleAdapter setOnItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
        return this;
    }

    public SimpleAdapter setOnEventListener(OnEventListener listener) {
        this.mOnEventListener = listener;
        return this;
    }

    public SimpleAdapter addOnViewHolderListener(ViewHolderListener listener) {
        // The observable is created on the first registration; removing a listener before any was
        // added does nothing.
        if (mOnViewHolderObserver == null) {
            mOnViewHolderObserver = new ObservableBase<>();
        }
        mOnViewHolderObserver.registerObserver(listener);
        return this;
    }

    public SimpleAdapter removeOnViewHolderListener(ViewHolderListener listener) {
        if (mOnViewHolderObserver != null) {
            mOnViewHolderObserver.unregisterObserver(listener);
        }
        return this;
    }

    /**
     * 针对瀑布流跨行
     */
    public void setStaggeredFullSpan(@NonNull final RecyclerView.ViewHolder holder) {
        final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams stglp = (StaggeredGridLayoutManager.LayoutParams) lp;
            // Layout params are written back only when full span has to be turned on; this path
            // never turns it off.
            if (isFullSpanViewType(holder.getLayoutPosition()) && !stglp.isFullSpan()) {
                stglp.setFullSpan(true);
                holder.itemView.setLayoutParams(stglp);
            }
        }
    }

    /**
     * Receives custom events from items along with the holder, the position and an event type with
     * its data.
     */
    public interface OnEventListener {

        void onEvent(RecyclerView.ViewHolder holder, int pos, int eventType, Object data);
    }

    /**
     * A class with empty default methods, so a listener only overrides the callbacks it needs.
     */
    public static class OnItemListener {

        public void onClick(RecyclerView.ViewHolder holder, int pos, int area) {

        }

        public void onLongClick(RecyclerView.ViewHolder holder, int pos, int area) {

        }

    }

    /**
     * onViewCreated is called from onCreateViewHolder only for item-built holders, and onViewBound
     * is called after each bind.
     */
    public interface ViewHolderListener {

        void onViewCreated(RecyclerView.ViewHolder holder, int viewType);

        void onViewBound(RecyclerView.ViewHolder holder, int position);
    }

    /**
     * Asks the data source whether the position just before this one is a header; with no data
     * source the answer is false.
     */
    private boolean isPreItemHeader(int pos) {
        final int preItemPos = pos - 1;
        return isHeaderPos(preItemPos);
    }

    /**
     * Asks the data source whether the position just after this one is a footer; with no data
     * source the answer is false.
     */
    private boolean isNextItemFooter(int pos) {
        final int nextItemPos = pos + 1;
        return isFooterPos(nextItemPos);
    }
}
