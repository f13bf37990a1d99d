/*
 * Exposes a List to a wheel widget through the wheel library's adapter interface; the list
 * reference is kept, so changes to it show up in later calls.
 */
package app.picker.adapter;

import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

public class ArrayWheelAdapter<T> implements WheelAdapter {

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

        // Out-of-range indexes give an empty string instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
