/*
 * Mutable holder that score sources read: two side values, a single score and a flag.
 */
package app.face.score;

public class ScorePair
{
  public float left;
  public float right;
  public float score;
  public boolean valid;
}
