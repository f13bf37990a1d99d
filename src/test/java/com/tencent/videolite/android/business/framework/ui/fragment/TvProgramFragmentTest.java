package com.tencent.videolite.android.business.framework.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.task.registry.HttpGlobalConfig;
import start.Agreed;

/** Job 6: the guide's pages, given the bundle their pagers build for a tab, ask for that tab's programmes and, offline, offer a retry. */
@RunWith(RobolectricTestRunner.class)
public class TvProgramFragmentTest {

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void guidePagesRequestTheirTabsProgrammes() throws Exception {
        TvProgramFragment datePage = host(new TvProgramFragment(), "pid=600001859&date=20261215");
        assertEquals("pid=600001859&date=20261215", datePage.operationPageListRequest.dataKey);
        assertEquals("cctv_tv_tab_program", datePage.operationPageListRequest.type);
        assertRetryShown(datePage.emptyInclude);

        TvContentInfoFragment sheetPage = host(new TvContentInfoFragment(), "pid=600001859");
        assertEquals("pid=600001859", sheetPage.operationPageListRequest.dataKey);
        assertRetryShown(sheetPage.emptyInclude);
    }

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

    private static void assertRetryShown(View empty) throws Exception {
        // A failed request comes back from the request pool (one worker, first in first out).
        HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) empty.findViewById(R.id.text_tip_2)).getText().toString());
    }
}
