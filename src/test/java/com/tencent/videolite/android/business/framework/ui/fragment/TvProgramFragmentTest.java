package com.tencent.videolite.android.business.framework.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

import start.Agreed;

/** Job 6: one date page of the program guide, given the bundle its date pager builds, asks for that date's programmes and, offline, offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class TvProgramFragmentTest {

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void datePageRequestsThatDaysProgrammes() {
        Bundle args = new Bundle();
        args.putSerializable("key_operation_page_fragment_bundle_bean",
                new OperationPageFragmentBundleBean(new NavTabInfo("今天", true, "pid=600001859&date=20261215", null, false)));
        args.putString("key_operation_page_fragment_type", "cctv_tv_tab_program");
        args.putString("key_channel_id", "500102");
        args.putString("key_pid", "600001859");
        TvProgramFragment page = new TvProgramFragment();
        page.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();

        assertEquals("pid=600001859&date=20261215", page.operationPageListRequest.dataKey);
        assertEquals("cctv_tv_tab_program", page.operationPageListRequest.type);
        assertEquals(View.VISIBLE, page.emptyInclude.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) page.emptyInclude.findViewById(R.id.text_tip_2)).getText().toString());
    }
}
