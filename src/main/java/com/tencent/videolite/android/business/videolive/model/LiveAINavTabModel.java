/*
 * Wraps an EventCategory as a selectable navigation tab row model whose createItem builds a
 * LiveAINavTabItem. One constructor keeps a single id in pid, the other a vid and cid pair, and
 * the fields the chosen constructor does not set stay null.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.model.item.LiveAINavTabItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.EventCategory;

import app.feed.model.SimpleItem;

public class LiveAINavTabModel extends SimpleModel<EventCategory> {
    /**
     * Initial selection state comes from the constructor; the field is public and can be changed
     * afterwards.
     */
    public boolean isSelected;
    public String pid;
    public String vid;
    public String cid;

    public LiveAINavTabModel(EventCategory data, boolean isSelected, String proId) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6594, (short) 1);
        if (redirector != null) {
            // This redirect passes its arguments as one Object array, unlike the other
            // constructor; in both cases the body below is skipped.
            redirector.redirect((short) 1, new Object[]{this, data, Boolean.valueOf(isSelected), proId});
            return;
        }
        this.isSelected = isSelected;
        // The proId argument is stored as pid.
        this.pid = proId;
    }

    public LiveAINavTabModel(EventCategory data, boolean isSelected, String vid, String cid) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6594, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, data, Boolean.valueOf(isSelected), vid, cid);
            return;
        }
        this.isSelected = isSelected;
        this.vid = vid;
        this.cid = cid;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6594, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        // Each call returns a new item bound to this model.
        return new LiveAINavTabItem(this);
    }
}
