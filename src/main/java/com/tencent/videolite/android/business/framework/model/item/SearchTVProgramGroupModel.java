/*
 * Wraps a program group record as a list model that creates SearchTVProgramGroupItem rows and also
 * carries a separately settable title string. Every method, including the constructor, consults
 * PatchRedirectCenter with this class's id and its own index. The getter, setter and createItem
 * hand over completely when a redirector exists, but the constructor still returns normally after
 * calling it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVProgramGroup;

import app.feed.model.SimpleItem;

public class SearchTVProgramGroupModel extends SimpleModel<SearchTVProgramGroup> {
    public SearchTVProgramGroupModel(SearchTVProgramGroup searchTVProgramGroup) {
        super(searchTVProgramGroup);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3078, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, searchTVProgramGroup);
        }
    }

    /**
     * Starts as null and changes only through setTitle or direct assignment; the group item's
     * bindView reads the record's title, not this field.
     */
    public String title;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3078, (short) 4);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 4, this);
        }
        return new SearchTVProgramGroupItem(this);
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3078, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, this);
        }
        return title;
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3078, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title);
            return;
        }
        this.title = title;
    }
}
