/*
 * Wraps an ONAActivityListItem as a list model that builds an ActivityListItem view item when
 * createItem is called. The constructor and createItem each first ask PatchRedirectCenter for a
 * redirector keyed by this class's id and a per-method index. When one is returned, the call is
 * handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.ActivityListItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActivityListItem;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SimpleItem;

public class ActivityListItemModel extends SimpleModel<ONAActivityListItem> {

    /**
     * Public and mutable; nothing in this class assigns fragment or curPosition, so callers must
     * set them.
     */
    public Fragment fragment;
    public List<SubChannelItem> list;
    public int curPosition;

    public ActivityListItemModel(ONAActivityListItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2390, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
            return;
        }
        // Reached only when no redirector exists, so list becomes an empty ArrayList on this path
        // alone and stays null when the constructor is redirected.
        list = new ArrayList<>();
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2390, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new ActivityListItem(this);
    }
}
