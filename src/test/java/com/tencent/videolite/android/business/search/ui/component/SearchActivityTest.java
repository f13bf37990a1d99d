/*
 * Searches through the search page under Robolectric, with MMKV shadowed and a 360 by 1600 dp
 * screen, against the backend of the WithBackend rule. open routes a scheme link to the page
 * through SchemeRouter. search types into the input, fires the IME search action, settles, and
 * returns the visible results fragment. One test checks the request, the result texts, the tabs
 * and the no-match text. The other checks that pressing search on the empty input adds no Search
 * entry to the backend log.
 */
package com.tencent.videolite.android.business.search.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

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
import app.task.registry.HttpGlobalConfig;
import backend.Backend;
import start.Agreed;
import start.ShadowMMKV;
import start.WithBackend;

/**
 * Job 18: a typed keyword is searched: the results are the catalogue's videos whose titles hold it,
 * in a tab of all and a tab for each channel; a keyword nothing matches shows the empty result; an
 * empty keyword with no hint is not searched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h1600dp")
public class SearchActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void typedKeywordShowsTheMatchingVideosByTab() throws Exception {
        SearchActivity page = open("zalnetia://pelvania.com/SearchActivity?scene=home");
        SearchResultViewPagerFragment results = search(page, "城市");
        // The request holds the typed keyword, and the scene comes from the link's scene
        // parameter.
        assertEquals("城市", results.mSearchRequest.keyWord);
        assertEquals("home", results.mSearchRequest.scene);

        List<String> texts = texts(results.getView());
        assertTrue(texts.toString(), texts.contains("城市夜景延时摄影"));
        assertTrue(texts.toString(), texts.contains("城市早高峰纪实"));
        // A catalogue title that lacks the keyword must not be among the shown texts.
        assertFalse(texts.toString(), texts.contains("海边日出航拍"));
        // the tabs: all results, and the one channel that has them
        assertEquals("全部", ((NavTabInfo) results.mNavTabModels.get(0).mOriginData).tabName);
        assertEquals("推荐", ((NavTabInfo) results.mNavTabModels.get(1).mOriginData).tabName);

        // A second search on the same page; search returns whichever visible results fragment it
        // finds last.
        SearchResultViewPagerFragment none = search(page, "乒乓球");
        assertTrue(texts(none.getView()).contains("没有找到相关内容"));
    }

    @Test
    public void emptyKeywordWithoutHintIsNotSearched() throws Exception {
        SearchActivity page = open("zalnetia://pelvania.com/SearchActivity?scene=1");
        EditText editor = page.findViewById(R.id.search_input);
        // Marks the log's length so that only entries made after the action are checked.
        int logged = Backend.LOG.size();
        editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The sublist holds only what the action logged; none of its entries may equal Search.
        assertFalse(Backend.LOG.toString(), Backend.LOG.subList(logged, Backend.LOG.size()).contains("Search"));
    }

    private static SearchActivity open(String url) throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), url);
        // Fails early if the router maps the link to any activity but the search page.
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        settle();
        return page;
    }

    private static SearchResultViewPagerFragment search(SearchActivity page, String keyWord) throws Exception {
        EditText editor = page.findViewById(R.id.search_input);
        editor.setText(keyWord);
        editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Keeps the last visible results fragment in the manager's list. If none is visible,
        // results stays null and the assertion below throws.
        SearchResultViewPagerFragment results = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultViewPagerFragment && f.isVisible()) {
                results = (SearchResultViewPagerFragment) f;
            }
        }
        // The common tips view must be gone before the results are read.
        assertEquals(View.GONE, results.commonTipsView.getVisibility());
        return results;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown needs this view and every ancestor to be visible and attached, so text in hidden
        // views is left out. Groups are walked depth-first in child order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Requests come back from the request pool (one worker, first in first out). */
    private static void settle() throws Exception {
        // Each of the three rounds waits up to ten seconds for an empty task queued behind any
        // pending request, then runs a second of main-looper time so that request's callbacks run.
        // The later rounds catch requests made by earlier callbacks.
        for (int i = 0; i < 3; i++) {
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }
}
