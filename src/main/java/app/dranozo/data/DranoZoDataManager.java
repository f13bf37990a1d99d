/*
 * Stores a live schedule's programs by first-level tab id and then second-level tab id, along with
 * each first-level tab's ordered second-level tabs, and walks these maps to find the program after
 * a given one. putPrograms and setTabItemMap fill the maps. selectProgram finds the successor,
 * moving into the next second-level tab when the current list runs out, and passes it to
 * updatePlayingProgram. That method notifies listeners, records live programs as playing and asks
 * DranoZoPresenter to poll the current and next program. Every method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, delegates to it and skips its own
 * body.
 */
package app.dranozo.data;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.dranozo.DranoZoPresenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMProgramItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMTabItem;
import com.tencent.videolite.android.datamodel.model.DranoZoProgramBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 直播播放列表模型
 */
public class DranoZoDataManager {

    public static final String TAG      = "DranoZoDataManager";
    /**
     * 当前二级tab下剩余节目数等于该值时通知tab变化
     */
    public static final  int    PROGRAM_SPAN_LIMIT = 3;

    /**
     * Registered through addListener and called in registration order. updatePlayingProgram fires
     * onTabChanged before onPlayingProgramChanged, and fires the latter only for programs with a
     * non-empty liveID.
     */
    public interface ProgramChangeListener {

        /**
         * program发生变化时回调。
         */
        void onPlayingProgramChanged(DranoZoProgramBean programBean);

        /**
         * tab发生变化时回调。
         */
        void onTabChanged(String tabId, String secondTabId);

    }

    /**
     * A single listener set through setSelectionListener. selectProgram calls it only when it
     * crosses into the next second-level tab and that tab's first program has a non-empty liveID.
     */
    public interface ProgramIndexListener {

        /**
         * index变化后回调。
         *
         * @param index 二级tab在列表中的下标
         */
        void onProgramIndexSelected(int index);

    }

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public volatile static DranoZoDataManager           sInstance;

    /**
     * Maps a first-level tab id to its second-level tabs in list order, and that order decides
     * which second-level tab follows. setTabItemMap stores the caller's map itself, so clear()
     * empties that caller's map too.
     */
    public                Map<String, ArrayList<ONAATMTabItem>> tabItemMap;
    /**
     * Maps a first-level tab id to second-level tab ids, each with its programs in play order;
     * putPrograms stores a fresh list per pair.
     */
    public                HashMap<String, HashMap<String,
            ArrayList<ONAATMProgramItem>>>                      programMap;
    public ArrayList<ProgramChangeListener> changeListeners;
    public ProgramIndexListener             selectionListener;
    /**
     * The last program given to updatePlayingProgram with a non-empty liveID, or whatever
     * setPlayingProgramBean stored; clear() resets it to null.
     */
    public DranoZoProgramBean            playingProgramBean;


