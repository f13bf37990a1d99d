/*
 * Tracks a center point and a horizontal range as three floats, each read and written through its
 * own getter and setter. Every constructor and accessor asks PatchRedirectCenter for a redirector
 * under class index 16647, with a separate method index per member. It forwards to that redirector
 * when present, so each accessor can be replaced on its own.
 */
package com.calrorio.freeview.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TrailData {
  /**
   * Field initializers zero all three values before any constructor body runs, so they start at
   * 0.0f even when a redirector replaces the constructor.
   */
  public float mCenterX = 0.0F;
  public float mCenterY = 0.0F;
  public float mRangeX = 0.0F;

  public TrailData() {
    // A registered hotfix patch, if any, replaces this constructor body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, new Object[]{this});
    } else {
      this.mCenterX = 0.0F;
      this.mCenterY = 0.0F;
      this.mRangeX = 0.0F;
    }
  }

  /**
   * Sets only the center; the range always starts at 0.0f and has to be set afterwards with
   * setRangeX.
   */
  public TrailData(float centerX, float centerY) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, new Object[]{this, Float.valueOf(centerX), Float.valueOf(centerY)});
    } else {
      this.mCenterX = centerX;
      this.mCenterY = centerY;
      this.mRangeX = 0.0F;
    }
  }

  public float getRangeX() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 6);
    if (redirector != null) {
      // The redirector's result is cast to Float and unboxed, so it must return a non-null Float
      // or this throws.
      return (Float) redirector.redirect((short) 6, new Object[]{this});
    } else {
      return this.mRangeX;
    }
  }

  public float getX() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 7);
    if (redirector != null) {
      // The same unboxing rule as getRangeX applies here and in getY.
      return (Float) redirector.redirect((short) 7, new Object[]{this});
    } else {
      return this.mCenterX;
    }
  }

  public float getY() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 8);
    if (redirector != null) {
      return (Float) redirector.redirect((short) 8, new Object[]{this});
    } else {
      return this.mCenterY;
    }
  }

  /**
   * The value is stored as given, so negative or NaN ranges are not rejected.
   */
  public void setRangeX(float rangeX) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, new Object[]{this, Float.valueOf(rangeX)});
    } else {
      this.mRangeX = rangeX;
    }
  }

  /**
   * Changes only the x coordinate of the center; y and the range are untouched.
   */
  public void setX(float centerX) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, new Object[]{this, Float.valueOf(centerX)});
    } else {
      this.mCenterX = centerX;
    }
  }

  public void setY(float centerY) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, new Object[]{this, Float.valueOf(centerY)});
    } else {
      this.mCenterY = centerY;
    }
  }
}
