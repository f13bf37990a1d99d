/*
 * Turns a face landmark list into one value between 0 and 1, from the ratio of two point
 * distances.
 */
package app.face.score;

import android.graphics.PointF;

import com.tencent.ttpic.util.AlgoUtils;

import java.util.List;

public class BrowRatio
{
  public static BrowRatio INSTANCE = new BrowRatio();

  public static BrowRatio getInstance()
  {
    return INSTANCE;
  }

  // Ratio of two landmark distances, capped at 1; needs at least 90 points.
  public float measure(List<PointF> points)
  {
    if ((points == null) || (points.size() < 90))
      return 0.0F;
    // Distance 81-73 over half of distance 69-73, then divided by 5; e.g. 10 and 20 give ratio 1
    // and result 0.2, and a zero reference gives 1.
    float reference = AlgoUtils.getDistance(points.get(69), points.get(73));
    float ratio;
    if (reference > 0.0F)
      ratio = AlgoUtils.getDistance(points.get(81), points.get(73)) / (reference / 2.0F);
    else
      ratio = 5.0F;
    return Math.min(ratio / 5.0F, 1.0F);
  }
}
