/*
 * Wraps a growable list of item adapters for a banner, with bounds-checked lookup and a count.
 */
package app.banner.model;

import java.util.ArrayList;
import java.util.List;

import app.pager.adapter.ItemAdapter2;

public class BannerItemList {
    public List<ItemAdapter2<?>> items;

    {
        items = new ArrayList<>();
    }

    public BannerItemList() {
    }

    public void addItem(ItemAdapter2<?> item) {
        items.add(item);

    }

    /**
     * index must lie in 0..getCount(). ArrayList.add shifts later items right and throws
     * IndexOutOfBoundsException otherwise.
     */
    public void insertItem(int index, ItemAdapter2<?> item) {
        items.add(index, item);

    }


    public void clear() {
        items.clear();

    }

    public ItemAdapter2<?> getItem(int index) {
        // Out-of-range indexes, such as -1 or getCount(), yield null rather than throwing.
        return (index >= 0 && index < items.size())?items.get(index):null;
    }

    public int getCount() {
        return items.size();
    }

}
