/*
 * Turns a face landmark list into one value between 0 and 1, from the ratio of two point
 * distances.
 */
package app.face.score;

import android.graphics.PointF;

import com.tencent.ttpic.util.AlgoUtils;

import java.util.List;

public class MouthRatio
{
  public static MouthRatio INSTANCE = new MouthRatio();

  public static MouthRatio getInstance()
  {
    return INSTANCE;
  }

  // Ratio of two landmark distances, capped at 1; needs at least 90 points.
  public float measure(List<PointF> points)
  {
    if ((points == null) || (points.size() < 90))
      return 0.0F;
    // Distance 47-51 over a third of distance 47-48, then divided by 5; e.g. 6 and 9 give ratio 2
    // and result 0.4, and a zero reference gives 1.
    float reference = AlgoUtils.getDistance(points.get(47), points.get(48));
    float ratio;
    if (reference > 0.0F)
      ratio = AlgoUtils.getDistance(points.get(47), points.get(51)) / (reference / 3.0F);
    else
      ratio = 5.0F;
    return Math.min(ratio / 5.0F, 1.0F);
  }
}
