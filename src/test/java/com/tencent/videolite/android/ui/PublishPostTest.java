/*
 * Checks posting from a circle's publish page. In the first test a logged-in user opens a circle,
 * goes to its publish page, and adds a picture by sending the album preview's started intent back
 * to the page with newIntent. After the text is typed and the post sent, a reopened circle lists
 * it with one uploaded image, and the writer deletes it through the card's more panel and a
 * confirm dialog. In the second test a muted user picks a circle from the circle dialog and tries
 * to post: a toast shows and the backend log after the mark has no create-post request. Every wait
 * uses a backend log mark taken just before the action, so Shown.await only sees requests that
 * action caused.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.circlepage.ui.component.CircleHomePageActivity;
import com.tencent.videolite.android.business.framework.ui.ninegrid.NineGridView;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.album.permission.MediaPreviewLauncher;
import backend.Backend;
import backend.community.Shown;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 33: a post written on a circle's publish page (text and a picture) lists in the circle, and its writer deletes it; a muted user's post is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PublishPostTest {

    /**
     * Wraps each test, so the circle, upload, create, delete and mute requests are answered by the
     * backend.
     */
    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    /** A picture in the app's storage. */
    private static File picture() throws Exception {
        // Written into the app's files directory so the publish page can read it as a local file
        // path.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tea.png");
        // Copied from the test classpath; REPLACE_EXISTING lets a second run overwrite an earlier
        // copy, and try-with-resources closes the stream.
        try (InputStream in = PublishPostTest.class.getResourceAsStream("/backend/data/img/poster.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    @Test
    public void postWrittenInACircleListsThere() throws Exception {
        // Logs in from a bare activity before the circle opens, so the circle and publish pages
        // load for this user.
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
        ActivityController<PublishActivity> editor = PostScreens.publishPage(PostScreens.circle("ci4000002"));
        PublishActivity publish = editor.get();

        // the album's confirm hands the picked picture back to the page that opened it
        LocalMediaInfoBean picked = new LocalMediaInfoBean(picture().getPath());
        picked.mediaType = 1;
        // Opening the preview records a started intent on the publish page; the next line hands
        // that intent back to the page, as the album would on confirm.
        MediaPreviewLauncher.openPreview(publish, 2, new ArrayList<>(Collections.singletonList(picked)), "PublishActivity");
        // newIntent goes through the controller so the page gets the picked picture by the same
        // path as a returning screen.
        editor.newIntent(PostScreens.started(publish));
        ((EditText) publish.findViewById(R.id.et_content)).setText("今天泡了一壶白茶");
        // Marked after the text is typed, so the await below waits only for the create request the
        // publish click sends.
        int mark = Backend.LOG.size();
        publish.findViewById(R.id.rl_title_publish).performClick();
        Shown.await(mark, "CreatePost");

        // A freshly opened circle page loads its list again, so it shows the new post only if the
        // backend stored it.
        CircleHomePageActivity after = PostScreens.circle("ci4000002");
        List<String> texts = Shown.texts(after.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("今天泡了一壶白茶"));

        // with the picture, which the upload put in the storage stand-in
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Finds the laid-out card that holds the new post's text, then the image grid inside it.
        View card = PostScreens.row(after, "今天泡了一壶白茶");
        NineGridView grid = PostScreens.find(card, NineGridView.class);
        assertEquals(1, grid.getChildCount());
        // The thumbnail URL is parsed as a file URI, and a non-zero length shows the upload
        // actually wrote the picture's bytes.
        File uploaded = new File(Uri.parse(grid.imageInfos.get(0).thumbnailPicInfo.url).getPath());
        assertTrue(uploaded.getPath(), uploaded.length() > 0);

        // its writer deletes it from the card's more panel
        card.findViewById(R.id.head_circle_more_iv).performClick();
        // Lets the more panel open before its delete entry is looked up in the latest dialog.
        LoggedIn.settle();
        PostScreens.click(ShadowDialog.getLatestDialog(), after.getString(R.string.oper_delete));
        // Marked after choosing delete but before confirming, so the await waits for the delete
        // request the confirm button sends.
        mark = Backend.LOG.size();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shown.await(mark, "DeletePost");
        // A new circle page is opened so the list is read again after the delete.
        List<String> left = Shown.texts(PostScreens.circle("ci4000002").getWindow().getDecorView());
        assertFalse(left.toString(), left.contains("今天泡了一壶白茶"));
        // Another post still being listed shows the list loaded, so the missing text is not just
        // an empty page.
        assertTrue(left.toString(), left.contains("新采的春茶到了"));
    }

    /** A user the chosen circle muted (the stand-in's CommunityMuteInfo) is told so, and no post is sent. */
    @Test
    public void mutedUserPostIsRefused() throws Exception {
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000001");
        // Opened by route rather than from a circle, so no circle is chosen yet and the chooser
        // below must set it.
        PublishActivity publish = (PublishActivity) PostScreens.open("zalnetia://pelvania.com/PublishActivity?source=2");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int mark = Backend.LOG.size();
        publish.findViewById(R.id.circle_des_wrap).performClick();
        // The circle chooser's list is loaded by this request, so its entries exist before the
        // dialog is searched.
        Shown.await(mark, "AllCircleList");
        // The chooser is found by its fragment tag, and its dialog is searched for the circle
        // name.
        DialogFragment circles = (DialogFragment) publish.getSupportFragmentManager().findFragmentByTag("circle_forward_dialog");
        PostScreens.click(circles.getDialog(), "球迷之家");
        // The chosen name shows on the page, which confirms the dialog click took effect before
        // posting.
        assertEquals("球迷之家", ((TextView) publish.findViewById(R.id.circle_des)).getText().toString());

        ((EditText) publish.findViewById(R.id.et_content)).setText("今晚的比赛太精彩了");
        mark = Backend.LOG.size();
        publish.findViewById(R.id.rl_title_publish).performClick();
        // Waits for the mute check the publish click sends; the refusal is decided from its
        // answer.
        Shown.await(mark, "CommunityMuteInfo");

        assertEquals("你已被该圈子禁言", ShadowToast.getTextOfLatestToast());
        // subList is a view of the log from the mark on, so it holds only what this publish click
        // sent.
        List<String> sent = Backend.LOG.subList(mark, Backend.LOG.size());
        assertFalse(sent.toString(), sent.contains("CreatePost"));
        // A refused post leaves the page open, so the user can still edit or choose another
        // circle.
        assertFalse(publish.isFinishing());
    }
}
