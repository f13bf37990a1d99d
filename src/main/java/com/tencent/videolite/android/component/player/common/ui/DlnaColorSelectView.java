/*
 * Shows a horizontal row of colour swatches, one per DeviceColorInfo, and rings the one at the
 * selected index. The view owns its copy of the list and the index, and the nested adapter reads
 * both straight from the view on every bind. For that reason every change to either one is
 * followed by notifyDataSetChanged, which redraws the whole row. A tap on an item goes to a
 * ColorItemClickListener built from the adapter, the bound position and the holder.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投屏设备颜色选择列表: one round swatch per DeviceColorInfo, the selected one ringed.
 */
public class DlnaColorSelectView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, DeviceColorInfo deviceColorInfo);
    }

    public final List<DeviceColorInfo> colorInfoList = new ArrayList<>();
    public final ColorListAdapter adapter;
    public OnItemClickListener onItemClickListener;
    /**
     * Not checked against the list size; a value outside the list rings no item and makes
     * getSelectColorInfo return null.
     */
    public int selectPos = 0;

    public DlnaColorSelectView(@NonNull Context context) {
        this(context, null);
    }

    public DlnaColorSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ColorListAdapter(this);
        setAdapter(adapter);
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later edits to that list do not
     * reach the adapter; a null list leaves the row empty.
     */
    public void setColorInfoList(List<DeviceColorInfo> list) {
        colorInfoList.clear();
        if (list != null) {
            colorInfoList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void updateSelectPos(int pos) {
        selectPos = pos;
        adapter.notifyDataSetChanged();
    }

    public DeviceColorInfo getSelectColorInfo() {
        // An index such as -1, or one equal to the size, gives null instead of throwing.
        return selectPos >= 0 && selectPos < colorInfoList.size() ? colorInfoList.get(selectPos) : null;
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public final View colorView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.poster_iv);
        }
    }

    public static class ColorListAdapter extends RecyclerView.Adapter<ColorViewHolder> {
        public final DlnaColorSelectView colorSelectView;

        public ColorListAdapter(DlnaColorSelectView colorSelectView) {
            this.colorSelectView = colorSelectView;
        }

        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_color_select_view, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The ring is 3dp in pixels, e.g. 9px at density 3; this padding lets the item's own
            // background show around the inner swatch.
            int ring = (int) (3 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(ring, ring, ring, ring);
            return new ColorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
            DeviceColorInfo info = colorSelectView.colorInfoList.get(position);
            try {
                holder.colorView.setBackgroundColor(Color.parseColor(info.color));
            } catch (IllegalArgumentException e) {
                holder.colorView.setBackgroundColor(Color.WHITE);
            }
            // Only the item at selectPos gets black, which shows as the ring; all others are set
            // transparent, so a recycled holder drops an old ring.
            holder.itemView.setBackgroundColor(position == colorSelectView.selectPos ? Color.BLACK : Color.TRANSPARENT);
            // A fresh listener on each bind keeps the position it holds in step with the data just
            // bound.
            holder.itemView.setOnClickListener(new ColorItemClickListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            return colorSelectView.colorInfoList.size();
        }
    }
}
