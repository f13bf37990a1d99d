package app.picker.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter {

    /** The minimum value */
    public int minValue;
    /** The maximum value */
    public int maxValue;

    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both ends are inclusive. For example, min 1 and max 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            Integer value = minValue + index;
            return value;
        }
        // An out-of-range index yields 0 instead of throwing.
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // For example, 5 with min 1 gives 4. A null or non-Integer argument throws inside the
            // try and gives -1.
            return (Integer) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
