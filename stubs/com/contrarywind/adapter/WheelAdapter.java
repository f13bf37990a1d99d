// Stand-in for Android-PickerView's wheel (com.contrarywind:wheelview, not served): the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
