/*
 * Opens the my-comments page by scheme link and checks the comment fragment it hosts. The first
 * test swaps in an HTTP interceptor that records each comment-list request's page context and runs
 * the task itself, so the refused answer is in place after one looper drain. The second test goes
 * from the splash activity into home, logs a user in, reads the listed comments, deletes the first
 * and reads the list again. After each test the interceptor captured at construction is put back
 * and the login is forgotten, so neither carries into the next test.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;
import com.tencent.videolite.android.datamodel.cctvjce.MyCommentListRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.feed.model.SimpleItem;

import app.http.task.RequestData;
import app.http.task.RequestFilter;
import app.route.SchemeRouter;
import app.task.registry.HttpEngine;
import start.Agreed;
import start.LoggedIn;
import start.WithBackend;
import start.ShadowMMKV;

/**
 * Job 48: my comments list the logged-in user's comments, and one deleted there leaves the list; the first load asks
 * for the list from the start, and a refused load (not logged in) shows the error state, not "暂无数据".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PersonCommentActivityTest {
    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        LoggedIn.forget();
    }

    /**
     * JUnit creates a new instance for each test, so this captures the interceptor as that test
     * found it, before the test replaces it.
     */
    private final RequestFilter engineFilter = HttpEngine.getInterceptor();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @After
    public void restore() {
        HttpEngine.setInterceptor(engineFilter);
    }

    @Test
    public void myCommentsFirstLoadRefusedShowsTheErrorState() {
        List<String> pageContexts = new ArrayList<>();
        // Records each comment-list request and runs its task here, so the refusal arrives before the checks.
        HttpEngine.setInterceptor(new RequestFilter() {
            @Override
            public boolean accept(RequestData data, AbsHttpTask task) {
                if (data.tag instanceof MyCommentListRequest) {
                    pageContexts.add(((MyCommentListRequest) data.tag).pageContext);
                }
                task.run();
                return true;
            }
        });
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/PersonCommentActivity");
        PersonCommentActivity page = Robolectric.buildActivity(PersonCommentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        CommentFragment comments = (CommentFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Only one list request is made on open, and it carries the empty page context, the first
        // load asked from the start.
        assertEquals(1, pageContexts.size());
        assertEquals("", pageContexts.get(0));
        // A failed request is an error; "暂无数据" is kept for an answer that holds no comments.
        assertEquals(View.VISIBLE, comments.mCommonEmptyView.getVisibility());
        // The tip must be the error title resource, read through the page so the check follows the
        // current locale.
        assertEquals(page.getString(R.string.error_title), comments.mCommonEmptyView.tipText.getText().toString());
    }

    @Test
    public void myCommentsListTheUsersCommentsAndADeletedOneLeaves() throws Exception {
        // Running the splash activity only through onCreate is enough for it to start the next
        // activity. That started intent is then used to build home.
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        LoggedIn.asUser(home, "13800000001");
        Intent intent = SchemeRouter.createJumpIntent(home, "zalnetia://pelvania.com/PersonCommentActivity");
        // visible() attaches the window, so the list's rows get laid out and
        // findViewHolderForAdapterPosition can return them.
        PersonCommentActivity page = Robolectric.buildActivity(PersonCommentActivity.class, intent).setup().visible().get();
        LoggedIn.settle();
        CommentFragment comments = (CommentFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Contents are compared in list order, not as a set.
        assertEquals(Arrays.asList("夜景拍得真美", "这个进球太精彩了"), contents(comments));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        comments.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_log).performClick();
        // The delete icon only opens a confirm dialog. The delete goes out when the dialog's
        // confirm view is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm).performClick();
        LoggedIn.settle();
        assertEquals(Arrays.asList("这个进球太精彩了"), contents(comments));
    }

    /**
     * Walks the adapter's content items in order and keeps only those whose model data is a
     * VideoComment, so items of other kinds are skipped. Each comment's content is held as bytes
     * and is decoded here as UTF-8.
     */
    private static List<String> contents(CommentFragment comments) {
        List<String> contents = new ArrayList<>();
        for (SimpleItem item : ((SimpleAdapter) comments.mRecyclerView.getAdapter()).getDataBuilder().getContentItems()) {
            Object data = ((SimpleModel) item.getModel()).mOriginData;
            if (data instanceof VideoComment) {
                contents.add(new String(((VideoComment) data).content, java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return contents;
    }
}
