/*
 * Opens the video detail page from a scheme link under Robolectric, on a 360 by 1600 dp screen
 * with a shadowed Wi-Fi connection, against the WithBackend rule's backend. The first test reads
 * the detail tab's texts, the comment count and the comment dialog's texts. It then waits for the
 * player's open thread and checks that the player holds the requested vid, shows no error layer
 * and is playing. The second test opens a vid the backend lacks and expects the retry view while
 * the activity stays open. settle drains the request pool and the main looper between steps.
 */
package com.tencent.videolite.android.business.videodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.videodetail.play.PlayMgr;
import com.tencent.videolite.android.business.videodetail.tab.ui.DetailFeedBaseFragment;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.route.SchemeRouter;
import start.Agreed;
import start.WithBackend;
import app.task.registry.HttpGlobalConfig;
import java.util.concurrent.TimeUnit;

/**
 * Job 13: a video's detail page shows the backend's details of the video (its introduction, the
 * episodes of its cover, its comment count and comments) and plays it through the video-info server;
 * a vid the backend doesn't know shows the page's retry view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class VideoDetailActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        // the device is on Wi-Fi (on mobile data the player first asks whether to play)
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A connected, available Wi-Fi network of subtype 0 becomes the active network before the
        // player is created.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void detailPageShowsTheVideoItsEpisodesAndCommentsAndPlaysIt() throws Exception {
        VideoDetailActivity activity = open("v1000001", "c2000001");
        // The detail tab fragment is reached through the activity's fragment reference right after
        // open, before any request has settled.
        DetailFeedBaseFragment detail = activity.mVideoDetailFragmentRef.get().getDetailFeedTabFragment();
        settle();

        List<String> texts = texts(detail.getView());
        assertTrue(texts.toString(), texts.contains("城市夜景延时摄影"));
        assertTrue(texts.toString(), texts.contains("城市早高峰纪实"));
        // two comments of the data and one reply, which the comment panel lists
        assertEquals("3", detail.commentView.commentNumView.getText().toString());
        // Tapping the comment layout opens the comment dialog; after settling, its texts are read
        // from the dialog window's decor view.
        detail.commentView.commentLayout.performClick();
        settle();
        texts = texts(detail.videoCommentNewDialog.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("夜景拍得真美"));
        assertTrue(texts.toString(), texts.contains("同感，灯光很漂亮"));
        assertTrue(texts.toString(), texts.contains("这是哪座城市？"));

        // The controller is taken before the wait, and its context is checked once the open has
        // finished.
        PlayMgr player = detail.mDetailPlaySchedule.getPlayerController();
        awaitPlayerOpen();
        // Runs what the open thread posted back to the main thread before the player's state is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("v1000001", player.getPlayerContext().getVideoInfo().getVid());
        assertFalse(player.getPlayerContext().getPlayerHierarchy().getLayer(LayerType.ERROR).isShowing());
        assertEquals(PlayerState.PLAYING, player.getPlayerContext().getPlayerInfo().getState());
    }

    @Test
    public void unknownVideoShowsRetry() throws Exception {
        VideoDetailActivity activity = open("v0012abcd", "c01");
        DetailFeedBaseFragment detail = activity.mVideoDetailFragmentRef.get().getDetailFeedTabFragment();
        // The request already holds the vid before anything settles, so the request exists as soon
        // as the page is created.
        assertEquals("v0012abcd", detail.mVideoDetailsRequest.vid);
        settle();
        View empty = detail.getView().findViewById(R.id.empty_include);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) empty.findViewById(R.id.text_tip_2)).getText().toString());
        // The failed detail request shows the retry view but leaves the activity running.
        assertFalse(activity.isFinishing());
    }

    private static VideoDetailActivity open(String vid, String cid) {
        Application app = RuntimeEnvironment.getApplication();
        // vid and cid are put into the link without encoding, so they must be URL-safe, as the
        // tests' values are.
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/VideoDetailActivity?vid=" + vid + "&cid=" + cid);
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // One pass of the main looper runs what setup posted; requests are left for settle.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Every TextView counts here, shown or hidden, walked depth-first in child order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The player stand-in asks the video-info server on its own thread; wait for that answer. */
    private static void awaitPlayerOpen() throws InterruptedException {
        // getAllStackTraces lists only live threads, so an open that has already finished is not
        // waited for. join has no timeout, so a stuck open hangs the test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("TVKStandInOpen".equals(thread.getName())) {
                thread.join();
            }
        }
    }

    /** Requests come back from the request pool (one worker, first in first out). */
    private static void settle() throws Exception {
        // Each of the three rounds waits up to ten seconds for an empty task behind pending
        // requests, then runs the main looper's tasks that are due. The later rounds catch
        // requests made by earlier callbacks.
        for (int i = 0; i < 3; i++) {
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
    }
}
