/*
 * Singleton score source that reads only the right side of a pair: it is in range when right lies
 * inclusively within min..max, and right is the score.
 */
package app.face.score;

import com.tencent.ttpic.openapi.model.StickerItem;

public class RightScore
  implements ScoreSource
{
  public static RightScore INSTANCE = new RightScore();

  public static RightScore getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean inRange(ScorePair pair, StickerItem.ValueRange range)
  {
    boolean inside = false;
    if ((pair != null) && (range != null))
    {
      if ((pair.right >= range.min) && (pair.right <= range.max))
        inside = true;
    }
    return inside;
  }

  @Override
  public float score(ScorePair pair, StickerItem.ValueRange range)
  {
    return pair.right;
  }
}
