/*
 * Holds state for one game center tab: two tab items, the selected index, a tab position, an
 * update time and filter tags. It also carries static constants that the position finders and
 * DateLabelFormatter read. The static initializer sets those constants and records todayMillis
 * once per class load. When a patch redirector exists it runs instead, and none of those
 * assignments happen here.
 */
package app.peltavio.gamecenter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameFilterItem;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameCenterTabState {

    public static int defaultIndex;
    /**
     * notFoundIndex and unsetIndex both become -1, so the two cannot be told apart by value.
     */
    public static int notFoundIndex;
    public static int unsetIndex;
    /**
     * todayMillis is not refreshed after class load.
     */
    public static long todayMillis;

    // 时间标签，赛事标签，位置下标，更新时间
    public ONAGameCenterTabItem firstTab;
    public ONAGameCenterTabItem secondTab;

    // 选中的赛事
    public int selectedIndex;
    // 频道位置下标
    public int tabIndex;
    // 本条数据的更新时间
    public long updateTime;

    // 全量标签模型
    public List<ONAGameFilterItem> filterItems;
    // 当前选中结果
    public Map<String, Set<String>> filterTags;

    static {
        // hotfix hook: a loaded patch may take over this initializer
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16419, (short) 3);
        if(redirector != null) {
            redirector.redirect((short) 3);
        } else {
            defaultIndex = 0;
            notFoundIndex = -1;
            unsetIndex = -1;
            todayMillis = System.currentTimeMillis();
        }
    }

    public GameCenterTabState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16419, (short) 1);
        if(redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public GameCenterTabState(ONAGameCenterTabItem firstTab, ONAGameCenterTabItem secondTab) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16419, (short) 2);
        if(redirector != null) {
            redirector.redirect((short) 2, this, firstTab, secondTab);
            return;
        }
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }
}
