/*
 * Callback contract for an item being selected and for its finish.
 */
package app.imgpreview.listener;

public interface ItemActionListener {
    void onItemSelected();
    void onItemFinish();

}
