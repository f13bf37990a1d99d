/*
 * Keeps, per mutex id, a group of three MutexStrategy objects chained by prerequisite: lottery
 * first, then product depending on lottery, then interactive loop depending on product. Visibility
 * changes travel down that chain. createStrategies builds a group once, getStrategy and
 * getStrategies look it up, and releaseStrategies clears the listeners and drops the group. When a
 * strategy changes visibility it calls notifyVisibilityChanged, which hides or shows the strategy
 * whose prerequisite is the one that changed; that strategy's own change calls back here, so one
 * change can ripple down the chain. Every static method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, hands the call to it and skips the body.
 */
package app.videolive.mutex;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.mutex.MutexType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MutexManager {
    /**
     * Groups keyed by mutex id; each list keeps strategies in creation order, which is the order
     * every lookup below scans.
     */
    public static Map<Integer, List<MutexStrategy>> strategyGroups;

    static {
        // The map is created only on the local path, when no redirector is returned for this slot.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5962, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
        } else {
            strategyGroups = new HashMap<>();
        }
    }

    public MutexManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5962, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void createStrategies(int mutexId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5962, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{Integer.valueOf(mutexId)});
            return;
        }
        // A second call for an id that already has a group does nothing, so the existing
        // strategies and their listeners stay in place.
        if (strategyGroups.containsKey(mutexId)) {
            return;
        }
        // Built bottom-up so each strategy can be handed its prerequisite at construction: lottery
        // has none, product waits on lottery, and interactive loop waits on product.
        List<MutexStrategy> strategies = new ArrayList<>();
        MutexStrategy lottery = new MutexStrategyImpl(mutexId, MutexType.LOTTERY, null);
        MutexStrategy product = new MutexStrategyImpl(mutexId, MutexType.PRODUCT, lottery);
        MutexStrategy interactive = new MutexStrategyImpl(mutexId, MutexType.INTERACTIVE_LOOP, product);

        strategies.add(lottery);
        strategies.add(product);
        strategies.add(interactive);

        strategyGroups.put(mutexId, strategies);
    }

    public static void releaseStrategies(int mutexId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5962, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{Integer.valueOf(mutexId)});
            return;
        }
        // Each strategy's release only clears its listener; the group is then removed, so a later
        // createStrategies for this id builds new objects.
        List<MutexStrategy> strategies = getStrategies(mutexId);
        if (null == strategies) {
            return;
        }
        for (MutexStrategy strategy : strategies) {
            if (null == strategy) {
                continue;
            }

            strategy.release();
        }
        strategyGroups.remove(mutexId);
    }

    @SuppressWarnings("unchecked")
    public static List<MutexStrategy> getStrategies(int mutexId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5962, (short) 6);
        if (redirector != null) {
            return (List<MutexStrategy>) redirector.redirect((short) 6, new Object[]{Integer.valueOf(mutexId)});
        }
        // An unknown id gives null, not an empty list, and every caller in this class treats null
        // as nothing to do.
        if (!strategyGroups.containsKey(mutexId)) {
            return null;
        }

        return strategyGroups.get(mutexId);
    }

    public static MutexStrategy getStrategy(int mutexId, MutexType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5962, (short) 4);
        if (redirector != null) {
            return (MutexStrategy) redirector.redirect((short) 4, new Object[]{Integer.valueOf(mutexId), type});
        }
        // Returns the first strategy of the requested type in list order, or null when the group
        // or the type is absent.
        List<MutexStrategy> strategies = getStrategies(mutexId);
        if (null == strategies) {
            return null;
        }

        for (MutexStrategy strategy : strategies) {
            if (null == strategy) {
                continue;
            }

            if (strategy.getType() != type) {
                continue;
            }

            return strategy;
        }

        return null;
    }

    /**
     * Finds the strategy that depends on originStrategy: the first one in origin's mutex group
     * whose prerequisite type equals origin's type. For a lottery origin this is product; nothing
     * lists interactive loop as its prerequisite, so that origin gives null.
     */
    public static MutexStrategy findSameTypeStrategy(MutexStrategy originStrategy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5962, (short) 7);
        if (redirector != null) {
            return (MutexStrategy) redirector.redirect((short) 7, originStrategy);
        }
        if (null == originStrategy) {
            return null;
        }

        int mutexId = originStrategy.getMutexId();
        MutexType originType = originStrategy.getType();
        List<MutexStrategy> strategies = getStrategies(mutexId);
        if (null == strategies) {
            return null;
        }

        for (MutexStrategy strategy : strategies) {
            if (null == strategy) {
                continue;
            }

            MutexType prerequisiteType = strategy.getPrerequisiteType();
            if (prerequisiteType != originType) {
                continue;
            }

            return strategy;
        }

        return null;
    }

    /**
     * 即将显示，需要隐藏以它为前置的那个
     */
    public static void hideOther(MutexStrategy originStrategy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5962, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, originStrategy);
            return;
        }
        // 已经隐藏了，当然也就无需隐藏其他了。
        if (!originStrategy.isShowing()) {
            return;
        }

        // 处理完成，隐藏掉同级的其他view
        MutexStrategy sameTypeStrategy = findSameTypeStrategy(originStrategy);
        // Hiding the dependent runs its own onVisibilityChanged(false), which calls showOther on
        // it and can make the next strategy down the chain visible.
        if (null != sameTypeStrategy) {
            sameTypeStrategy.onVisibilityChanged(false);
        }
    }

    /**
     * 即将隐藏，同级的显示回来
     */
    public static void showOther(MutexStrategy originStrategy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5962, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, originStrategy);
            return;
        }
        // There is no isShowing check here, so the dependent is shown whenever origin hides,
        // unless it was already visible (onVisibilityChanged ignores repeats) or its listener
        // intercepts.
        MutexStrategy sameTypeStrategy = findSameTypeStrategy(originStrategy);

        if (null != sameTypeStrategy) {
            sameTypeStrategy.onVisibilityChanged(true);
        }
    }

    public static void notifyVisibilityChanged(MutexStrategy originStrategy, boolean isVisible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5962, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, originStrategy, isVisible);
            return;
        }
        // Example for a group from createStrategies: lottery turning visible hides product; hiding
        // product shows interactive loop; interactive loop then looks for a strategy depending on
        // it, finds none and stops.
        if (isVisible) {
            hideOther(originStrategy);
        } else {
            showOther(originStrategy);
        }
    }
}
