/*
 * Static helpers that choose a scroll position in a list of SimpleItem rows made of top cards,
 * game rows and bottom items. locateByTime first rejects targets outside the range bounded by the
 * first top card and the next-to-last row. It then finds the first top card on the target's day
 * and hands that index to scanFromIndex, which prefers a game with status 2, then one with status
 * 1. The other finders scan the same rows by status or game id, reading only the first game of a
 * top card. Each method first asks PatchRedirectCenter for a redirector and, when one is returned,
 * hands back its result in place of the body.
 */
package app.game;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioBottomItem;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioItem;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioItemModel;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioTopItem;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioTopModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameListItem;

import java.util.List;

import app.feed.model.SimpleItem;
import app.peltavio.gamecenter.GameCenterTabState;
import util.date.DateUtils;

public class PeltaVioUtils {

    public PeltaVioUtils() {
        // hotfix hook: a loaded patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16406, (short) 1);
        // Unlike the other hooks this one does not return, but the constructor has no further body
        // to skip.
        if(redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 根据目标时间计算出完全匹配的item index ， 或者匹配的最接近的一个item index
     *
     * @param items             队列
     * @param targetTimestamp   目标时间戳
     * @return
     */
    public static PositionResult locateByTime(List<SimpleItem> items, long targetTimestamp) {
        // Yields found=false when the target lies outside the data: notFoundIndex before the
        // start, or the last top card with fromTail set after the end. Otherwise it defers to
        // scanFromIndex, starting at the first top card on the same day.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16406, (short) 2);
        if(redirector != null) {
            return (PositionResult) redirector.redirect((short) 2, items, targetTimestamp);
        }
        // A null list or one with fewer than two rows cannot be located; this guard also keeps the
        // size - 2 lookup below in range.
        if(items == null || items.size() < 2) {
            return new PositionResult(false, GameCenterTabState.notFoundIndex);
        }
        SimpleItem firstItem = items.get(0);
        // The lower bound is checked only when row 0 is a top card, using its firstTimestamp; any
        // other kind of first row skips this check.
        if(firstItem instanceof PeltaVioTopItem
                && targetTimestamp < ((PeltaVioTopModel)((PeltaVioTopItem) firstItem).getModel()).firstTimestamp) {
            // no match items ( before all data )
            return new PositionResult(false, GameCenterTabState.notFoundIndex);
        }

        // may just 2 items
        SimpleItem lastItem = items.get(items.size() - 2);
        // The next-to-last row serves as the upper bound, and the final row is never read here;
        // with exactly two rows this is row 0 again. A top card bounds by its secondTimestamp, a
        // game row by its game's playTime.
        if(lastItem instanceof PeltaVioTopItem
                && targetTimestamp > ((PeltaVioTopModel)((PeltaVioTopItem) lastItem).getModel()).secondTimestamp) {
            // no match items ( after all data )
            PositionResult result = new PositionResult(false, PeltaVioUtils.findLastTopIndex(items));
            // fromTail marks that the index was taken from the end of the list rather than from a
            // day match.
            result.fromTail = true;
            return result;
        }
        if(lastItem instanceof PeltaVioItem
                && targetTimestamp > ((ONAMatchGameItem)((PeltaVioItemModel)((PeltaVioItem) lastItem).getModel()).mOriginData).playTime) {
            // no match items( after all data )
            PositionResult result = new PositionResult(false, PeltaVioUtils.findLastTopIndex(items));
            result.fromTail = true;
            return result;
        }

        // Looks for the first top card whose first or second timestamp falls on the target's day;
        // game rows between cards are not tested for the day.
        for(int i = 0; i < items.size(); i++) {
            SimpleItem item = items.get(i);
            if(item instanceof PeltaVioTopItem) {
                PeltaVioTopModel model = (PeltaVioTopModel) ((PeltaVioTopItem) item).getModel();
                if(DateUtils.isSameDay(model.firstTimestamp, targetTimestamp)
                        || DateUtils.isSameDay(model.secondTimestamp, targetTimestamp)) {
                    // hit one day , next to find the match game
                    return PeltaVioUtils.scanFromIndex(items, i);
                }
            }
        }
        // Reached when the target is within bounds but no top card shares its day; found stays
        // true while index is notFoundIndex, so the index has to be checked as well.
        return new PositionResult(true, GameCenterTabState.notFoundIndex);
    }

    /**
     * 查找过程：
     * 1. 以top卡片的第一比赛、第二比赛为基准
     * 2. 以 正在直播 > 未开始的一场比赛为基准
     * @return
     */
    public static PositionResult scanFromIndex(List<SimpleItem> items, int basicIndex) {
        // Scans from basicIndex up to the first bottom row, noting the first row whose game has
        // status 2 and the first with status 1. Status 2 wins; next comes status 1, stepped back
        // one row unless it is basicIndex; otherwise basicIndex. Example: a top card at 4 with
        // status 0, game rows at 5 and 6 with status 1 and a bottom row at 7 give firstMatchIndex
        // 5 and a result of 4.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16406, (short) 4);
        if(redirector != null) {
            return (PositionResult) redirector.redirect((short) 4, items, basicIndex);
        }
        int firstMatchIndex = GameCenterTabState.notFoundIndex;
        int lastMatchIndex = GameCenterTabState.notFoundIndex;
        for(int i = basicIndex; i < items.size(); i++) {
            SimpleItem item = items.get(i);
            if(item instanceof PeltaVioTopItem) {
                List<ONAMatchGameItem> games = ((ONAMatchGameListItem)((PeltaVioTopModel)((PeltaVioTopItem) item).getModel()).mOriginData).gameItems;
                // A top card is judged only by its first game; a null or empty game list leaves
                // both markers untouched.
                if(games != null && games.size() > 0) {
                    ONAMatchGameItem game = games.get(0);
                    // Each marker is set only once, so later rows never replace the earliest hit.
                    if(GameCenterTabState.notFoundIndex == firstMatchIndex) {
                        if(game.status == 1) {
                            firstMatchIndex = i;
                        }
                    }
                    if(GameCenterTabState.notFoundIndex == lastMatchIndex) {
                        if(game.status == 2) {
                            lastMatchIndex = i;
                        }
                    }
                }
            }
            if(item instanceof PeltaVioItem) {
                ONAMatchGameItem game = ((PeltaVioItemModel)((PeltaVioItem) item).getModel()).mOriginData;
                if(GameCenterTabState.notFoundIndex == firstMatchIndex) {
                    if(game.status == 1) {
                        firstMatchIndex = i;
                    }
                }
                if(GameCenterTabState.notFoundIndex == lastMatchIndex) {
                    if(game.status == 2) {
                        lastMatchIndex = i;
                    }
                }
            }
            // bottom
            if(item instanceof PeltaVioBottomItem) {
                // The bottom row ends the scan, so any matches after it are ignored.
                break;
            }
        }
        if(lastMatchIndex != GameCenterTabState.notFoundIndex) {
            return new PositionResult(true, lastMatchIndex);
        }
        if(firstMatchIndex != GameCenterTabState.notFoundIndex) {
            // Stepping back one row points at the row just before the status 1 game; when the hit
            // is basicIndex itself, nothing before it lies in the scan range.
            return new PositionResult(true, firstMatchIndex == basicIndex ? firstMatchIndex : (firstMatchIndex - 1));
        }
        // With no status 1 or 2 game before the bottom row, the result falls back to the starting
        // index, which locateByTime passes as the matching top card.
        return new PositionResult(true, basicIndex);
    }

    /**
     * 查找最后一个顶部的index
     * @param items
     * @return
     */
    public static int findLastTopIndex(List<SimpleItem> items) {
        // Walks backward and returns the highest index holding a top card, or notFoundIndex. The
        // list must be non-null, which locateByTime guarantees through its earlier check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16406, (short) 3);
        if(redirector != null) {
            return (Integer) redirector.redirect((short) 3, items);
        }
        for(int i = items.size() - 1; i >= 0; i--) {
            if(items.get(i) instanceof PeltaVioTopItem) {
                return i;
            }
        }
        return GameCenterTabState.notFoundIndex;
    }

    /**
     * 查找 直播index
     *
     * @param items
     * @return
     */
    public static int findLiveGameIndex(List<SimpleItem> items) {
        // Returns the first row from the top whose game has status 2, checking a top card's first
        // game and a game row's own game.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16406, (short) 5);
        if(redirector != null) {
            return (Integer) redirector.redirect((short) 5, items);
        }
        if(items == null || items.size() == 0) {
            return GameCenterTabState.notFoundIndex;
        }

        for(int i = 0; i < items.size(); i++) {
            SimpleItem item = items.get(i);
            if(item instanceof PeltaVioTopItem) {
                List<ONAMatchGameItem> games = ((ONAMatchGameListItem)((PeltaVioTopModel)((PeltaVioTopItem) item).getModel()).mOriginData).gameItems;
                if(games != null && games.size() > 0) {
                    ONAMatchGameItem game = games.get(0);
                    if(game.status == 2) {
                        return i;
                    }
                }
            }
            if(item instanceof PeltaVioItem) {
                ONAMatchGameItem game = ((PeltaVioItemModel)((PeltaVioItem) item).getModel()).mOriginData;
                if(game.status == 2) {
                    return i;
                }
            }
        }
        return GameCenterTabState.notFoundIndex;
    }

    /**
     * 查找 指定id比赛的index
     *
     * @param items
     * @return
     */
    public static int findGameIndexById(List<SimpleItem> items, String gameId) {
        // Returns the first row whose game id equals gameId, using the same first-game rule for
        // top cards.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16406, (short) 6);
        if(redirector != null) {
            return (Integer) redirector.redirect((short) 6, items, gameId);
        }
        // A null or empty gameId returns notFoundIndex at once, so an empty query never matches
        // rows whose id is null or empty.
        if(items == null || items.size() == 0 || TextUtils.isEmpty(gameId)) {
            return GameCenterTabState.notFoundIndex;
        }

        for(int i = 0; i < items.size(); i++) {
            SimpleItem item = items.get(i);
            if(item instanceof PeltaVioTopItem) {
                List<ONAMatchGameItem> games = ((ONAMatchGameListItem)((PeltaVioTopModel)((PeltaVioTopItem) item).getModel()).mOriginData).gameItems;
                if(games != null && games.size() > 0) {
                    ONAMatchGameItem game = games.get(0);
                    if(TextUtils.equals(game.gameID, gameId)) {
                        return i;
                    }
                }
            }
            if(item instanceof PeltaVioItem) {
                ONAMatchGameItem game = ((PeltaVioItemModel)((PeltaVioItem) item).getModel()).mOriginData;
                if(TextUtils.equals(game.gameID, gameId)) {
                    return i;
                }
            }
        }
        return GameCenterTabState.notFoundIndex;
    }

    /**
     * 定位结果
     */
    public static class PositionResult {
        /**
         * 是否精确命中
         */
        public boolean found;
        /**
         * 定位的索引
         */
        public int index;
        /**
         * 是否从尾部查找
         */
        public boolean fromTail = false;

        /**
         * When a patch is active the constructor returns before assigning, so found and index keep
         * their defaults, false and 0, unless the patch sets them.
         */
        public PositionResult(boolean found, int index) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16372, (short) 1);
            if(redirector != null) {
                redirector.redirect((short) 1, this, found, index);
                return;
            }
            this.found = found;
            this.index = index;
        }
    }
}
