package com.tencent.videolite.android.business.deepsight;

/**
 * Receives the date picked in DateSelectionDialog, as yyyy-MM-dd.
 */
public interface OnDateSelectedListener {
    void onDateSelected(String date);
}
