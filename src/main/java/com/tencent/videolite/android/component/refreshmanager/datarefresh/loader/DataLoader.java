package com.tencent.videolite.android.component.refreshmanager.datarefresh.loader;

import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;

/**
 * One load of a DataRefreshHelper; the page's RefreshDataHandler names the source to read from.
 */
public class DataLoader {
    private DataRefreshHelper.DataSource dataSource;

    public void setDataSource(DataRefreshHelper.DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public DataRefreshHelper.DataSource getDataSource() {
        return dataSource;
    }
}
