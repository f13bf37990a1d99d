package com.tencent.videolite.android.business.search.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.loginimpl.ui.LoginDialogActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import app.sse.client.EventSourceClient;
import okhttp3.HttpUrl;
import search.tab.report.LlmHostConfig;
import app.task.registry.HttpGlobalConfig;
import start.Agreed;
import start.WithBackend;
import start.ShadowMMKV;

/**
 * Job 19: the AI assistant shows the backend's chat history (its greeting and quick questions); a question put
 * to it goes to the answer stream at the configured host (not served here: the request is checked, not sent).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h1600dp")
public class AIQAActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void chatHistoryShowsAndAQuestionGoesToTheConfiguredHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/AIQAActivity?from=search");
        AIQAActivity page = Robolectric.buildActivity(AIQAActivity.class, intent).setup().get();
        for (int i = 0; i < 3; i++) {
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(View.GONE, page.emptyOrErrorView.getVisibility());
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("你好，我是AI助手，可以问我赛事、节目和视频。"));
        assertTrue(texts.toString(), texts.contains("今天有什么比赛"));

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

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
