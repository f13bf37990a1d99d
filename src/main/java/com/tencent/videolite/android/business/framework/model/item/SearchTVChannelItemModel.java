/*
 * Wraps a search TV channel record as a recycler list model whose createItem builds a
 * SearchTVChannelItem row. The constructor and createItem both first ask PatchRedirectCenter for a
 * redirector under this class's id and the method's index. After a redirect the constructor still
 * finishes normally, while createItem returns the redirector's result instead of the local row.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTVChannelItem;

import app.feed.model.SimpleItem;

public class SearchTVChannelItemModel extends SimpleModel<ONASearchTVChannelItem> {
    public SearchTVChannelItemModel(ONASearchTVChannelItem imageViewModel) {
        super(imageViewModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3069, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, imageViewModel);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3069, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchTVChannelItem(this);
    }
}
