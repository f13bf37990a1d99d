/*
 * Wraps an ONAGShootItem as a list model that builds a DraftViewItem and carries the edit-mode and
 * selection flags that IEditModel asks for. Every method first calls
 * PatchRedirectCenter.getRedirector with this class's fixed number and its own index. When a
 * redirector comes back, the call and its arguments go to it and the local body is skipped.
 * Otherwise the plain field read, field write or constant below runs.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.business.framework.model.item.DraftViewItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGShootItem;

/**
 * 草稿箱Item
 */
public class DraftItemModel extends SimpleModel<ONAGShootItem> implements IEditModel {

    /**
     * Backing flags for isEditMode/setEditMode and isSelected/setSelected; they start false and
     * change only through those setters or direct writes to the public fields.
     */
    public boolean mIsEditMode;
    public boolean mIsSelected;
    /**
     * isAgree and isAlbum are public flags that no method in this class reads or writes.
     */
    public boolean isAgree;
    public boolean isAlbum;//是否是手机相册


    public DraftItemModel(ONAGShootItem item) {
        super(item);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2405, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2405, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The item is given the model itself, not the ONAGShootItem, so it can reach the edit and
        // selection flags as well as the data.
        return new DraftViewItem(this);
    }

    @Override
    public boolean isEditMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2405, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return mIsEditMode;
    }

    @Override
    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2405, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return mIsSelected;
    }

    @Override
    public void setEditMode(boolean mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2405, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, mode);
            return;
        }
        mIsEditMode = mode;
    }

    @Override
    public void setSelected(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2405, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, selected);
            return;
        }
        mIsSelected = selected;
    }
    @Override
    public int getInnerNum(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2405, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        // On the local path a draft always counts as one unit for getInnerNum.
        return 1;
    }
}
