/*
 * Contract for something that can be shown and dismissed.
 */
package app.dialog;

public interface DialogController {
    void show();
    void dismiss();
}
