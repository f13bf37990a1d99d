// Stand-in for the in-house reporting SDK (not served): the params a page adds to each of its events.
package com.tencent.qqlive.module.videoreport;

import java.util.HashMap;
import java.util.Map;

public class PageParams {

    private final Map<String, Object> params = new HashMap<>();

    public PageParams(Map<String, ?> params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
