/*
 * Keeps the red-dot badges shown on tabs. Server configs are merged with locally stored click
 * history, each dot is checked against validity, click limits, a time window and a cooldown, and
 * the result is drawn onto badge views. updateTabConfigs, or loadFromCache at start, stores the
 * tab list. saveTabConfigs then splits each tab's dots into redDotMap and netRedDotMap, and
 * refreshLocalMap copies netRedDotMap into redDotMap. isDotVisible reads redDotMap, the click
 * methods write click count and time back, and the map is persisted through KvConfig; all state
 * sits on the shared instance from getInstance.
 */
package app.ai.digest.markdown;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TabRedDotConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.AppHolder;
import app.config.flags.KvConfig;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * tab 红点逻辑
 */
public class RedDotManager {

    public static final String TAG = "RedDotManager";

    // 点位常量
    public static int DOT_ID_1001 = 1001;
    /**
     * With 1001 above, ids 1001 to 1007 are looked up bare in redDotMap by getVisibleCount, so
     * they match sub-dot keys written by saveSubRedDots, not the tab-prefixed keys of tab dots.
     */
    public static int DOT_ID_1002 = 1002;
    public static int DOT_ID_1003 = 1003;
    public static int DOT_ID_1004 = 1004;
    public static int DOT_ID_1005 = 1005;
    public static int DOT_ID_1006 = 1006;
    public static int DOT_ID_1010 = 1010;
    public static int DOT_ID_1007 = 1007;
    public static int DOT_ID_1008 = 1008;
    public static int DOT_ID_1009 = 1009;
    public static int DOT_ID_SETTING = 1011;
    public static int DOT_ID_FEEDBACK = 1012;
    public static int DOT_ID_G_SHOT = 1013;
    public static int POINTS_CENTER_ID = 1014;
    public static int POINTS_MALL_ID = 1015;

    // 红点类型
    public static int TYPE_RED = 1;
    /**
     * Compared with RedDotInfo.reddotType; reportDotExposure maps 1 to 4 to "red", "number",
     * "text" and "icon", and isNumberDot checks TYPE_NUMBER.
     */
    public static int TYPE_NUMBER = 2;
    public static int TYPE_TEXT = 3;
    public static int TYPE_ICON = 4;

    /**
     * Compared with the tabId of configs and dots; only the first four ids have a config field and
     * a clicked flag, and TAB_FIFTH has neither.
     */
    public static int TAB_MY = 1000;
    public static int TAB_SECOND = 2000;
    public static int TAB_THIRD = 3000;
    public static int TAB_FOURTH = 4000;
    public static int TAB_FIFTH = 5000;

    public static RedDotManager instance;


    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards.
     */
    public static RedDotManager getInstance(){
        if(instance == null){
            instance = new RedDotManager();
        }
        return instance;
    }

    public static int placeholderTabId = 11111;


    /**
     * Compound operations such as clear plus addAll, or a full walk, lock on the list itself,
     * because the synchronized wrapper only guards single calls.
     */
    public final List<TabRedDotConfig> tabConfigs = Collections.synchronizedList(new ArrayList<TabRedDotConfig>());


    // map的key 对应dot 中的id , value对应dot的具体内容
    public ConcurrentHashMap<String /* 对应dot id*/, RedDotInfo /* 对应点位的信息*/> redDotMap = new ConcurrentHashMap<>();
    // 存本次拉取的dot 红点
    public ConcurrentHashMap<String /* 对应dot id*/, RedDotInfo /* 对应点位的信息*/> netRedDotMap = new ConcurrentHashMap<>();

    /**
     * Reassigned by saveTabConfigs when a config with the matching tabId arrives; a tab missing
     * from a later list keeps its earlier config.
     */
    public TabRedDotConfig myTabConfig = new TabRedDotConfig();
    public TabRedDotConfig secondTabConfig = new TabRedDotConfig();
    public TabRedDotConfig thirdTabConfig = new TabRedDotConfig();
    public TabRedDotConfig fourthTabConfig = new TabRedDotConfig();

