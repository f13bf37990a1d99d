/*
 * Drives the snapshot album under Robolectric in two flows. In the first, a link goes through the
 * scheme router and the routing activity to the album. The album shows no list fragment until the
 * storage prompt it starts is answered with a grant. In the second, storage is granted up front
 * and the album is reached from the publish page's first photo tile. Selection changes are then
 * fed straight into the list fragment to check the selection count, the refusal toast for mixing a
 * video with a picture, and the video bottom strip.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.pelvania.yangshipin.app.androidp.msnapshot.publish.SnapshotPublishActivity;
import com.tencent.videolite.android.business.framework.permission.PermissionRequestActivity;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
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
import org.robolectric.shadows.ShadowToast;

import album.selection.AlbumSelectionManager;

import app.route.SchemeRouter2;
import start.ShadowMMKV;

/** Job 38: snapshot from the album: the album asks for storage access and lists the media once the user allows it; opened from the publish page, it takes pictures or a video. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SnapshotAlbumTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen built below starts from an application where the
        // agreement is accepted.
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void albumAsksForStorageAndListsMediaOnceAllowed() {
        // A bare host activity gives the router somewhere to start from; the intent it starts is
        // only recorded on the host's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/SnapshotAlbumActivity");
        Intent open = shadowOf(host).getNextStartedActivity();
        // The routing activity is only created, not set up, and that is enough for it to start the
        // target screen, whose intent is read from its shadow next.
        Activity router = Robolectric.buildActivity(OpenActivity.class, open).create().get();
        Intent screen = shadowOf(router).getNextStartedActivity();
        SnapshotAlbumActivity album = Robolectric.buildActivity(SnapshotAlbumActivity.class, screen).setup().get();
        // Idling runs posted work first, so a null lookup below means the album is really waiting
        // for the permission.
        ShadowLooper.idleMainLooper();
        assertNull(album.getSupportFragmentManager().findFragmentByTag(SnapshotAlbumListFragment.class.getName()));

        Intent ask = shadowOf(album).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        // setup takes the prompt through its lifecycle so it issues its permission request, which
        // the shadow records for the next line.
        ActivityController<PermissionRequestActivity> prompt = Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Granting on the application shadow makes any later permission check agree with the
        // GRANTED result passed to the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        prompt.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        // Tearing the prompt down and idling again lets work posted while it finishes run before
        // the album's fragment is looked up.
        prompt.pause().stop().destroy();
        ShadowLooper.idleMainLooper();

        assertNotNull(album.getSupportFragmentManager().findFragmentByTag(SnapshotAlbumListFragment.class.getName()));
    }

    @Test
    public void publishPageOpensTheAlbumForPicturesOrAVideo() {
        // Storage is granted before any screen exists, so this flow never meets the permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SnapshotPublishActivity publish = Robolectric.buildActivity(SnapshotPublishActivity.class,
                route(Robolectric.buildActivity(Activity.class).setup().get(), "zalnetia://pelvania.com/SnapshotPublishActivity")).setup().get();
        RecyclerView photos = publish.findViewById(R.id.snapshot_publish_photos);
        // The tile at position 0 starts the album; route(publish, null) below reads the intent it
        // started.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        SnapshotAlbumActivity album = Robolectric.buildActivity(SnapshotAlbumActivity.class,
                route(publish, null)).setup().get();
        ShadowLooper.idleMainLooper();
        // The list fragment is taken from the activity field, and its selection callback is called
        // directly, so no media needs to be on the device.
        SnapshotAlbumListFragment list = album.snapshotAlbumListFragment;

        LocalMediaInfoBean picture = media(1, "image/jpeg", "/sdcard/DCIM/a.jpg");
        // The last argument is the item's position: 0 for the picture, 1 for the video.
        list.onItemSelectedChange(picture, true, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, AlbumSelectionManager.getInstance().getSelectedList().size());
        assertEquals(View.VISIBLE, list.mCommunityBottomSelectView.getVisibility());

        // a video beside a picture is refused
        LocalMediaInfoBean video = media(3, "video/mp4", "/sdcard/DCIM/b.mp4");
        // The video is offered while the picture is still selected, so it is refused: the toast
        // shows and the count stays at 1.
        list.onItemSelectedChange(video, true, 1);
        assertEquals("不能同时选择视频和图片", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AlbumSelectionManager.getInstance().getSelectedList().size());

        // Unselecting the picture empties the selection, so the same video is then accepted and
        // the video strip shows instead.
        list.onItemSelectedChange(picture, false, 0);
        list.onItemSelectedChange(video, true, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, list.snapshotAlbumVideoBottomSelectView.getVisibility());
        RecyclerView strip = list.snapshotAlbumVideoBottomSelectView.selectRecView;
        // The strip's RecyclerView binds no holders until it is measured and laid out; 1080x300
        // gives it room for position 0.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 300);
        assertTrue(strip.findViewHolderForAdapterPosition(0) != null);
    }

    /**
     * Builds a 720x1280 bean with 5000 as both mDuration and mEnd; only the fields set here differ
     * from a new bean.
     */
    private static LocalMediaInfoBean media(int type, String mime, String path) {
        LocalMediaInfoBean bean = new LocalMediaInfoBean();
        bean.mediaType = type;
        bean.mimeType = mime;
        bean.mPath = path;
        bean.mWidth = 720;
        bean.mHeight = 1280;
        bean.mDuration = 5000;
        bean.mEnd = 5000;
        return bean;
    }

    /** The screen that a link (or, when null, the link the activity just started) lands on. */
    private static Intent route(Activity from, String url) {
        // With a link, the router starts it from the given activity; with null, the intent that
        // activity already started is used.
        if (url != null) {
            SchemeRouter2.doAction(from, url);
        }
        Intent open = shadowOf(from).getNextStartedActivity();
        // Two hops: the intent on from's shadow targets the routing activity, which once created
        // starts the real screen, and that second intent is returned.
        return shadowOf(Robolectric.buildActivity(OpenActivity.class, open).create().get()).getNextStartedActivity();
    }
}
