package app.picker.adapter;

import java.util.List;

import app.wheel.WheelItemsAdapter;

public class ArrayWheelAdapter<T> implements WheelItemsAdapter {

    public List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {

        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        // An out-of-range index yields an empty string instead of throwing.
        return "";
    }

    @Override
    public int indexOf(Object o) {
        // Returns -1 when the item is absent, per List.indexOf.
        return items.indexOf(o);
    }
}
