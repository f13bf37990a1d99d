/*
 * Search bar that inflates an editor, search icon, a text button and a clean button, and turns
 * user actions into EventBus events for the search screen. The text watcher posts
 * SearchShowSmartBoxEvent for non-empty text and SearchCleanEvent for empty text. The IME done or
 * search action and the Enter key submit with action -200. The text button submits with -201 in
 * HINT or CUSTOM_SEARCH and posts SearchCancelEvent in SEARCHED or DEFAULT. The SearchState value,
 * together with searchHint and searchText, drives refreshUi, which sets the hint and the clean
 * button and, in SEARCHED, the editor text.
 */
package com.tencent.videolite.android.business.search.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.event.search.SearchCancelEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchCleanEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchDoSearchEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchShowSmartBoxEvent;
import com.tencent.videolite.android.reportapi.PageReportHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchInputBox extends RelativeLayout implements View.OnClickListener, View.OnKeyListener {

    private EditText editor;
    private ImageView searchIcon;
    private TextView searchTextView;
    private ImageView cleanButton;

    /**
     * Decides whether getSearchKeyWord returns the hint, whether the text button submits or
     * cancels, and whether refreshUi rewrites the editor.
     */
    private SearchState state = SearchState.DEFAULT;
    private String searchHint = "";
    /**
     * Set from every editor change by the watcher, or by setSearchText; a non-empty value makes
     * updateEditorState show the clean button.
     */
    private String searchText = "";

    public EditText getEditor() {
        return editor;
    }

    public SearchInputBox(Context context) {
        super(context);
        initView(context);
    }

    public SearchInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public SearchInputBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));
        // Inflates the layout into this view, so the children below are looked up inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.search_input_box, this);
        SearchTextWatcher textWatcher = new SearchTextWatcher();
        editor = (EditText) view.findViewById(R.id.search_input);
        editor.setOnClickListener(this);
        editor.addTextChangedListener(textWatcher);
        editor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returns true for the done and search actions only, so other IME actions keep
                    // their default handling.
                    submitSearch(getSearchKeyWord(), -200);
                    return true;
                }
                return false;
            }
        });

        searchIcon = (ImageView) view.findViewById(R.id.search_icon);
        searchTextView = (TextView) view.findViewById(R.id.search_tv);
        searchTextView.setOnClickListener(this);

        cleanButton = (ImageView) view.findViewById(R.id.clean_btn);
        cleanButton.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden.
        cleanButton.setVisibility(View.INVISIBLE);

        refreshUi();
    }

    /**
     * 获取关键字
     */
    public String getSearchKeyWord() {
        // In HINT with a non-empty hint, the hint is the keyword whatever the editor holds.
        // Otherwise it is the editor text, which may be empty.
        if (state == SearchState.HINT && !CollectionUtils.isEmpty(searchHint)) {
            return searchHint;
        } else {
            if (editor == null) {
                return null;
            } else {
                return editor.getText().toString();
            }
        }
    }

    public void setSearchHint(String hint) {
        searchHint = hint;
        refreshUi();
    }

    public String getSearchHint() {
        return searchHint;
    }

    public void setSearchText(String keyWord) {
        searchText = keyWord;
        // SEARCHED is set before refreshUi writes the editor, so the watcher's early-return check
        // matches and the echo of this text is ignored.
        state = SearchState.SEARCHED;
        refreshUi();
    }

    public void setUiState(SearchState state) {
        this.state = state;
        refreshUi();
    }

    /**
     * 刷新搜索框UI
     */
    private void refreshUi() {
        // Every state enables the editor and clears the text button's label; only SEARCHED
        // rewrites the editor.
        switch (state) {
            case DEFAULT:
                updateEditorState(true);
                searchTextView.setText("");
                break;
            case HINT:
            case CUSTOM_SEARCH:
                updateEditorState(true);
                searchTextView.setText("");
                break;
            case SEARCHED:
                updateEditorState(true);
                if (!CollectionUtils.isEmpty(searchText)) {
                    // Writing the text runs the watcher, and the selection moves the cursor to the
                    // end. Example: "cat" puts the cursor at 3.
                    editor.setText(searchText);
                    editor.setSelection(searchText.length());
                }
                searchTextView.setText("");
                break;
            default:
                break;
        }
    }

    private void updateEditorState(boolean isEnable) {
        if (CollectionUtils.isEmpty(searchHint)) {
            editor.setHint("");
        } else {
            editor.setHint(searchHint);
        }
        if (!CollectionUtils.isEmpty(searchText)) {
            showCleanButton();
        } else {
            hideCleanButton();
        }

        editor.setEnabled(isEnable);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The text button acts by state: it submits in HINT or CUSTOM_SEARCH and posts a cancel in
        // SEARCHED or DEFAULT.
        if (id == R.id.search_tv && (state == SearchState.HINT || state == SearchState.CUSTOM_SEARCH)) {
            submitSearch(getSearchKeyWord(), -201);
        } else if (id == R.id.search_tv && (state == SearchState.SEARCHED || state == SearchState.DEFAULT)) {
            EventBus.getDefault()
                    .post(new SearchCancelEvent());
        } else if (id == R.id.clean_btn) {
            // Clearing the editor also runs the watcher, which handles empty text as well.
            editor.setText("");
            EventBus.getDefault().post(new SearchCleanEvent());
        }

        EventCollector.getInstance().onViewClicked(v);
    }

    private boolean submitSearch(String text, int action) {
        // An empty keyword falls back to the hint. Example: empty editor with hint "news" submits
        // "news"; with no hint, validation fails below.
        if (CollectionUtils.isEmpty(text)) {
            if (CollectionUtils.isEmpty(searchHint)) {
                editor.setHint("");
            } else {
                editor.setHint(searchHint);
                text = searchHint;
            }
        }
        boolean result;
        // A valid keyword posts the search event, switches to SEARCHED and sends a report; any
        // exception from reporting is ignored, so the search itself is not affected.
        if (validateKeyWord(text)) {
            EventBus.getDefault()
                    .post(new SearchDoSearchEvent(text, action));
            setUiState(SearchState.SEARCHED);

            try {
                Map<String, Object> reportInfo = new HashMap<>();
                Map<String, Object> params = new HashMap<>();
                params.put("query", text);
                params.put("", "search_input");
                reportInfo.put("", params);
                reportInfo.putAll(PageReportHelper.getInstance().getCommonParams());
                MTAReport.reportWithKeyValues("", reportInfo, "");
            } catch (Exception ignored) {
            }
            result = true;
        } else {
            // An empty keyword shows a toast and returns false; validateKeyWord has already
            // cleared the editor.
            ToastHelper.showShortToast(getContext(), "");
            result = false;
        }
        return result;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down Enter submits, so the matching key-up does not submit a second time.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            return submitSearch(getSearchKeyWord(), -200);
        }
        return false;
    }

    private boolean validateKeyWord(String keyWord) {
        if (CollectionUtils.isEmpty(keyWord)) {
            editor.setText("");
            return false;
        } else {
            return true;
        }
    }

    private void showCleanButton() {
        cleanButton.setVisibility(View.VISIBLE);
    }

    private void hideCleanButton() {
        cleanButton.setVisibility(View.INVISIBLE);
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips the change made by refreshUi in SEARCHED, when the new text equals searchText,
            // so a finished search does not open suggestions again.
            if (state == SearchState.SEARCHED && s.toString().equals(searchText)) {
                return;
            }
            String currentKeyWord = s.toString();
            searchText = currentKeyWord;
            // Non-empty text asks for suggestions on every change; empty text returns to DEFAULT
            // and tells the screen to clear the search.
            if (!CollectionUtils.isEmpty(currentKeyWord)) {
                setUiState(SearchState.CUSTOM_SEARCH);
                showCleanButton();

                EventBus.getDefault().post(new SearchShowSmartBoxEvent(currentKeyWord));
            } else {
                setUiState(SearchState.DEFAULT);
                hideCleanButton();
                EventBus.getDefault()
                        .post(new SearchCleanEvent());
            }
        }
    }

    private enum SearchState {
        DEFAULT,
        HINT,
        CUSTOM_SEARCH,
        SEARCHED,
    }
}
