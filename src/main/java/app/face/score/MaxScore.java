/*
 * Singleton score source that accepts a pair when either side lies inclusively within the range,
 * and scores the pair as its larger side.
 */
package app.face.score;

import com.tencent.ttpic.openapi.model.StickerItem;

public class MaxScore
  implements ScoreSource
{
  public static MaxScore INSTANCE = new MaxScore();

  public static MaxScore getInstance()
  {
    return INSTANCE;
  }

  // Either side lying within the range is enough.
  @Override
  public boolean inRange(ScorePair pair, StickerItem.ValueRange range)
  {
    boolean inside = false;
    if ((pair != null) && (range != null))
    {
      if (((pair.left >= range.min) && (pair.left <= range.max)) || ((pair.right >= range.min) && (pair.right <= range.max)))
        inside = true;
    }
    return inside;
  }

  @Override
  public float score(ScorePair pair, StickerItem.ValueRange range)
  {
    // For example, 0.3 and 0.7 give 0.7, even if only 0.3 lay within the range.
    return Math.max(pair.left, pair.right);
  }
}
