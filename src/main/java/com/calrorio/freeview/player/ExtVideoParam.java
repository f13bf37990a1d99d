/*
 * Holds parameters for video from several cameras: counts and sizes, a rows/cols grid with a
 * separate depth grid, a disparity range, option flags and up to three per-camera arrays. The
 * constructor sets the scalar fields and allocates only the arrays that camFlag selects.
 * setCamera, setCameraCfg and setPictureMap each fill one slot, so they must run after
 * construction and only on arrays that were allocated. Each method first asks PatchRedirectCenter
 * for a redirector and hands the call to it if one exists.
 */
package com.calrorio.freeview.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Arrays;

public class ExtVideoParam {
  public int camera_num; // number of cameras
  public int coding_width; // coding width
  public int coding_height; // coding height
  public int cam_width; // camera width
  public int cam_height; // camera height
  public double camera_min_focal;

  public int rows; // rows
  public int cols; // cols
  public int arrange;
  public int dsratio;
  public int rows_d; // depth rows
  public int cols_d; // depth cols
  public float min_disp; // min disparity
  public float max_disp; // max disparity

  /**
   * When allocated, cameras and cameras_cfg have camera_num slots, and pic_map has camera_num
   * slots, or twice that when has_depth is set. Each array stays null when its camFlag bit is
   * clear.
   */
  public CameraParam[] cameras;
  public CameraCfg[] cameras_cfg;
  public PictureMap[] pic_map;

  public boolean has_depth;
  public boolean need_correct;
  public int serial_frames_used;

  public int key_view_num;
  public int game_option;

  public boolean is_fvr;

  public boolean has_ext_view;
  public int ext_height; // extend view height;
  public int ext_width;   // extend view width;
  public boolean is_simple_dibr;
  public float[] plane_matrix;

