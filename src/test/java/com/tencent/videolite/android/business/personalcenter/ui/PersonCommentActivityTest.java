package com.tencent.videolite.android.business.personalcenter.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;
import com.tencent.videolite.android.datamodel.cctvjce.MyCommentListRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.http.task.RequestData;
import app.http.task.RequestFilter;
import app.route.SchemeRouter;
import app.task.registry.HttpEngine;
import start.Agreed;
import start.ShadowMMKV;

/** Job 48: my comments: the first load asks for the list from the start; a failed load (offline) shows the error state, not "暂无数据". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PersonCommentActivityTest {
    private final RequestFilter engineFilter = HttpEngine.getInterceptor();

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @After
    public void restore() {
        HttpEngine.setInterceptor(engineFilter);
    }

    @Test
    public void myCommentsFirstLoadFailsToTheErrorState() {
        List<String> pageContexts = new ArrayList<>();
        // Records each comment-list request and runs its task here, so the offline failure arrives before the checks.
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
        assertEquals(1, pageContexts.size());
        assertEquals("", pageContexts.get(0));
        // A failed request is an error; "暂无数据" is kept for an answer that holds no comments.
        assertEquals(View.VISIBLE, comments.mCommonEmptyView.getVisibility());
        assertEquals(page.getString(R.string.error_title), comments.mCommonEmptyView.tipText.getText().toString());
    }
}
