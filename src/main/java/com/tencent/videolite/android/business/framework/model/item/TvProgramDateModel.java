/*
 * Pairs one NavTabInfo date tab with the source type that TvProgramDateItem reads to choose its
 * unselected text color; createItem turns this model into its list item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.model.TvProgramSourceType;

import app.feed.model.SimpleItem;

public class TvProgramDateModel extends SimpleModel<NavTabInfo> {
    /**
     * The constructor does not set this, so it stays null until assigned, and the item then treats
     * it like any non-LANDSCAPE_LW type.
     */
    public TvProgramSourceType sourceType;

    public TvProgramDateModel(NavTabInfo model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3591, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3591, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new item bound to this model.
        return new TvProgramDateItem(this);
    }
}
