/*
 * Wraps a news entry for a recycler list and creates its view item. The top-news variant is used
 * when either the model's isTopGroup flag or the record's own isTop is set, and the plain one
 * otherwise. Callers set the public flags and vid for the item to read. The constructor starts
 * with top spacing on, no date bar, and the entry neither first nor last in its group.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.NewsItem;
import com.tencent.videolite.android.business.framework.model.item.NewsItemIsTop;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NewsDateBarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsItem;

public class NewsModel extends SimpleModel<ONANewsItem> {


    public NewsDateBarItem dateBar;
    public boolean needTopSpace;
    public boolean isLastNews;
    public boolean isFirstNews;
    public boolean isTopGroup;
    public boolean isFromVideoDetail;
    public boolean isPlaying;
    public String vid;

    public NewsModel(ONANewsItem tag) {
        super(tag);
        needTopSpace = true;
        dateBar = null;
        isFirstNews = false;
        isLastNews = false;
    }

    @Override
    public SimpleItem<?> createItem() {
        if (isTopGroup || mOriginData.isTop) {
            return createTopNewsItem();
        }
        return createNewsItem();
    }

    public NewsItem createNewsItem() {
        return new NewsItem(this);
    }

    public NewsItemIsTop createTopNewsItem() {
        return new NewsItemIsTop(this);
    }
}
