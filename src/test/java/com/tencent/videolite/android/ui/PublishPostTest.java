package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.circlepage.ui.component.CircleHomePageActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;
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

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.album.permission.MediaPreviewLauncher;
import app.route.SchemeRouter2;
import backend.Backend;
import backend.community.Shown;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 33: a post written on a circle's publish page (text and a picture) lists in the circle; its writer deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PublishPostTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    /** The route's screen, opened through the app's router. */
    private static Activity open(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (OpenActivity.class.getName().equals(intent.getComponent().getClassName())) {
            Activity router = Robolectric.buildActivity(OpenActivity.class, intent).create().get();
            intent = shadowOf(router).getNextStartedActivity();
        }
        try {
            return (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static CircleHomePageActivity circle(String circleId) throws Exception {
        int mark = Backend.LOG.size();
        CircleHomePageActivity page = (CircleHomePageActivity) open("zalnetia://pelvania.com/CircleHomePageActivity?circle_id=" + circleId);
        Shown.await(mark, "CircleHomePage");
        return page;
    }

    /** The screen a step started (through the app's router when it went there). */
    private static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent != null && OpenActivity.class.getName().equals(intent.getComponent().getClassName())) {
            Activity router = Robolectric.buildActivity(OpenActivity.class, intent).create().get();
            intent = shadowOf(router).getNextStartedActivity();
        }
        return intent;
    }

    /** A picture in the app's storage, as the album lists it. */
    private static LocalMediaInfoBean picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tea.png");
        try (InputStream in = PublishPostTest.class.getResourceAsStream("/backend/data/img/poster.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        LocalMediaInfoBean picture = new LocalMediaInfoBean(file.getPath());
        picture.mediaType = 1;
        return picture;
    }

    @Test
    public void postWrittenInACircleListsThere() throws Exception {
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
        CircleHomePageActivity page = circle("ci4000002");
        page.findViewById(R.id.circle_photo).performClick();
        LoggedIn.settle();
        Intent intent = started(page);
        assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PublishActivity> editor = Robolectric.buildActivity(PublishActivity.class, intent).setup();
        PublishActivity publish = editor.get();
        LoggedIn.settle();

        // the album's confirm hands the picked picture back to the page that opened it
        MediaPreviewLauncher.openPreview(publish, 2, new ArrayList<>(Collections.singletonList(picture())), "PublishActivity");
        editor.newIntent(started(publish));
        ((EditText) publish.findViewById(R.id.et_content)).setText("今天泡了一壶白茶");
        int mark = Backend.LOG.size();
        publish.findViewById(R.id.rl_title_publish).performClick();
        Shown.await(mark, "CreatePost");

        CircleHomePageActivity after = circle("ci4000002");
        List<String> texts = Shown.texts(after.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("今天泡了一壶白茶"));

        // its writer deletes it from the card's more panel
        View card = row(after, "今天泡了一壶白茶");
        card.findViewById(R.id.head_circle_more_iv).performClick();
        LoggedIn.settle();
        click(ShadowDialog.getLatestDialog(), "删除");
        mark = Backend.LOG.size();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shown.await(mark, "DeletePost");
        List<String> left = Shown.texts(circle("ci4000002").getWindow().getDecorView());
        assertFalse(left.toString(), left.contains("今天泡了一壶白茶"));
        assertTrue(left.toString(), left.contains("新采的春茶到了"));
    }

    /** The laid-out row of the page's list that shows the text. */
    private static View row(Activity page, String text) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        View found = find(root, text);
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        assertTrue(Shown.texts(root).toString(), found != null);
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the entry of a dialog that shows the text (its clickable view). */
    private static void click(Dialog dialog, String text) throws Exception {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View entry = find(root, text);
        assertTrue(Shown.texts(root).toString(), entry != null);
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        LoggedIn.settle();
    }
}
