/*
 * Callback interface with a single method for refreshing a recycler.
 */
package app.videodetail.recycler;

public interface RecyclerRefreshListener {
    void refreshRecycler();
}
