package com.tencent.videolite.android.component.refreshmanager.datarefresh.loader;

import java.util.List;

/**
 * Hears the end of a local data load: the loaded list, or that it failed.
 */
public interface OnDataLoadListener {
    void onLoadFinished(List list);

    void onLoadError();
}
