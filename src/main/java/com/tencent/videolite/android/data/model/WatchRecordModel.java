/*
 * List model for one watch record, wrapping a WatchRecordUiData and keeping edit-mode and
 * selection flags through the IEditModel getters and setters. The flags are public booleans, so
 * they can also be read or written directly. type and nextTypePosition are public too and are not
 * set in this class. createItem builds a WatchRecordItem from this model. Every method first
 * checks for a redirector, and when one exists it returns or applies the redirector's result in
 * place of the local body.
 */
package com.tencent.videolite.android.data.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.WatchRecordItem;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUiData;

import app.feed.model.SimpleItem;

public class WatchRecordModel extends SimpleModel<WatchRecordUiData> implements IEditModel {
    public static final int SHOW_LOCATION_WATCH_CONTINUE = 1;

    public boolean mIsEditMode;
    public boolean mIsSelected;

    public String type;

    public int    nextTypePosition;

    public WatchRecordModel(WatchRecordUiData initData) {
        super(initData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16502, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, initData);
        }
    }


    @Override
    public int getInnerNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16502, (short) 7);
        // Without a redirector the record always counts as exactly one inner entry.
        return redirector != null ? ((Integer) redirector.redirect((short) 7, this)).intValue() : 1;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16502, (short) 2);

        return redirector != null
                ? (SimpleItem) redirector.redirect((short) 2, this)
                : new WatchRecordItem(this);
    }

    @Override
    public boolean isEditMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16502, (short) 4);
        return redirector != null
                ? ((Boolean) redirector.redirect((short) 4, this)).booleanValue()
                : mIsEditMode;
    }

    @Override
    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16502, (short) 6);
        return redirector != null
                ? ((Boolean) redirector.redirect((short) 6, this)).booleanValue()
                : mIsSelected;
    }

    @Override
    public void setEditMode(boolean isEditMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16502, (short) 3);
        if (redirector != null) {
            // A redirector that handles this call leaves mIsEditMode unchanged, so isEditMode
            // keeps returning the old value unless it is redirected as well. setSelected behaves
            // the same way for mIsSelected.
            redirector.redirect((short) 3, this, isEditMode);
        } else {
            this.mIsEditMode = isEditMode;
        }
    }

    @Override
    public void setSelected(boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16502, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, isSelected);
        } else {
            this.mIsSelected = isSelected;
        }
    }
}
