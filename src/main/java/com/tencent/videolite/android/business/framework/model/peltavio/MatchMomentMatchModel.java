/*
 * Wraps an ONAMatchMomentMatchItem as a list model; createItem turns it into a
 * MatchMomentMatchItem that reads the title, status, action and impression from this model's
 * origin data.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchMomentMatchItem;

import app.feed.model.SimpleItem;

/**
 * @Package com.tencent.videolite.android.business.framework.model.peltavio
 */
public class MatchMomentMatchModel extends SimpleModel<ONAMatchMomentMatchItem> {

    /**
     * Creates a new item around this model on each call, unless the redirector for class 3721,
     * method index 2, provides one.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3721, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new MatchMomentMatchItem(this);
    }

    /**
     * The origin data reaches SimpleModel before any redirector runs, so a redirected constructor
     * sees it already set.
     */
    public MatchMomentMatchModel(ONAMatchMomentMatchItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3721, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

}
