/*
 * Wraps one SearchVideoData with a selection flag and creates the SearchPanelTextListItem that
 * renders it. The constructor and createItem each check PatchRedirectCenter under class id 3048,
 * letting a redirector take the call when one is present.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoData;

import app.feed.model.SimpleItem;

public class SearchPanelTextModel extends SimpleModel<SearchVideoData> {


    /**
     * Read by SearchPanelTextListItem.bindView to pick the red colour over c1; it starts false and
     * is a public field for callers to set.
     */
    public boolean mIsSelect;

    public SearchPanelTextModel(SearchVideoData data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3048, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3048, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchPanelTextListItem(this);
    }
}
