/*
 * Drives the search result TV fragment inside a bare FragmentActivity host under Robolectric,
 * backed by the WithBackend rule, and checks the stations listed for a keyword. It then follows
 * one station's play button through the router into SearchTVActivity and checks that page's tab,
 * its channel request and its player. search() builds the SearchParams, hands them to the fragment
 * as an argument, attaches the fragment synchronously and starts the TV load. Both tests begin
 * from search(), and the @Before step calls Device.onWifi and Agreed.agree before any activity is
 * built.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.model.item.SearchTVChannelItem;
import com.tencent.videolite.android.business.framework.model.item.SearchTVChannelItemModel;
import com.tencent.videolite.android.business.search.ui.component.SearchResultTvFragment;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.datamodel.model.SearchParams;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.ui.fragment.TvFeedFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import start.Agreed;
import start.Device;
import start.WithBackend;

/** Job 7: the search's TV tab lists the stations whose name holds the keyword; one opens the TV page on its channel, which plays it; a keyword no station or programme holds shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class SearchTVActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Device.onWifi(RuntimeEnvironment.getApplication());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tvTabListsTheMatchingStationsAndOneOpensItsChannel() throws Exception {
        SearchResultTvFragment results = search("卫视");
        assertEquals("东方卫视", station(results, 0).tvTitle.getText().toString());
        // The second row is read through the refresh manager's data source rather than a view
        // holder, so this check does not depend on row 1 having been laid out.
        assertEquals("浙江卫视", ((SearchTVChannelItemModel) results.mRefreshManager.getDataSource().getItem(1).getModel()).mOriginData.poster.firstLine.text);

        Application app = RuntimeEnvironment.getApplication();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The first listed station's go-play button is tapped; the start it causes is recorded by
        // the application's shadow rather than carried out.
        results.rvChannelProgram.getChildAt(0).findViewById(R.id.tv_go_play).performClick();
        Intent scheme = shadowOf(app).getNextStartedActivity();
        // The tap may first start OpenActivity, which dispatches the route. In that case
        // OpenActivity is created from the intent and the intent it starts is taken instead, so
        // the assertion below sees the final target either way.
        if (scheme.getComponent().getClassName().equals(OpenActivity.class.getName())) {
            scheme = shadowOf(Robolectric.buildActivity(OpenActivity.class, scheme).create().get()).getNextStartedActivity();
        }
        assertEquals(SearchTVActivity.class.getName(), scheme.getComponent().getClassName());
        // setup() runs create, start and resume, and Device.settle then lets the page's loading
        // finish before its fields are read.
        SearchTVActivity page = Robolectric.buildActivity(SearchTVActivity.class, scheme).setup().get();
        Device.settle();

        TVTabFragment tab = page.mTVTabFragment;
        assertTrue(tab.isFromSearch);
        // The searched station's channel is the pager's second page, index 1, and the adapter's
        // item 1 is that page's fragment.
        assertEquals(1, tab.feedViewPager.getCurrentItem());
        TvFeedFragment weishi = (TvFeedFragment) tab.mFeedAdapter.getItem(1);
        // The channel page must request the channel the search result named, and its player must
        // hold that station's pid and be playing.
        assertEquals("500105", weishi.mFeedListRequest.channelId);
        assertEquals("600002309", weishi.mZalreZoApi.getPlayerContext().getPid());
        assertEquals(PlayerState.PLAYING, weishi.mZalreZoApi.getPlayerContext().getPlayerInfo().getState());
    }

    @Test
    public void keywordNoStationHoldsShowsTheEmptyView() throws Exception {
        SearchResultTvFragment results = search("足球");
        // No station or programme in the backend data holds this keyword, so the fragment shows
        // its empty include.
        assertEquals(View.VISIBLE, results.tvEmptyInclude.getVisibility());
    }

    /**
     * Returns the bound view holder at an adapter position. It is null when that row is not laid
     * out, and the caller's field read then throws.
     */
    private static SearchTVChannelItem.TextViewHolder station(SearchResultTvFragment results, int position) {
        return (SearchTVChannelItem.TextViewHolder) results.rvChannelProgram.findViewHolderForAdapterPosition(position);
    }

    private static SearchResultTvFragment search(String keyword) throws Exception {
        SearchParams params = new SearchParams();
        params.keyWord = keyword;
        params.verticalId = "tv";
        Bundle args = new Bundle();
        // The key must match the one the fragment reads its search params from.
        args.putSerializable("key_search_params_to_fragment", params);
        SearchResultTvFragment results = new SearchResultTvFragment();
        results.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before reInsertData is
        // called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, results).commitNow();
        // What the result pager does when its TV tab is selected.
        results.reInsertData(1003);
        // Lets the search request's answer arrive and bind to the list before the caller reads it.
        Device.settle();
        return results;
    }
}
