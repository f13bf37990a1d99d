/*
 * Holds the tab choice for a list in one Serializable object: a first and a second tab id and
 * name, a default flag for each, a program id to locate, a string-to-list map and a list of tab
 * items. Callers fill it through the setters or the public fields, which hold the same values, and
 * read it back the same way. The static DataKey supplies a fixed key string to go with it.
 */
package com.tencent.videolite.android.business.dranozo.bean;

import com.tencent.videolite.android.datamodel.cctvjce.ONAATMTabItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class DranoZoTabBundleBean implements Serializable {

    /**
     * Static, so Java serialization does not write it with a bean; its value is set once in the
     * static block below and is shared by every instance.
     */
    public static String DataKey;
    public String tabId;
    public String tabName;
    public String secondTabId;
    public String secondTabName;
    /**
     * A boolean flag, not an id; both flags start false, so a bean whose setters are never called
     * marks neither tab as the default.
     */
    public boolean defaultTabId = false;
    public boolean secondDefaultId = false;
    public String locateProgramID;
    /**
     * The setters store these references as given, with no copy, so later changes to the caller's
     * map or list show through the bean; Java serialization throws if the list holds an element
     * that isn't Serializable.
     */
    public Map<String, ArrayList<String>> fvsMap;
    public ArrayList<ONAATMTabItem> onaatmTabItems;

    static {
        DataKey = "moment_live_tab_data";
    }

    public DranoZoTabBundleBean() {
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getSecondTabId() {
        return secondTabId;
    }

    public void setSecondTabId(String secondTabId) {
        this.secondTabId = secondTabId;
    }

    public String getSecondTabName() {
        return secondTabName;
    }

    public void setSecondTabName(String secondTabName) {
        this.secondTabName = secondTabName;
    }

    public boolean isDefaultTabId() {
        return defaultTabId;
    }

    public void setDefaultTabId(boolean defaultTabId) {
        this.defaultTabId = defaultTabId;
    }

    public String getLocateProgramID() {
        return locateProgramID;
    }

    public void setLocateProgramID(String locateProgramID) {
        this.locateProgramID = locateProgramID;
    }

    public boolean isSecondDefaultId() {
        return secondDefaultId;
    }

    public void setSecondDefaultId(boolean secondDefaultId) {
        this.secondDefaultId = secondDefaultId;
    }

    public Map<String, ArrayList<String>> getFvsMap() {
        return fvsMap;
    }

    public void setFvsMap(Map<String, ArrayList<String>> fvsMap) {
        this.fvsMap = fvsMap;
    }

    public ArrayList<ONAATMTabItem> getOnaatmTabItems() {
        return onaatmTabItems;
    }

    public void setOnaatmTabItems(ArrayList<ONAATMTabItem> onaatmTabItems) {
        this.onaatmTabItems = onaatmTabItems;
    }
}
