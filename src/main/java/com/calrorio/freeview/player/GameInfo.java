/*
 * Holds one snapshot of match state (version pair, team names, scores, clock, section, playing
 * flag) plus a single score event, all filled in by one constructor call. Each constructor and
 * toString first asks PatchRedirectCenter for a redirector under its own class and method index.
 * When one is returned, the arguments are forwarded to it and the local body is skipped.
 */
package com.calrorio.freeview.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Arrays;

public class GameInfo {
  /**
   * ScoreEvent is an inner, non-static class, so each event belongs to the GameInfo instance that
   * created it.
   */
  public class ScoreEvent {
    public int mNumber;
    public int mOperation;
    public int mPlayer;
    public int mTeam;

    public ScoreEvent(int operation, int team, int number, int player) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16633, (short) 1);
      if (redirector != null) {
        // The redirected call receives the new event, its enclosing GameInfo and the four boxed
        // values, in constructor-parameter order.
        redirector.redirect((short) 1, new Object[]{this, GameInfo.this, Integer.valueOf(operation), Integer.valueOf(team), Integer.valueOf(number), Integer.valueOf(player)});
      } else {
        // Parameters arrive as operation, team, number, player, which is not the field declaration
        // order, so callers must follow the parameter order.
        mOperation = operation;
        mTeam = team;
        mNumber = number;
        mPlayer = player;
      }
    }
  }

  public int mGameTime;
  public boolean mHasScoreEvent;
  public boolean mIsPlaying;
  public int mMajorVersion;
  public int mMinorVersion;
  /**
   * Both arrays keep the caller's own references without copying, so later writes through the
   * caller's arrays show up here and in toString.
   */
  public int mScore[];
  public ScoreEvent mScoreEvent;
  public int mSection;
  public String mTeamName[];

  public GameInfo(int majorVersion, int minorVersion, String[] teamName, int[] score, int gameTime, int section, int playing, int scoreEventFlag, int operation, int team, int number, int player) {
    boolean isPlaying = true;
    // A registered hotfix patch, if any, replaces this constructor body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16634, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(majorVersion), Integer.valueOf(minorVersion), teamName, score, Integer.valueOf(gameTime), Integer.valueOf(section), Integer.valueOf(playing), Integer.valueOf(scoreEventFlag), Integer.valueOf(operation), Integer.valueOf(team), Integer.valueOf(number), Integer.valueOf(player)});
    } else {
      mMajorVersion = majorVersion;
      mMinorVersion = minorVersion;
      mTeamName = teamName;
      mScore = score;
      mGameTime = gameTime;
      mSection = section;
      // Only zero means not playing; any other value, such as 2 or -1, leaves isPlaying true.
      if (playing == 0) {
        isPlaying = false;
      }

      mIsPlaying = isPlaying;
      boolean hasScoreEvent;
      // The same rule applies as for playing: 0 gives false and any nonzero value gives true.
      if (scoreEventFlag != 0) {
        hasScoreEvent = true;
      } else {
        hasScoreEvent = false;
      }

      mHasScoreEvent = hasScoreEvent;
      // The event is built even when the flag is 0, so after the local path mScoreEvent is never
      // null, which toString relies on.
      mScoreEvent = new GameInfo.ScoreEvent(operation, team, number, player);
    }
  }

  public String toString() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16634, (short) 2);
    if (redirector != null) {
      return (String) redirector.redirect((short) 2, new Object[]{this});
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append("GameInfo{");
      builder.append("majorVersion=");
      builder.append(this.mMajorVersion);
      builder.append(", minorVersion=");
      builder.append(this.mMinorVersion);
      builder.append(", teamName=");
      // Arrays.toString renders a null array as "null" and otherwise as, for example, "[2, 1]", so
      // absent team data does not throw here.
      builder.append(Arrays.toString(this.mTeamName));
      builder.append(", score=");
      builder.append(Arrays.toString(this.mScore));
      builder.append(", gameTime=");
      builder.append(this.mGameTime);
      builder.append(", section=");
      builder.append(this.mSection);
      builder.append(", isPlaying=");
      builder.append(this.mIsPlaying);
      builder.append(", hasScoreEvent=");
      builder.append(this.mHasScoreEvent);
      // With event values 1, 0, 7, 3 this part reads ", ScoreEvent={operation=1, team=0, number=7,
      // player=3}}", closing both the event and the outer object.
      builder.append(", ScoreEvent={");
      builder.append("operation=");
      builder.append(this.mScoreEvent.mOperation);
      builder.append(", team=");
      builder.append(this.mScoreEvent.mTeam);
      builder.append(", number=");
      builder.append(this.mScoreEvent.mNumber);
      builder.append(", player=");
      builder.append(this.mScoreEvent.mPlayer);
      builder.append("}}");
      return builder.toString();
    }
  }
}
