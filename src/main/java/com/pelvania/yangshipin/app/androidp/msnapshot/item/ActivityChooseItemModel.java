/*
 * Wraps one ActInfo for the activity picker list and records whether that row is selected.
 * createItem builds an ActivityChooseItem from it, and that item reads isSelect() when binding.
 * Each method may be handed to a redirector from PatchRedirectCenter, which skips the built-in
 * body.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ActInfo;

import app.feed.model.SimpleItem;

public class ActivityChooseItemModel extends SimpleModel<ActInfo> {

    /**
     * Defaults to false. Because it is public, direct writes bypass setSelect and its redirector.
     */
    public boolean isSelect;

    public ActivityChooseItemModel(ActInfo activityChooseItemModel) {
        super(activityChooseItemModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(575, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activityChooseItemModel);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(575, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Passing this model lets the item see later setSelect changes when it rebinds.
        return new ActivityChooseItem(this);
    }

    public boolean isSelect() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(575, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return isSelect;
    }

    public void setSelect(boolean select) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(575, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, select);
            return;
        }
        isSelect = select;
    }
}
