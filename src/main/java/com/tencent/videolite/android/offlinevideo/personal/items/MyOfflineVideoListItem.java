/*
 * Embeds a vertical RecyclerView as one row of an outer list. createHolder gives the nested view
 * its layout manager once per holder. Every bind rebuilds the rows from the model's origin list
 * and sets a fresh RecyclerAdapter on the nested view.
 */
package com.tencent.videolite.android.offlinevideo.personal.items;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.component.simperadapter.recycler.RecyclerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.personal.models.MyOfflineVideoListModel;

import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

/**
 * Row holding the personal page's cached rows (folder, albums, videos) in a nested vertical list.
 */
public class MyOfflineVideoListItem extends SimpleItem<MyOfflineVideoListModel> {

    public MyOfflineVideoListItem(MyOfflineVideoListModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_module_item_video_list;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        // The layout's root view must be a RecyclerView, since itemView is cast to one here and in
        // bindView.
        RecyclerView recyclerView = (RecyclerView) itemView;
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        SectionedItemList itemList = new SectionedItemList();
        if (mModel.mOriginData != null) {
            for (Object data : mModel.mOriginData) {
                // Entries that are not a SimpleModel are skipped; e.g. a list of a folder model, a
                // string and a video model yields two rows, and a null list yields an empty
                // adapter.
                if (data instanceof SimpleModel) {
                    itemList.appendContentModel((SimpleModel) data);
                }
            }
        }
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        // A new adapter is set on each bind, so rows from a previously bound model never linger.
        recyclerView.setAdapter(new RecyclerAdapter(recyclerView, itemList));
    }

    @Override
    public int getViewType() {
        return R.layout.offline_module_item_video_list;
    }
}
