/*
 * Extends Android's DialogInterface with extra button ids, confirm and cancel codes, and a
 * CommonDialog callback.
 */
package app.dialog;

import android.content.DialogInterface;

import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

public interface ExtendedDialogInterface extends DialogInterface {

    /**
     * Continues the negative sequence after DialogInterface's BUTTON_POSITIVE -1 to BUTTON_NEUTRAL
     * -3.
     */
    int BUTTON_EXTRA_1 = -4;
    int BUTTON_EXTRA_2 = -5;
    int BUTTON_EXTRA_3 = -6;
    int BUTTON_EXTRA_4 = -7;
    int BUTTON_EXTRA_5 = -8;

    int ACTION_CONFIRM  = 1;
    int ACTION_CANCEL   = 2;

    interface DialogCallback{
        void onEvent(CommonDialog dialog);
    }
}
