/*
 * Dialog contract returned by ShareDialogBuilder.create, offering only show and dismiss.
 */
package share.dialog;

public interface ShareDialog2 {

    void show();

    void dismiss();
}
