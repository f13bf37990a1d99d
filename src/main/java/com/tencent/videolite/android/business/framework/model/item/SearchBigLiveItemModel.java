/*
 * Model for a search live card: it wraps an ONASearchLiveBigVideoItem, and createItem builds the
 * SearchBigLiveItem that displays it. Both constructor and createItem first ask
 * PatchRedirectCenter for a redirector under 2917, and createItem returns its result when one is
 * present.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchLiveBigVideoItem;

import app.feed.model.SimpleItem;

public class SearchBigLiveItemModel extends SimpleModel<ONASearchLiveBigVideoItem> {
    /**
     * Not assigned in this class.
     */
    public String topBgColor;

    public SearchBigLiveItemModel(ONASearchLiveBigVideoItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2917, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2917, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchBigLiveItem(this);
    }

}
