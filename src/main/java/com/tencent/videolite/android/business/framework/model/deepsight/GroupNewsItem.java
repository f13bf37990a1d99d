package com.tencent.videolite.android.business.framework.model.deepsight;

/**
 * A news item shown in a date group of the deep-reading list: it can be marked first or last of
 * its group and marked as the target a page opened to.
 */
public interface GroupNewsItem {

    String getNewsItemId();

    void setIsFirstNewsInGroup(boolean isFirstNews);

    void setIsLastNewsInGroup(boolean isLastNews);

    void setTarget(String itemId);
}
