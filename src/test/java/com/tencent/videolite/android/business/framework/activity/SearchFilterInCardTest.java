/*
 * Prepares filter rows in KvConfig and opens the in-card filter page from a search link. It then
 * clicks the second option of the first row, and the fragment's search request must carry the
 * keyword, the filter "year=2024" and the user-triggered flag. A second test opens the page from a
 * link without a title and expects it to finish. The option helper fills each FilterOption with a
 * name, a value, a selected flag and an Impression.
 */
package com.tencent.videolite.android.business.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.business.framework.fragment.SearchFilterInCardFragment;
import com.tencent.videolite.android.business.framework.model.item.SearchFilterRow;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilterItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.config.flags.KvConfig;
import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 20: choosing a filter option on the in-card filter page re-requests the search with that filter. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SearchFilterInCardTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void choosingAnOptionRequestsTheFilteredSearch() {
        Application app = RuntimeEnvironment.getApplication();
        // The search card stores its filter rows before it opens the page.
        VideoFilterItem year = new VideoFilterItem();
        // The row key and an option's value form the filter: key year with option value 2024 gives
        // "year=2024".
        year.filterItemKey = "year";
        year.optionList = new ArrayList<>();
        // The first option is selected and has an empty value, so before the click no year filter
        // is set.
        year.optionList.add(option("全部", "", true));
        year.optionList.add(option("2024", "2024", false));
        ArrayList<VideoFilterItem> rows = new ArrayList<>();
        rows.add(year);
        KvConfig.filterItemList.setValue(rows);

        Intent intent = SchemeRouter.createJumpIntent(app,
                "zalnetia://pelvania.com/SearchFilterInCardActivity?keyWord=nba&scene=search&searchAction=0&isNeedCorrect=false&title=NBA");
        SearchFilterInCardActivity page = Robolectric.buildActivity(SearchFilterInCardActivity.class, intent).setup().get();
        // Up to five seconds of main-looper time lets the page load its fragment and rows.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        SearchFilterInCardFragment filters = (SearchFilterInCardFragment) page.getSupportFragmentManager().getFragments().get(0);

        // The first child of filterListBox is the year row set up above.
        SearchFilterRow row = (SearchFilterRow) filters.filterListBox.getChildAt(0);
        RecyclerView options = row.findViewById(com.pelvania.yangshipin.app.androidp.framework.R.id.filter_list);
        // The options list is measured and laid out with fixed 1000x200 bounds; without layout,
        // findViewHolderForAdapterPosition returns null and the click below would fail.
        options.scrollToPosition(1);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 200);
        // Position 1 is the "2024" option.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertEquals("nba", filters.mSearchRequest.keyWord);
        assertEquals("year=2024", filters.mSearchRequest.tagFilterValue);
        // Beyond the keyword and filter, the request must mark that the filter came from the user.
        assertTrue(filters.mSearchRequest.isFilterTriggeredByUser);
    }

    @Test
    public void linkWithoutTitleClosesThePage() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/SearchFilterInCardActivity?keyWord=nba&searchAction=0");
        SearchFilterInCardActivity page = Robolectric.buildActivity(SearchFilterInCardActivity.class, intent).setup().get();
        // The page is already finishing right after setup, with no looper idling needed.
        assertTrue(page.isFinishing());
    }

    /**
     * Builds one option; its Impression gets an empty reportParams string as well as the name,
     * value and selected flag.
     */
    private static FilterOption option(String name, String value, boolean selected) {
        FilterOption option = new FilterOption();
        option.optionName = name;
        option.optionValue = value;
        option.isSelected = selected;
        option.impression = new Impression();
        option.impression.reportParams = "";
        return option;
    }
}
