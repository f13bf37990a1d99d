/*
 * Adapter of a channel grid that reorders the caller's channel list in place, so the caller sees
 * every move. The tvEdit button toggles edit mode, relabels the edit and tip texts, and rebinds
 * every cell. Each bind sets name, selection and enabled state, and attaches click and touch
 * listeners built from this adapter and the holder. onItemMove shifts channels step by step and
 * marks ChannelActivity.isEdit; static accessors read or write single adapter fields for other
 * classes.
 */
package com.tencent.videolite.android.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import java.util.ArrayList;
import java.util.Collections;

import n.z.h0.a.v.drag.ItemDragCallback;
import n.z.h0.a.v.drag.ItemMoveListener;

/**
 * Grid adapter of the channel edit screen. Outside edit mode a tap opens the channel; in edit mode
 * unlocked channels are reordered by dragging, and locked ones stay where they are.
 */
public class ChannelSimpleAdapter extends RecyclerView.Adapter<ChannelSimpleAdapter.MyViewHolder> implements ItemMoveListener {

    public interface OnMyChannelItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * isResident mirrors the bound channel's lock flag, so code holding only the holder can tell
     * locked channels apart.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements ItemDragCallback {
        public boolean isResident;
        public TextView tvName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_channel_name);
        }

        @Override
        public void onItemSelected() {
            // Enlarges the cell by 10% while it is being dragged; onItemFinish restores the normal
            // size.
            itemView.setScaleX(1.1f);
            itemView.setScaleY(1.1f);
        }

        @Override
        public void onItemFinish() {
            itemView.setScaleX(1.0f);
            itemView.setScaleY(1.0f);
        }
    }

    public final Context context;
    public final RecyclerView recyclerView;
    public final TextView tvTip;
    public final TextView tvEdit;
    public final ItemTouchHelper itemTouchHelper;
    public final ArrayList<ChannelItem> channelList;
    /**
     * Starts false, so the screen opens in browse mode.
     */
    public boolean isEditMode;
    public long startTime;
    /**
     * -1 means no drag has started.
     */
    public int dragStartPosition = -1;
    public OnMyChannelItemClickListener onMyChannelItemClickListener;

    public ChannelSimpleAdapter(Context context, RecyclerView recyclerView, TextView tvTip, TextView tvEdit, ItemTouchHelper itemTouchHelper, ArrayList<ChannelItem> channelList) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.tvTip = tvTip;
        this.tvEdit = tvEdit;
        this.itemTouchHelper = itemTouchHelper;
        this.channelList = channelList;
        // Sets the texts for the initial mode before any toggle happens.
        updateEditViews();
        tvEdit.setOnClickListener(v -> {
            isEditMode = !isEditMode;
            updateEditViews();
            // A full rebind is needed because the enabled state of every locked cell depends on
            // isEditMode.
            notifyDataSetChanged();
            EventCollector.getInstance().onViewClicked(v);
        });
    }

    private void updateEditViews() {
        tvEdit.setText(isEditMode ? R.string.channel_edit_done : R.string.channel_edit_start);
        tvTip.setText(isEditMode ? R.string.channel_edit_tip_drag : R.string.channel_edit_tip_click);
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.onMyChannelItemClickListener = listener;
    }

    public static boolean access$100(ChannelSimpleAdapter adapter) {
        return adapter.isEditMode;
    }

    public static OnMyChannelItemClickListener access$400(ChannelSimpleAdapter adapter) {
        return adapter.onMyChannelItemClickListener;
    }

    public static ArrayList<ChannelItem> access$600(ChannelSimpleAdapter adapter) {
        return adapter.channelList;
    }

    /**
     * Stores the drag start position and returns the value it stored.
     */
    public static int access$1102(ChannelSimpleAdapter adapter, int position) {
        adapter.dragStartPosition = position;
        return position;
    }

    public static ItemTouchHelper access$1200(ChannelSimpleAdapter adapter) {
        return adapter.itemTouchHelper;
    }

    public static long access$1400(ChannelSimpleAdapter adapter) {
        return adapter.startTime;
    }

    /**
     * Stores the time and returns it, like access$1102.
     */
    public static long access$1402(ChannelSimpleAdapter adapter, long time) {
        adapter.startTime = time;
        return time;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ChannelItem item = channelList.get(position);
        holder.isResident = item.lock;
        holder.tvName.setText(item.title);
        holder.tvName.setSelected(item.isSelect);
        // A locked channel is disabled only in edit mode; outside it, every cell is enabled.
        holder.tvName.setEnabled(!(isEditMode && item.lock));
        // New listeners per bind, so a recycled holder never acts on the position it had before.
        holder.itemView.setOnClickListener(new ChannelItemClickListener(this, holder));
        holder.itemView.setOnTouchListener(new ChannelDragTouchListener(this, holder));
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty grid.
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder vh, int fromPosition, int toPosition) {
        // Positions outside the list leave it unchanged and send no notification.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= channelList.size() || toPosition >= channelList.size()) {
            return;
        }
        // Adjacent swaps move one item and shift the ones between; moving 1 to 3 swaps (1,2) then
        // (2,3), so the item lands at 3 and the former items 2 and 3 move to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(channelList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(channelList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        ChannelActivity.isEdit = 1;
    }
}
