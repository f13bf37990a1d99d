/*
 * Opens the cache manager with nothing cached and checks its idle state. The empty view must show
 * the no-data tip, the loading view must be gone, and the title bar's edit button must read edit
 * but be disabled. A click on the tool view container a second later must change neither the
 * button text nor the hidden edit actions, and back must finish the page.
 */
package com.tencent.videolite.android.offlinevideo.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.offlinevideo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import start.Agreed;
import start.ShadowMMKV;

/** Job 51 (implementation B): the cache manager with nothing cached shows the no-data state and cannot enter edit mode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class OfflineVideoMgrActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emptyCacheShowsNoDataAndStaysOutOfEditMode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineVideoMgrActivity.class);
        OfflineVideoMgrActivity page = Robolectric.buildActivity(OfflineVideoMgrActivity.class, intent).setup().get();
        // Runs work the activity posted during setup before any view is read.
        ShadowLooper.idleMainLooper();

        CommonEmptyView empty = page.findViewById(R.id.empty_include);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(page.getString(R.string.offline_module_page_mgr_no_data), empty.tipText.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.loading_include).getVisibility());
        // The edit button is the view provided by the title bar's tool view, cast to TextView so
        // that its text can be read.
        TextView editButton = (TextView) page.titleBar.getToolView().provideToolView();
        assertEquals(page.getString(R.string.offline_module_edit_str), editButton.getText().toString());
        assertFalse(editButton.isEnabled());

        // Moves the clock one second so that the click does not come at the same instant as
        // start-up.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The click goes to the container around the tool view rather than to the disabled button
        // itself.
        page.titleBar.toolViewContainer.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(page.getString(R.string.offline_module_edit_str), editButton.getText().toString());
        // The edit actions stay hidden, so the click did not enter edit mode.
        assertEquals(View.GONE, page.findViewById(R.id.edit_action_container).getVisibility());

        page.onBackPressed();
        assertTrue(page.isFinishing());
        // Back only starts finishing; the controller is never driven to destroy, so isDestroyed
        // stays false.
        assertFalse(page.isDestroyed());
    }
}
