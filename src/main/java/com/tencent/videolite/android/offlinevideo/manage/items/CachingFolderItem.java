/*
 * Renders the folder row that stands for all videos still caching, in the same CacheRowHolder
 * layout as single video rows. bindView takes the folder's download state, its two speeds, its
 * inner count and its leading record from the model. The state picks the text shown next to the
 * count, and the leading record alone drives the progress bar.
 */
package com.tencent.videolite.android.offlinevideo.manage.items;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadState;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.manage.models.CachingFolderModel;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.util.StorageUtils;

/**
 * Folder row of the videos still caching: count, the folder's state (speed while downloading) and
 * the progress of its leading video.
 */
public class CachingFolderItem extends SimpleItem<CachingFolderModel> {

    public CachingFolderItem(CachingFolderModel model) {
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
        Context context = holder.itemView.getContext();
        rowHolder.bindEdit(mModel.isEditMode(), mModel.isSelected());
        rowHolder.titleView.setText(R.string.offline_module_caching_folder_title);
        OfflineDownloadState state = mModel.getFolderDownloadState();
        String stateText;
        if (state == OfflineDownloadState.DOWNLOADING) {
            // The two speeds are summed, cast to long, then multiplied by 1024 before formatting;
            // e.g. 300 + 212 gives 512 × 1024 = 524288 passed to formatSize, followed by "/s".
            stateText = StorageUtils.formatSize((long) (mModel.getNormalSpeed() + mModel.getAccelerateSpeed()) * 1024) + "/s";
        } else if (state == OfflineDownloadState.PAUSE_BY_USER) {
            stateText = context.getString(R.string.offline_module_state_paused);
        } else {
            stateText = context.getString(R.string.offline_module_state_failed);
        }
        rowHolder.infoView.setText(context.getString(R.string.offline_module_caching_info_fmt, mModel.getInnerNum(), stateText));
        CacheVideoInfo record = mModel.getFolderRecord();
        rowHolder.progressBar.setVisibility(View.VISIBLE);
        // Percentage of the leading record: e.g. 30 of 120 downloaded gives 25, while a missing
        // record or a size of 0 or less gives 0 instead of dividing by zero.
        rowHolder.progressBar.setProgress(record == null || record.fileSize <= 0 ? 0 : (int) (record.downloadedSize * 100 / record.fileSize));
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TYPE_CACHING_FOLDER;
    }
}
