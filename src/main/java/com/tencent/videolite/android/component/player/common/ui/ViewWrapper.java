/*
 * Exposes a view's layout-param width and height as getter and setter pairs marked @Keep, so code
 * shrinking keeps them under these names. The setters change the existing params in place and
 * request a new layout, and they do nothing when the view has no params yet.
 */
package com.tencent.videolite.android.component.player.common.ui;

import androidx.annotation.Keep;
import android.view.View;
import android.view.ViewGroup;

public class ViewWrapper {

  private View view;

  public ViewWrapper(View view) {
    this.view = view;
  }

  @Keep
  public int getWidth() {
    return view.getLayoutParams().width;
  }

  @Keep
  public void setWidth(int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params != null) {
      params.width = width;
      view.requestLayout();
    }
  }

  @Keep
  public int getHeight() {
    return view.getLayoutParams().height;
  }

  @Keep
  public void setHeight(int height) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params != null) {
      params.height = height;
      view.requestLayout();
    }
  }

}
