/*
 * A list-row model for an edit-capable list that keeps a cid string, visibility, edit-mode and
 * selection flags, and builds a CacheMoreVideoItem for itself. It implements IEditHideModel, so
 * edit-mode and selected state go through setEditMode/isEditMode and setSelected/isSelected.
 * Locally, getInnerNum and getPos report 0. Every method first looks up a redirector from
 * PatchRedirectCenter under its own index and, if one exists, lets it handle the call instead of
 * the local body.
 */
package com.tencent.videolite.android.downloadvideo.manage.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.IEditHideModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.downloadvideo.manage.item.CacheMoreVideoItem;

import app.feed.model.SimpleItem;
import app.gesture.TextUtil;

public class CacheMoreVideoModel extends SimpleModel<String> implements IEditHideModel {
  public boolean mIsEditMode;
  public boolean mIsSelected;
  public boolean isVisible;
  /**
   * Holds the constructor argument after TextUtil.nullToEmpty. The model's own wrapped item is
   * null, so this field, read by getCid, is where the string lives.
   */
  public String mCid;

  public CacheMoreVideoModel(String item) {
    // The redirect check runs after super(null). When a redirector handles construction, isVisible
    // keeps false and mCid stays null instead of the values set below.
    super(null);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8677, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, item);
      return;
    }
    this.isVisible = true;
    this.mCid = TextUtil.nullToEmpty(item);
  }

  @Override
  public SimpleItem createItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8677, (short) 2);
    if (redirector != null) {
      return (SimpleItem) redirector.redirect((short) 2, (Object) this);
    }
    return new CacheMoreVideoItem(this);
  }

  @Override
  public void setEditMode(boolean editMode) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8677, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, (Object) this, editMode);
    } else {
      this.mIsEditMode = editMode;
    }
  }

  @Override
  public boolean isEditMode() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8677, (short) 4);
    if (redirector != null) {
      return (Boolean) redirector.redirect((short) 4, (Object) this);
    }
    return mIsEditMode;
  }

  @Override
  public void setSelected(boolean selected) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8677, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, (Object) this, selected);
    } else {
      this.mIsSelected = selected;
    }
  }

  @Override
  public boolean isSelected() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8677, (short) 6);
    if (redirector != null) {
      return (Boolean) redirector.redirect((short) 6, (Object) this);
    }
    return mIsSelected;
  }

  /**
   * Locally reports 0, unlike the VideoCacheSelection-backed models in this package, which report
   * 1.
   */
  @Override
  public int getInnerNum() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8677, (short) 7);
    if (redirector != null) {
      return ((Integer) redirector.redirect((short) 7, (Object) this)).intValue();
    }
    return 0;
  }

  public String getCid() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8677, (short) 8);
    if (redirector != null) {
      return (String) redirector.redirect((short) 8, (Object) this);
    }
    return mCid;
  }

  /**
   * Locally returns 0 for any instance; no field feeds it.
   */
  @Override
  public int getPos() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8677, (short) 9);
    if (redirector != null) {
      return ((Integer) redirector.redirect((short) 9, (Object) this)).intValue();
    }
    return 0;
  }

  /**
   * Starts true for a non-redirected construction, and setVisible is the only method here that
   * changes it.
   */
  public boolean isVisible() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8677, (short) 10);
    if (redirector != null) {
      return (Boolean) redirector.redirect((short) 10, (Object) this);
    }
    return isVisible;
  }

  public void setVisible(boolean visible) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8677, (short) 11);
    if (redirector != null) {
      redirector.redirect((short) 11, (Object) this, visible);
    } else {
      this.isVisible = visible;
    }
  }
}
