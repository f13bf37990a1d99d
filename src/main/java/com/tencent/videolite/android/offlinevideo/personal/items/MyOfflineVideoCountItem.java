/*
 * Binds a header row into the shared CacheRowHolder layout, using the model's Integer origin data
 * as the count shown in the info text, with editing turned off and the progress bar hidden.
 */
package com.tencent.videolite.android.offlinevideo.personal.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.manage.items.CacheRowHolder;
import com.tencent.videolite.android.offlinevideo.personal.models.MyOfflineVideoCountModel;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Header row of the personal page's offline section: the page name and how many videos are cached.
 */
public class MyOfflineVideoCountItem extends SimpleItem<MyOfflineVideoCountModel> {

    public MyOfflineVideoCountItem(MyOfflineVideoCountModel model) {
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
        Integer count = mModel.mOriginData;
        // This row never enters edit mode or shows a selection, whatever the state of the list.
        rowHolder.bindEdit(false, false);
        rowHolder.titleView.setText(R.string.offline_module_page_name_manage);
        rowHolder.infoView.setText(holder.itemView.getContext().getString(R.string.offline_module_has_cache_file_str,
                String.valueOf(count == null ? 0 : count)));
        rowHolder.progressBar.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        // The view type reuses the layout id rather than an ItemViewTypes constant.
        return R.layout.offline_module_item_cache_row;
    }
}
