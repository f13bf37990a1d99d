/*
 * Filters live-room tab lists by tabType. removeHiddenTabs drops type 6 tabs in place, and
 * copyWithoutHidden drops them into a new list. filterByMode and isTabVisible apply a mode: mode 1
 * drops types 1 and 2, mode 2 also drops types 4 and 7, and any other mode keeps every non-null
 * tab.
 */
package app.live.room.routing;

import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TabFilter {
    public static final int MODE_SECONDARY = 2;

    public static final int MODE_PRIMARY = 1;

    public static void removeHiddenTabs(List<LiveTabInfo> list) {
        if (list == null) {
            return;
        }
        Iterator<LiveTabInfo> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().tabType == 6) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping.
                it.remove();
            }
        }
    }

    public static List<LiveTabInfo> copyWithoutHidden(List<LiveTabInfo> list) {
        ArrayList arrayList = new ArrayList();
        // The input list is left unchanged.
        for (LiveTabInfo liveTabInfo : list) {
            if (liveTabInfo.tabType != 6) {
                arrayList.add(liveTabInfo);
            }
        }
        return arrayList;
    }

    public static List<LiveTabInfo> filterDefault(List<LiveTabInfo> list) {
        return filterByMode(list, 1);
    }

    public static List<LiveTabInfo> filterByMode(List<LiveTabInfo> list, int mode) {
        if (list == null) {
            // A null list yields an empty list rather than null.
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (LiveTabInfo liveTabInfo : list) {
            if (isTabVisible(liveTabInfo, mode)) {
                arrayList.add(liveTabInfo);
            }
        }
        return arrayList;
    }

    public static boolean isDefaultVisible(LiveTabInfo liveTabInfo) {
        return isTabVisible(liveTabInfo, 1);
    }

    public static boolean isTabVisible(LiveTabInfo liveTabInfo, int mode) {
        if (liveTabInfo == null) {
            return false;
        }
        boolean z = false;
        if (mode == 1) {
            z = true;

        } else if (mode == 2) {
            int i2 = liveTabInfo.tabType;
            if (i2 != 4 && i2 != 7) {
                z = true;
            }

        } else {
            // Unknown modes skip the type 1 and 2 check, so every non-null tab is visible.
            return true;
        }
        int i3 = liveTabInfo.tabType;
        return z && (i3 != 1) && (i3 != 2);
    }
}
