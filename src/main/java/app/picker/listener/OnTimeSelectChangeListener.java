package app.picker.listener;

import java.util.Date;

/**
 * Told the date on the wheels each time one of them settles on a new item.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
