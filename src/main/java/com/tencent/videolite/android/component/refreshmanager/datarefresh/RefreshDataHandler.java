package com.tencent.videolite.android.component.refreshmanager.datarefresh;

import com.tencent.videolite.android.component.refreshmanager.datarefresh.loader.DataLoader;

import java.util.List;

/**
 * Page-side part of a load: onPrepareLoad picks the source, onParseResponse turns the response into
 * the model list.
 */
public abstract class RefreshDataHandler {

    /**
     * Outcome of onParseResponse; when not successful the empty view shows errorMessage in
     * errorType mode.
     */
    public static class LoadResult {
        public boolean success;
        public int errorCode;
        public String errorMessage;
        public int errorType;
    }

    public abstract void onPrepareLoad(DataLoader model, int pageStatus);

    public abstract boolean onParseResponse(int pageName, Object response, List modelList, LoadResult loadRet, DataLoader model, int pageStatus);
}
