/*
 * Shows sub-channel names as a horizontal strip of text tabs inside a RecyclerView with its own
 * adapter. refresh wraps each SubChannelItem in a NavPageTitleModel and rebinds the strip, and
 * setSelectIndex moves the selected mark and scrolls to it. Binding sets each tab's text and
 * selected state from mSelectIndex and attaches a TopicTagClickListener built from the holder and
 * position. The listener passed to setNavClickListener is only stored here, for others to read
 * through getNavPageListener.
 */
package com.tencent.videolite.android.ui.thematic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;
import java.util.List;

public class StickyMatchTopicNavView extends RecyclerView {

    public interface NavPageListener {
        void onNavClick(int position);
    }

    public static class NavPageTitleModel {
        public SubChannelItem mOriginData;

        public NavPageTitleModel(SubChannelItem data) {
            mOriginData = data;
        }
    }

    /**
     * Holds the nav view it belongs to and, once bound, the model of its row; all three static
     * getters return that bound model, which is null before the first bind.
     */
    public static class NavPageHolder extends RecyclerView.ViewHolder {
        public final StickyMatchTopicNavView navView;
        private NavPageTitleModel model;

        public NavPageHolder(@NonNull TextView itemView, StickyMatchTopicNavView navView) {
            super(itemView);
            this.navView = navView;
        }

        public static NavPageTitleModel getTitleModel(NavPageHolder holder) {
            return holder.model;
        }

        public static NavPageTitleModel getAllModel(NavPageHolder holder) {
            return holder.model;
        }

        public static NavPageTitleModel getIdModel(NavPageHolder holder) {
            return holder.model;
        }
    }

    private final List<NavPageTitleModel> mModels = new ArrayList<>();
    private NavPageListener mNavPageListener;
    /**
     * Starts at 0, so the first tab is selected until changed.
     */
    private int mSelectIndex;

    public StickyMatchTopicNavView(@NonNull Context context) {
        this(context, null);
    }

    public StickyMatchTopicNavView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyMatchTopicNavView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new NavAdapter());
    }

    public void setNavClickListener(NavPageListener listener) {
        mNavPageListener = listener;
    }

    public NavPageListener getNavPageListener() {
        return mNavPageListener;
    }

    public void refresh(List<SubChannelItem> channels) {
        mModels.clear();
        if (channels != null) {
            for (SubChannelItem item : channels) {
                mModels.add(new NavPageTitleModel(item));
            }
        }
        // A selection past the new end falls back to the first tab: with tab 4 selected and 3 new
        // channels it becomes 0. An empty list also leaves it at 0.
        if (mSelectIndex >= mModels.size()) {
            mSelectIndex = 0;
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setSelectIndex(int index) {
        // Out-of-range indexes, such as -1 or the model count, are ignored and leave selection and
        // scroll as they were.
        if (index < 0 || index >= mModels.size()) {
            return;
        }
        mSelectIndex = index;
        // Rebinds every row so the old tab loses its selected state and the new one gains it.
        getAdapter().notifyDataSetChanged();
        smoothScrollToPosition(index);
    }

    private class NavAdapter extends RecyclerView.Adapter<NavPageHolder> {

        @NonNull
        @Override
        public NavPageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new NavPageHolder(tv, StickyMatchTopicNavView.this);
        }

        @Override
        public void onBindViewHolder(@NonNull NavPageHolder holder, int position) {
            NavPageTitleModel model = mModels.get(position);
            holder.model = model;
            SubChannelItem item = model.mOriginData;
            ((TextView) holder.itemView).setText(item != null && item.channelName != null ? item.channelName.text : null);
            holder.itemView.setSelected(position == mSelectIndex);
            // The click listener is replaced on every bind, so it carries the position the row
            // shows now.
            holder.itemView.setOnClickListener(new TopicTagClickListener(holder, position));
        }

        @Override
        public int getItemCount() {
            return mModels.size();
        }
    }
}
