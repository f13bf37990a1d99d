/*
 * Follows the same route-then-record path as the plain shooting screen, but on the snapshot
 * variant. No album is built, and only camera permission is granted. The link is routed inline
 * from a blank activity through the routing activity. The choose page must open on the picture
 * tab; switching to the video tab and tapping record moves the state machine to shooting. A stop
 * after one simulated second must show the three-second minimum toast and leave the state
 * unchanged.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.R;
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

/** Job 38: the snapshot shooting screen opens on its choose page; its video tab records, and a stop under 3 s is refused. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotShootingActivityTest {

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void opensOnChoosePageAndVideoTabRecords() {
        // A blank host activity fires the link; the routing activity it starts is only created,
        // and the intent that activity starts is the snapshot shooting screen's.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/SnapshotShootingActivity");
        Intent open = shadowOf(host).getNextStartedActivity();
        Intent screen = shadowOf(Robolectric.buildActivity(OpenActivity.class, open).create().get()).getNextStartedActivity();
        SnapshotShootingActivity shooting = Robolectric.buildActivity(SnapshotShootingActivity.class, screen).setup().get();
        ShadowLooper.idleMainLooper();

        // The fragment tree uses the snapshot nav host's id here, while the tab container id is
        // the same as on the plain shooting screen.
        Fragment choose = shooting.getSupportFragmentManager().findFragmentById(R.id.snapshot_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(choose instanceof SnapshotTakeChooseFragment);
        assertTrue(choose.getChildFragmentManager().findFragmentById(R.id.mFragmentContainer) instanceof SnapshotTakePictureFragment);

        ((TakeChooseIndicator) choose.getView().findViewById(R.id.mTakeChooseIndicator)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        SnapshotTakeVideoFragment video = (SnapshotTakeVideoFragment) choose.getChildFragmentManager().findFragmentById(R.id.mFragmentContainer);
        // One simulated second passes between building the video tab and the record tap, and
        // another between record and stop.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        video.getView().findViewById(R.id.mImgTakeVideo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SnapshotTakeVideoFragment.ShootingStateMachine.STATE_START_SHOOTING, video.stateMachine.state);
        assertTrue(((RecordVideoApiImpl) video.recordApi).videoPath.endsWith("-0.mp4"));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The stop comes about one second after the start, under the 3 s minimum (1 < 3), so the
        // toast explains the refusal and the state machine stays in shooting.
        video.getView().findViewById(R.id.mTakeVideoLottieView).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("时长需大于3秒", ShadowToast.getTextOfLatestToast());
        assertEquals(SnapshotTakeVideoFragment.ShootingStateMachine.STATE_START_SHOOTING, video.stateMachine.state);
    }
}
