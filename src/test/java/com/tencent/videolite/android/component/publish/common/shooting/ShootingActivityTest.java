/*
 * Drives the shooting screen the way a user reaches it: a link is routed from a blank activity to
 * the album, then a second link from the album to the shooting screen, each hop passing through
 * the routing activity. The navigation host's primary fragment is checked to be the choose page,
 * with the picture tab in its container. Switching the indicator to the video tab brings up the
 * video fragment, and its record button starts shooting and hides the indicator. A stop one
 * simulated second later is refused with the duration toast, and shooting goes on.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.R;
import com.pelvania.yangshipin.app.androidp.gpai.album.AlbumActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.component.publish.common.shooting.listener.RecordVideoApiImpl;
import com.tencent.videolite.android.component.publish.common.shooting.widget.TakeChooseIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.route.SchemeRouter2;

/** Job 37: the shooting screen opens on its choose page; the video tab's record button drives the recorder. */
@RunWith(RobolectricTestRunner.class)
public class ShootingActivityTest {

    @Before
    public void setUp() {
        // Consent is given before any activity is built, and storage and camera are granted up
        // front so the permission checks in the album and the camera come back granted.
        start.Agreed.agree(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Sends the link key through the scheme router, takes the intent it started (aimed at the
     * routing activity), and only creates that routing activity. The intent the routing activity
     * then starts is returned for the caller to build as the target screen.
     */
    private static Intent route(Activity from, String key) {
        SchemeRouter2.doAction(from, "zalnetia://pelvania.com/" + key);
        Intent open = shadowOf(from).getNextStartedActivity();
        return shadowOf(Robolectric.buildActivity(OpenActivity.class, open).create().get()).getNextStartedActivity();
    }

    @Test
    public void opensOnChoosePageAndVideoTabStartsRecording() {
        // The album is built first and the shooting screen is routed from it, so the album is the
        // activity that starts the shooting screen.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, route(
                Robolectric.buildActivity(Activity.class).setup().get(), "AlbumActivity")).setup().get();
        ShootingActivity shooting = Robolectric.buildActivity(ShootingActivity.class, route(album, "ShootingActivity")).setup().get();
        // Runs the work posted during setup, so the navigation host has shown its start page
        // before the fragments are looked up.
        ShadowLooper.idleMainLooper();

        // The choose page is found as the primary navigation fragment of the nav host's child
        // manager, not by id; its own child container holds the active tab.
        Fragment choose = shooting.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(choose instanceof TakeChooseFragment);
        assertTrue(choose.getChildFragmentManager().findFragmentById(R.id.mFragmentContainer) instanceof TakePictureFragment);

        TakeChooseIndicator indicator = choose.getView().findViewById(R.id.mTakeChooseIndicator);
        // Child 1 of the indicator is the video tab; idling applies the tab switch before the
        // container is read again.
        indicator.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        TakeVideoFragment video = (TakeVideoFragment) choose.getChildFragmentManager().findFragmentById(R.id.mFragmentContainer);
        RecordVideoApiImpl recorder = (RecordVideoApiImpl) video.recordApi;
        assertEquals(2, recorder.camera.getCameraId());

        // One simulated second passes before the record tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        video.getView().findViewById(R.id.mImgTakeVideo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(TakeVideoFragment.StateMachine.STATE_START_SHOOTING, video.stateMachine.state);
        assertEquals(View.VISIBLE, video.mTakeVideoLottieView.getVisibility());
        assertEquals(View.GONE, indicator.getVisibility());
        assertTrue(recorder.videoPath.endsWith("-0.mp4"));

        // stopping before the album's minimum duration keeps recording and says why
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The recording view doubles as the stop control. Only about one second has passed since
        // the start (1 s < 7 s), so the stop is refused.
        video.mTakeVideoLottieView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("视频不能少于7秒", ShadowToast.getTextOfLatestToast());
        assertEquals(TakeVideoFragment.StateMachine.STATE_START_SHOOTING, video.stateMachine.state);
    }
}
