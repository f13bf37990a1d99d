package com.tencent.videolite.android.ui;

/**
 * State of the live shown in an in-app push: nothing to book (not started or default), booked,
 * not booked yet, or finished.
 */
public enum PushState {
    DEFAULT,
    BOOKED,
    NOT_BOOKED,
    FINISHED;
}
