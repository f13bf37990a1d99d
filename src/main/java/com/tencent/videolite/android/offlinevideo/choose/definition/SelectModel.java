/*
 * List model for one selectable option: a fixed action code and description, a mutable selected
 * flag, and a factory that builds its SelectItem. No data object is passed to the base model.
 */
package com.tencent.videolite.android.offlinevideo.choose.definition;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

public class SelectModel extends SimpleModel {

  private final int mAction;
  private final String mDesc;
  private boolean mIsSelected;

  /**
   * Options built with this constructor start unselected.
   */
  public SelectModel(int action, String desc) {
    super(null);
    mAction = action;
    mDesc = desc;
    mIsSelected = false;
  }

  public SelectModel(int action, String desc, boolean isSelected) {
    super(null);
    mAction = action;
    mDesc = desc;
    mIsSelected = isSelected;
  }

  @Override
  public SimpleItem createItem() {
    return new SelectItem(this);
  }

  public int getAction() {
    return mAction;
  }

  /**
   * The only mutable state, so selection can change without rebuilding the model.
   */
  public void setSelected(boolean isSelected) {
    mIsSelected = isSelected;
  }

  public String getDesc() {
    return mDesc;
  }

  public boolean isSelected() {
    return mIsSelected;
  }
}