    /**
     * Set by onDotClicked for the clicked dot's tab and never cleared here, so after one click
     * every dot on that tab stays hidden for the life of this instance.
     */
    public boolean myTabClicked = false;
    public boolean secondTabClicked = false;
    public boolean thirdTabClicked = false;
    public boolean fourthTabClicked = false;

    /**
     * Extra counts supplied by callers; getVisibleCount and getTotalCount add them on top of any
     * dot tally.
     */
    public int tabCount = 0;
    public int subCount = 0;

    /**
     * Epoch milliseconds, the same unit as onLastCurrentTime; 0 means unset and skips the second
     * cooldown check in isDotVisible.
     */
    public long lastShowTime = 0;

    public boolean isAboveLimit;

    /**
     * Seconds, because begTimestamp and endTimestamp are compared in seconds, while click times
     * are stored in milliseconds.
     */
    public long currentTimeSeconds() {
        return (System.currentTimeMillis() / 1000L);
    }

    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    public int getTabCount() {
        return tabCount;
    }

    public int getSubCount() {
        return subCount;
    }

    public int getTotalCount() {
        return tabCount + subCount;
    }

    public void resetTabCount() {
        tabCount = 0;
    }

    public void resetSubCount() {
        subCount = 0;
    }

    /**
     * True only when unreadCount is strictly greater than subCount, e.g. 5 against 3; equal values
     * give false.
     */
    public void updateOverflowFlag(int unreadCount) {
        isAboveLimit = unreadCount > getSubCount();
    }

    public boolean isOverflow() {
        return isAboveLimit;
    }

    /**
     * 获取tab上 dot信息
     */
    private TabRedDotConfig getConfigByTabId(int tabId) {
        // Returns null for TAB_FIFTH or any unknown id, which getFirstVisibleDot treats as no dot.
        TabRedDotConfig config = null;
        if (tabId == TAB_MY) {
            config = myTabConfig;
        }
        if (tabId == TAB_SECOND) {
            config = secondTabConfig;
        }
        if (tabId == TAB_THIRD) {
            config = thirdTabConfig;
        }
        if (tabId == TAB_FOURTH) {
            config = fourthTabConfig;
        }
        return config;
    }

    /**
     * 返回这个tab 的第一个要展现的红点信息
     */
    public RedDotInfo getFirstVisibleDot(TabRedDotConfig tabRedDotConfig) {
        // Walks redDots in list order and returns the first entry isDotVisible accepts; a null
        // config, a null list or an empty list gives null.
        if (tabRedDotConfig != null && tabRedDotConfig.redDots != null) {
            boolean isReddotVisible = false;
            ArrayList<RedDotInfo> redDots = tabRedDotConfig.redDots;
            if (redDots.size() > 0) {
                for (int i = 0; i < redDots.size(); i++) {
                    if (!isReddotVisible) {
                        RedDotInfo redDotInfo = redDots.get(i);
                        if (redDotInfo != null) {
                            logDebug("redDotInfo == " + i + " TabId == " + redDotInfo.tabId + "id == " + redDotInfo.id, redDotInfo);
                            // 获取这个tab 的红点展示权限
                            isReddotVisible = isDotVisible(redDotInfo.tabId + redDotInfo.id);
                            // The key is tabId followed by id as text, the same key saveRedDots
                            // writes; for example tabId 1000 and id "5" give "10005".
                            if (isReddotVisible) {
                                return redDotInfo;
                            }
                        }
                    } else {
                        break;
                    }
                }
            }
        }

        return null;
    }

    /**
     * 获取这个tab 的第一个要展现的红点
     */
    public RedDotInfo getDotInfoByTab(int tabId) {
        // Only the four tabs that have config fields can yield a dot.
        TabRedDotConfig configTab = getConfigByTabId(tabId);
        RedDotInfo firstDotInfo = getFirstVisibleDot(configTab);
        return firstDotInfo;
    }


