package com.tencent.videolite.android.device.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordV1;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;

import java.io.File;

import app.config.flags.RemoteConfig;
import app.dordarel.DordaRelHelper;
import app.dordarel.DordaRelManager;
import app.route.BracketCardGate;
import app.ui.util.DeviceUtils;
import app.watchrecord.WatchRecordFactory;
import backend.Backend;
import backend.community.Shown;
import n.z.h0.a.watchrecord.WatchRecordManager;
import start.Agreed;
import start.LoggedIn;
import start.ShadowMMKV;
import start.ShadowNativeJpegTranscoder;
import start.ShadowNativeMemoryChunk;
import start.WithBackend;

/**
 * Job 63: on a device with the OEM hover-card host the app starts the hover card service in the
 * foreground; with the hover card switched on, a video watched (its history uploaded) sends the
 * local watch history for a hover card and the stand-in's card is taken: once its picture is
 * decoded, the OEM host's provider gets the card's title, line, link and picture; with the hover card
 * switched off (the remote default) the service stops itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowMMKV.class, ShadowNativeMemoryChunk.class, ShadowNativeJpegTranscoder.class,
        ShadowNativeJpegTranscoder.SoLoader.class})
public class DordaRelServiceTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        LoggedIn.forget();
        // the kept remote config outlives the test: back to its default (no hover card config)
        RemoteConfig.saveConfigJson("oppo_hover_card", "");
    }

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    private DordaRelService startOnHost() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo host = new PackageInfo();
        host.packageName = "com.oplus.dordarel";
        shadowOf(app.getPackageManager()).installPackage(host);

        DordaRelManager.getInstance().startIfInstalled();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DordaRelService.class.getName(), start.getComponent().getClassName());
        assertEquals(Actions.START.name(), start.getAction());
        return Robolectric.buildService(DordaRelService.class, start).create().startCommand(0, 1).get();
    }

    /** The OEM host's provider on a fold device: keeps the card record and the picture written to it. */
    public static class OemHost extends ContentProvider {
        static Bundle record;
        static File picture;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            if (DordaRelHelper.INSERT_METHOD.equals(method)) {
                record = extras;
            }
            Bundle result = new Bundle();
            result.putInt("call_result", 1);
            return result;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            picture = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void watchedVideoBecomesTheHoverCard() throws Exception {
        // a fold device of that maker (its feature lookup answered), with the OEM host's provider
        DeviceUtils.oplusFoldCache = true;
        Robolectric.setupContentProvider(OemHost.class, "com.oplus.dordarel.outward.provider");
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        RemoteConfig.saveConfigJson("oppo_hover_card", "{\"switch\":1}");
        DordaRelService service = startOnHost();
        // nothing watched yet: the stand-in has no card to give
        Shown.await(0, "FoldingScreenHoverCard");
        assertEquals(-1, (int) BracketCardGate.cardTypeConfig.getValue());
        LoggedIn.asUser(home, "13800000001");
        LoggedIn.settle();

        // What playback writes when a video is left at 1:30.
        int mark = Backend.LOG.size();
        VideoInfo watched = new VideoInfo();
        watched.setVid("v1000001");
        watched.setCid("c2000001");
        watched.setCurrentPosition(90_000);
        WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildProgressRecord(watched));
        WatchRecordManager.getManager().clearRecords();
        Shown.await(mark, "FoldingScreenHoverCard");
        // the card the stand-in made of the history sent (the watched video the latest): taken
        assertEquals(BracketCardGate.CARD_TYPE_ON, (int) BracketCardGate.cardTypeConfig.getValue());
        boolean sent = false;
        for (WatchRecordV1 record : service.recordManager.getRecordPage(0, 100)) {
            sent |= record.vid.equals("v1000001") && record.videoTime == 90;
        }
        assertTrue(sent);

        // the card's picture decoded: its title, line, link and picture handed to the OEM host
        for (int i = 0; i < 500 && OemHost.record == null; i++) {
            LoggedIn.settle();
            Thread.sleep(20);
        }
        assertEquals("城市夜景延时摄影", OemHost.record.getString("title"));
        assertEquals("上次看到1分30秒", OemHost.record.getString("summary"));
        assertTrue(OemHost.record.getString("target_intent"), Intent.parseUri(OemHost.record.getString("target_intent"), 0)
                .getData().toString().startsWith("zalnetia://pelvania.com/VideoDetailActivity?vid=v1000001&cid=c2000001"));
        Bitmap poster = BitmapFactory.decodeFile(getClass().getResource("/backend/data/img/poster.png").getPath());
        Bitmap picture = BitmapFactory.decodeFile(OemHost.picture.getPath());
        assertEquals(poster.getWidth(), picture.getWidth());
        assertTrue(poster.sameAs(picture));
    }

    @Test
    public void hostPresentStartsServiceWhichStopsWhileCardIsOff() {
        DordaRelService service = startOnHost();
        ShadowService shadow = shadowOf(service);
        assertEquals(DordaRelService.NOTIFICATION_ID, shadow.getLastForegroundNotificationId());

        ShadowLooper.idleMainLooper();
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.isStoppedBySelf());
        assertFalse(service.running);
    }
}
