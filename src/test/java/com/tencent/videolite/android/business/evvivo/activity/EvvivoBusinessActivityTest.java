/*
 * Starts the business page three ways with no bundle to load, and each time checks that it lands
 * on its load-failure view. The first way is the activity after the remote config marks bundles
 * usable; the second is the fragment inside a FragmentActivity; the third is the local activity.
 * Each run idles the main looper first, so posted setup steps finish before the engine, the status
 * field and the error view's visibility are read.
 */
package com.tencent.videolite.android.business.evvivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.videolite.android.business.evvivo.fragment.EvvivoBusinessFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.config.flags.KvConfig;
import start.Agreed;
import start.ShadowMMKV;

/** Job 57: a Hippy business page starts; with no bundle on the device and none to fetch it shows its load-failure view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class EvvivoBusinessActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pageWithoutBundlesShowsLoadFailure() {
        // The remote config marks the Evvivo bundles as usable but lists none.
        KvConfig.evvivoAndroid.setValue("{\"valid\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvvivoBusinessActivity.class)
                .putExtra("page_name", "vip_center");
        EvvivoBusinessActivity page = Robolectric.buildActivity(EvvivoBusinessActivity.class, intent).setup().get();
        // Init steps are posted to the main looper, so idling lets them run to the failure before
        // the assertions.
        ShadowLooper.idleMainLooper();

        // A failed load keeps the page open so the error view can show, and does not finish it.
        assertFalse(page.isFinishing());
        assertEquals("vip_center", page.mCommentName);
        // The vendor core bundle is missing, so it is fetched first; there is nothing to fetch.
        assertEquals(-3, page.mInitEvvivoStatus);
        assertNull(page.mEvvivoEngine);
        assertEquals(View.VISIBLE, page.evvivoErrorView.emptyView.getVisibility());
        // The loading layout is gone at the same time, so only the empty view shows.
        assertEquals(View.GONE, page.evvivoErrorView.loadingLayout.getVisibility());
    }

    @Test
    public void embeddedPageWithoutBundlesShowsLoadFailure() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EvvivoBusinessFragment fragment = new EvvivoBusinessFragment();
        Bundle args = new Bundle();
        args.putString("page_name", "vip_center");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once into the host's content view, with page_name
        // passed in its arguments.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        // The fragment's argument reaches its business view as componentName.
        assertEquals("vip_center", fragment.evvivoBusinessView.componentName);
        assertNull(fragment.evvivoBusinessView.getEvvivoEngine());
        assertEquals(View.VISIBLE, fragment.evvivoBusinessView.errorView.emptyView.getVisibility());
    }

    @Test
    public void debugPageShowsLoadFailureWhenTheEngineCannotLoad() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvvivoLocalActivity.class)
                .putExtra("page_name", "vip_center");
        // This run uses the local activity with the same page_name extra.
        EvvivoLocalActivity page = Robolectric.buildActivity(EvvivoLocalActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // This page's failure status is -1, unlike the -3 of the business activity.
        assertEquals(-1, page.mInitEvvivoStatus);
        assertEquals(View.VISIBLE, page.evvivoErrorView.emptyView.getVisibility());
    }
}
