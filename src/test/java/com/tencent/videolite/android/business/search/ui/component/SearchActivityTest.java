package com.tencent.videolite.android.business.search.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.business.search.R;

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
import start.Agreed;
import start.ShadowMMKV;

/** Job 18: typing a query and pressing search asks the backend for results with that query; offline the error tips show. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SearchActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void typedQueryIsSearchedAndOfflineShowsError() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/SearchActivity?scene=home");
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        EditText editor = page.findViewById(R.id.search_input);
        editor.setText("乒乓球");
        editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        SearchResultViewPagerFragment results = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultViewPagerFragment && f.isVisible()) {
                results = (SearchResultViewPagerFragment) f;
            }
        }
        assertEquals("乒乓球", results.mSearchRequest.keyWord);
        assertEquals("home", results.mSearchRequest.scene);
        assertEquals(View.VISIBLE, results.commonTipsView.getVisibility());
    }

    @Test
    public void emptySearchLooksUpTheHotWordGivenAsHint() {
        // The home search bar opens the page with its current hot word as the hint.
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/SearchActivity?scene=1&hint=奥运会");
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        EditText editor = page.findViewById(R.id.search_input);
        assertEquals("奥运会", editor.getHint().toString());
        editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        SearchResultViewPagerFragment results = (SearchResultViewPagerFragment) page.getSupportFragmentManager()
                .findFragmentByTag(SearchResultViewPagerFragment.class.getSimpleName());
        assertEquals("奥运会", results.mSearchRequest.keyWord);
    }
}
