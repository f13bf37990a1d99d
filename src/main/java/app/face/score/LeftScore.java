/*
 * Singleton score source that reads only the left side of a pair: it is in range when left lies
 * inclusively within min..max, and left is the score.
 */
package app.face.score;

import com.tencent.ttpic.openapi.model.StickerItem;

public class LeftScore
  implements ScoreSource
{
  public static LeftScore INSTANCE = new LeftScore();

  public static LeftScore getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean inRange(ScorePair pair, StickerItem.ValueRange range)
  {
    boolean inside = false;
    if ((pair != null) && (range != null))
    {
      if ((pair.left >= range.min) && (pair.left <= range.max))
        inside = true;
    }
    return inside;
  }

  @Override
  public float score(ScorePair pair, StickerItem.ValueRange range)
  {
    return pair.left;
  }
}
