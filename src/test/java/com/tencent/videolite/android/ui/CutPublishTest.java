/*
 * Follows a frame cut from video v1000004 through phone login, into the publish editor, and on to
 * the circle page. The frame is a copy of a bundled poster image in the app's files directory. Its
 * path travels inside a Gson-serialised CutVideoForwardBean as a parameter of the login dialog
 * URL. After login the test waits for GetCircleInfo, builds CutPublishActivity from the intent the
 * login page started, and checks the preset circle and the single image. It then publishes, waits
 * for CreatePost, and looks for the text on circle ci4000002.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.datamodel.model.CutVideoForwardBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.route2.ActionUtils;
import backend.Backend;
import backend.community.Shown;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 33: a frame cut from a video is published to the circle of the video's channel (GetCircleInfo) and lists there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CutPublishTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        // The handler is installed before agreeing, so it is already there when the start's
        // threads run.
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    /** The frame the player's cut saved. */
    private static File frame() throws Exception {
        // REPLACE_EXISTING lets the copy overwrite a cut.png left in the files directory by an
        // earlier run.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cut.png");
        // The leading slash makes the resource path absolute on the test classpath.
        try (InputStream in = CutPublishTest.class.getResourceAsStream("/backend/data/img/poster.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    @Test
    public void clipCutFromAVideoIsPublishedInItsChannelsCircle() throws Exception {
        // the player's login panel, a frame of v1000004 cut, opens the phone login with it (LoginNewPanel.doOnLoginPhone)
        String bean = new Gson().toJson(new CutVideoForwardBean("", "v1000004", frame().getPath(), ""), CutVideoForwardBean.class);
        Activity login = PostScreens.open(ActionUtils.createBaseUrlBuilder("CellphoneLoginDialogActivity").appendRawParam("cutVideoForwardBean", bean)
                .appendJsonParam("operator", false).appendJsonParam("privacyPolicy", true).getUrl());
        // A second of clock time lets delayed setup on the login page run before the fields are
        // filled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((EditText) login.findViewById(R.id.mEdtPhoneNum)).setText("13800000003");
        // This button asks for a code; settling lets that answer arrive before LoggedIn.code
        // supplies the code for the same number.
        login.findViewById(R.id.mBtn).performClick();
        LoggedIn.settle();
        ((EditText) login.findViewById(R.id.mEdt)).setText(LoggedIn.code("13800000003"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The mark is taken just before the login tap, so only the circle lookup that follows this
        // login satisfies the wait.
        int mark = Backend.LOG.size();
        login.findViewById(R.id.mBtnLogin).performClick();
        Shown.await(mark, "GetCircleInfo");

        // The editor is built from the intent the login page started, which carries the cut frame
        // on to publishing.
        CutPublishActivity publish = Robolectric.buildActivity(CutPublishActivity.class, PostScreens.started(login)).setup().get();
        LoggedIn.settle();
        assertEquals("茶友会", ((TextView) publish.findViewById(R.id.circle_des)).getText().toString());
        // Exactly one image, the cut frame, must be in the editor's list.
        assertEquals(1, publish.mImageList.size());
        ((EditText) publish.findViewById(R.id.et_content)).setText("这一段泡茶的手法真好看");
        // The mark is taken again, so the wait below matches only the post sent by this tap.
        mark = Backend.LOG.size();
        publish.findViewById(R.id.rl_title_publish).performClick();
        Shown.await(mark, "CreatePost");

        // A fresh circle page is opened, so its list comes from the backend after the post was
        // created.
        List<String> texts = Shown.texts(PostScreens.circle("ci4000002").getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("这一段泡茶的手法真好看"));
    }
}
