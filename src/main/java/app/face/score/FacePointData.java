/*
 * Plain holder for a count, a landmark point list and a float array.
 */
package app.face.score;

import android.graphics.PointF;

import java.util.List;

public class FacePointData
{
  public int count;
  public List<PointF> points;
  public float[] values;
}
