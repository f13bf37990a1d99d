/*
 * Shows and tracks a timer-choice dialog for the player, choosing a portrait or landscape variant
 * from the activity's current orientation. One shared instance holds three references: a built-in
 * portrait dialog, a built-in landscape dialog and a time picker with its own submit and cancel
 * buttons. The public show methods post their work through HandlerUtils, check again that the
 * activity is still alive, then call a private show method that returns early if a matching dialog
 * is already visible. hideTimerChooseDialog dismisses whatever is showing and clears every
 * reference, and isTimerChooseDialogShowing reports whether any of the three is visible.
 */
package com.tencent.videolite.android.component.player.common.mgr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.ui.DefaultTimerChoose4LandDialog;
import com.tencent.videolite.android.business.framework.ui.DefaultTimerChooseDialog;

import com.bigkoo.pickerview.listener.CustomListener;
import lib.player.component.timer.dialog.custom.picker.TimerPickerHelper;
import lib.player.component.timer.dialog.custom.picker.widget.view.TimePickerView;

public class TimerChooseDialogManager {

    /**
     * Kept so that repeat calls can see the dialog is already up and hide can dismiss it. It is
     * null until first shown and again after hide.
     */
    public DefaultTimerChooseDialog defaultTimerChooseDialog;

    /**
     * Landscape counterpart of the portrait dialog, with the same null-until-shown and
     * null-after-hide lifecycle.
     */
    public DefaultTimerChoose4LandDialog defaultTimerChoose4LandDialog;

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static TimerChooseDialogManager instance;

    /**
     * One picker serves both orientations, and each show replaces the reference. The submit and
     * cancel handlers also read this field when a button is clicked.
     */
    public TimePickerView customTimerPickDialog;

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both passed the outer test from each building one.
     */
    public static TimerChooseDialogManager getInstance() {
        if (instance == null) {
            synchronized (TimerChooseDialogManager.class) {
                if (instance == null) {
                    instance = new TimerChooseDialogManager();
                }
            }
        }
        return instance;
    }

    public TimerChooseDialogManager() {
    }

