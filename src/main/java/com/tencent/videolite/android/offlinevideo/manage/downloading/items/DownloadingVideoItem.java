/*
 * Binds a DownloadingVideoModel into the shared cache row layout through CacheRowHolder. The info
 * text is chosen from the task state, and the progress percentage comes from the downloaded and
 * total sizes. A model without info shows an empty title and zero progress, and its state is
 * treated as UNKNOWN.
 */
package com.tencent.videolite.android.offlinevideo.manage.downloading.items;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.datamodel.constants.ViewTypeConstants;
import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadState;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.manage.downloading.models.DownloadingVideoModel;
import com.tencent.videolite.android.offlinevideo.manage.items.CacheRowHolder;

import java.util.List;

import app.feed.model.SimpleItem;
import app.ui.util.StorageUtils;

/**
 * Row of one unfinished cache task: title, progress, and speed or state.
 */
public class DownloadingVideoItem extends SimpleItem<DownloadingVideoModel> {

    public DownloadingVideoItem(DownloadingVideoModel model) {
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
        CacheVideoInfo info = mModel.mOriginData;
        rowHolder.bindEdit(mModel.isEditMode(), mModel.isSelected());
        rowHolder.titleView.setText(info == null ? "" : info.title);
        OfflineDownloadState state = info == null ? OfflineDownloadState.UNKNOWN : info.state;
        // Only DOWNLOADING shows a rate: the two KBps speeds are added and multiplied by 1024 into
        // bytes, so 300 plus 200 gives 512000 before formatting with a per-second suffix.
        if (state == OfflineDownloadState.DOWNLOADING) {
            rowHolder.infoView.setText(StorageUtils.formatSize((long) (mModel.getNormalSpeed() + mModel.getAccelerateSpeed()) * 1024) + "/s");
        } else if (OfflineDownloadState.isWaiting(state)) {
            rowHolder.infoView.setText(R.string.offline_module_state_waiting);
        } else if (OfflineDownloadState.isPausing(state)) {
            rowHolder.infoView.setText(R.string.offline_module_state_paused);
        } else {
            rowHolder.infoView.setText(R.string.offline_module_state_failed);
        }
        // Set visible here because album rows hide the bar in the same layout.
        rowHolder.progressBar.setVisibility(View.VISIBLE);
        // Whole-number percent of downloaded over total; a zero or negative fileSize gives 0
        // rather than a division by zero, and 30 of 120 gives 25.
        rowHolder.progressBar.setProgress(info == null || info.fileSize <= 0 ? 0 : (int) (info.downloadedSize * 100 / info.fileSize));
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        return ViewTypeConstants.DOWNLOADING_VIDEO;
    }
}
