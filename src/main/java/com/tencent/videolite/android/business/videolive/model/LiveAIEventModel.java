/*
 * Wraps an EventItem as a list row model whose createItem builds a LiveAIEventItem for display.
 * The two constructors fill different field groups, so a model carries either pid, chid and
 * posterIDs or vid, cid and offset, while the other group stays null or zero.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.model.item.LiveAIEventItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.EventItem;

import java.util.ArrayList;

import app.feed.model.SimpleItem;

public class LiveAIEventModel extends SimpleModel<EventItem> {
    /**
     * Set by neither constructor, so it starts false and is changed only by callers.
     */
    public boolean isSelected;
    public String pid;
    public String chid;
    public ArrayList<String> posterIDs;
    public String vid;
    public String cid;
    public int offset;

    public LiveAIEventModel(EventItem item, String pid, String chid, ArrayList<String> posterIDs) {
        super(item);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6589, (short) 1);
        if (redirector != null) {
            // A redirected construction skips the assignments below, leaving every field at its
            // default.
            redirector.redirect((short) 1, this, item, pid, chid, posterIDs);
            return;
        }
        this.pid = pid;
        this.chid = chid;
        // The caller's list is stored itself, not copied, so later changes to it show through
        // here.
        this.posterIDs = posterIDs;
    }

    public LiveAIEventModel(EventItem item, String vid, String cid, int offset) {
        super(item);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6589, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, item, vid, cid, Integer.valueOf(offset));
            return;
        }
        this.vid = vid;
        this.cid = cid;
        // An offset of 0 cannot be told apart from a model built by the first constructor, which
        // leaves this field at 0.
        this.offset = offset;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6589, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        } else {
            // Each call makes a new item bound to this model, which reads its fields from it.
            return new LiveAIEventItem(this);
        }
    }
}
