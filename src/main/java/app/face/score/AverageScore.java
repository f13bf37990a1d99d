/*
 * Singleton score source that treats both sides of a pair together: the pair is in range only when
 * both sides are, and it scores as their mean.
 */
package app.face.score;

import com.tencent.ttpic.openapi.model.StickerItem;

public class AverageScore
  implements ScoreSource
{
  public static AverageScore INSTANCE = new AverageScore();

  public static AverageScore getInstance()
  {
    return INSTANCE;
  }

  // Both sides must lie within the range.
  @Override
  public boolean inRange(ScorePair pair, StickerItem.ValueRange range)
  {
    boolean inside = false;
    if ((pair != null) && (range != null))
    {
      if ((pair.left >= range.min) && (pair.left <= range.max) && (pair.right >= range.min) && (pair.right <= range.max))
        inside = true;
    }
    return inside;
  }

  @Override
  public float score(ScorePair pair, StickerItem.ValueRange range)
  {
    // For example, sides 0.4 and 0.8 give 0.6; the range is not consulted.
    return (pair.left + pair.right) / 2.0F;
  }
}
