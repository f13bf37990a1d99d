/*
 * Wraps an empty-search-result record together with layout sizes, search-filter state flags and a
 * retry callback, which EmptyResultItem reads when each createItem call builds it around this
 * model. All the extra fields start at zero, false or null until callers set them.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.EmptyResultItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAEmptyResultItem;

public class SearchEmptyModel extends SimpleModel<ONAEmptyResultItem> {

    public int imgWidth;
    public int imgHeight;
    public int customWidth;
    public int customHeight;
    public RetryListener retryListener;
    public boolean usedInSearchFilterMatchResult;//用于搜索筛选结果view中
    public boolean isEmptyInSearchFilterMatchResult;//用于搜索筛选结果view中
    public boolean isLoadingInSearchFilterMatchResult;//用于搜索筛选结果view中

    public SearchEmptyModel(ONAEmptyResultItem tag) {
        super(tag);
    }

    @Override
    public SimpleItem<?> createItem() {
        return new EmptyResultItem(this);
    }

    /**
     * Implemented by the caller to react when the retry control is clicked.
     */
    public interface RetryListener {
        public void onRetryClick();
    }
}
