/*
 * Singleton score source that ignores its arguments: every pair counts as in range, and every
 * score is 0.
 */
package app.face.score;

import com.tencent.ttpic.openapi.model.StickerItem;

public class ConstantScore
  implements ScoreSource
{
  public static ConstantScore INSTANCE = new ConstantScore();

  public static ConstantScore getInstance()
  {
    return INSTANCE;
  }

  @Override
  public boolean inRange(ScorePair pair, StickerItem.ValueRange range)
  {
    return true;
  }

  @Override
  public float score(ScorePair pair, StickerItem.ValueRange range)
  {
    return 0.0F;
  }
}
