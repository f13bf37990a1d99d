/*
 * Model for an ONATVFavoriteItem that takes part in edit mode through IEditModel. It keeps an
 * edit-mode flag and a selection flag, reports one inner entry, and builds a TVFavoriteViewItem
 * around itself. Each method first checks a redirector keyed by id 2457 and its own index before
 * touching the fields, and the constructor only notifies it.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.business.framework.model.item.TVFavoriteViewItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVFavoriteItem;

import app.feed.model.SimpleItem;

public class TVFavoriteItemModel extends SimpleModel<ONATVFavoriteItem> implements IEditModel {
    /**
     * Both flags start false and change only through the setters below or direct assignment.
     */
    public boolean mIsEditMode;
    public boolean mIsSelected;

    public TVFavoriteItemModel(ONATVFavoriteItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2457, (short) 1);
        if (redirector != null)
            redirector.redirect((short) 1, this, originData);
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2457, (short) 2);
        if (redirector != null)
            return (SimpleItem) redirector.redirect((short) 2, this);
        return new TVFavoriteViewItem(this);
    }

    @Override
    public int getInnerNum() {
        // With no redirector this returns the constant 1. The count depends on neither the data
        // nor the selection state.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2457, (short) 7);
        if (redirector != null)
            return (int) redirector.redirect((short) 7, this);
        return 1;
    }

    @Override
    public boolean isEditMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2457, (short) 4);
        if (redirector != null)
            return (boolean) redirector.redirect((short) 4, this);
        return mIsEditMode;
    }

    /**
     * The parameter shadows the field of the same name, which is why the assignment below needs
     * this.
     */
    @Override
    public void setEditMode(boolean mIsEditMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2457, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Boolean.valueOf(mIsEditMode));
            return;
        }
        this.mIsEditMode = mIsEditMode;
    }

    @Override
    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2457, (short) 6);
        if (redirector != null)
            return (boolean) redirector.redirect((short) 6, this);
        return mIsSelected;
    }

    /**
     * This does not check edit mode, so a model can be marked selected while mIsEditMode is false;
     * the two flags are independent.
     */
    @Override
    public void setSelected(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2457, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Boolean.valueOf(selected));
            return;
        }
        this.mIsSelected = selected;
    }
}
