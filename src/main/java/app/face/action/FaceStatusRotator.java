/*
 * Rotates every detected face in a list, in place, by a rotation given in degrees, and returns the
 * same list. Pitch and yaw are swapped or negated for each quarter turn, and the turn is added to
 * roll. The translation point is then mapped about the frame centre into the rotated frame.
 */
package app.face.action;

import android.graphics.Matrix;

import com.tencent.ttpic.facedetect.FaceStatus;

import java.util.List;

public class FaceStatusRotator
{
  // Rotates each face's angles and translation by the given rotation around the frame centre.
  public static List<FaceStatus> rotateStatuses(List<FaceStatus> statuses, int width, int height, int rotation)
  {
    if (statuses != null)
      for (int i = 0; i < statuses.size(); i++)
      {
        FaceStatus status = statuses.get(i);
        // Normalises into 0..359 for any input of -360 or more, e.g. -90 becomes 270; repeating
        // this on later passes leaves the value unchanged.
        rotation += 360;
        rotation %= 360;
        float pitch;
        // Any other value, 0 included, leaves pitch, yaw and roll untouched.
        if (rotation == 90)
        {
          pitch = status.pitch;
          status.pitch = (-status.yaw);
          status.yaw = pitch;
          status.roll += rotation;
        }
        else if (rotation == 180)
        {
          status.pitch = (-status.pitch);
          status.yaw = (-status.yaw);
          status.roll += rotation;
        }
        else if (rotation == 270)
        {
          pitch = status.pitch;
          status.pitch = status.yaw;
          status.yaw = (-pitch);
          status.roll += rotation;
        }
        Matrix matrix = new Matrix();
        matrix.reset();
        // Move the centre to the origin, rotate, then move to the centre of the rotated frame,
        // whose sides swap on quarter turns; e.g. 640x480 at 90 maps (320,240) to (0,0) and then
        // to (240,320).
        matrix.postTranslate(-width / 2.0F, -height / 2.0F);
        matrix.postRotate(rotation, 0.0F, 0.0F);
        if ((rotation == 90) || (rotation == 270))
          matrix.postTranslate(height / 2.0F, width / 2.0F);
        else
          matrix.postTranslate(width / 2.0F, height / 2.0F);
        float tx = status.tx;
        float ty = status.ty;
        float[] source = new float[2];
        float[] mapped = new float[2];
        source[0] = tx;
        source[1] = ty;
        matrix.mapPoints(mapped, source);
        status.tx = mapped[0];
        status.ty = mapped[1];
      }
    return statuses;
  }
}
