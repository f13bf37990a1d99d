package com.tencent.videolite.android.component.refreshmanager.datarefresh.core;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

/**
 * Holds the rows a DataRefreshHelper shows. Models are turned into items through the item factory,
 * or through the model's own createItem when no factory is set.
 */
public class DataHolder {

    public interface ItemFactory {
        SimpleItem createItem(SimpleModel model);
    }

    private final SectionedItemList itemList = new SectionedItemList();
    private ItemFactory itemFactory;

    public void setItemFactory(ItemFactory itemFactory) {
        this.itemFactory = itemFactory;
    }

    public SectionedItemList getItemList() {
        return itemList;
    }

    public List<SimpleItem> getList() {
        return itemList.getContentItems();
    }

    public SimpleItem getItem(int position) {
        return itemList.getItem(position);
    }

    /**
     * Replaces the rows with items made from the given models; entries that are not models are
     * skipped.
     */
    public void setModels(List models) {
        itemList.clearContent();
        if (models == null) {
            return;
        }
        for (Object model : models) {
            if (!(model instanceof SimpleModel)) {
                continue;
            }
            SimpleItem item = itemFactory != null ? itemFactory.createItem((SimpleModel) model) : ((SimpleModel) model).createItem();
            if (item != null) {
                itemList.getContentItems().add(item);
            }
        }
    }
}
