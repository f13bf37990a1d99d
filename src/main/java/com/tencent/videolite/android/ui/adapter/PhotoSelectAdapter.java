package com.tencent.videolite.android.ui.adapter;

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
import java.util.List;

import app.imgpreview.listener.ItemMoveListener;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Media grid of the publish pages: the chosen photos (mediaType 1, up to maxCount) or the one video
 * (mediaType 2), and an add tile at the end while more may be added. Photos are reordered by dragging.
 */
public class PhotoSelectAdapter extends RecyclerView.Adapter<PhotoSelectAdapter.MyViewHolder> implements ItemMoveListener {

    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    public interface OnMoveListener {
        void onMove();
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

    public List<UploadMediaBean> data;
    public int maxCount;
    public int mediaType = 1;
    public ItemTouchHelper itemTouchHelper;
    public OnItemClickListener onItemClickListener;
    public OnMoveListener onMoveListener;

    public PhotoSelectAdapter(List<UploadMediaBean> data, int maxCount, ItemTouchHelper itemTouchHelper) {
        this.data = data;
        this.maxCount = maxCount;
        this.itemTouchHelper = itemTouchHelper;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.onMoveListener = listener;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void noticeData(List<UploadMediaBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    public void reportPlay(View view, String elementId) {
        ReportCenter.getReportProvider().setElementId(view, elementId);
        ReportCenter.getReportProvider().reportEvent("clck", view, null);
    }

    private boolean showsAdd() {
        return data.size() < (mediaType == 2 ? 1 : maxCount);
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
        holder.isAdd = position >= data.size();
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, pos < data.size() ? data.get(pos) : null, pos);
            }
            EventCollector.getInstance().onViewClicked(v);
        });
        if (holder.isAdd) {
            holder.images.setImageResource(android.R.drawable.ic_input_add);
            holder.imagesDel.setVisibility(View.GONE);
            holder.imagesCover.setVisibility(View.GONE);
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        UploadMediaBean bean = data.get(position);
        String path = TextUtils.isEmpty(bean.path) ? bean.url : bean.path;
        if (!TextUtils.isEmpty(path)) {
            holder.images.setImageURI(Uri.fromFile(new File(path)));
        }
        holder.imagesCover.setVisibility(mediaType == 1 && position == 0 ? View.VISIBLE : View.GONE);
        holder.imagesDel.setVisibility(View.VISIBLE);
        holder.imagesDel.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, data.get(pos), pos);
            }
            EventCollector.getInstance().onViewClicked(v);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mediaType != 1 || itemTouchHelper == null) {
                return false;
            }
            itemTouchHelper.startDrag(holder);
            if (onMoveListener != null) {
                onMoveListener.onMove();
            }
            return true;
        });
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, int fromPosition, int endPosition) {
        if (fromPosition < 0 || endPosition < 0 || fromPosition >= data.size() || endPosition >= data.size()) {
            return;
        }
        data.add(endPosition, data.remove(fromPosition));
        notifyItemMoved(fromPosition, endPosition);
    }
}
