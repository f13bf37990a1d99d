// Stand-in for the map SDK's keyword suggestion query (see com.tencent.lbssearch.TencentSearch): keyword, region, page.
package com.tencent.lbssearch.object.param;

import android.text.TextUtils;

public class SuggestionParam {
    private final String keyword;
    private final String region;
    private int pageIndex = 1;
    private int pageSize = 10;

    public SuggestionParam(String keyword, String region) {
        this.keyword = keyword;
        this.region = region;
    }

    public SuggestionParam pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SuggestionParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /** A query needs both its keyword and its region (the city). */
    public boolean checkParams() {
        return !TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(region);
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
