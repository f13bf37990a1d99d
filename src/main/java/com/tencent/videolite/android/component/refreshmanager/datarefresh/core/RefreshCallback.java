package com.tencent.videolite.android.component.refreshmanager.datarefresh.core;

import java.util.List;

/**
 * Told by DataRefreshHelper once a load has been parsed: onDataLoaded with the new list, or
 * onDataFailed when the response could not be used or held no data.
 */
public interface RefreshCallback {
    void onDataLoaded(List list);

    void onDataFailed();
}
