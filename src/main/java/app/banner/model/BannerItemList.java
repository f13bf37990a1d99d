package app.banner.model;

import java.util.ArrayList;
import java.util.List;

import app.client.shared.base.banner.core.pager.adapter.BannerItem;

public class BannerItemList {
    public List<BannerItem> items;

    {
        items = new ArrayList<>();
    }

    public BannerItemList() {
    }

    public void addItem(BannerItem item) {
        items.add(item);

    }

    public void insertItem(int index, BannerItem item) {
        items.add(index, item);

    }


    public void clear() {
        items.clear();

    }

    public BannerItem getItem(int index) {
        // An out-of-range index returns null instead of throwing, unlike insertItem, which throws
        // outside 0..size.
        return (index >= 0 && index < items.size())?items.get(index):null;
    }

    public int getCount() {
        return items.size();
    }

}
