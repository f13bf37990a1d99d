package com.tencent.videolite.android.business.search.ui.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.loginimpl.ui.LoginDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import app.sse.client.EventSourceClient;
import okhttp3.HttpUrl;
import search.tab.report.LlmHostConfig;
import start.Agreed;
import start.ShadowMMKV;

/** Job 19: a question put to the AI assistant goes to the answer stream at the configured host. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AIQAActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void questionIsStreamedFromTheConfiguredHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/AIQAActivity?from=search");
        AIQAActivity page = Robolectric.buildActivity(AIQAActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The chat history cannot load offline.
        assertEquals(View.VISIBLE, page.emptyOrErrorView.getVisibility());

        // Logged out, the voice button asks for a login first.
        page.findViewById(R.id.ai_qa_voice_btn).performClick();
        assertEquals(LoginDialogActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The recognised speech is handed over as the question.
        page.cb.onTextResult("今天有什么比赛");
        ShadowLooper.idleMainLooper();
        HttpUrl url = EventSourceClient.getInstance().eventSource.request().url();
        assertEquals(LlmHostConfig.getBaseUrl(), url.host());
        assertEquals("今天有什么比赛", url.queryParameter("query"));

        // No call leaves this machine: the stream is cancelled once its request is checked.
        EventSourceClient.getInstance().eventSource.cancel();
    }
}
