/*
 * Holds the picked topic ids in one process-wide, insertion-ordered set capped at twenty entries.
 */
package app.core.platform.base.business.feature.topic;

import android.text.TextUtils;

import java.util.LinkedHashSet;

/**
 * Keeps the topics picked while writing a post, most recent last.
 */
public final class MarkdownHelper {

    private static final int MAX_TOPICS = 20;
    private static final LinkedHashSet<String> selectedTopicIds = new LinkedHashSet<>();

    private MarkdownHelper() {
    }

    public static synchronized void onTopicSelected(String topicId) {
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        // A plain add on a LinkedHashSet keeps an id's first position. Removing the id before
        // adding it moves a re-picked id to the end.
        selectedTopicIds.remove(topicId);
        selectedTopicIds.add(topicId);
        // At most one id is added per call, so dropping the single oldest id (the iterator's
        // first) keeps the size at twenty or below.
        if (selectedTopicIds.size() > MAX_TOPICS) {
            selectedTopicIds.remove(selectedTopicIds.iterator().next());
        }
    }
}
