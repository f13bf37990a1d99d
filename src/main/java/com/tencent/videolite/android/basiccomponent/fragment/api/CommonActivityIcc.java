package com.tencent.videolite.android.basiccomponent.fragment.api;

import app.configchange.ActivityConfigListener;
import app.icc.binding.PayloadMarker;

/**
 * What a CommonActivity offers the views and fragments inside it through ICC.
 */
public interface CommonActivityIcc extends PayloadMarker {

    void addActivityEventListener(ActivityConfigListener listener);

    void removeActivityEventListener(ActivityConfigListener listener);

    void onBackPressed();
}
