/*
 * Hosts programme-guide pages in a bare activity with the same tab arguments a pager gives them,
 * then waits for the backend's answer before checking what each page shows. host builds the
 * argument bundle, attaches the fragment, marks it visible and drains the main looper. settle then
 * waits out the request pool and drains the looper again, so every check of loaded items or of the
 * empty view must come after settle.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.model.item.TvProgramModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVProgramItem;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.task.registry.HttpGlobalConfig;
import start.Agreed;
import start.WithBackend;

/** Job 6: the guide's pages, given the bundle their pagers build for a tab, show that tab's programmes; a station the backend doesn't know gets the retry view. */
@RunWith(RobolectricTestRunner.class)
public class TvProgramFragmentTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void guidePagesShowTheirTabsProgrammesAndRefuseAnUnknownStation() throws Exception {
        // The request's dataKey is the tab's data key exactly as given, and its pid differs from
        // the key_pid argument.
        TvProgramFragment datePage = host(new TvProgramFragment(), "pid=600002309&date=20261215");
        assertEquals("pid=600002309&date=20261215", datePage.operationPageListRequest.dataKey);
        settle();
        // Three items are expected for this station and date, and the second item (index 1) is
        // checked for its title.
        assertEquals(3, datePage.mRefreshManager.getDataSource().getItems().size());
        assertEquals("看东方", ((ONATVProgramItem) ((TvProgramModel) datePage.mRefreshManager.getDataSource().getItem(1).getModel()).mOriginData).titleInfo.text);

        // This page is of the other class and gets a station id the backend has no data for, yet
        // the request still carries that key.
        TvContentInfoFragment unknown = host(new TvContentInfoFragment(), "pid=600009999&date=20261215");
        assertEquals("pid=600009999&date=20261215", unknown.operationPageListRequest.dataKey);
        settle();
        assertEquals(View.VISIBLE, unknown.emptyInclude.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) unknown.emptyInclude.findViewById(R.id.text_tip_2)).getText().toString());
    }

    /**
     * Arguments are set before the fragment is added, and commitNow attaches it synchronously.
     * setUserVisibleHint(true) then marks it as the page on screen, as a pager would, and idling
     * the main looper runs what that posts.
     */
    private static <T extends Fragment> T host(T page, String tabDataKey) {
        Bundle args = new Bundle();
        args.putSerializable("key_operation_page_fragment_bundle_bean",
                new OperationPageFragmentBundleBean(new NavTabInfo("今天", true, tabDataKey, null, false)));
        args.putString("key_operation_page_fragment_type", "cctv_tv_tab_program");
        args.putString("key_channel_id", "500102");
        args.putString("key_pid", "600001859");
        page.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        return page;
    }

    private static void settle() throws Exception {
        // The answer comes back on the request pool (one worker, first in first out).
        HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
        // The empty task can only finish after the request queued ahead of it has run. The
        // answer's callback is then drained from the main looper here. The 10-second limit turns a
        // stuck request into a TimeoutException rather than a hang.
        ShadowLooper.idleMainLooper();
    }
}
