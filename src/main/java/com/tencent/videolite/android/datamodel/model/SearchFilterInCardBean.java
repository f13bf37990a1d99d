/*
 * Serializable carrier for a search filter shown inside a card: text for module type, title,
 * filter result and value, scene, action and keyword, a business context map, page id and type, a
 * VideoFilterItem list and a filterItemListJson string. The list and that string are separate
 * fields, and nothing here keeps them in step.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilterItem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SearchFilterInCardBean implements Serializable {
    public String moduleType;

    public String title;

    public String filterResultString;

    public String filterValue;

    public String isNeedCorrect;

    public String scene;

    public String searchAction;

    public String keyWord;

    public Map<String, String> businessContextMap;
    public String page_id;
    public String page_type;

    public List<VideoFilterItem> filterItemList;

    public String filterItemListJson;

    /**
     * Returns the stored list reference itself, or null if it was never set. A caller that changes
     * the returned list changes the bean's list.
     */
    public List<VideoFilterItem> getFilterItemList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11430, (short) 2);
        if (redirector != null) {
            return (List) redirector.redirect((short) 2, this);
        }
        return filterItemList;
    }

    public void setFilterItemList(List<VideoFilterItem> filterItemList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11430, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, filterItemList);
            return;
        }
        this.filterItemList = filterItemList;
    }

    /**
     * No defaults are assigned, so every field, including the map and list, starts null.
     */
    public SearchFilterInCardBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11430, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
