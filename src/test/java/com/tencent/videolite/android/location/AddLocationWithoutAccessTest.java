/*
 * Drives the add-location screen under Robolectric through two taps, changing device state between
 * them. The first tap comes with both location providers off and no permission granted, and must
 * end in a runtime request for coarse and fine location. The second comes after fine location is
 * granted, and must show a dialog, start no activity and leave the label empty.
 */
package com.tencent.videolite.android.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import start.ShadowMMKV;

/**
 * Job 34, its guards: without the location permission a tap asks for it, and with the permission
 * but no location service on a tap offers the system's location settings; neither opens the picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AddLocationWithoutAccessTest {

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tapAsksForPermissionThenForTheLocationService() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService("location");
        // Both providers stay off for the whole test, so the permission grant is the only thing
        // that changes between the two taps.
        shadowOf(location).setProviderEnabled("gps", false);
        shadowOf(location).setProviderEnabled("network", false);
        AddLocationActivity activity = Robolectric.buildActivity(AddLocationActivity.class, new Intent()).setup().get();
        TextView label = activity.findViewById(R.id.add_loaction_tv);

        label.performClick();
        // Runs any work the click posted to the main looper before the request is read.
        ShadowLooper.idleMainLooper();
        // assertArrayEquals is order-sensitive: coarse must be requested first, then fine.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Takes the recorded permission-prompt intent off Robolectric's queue, so the null check
        // after the second tap sees only what that tap started.
        shadowOf(activity).getNextStartedActivityForResult(); // the system's permission prompt

        // Only fine location is granted; the second tap is expected to get past the permission
        // check with that alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        label.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Null means the second tap queued no activity start at all, so the picker was not opened.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("", label.getText().toString());
    }
}
