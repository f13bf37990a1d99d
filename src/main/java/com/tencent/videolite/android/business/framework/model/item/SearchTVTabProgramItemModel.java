/*
 * Wraps a tab program record as a list model that creates SearchTVTabProgramLocalItem rows and
 * carries a group string alongside the record. Redirector checks use this class's id with method
 * indexes 1 to 4. The accessors and createItem return early when redirected, while the constructor
 * carries on after the call.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVTabProgramItem;

import app.feed.model.SimpleItem;

public class SearchTVTabProgramItemModel extends SimpleModel<SearchTVTabProgramItem> {
    /**
     * Public and also reachable through getGroup and setGroup; direct writes bypass the redirector
     * check the setter makes, and the value stays null until one of them assigns it.
     */
    public String group;

    public SearchTVTabProgramItemModel(SearchTVTabProgramItem searchTVTabProgramItem) {
        super(searchTVTabProgramItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3082, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, searchTVTabProgramItem);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3082, (short) 4);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 4, this);
        }
        return new SearchTVTabProgramLocalItem(this);
    }

    public String getGroup() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3082, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, this);
        }
        return group;
    }

    public void setGroup(String group) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3082, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, group);
            return;
        }
        this.group = group;
    }
}
