package com.tencent.videolite.android.dlna.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import start.Agreed;
import start.ShadowMMKV;

/**
 * Job 52: the device-rename list, opened as the cast screen opens it (its UDN list as the extra).
 * No renderer answers on the test host's LAN, so the listed UDN resolves to no device: the page
 * shows its empty state and hides both device sections.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class EditDLNADeviceNameActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void deviceListWithoutFoundDevicesShowsTheEmptyState() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, EditDLNADeviceNameActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> udns = new ArrayList<>();
        udns.add("uuid:renderer-not-on-lan");
        bundle.putSerializable("deviceUdnList", udns);
        intent.putExtras(bundle);

        EditDLNADeviceNameActivity page = Robolectric.buildActivity(EditDLNADeviceNameActivity.class, intent)
                .setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, page.findViewById(R.id.device_empty_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dlna_device_container_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.cloud_device_container_layout).getVisibility());
    }
}
