package com.tencent.videolite.android.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter2;
import start.ShadowMMKV;

/** Job 34: tag a location on a post — the label opens the place picker, and the chosen place is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AddLocationTest {

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tappingTheLabelOpensThePickerAndTheChosenPlaceIsShown() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService("location")).setProviderEnabled("gps", true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/AddLocationActivity");
        Intent open = shadowOf(host).getNextStartedActivity();
        Activity router = Robolectric.buildActivity(OpenActivity.class, open).create().get();
        Intent screen = shadowOf(router).getNextStartedActivity();
        AddLocationActivity activity = Robolectric.buildActivity(AddLocationActivity.class, screen).setup().get();

        TextView label = activity.findViewById(R.id.add_loaction_tv);
        label.performClick();
        ShadowLooper.idleMainLooper();

        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectLocationActivity.class.getName(), picker.getComponent().getClassName());
        Intent chosen = new Intent().putExtra("title", "Tian'anmen Square").putExtra("address", "Dongcheng, Beijing");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, chosen);
        assertEquals("Tian'anmen Square", label.getText().toString());
    }
}
