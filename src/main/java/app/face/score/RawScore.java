/*
 * Singleton score source that ignores both sides and reads only the pair's combined score field,
 * which it checks inclusively against the range and returns.
 */
package app.face.score;

import com.tencent.ttpic.openapi.model.StickerItem;

public class RawScore
  implements ScoreSource
{
  public static RawScore INSTANCE = new RawScore();

  public static RawScore getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean inRange(ScorePair pair, StickerItem.ValueRange range)
  {
    boolean inside = false;
    if ((pair != null) && (range != null))
    {
      if ((pair.score >= range.min) && (pair.score <= range.max))
        inside = true;
    }
    return inside;
  }

  @Override
  public float score(ScorePair pair, StickerItem.ValueRange range)
  {
    return pair.score;
  }
}
