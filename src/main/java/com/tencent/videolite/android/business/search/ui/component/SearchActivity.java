/*
 * Runs the search screen: a SearchInputBox at the top and one container that switches between a
 * ranking home fragment, a suggestion (smart box) fragment and a result pager fragment. The input
 * box posts EventBus events, and this activity receives them from its registration in onCreate
 * until onDestroy. Each event becomes a SearchParams whose action value decides, in
 * showFragmentForParams, which fragment is shown; every switch hides the fragment in
 * currentFragmentRef, adds or shows the target, and commits at once. Suggestions are fetched
 * through HttpEngine, and the previous request is cancelled by smartRequestId before each new one.
 * A successful, non-empty response is shown on the UI thread. A touch outside the focused EditText
 * hides the keyboard.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tencent.qqlive.utils.DpUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.qqlive.utils.TaskUtils;
import com.tencent.videolite.android.basicapi.view.ViewUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.config.activity.ActivityConfig;
import app.core.lib.base.business.search.tab.report.SearchHistoryStore;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.business.search.ui.widget.SearchInputBox;
import com.tencent.videolite.android.component.log.LogTools;
import app.task.registry.HttpEngine;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.http.task.BaseRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;
import com.tencent.videolite.android.datamodel.cctvjce.SearchSmartRequest;
import com.tencent.videolite.android.datamodel.event.search.SearchCancelEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchCleanEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchDoSearchEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchShowSmartBoxEvent;
import com.tencent.videolite.android.datamodel.model.SearchParams;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends CommonActivity {
    /**
     * 场景
     */
    private String scene = "";
    /**
     * Placeholder for the input box, read from the "hint" intent extra, or from the last hot
     * word's text when that extra is empty.
     */
    private String hint = "";

    /**
     * 请求时的id
     */
    private int smartRequestId = -1;
    /**
     * 智能键盘
     */
    private SearchSmartBoxFragment smartBoxFragment;
    /**
     * 搜索首页
     */
    private SearchRankFragment searchHomeFragment;
    /**
     * 搜索结果
     */
    private SearchResultViewPagerFragment searchResultFragment;

    private FragmentManager fragmentManager;

    /**
     * The fragment given to the last switchFragment call; the next showFragmentForParams hides it
     * before showing another.
     */
    private WeakReference<Fragment> currentFragmentRef;
    /**
     * 输入框
     */
    private SearchInputBox searchInputBox;
    /**
     * 搜索框下面的线
     */
    private View searchInputBoxLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search);
        // Registered before parseIntent and initViews so that events posted while the first
        // fragment is set up are received.
        EventBus.getDefault().register(this);
        // parseIntent must run before initViews, because initViews reads hint when it configures
        // the input box.
        parseIntent();
        initViews();
    }

    private void initViews() {
        searchInputBox = (SearchInputBox) findViewById(R.id.search_input_box);
        searchInputBoxLine = findViewById(R.id.search_input_box_line);

        if (!CollectionUtils.isEmpty(hint)) {
            searchInputBox.setSearchHint(hint);
        }
        // Unless the activity is configured to stay open, the editor takes focus and the keyboard
        // is opened 300 ms later by KeyboardResetTask, which does nothing if the activity is
        // finishing by then.
        if (!ActivityConfig.shouldKeepOpen(this)) {
            searchInputBox.getEditor().requestFocus();
            // 显示软键盘
            new Handler(Looper.getMainLooper()).postDelayed(
                    new KeyboardResetTask(),
                    300);
        }

        // The screen always starts on the home fragment (action -203).
        showSearchHome();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        try {
            // getStringExtra gives null for an absent extra, so scene and hint can end up null;
            // any exception, such as a null intent, is printed and leaves the remaining fields as
            // they are.
            scene = intent.getStringExtra("scene");
            hint = intent.getStringExtra("hint");
            // Example: no "hint" extra and lastHotWord.text.text is "abc" gives hint "abc"; a null
            // hot word, null text or empty string keeps hint empty.
            if (TextUtils.isEmpty(hint)) {
                SearchHotWord searchHotWord = HotWordHelper.lastHotWord;
                if (searchHotWord != null && searchHotWord.text != null) {
                    if (!TextUtils.isEmpty(searchHotWord.text.text)) {
                        hint = searchHotWord.text.text;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据不同的参数展示不同的fragment
     *
     * @param params 搜索参数
     */
    private void showFragmentForParams(SearchParams params) {
        try {
            if (isFinishing()) {
                return;
            }

            if (params == null) {
                return;
            }

            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }

            // One transaction per call: hide the current fragment, add or show the target, then
            // commit and run it at once.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (currentFragmentRef != null) {
                Fragment fragment = currentFragmentRef.get();
                if (fragment != null) {
                    hideFragment(fragmentTransaction, fragment);
                }
            }

            // Six action values share the result pager, -203 is the home fragment and 2 is the
            // smart box. Any other value commits a transaction that only hides the current
            // fragment and leaves currentFragmentRef unchanged.
            switch (params.action) {
                case -204:
                case -202:
                case 0:
                case 1:
                case 101:
                case 102:
                    if (searchInputBoxLine != null) {
                        ViewUtils.setVisibility(searchInputBoxLine, View.GONE);
                    }
                    // The result fragment is created once and reused. Each search clears its data
                    // and replaces its arguments with the new params under
                    // "key_search_result_bundle_bean".
                    if (searchResultFragment == null) {
                        searchResultFragment = new SearchResultViewPagerFragment();
                    }
                    searchResultFragment.clearData();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_search_result_bundle_bean", params);
                    searchResultFragment.setArguments(bundle);

                    switchFragment(
                            fragmentTransaction,
                            SearchResultViewPagerFragment.class.getSimpleName(),
                            searchResultFragment);
                    break;
                case -203:
                    // The home fragment is built only from the first params it receives; later
                    // home requests reuse it as it is.
                    if (searchHomeFragment == null) {
                        searchHomeFragment = SearchRankFragment.newInstance(params);
                    }
                    switchFragment(
                            fragmentTransaction,
                            SearchRankFragment.class.getSimpleName(),
                            searchHomeFragment);
                    break;
                case 2:
                    // Reached from the suggestion success callback, which creates smartBoxFragment
                    // before posting this call.
                    switchFragment(
                            fragmentTransaction,
                            SearchSmartBoxFragment.class.getSimpleName(),
                            smartBoxFragment);
                    break;
                default:
                    break;
            }

            commitFragments(fragmentTransaction);
        } catch (IllegalStateException ex) {
            LogTools.logError("SearchActivity", "showCommonFragment " + ex.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击非输入框区域关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checked only on ACTION_DOWN, so one gesture is tested once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Example: an editor at window x 40 with width 600 spans 40 to 640; a touch at x 700
            // is outside and hides the keyboard. Points exactly on an edge also count as outside
            // because the comparisons are strict. No EditText in focus means no change.
            if (isTouchOutsideEditor(v, event)) {
                // 隐藏键盘
                DpUtils.setSoftInputHidden(this, true);
            }
        }
        // The event is always passed on, so the touch still reaches its target view.
        return super.dispatchTouchEvent(event);
    }

    private boolean isTouchOutsideEditor(View editor, MotionEvent event) {
        if (editor != null && (editor instanceof EditText)) {
            int[] l = {0, 0};
            editor.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + editor.getHeight();
            int right = left + editor.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void commitFragments(FragmentTransaction fragmentTransaction) {
        // commitAllowingStateLoss lets the switch go through even after state has been saved.
        // executePendingTransactions applies it at once, so findFragmentByTag sees the added
        // fragment on the next call, and a shown fragment exists before data is set into it.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    private void hideFragment(final FragmentTransaction fragmentTransaction,
                              final Fragment fragment) {
        // Besides hiding the fragment in the transaction, its visible hint and onPause are called
        // directly, the counterpart of the onResume call in switchFragment.
        fragment.setUserVisibleHint(false);
        fragment.onPause();
        fragmentTransaction.hide(fragment);
    }

    private void switchFragment(FragmentTransaction fragmentTransaction, String tag, Fragment fragment) {
        if (tag.equals("AlwaysAddedFragment")) {
            fragmentTransaction.add(
                    R.id.search_container,
                    fragment,
                    tag);
        } else {
            // First use of a tag adds the fragment to search_container; later uses show the
            // already-added fragment and call its visible hint and onResume directly.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                fragmentTransaction.add(
                        R.id.search_container,
                        fragment,
                        tag);
            } else {
                fragment.setUserVisibleHint(true);
                fragment.onResume();
                fragmentTransaction.show(fragment);
            }
        }
        currentFragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Each search* method hides the keyboard and builds params with the current scene; they differ
     * only in the action they set, which picks the result-pager branch of showFragmentForParams.
     */
    private void searchFromInput(String keyWord) {
        DpUtils.setSoftInputHidden(this, true);
        SearchParams params = new SearchParams();
        params.keyWord = keyWord;
        params.action = -202;
        params.scene = scene;
        showFragmentForParams(params);
    }

    private void searchWithResultAction(String keyWord) {
        DpUtils.setSoftInputHidden(this, true);
        SearchParams params = new SearchParams();
        params.keyWord = keyWord;
        params.action = 1;
        params.scene = scene;
        showFragmentForParams(params);
    }

    /**
     * Used for event actions -200 and -201 and sets action 0.
     */
    private void searchDirect(String keyWord) {
        DpUtils.setSoftInputHidden(this, true);
        SearchParams params = new SearchParams();
        params.keyWord = keyWord;
        params.action = 0;
        params.scene = scene;
        showFragmentForParams(params);
    }

    private void searchWithTagAction(String keyWord) {
        DpUtils.setSoftInputHidden(this, true);
        SearchParams params = new SearchParams();
        params.keyWord = keyWord;
        params.action = 102;
        params.scene = scene;
        showFragmentForParams(params);
    }

    /**
     * Used for event action 2, which here becomes action -204 so that it opens results rather than
     * the smart box.
     */
    private void searchWithPageAction(String keyWord) {
        DpUtils.setSoftInputHidden(this, true);
        SearchParams params = new SearchParams();
        params.keyWord = keyWord;
        params.action = -204;
        params.scene = scene;
        showFragmentForParams(params);
    }

    private void searchWithSubAction(String keyWord) {
        DpUtils.setSoftInputHidden(this, true);
        SearchParams params = new SearchParams();
        params.keyWord = keyWord;
        params.action = 101;
        params.scene = scene;
        showFragmentForParams(params);
    }

    private void resetSearchState() {
    }

    private void resetInputState() {
    }

    private void resetSmartBox() {
    }

    /**
     * 显示搜索引导页
     */
    private void showSearchHome() {
        // Going home cancels the pending suggestion request and clears the smart box, so a late
        // response has less chance to show over the home fragment.
        if (smartBoxFragment != null) {
            if (smartRequestId != -1) {
                HttpEngine.cancel(smartRequestId);
            }
            smartBoxFragment.clearSmartBox();
        }
        SearchParams params = new SearchParams();
        params.action = -203;
        params.scene = scene;
        showFragmentForParams(params);
    }

    /**
     * 智能键盘提詞
     */
    private void showSmartBox(String keyWord) {
        // Keeps the keyboard open while typing. The smart box becomes visible only once a
        // non-empty response arrives in requestSmartHints.
        DpUtils.setSoftInputHidden(this, false);

        SearchParams params = new SearchParams();
        params.keyWord = keyWord;
        params.action = 2;
        params.scene = scene;

        requestSmartHints(params);
    }

    /**
     * 获取smartbox
     *
     * @param params 搜索参数
     */
    public void requestSmartHints(final SearchParams params) {
        if (params == null) {
            return;
        }
        // Cancels the previous request by id before sending, so normally only the newest keyword's
        // request is pending.
        if (smartRequestId != -1) {
            HttpEngine.cancel(smartRequestId);
        }
        SearchSmartRequest request = new SearchSmartRequest();
        request.keyWord = params.keyWord;
        request.scene = params.scene;
        // Keyword and scene are copied from params, and the id returned by send is stored for
        // later cancellation.
        smartRequestId = HttpEngine.createRequest(com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask.class)
                .setRequest(request).build().setCallback(
                        new BaseRequest.RequestCallback() {
                            @Override
                            public void onSuccess(final int requestId, RequestData info, final ResponseData response) {
                                // The fragment is created here, before the UI-thread hop, because
                                // isEmptyResponse needs an instance. An empty response leaves the
                                // current fragment as it was.
                                if (smartBoxFragment == null) {
                                    smartBoxFragment = SearchSmartBoxFragment.newInstance();
                                }

                                if (!smartBoxFragment.isEmptyResponse(0, (Object) response)) {
                                    TaskUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Showing comes before inflating so the fragment is
                                            // already added and visible when its suggestions are
                                            // filled in.
                                            showFragmentForParams(params);
                                            smartBoxFragment.inflateSmartBoxes(0, response);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(int requestId, RequestData info, ResponseData response, Throwable error) {
                                error.printStackTrace();
                            }
                        })
                .send();
    }

    final class KeyboardResetTask implements Runnable {

        @Override
        public void run() {
            // Skips opening the keyboard when the activity started finishing during the delay.
            if (!SearchActivity.this.isFinishing()) {
                DpUtils.setSoftInputHidden(SearchActivity.this, false);
            }
        }
    }

    @Subscribe
    public void onSearchCleanEvent(SearchCleanEvent event) {
        resetSearchState();
        if (isFinishing()) {
            return;
        }
        // Clearing the text keeps the keyboard open and returns to the home fragment.
        DpUtils.setSoftInputHidden(this, false);
        showSearchHome();
    }

    @Subscribe
    public void onSearchDoSearchEvent(SearchDoSearchEvent event) {
        if (isFinishing()) {
            return;
        }
        // Maps event action values to the search* methods; an unmatched value changes no fragment
        // but still runs the steps below.
        switch (event.action) {
            case 102:
                searchWithTagAction(event.searchKeyWord);
                break;
            case 1:
                searchWithResultAction(event.searchKeyWord);
                break;
            case -201:
            case -200:
                resetSmartBox();
                searchDirect(event.searchKeyWord);
                break;
            case 101:
                searchWithSubAction(event.searchKeyWord);
                break;
            case 2:
                searchWithPageAction(event.searchKeyWord);
                break;
            case -202:
                searchFromInput(event.searchKeyWord);
                break;
            default:
                break;
        }
        // setSearchText sets the box to SEARCHED before writing the editor text, so the box's text
        // watcher returns early and posts no suggestion event. The keyword is then added to
        // history, and the home fragment reloads its history list.
        searchInputBox.setSearchText(event.searchKeyWord);
        SearchHistoryStore.add(event.searchKeyWord);
        searchHomeFragment.loadHistoryData();
    }

    @Subscribe
    public void onSearchShowSmartBoxEvent(SearchShowSmartBoxEvent event) {
        if (isFinishing()) {
            return;
        }
        showSmartBox(event.currentKeyWord);
    }

    @Subscribe
    public void onSearchCancelEvent(SearchCancelEvent event) {
        resetInputState();
        // A screen configured to stay open ignores cancel, and one already finishing is left
        // alone.
        if (ActivityConfig.shouldKeepOpen(this)) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        finish();
    }

    public void setLoadingFlashViewGone() {
        // Hides the loading view only when the current layout contains it.
        View loadingFlashView = findViewById(R.id.loading_flash_view);
        if (loadingFlashView != null) {
            loadingFlashView.setVisibility(View.GONE);
        }
    }
}
