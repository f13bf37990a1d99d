/*
 * Runnable that appends one page of keyword suggestions to the activity's addressItems after the
 * suggestion listener's 500 ms delay. Each suggestion becomes a PoiInfo until the cap is reached;
 * past it, the activity is marked as at the bottom and shows the bottom marker. Afterwards it
 * marks the list as keyword data and refreshes the list. It shows the empty view when only one
 * item is present and hides the bottom loading animation.
 */
package com.tencent.videolite.android.location;

import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.List;

import app.location.PoiInfo;

public class SelectLocationActivity$SuggestionListener$SuggestionProcessor implements Runnable {
    /**
     * this$1 leads to the activity; val$resultObject supplies the count that caps the list.
     */
    public final SelectLocationActivity$SuggestionListener this$1;
    public final List val$suggestionDataList;
    public final SuggestionResultObject val$resultObject;

    public SelectLocationActivity$SuggestionListener$SuggestionProcessor(SelectLocationActivity$SuggestionListener this$1, List list, SuggestionResultObject suggestionResultObject) {
        this.this$1 = this$1;
        this.val$suggestionDataList = list;
        this.val$resultObject = suggestionResultObject;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9139, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1, this.val$suggestionDataList, this.val$resultObject);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9139, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Example: with count 35 and 30 items already listed, the next 5 suggestions are added and
        // each suggestion after them sets isAlreadyGetBottom.
        for (SuggestionResultObject.SuggestionData suggestionData : (List<SuggestionResultObject.SuggestionData>) this.val$suggestionDataList) {
            String title = suggestionData.title;
            String address = suggestionData.address;
            double lat = suggestionData.latLng.getLatitude();
            double lng = suggestionData.latLng.getLongitude();
            // The list holds at most 200 entries, or fewer if the result reports fewer
            if (this.this$1.owner.addressItems.size() < Math.min(200, this.val$resultObject.count)) {
                this.this$1.owner.addressItems.add(new PoiInfo(title, address, lat, lng));
                LogTools.logVerbose2("SelectLocationActivityL", "onSuccess: 向列表加入条目 " + title + "    " + address);
            } else if (this.this$1.owner.addressItems.size() == 1) {
                this.this$1.owner.showEmptyView();
            } else {
                // This flag stops the scroll listener from requesting more pages.
                this.this$1.owner.isAlreadyGetBottom = true;
                this.this$1.owner.showAlreadyBottomView();
                LogTools.logVerbose2("SelectLocationActivityL", "run: 请求数据条数到达最大值 不在增加条目 " + title + "    " + address);
            }
        }
        // Set even when nothing was added, so the scroll listener keeps paging through
        // suggestion() rather than the nearby search.
        this.this$1.owner.isSuggestionData = true;
        LogTools.logVerbose2("SelectLocationActivityL", "onSuccess: 标记当前列表中的数据是关键词数据");
        this.this$1.owner.updateRecyclerViewData();
        // Checked again after the loop because an empty data list skips the loop entirely.
        if (this.this$1.owner.addressItems.size() == 1) {
            this.this$1.owner.showEmptyView();
        }
        this.this$1.owner.hideBottomLoadingAnim();
    }
}
