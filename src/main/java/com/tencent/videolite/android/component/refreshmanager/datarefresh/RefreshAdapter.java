package com.tencent.videolite.android.component.refreshmanager.datarefresh;

import com.tencent.videolite.android.component.refreshmanager.datarefresh.core.DataHolder;

import java.util.List;

/**
 * Page-side part of DataRefreshHelper: onBind prepares the holder before rows are built, and
 * parseData turns a loaded response into the new model list.
 */
public abstract class RefreshAdapter {

    /**
     * Outcome of parseData. Without data the page shows the empty view with tip, in emptyType mode.
     */
    public static class ParseResult {
        public boolean hasData;
        public int errorCode;
        public String tip;
        public int emptyType;
    }

    public void onBind(DataHolder holder, int position) {
    }

    /**
     * Returns false when the response is not understood; the old list is then kept.
     */
    public abstract boolean parseData(int action, Object data, List oldList, ParseResult result, DataHolder holder, int requestId);
}
