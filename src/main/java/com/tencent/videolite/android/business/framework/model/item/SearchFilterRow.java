/*
 * A filter row inflates a layout holding one horizontal list and backs it with a FilterListAdapter
 * that reads its options straight from the row's videoFilterItem field. setData stores the row
 * index and the item, finds the current choice and redraws the list. Each bind draws an option
 * from that option's own isSelected flag, tags the view with its position and gives it a fresh
 * click object built from the adapter and the option. The click object reaches the row through the
 * adapter's row field, and the row's private listener through the static accessor. After a tap
 * changes the flags, refreshUIAfterClick redraws the list.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilterItem;

/**
 * One row of search filters: the options of a VideoFilterItem in a horizontal list, at most one
 * of them selected. A tap selects the option and is handed to the row listener.
 */
public class SearchFilterRow extends FrameLayout {

    public interface OnFilterItemClickListener {
        void onClick(View view, int whichRow, VideoFilterItem videoFilterItem, FilterOption filterOption);
    }

    /**
     * The row index given to setData, kept as given.
     */
    public int imWhichRow;
    /**
     * Stays -1 until setData finds an option flagged as selected, so -1 also covers a null item or
     * option list.
     */
    public int currentSelect = -1;
    public VideoFilterItem videoFilterItem;
    private OnFilterItemClickListener onFilterItemClickListener;
    private final FilterListAdapter adapter;

    public SearchFilterRow(Context context) {
        this(context, null);
    }

    public SearchFilterRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this row, so findViewById on the row finds the list inside it.
        LayoutInflater.from(context).inflate(R.layout.item_filter_list, this, true);
        RecyclerView filterList = findViewById(R.id.filter_list);
        filterList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The adapter keeps the row, not a copy of its data, so it always draws whatever item the
        // row holds at bind time.
        adapter = new FilterListAdapter(this);
        filterList.setAdapter(adapter);
    }

    /**
     * The first option flagged as selected becomes the current choice; -1 when none is.
     */
    public void setData(int whichRow, VideoFilterItem videoFilterItem) {
        this.imWhichRow = whichRow;
        this.videoFilterItem = videoFilterItem;
        // Reset first, so a reused row fed an item with no selected option does not keep the index
        // of the item it showed before.
        currentSelect = -1;
        if (videoFilterItem != null && videoFilterItem.optionList != null) {
            for (int i = 0; i < videoFilterItem.optionList.size(); i++) {
                if (videoFilterItem.optionList.get(i).isSelected) {
                    currentSelect = i;
                    break;
                }
            }
        }
        // Runs after both fields are set, because binding reads row.videoFilterItem.
        adapter.notifyDataSetChanged();
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        this.onFilterItemClickListener = listener;
    }

    /**
     * Redraws the options after a tap changed the selection.
     */
    public void refreshUIAfterClick() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Static, package-visible way to read the private listener from a given row, for code that
     * holds the row but is not inside an instance method.
     */
    static OnFilterItemClickListener access$100(SearchFilterRow row) {
        return row.onFilterItemClickListener;
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        OptionHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final SearchFilterRow row;

        public FilterListAdapter(SearchFilterRow row) {
            this.row = row;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_option, parent, false);
            return new OptionHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Safe only because getItemCount is 0 when the item or its option list is null, so no
            // bind reaches this line in that case.
            FilterOption option = row.videoFilterItem.optionList.get(position);
            TextView optionView = holder.itemView.findViewById(R.id.option);
            optionView.setText(option.optionName);
            // Look comes from the option's isSelected flag, not from currentSelect, so the flags
            // must be updated before refreshUIAfterClick for the new choice to show.
            optionView.setSelected(option.isSelected);
            optionView.setTypeface(Typeface.defaultFromStyle(option.isSelected ? Typeface.BOLD : Typeface.NORMAL));
            // The bound position is kept on the view under select_filter_pos for code that only
            // has the tapped view.
            holder.itemView.setTag(R.id.select_filter_pos, position);
            // A new click object per bind ties a reused view to the option it shows now.
            holder.itemView.setOnClickListener(new SearchFilterRow$FilterListAdapter$1(this, option));
        }

        @Override
        public int getItemCount() {
            // For example a null item, or an item with a null option list, gives 0 rows; otherwise
            // one row per option.
            return row.videoFilterItem == null || row.videoFilterItem.optionList == null
                    ? 0 : row.videoFilterItem.optionList.size();
        }
    }
}
