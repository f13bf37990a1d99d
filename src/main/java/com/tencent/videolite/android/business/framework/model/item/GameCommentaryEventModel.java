/*
 * Wraps one ONAGameCommentaryEventItem with three flags that GameCommentaryEventItem reads when
 * binding, and createItem builds that item for it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCommentaryEventItem;

import app.feed.model.SimpleItem;

public class GameCommentaryEventModel extends SimpleModel<ONAGameCommentaryEventItem> {
    /**
     * Both group flags start false. They must be set before binding to hide the connector above a
     * group's first event or below its last.
     */
    public boolean isGroupFirst;
    public boolean isGroupLast;
    /**
     * Not set in the constructor, so it keeps Java's default of false and binds with the non-white
     * color set.
     */
    public boolean isWhiteStyle;

    public GameCommentaryEventModel(ONAGameCommentaryEventItem eventItem) {
        super(eventItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3010, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, eventItem);
            return;
        }
        this.isGroupFirst = false;
        this.isGroupLast = false;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3010, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, (Object) this);
        }
        return new GameCommentaryEventItem(this);
    }
}
