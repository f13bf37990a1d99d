package com.tencent.videolite.android.business.framework.model;

import java.util.List;

/**
 * Dislike reason config, read with Gson from KvConfig.dislikeReasonConfig.
 */
public class UninterestedBean {

    public List<UnterestedBean> data;

    public List<UnterestedBean> getData() {
        return data;
    }
}
