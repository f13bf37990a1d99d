/*
 * Reads, updates and clears the stored search history, and rewrites the whole joined string on
 * each write. All three history methods are static synchronized, so they share the class lock.
 * This keeps the read-modify-write in add from interleaving with another add or with clearAll.
 * saveDeleteCount stores a separate count under its own key and does not take that lock.
 */
package app.core.lib.base.business.search.tab.report;

import android.text.TextUtils;

import com.tencent.videolite.android.datamodel.model.SearchParams;
import com.tencent.videolite.android.kv.KV;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history words kept in KV under SearchParams.KEY_SEARCH_HISTORY, newest first, joined by
 * SearchParams.KEY_SEARCH_HISTORY_SPLIT (the form HotWordHelper.getRecentSearchHistory reads).
 */
public class SearchHistoryStore {
    /**
     * This cap is applied in add. After the new word goes to the front, words past the twentieth
     * are dropped from the end.
     */
    public static final int MAX_HISTORY_SIZE = 20;
    public static final String KEY_DELETE_COUNT = "key_search_history_delete_count";

    public static synchronized List<String> loadWords() {
        List<String> words = new ArrayList<>();
        String value = KV.getString(SearchParams.KEY_SEARCH_HISTORY, "");
        if (TextUtils.isEmpty(value)) {
            return words;
        }
        // Splitting can yield empty pieces, for example from a leading separator. Those are
        // skipped, so they never become history entries.
        for (String word : value.split(SearchParams.KEY_SEARCH_HISTORY_SPLIT)) {
            if (!TextUtils.isEmpty(word)) {
                words.add(word);
            }
        }
        return words;
    }

    public static synchronized void add(String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        List<String> words = loadWords();
        // Removing the word first moves a repeated word to the front instead of keeping two
        // copies. For example, history [b, a] plus a becomes [a, b].
        words.remove(word);
        words.add(0, word);
        while (words.size() > MAX_HISTORY_SIZE) {
            words.remove(words.size() - 1);
        }
        KV.putString(SearchParams.KEY_SEARCH_HISTORY, TextUtils.join(SearchParams.KEY_SEARCH_HISTORY_SPLIT, words));
    }

    public static synchronized void clearAll() {
        KV.putString(SearchParams.KEY_SEARCH_HISTORY, "");
    }

    public static void saveDeleteCount(int count) {
        KV.putInt(KEY_DELETE_COUNT, count);
    }
}
