package com.pelvania.yangshipin.app.androidp.msnapshot.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.videolite.android.business.framework.permission.PermissionRequestActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter2;
import start.ShadowMMKV;

/** Job 38: snapshot from the album — the album asks for storage access and lists the media once the user allows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SnapshotAlbumTest {

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void albumAsksForStorageAndListsMediaOnceAllowed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/SnapshotAlbumActivity");
        Intent open = shadowOf(host).getNextStartedActivity();
        Activity router = Robolectric.buildActivity(OpenActivity.class, open).create().get();
        Intent screen = shadowOf(router).getNextStartedActivity();
        SnapshotAlbumActivity album = Robolectric.buildActivity(SnapshotAlbumActivity.class, screen).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(album.getSupportFragmentManager().findFragmentByTag(SnapshotAlbumListFragment.class.getName()));

        Intent ask = shadowOf(album).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        ActivityController<PermissionRequestActivity> prompt = Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        prompt.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        prompt.pause().stop().destroy();
        ShadowLooper.idleMainLooper();

        assertNotNull(album.getSupportFragmentManager().findFragmentByTag(SnapshotAlbumListFragment.class.getName()));
    }
}