    /**
     * Returning early while the picker is visible stops a second picker from stacking over it. A
     * context that is not an Activity shows nothing.
     */
    private void showCustomTimerChoose4PortDialog(Context context) {
        if (customTimerPickDialog != null && customTimerPickDialog.isShowing()) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing() || !activity.isDestroyed()) {
                // Builds a fresh portrait picker seeded with TimerPickerHelper's default value,
                // wires its buttons through getCustomListener, and replaces any earlier picker
                // reference.
                customTimerPickDialog = TimerPickerHelper.createPortraitPicker(context, TimerPickerHelper.getDefaultValue(context), getCustomListener());
                TimerPickerHelper.showPortrait(customTimerPickDialog);
            }
        }
    }

    private void showCustomTimerChoose4LandDialog(Context context) {
        if (customTimerPickDialog != null && customTimerPickDialog.isShowing()) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing() || !activity.isDestroyed()) {
                // Same as the portrait path, but using the landscape create and show helpers.
                customTimerPickDialog = TimerPickerHelper.createLandscapePicker(context, TimerPickerHelper.getDefaultValue(context), getCustomListener());
                TimerPickerHelper.showLandscape(customTimerPickDialog);
            }
        }
    }

    /**
     * Skips if this dialog or the custom picker is already visible, so the built-in dialog never
     * opens on top of the picker.
     */
    private void showDefaultTimerChoose4PortDialog(Activity activity) {
        if (defaultTimerChooseDialog != null && defaultTimerChooseDialog.isShowing()) {
            return;
        }
        if (customTimerPickDialog != null && customTimerPickDialog.isShowing()) {
            return;
        }
        if (activity != null && !activity.isFinishing() || !activity.isDestroyed()) {
            defaultTimerChooseDialog = new DefaultTimerChooseDialog(activity);
            defaultTimerChooseDialog.show();
        }
    }

    /**
     * Landscape twin of the portrait method, guarded by the same two visibility checks.
     */
    private void showDefaultTimerChoose4LandDialog(Activity activity) {
        if (defaultTimerChoose4LandDialog != null && defaultTimerChoose4LandDialog.isShowing()) {
            return;
        }
        if (customTimerPickDialog != null && customTimerPickDialog.isShowing()) {
            return;
        }
        if (activity != null && !activity.isFinishing() || !activity.isDestroyed()) {
            defaultTimerChoose4LandDialog = new DefaultTimerChoose4LandDialog(activity);
            defaultTimerChoose4LandDialog.show();
        }
    }

    /**
     * Each dialog is dismissed only if it is showing, but its reference is cleared either way, so
     * the next show builds a new one. If a dismiss throws, the exception is swallowed and the
     * references after that step stay set.
     */
    public void hideTimerChooseDialog() {
        try {
            if (defaultTimerChooseDialog != null) {
                if (defaultTimerChooseDialog.isShowing()) {
                    defaultTimerChooseDialog.dismiss();
                }
                defaultTimerChooseDialog = null;
            }
            if (defaultTimerChoose4LandDialog != null) {
                if (defaultTimerChoose4LandDialog.isShowing()) {
                    defaultTimerChoose4LandDialog.dismiss();
                }
                defaultTimerChoose4LandDialog = null;
            }
            if (customTimerPickDialog != null) {
                // Uses the helper because a picker in dialog mode is visible through its own
                // Dialog rather than through isShowing.
                if (isCustomTimerPickDialogShowing()) {
                    customTimerPickDialog.dismiss();
                }
                customTimerPickDialog = null;
            }
        } catch (Exception ignored) {
        }
    }

    public boolean isTimerChooseDialogShowing() {
        return (defaultTimerChooseDialog != null && defaultTimerChooseDialog.isShowing())
                || (defaultTimerChoose4LandDialog != null && defaultTimerChoose4LandDialog.isShowing())
                || isCustomTimerPickDialogShowing();
    }

    /**
     * Returns false when there is no picker. A dialog-mode picker whose Dialog is null also counts
     * as hidden.
     */
    private boolean isCustomTimerPickDialogShowing() {
        boolean show = false;
        if (customTimerPickDialog != null) {
            // In dialog mode the picker is shown inside its own Dialog
            if (customTimerPickDialog.isDialog()) {
                Dialog dialog = customTimerPickDialog.getDialog();
                if (dialog != null) {
                    show = dialog.isShowing();
                }
            } else {
                show = customTimerPickDialog.isShowing();
            }
        }
        return show;
    }

    /**
     * The activity may finish or be destroyed before the posted work runs, hence the check inside
     * run. Landscape selects the landscape picker, and any other orientation value goes to
     * portrait.
     */
    public void showCustomTimerChooseDialog(final Activity activity) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                int orientation = activity.getResources().getConfiguration().orientation;
                // Exceptions from building or showing are swallowed, so a failure leaves no dialog
                // and reports no error.
                try {
                    if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                        showCustomTimerChoose4LandDialog(activity);
                    } else {
                        showCustomTimerChoose4PortDialog(activity);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Same posted flow as showCustomTimerChooseDialog, but it opens the built-in dialogs.
     */
    public void showDefaultTimerChooseDialog(final Activity activity) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                int orientation = activity.getResources().getConfiguration().orientation;
                try {
                    if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                        showDefaultTimerChoose4LandDialog(activity);
                    } else {
                        showDefaultTimerChoose4PortDialog(activity);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * A new listener is built for each picker, and it finds the submit and cancel views inside the
     * picker's custom layout.
     */
    private CustomListener getCustomListener() {
        return new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submit confirms the selection and then dismisses, while cancel only
                        // dismisses. Both act on whatever picker the field holds at click time.
                        if (customTimerPickDialog != null) {
                            customTimerPickDialog.confirmSelection();
                            customTimerPickDialog.dismiss();
                        }
                        // The click is reported even when no picker is held.
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (customTimerPickDialog != null) {
                            customTimerPickDialog.dismiss();
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
            }
        };
    }
}
