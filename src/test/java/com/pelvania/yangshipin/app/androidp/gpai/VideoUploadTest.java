/*
 * Runs the publish flow end to end. A random file is written to app storage and passed through the
 * publish launcher to the publish page, which is filled in and submitted; the route activity then
 * forwards to the upload page. One test logs in first and expects the upload to finish, the file
 * to be copied under files/vod, and the online drafts tab to list the title and topic. The other
 * runs without logging in and expects the signature request to be the last step, with the video
 * kept in local drafts. A Backend.LOG mark taken before each step tells Shown.await which answers
 * to wait for.
 */
package com.pelvania.yangshipin.app.androidp.gpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.component.publish.common.edit.VideoEditBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.publish.gpai.VideoPublishLauncher;
import backend.Backend;
import backend.community.Shown;
import start.Agreed;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 36: a picked video, published from the publish page, is uploaded and lists in the user's videos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class VideoUploadTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    /** The upload page as the publish page opens it for the edited video (VideoEditActivity hands on through VideoPublishLauncher). */
    private static VideoUploadActivity upload(File video) throws Exception {
        // A plain activity plays the editor only as the context that starts the publish page.
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        VideoEditBean edited = new VideoEditBean();
        // The edit result carries the file path and one topic with its id; the online tab later
        // shows that topic name after the title.
        edited.buzEnv = 1;
        edited.videoList = Arrays.asList(video.getPath());
        edited.videoTopicList = Arrays.asList("我的城市");
        edited.videoTopicIdList = Arrays.asList("t7000001");
        new VideoPublishLauncher().launchPublish(editor, video.getPath(), edited);
        VideoPublishActivity publish = Robolectric.buildActivity(VideoPublishActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // The title typed here is the text that both tests look for in the drafts tabs.
        publish.binding.gpaiVideoPublishEditText.setText("江边日落");
        publish.binding.gpaiPublishProtocolControl.performClick();
        publish.binding.gpaiVideoPublishPublish.performClick();
        // Publishing starts the router activity, which in turn starts the upload page; each intent
        // is taken from the activity that started it.
        Activity router = Robolectric.buildActivity(OpenActivity.class, shadowOf(publish).getNextStartedActivity()).create().get();
        return Robolectric.buildActivity(VideoUploadActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
    }

    private static File video() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/sunset.mp4");
        video.getParentFile().mkdirs();
        // 300 KiB from a fixed seed of 7, so every run writes the same bytes, and the copy is
        // compared byte for byte after upload.
        byte[] bytes = new byte[300 * 1024];
        new Random(7).nextBytes(bytes);
        Files.write(video.toPath(), bytes);
        return video;
    }

    @Test
    public void uploadedVideoListsInMyVideos() throws Exception {
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
        File video = video();
        // The log size before the upload; await looks only at backend commands logged from here
        // on.
        int mark = Backend.LOG.size();
        VideoUploadActivity page = upload(video);
        Shown.await(mark, "VodUploadComplete");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(100, page.progressBar.getProgress());
        // Exactly one folder under files/vod is expected, holding a copy of the file under its own
        // name.
        File[] stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "vod").listFiles();
        assertEquals(1, stored.length);
        assertTrue(Arrays.equals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(stored[0], video.getName()).toPath())));

        // After success, the upload page starts the drafts page with the online tab flag.
        Intent online = shadowOf(page).getNextStartedActivity();
        assertEquals("tab_online", online.getStringExtra("draft_tab_flag"));
        mark = Backend.LOG.size();
        DraftsActivity drafts = Robolectric.buildActivity(DraftsActivity.class, online).setup().get();
        Shown.await(mark, "UserVideoList");
        List<String> works = tab(drafts, DraftNetFragment.class);
        // The topic ends a row text after a middle dot, so the check matches it by suffix rather
        // than by equality.
        assertTrue(works.toString(), works.contains("江边日落") && works.stream().anyMatch(text -> text.endsWith(" · 我的城市")));
    }

    @Test
    public void refusedSignatureKeepsTheVideoInLocalDrafts() throws Exception {
        int mark = Backend.LOG.size();
        VideoUploadActivity page = upload(video());
        // Without a login, the signature request is the last command awaited, and no
        // VodUploadComplete may appear anywhere in the log.
        Shown.await(mark, "GetVodUploadSignature");
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        Intent local = shadowOf(page).getNextStartedActivity();
        assertEquals("tab_local", local.getStringExtra("draft_tab_flag"));
        assertTrue(Backend.LOG.toString(), Backend.LOG.stream().noneMatch(line -> line.startsWith("VodUploadComplete")));
        DraftsActivity drafts = Robolectric.buildActivity(DraftsActivity.class, local).setup().get();
        // No backend command marks the local drafts being read, so pending work is only settled
        // before the tab is read.
        LoggedIn.settle();
        List<String> saved = tab(drafts, DraftDbFragment.class);
        assertTrue(saved.toString(), saved.contains("江边日落"));
    }

    /** The texts of the drafts page's tab of that kind. */
    private static List<String> tab(DraftsActivity drafts, Class<? extends Fragment> kind) {
        // Returns the texts of the first fragment of the given class; Shown.texts also reads list
        // rows below the fold.
        for (Fragment tab : drafts.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(tab)) {
                return Shown.texts(tab.getView());
            }
        }
        throw new AssertionError("no tab " + kind.getSimpleName());
    }
}
