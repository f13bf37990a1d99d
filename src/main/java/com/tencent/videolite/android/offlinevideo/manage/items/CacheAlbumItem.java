/*
 * Binds a CacheAlbumModel into the shared cache row layout. The title is the album name, and the
 * info line formats the model's inner and watched counts together with the summed size of the
 * album's videos.
 */
package com.tencent.videolite.android.offlinevideo.manage.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheAlbumInfo;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheAlbumModel;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.util.StorageUtils;

/**
 * Row of a cached album: name, number of videos, how many were watched, and total size.
 */
public class CacheAlbumItem extends SimpleItem<CacheAlbumModel> {

    public CacheAlbumItem(CacheAlbumModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_module_item_cache_row;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new CacheRowHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        CacheRowHolder rowHolder = (CacheRowHolder) holder;
        CacheAlbumInfo info = mModel.mOriginData;
        long size = 0;
        // Sums fileSize over every video, so files of 100 and 250 bytes total 350; a missing info
        // or video list leaves 0.
        if (info != null && info.videoList != null) {
            for (CacheVideoInfo video : info.videoList) {
                size += video.fileSize;
            }
        }
        // Edit state is bound before the texts, so the check box follows the model on every
        // rebind.
        rowHolder.bindEdit(mModel.isEditMode(), mModel.isSelected());
        rowHolder.titleView.setText(info == null ? "" : info.albumName);
        rowHolder.infoView.setText(holder.itemView.getContext().getString(R.string.offline_module_album_info_fmt,
                mModel.getInnerNum(), mModel.getHasWatchedNum(), StorageUtils.formatSize(size)));
        // Album rows show no progress, so the bar is removed from the layout instead of showing
        // zero.
        rowHolder.progressBar.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TYPE_CACHE_ALBUM;
    }
}