  public void setCamera(int idx, int width, int height, double fx, double fy, double cx, double cy, double dist, float[] matrix) {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16609,(short)2);
    if ($redirector_!=null) {
      $redirector_.redirect((short)2,(Object) this,(Object)idx,(Object)width,(Object)height,(Object) fx,(Object) fy,(Object) cx,(Object) cy,(Object) dist,(Object) matrix);
    } else {
      // cameras needs camFlag bit 1, and idx must be in 0..camera_num-1; otherwise a
      // NullPointerException or ArrayIndexOutOfBoundsException is thrown. A fresh CameraParam
      // replaces whatever was in the slot.
      cameras[idx] = new CameraParam();
      cameras[idx].width = width;
      cameras[idx].height = height;
      cameras[idx].fx = fx;
      cameras[idx].fy = fy;
      cameras[idx].cx = cx;
      cameras[idx].cy = cy;
      cameras[idx].dist = dist;
      // The matrix array is stored by reference.
      cameras[idx].matrix = matrix;
      cameras[idx].idx = idx;
    }
  }

  public void setCameraCfg(int idx, int width, int height, double QW, double QX, double QY, double QZ, double TX, double TY, double TZ, double k0, double k1, double k2) {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16609,(short)3);
    if ($redirector_!=null) {
      $redirector_.redirect((short)3,(Object) this,(Object)idx,(Object)width,(Object)height,(Object) QW,(Object) QX,(Object) QY,(Object) QZ,(Object) TX,(Object) TY,(Object) TZ,(Object) k0,(Object) k1,(Object) k2);
    } else {
      // Needs camFlag bit 2. The slot gets a new CameraCfg built with the full constructor, which
      // replaces any earlier one.
      cameras_cfg[idx] = new CameraCfg(width, height, QW, QX, QY, QZ, TX, TY, TZ, k0, k1, k2);
    }
  }

  public void setPictureMap(int idx, float offsetX, float offsetY, float invScale, float pow, int midRadius, int radius, int alignCorner, int inverse) {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16609,(short)4);
    if ($redirector_!=null) {
      $redirector_.redirect((short)4,(Object) this,(Object)idx,(Object) offsetX,(Object) offsetY,(Object) invScale,(Object) pow,(Object)midRadius,(Object)radius,(Object)alignCorner,(Object)inverse);
    } else {
      // Needs camFlag bit 4, and idx can reach 2*camera_num-1 when has_depth is set. The int
      // inverse becomes a boolean that is true for any nonzero value.
      pic_map[idx] = new PictureMap(offsetX, offsetY, invScale, pow, midRadius, radius, alignCorner, (inverse != 0));
    }
  }

  @Override
  public String toString() {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16609,(short)5);
    if ($redirector_!=null) {
      return (String) $redirector_.redirect((short)5,(Object) this);
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append("ExtVideoParams{")
              .append(", camera_num=").append(camera_num)
              .append(", coding_width=").append(coding_width)
              .append(", coding_height=").append(coding_height)
              .append(", cam_width=").append(cam_width)
              .append(", cam_height=").append(cam_height)
              .append(", camera_min_focal=").append(camera_min_focal)
              .append(", rows=").append(rows)
              .append(", cols=").append(cols)
              .append(", rows_d=").append(rows_d)
              .append(", cols_d=").append(cols_d)
              .append(", arrange=").append(arrange)
              .append(", dsratio=").append(dsratio)
              .append(", min_disp=").append(min_disp)
              .append(", max_disp=").append(max_disp)
              .append(", has_depth=").append(has_depth)
              .append(", need_correct=").append(need_correct)
              .append(", key_view_num=").append(key_view_num)
              .append(", game_option=").append(game_option)
              .append(", serial_frames_used=").append(serial_frames_used)
      ;
      // Each array is added on its own line only when it was allocated. Arrays.toString prints
      // null for slots the setters have not filled.
      if (cameras != null) {
        sb.append(", \n").append(Arrays.toString(cameras));
      }
      if (cameras_cfg != null) {
        sb.append(", \n").append(Arrays.toString(cameras_cfg));
      }
      if (pic_map != null) {
        sb.append(", \n").append(Arrays.toString(pic_map));
      }
      sb.append("}");

      return sb.toString();
    }
  }

  /**
   * maxDispInverse comes before minDispInverse in the parameter list. Int flags become true for
   * any nonzero value.
   */
  public ExtVideoParam(int camera_num, int coding_width, int coding_height, int cam_width, int cam_height, double camera_min_focal, int rows, int cols, int arrange, int dsratio, int rows_d, int cols_d, float maxDispInverse, float minDispInverse, int has_depth, int need_correct, int serial_frames_used, int key_view_num, int game_option, int is_fvr, int camFlag, int is_simple_dibr, float[] plane_matrix) {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16609,(short)1);
    if ($redirector_!=null) {
      $redirector_.redirect((short)1,(Object) this,(Object)camera_num,(Object)coding_width,(Object)coding_height,(Object)cam_width,(Object)cam_height,(Object) camera_min_focal,(Object)rows,(Object)cols,(Object)arrange,(Object)dsratio,(Object)rows_d,(Object)cols_d,(Object) maxDispInverse,(Object) minDispInverse,(Object)has_depth,(Object)need_correct,(Object)serial_frames_used,(Object)key_view_num,(Object)game_option,(Object)is_fvr,(Object)camFlag,(Object)is_simple_dibr,(Object) plane_matrix);
    } else {
      this.camera_num = camera_num;
      this.coding_width = coding_width;
      this.coding_height = coding_height;
      this.cam_width = cam_width;
      this.cam_height = cam_height;
      this.camera_min_focal = camera_min_focal;
      this.rows = rows;
      this.cols = cols;
      this.arrange = arrange;
      this.dsratio = dsratio;
      this.rows_d = rows_d;
      this.cols_d = cols_d;
      // Disparities arrive as reciprocals and are inverted here, so minDispInverse 0.25 gives
      // min_disp 4.0. The division is done in float, so a zero argument gives Infinity rather than
      // an exception.
      this.min_disp = 1 / minDispInverse;
      this.max_disp = 1 / maxDispInverse;
      cameras = null;
      cameras_cfg = null;
      pic_map = null;
      // has_depth must be set before the pic_map allocation below, which reads it to size that
      // array.
      this.has_depth = (has_depth != 0) ? true : false;
      this.need_correct = (need_correct != 0) ? true : false;

      this.serial_frames_used = serial_frames_used;
      this.key_view_num = key_view_num;
      this.game_option = game_option;
      this.is_fvr = (is_fvr != 0) ? true : false;

      this.has_ext_view = false;
      this.ext_width = this.ext_height = 0;

      // bit flags select which per-camera arrays to allocate
      if ((camFlag & 1) != 0) {
        cameras = new CameraParam[camera_num];
      }
      if ((camFlag & 2) != 0) {
        cameras_cfg = new CameraCfg[camera_num];
      }
      if ((camFlag & 4) != 0) {
        // For example, camera_num 4, has_depth true and camFlag 5 give cameras of length 4, a null
        // cameras_cfg and pic_map of length 8.
        pic_map = new PictureMap[camera_num * (this.has_depth ? 2 : 1)];
      }

      this.is_simple_dibr = (is_simple_dibr != 0) ? true : false;
      // plane_matrix is kept by reference, not copied.
      this.plane_matrix = plane_matrix;
    }
  }
}
