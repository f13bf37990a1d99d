/*
 * Data holder for one camera's idx, width, height, fx, fy, cx, cy, dist and a float matrix.
 * ExtVideoParam.setCamera creates one per slot through the empty constructor and then sets its
 * fields; the full constructor sets the same fields in one step. Both constructors and toString
 * hand the call to a redirector when PatchRedirectCenter returns one.
 */
package com.calrorio.freeview.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Arrays;

public class CameraParam {
  public int idx;
  public int width;
  public int height;
  public double fx;
  public double fy;
  public double cx;
  public double cy;
  public double dist;
  public float[] matrix;

  @Override
  public String toString() {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16607,(short)3);
    if ($redirector_!=null) {
      return (String) $redirector_.redirect((short)3,(Object) this);
    } else {
      // The summary is labelled CameraParams and covers fx through matrix but not idx, width or
      // height. Arrays.toString prints null for an unset matrix.
      StringBuilder sb = new StringBuilder();
      sb.append("CameraParams{").append("fx=").append(fx)
              .append(", fy=").append(fy)
              .append(", cx=").append(cx)
              .append(", cy=").append(cy)
              .append(", dist=").append(dist)
              .append(", matrix=").append(Arrays.toString(matrix))
              .append("}");
      return sb.toString();
    }
  }

  public CameraParam() {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16607,(short)1);
    if ($redirector_!=null) {
      $redirector_.redirect((short)1,(Object) this);
    }
  }

  /**
   * matrix is stored by reference, so later writes to the caller's array show through here.
   */
  public CameraParam(int idx, int width, int height, double fx, double fy, double cx, double cy, double dist, float[] matrix) {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16607,(short)2);
    if ($redirector_!=null) {
      $redirector_.redirect((short)2,(Object) this,(Object)idx,(Object)width,(Object)height,(Object) fx,(Object) fy,(Object) cx,(Object) cy,(Object) dist,(Object) matrix);
    } else {
      this.idx = idx;
      this.width = width;
      this.height = height;
      this.fx = fx;
      this.fy = fy;
      this.cx = cx;
      this.cy = cy;
      this.dist = dist;
      this.matrix = matrix;
    }
  }
}
