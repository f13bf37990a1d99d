/*
 * Wraps an ONAFavoriteItem as a list model that builds a FavoriteViewItem and keeps the edit-mode
 * and selection state that IEditModel exposes. Each method first asks
 * PatchRedirectCenter.getRedirector for a redirector using this class's fixed number and the
 * method's own index. When one is returned, it receives the call and the local body is skipped.
 * Otherwise the method simply reads or writes a field or returns a constant.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.business.framework.model.item.FavoriteViewItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFavoriteItem;

/**
 * 收藏Item
 */
public class FavoriteItemModel extends SimpleModel<ONAFavoriteItem> implements IEditModel {

    /**
     * Both flags start false and are changed only by setEditMode/setSelected or by direct writes,
     * since the fields are public.
     */
    public boolean mIsEditMode;
    public boolean mIsSelected;

    public FavoriteItemModel(ONAFavoriteItem item) {
        super(item);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2406, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2406, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The model itself is passed, so the item sees the current edit and selection flags along
        // with the wrapped favorite data.
        return new FavoriteViewItem(this);
    }

    @Override
    public boolean isEditMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2406, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return mIsEditMode;
    }

    @Override
    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2406, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return mIsSelected;
    }

    @Override
    public void setEditMode(boolean mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2406, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, mode);
            return;
        }
        mIsEditMode = mode;
    }

    @Override
    public void setSelected(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2406, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, selected);
            return;
        }
        mIsSelected = selected;
    }
    @Override
    public int getInnerNum(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2406, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        // On the local path each favorite reports a fixed inner count of 1.
        return 1;
    }
}
