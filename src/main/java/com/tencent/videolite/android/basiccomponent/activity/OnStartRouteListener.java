package com.tencent.videolite.android.basiccomponent.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Told when an activity starts another page, before the new page shows.
 */
public interface OnStartRouteListener {
    void onStartRoute(Activity from, Intent intent);
}
