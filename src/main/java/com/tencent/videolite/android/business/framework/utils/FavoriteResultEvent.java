package com.tencent.videolite.android.business.framework.utils;

import java.util.ArrayList;

/**
 * Result of a favorite operation on some records: operation 0 added them to the favorites,
 * anything else removed them. forceRefresh asks the views to redraw even when nothing changed.
 */
public class FavoriteResultEvent {
    public int operation;
    public ArrayList<String> recordIds;
    public boolean forceRefresh;

    public FavoriteResultEvent(int operation, ArrayList<String> recordIds, boolean forceRefresh) {
        this.operation = operation;
        this.recordIds = recordIds == null ? new ArrayList<String>() : recordIds;
        this.forceRefresh = forceRefresh;
    }

    /**
     * The operation, under the name some views read it by.
     */
    public int getIndex() {
        return operation;
    }
}
