package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.WebViewFeedItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

/**
 * Feed row showing a web page; the origin data is the page's URL, which WebViewFeedItem loads.
 */
public class WebViewFeedModel extends SimpleModel<String> {

    public WebViewFeedModel(String url) {
        super(url);
    }

    @Override
    public SimpleItem createItem() {
        return new WebViewFeedItem(this);
    }
}
