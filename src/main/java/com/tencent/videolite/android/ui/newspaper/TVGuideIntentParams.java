package com.tencent.videolite.android.ui.newspaper;

import java.io.Serializable;

/**
 * Route parameters of the TV-guide album and column pages, filled from the intent extras by
 * SchemeRouter.parseIntent (field names are the route parameter names).
 */
public class TVGuideIntentParams implements Serializable {
    private String dataKey;
    private String bizId;

    public String getDataKey() {
        return dataKey;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }
}
