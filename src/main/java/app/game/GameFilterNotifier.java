/*
 * Fans out game filter, match filter tab and match subscription events to the observers held by
 * ObservableBase. One shared instance is built in the static initializer and returned by
 * getInstance. Observers implement the marker GameFilterObserver plus one or more of its three
 * sub-interfaces. Each notify method walks the observer list from its last element to its first
 * and calls only the observers that implement the sub-interface owning that event. Every notify
 * method, getInstance, the constructor and the static initializer first ask PatchRedirectCenter
 * for a redirector; if one comes back, they delegate the call to it and skip their own body.
 */
package app.game;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.eventbus.index.ObservableBase;
import app.http.task.ResponseData;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameFilterItem;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameFilterNotifier extends ObservableBase<GameFilterNotifier.GameFilterObserver> {
    /**
     * Public and non-final, so any code can replace the shared notifier; the static initializer
     * assigns it only when no redirector is returned.
     */
    public static GameFilterNotifier instance;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 13);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 13);
        } else {
            instance = new GameFilterNotifier();
        }
    }

    /**
     * Has no methods; an observer implementing only this type can be in the list but is never
     * called by any notify method.
     */
    public interface GameFilterObserver {
    }

    /**
     * Receives the seven filter and timeline events; each method's type argument is forwarded
     * unchanged from the matching notify call.
     */
    public interface FilterObserver extends GameFilterObserver {
        void onDialogFilterChange(int type, Map<String, Set<String>> map);

        void onDialogFilterClick(int type, ONAFilterTabItem filterTab);

        void onGameTabClick(int type, ONAGameCenterTabItem tabItem);

        void onInitFilterCondition(int type);

        void onMainFilterChange(int type, List<ONAGameFilterItem> items);

        void onTimeFilterChange2TimeLineClick(int type, long selectTabTime);

        void updateTimeLineByMatchListScroll(int type, String firstTime, long position);
    }

    /**
     * Only notifyMatchFilterTabResponse targets this type.
     */
    public interface MatchFilterObserver extends GameFilterObserver {
        void onGetMatchFilterTabResponse(Object tag, int type, ResponseData responseData);
    }

    /**
     * Targeted by notifyNoSubscribeMatchCount and notifyBatchSubscribeMatch; an observer that also
     * implements FilterObserver receives both groups of events.
     */
    public interface SubscribeMatchObserver extends GameFilterObserver {
        void onBatchSubscribeMatch(Object tag, int notifyType, ResponseData responseData, List<ONAGameFilterItem> unSubItems, Map<String, Set<String>> mainFilterMap);

        void onGetNoSubscribeMatchCount(Object tag, int notifyType, ResponseData responseData, boolean hasMore);
    }

    public static GameFilterNotifier getInstance() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 2);
        // When a redirector exists, its result is returned instead and the static field is not
        // read.
        return patchRedirector != null ? (GameFilterNotifier) patchRedirector.redirect((short) 2) : instance;
    }

    public void notifyMatchFilterTabResponse(Object tag, int type, ResponseData resp) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, new Object[]{this, tag, Integer.valueOf(type), resp});
            return;
        }
        // The loop runs from the highest index down to zero, so the observer at the end of the
        // list hears the event first; an empty list sends nothing. The tag and resp arguments are
        // passed through without being read or checked.
        List<GameFilterObserver> list = getObservers();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameFilterObserver observer = list.get(i);
            if (observer instanceof MatchFilterObserver) {
                ((MatchFilterObserver) observer).onGetMatchFilterTabResponse(tag, type, resp);
            }
        }
    }

    /**
     * Forwards tag and the hasMore flag untouched to each SubscribeMatchObserver; FilterObserver
     * and MatchFilterObserver instances in the list are skipped.
     */
    public void notifyNoSubscribeMatchCount(Object tag, int notifyType, ResponseData responseData, boolean hasMore) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 11);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 11, this, tag, Integer.valueOf(notifyType), responseData, Boolean.valueOf(hasMore));
            return;
        }
        List<GameFilterObserver> list = getObservers();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameFilterObserver observer = list.get(i);
            if (observer instanceof SubscribeMatchObserver) {
                ((SubscribeMatchObserver) observer).onGetNoSubscribeMatchCount(tag, notifyType, responseData, hasMore);
            }
        }
    }

    /**
     * The unSubItems list and mainFilterMap reach every SubscribeMatchObserver as the same
     * references, so a change made by one observer is seen by the observers called after it.
     */
    public void notifyBatchSubscribeMatch(Object tag, int notifyType, ResponseData responseData, List<ONAGameFilterItem> unSubItems, Map<String, Set<String>> mainFilterMap) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 12);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 12, this, tag, Integer.valueOf(notifyType), responseData, unSubItems, mainFilterMap);
            return;
        }
        List<GameFilterObserver> list = getObservers();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameFilterObserver observer = list.get(i);
            if (observer instanceof SubscribeMatchObserver) {
                ((SubscribeMatchObserver) observer).onBatchSubscribeMatch(tag, notifyType, responseData, unSubItems, mainFilterMap);
            }
        }
    }

    /**
     * Uses the same reverse walk as the other notify methods, limited to FilterObserver; items may
     * be null or empty and is passed on as given.
     */
    public void notifyMainFilterChange(int type, List<ONAGameFilterItem> items) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 8);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 8, this, Integer.valueOf(type), items);
            return;
        }
        List<GameFilterObserver> list = getObservers();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameFilterObserver observer = list.get(i);
            if (observer instanceof FilterObserver) {
                ((FilterObserver) observer).onMainFilterChange(type, items);
            }
        }
    }

    /**
     * The map reaches every FilterObserver as one shared reference, in reverse list order.
     */
    public void notifyDialogFilterChange(int type, Map<String, Set<String>> map) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 10);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 10, this, Integer.valueOf(type), map);
            return;
        }
        List<GameFilterObserver> list = getObservers();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameFilterObserver observer = list.get(i);
            if (observer instanceof FilterObserver) {
                ((FilterObserver) observer).onDialogFilterChange(type, map);
            }
        }
    }

    /**
     * Forwards a filter tab click; filterTab is not checked for null.
     */
    public void notifyDialogFilterClick(int type, ONAFilterTabItem filterTab) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 9);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 9, this, Integer.valueOf(type), filterTab);
            return;
        }
        List<GameFilterObserver> list = getObservers();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameFilterObserver observer = list.get(i);
            if (observer instanceof FilterObserver) {
                ((FilterObserver) observer).onDialogFilterClick(type, filterTab);
            }
        }
    }

    /**
     * selectTabTime is boxed only on the redirector path; the normal path passes the primitive
     * long straight to each FilterObserver.
     */
    public void notifyTimeFilterChange2TimeLineClick(int type, long selectTabTime) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 7);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 7, new Object[]{this, Integer.valueOf(type), Long.valueOf(selectTabTime)});
            return;
        }
        List<GameFilterObserver> list = getObservers();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameFilterObserver observer = list.get(i);
            if (observer instanceof FilterObserver) {
                ((FilterObserver) observer).onTimeFilterChange2TimeLineClick(type, selectTabTime);
            }
        }
    }

    /**
     * The event name differs from the observer method: observers receive it as
     * updateTimeLineByMatchListScroll with firstTime and position unchanged.
     */
    public void notifyTimeLineByMatchListScroll(int type, String firstTime, long position) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, new Object[]{this, Integer.valueOf(type), firstTime, Long.valueOf(position)});
            return;
        }
        List<GameFilterObserver> list = getObservers();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameFilterObserver observer = list.get(i);
            if (observer instanceof FilterObserver) {
                ((FilterObserver) observer).updateTimeLineByMatchListScroll(type, firstTime, position);
            }
        }
    }

    /**
     * Forwards a game tab click to each FilterObserver with the tab item unchanged.
     */
    public void notifyGameTabClick(int type, ONAGameCenterTabItem tabItem) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, Integer.valueOf(type), tabItem);
            return;
        }
        List<GameFilterObserver> list = getObservers();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameFilterObserver observer = list.get(i);
            if (observer instanceof FilterObserver) {
                ((FilterObserver) observer).onGameTabClick(type, tabItem);
            }
        }
    }

    /**
     * Carries only the type value; observers receive no filter data with this event.
     */
    public void notifyInitFilterCondition(int type) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, Integer.valueOf(type));
            return;
        }
        List<GameFilterObserver> list = getObservers();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameFilterObserver observer = list.get(i);
            if (observer instanceof FilterObserver) {
                ((FilterObserver) observer).onInitFilterCondition(type);
            }
        }
    }

    /**
     * Public, so notifiers other than the shared instance can be created.
     */
    public GameFilterNotifier() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16439, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }
}
