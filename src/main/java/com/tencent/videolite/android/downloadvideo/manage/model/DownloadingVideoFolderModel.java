/*
 * A list-row model that wraps one VideoCacheSelection, keeps edit-mode and selection flags for
 * IEditModel and a separate number, and builds a DownloadingVideoFolderItem to display itself.
 * Apart from the item type it builds, its members match DownloadVideoFolderModel. Each method
 * first asks PatchRedirectCenter for a redirector under its own index. If one is returned, the
 * call is handed over and the local body does not run.
 */
package com.tencent.videolite.android.downloadvideo.manage.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.downloadvideo.manage.item.DownloadingVideoFolderItem;

import app.cache.selection.VideoCacheSelection;
import app.feed.model.SimpleItem;

public class DownloadingVideoFolderModel extends SimpleModel<VideoCacheSelection> implements IEditModel {
  public boolean mIsEditMode;
  public boolean mIsSelected;
  /**
   * Defaults to 0. Only setNumber or a direct write changes it; neither the constructor nor
   * getInnerNum touches it.
   */
  public int number;

  /**
   * super stores the selection before the redirect check, so a redirected constructor still sees
   * it in the base model.
   */
  public DownloadingVideoFolderModel(VideoCacheSelection item) {
    super(item);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8680, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, item);
    }
  }

  /**
   * Each non-redirected call yields a new DownloadingVideoFolderItem bound to this model.
   */
  @Override
  public SimpleItem createItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8680, (short) 2);
    if (redirector != null) {
      return (SimpleItem) redirector.redirect((short) 2, (Object) this);
    }
    return new DownloadingVideoFolderItem(this);
  }

  @Override
  public void setEditMode(boolean editMode) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8680, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, (Object) this, editMode);
    } else {
      this.mIsEditMode = editMode;
    }
  }

  @Override
  public boolean isEditMode() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8680, (short) 4);
    if (redirector != null) {
      return (Boolean) redirector.redirect((short) 4, (Object) this);
    }
    return mIsEditMode;
  }

  @Override
  public void setSelected(boolean selected) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8680, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, (Object) this, selected);
    } else {
      this.mIsSelected = selected;
    }
  }

  @Override
  public boolean isSelected() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8680, (short) 6);
    if (redirector != null) {
      return (Boolean) redirector.redirect((short) 6, (Object) this);
    }
    return mIsSelected;
  }

  /**
   * Locally 1 regardless of number, so a folder whose number is set to 3 still reports 1 here.
   */
  @Override
  public int getInnerNum() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8680, (short) 7);
    if (redirector != null) {
      return ((Integer) redirector.redirect((short) 7, (Object) this)).intValue();
    }
    return 1;
  }

  public int getNumber() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8680, (short) 8);
    if (redirector != null) {
      return ((Integer) redirector.redirect((short) 8, (Object) this)).intValue();
    }
    return this.number;
  }

  /**
   * Accepts any int, including negatives, with no check.
   */
  public void setNumber(int number) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8680, (short) 9);
    if (redirector != null) {
      redirector.redirect((short) 9, (Object) this, number);
    } else {
      this.number = number;
    }
  }
}
