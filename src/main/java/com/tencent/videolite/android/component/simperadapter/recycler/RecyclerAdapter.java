package com.tencent.videolite.android.component.simperadapter.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

/**
 * SimpleAdapter that also hands out its content rows as a list, for pages that remove rows in
 * place.
 */
public class RecyclerAdapter extends SimpleAdapter {

    public static class OnItemClickListener extends SimpleAdapter.OnItemListener {
    }

    public RecyclerAdapter(RecyclerView recyclerView, SectionedItemList builder) {
        super(recyclerView, builder);
    }

    public List<SimpleItem> getDataList() {
        return mBuilder == null ? null : mBuilder.getContentItems();
    }
}
