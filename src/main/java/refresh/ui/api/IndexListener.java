/*
 * Callback that receives one int index.
 */
package refresh.ui.api;

public interface IndexListener {
    void onIndex(int index);
}