    public RedDotInfo getDotInfo(String dotId) {
        // Keys are tabId plus id for tab dots, or the bare integer key for sub-dots.
        RedDotInfo redDotInfo = this.redDotMap.get(dotId);
        return redDotInfo;
    }

    public void saveLocalMap() {
        // Serializes the whole map, click counts and times included, replacing the previously
        // stored JSON.
        String json = new Gson().toJson(this.redDotMap);
        KvConfig.redDotData.set(json);
    }

    /**
     * 加载本地mMap数据
     */
    public void loadLocalMap() {
        String redDotMapJson = (String) KvConfig.redDotData.get();
        logDebug("initConfig  json == ", redDotMapJson);
        // Merges stored entries into redDotMap without clearing it first; an empty or absent
        // string makes Gson return null, and then nothing changes.
        Map<String, RedDotInfo> map1 = new Gson().fromJson(redDotMapJson, new TypeToken<Map<String, RedDotInfo>>() {
        }.getType());
        if (map1 != null) {
            logDebug("initConfig map  ", map1);
            Iterator<Map.Entry<String, RedDotInfo>> entries = map1.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, RedDotInfo> entry = entries.next();
                String key = entry.getKey();
                RedDotInfo value = entry.getValue();
                redDotMap.put(key, value);
                logDebug("subRedDots == initConfig RedDotInfo", value);
            }
            logDebug("subRedDots == initConfig mMap ", redDotMap);
        }
    }

    /**
     * 加载本地红点tab数据  -->  数据模型综合
     */
    public void loadFromCache() {
        // 加载本地map
        loadLocalMap();
        // 加载上次json 数据
        String json = (String) KvConfig.redDotDataTotal.get();
        // Runs after loadLocalMap so that saveTabConfigs finds the stored click history and
        // carries it onto the cached dots.
        ArrayList<TabRedDotConfig> arrayList = new Gson().fromJson(json, new TypeToken<ArrayList<TabRedDotConfig>>() {
        }.getType());

        logDebug("arrayList :: " , arrayList);
        // Nothing cached leaves tabConfigs untouched; refreshLocalMap is not called on this path,
        // so stored map entries absent from the cache stay in redDotMap.
        if (arrayList != null) {
            synchronized (tabConfigs) {
                tabConfigs.clear();
                tabConfigs.addAll(arrayList);
            }
            //同时存一份各tab的红点
            saveTabConfigs();
        }
    }

    /**
     * 加载服务端tab红点数据 -->  数据整合，并重新存储数据
     *
     * @param tabRedDotConfigs 服务器响应
     */

    public void updateTabConfigs(ArrayList<TabRedDotConfig> tabRedDotConfigs) {
        // An empty list wipes all memory and stored data; a non-empty list replaces tabConfigs.
        if (tabRedDotConfigs != null && tabRedDotConfigs.isEmpty()) {
            clearAll();
            return;
        }
        synchronized (tabConfigs) {
            // 更新内存数据
            tabConfigs.clear();
            tabConfigs.addAll(tabRedDotConfigs);
        }
        // Order matters: saveTabConfigs carries click history onto the new dots and fills
        // netRedDotMap, refreshLocalMap then copies that into redDotMap, and only then is the raw
        // list stored.
        if (!tabConfigs.isEmpty()) {
            //更新各tab配置
            saveTabConfigs();
            //更新本地map
            refreshLocalMap();
            // 更新持久化数据
            try {
                // Serializes a copy rather than the synchronized list; on failure it only logs, so
                // the stored JSON stays as it was.
                String json = new Gson().toJson(new ArrayList<>(tabConfigs));
                KvConfig.redDotDataTotal.set(json);
            } catch (Exception e) {
                LogTools.logVerbose2(TAG, "toJson错误");
            }
        }
    }

    /**
     * 清除数据
     */
    public void clearAll() {
        // Empties both maps and tabConfigs and writes empty strings to both stores; the per-tab
        // config fields and clicked flags keep their values.
        redDotMap.clear();
        netRedDotMap.clear();
        synchronized (tabConfigs) {
            tabConfigs.clear();
        }
        //清除本地数据
        KvConfig.redDotDataTotal.set("");
        KvConfig.redDotData.set("");
    }

    private void saveTabConfigs() {
        // Holds the list lock for the whole walk. Each config whose tabId matches one of the four
        // tabs becomes that tab's field, and every non-null config, matched or not, has its dots
        // saved, so a TAB_FIFTH config still fills the maps.
        synchronized (tabConfigs) {
            if (tabConfigs.size() > 0) {
                //servResp = 服务器数据
                for (int i = 0; i < tabConfigs.size(); i++) {
                    TabRedDotConfig servResp = tabConfigs.get(i);
                    if (servResp != null) {
                        if (servResp.tabId == TAB_MY) {
                            myTabConfig = servResp;
                            // 存储我的tab信息
                            saveRedDots(servResp);
                            logDebug("addTabRedDotConfig .. ", myTabConfig);
                        } else {
                            if (servResp.tabId == TAB_SECOND) {
                                secondTabConfig = servResp;
                            }
                            if (servResp.tabId == TAB_THIRD) {
                                thirdTabConfig = servResp;
                            }
                            if (servResp.tabId == TAB_FOURTH) {
                                fourthTabConfig = servResp;
                            }
                            // 存储其他tab
                            saveRedDots(servResp);
                            logDebug("addTabRedDotConfig .. saveMyTabOther " + i + " 。。。  ", servResp);
                        }

                    }

                }
            }
        }
    }

    /**
     * Dots present in redDotMap but not in netRedDotMap are dropped here, and the result is
     * persisted.
     */
    private void refreshLocalMap() {
        logDebug("更新本地map前   mMap ：： ", redDotMap);
        logDebug("更新本地map前  mMapNet ：： ", netRedDotMap);
        redDotMap.clear();
        redDotMap.putAll(netRedDotMap);
        //更新本地数据
        saveLocalMap();
        logDebug("更新本地map  后后后   mMap ：： ", redDotMap);
    }

    /**
     * 拆分tab 数据   存储到map  本次拉取到的 redDotInfos
     */
    private void saveRedDots(TabRedDotConfig servResp) {
        if (servResp == null) {
            return;
        }
        if (servResp.redDots != null) {
            for (int i = 0; i < servResp.redDots.size(); i++) {
                RedDotInfo redDotInfoNew = servResp.redDots.get(i);
                if (redDotInfoNew != null) {
                    // When a stored entry exists, its click count and last click time move onto
                    // the new object and isClicked is reset. The server refreshes the rules while
                    // the user's history still counts; e.g. an old entry clicked twice with a new
                    // limit of 3 allows one more click.
                    String dotTabId = redDotInfoNew.tabId + redDotInfoNew.id;
                    RedDotInfo redDotInfoOld = redDotMap.get(dotTabId + "");
                    logDebug("服务端过来新数据 redDotInfoNew " + dotTabId, redDotInfoNew);
                    logDebug("读取本地旧数据 redDotInfoOld " + dotTabId, redDotInfoOld);
                    if (redDotInfoOld != null) {
                        redDotInfoNew.onLastCurrentTime = redDotInfoOld.onLastCurrentTime;
                        redDotInfoNew.onClickedTimes = redDotInfoOld.onClickedTimes;
                        redDotInfoNew.isClicked = false;
                    }
                    // The same object goes into both maps, so later click updates through
                    // redDotMap also change the entry in netRedDotMap.
                    redDotMap.put(dotTabId, redDotInfoNew);
                    netRedDotMap.put(dotTabId, redDotInfoNew);
                }
            }
        }

        saveSubRedDots(servResp);
    }

    private void saveSubRedDots(TabRedDotConfig servResp) {

        Map<Integer, RedDotInfo> subRedDots = servResp.subRedDots;
        logDebug("saveMyTab  ", "");
        if (subRedDots != null) {
            Iterator<Map.Entry<Integer, RedDotInfo>> entries = subRedDots.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Integer, RedDotInfo> entry = entries.next();
                Integer key = entry.getKey();
                RedDotInfo value = entry.getValue();
                logDebug("服务新数据  子数据 new + key ==  " + key, value);
                // Sub-dots use the bare map key as text, e.g. 1001 becomes "1001"; history is
                // carried over only when both the old and new entries exist.
                RedDotInfo redDotInfoOld = redDotMap.get("" + key);
                logDebug("服务新数据  子数据 Old + key ==  " + key, value);
                if (redDotInfoOld != null && value != null) {
                    value.onLastCurrentTime = redDotInfoOld.onLastCurrentTime;
                    value.onClickedTimes = redDotInfoOld.onClickedTimes;
                    value.isClicked = false;
                }
                redDotMap.put("" + key, value);
                netRedDotMap.put("" + key, value);
            }
        }
    }

    /**
     * isDotVisible returns false for a missing entry, so getDotInfo is dereferenced only when one
     * exists.
     */
    private boolean isNumberDot(String id) {
        return isDotVisible(id) && getDotInfo(id).reddotType == TYPE_NUMBER;
    }

    /**
     * Each of ids 1001 to 1007 that is a visible number dot adds 1, then tabCount and subCount are
     * added; e.g. two such dots with tabCount 3 and subCount 1 give 6.
     */
    public int getVisibleCount() {
        boolean isVisible_1001 = isNumberDot(String.valueOf(DOT_ID_1001));
        boolean isVisible_1002 = isNumberDot(String.valueOf(DOT_ID_1002));
        boolean isVisible_1003 = isNumberDot(String.valueOf(DOT_ID_1003));
        boolean isVisible_1004 = isNumberDot(String.valueOf(DOT_ID_1004));
        boolean isVisible_1005 = isNumberDot(String.valueOf(DOT_ID_1005));
        boolean isVisible_1006 = isNumberDot(String.valueOf(DOT_ID_1006));
        boolean isVisible_1007 = isNumberDot(String.valueOf(DOT_ID_1007));
        int number = 0;
        if (isVisible_1001) {
            number++;
        }
        if (isVisible_1002) {
            number++;
        }
        if (isVisible_1003) {
            number++;
        }
        if (isVisible_1004) {
            number++;
        }
        if (isVisible_1005) {
            number++;
        }
        if (isVisible_1006) {
            number++;
        }
        if (isVisible_1007) {
            number++;
        }

        return tabCount + subCount + number;
    }

    /**
     * True if at least one of 1001 to 1007 is a visible number dot; red, text and icon dots do not
     * count, and the two counters are ignored.
     */
    public boolean hasAnyVisibleDot() {
        boolean isVisible_1001 = isNumberDot(String.valueOf(DOT_ID_1001));
        boolean isVisible_1002 = isNumberDot(String.valueOf(DOT_ID_1002));
        boolean isVisible_1003 = isNumberDot(String.valueOf(DOT_ID_1003));
        boolean isVisible_1004 = isNumberDot(String.valueOf(DOT_ID_1004));
        boolean isVisible_1005 = isNumberDot(String.valueOf(DOT_ID_1005));
        boolean isVisible_1006 = isNumberDot(String.valueOf(DOT_ID_1006));
        boolean isVisible_1007 = isNumberDot(String.valueOf(DOT_ID_1007));

        return (isVisible_1001 || isVisible_1002 || isVisible_1003
                || isVisible_1004 || isVisible_1005 || isVisible_1006
                || isVisible_1007);
    }
    /**
     * 根据tabId 判断一个tab下是否有可展示的dot（不区分类型）
     */
    public boolean hasDotForTab(int tabId) {
        // A dot of any type counts here, unlike hasAnyVisibleDot.
        RedDotInfo redDotInfo = getDotInfoByTab(tabId);
        return redDotInfo != null;
    }
    /**
     * 展示什么样的红点  规则  ：
     * valid 服务端返回是否有效
     * limit：限制点按次数
     * clickOnce：只能点按一次
     * begTimestamp：起始展示时间
     * endTimestamp：结束展示时间
     * duration：两次展示的时间间隔
     */
    public boolean isDotVisible(String dotId) {
        // Checks run in order, and the first failure hides the dot: entry missing, dot clicked
        // this session, its tab clicked, marked invalid, click cap reached, outside the time
        // window, or cooldown not yet elapsed.
        RedDotInfo redDotInfo = getDotInfo(dotId);
        logDebug("展示不展示红点 ", "开始 ");
        if (redDotInfo == null) {
            logDebug("不展示原因 redDotInfo == null ", redDotInfo);
            return false;
        }
        if (redDotInfo.isClicked) {
            logDebug("不展示原因  我的 本生命周期已经展示过一次 redDotInfo.isClicked = true", redDotInfo);
            return false;
        }
        if (redDotInfo.tabId == TAB_MY && myTabClicked) {
            logDebug("不展示原因  我的 本生命周期已经展示过一次 isMyTabAllOnClicked = true", redDotInfo);
            return false;
        }
        if (redDotInfo.tabId == TAB_SECOND && secondTabClicked) {
            logDebug("不展示原因  我的 本生命周期已经展示过一次 isMyTabAllOnClicked = true", redDotInfo);
            return false;
        }
        if (redDotInfo.tabId == TAB_THIRD && thirdTabClicked) {
            logDebug("不展示原因  我的 本生命周期已经展示过一次 isMyTabAllOnClicked = true", redDotInfo);
            return false;
        }
        if (redDotInfo.tabId == TAB_FOURTH && fourthTabClicked) {
            logDebug("不展示原因  我的 本生命周期已经展示过一次 isMyTabAllOnClicked = true", redDotInfo);
            return false;
        }
        if (!redDotInfo.valid) {
            logDebug("不展示原因  服务端返回不展示 (!redDotInfo.valid) ", redDotInfo);
            return false;
        }
        // With clickOnce a single click ends the dot; otherwise limit caps clicks, e.g. limit 3
        // hides the dot after the third click, and a limit of 0 or less never shows it.
        if (redDotInfo.clickOnce) {
            if (redDotInfo.onClickedTimes >= 1) {
                logDebug("不展示原因 (redDotInfo.onClickedTimes >= 1)  ", redDotInfo);
                return false;
            }
        } else {
            if (redDotInfo.limit <= redDotInfo.onClickedTimes) {
                logDebug("不展示原因 (redDotInfo.limit <= redDotInfo.onClickedTimes)  ", redDotInfo);
                return false;
            }
        }
        // Both window bounds are in seconds and inclusive: the dot shows at exactly begTimestamp
        // and at exactly endTimestamp.
        if (currentTimeSeconds() < redDotInfo.begTimestamp) {
            logDebug("不展示原因 (System.currentTimeMillis() < redDotInfo.begTimestamp) ", redDotInfo);
            return false;
        }
        if (currentTimeSeconds() > redDotInfo.endTimestamp) {
            logDebug("不展示原因 (System.currentTimeMillis() > redDotInfo.endTimestamp) ", redDotInfo);
            return false;
        }
        // 距上次点击的时间 >= dot的接口duration时间
        long durationSeconds = (System.currentTimeMillis() - redDotInfo.onLastCurrentTime) / 1000;
        // Cooldown in seconds since the last click; e.g. duration 3600 and a click two hours ago
        // give 7200, which passes.
        if (durationSeconds >= redDotInfo.duration) {
            // 已设置lastShowTime时，lastShowTime距上次点击也需 >= duration
            long delSeconds = (lastShowTime - redDotInfo.onLastCurrentTime) / 1000;
            // With lastShowTime set, the gap from the last click to lastShowTime must also reach
            // duration; e.g. a click 30 minutes before lastShowTime with duration 3600 gives 1800
            // and hides the dot however late now is.
            if (lastShowTime == 0 || delSeconds >= redDotInfo.duration) {
                return true;
            }
        }
        logDebug("不展示原因 (System.currentTimeMillis() - redDotInfo.onLastCurrentTime < redDotInfo.duration) ", redDotInfo);
        return false;
    }

    /**
     * Reports the click, increments the count, stamps the time in milliseconds, sets isClicked and
     * persists. Unlike onDotClicked it sets no tab flag, and an unknown id does nothing, not even
     * the report.
     */
    public void onDotClickedById(String dotId, View view) {
        RedDotInfo redDotInfo = getDotInfo(dotId);
        logDebug("进行本地存储前", redDotInfo);
        if (redDotInfo != null) {
            reportDotExposure(redDotInfo, view);
            redDotInfo.onClickedTimes++;
            redDotInfo.onLastCurrentTime = System.currentTimeMillis();
            redDotInfo.isClicked = true;
            redDotMap.put(dotId, redDotInfo);
            // 更新本地数据
            saveLocalMap();
        }
    }

    /**
     * Stores the object under its tabId plus id key, replacing any entry there, and sets that
     * tab's clicked flag so all its dots hide for the rest of this instance's life.
     */
    public void onDotClicked(RedDotInfo redDotInfo, View view) {
        if (redDotInfo != null) {
            reportDotExposure(redDotInfo, view);
            redDotInfo.onClickedTimes++;
            redDotInfo.onLastCurrentTime = System.currentTimeMillis();
            redDotInfo.isClicked = true;
            String dotTabId = redDotInfo.tabId + redDotInfo.id;
            redDotMap.put(dotTabId, redDotInfo);
            if (redDotInfo.tabId == TAB_MY) {
                myTabClicked = true;
            }
            if (redDotInfo.tabId == TAB_SECOND) {
                secondTabClicked = true;
            }
            if (redDotInfo.tabId == TAB_THIRD) {
                thirdTabClicked = true;
            }
            if(redDotInfo.tabId == TAB_FOURTH){
                fourthTabClicked = true;
            }
            // 更新本地数据
            saveLocalMap();
        }
    }

    /**
     * Takes epoch milliseconds; passing 0 turns the extra cooldown check off.
     */
    public void setLastShowTime(long now) {
        this.lastShowTime = now;
    }

    /**
     * Empty body, so debug calls cost only the building of their arguments, such as string
     * concatenation.
     */
    public void logDebug(String key, Object value) {
    }

    public int dpToPx(int dp) {
        return UIHelper.dpToPx(AppHolder.provide(), dp);
    }

    /**
     * An unknown reddotType sends an empty type, and e_id carries the tab id as text rather than
     * the dot id.
     */
    public void reportDotExposure(RedDotInfo redDotInfo, View view) {
        String type_dot = "";
        if (redDotInfo.reddotType == TYPE_RED) {
            type_dot = "red";
        }
        if (redDotInfo.reddotType == TYPE_NUMBER) {
            type_dot = "number";
        }
        if (redDotInfo.reddotType == TYPE_TEXT) {
            type_dot = "text";
        }
        if (redDotInfo.reddotType == TYPE_ICON) {
            type_dot = "icon";
        }

        Map<String, Object> params = new HashMap<>();

        ReportCenter.getReportProvider().setElementId(view, "dot");
        params.put("type", type_dot);
        params.put("e_id", redDotInfo.tabId+"");
        ReportCenter.getReportProvider().setElementParams(view, params);
        ReportCenter.getReportProvider().reportEvent("clck", view, params);
    }


    /**
     * 展示红点
     */
    public void showRedDot(TextView tv, int leftMargin, int topMargin) {
        // The view's layout params must be MarginLayoutParams; draws an 8dp dot and clears any
        // text left by a count badge.
        tv.setBackgroundResource(R.drawable.drawable_red_dot);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
        layoutParams.width = dpToPx(8);
        layoutParams.height = dpToPx(8);
        layoutParams.topMargin = dpToPx(topMargin);
        layoutParams.leftMargin = dpToPx(leftMargin);
        tv.setLayoutParams(layoutParams);
        // 红点 不设置文字大小
        tv.setText("");
    }

    /**
     * Uses a left margin of -8dp and, through showBadgeWithMargin, a top margin of 3dp.
     */
    public void showDefaultBadge(TextView view, int text) {
        showBadgeWithMargin(view, text, -8);
    }

    public void showBadgeWithMargin(TextView view, int text, int leftMargin) {
        showCountBadge(view, text, leftMargin, 3);
    }

    public void showCountBadge(TextView view, int text, int leftMargin, int topMargin) {
        view.setBackgroundResource(R.drawable.drawable_red_dot_bumber);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Values under 10 get a fixed 16dp width with no padding; 10 and up wrap their content
        // with 2dp side padding.
        if (text < 10) {
            layoutParams.width = dpToPx(16);
            UIHelper.setPaddingIfChanged(view, 0, 0, 0, 0);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            UIHelper.setPaddingIfChanged(view, dpToPx(2), 0, dpToPx(2), 0);
        }
        view.setMinWidth(dpToPx(16));
        layoutParams.height = dpToPx(16);
        layoutParams.topMargin = dpToPx(topMargin);
        layoutParams.leftMargin = dpToPx(leftMargin);
        view.setLayoutParams(layoutParams);
        // From 99 upward the badge shows "99+", so 99 itself already shows "99+".
        if (text >= 99){
            view.setText("99+");
        } else {
            view.setText(text + "");
        }
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
    }

    /**
     * 展示红点文字
     */
    public void showTextDot(TextView tv, String text, int leftMargin, int topMargin) {

        // Visibility follows emptiness, but the styling below runs in both cases; a one-character
        // label gets a 15dp square, and longer text wraps with 2dp side padding.
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        tv.setBackgroundResource(R.drawable.drawable_red_dot_text);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
        if (text.length() == 1) {
            layoutParams.width = dpToPx(15);
            layoutParams.height = dpToPx(15);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = dpToPx(15);
            UIHelper.setPaddingIfChanged(tv, dpToPx(2), 0, dpToPx(2), 0);
        }
        layoutParams.topMargin = dpToPx(topMargin);
        layoutParams.leftMargin = dpToPx(leftMargin);
        tv.setText(text);
        //字体样式
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    }

    /**
     * 展示红点图片
     */
    public void showImageDot(LiteImageView lv, String imageUrl, int leftMargin, int topMargin) {
        // An empty URL hides the view and skips loading; otherwise a 26 by 16dp box loads the
        // image centred inside, with a placeholder while loading and a fallback drawable on error.
        if (TextUtils.isEmpty(imageUrl)) {
            lv.setVisibility(View.GONE);
        } else {
            lv.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lv.getLayoutParams();
            layoutParams.width = dpToPx(26);
            layoutParams.height = dpToPx(16);
            layoutParams.topMargin = dpToPx(topMargin);
            layoutParams.leftMargin = dpToPx(leftMargin);
            lv.setLayoutParams(layoutParams);
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_empty_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).loadStringWithScale(lv, imageUrl, ImageView.ScaleType.CENTER_INSIDE).execute();
        }
    }

}
