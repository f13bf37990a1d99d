/*
 * Contract for score sources: test whether a pair falls within a value range, and reduce the pair
 * to one float.
 */
package app.face.score;

import com.tencent.ttpic.openapi.model.StickerItem;

public abstract interface ScoreSource
{
  public abstract boolean inRange(ScorePair pair, StickerItem.ValueRange range);

  public abstract float score(ScorePair pair, StickerItem.ValueRange range);
}
