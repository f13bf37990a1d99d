/*
 * Holds one picture region: position, size, camera and frame ids, a type code and a depth flag,
 * all as public fields callers may read or change directly. Both constructors and toString look up
 * a redirector under class index 16645 with method indices 1 to 3. When one exists they hand over
 * to it.
 */
package com.calrorio.freeview.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PictureMap {
  public int cam_id;
  public float height;
  public boolean is_depth;
  public int frm_id;
  public float pos_x;
  public float pos_y;
  public int type;
  public float width;

  /**
   * With no redirector, every field keeps its Java default of 0, 0.0f or false.
   */
  public PictureMap() {
    // A registered hotfix patch, if any, is notified of construction.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16645, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, new Object[]{this});
    }
  }

  /**
   * The parameter order (posX, posY, width, height, camId, frmId, type, isDepth) differs from
   * field declaration order, and the redirected call receives the same order after the instance.
   */
  public PictureMap(float posX, float posY, float width, float height, int camId, int frmId, int type, boolean isDepth) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16645, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, new Object[]{this, Float.valueOf(posX), Float.valueOf(posY), Float.valueOf(width), Float.valueOf(height), Integer.valueOf(camId), Integer.valueOf(frmId), Integer.valueOf(type), Boolean.valueOf(isDepth)});
    } else {
      pos_x = posX;
      this.pos_y = posY;
      this.width = width;
      this.height = height;
      this.cam_id = camId;
      this.frm_id = frmId;
      this.type = type;
      this.is_depth = isDepth;
    }
  }

  /**
   * Output looks like "PictureMap {pos_x=0.5, pos_y=0.25, width=1.0, height=1.0, cam_id=3,
   * frm_id=12, type=0, is_depth=false}".
   */
  public String toString() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16645, (short) 3);
    if (redirector != null) {
      return (String) redirector.redirect((short) 3, new Object[]{this});
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append("PictureMap {");
      builder.append("pos_x=");
      builder.append(this.pos_x);
      builder.append(", pos_y=");
      builder.append(this.pos_y);
      builder.append(", width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(", cam_id=");
      builder.append(this.cam_id);
      builder.append(", frm_id=");
      builder.append(this.frm_id);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", is_depth=");
      builder.append(this.is_depth);
      builder.append("}");
      return builder.toString();
    }
  }
}
