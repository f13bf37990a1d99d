package refresh.ui.api;

/**
 * One callback covers both refresh and load more; the reason code, such as 1001 or 1002 from
 * SwipeToLoadRefresher, tells them apart.
 */
public interface RefreshListener {

    /**
     * Called when a refresh or load more is triggered.
     */
    void onRefresh(int reason);
}