    public DranoZoDataManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Starts with empty containers so lookups and listener loops work before any data arrives.
        tabItemMap = new HashMap();
        programMap = new HashMap();
        changeListeners = new ArrayList();
    }

    public static DranoZoDataManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 2);
        if (redirector != null) {
            return (DranoZoDataManager) redirector.redirect((short) 2);
        }
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (DranoZoDataManager.class) {
                if (sInstance == null) {
                    sInstance = new DranoZoDataManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * @return 获取当前播放节目
     */
    public DranoZoProgramBean getPlayingProgramBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 6);
        if (redirector != null) {
            return (DranoZoProgramBean) redirector.redirect((short) 6, this);
        }
        return playingProgramBean;
    }

    /**
     * 查找下一个要播放的program，返回null说明已经是最后一个了。
     *
     * @param programBean 当前播放program
     * @return 对应program
     */
    public DranoZoProgramBean findNextProgram(DranoZoProgramBean programBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 10);
        if (redirector != null) {
            return (DranoZoProgramBean) redirector.redirect((short) 10, this, programBean);
        }
        // A missing level (bean, first-level map or second-level list) ends the search with null
        // rather than an exception.
        if (programBean == null
                || programMap == null) {
            return null;
        }

        String firstTabId  = programBean.getTabId();
        String secondTabId = programBean.getSecondTabId();
        HashMap<String, ArrayList<ONAATMProgramItem>>
                map
                = programMap.get(firstTabId);
        if (map == null) {
            return null;
        }

        ArrayList<ONAATMProgramItem> list = map.get(secondTabId);
        if (list == null) {
            return null;
        }

        // programIndex becomes the position just after the matching program; if the id is not
        // found it stays 0 and the tab's first program is returned. Example: ids [a,b,c] and
        // current b give 2, so c; current c gives 3, equal to the size, so the search moves to the
        // next tab.
        int programIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            //查找当前播放program下标
            if (list.get(i).id.equals(programBean.getOnaatmProgramItem().id)) {
                programIndex = i + 1;
                break;
            }
        }

        DranoZoProgramBean nextProgram = new DranoZoProgramBean();//创建下一个Program
        //下一个program仍在当前二级tab下
        if (programIndex < list.size()) {
            ONAATMProgramItem playingProgram = list.get(programIndex);
            nextProgram.setTabId(firstTabId);
            nextProgram.setSecondTabId(secondTabId);
            nextProgram.setOnaatmProgramItem(playingProgram);
            return nextProgram;

        } else {
            //查找下一个二级tab下的program
            ArrayList<ONAATMTabItem> tabItems = tabItemMap.get(firstTabId);
            if (tabItems == null) {
                return null;
            }

            // tabIndex is one past the current second-level tab, or 0 if that id is absent.
            // Example: tabs [t1,t2,t3] and current t2 give 2, so t3's first program is chosen;
            // current t3 gives 3 and the method returns null.
            int tabIndex = 0;
            for (int i = 0; i < tabItems.size(); i++) {
                if (tabItems.get(i).id.equals(secondTabId)) {
                    tabIndex = i + 1;
                    break;
                }
            }

            if (tabIndex < tabItems.size() && tabItems.get(tabIndex) != null) {
                ArrayList<ONAATMProgramItem> nextList =
                        map.get(tabItems.get(tabIndex).id);
                // Only the immediately following tab is tried; if its list is missing or empty the
                // result is null even when later tabs hold programs.
                if (nextList != null && nextList.size() > 0) {
                    ONAATMProgramItem playingProgram = nextList.get(0);
                    nextProgram.setTabId(firstTabId);
                    nextProgram.setSecondTabId(tabItems.get(tabIndex).id);
                    nextProgram.setOnaatmProgramItem(playingProgram);
                    return nextProgram;
                }
            }
        }
        return null;
    }

    /**
     * 查找给定program的下一个program，并更新为当前播放信息
     */
    public DranoZoProgramBean selectProgram(DranoZoProgramBean newProgram) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 7);
        if (redirector != null) {
            return (DranoZoProgramBean) redirector.redirect((short) 7, this, newProgram);
        }
        // Repeats findNextProgram's lookup step by step, but also makes the found program current
        // through updatePlayingProgram.
        if (newProgram == null
                || programMap == null) {
            return null;
        }

        String firstTabId  = newProgram.getTabId();
        String secondTabId = newProgram.getSecondTabId();
        HashMap<String, ArrayList<ONAATMProgramItem>>
                map
                = programMap.get(firstTabId);
        if (map == null) {
            return null;
        }

        ArrayList<ONAATMProgramItem> list = map.get(secondTabId);
        if (list == null) {
            return null;
        }

        int programIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            //查找给定program下标
            if (list.get(i).id.equals(newProgram.getOnaatmProgramItem().id)) {
                programIndex = i + 1;
                break;
            }
        }

        DranoZoProgramBean nextProgram = new DranoZoProgramBean();//创建下一个Program
        //下一个program仍在当前二级tab下
        if (programIndex < list.size()) {
            ONAATMProgramItem playingProgram = list.get(programIndex);
            nextProgram.setTabId(firstTabId);
            nextProgram.setSecondTabId(secondTabId);
            nextProgram.setOnaatmProgramItem(playingProgram);
            // Passes the new program's position so updatePlayingProgram can count the programs
            // left in this tab. Example: position 7 of 10 leaves 10 - 7 = 3, which triggers
            // onTabChanged.
            updatePlayingProgram(nextProgram, programIndex, list.size());
            return nextProgram;

        } else {
            //查找下一个二级tab下的program
            ArrayList<ONAATMTabItem> tabItems = tabItemMap.get(firstTabId);
            if (tabItems == null) {
                return null;
            }

            int tabIndex = 0;
            for (int i = 0; i < tabItems.size(); i++) {
                if (tabItems.get(i).id.equals(secondTabId)) {
                    tabIndex = i + 1;
                    break;
                }
            }

            if (tabIndex < tabItems.size() && tabItems.get(tabIndex) != null) {
                ArrayList<ONAATMProgramItem> nextList =
                        map.get(tabItems.get(tabIndex).id);
                if (nextList != null && nextList.size() > 0) {
                    ONAATMProgramItem playingProgram = nextList.get(0);
                    nextProgram.setTabId(firstTabId);
                    nextProgram.setSecondTabId(tabItems.get(tabIndex).id);
                    nextProgram.setOnaatmProgramItem(playingProgram);
                    // Index 0 because the program opens its tab; for a three-program tab, 3 - 0 =
                    // 3 triggers onTabChanged at once.
                    updatePlayingProgram(nextProgram, 0, nextList.size());
                    // tabIndex is the new second-level tab's position in tabItemMap's list for
                    // this first-level tab.
                    if (selectionListener != null
                            && !TextUtils.isEmpty(playingProgram.liveID)) {
                        selectionListener.onProgramIndexSelected(tabIndex);
                    }
                    return nextProgram;
                }
            }
        }
        return null;
    }

    /**
     * 用户切换program时需要更新
     */
    public void updatePlayingProgram(DranoZoProgramBean programBean,
                                     int currentIndex,
                                     int totalSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, programBean, currentIndex, totalSize);
            return;
        }

        if (programBean == null
                || programBean.getOnaatmProgramItem() == null) {
            return;
        }

        // An equality test, not a threshold: it fires at one position per list, for example index
        // 7 of 10, and a list of two never matches for a non-negative index. It runs before the
        // liveID check, so listeners hear about the tab even for non-live programs.
        if (totalSize - currentIndex == PROGRAM_SPAN_LIMIT) {
            notifyTabChanged(programBean);
        }
        //非直播状态时，不再更新当前播放项，并不进行轮询
        if (TextUtils.isEmpty(programBean.getOnaatmProgramItem().liveID)) {
            return;
        }
        // The field is set before listeners run, so a listener calling getPlayingProgramBean sees
        // the new program.
        playingProgramBean = programBean;
        for (int i = 0; changeListeners != null
                && i < changeListeners.size(); i++) {
            changeListeners.get(i).onPlayingProgramChanged(programBean);
        }
        requestLoopData(programBean);
    }

    /**
     * 请求轮询数据
     */
    private void requestLoopData(DranoZoProgramBean programBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, programBean);
            return;
        }
        //取消当前轮询
        DranoZoPresenter.getInstance().cancelPoll();

        // The request covers the current second-level tab and program and, when found, the
        // following program; that program's tab is added only if it differs. Example: current p3
        // is last in t2 and the next is p1 in t3, giving tabs [t2, t3] and ids [p3, p1].
        ArrayList<String> tabIdList = new ArrayList<>();
        tabIdList.add(programBean.getSecondTabId());

        ArrayList<String> programIds = new ArrayList<>();
        programIds.add(programBean.getOnaatmProgramItem().id);
        // findNextProgram only reads the maps, so calling it here neither changes the playing
        // program nor fires listeners again.
        DranoZoProgramBean nextProgramBeean = findNextProgram(programBean);
        if (nextProgramBeean != null
                && nextProgramBeean.getOnaatmProgramItem() != null) {
            programIds.add(nextProgramBeean.getOnaatmProgramItem().id);
            if (!programBean.getSecondTabId().equals(nextProgramBeean.getSecondTabId())) {
                tabIdList.add(nextProgramBeean.getSecondTabId());
            }
        }
        LogTools.logInfo2(TAG, "postNextPollRunnable setCurrentPlayingProgramBean requestLoopData");
        DranoZoPresenter.getInstance()
                .requestPrograms(programBean.getTabId(), tabIdList, programIds, true);
    }

    /**
     * 通知监听者当前program所在的tab
     */
    private void notifyTabChanged(DranoZoProgramBean programBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, programBean);
            return;
        }
        // Sends both tab ids of the program that reached the limit; the null check covers the
        // state after clear().
        if (changeListeners != null) {
            for (int i = 0; i < changeListeners.size(); i++) {
                changeListeners.get(i).onTabChanged(programBean.getTabId(), programBean.getSecondTabId());
            }
        }
    }

    public void addListener(ProgramChangeListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, listener);
            return;
        }
        if (listener == null) {
            return;
        }

        // Recreates the list that clear() sets to null, so listeners can be added after clearing.
        // A listener added twice is stored and notified twice.
        if (changeListeners == null) {
            changeListeners = new ArrayList<>();
        }

        changeListeners.add(listener);
    }

    public void removeListener(ProgramChangeListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, listener);
            return;
        }
        if (listener == null) {
            return;
        }

        if (changeListeners == null) {
            return;
        }

        // ArrayList.remove drops only the first equal entry, so a listener added twice needs two
        // calls.
        changeListeners.remove(listener);
    }

    public void setSelectionListener(ProgramIndexListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, listener);
            return;
        }
        // Replaces any earlier listener; null switches the callback off, since selectProgram
        // checks for null.
        this.selectionListener = listener;
    }

    public void setTabItemMap(Map<String, ArrayList<ONAATMTabItem>> tabItemMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, tabItemMap);
            return;
        }
        this.tabItemMap = tabItemMap;
    }

    public void setPlayingProgramBean(DranoZoProgramBean playingProgramBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, playingProgramBean);
            return;
        }
        // Sets the current program without notifying listeners or starting a poll, unlike
        // updatePlayingProgram.
        this.playingProgramBean = playingProgramBean;
    }

    public void putPrograms(String tabId, String tabId2, ArrayList<ONAATMProgramItem> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, tabId, tabId2, list);
            return;
        }
        if (programMap == null) {
            programMap = new HashMap<>();
        }

        HashMap<String, ArrayList<ONAATMProgramItem>>
                programItem
                = programMap.get(tabId);
        // Creates the inner map for a new first-level tab; the put below stores it whether it is
        // new or already there.
        if (programItem == null) {
            programItem = new HashMap<>();
        }

        // The list is copied, though its items are shared, so later changes to the caller's list
        // leave stored programs alone. An existing entry for tabId2 is replaced, not merged. list
        // must be non-null, because addAll throws NullPointerException on null.
        ArrayList<ONAATMProgramItem> items = new ArrayList<>();
        items.addAll(list);
        programItem.put(tabId2, items);
        programMap.put(tabId, programItem);
    }

    public void clear() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4479, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // The maps are emptied in place, but the listener list is dropped entirely; addListener
        // recreates it later.
        playingProgramBean = null;
        if (tabItemMap != null) {
            tabItemMap.clear();
        }

        if (programMap != null) {
            programMap.clear();
        }

        if (changeListeners != null) {
            changeListeners.clear();
        }

        // After clearing, no listener is notified until new ones are added, and selectionListener
        // must be set again.
        changeListeners = null;
        selectionListener = null;
    }
}
