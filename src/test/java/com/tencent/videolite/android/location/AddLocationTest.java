/*
 * Walks from the post's location label to the place picker and back. The route URI is resolved
 * through OpenActivity, the label click starts SelectLocationActivity for a result, and a
 * simulated GPS fix is geocoded by the shadow geocoder. Keyword searches then change the list, and
 * the tapped place's result is delivered back to the first activity. Location permission and an
 * enabled gps provider are set before any activity is built.
 */
package com.tencent.videolite.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Locale;

import app.route.SchemeRouter2;
import start.ShadowMMKV;

/**
 * Job 34: tag a location on a post — the label opens the place picker, which locates the device,
 * finds the places that a keyword names (none for a misspelt one), and hands the tapped one back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, AddLocationTest.ShadowGeocoderInBeijing.class})
public class AddLocationTest {

    /** The device's geocoder: here every fix lies in Beijing. */
    @Implements(Geocoder.class)
    public static class ShadowGeocoderInBeijing {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so code that checks for one goes on to use it.
            return true;
        }

        @Implementation
        protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
            // Any coordinates give one address with only its locality set, delivered at once
            // through the listener.
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京市");
            listener.onGeocode(Collections.singletonList(address));
        }
    }

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theLabelOpensThePickerAndThePlaceTappedThereIsShown() throws InterruptedException {
        // The picker's nearby search asks the map web service over HTTPS, which is not here: its
        // request goes to a closed port of this machine and fails.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        Application app = RuntimeEnvironment.getApplication();
        // The grant and the enabled gps provider come before any activity is built, so the picker
        // finds both when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService("location");
        shadowOf(locationManager).setProviderEnabled("gps", true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/AddLocationActivity");
        Intent open = shadowOf(host).getNextStartedActivity();
        Activity router = Robolectric.buildActivity(OpenActivity.class, open).create().get();
        Intent screen = shadowOf(router).getNextStartedActivity();
        AddLocationActivity activity = Robolectric.buildActivity(AddLocationActivity.class, screen).setup().get();
        TextView label = activity.findViewById(R.id.add_loaction_tv);
        label.performClick();
        ShadowLooper.idleMainLooper();
        // The label starts the picker for a result; the same intent is kept to route the result
        // back at the end.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectLocationActivity.class.getName(), pick.getComponent().getClassName());

        SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class, pick).setup().get();
        Location fix = new Location("gps");
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        // Wall-clock time and elapsed realtime are both stamped from the current clocks, so the
        // fix is current when simulated.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // The shadow geocoder resolves the fix to its locality, which the picker keeps in city.
        assertEquals("北京市", picker.city);
        // The nearby search fails on its own thread and shows "no result": let it finish.
        for (int i = 0; i < 100 && picker.noResultLl.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        RecyclerView list = picker.findViewById(com.pelvania.yangshipin.app.androidp.framework.R.id.address_recyclerView);
        picker.searchLocationEditText.setText("天安门");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, picker.noResultLl.getVisibility());
        // the "don't show a location" row, then the two places
        assertEquals(3, list.getAdapter().getItemCount());

        picker.searchLocationEditText.setText("天安们");
        ShadowLooper.idleMainLooper();
        // A misspelt keyword leaves only the fixed first row, 1 item, and the no-result view shows
        // again.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.noResultLl.getVisibility());

        picker.searchLocationEditText.setText("天安门");
        ShadowLooper.idleMainLooper();
        // Measured exactly at 480 by 800 so the rows get view holders; position 2 is the second
        // place, after the fixed row and the first place.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping a place finishes the picker with a result.
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are delivered to the first activity by hand, after
        // which its label shows the chosen place's name.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("天安门", label.getText().toString());
    }
}
