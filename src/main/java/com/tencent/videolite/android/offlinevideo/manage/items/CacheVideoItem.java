/*
 * Binds one cached-video model into the shared CacheRowHolder row. bindView reads the model's
 * CacheVideoInfo for the title and the file size, and asks the model for the edit state, the
 * selection and the watch progress. It then hides the progress bar that folder rows use and
 * attaches the shared item click listener.
 */
package com.tencent.videolite.android.offlinevideo.manage.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheVideoModel;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.util.StorageUtils;

/**
 * Row of one cached video: title, size and watch progress.
 */
public class CacheVideoItem extends SimpleItem<CacheVideoModel> {

    public CacheVideoItem(CacheVideoModel model) {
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
        CacheVideoInfo info = mModel.mOriginData;
        rowHolder.bindEdit(mModel.isEditMode(), mModel.isSelected());
        // A null info gives an empty title and a size of 0, so a model without origin data still
        // binds.
        rowHolder.titleView.setText(info == null ? "" : info.title);
        rowHolder.infoView.setText(holder.itemView.getContext().getString(R.string.offline_module_video_info_fmt,
                StorageUtils.formatSize(info == null ? 0 : info.fileSize), mModel.getWatchProgress()));
        // The bar is hidden explicitly, so this row does not depend on the layout's default
        // visibility.
        rowHolder.progressBar.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TYPE_CACHE_VIDEO;
    }
}
