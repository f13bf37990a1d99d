/*
 * Binds a list of UploadMediaBean to grid cells. Positions below data.size() are media tiles, and
 * one extra trailing position is the add tile whenever showsAdd() holds. A media tile shows the
 * bean's path, falling back to url, with a delete button and a cover label for media type 1. A
 * long press starts an ItemTouchHelper drag, and the moves come back through onItemMove, which
 * swaps entries in data. Add and delete taps only report to OnItemClickListener; the listener
 * decides what changes.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.ui.imgpreview.UploadMediaBean;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.imgpreview.listener.ItemMoveListener;

/**
 * Grid of the snapshot publish page: the chosen photos (or the one video) and, while more may be
 * added, an add tile at the end. Photos are reordered by dragging.
 */
public class SnapshotPublishPhotoSelectAdapter extends RecyclerView.Adapter<SnapshotPublishPhotoSelectAdapter.MyViewHolder>
        implements ItemMoveListener {

    public interface OnItemClickListener {
        void onAddClick();

        void onDeleteClick(int position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public boolean isAdd;
        public LiteImageView images;
        public ImageView imagesDel;
        public TextView imagesCover;

        public MyViewHolder(@NonNull View view) {
            super(view);
            images = view.findViewById(R.id.images);
            imagesDel = view.findViewById(R.id.images_del);
            imagesCover = view.findViewById(R.id.images_cover);
        }
    }

    /**
     * Held by reference, not copied, so onItemMove and removeData change the very list the caller
     * passed in.
     */
    public List<UploadMediaBean> data;
    public int maxCount;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Lets the host hide the add tile even below maxCount, for example while a video is shown.
     */
    public boolean needAddButton = true;
    public OnItemClickListener onItemClickListener;

    public SnapshotPublishPhotoSelectAdapter(List<UploadMediaBean> data, int maxCount, ItemTouchHelper itemTouchHelper) {
        this.data = data;
        this.maxCount = maxCount;
        this.itemTouchHelper = itemTouchHelper;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setNeedAddButton(boolean needAddButton) {
        this.needAddButton = needAddButton;
        notifyDataSetChanged();
    }

    public boolean showsAdd() {
        // With maxCount 18, 17 items give 18 cells (17 plus the add tile), and 18 items give 18
        // cells with no add tile.
        return needAddButton && data.size() < maxCount;
    }

    public void noticeData(List<UploadMediaBean> list) {
        // Swaps in the new list reference and redraws every cell. Passing the same list again just
        // forces a full refresh.
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position is ignored. Nothing is notified here, so the caller must refresh
     * the grid afterwards.
     */
    public void removeData(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + (showsAdd() ? 1 : 0);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_publish, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Holders are recycled between media tiles and the add tile, so the flag and every
        // listener are reset on each bind.
        holder.isAdd = position >= data.size();
        if (holder.isAdd) {
            holder.images.setImageResource(android.R.drawable.ic_input_add);
            holder.imagesDel.setVisibility(View.GONE);
            holder.imagesCover.setVisibility(View.GONE);
            // Drops any long-press listener left from an earlier media tile, so the add tile
            // cannot be dragged.
            holder.itemView.setOnLongClickListener(null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAddClick();
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
            return;
        }
        UploadMediaBean bean = data.get(position);
        // Both values are read as local file paths by Uri.fromFile.
        String path = TextUtils.isEmpty(bean.path) ? bean.url : bean.path;
        if (!TextUtils.isEmpty(path)) {
            holder.images.setImageURI(Uri.fromFile(new File(path)));
        }
        // Only media type 1 shows the cover label.
        holder.imagesCover.setVisibility(bean.mediaType == 1 ? View.VISIBLE : View.GONE);
        holder.imagesDel.setVisibility(View.VISIBLE);
        // Clears the add-tile click a recycled holder may still carry; media tiles act only
        // through delete and long press.
        holder.itemView.setOnClickListener(null);
        holder.imagesDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the position at tap time rather than the bound one, because drags move
                    // the holder after binding. During a layout change this can be
                    // RecyclerView.NO_POSITION.
                    onItemClickListener.onDeleteClick(holder.getAdapterPosition());
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemTouchHelper != null) {
                    itemTouchHelper.startDrag(holder);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, int fromPosition, int endPosition) {
        // The bounds check also rejects the add tile's position (data.size()), so a drag onto it
        // changes nothing.
        if (fromPosition < 0 || endPosition < 0 || fromPosition >= data.size() || endPosition >= data.size()) {
            return;
        }
        Collections.swap(data, fromPosition, endPosition);
        // Swapping the data and then notifying the move keeps the cell order matching the list
        // while dragging.
        notifyItemMoved(fromPosition, endPosition);
    }
}
