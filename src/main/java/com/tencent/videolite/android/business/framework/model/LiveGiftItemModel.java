/*
 * Wraps one LiveGiftItem as a list model together with a ReportParamsFactory, and createItem turns
 * it into a LiveGiftGridItem built from the whole model. Each method first asks
 * PatchRedirectCenter for a redirector under id 2668 and its own index; if one is returned, the
 * call goes there and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.LiveGiftGridItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.LiveGiftItem;

import app.live.comment.portrait.ReportParamsFactory;
import app.feed.model.SimpleItem;

public class LiveGiftItemModel extends SimpleModel<LiveGiftItem> {
    /**
     * Assigned only on the constructor's local path, so it stays null when construction is
     * redirected.
     */
    public ReportParamsFactory reportParamsFactory;

    public LiveGiftItemModel(LiveGiftItem liveGiftItem, ReportParamsFactory reportParamsFactory) {
        super(liveGiftItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2668, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, liveGiftItem, reportParamsFactory);
            return;
        }
        this.reportParamsFactory = reportParamsFactory;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2668, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new LiveGiftGridItem(this);
    }
}
