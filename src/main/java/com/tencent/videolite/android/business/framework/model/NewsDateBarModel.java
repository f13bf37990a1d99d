/*
 * Wraps a news date-bar record for a recycler list and picks one of two view items by the
 * isReadingStyle flag. Creating an item also posts a task through HandlerUtils that records the
 * record's date stamp and display text in DeepSights, under the reading title or the normal title.
 * The flag must be set before createItem runs, since the item type and the title are both chosen
 * there.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.deepsight.DeepSights;
import com.tencent.videolite.android.business.framework.model.deepsight.ReadingNewsDateBarItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsDateBarItem;

public final class NewsDateBarModel extends SimpleModel<ONANewsDateBarItem> {

    public boolean isReadingStyle;

    public NewsDateBarModel(ONANewsDateBarItem onaNewsDateBarItem) {
        super(onaNewsDateBarItem);
    }

    @Override
    public SimpleItem<?> createItem() {
        if (isReadingStyle) {
            HandlerUtils.post(() -> saveDateStampToTitleBarInfo(true));
            return new ReadingNewsDateBarItem(this);
        }
        HandlerUtils.post(() -> saveDateStampToTitleBarInfo(false));
        return new com.tencent.videolite.android.business.framework.model.item.NewsDateBarItem(this);
    }

    private final void saveDateStampToTitleBarInfo(boolean isReading) {
        if (isReading) {
            // The nested checks pass null as the text when date or its inner date is missing,
            // while the stamp is passed as it stands.
            DeepSights.INSTANCE.putDateStampToReadingDateBarTitle(mOriginData.dateStamp, mOriginData.date != null ? mOriginData.date.date != null ? mOriginData.date.date.text : null : null);
        } else {
            DeepSights.INSTANCE.putDateStampToDateBarTitle(mOriginData.dateStamp, mOriginData.date != null ? mOriginData.date.date != null ? mOriginData.date.date.text : null : null);
        }
    }

    public final boolean isReadingStyle() {
        return isReadingStyle;
    }

    public final void setReadingStyle(boolean readingStyle) {
        isReadingStyle = readingStyle;
    }
}
