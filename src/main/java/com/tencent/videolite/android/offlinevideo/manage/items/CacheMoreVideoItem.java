/*
 * Binds the album page header: a fixed label, the item's click listener, and a height that
 * collapses to zero in edit mode.
 */
package com.tencent.videolite.android.offlinevideo.manage.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheMoreVideoModel;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * "Cache more" header of an album page, opening the episode picker; hidden while editing.
 */
public class CacheMoreVideoItem extends SimpleItem<CacheMoreVideoModel> {

    public CacheMoreVideoItem(CacheMoreVideoModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cache_more_video;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        // A bare holder is enough, because bindView looks up its one text view on each bind.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        ((TextView) holder.itemView.findViewById(R.id.tv_video_cache_more)).setText(R.string.offline_module_cache_more);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Height 0 hides the row without removing it from the list, so the positions of the video
        // rows below stay the same; outside edit mode it wraps its content.
        params.height = mModel.isEditMode() ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(params);
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.CACHE_MORE_VIDEO;
    }
}
