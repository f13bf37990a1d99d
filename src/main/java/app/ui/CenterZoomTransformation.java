/*
 * An image-pipeline postprocessor that zooms into the center of a bitmap in place. process crops a
 * centered region whose size is the bitmap size divided by scale, scales that region back up to
 * full size, and draws it over the original.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import com.facebook.imagepipeline.request.BasePostprocessor;

public class CenterZoomTransformation extends BasePostprocessor {

  public float scale; //以图像中心为原点，放大倍数

  /**
   * When a redirector is present, the constructor returns before it assigns scale itself.
   */
  public CenterZoomTransformation(float scale) {
    // 热补丁存在时转交补丁实现
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9737, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, new Object[]{this, Float.valueOf(scale)});
      return;
    }
    this.scale = scale;
  }

  @Override
  public void process(Bitmap bitmap) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9737, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, bitmap);
      return;
    }
    int bitmapW = bitmap.getWidth();
    int bitmapH = bitmap.getHeight();

    // The sizes are truncated to int: a 1000x600 bitmap with scale 2 gives a 500x300 crop at
    // offset (250,150). A scale below 1 makes the crop larger than the bitmap and the offset
    // negative, which Bitmap.createBitmap rejects.
    int cut_w = (int) (bitmapW / scale);
    int cut_h = (int) (bitmapH / scale);

    int cut_x = (bitmapW - cut_w) / 2;
    int cut_y = (bitmapH - cut_h) / 2;

    //裁剪出中心区域
    Bitmap clipBitmap = Bitmap.createBitmap(bitmap, cut_x, cut_y, cut_w, cut_h);
    //以中心区域为原点，放大。
    clipBitmap = Bitmap.createScaledBitmap(clipBitmap, bitmapW, bitmapH, true);
    //重新绘制到给定的bitmap上。

    Canvas canvas = new Canvas(bitmap);
    canvas.drawBitmap(clipBitmap, 0, 0, null);
  }
}
