/*
 * Builds and runs a configurable Android dialog. The nested Builder collects settings in a
 * DialogController2.DialogParams, and applyParams copies them into a new dialog's
 * DialogController2, which creates the views in onCreate. Builder.show then reports state 0 to
 * CommonDialogManager, and onDismiss reports state 1. After construction the dialog listens for
 * app front/background switches, configuration changes and picture-in-picture changes, and closes
 * itself according to flags read from mController. Most methods first ask PatchRedirectCenter for
 * a redirector keyed by a class id and a method index; when one is returned, the call goes to it
 * and the body below is skipped.
 */
package com.tencent.videolite.android.business.framework.dialog;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import app.dialog.CommonDialogManager;
import app.dialog.DialogController2;
import app.dialog.ExtendedDialogInterface;
import app.split.SplitScreenHelper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;

import java.lang.ref.WeakReference;

/**
 * Dialog whose views, buttons and behaviour flags live in mController. Three outside sources can
 * close it: background switches (registered in init), and configuration and picture-in-picture
 * changes (both registered in onCreate). Each of them goes through the guarded dismiss below.
 */
public class CommonDialog extends CommonPriorityDialog
        implements DialogInterface, AppSwitchObserver.IFrontBackgroundSwitchListener, ExtendedDialogInterface {

    /**
     * Created by initController during construction, before the Builder applies any params. Every
     * flag getter and view getter reads it, so the unredirected constructors must have run init
     * before any of these are called.
     */
    public DialogController2 mController;
    /**
     * Held weakly, so the dialog does not keep the callback alive. If the callback has been
     * collected by the time onCreate runs, it is simply not called.
     */
    public WeakReference<ExtendedDialogInterface.DialogCallback> mOnViewPreparedRef;
    /**
     * Set only when the construction context is an Activity. dismiss() reads it to decide whether
     * closing is allowed at all.
     */
    public WeakReference<Activity> mActivityRef;
    /**
     * Created and registered with the context in onCreate, and unregistered in onStop.
     */
    public ConfigurationListener mConfigurationChangedListener;
    /**
     * Last orientation seen, seeded in init from the context's configuration. Example: the dialog
     * starts in portrait (1) and a change to landscape (2) differs, so the field becomes 2 and the
     * orientation branch runs. A later change that stays in landscape skips that branch.
     */
    public int mCurrentOrientation;
    /**
     * Only onPipModeChanged acts. It dismisses when the activity enters picture-in-picture and
     * enterPipDismiss() is true; leaving picture-in-picture (false) does nothing.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener pictureInPictureListener;

    /**
     * The redirect check comes after super(context). A redirected call therefore skips both the
     * listener and init, leaving them to the redirector.
     */
    public CommonDialog(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // The instance initializer also consults the redirector, but it has no early exit, so the
        // listener is always built.
        this.pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2275, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommonDialog.this);
                }
            }

            @Override
            public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2275, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(isInPictureInPictureMode), activity});
                    return;
                }
                // The && short-circuits, so the controller flag is read only when
                // picture-in-picture is being entered.
                if (isInPictureInPictureMode && CommonDialog.this.enterPipDismiss()) {
                    CommonDialog.this.dismiss();
                }
            }

            @Override
            public void onUserLeaveHint(Activity activity) {
                // No work beyond the redirect hook; leaving the app through a user hint does not
                // touch the dialog.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2275, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, activity);
                }
            }

            @Override
            public void pausePipPlay() {
                // No work beyond the redirect hook; the dialog does not react to a
                // picture-in-picture pause.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2275, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                }
            }
        };
        init(context);
    }

    /**
     * Same set-up as the one-argument constructor, with theme id i passed to super.
     * Builder.createWithStyle uses this path.
     */
    public CommonDialog(Context context, int i) {
        super(context, i);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, i);
            return;
        }
        // Identical to the listener built in the other constructors: it dismisses only on entering
        // picture-in-picture while enterPipDismiss() is true.
        this.pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2275, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommonDialog.this);
                }
            }

            @Override
            public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2275, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(isInPictureInPictureMode), activity});
                    return;
                }
                if (isInPictureInPictureMode && CommonDialog.this.enterPipDismiss()) {
                    CommonDialog.this.dismiss();
                }
            }

            @Override
            public void onUserLeaveHint(Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2275, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, activity);
                }
            }

            @Override
            public void pausePipPlay() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2275, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                }
            }
        };
        init(context);
    }

    /**
     * Passes the cancelable flag z and the cancel listener to super, then follows the same set-up.
     * No Builder path in this file calls it.
     */
    public CommonDialog(Context context, boolean z, DialogInterface.OnCancelListener onCancelListener) {
        super(context, z, onCancelListener);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, Boolean.valueOf(z), onCancelListener});
            return;
        }
        this.pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2275, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommonDialog.this);
                }
            }

            @Override
            public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2275, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(isInPictureInPictureMode), activity});
                    return;
                }
                if (isInPictureInPictureMode && CommonDialog.this.enterPipDismiss()) {
                    CommonDialog.this.dismiss();
                }
            }

            @Override
            public void onUserLeaveHint(Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2275, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, activity);
                }
            }

            @Override
            public void pausePipPlay() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2275, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                }
            }
        };
        init(context);
    }

    /**
     * initController runs before AppSwitchObserver.register. A background switch delivered at any
     * point afterwards calls onSwitchBackground, which reads mController, so the controller must
     * already exist.
     */
    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        initController(context);
        AppSwitchObserver.register(this);
        // Example: an Activity context fills mActivityRef, while an application context leaves it
        // null. In that case dismiss() never reaches super.dismiss().
        if (context instanceof Activity) {
            this.mActivityRef = new WeakReference<>((Activity) context);
        }
        // Seeds the value that ConfigurationListener compares against, so only a real orientation
        // change counts as one.
        this.mCurrentOrientation = context.getResources().getConfiguration().orientation;
    }

    /**
     * Closes the dialog only when the Activity it was built on is still reachable, is not
     * finishing, and the dialog is showing; otherwise the call has no effect. Any exception from
     * super.dismiss() is logged at verbose level and swallowed, so the background, configuration
     * and picture-in-picture callbacks that call this never see it.
     */
    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        WeakReference<Activity> weakReference = this.mActivityRef;
        Activity activity = null;
        if (weakReference != null) {
            activity = weakReference.get();
        }
        try {
            if (activity != null && !activity.isFinishing() && isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            LogTools.logVerboseException("CommonDialog", e);
        }
    }

    /**
     * Flag that ConfigurationListener checks after it detects a new orientation.
     */
    public boolean dismissWhenOrientationChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, this);
        }
        return this.mController.dismissWhenOrientationChanged;
    }

    /**
     * Flag that the picture-in-picture listener checks on entering picture-in-picture mode.
     */
    public boolean enterPipDismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this);
        }
        return this.mController.enterPipDismiss;
    }

    /**
     * Delegates to the controller using the DialogInterface button ids, e.g. -1 for
     * BUTTON_POSITIVE.
     */
    @Override
    public Button getButton(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 14);
        if (redirector != null) {
            return (Button) redirector.redirect((short) 14, this, i);
        }
        return this.mController.getButton(i);
    }

    /**
     * Delegates to mController; the dialog keeps no view references of its own.
     */
    public TXSimpleImageView getIconView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 15);
        if (redirector != null) {
            return (TXSimpleImageView) redirector.redirect((short) 15, this);
        }
        return this.mController.getIconView();
    }

    /**
     * The index i is passed unchanged to mController.getImageView.
     */
    public TXSimpleImageView getImageView(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 16);
        if (redirector != null) {
            return (TXSimpleImageView) redirector.redirect((short) 16, this, i);
        }
        return this.mController.getImageView(i);
    }

    public ExpandableEllipsizeText getMessageView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 17);
        if (redirector != null) {
            return (ExpandableEllipsizeText) redirector.redirect((short) 17, this);
        }
        return this.mController.getMessageView();
    }

    /**
     * Returns the controller's second message view, which is separate from the
     * ExpandableEllipsizeText returned by getMessageView.
     */
    public TextView getMessageView_one() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 18);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 18, this);
        }
        return this.mController.getMessageOneView();
    }

    /**
     * Called from init while the constructor is still running, so an override in a subclass runs
     * before that subclass's own field initializers. getWindow() is passed so the controller works
     * on this dialog's window.
     */
    public void initController(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        this.mController = new DialogController2(context, this, getWindow());
    }

    /**
     * Returns a controller flag that nothing in this file reads.
     */
    public boolean interceptPausePlayOnShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        return this.mController.interceptPausePlayOnShow;
    }

    /**
     * Order matters here. super.onCreate runs first, then mController.initViews(), and only then
     * is the view-prepared callback handed this dialog, so the callback runs after initViews. The
     * listeners are registered last.
     */
    @Override
    public void onCreate(Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, bundle);
            return;
        }
        super.onCreate(bundle);
        this.mController.initViews();
        // Reads the weak reference once into a local, so the null check and the call use the same
        // object.
        WeakReference<ExtendedDialogInterface.DialogCallback> weakReference = this.mOnViewPreparedRef;
        ExtendedDialogInterface.DialogCallback dialogCallback = weakReference != null ? weakReference.get() : null;
        if (dialogCallback != null) {
            dialogCallback.onEvent(this);
        }
        // Registers the configuration listener only when a context exists. onStop later
        // unregisters the instance stored in mConfigurationChangedListener.
        if (getContext() != null) {
            this.mConfigurationChangedListener = new ConfigurationListener();
            getContext().registerComponentCallbacks(this.mConfigurationChangedListener);
        }
        PictureInPictureModeObserver.register(this.pictureInPictureListener);
    }

    /**
     * Reports state 1 to the manager after the superclass handling. A dialog shown through
     * Builder.show reported 0 when it appeared; one shown directly with show() still reports 1
     * here.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, dialogInterface);
            return;
        }
        super.onDismiss(dialogInterface);
        CommonDialogManager.getInstance().notifyDialogState(this, 1);
    }

    /**
     * The controller gets the key first; super.onKeyUp runs only when the controller returns
     * false.
     */
    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this, i, keyEvent);
        }
        return this.mController.onKeyUp(i, keyEvent) || super.onKeyUp(i, keyEvent);
    }

    /**
     * Unregisters the configuration listener created in onCreate.
     */
    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.onStop();
        if (getContext() != null) {
            getContext().unregisterComponentCallbacks(this.mConfigurationChangedListener);
        }
        PictureInPictureModeObserver.register(this.pictureInPictureListener);
    }

    /**
     * Called through AppSwitchObserver. dismiss() still applies its own Activity and isShowing
     * guards.
     */
    @Override
    public void onSwitchBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (this.mController.shouldDismissOnSwitchBackground()) {
            dismiss();
        }
    }

    /**
     * No work beyond the redirect hook; returning to the foreground does not reopen or change the
     * dialog.
     */
    @Override
    public void onSwitchFront() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
        }
    }

    /**
     * Passes straight through to the platform setter, after offering the call to the redirector.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, z);
            return;
        }
        super.setCanceledOnTouchOutside(z);
    }

    /**
     * Null clears the stored reference. A non-null callback is held only weakly, so the caller
     * must keep a strong reference until onCreate runs, or it may be collected and never called.
     */
    public void setOnViewPreparedListener(ExtendedDialogInterface.DialogCallback dialogCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2278, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, dialogCallback);
            return;
        }
        this.mOnViewPreparedRef = dialogCallback != null ? new WeakReference<>(dialogCallback) : null;
    }

    /**
     * Collects settings in params and creates nothing until create, createWithStyle or show. Each
     * setter returns this for chaining, and a later call for the same field replaces the earlier
     * value.
     */
    public static class Builder {
        /**
         * Built in the constructor by createParams. Its context is used both for resource lookups
         * in the *Res setters and as the context of the dialog the Builder creates.
         */
        public DialogController2.DialogParams params;

        public Builder(Context context) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, context);
                return;
            }
            // Creates the params that every setter writes into.
            createParams(context);
        }

        /**
         * First copies params into the dialog's controller, then sets the dialog-level values:
         * priority, outside-touch cancelling and listeners. The dismiss, view-prepared and show
         * listeners are set even when null. The cancel and key listeners are set only when
         * non-null, so a null leaves whatever the dialog already has.
         */
        private void applyParams(CommonDialog commonDialog) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 54);
            if (redirector != null) {
                redirector.redirect((short) 54, this, commonDialog);
                return;
            }
            // Runs first, so the controller holds the settings before any dialog-level listener is
            // attached.
            this.params.applyTo(commonDialog.mController);
            commonDialog.setPriority(this.params.priority);
            commonDialog.setCanceledOnTouchOutside(this.params.cancelableOnTouchOutside);
            commonDialog.setOnDismissListener(this.params.onDismissListener);
            commonDialog.setOnViewPreparedListener(this.params.onViewPreparedListener);
            commonDialog.setOnShowListener(this.params.onShowListener);
            DialogInterface.OnCancelListener onCancelListener = this.params.onCancelListener;
            if (onCancelListener != null) {
                commonDialog.setOnCancelListener(onCancelListener);
            }
            DialogInterface.OnKeyListener onKeyListener = this.params.onKeyListener;
            if (onKeyListener != null) {
                commonDialog.setOnKeyListener(onKeyListener);
            }
        }

        // Custom buttons are addressed by the ids -4 to -7.
        public Builder setButtonIcon(int i, Drawable drawable, DialogInterface.OnClickListener onClickListener) {
            // Ids other than -4 to -7 fall through every branch, and the builder comes back
            // unchanged. The icon and listener are always stored as a pair.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 32);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 32, new Object[]{this, Integer.valueOf(i),
                        drawable, onClickListener});
            }
            // Example: i = -5 fails the -7 and -6 tests, matches -5, and fills the customButton5
            // fields.
            if (i != -7) {
                if (i != -6) {
                    if (i != -5) {
                        if (i == -4) {
                            DialogController2.DialogParams dialogParams = this.params;
                            dialogParams.customButton4Icon = drawable;
                            dialogParams.customButton4Listener = onClickListener;
                        }
                    } else {
                        DialogController2.DialogParams dialogParams2 = this.params;
                        dialogParams2.customButton5Icon = drawable;
                        dialogParams2.customButton5Listener = onClickListener;
                    }
                } else {
                    DialogController2.DialogParams dialogParams3 = this.params;
                    dialogParams3.customButton6Icon = drawable;
                    dialogParams3.customButton6Listener = onClickListener;
                }
            } else {
                DialogController2.DialogParams dialogParams4 = this.params;
                dialogParams4.customButton7Icon = drawable;
                dialogParams4.customButton7Listener = onClickListener;
            }
            return this;
        }

        /**
         * Writes the customButtonN IconRes field. It shares the customButtonN Listener field with
         * setButtonIcon and setButtonImageParams, so for a given id the last of these calls
         * decides the listener.
         */
        public Builder setButtonIconRes(int i, int i2, DialogInterface.OnClickListener onClickListener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 31);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 31, new Object[]{this, Integer.valueOf(i),
                        Integer.valueOf(i2), onClickListener});
            }
            // Same id dispatch as setButtonIcon: -7, -6, -5, -4; any other id is ignored.
            if (i != -7) {
                if (i != -6) {
                    if (i != -5) {
                        if (i == -4) {
                            DialogController2.DialogParams dialogParams = this.params;
                            dialogParams.customButton4IconRes = i2;
                            dialogParams.customButton4Listener = onClickListener;
                        }
                    } else {
                        DialogController2.DialogParams dialogParams2 = this.params;
                        dialogParams2.customButton5IconRes = i2;
                        dialogParams2.customButton5Listener = onClickListener;
                    }
                } else {
                    DialogController2.DialogParams dialogParams3 = this.params;
                    dialogParams3.customButton6IconRes = i2;
                    dialogParams3.customButton6Listener = onClickListener;
                }
            } else {
                DialogController2.DialogParams dialogParams4 = this.params;
                dialogParams4.customButton7IconRes = i2;
                dialogParams4.customButton7Listener = onClickListener;
            }
            return this;
        }

        /**
         * Uses CENTER_CROP for both the primary and the fallback scale type, with fitXY false. i2
         * goes into ImageParams.resId.
         */
        public Builder setButtonImage(int i, String str, DialogInterface.OnClickListener onClickListener, int i2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 35);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 35, this, Integer.valueOf(i),
                        str, onClickListener, Integer.valueOf(i2));
            }
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            return setButtonImageParams(i, str, onClickListener, scaleType, i2, scaleType, false);
        }

        /**
         * The caller picks the primary scale type; the fallback stays CENTER_CROP and fitXY stays
         * false.
         */
        public Builder setButtonImageScaled(int i, String str, DialogInterface.OnClickListener onClickListener,
                                            ImageView.ScaleType scaleType, int i2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 34);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 34, this, Integer.valueOf(i),
                        str, onClickListener, scaleType, Integer.valueOf(i2));
            }
            return setButtonImageParams(i, str, onClickListener, scaleType, i2, ImageView.ScaleType.CENTER_CROP,
                    false);
        }

        /**
         * Stores the image URL and listener for custom button id i, and gives it a fresh
         * ImageParams each call, so nothing from an earlier call for the same id carries over.
         * Unmatched ids are ignored.
         */
        public Builder setButtonImageParams(int i, String str, DialogInterface.OnClickListener onClickListener,
                                            ImageView.ScaleType scaleType, int i2,
                                            ImageView.ScaleType scaleType2, boolean z) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 33);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 33, this, Integer.valueOf(i), str, onClickListener,
                        scaleType, Integer.valueOf(i2), scaleType2, Boolean.valueOf(z));
            }
            // Each branch creates the ImageParams before applyImageParams fills it, because
            // applyImageParams writes into the object it is given.
            if (i != -7) {
                if (i != -6) {
                    if (i != -5) {
                        if (i == -4) {
                            DialogController2.DialogParams dialogParams = this.params;
                            dialogParams.customButton4ImageUrl = str;
                            dialogParams.customButton4Listener = onClickListener;
                            dialogParams.customButton4ImageParams = new TXSimpleImageView.ImageParams();
                            applyImageParams(this.params.customButton4ImageParams, scaleType, i2, scaleType2, z);
                        }
                    } else {
                        DialogController2.DialogParams dialogParams2 = this.params;
                        dialogParams2.customButton5ImageUrl = str;
                        dialogParams2.customButton5Listener = onClickListener;
                        dialogParams2.customButton5ImageParams = new TXSimpleImageView.ImageParams();
                        applyImageParams(this.params.customButton5ImageParams, scaleType, i2, scaleType2, z);
                    }
                } else {
                    DialogController2.DialogParams dialogParams3 = this.params;
                    dialogParams3.customButton6ImageUrl = str;
                    dialogParams3.customButton6Listener = onClickListener;
                    dialogParams3.customButton6ImageParams = new TXSimpleImageView.ImageParams();
                    applyImageParams(this.params.customButton6ImageParams, scaleType, i2, scaleType2, z);
                }
            } else {
                DialogController2.DialogParams dialogParams4 = this.params;
                dialogParams4.customButton7ImageUrl = str;
                dialogParams4.customButton7Listener = onClickListener;
                dialogParams4.customButton7ImageParams = new TXSimpleImageView.ImageParams();
                applyImageParams(this.params.customButton7ImageParams, scaleType, i2, scaleType2, z);
            }
            return this;
        }

        /**
         * Ids -3, -2 and -1 are DialogInterface.BUTTON_NEUTRAL, BUTTON_NEGATIVE and
         * BUTTON_POSITIVE. Any other id, including the custom -4 to -7, is ignored.
         */
        public Builder setButtonTextColor(int i, int i2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 28);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 28, new Object[]{this, Integer.valueOf(i),
                        Integer.valueOf(i2)});
            }
            if (i == -3) {
                this.params.neutralTextColor = i2;
            } else if (i == -2) {
                this.params.negativeTextColor = i2;
            } else if (i == -1) {
                this.params.positiveTextColor = i2;
            }
            return this;
        }

        /**
         * Same id mapping as setButtonTextColor; i2 is stored unchanged as the size.
         */
        public Builder setButtonTextSize(int i, int i2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 29);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 29, new Object[]{this, Integer.valueOf(i),
                        Integer.valueOf(i2)});
            }
            if (i == -3) {
                this.params.neutralTextSize = i2;
            } else if (i == -2) {
                this.params.negativeTextSize = i2;
            } else if (i == -1) {
                this.params.positiveTextSize = i2;
            }
            return this;
        }

        /**
         * Sets hasCancelButton to true even when the listener is null. No setter here turns it
         * back off.
         */
        public Builder setCancelButton(DialogInterface.OnClickListener onClickListener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 27);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 27, this, onClickListener);
            }
            DialogController2.DialogParams dialogParams = this.params;
            dialogParams.hasCancelButton = true;
            dialogParams.cancelListener = onClickListener;
            return this;
        }

        /**
         * Stored only in params. applyParams does not pass it to the dialog directly, so it
         * reaches the dialog only through params.applyTo.
         */
        public Builder setCancelableFlag(boolean z) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 44);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 44, this, z);
            }
            this.params.cancelable = z;
            return this;
        }

        /**
         * Unlike cancelable, this value is also set on the dialog itself in applyParams.
         */
        public Builder setCanceledOnTouchOutside(boolean z) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 30);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 30, this, z);
            }
            this.params.cancelableOnTouchOutside = z;
            return this;
        }

        /**
         * Stored in params.contentGravity and read only when params.applyTo copies it.
         */
        public Builder setContentGravity(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 20);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 20, this, i);
            }
            this.params.contentGravity = i;
            return this;
        }

        /**
         * Has no redirect hook, unlike most setters; the value goes straight into params.
         */
        public Builder setStyle(int style) {
            this.params.style = style;
            return this;
        }

        /**
         * The value is stored in params.buttonLayout.
         */
        public Builder setButtonOrientation(int buttonLayout) {
            this.params.buttonLayout = buttonLayout;
            return this;
        }

        /**
         * Compares with the named DialogInterface constants, which are the same -1, -2 and -3 that
         * the other setters test as literals.
         */
        public Builder setButtonTextStyle(int which, int typeface) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                this.params.positiveTypeface = typeface;
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                this.params.negativeTypeface = typeface;
            } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                this.params.neutralTypeface = typeface;
            }
            return this;
        }

        /**
         * Content text is a separate field from message; setting one does not touch the other.
         */
        public Builder setContentText(CharSequence charSequence) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 3);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 3, this, charSequence);
            }
            this.params.contentText = charSequence;
            return this;
        }

        /**
         * Resolves the resource at once through params.context. An unknown id therefore throws
         * Resources.NotFoundException from this call rather than when the dialog is shown.
         */
        public Builder setContentTextRes(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 5);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 5, this, i);
            }
            DialogController2.DialogParams dialogParams = this.params;
            dialogParams.contentText = dialogParams.context.getText(i);
            return this;
        }

        /**
         * Stores the view with useCustomView false, while setCustomViewWithPadding sets it true.
         * The two calls differ in that flag as well as in the padding.
         */
        public Builder setCustomView(View view) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 37);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 37, this, view);
            }
            DialogController2.DialogParams dialogParams = this.params;
            dialogParams.customView = view;
            dialogParams.useCustomView = false;
            return this;
        }

        /**
         * Padding arguments are left, top, right, bottom, the same order as View.setPadding.
         */
        public Builder setCustomViewWithPadding(View view, int i, int i2, int i3, int i4) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 39);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 39, this, view, Integer.valueOf(i),
                        Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4));
            }
            DialogController2.DialogParams dialogParams = this.params;
            dialogParams.customView = view;
            dialogParams.useCustomView = true;
            dialogParams.paddingLeft = i;
            dialogParams.paddingTop = i2;
            dialogParams.paddingRight = i3;
            dialogParams.paddingBottom = i4;
            return this;
        }

        /**
         * Stored unchanged; no range check is applied here.
         */
        public Builder setDimAmount(float f) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 13);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 13, new Object[]{this, Float.valueOf(f)});
            }
            this.params.dimAmount = f;
            return this;
        }

        /**
         * Stored in params only; nothing in this file reads it.
         */
        public Builder setDismissOnClick(boolean z) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 42);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 42, this, z);
            }
            this.params.dismissOnClick = z;
            return this;
        }

        /**
         * Stores a boxed Boolean, so null is kept as null rather than turned into false.
         */
        public Builder setFlag(Boolean bool) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 4);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 4, this, bool);
            }
            this.params.flag = bool;
            return this;
        }

        /**
         * Stored in params.fullScreen for params.applyTo to use.
         */
        public Builder setFullScreen(boolean z) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 41);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 41, this, z);
            }
            this.params.fullScreen = z;
            return this;
        }

        /**
         * Stored in params.gravity, which is separate from contentGravity.
         */
        public Builder setGravity(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 14);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 14, this, i);
            }
            this.params.gravity = i;
            return this;
        }

        /**
         * A Drawable icon, separate from the icon and image settings of the custom buttons.
         */
        public Builder setIcon(Drawable drawable) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 7);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 7, this, drawable);
            }
            this.params.icon = drawable;
            return this;
        }

        /**
         * Stored unchanged in params.iconPadding.
         */
        public Builder setIconPadding(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 6);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 6, this, i);
            }
            this.params.iconPadding = i;
            return this;
        }

        /**
         * Main image with CENTER_CROP as both the primary and the fallback scale type, and fitXY
         * false. i goes into ImageParams.resId.
         */
        public Builder setImage(String str, int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 10);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 10, this, str, i);
            }
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            return setImageInternal(str, scaleType, i, scaleType, false);
        }

        /**
         * The caller chooses the primary scale type; the fallback stays CENTER_CROP.
         */
        public Builder setImage(String str, ImageView.ScaleType scaleType, int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 9);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 9, new Object[]{this, str,
                        scaleType, Integer.valueOf(i)});
            }
            return setImageInternal(str, scaleType, i, ImageView.ScaleType.CENTER_CROP, false);
        }

        /**
         * Stored unchanged in params.layoutResId.
         */
        public Builder setLayoutResId(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 15);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 15, this, i);
            }
            this.params.layoutResId = i;
            return this;
        }

        /**
         * Margin arguments are left, top, right, bottom.
         */
        public Builder setMargins(int i, int i2, int i3, int i4) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 16);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 16, this, Integer.valueOf(i),
                        Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4));
            }
            DialogController2.DialogParams dialogParams = this.params;
            dialogParams.marginLeft = i;
            dialogParams.marginTop = i2;
            dialogParams.marginRight = i3;
            dialogParams.marginBottom = i4;
            return this;
        }

        /**
         * Message is a separate field from contentText and subtitle.
         */
        public Builder setMessage(CharSequence charSequence) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 11);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 11, this, charSequence);
            }
            this.params.message = charSequence;
            return this;
        }

        /**
         * Resolves the text at once through params.context, so an invalid id fails here.
         */
        public Builder setMessageRes(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 12);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 12, this, i);
            }
            DialogController2.DialogParams dialogParams = this.params;
            dialogParams.message = dialogParams.context.getText(i);
            return this;
        }

        /**
         * Stored in params.noTitle; it does not clear a title set earlier.
         */
        public Builder setNoTitle(boolean z) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 46);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 46, this, z);
            }
            this.params.noTitle = z;
            return this;
        }

        /**
         * In applyParams this is attached only when non-null, so passing null keeps the dialog's
         * existing cancel listener.
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 47);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 47, this, onCancelListener);
            }
            this.params.onCancelListener = onCancelListener;
            return this;
        }

        /**
         * Always set on the dialog in applyParams, even when null.
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 48);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 48, this, onDismissListener);
            }
            this.params.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Like the cancel listener, it reaches the dialog only when non-null.
         */
        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 50);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 50, this, onKeyListener);
            }
            this.params.onKeyListener = onKeyListener;
            return this;
        }

        /**
         * Always set on the dialog in applyParams. Builder.show calls show() right after create,
         * so this listener is attached before the dialog appears.
         */
        public Builder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 49);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 49, this, onShowListener);
            }
            this.params.onShowListener = onShowListener;
            return this;
        }

        /**
         * Held strongly by params here but only weakly by the dialog. Once the Builder is dropped,
         * only the caller's own reference keeps the callback alive.
         */
        public Builder setOnViewPreparedListener(ExtendedDialogInterface.DialogCallback dialogCallback) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 43);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 43, this, dialogCallback);
            }
            this.params.onViewPreparedListener = dialogCallback;
            return this;
        }

        /**
         * Passed to the dialog's setPriority in applyParams.
         */
        public Builder setPriority(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 51);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 51, this, i);
            }
            this.params.priority = i;
            return this;
        }

        /**
         * Stored in params.showCloseIcon for params.applyTo to use.
         */
        public Builder setShowCloseIcon(boolean z) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 40);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 40, this, z);
            }
            this.params.showCloseIcon = z;
            return this;
        }

        /**
         * Subtitle is separate from title; each has its own text and resource setter.
         */
        public Builder setSubtitle(CharSequence charSequence) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 21);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 21, this, charSequence);
            }
            this.params.subtitle = charSequence;
            return this;
        }

        /**
         * Resolves the text at once through params.context.
         */
        public Builder setSubtitleRes(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 22);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 22, this, i);
            }
            DialogController2.DialogParams dialogParams = this.params;
            dialogParams.subtitle = dialogParams.context.getText(i);
            return this;
        }

        /**
         * Stored in params.theme only. The dialog constructors that create calls do not receive
         * this value.
         */
        public Builder setTheme(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 17);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 17, this, i);
            }
            this.params.theme = i;
            return this;
        }

        /**
         * A later setTitleRes call replaces this value, and the reverse.
         */
        public Builder setTitle(CharSequence charSequence) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 19);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 19, this, charSequence);
            }
            this.params.title = charSequence;
            return this;
        }

        /**
         * Resolves the text at once through params.context.
         */
        public Builder setTitleRes(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 18);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 18, this, i);
            }
            DialogController2.DialogParams dialogParams = this.params;
            dialogParams.title = dialogParams.context.getText(i);
            return this;
        }

        /**
         * The three values are passed unchanged to params.setTitleLayout.
         */
        public Builder setTitleLayout(int i, int i2, int i3) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 38);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 38, new Object[]{this, Integer.valueOf(i),
                        Integer.valueOf(i2), Integer.valueOf(i3)});
            }
            this.params.setTitleLayout(i, i2, i3);
            return this;
        }

        /**
         * Stored in params.useDialogFlag, separate from the Boolean set by setFlag.
         */
        public Builder setUseDialogFlag(boolean z) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 45);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 45, this, z);
            }
            this.params.useDialogFlag = z;
            return this;
        }

        /**
         * Stored in params.windowAnimations.
         */
        public Builder setWindowAnimations(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 36);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 36, this, i);
            }
            this.params.windowAnimations = i;
            return this;
        }

        /**
         * Writes the four values into the ImageParams it is given and returns nothing. Callers
         * must pass an object already stored in params, or the values are lost.
         */
        public void applyImageParams(TXSimpleImageView.ImageParams imageParams, ImageView.ScaleType scaleType,
                                     int i, ImageView.ScaleType scaleType2, boolean z) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 23);
            if (redirector != null) {
                redirector.redirect((short) 23, this, imageParams, scaleType, Integer.valueOf(i), scaleType2,
                        Boolean.valueOf(z));
                return;
            }
            imageParams.scaleType = scaleType;
            imageParams.resId = i;
            imageParams.fallbackScaleType = scaleType2;
            imageParams.fitXY = z;
        }

        /**
         * Replaces params.imageParams with a fresh object before filling it, so an earlier
         * setImage call leaves no fields behind.
         */
        public Builder setImageInternal(String str, ImageView.ScaleType scaleType, int i,
                                        ImageView.ScaleType scaleType2, boolean z) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 8);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 8, this, str,
                        scaleType, Integer.valueOf(i), scaleType2, Boolean.valueOf(z));
            }
            DialogController2.DialogParams dialogParams = this.params;
            dialogParams.imageUrl = str;
            dialogParams.imageParams = new TXSimpleImageView.ImageParams();
            applyImageParams(this.params.imageParams, scaleType, i, scaleType2, z);
            return this;
        }

        /**
         * Called by the constructor. Calling it again discards every setting made so far, because
         * params is replaced.
         */
        public void createParams(Context context) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, context);
                return;
            }
            this.params = new DialogController2.DialogParams(context);
        }

        /**
         * buildDialog comes first so a subclass can supply its own dialog type, and applyParams
         * then configures it. The returned dialog is not shown.
         */
        public CommonDialog create() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 52);
            if (redirector != null) {
                return (CommonDialog) redirector.redirect((short) 52, this);
            }
            CommonDialog buildDialog = buildDialog();
            applyParams(buildDialog);
            return buildDialog;
        }

        /**
         * Skips buildDialog and uses the themed constructor with style i. An override of
         * buildDialog does not affect this path.
         */
        public CommonDialog createWithStyle(@StyleRes int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 53);
            if (redirector != null) {
                return (CommonDialog) redirector.redirect((short) 53, this, i);
            }
            CommonDialog commonDialog = new CommonDialog(this.params.context, i);
            applyParams(commonDialog);
            return commonDialog;
        }

        /**
         * Notifies the manager with state 0 only after show(), so the manager hears about the
         * dialog once it is on screen. onDismiss later reports 1.
         */
        public CommonDialog show() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 56);
            if (redirector != null) {
                return (CommonDialog) redirector.redirect((short) 56, this);
            }
            // Goes through create(), so subclasses that override buildDialog are honoured here
            // too.
            CommonDialog create = create();
            create.show();
            CommonDialogManager.getInstance().notifyDialogState(create, 0);
            return create;
        }

        /**
         * Factory used by create and show; it constructs with params.context and the default
         * theme.
         */
        public CommonDialog buildDialog() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 55);
            if (redirector != null) {
                return (CommonDialog) redirector.redirect((short) 55, this);
            }
            return new CommonDialog(this.params.context);
        }

        /**
         * Resolves the label at once through params.context, then stores it with the listener. Ids
         * other than -3, -2 and -1 are ignored.
         */
        public Builder setButton(int i, int i2, DialogInterface.OnClickListener onClickListener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 25);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 25, new Object[]{this, Integer.valueOf(i),
                        Integer.valueOf(i2), onClickListener});
            }
            if (i == -3) {
                DialogController2.DialogParams dialogParams = this.params;
                dialogParams.neutralText = dialogParams.context.getText(i2);
                this.params.neutralListener = onClickListener;
            } else if (i == -2) {
                DialogController2.DialogParams dialogParams2 = this.params;
                dialogParams2.negativeText = dialogParams2.context.getText(i2);
                this.params.negativeListener = onClickListener;
            } else if (i == -1) {
                DialogController2.DialogParams dialogParams3 = this.params;
                dialogParams3.positiveText = dialogParams3.context.getText(i2);
                this.params.positiveListener = onClickListener;
            }
            return this;
        }

        /**
         * Same id mapping as the other button setters; i2 is stored unchanged as the colour.
         */
        public Builder setButtonBackgroundColor(int i, int i2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 26);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 26, new Object[]{this, Integer.valueOf(i),
                        Integer.valueOf(i2)});
            }
            if (i == -3) {
                this.params.neutralBgColor = i2;
            } else if (i == -2) {
                this.params.negativeBgColor = i2;
            } else if (i == -1) {
                this.params.positiveBgColor = i2;
            }
            return this;
        }

        /**
         * Stores the label text directly, without a resource lookup. Example: i = -2 sets
         * negativeText and negativeListener.
         */
        public Builder setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2276, (short) 24);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 24, new Object[]{this, Integer.valueOf(i),
                        charSequence, onClickListener});
            }
            if (i == -3) {
                this.params.neutralText = charSequence;
                this.params.neutralListener = onClickListener;
            } else if (i == -2) {
                this.params.negativeText = charSequence;
                this.params.negativeListener = onClickListener;
            } else if (i == -1) {
                this.params.positiveText = charSequence;
                this.params.positiveListener = onClickListener;
            }
            return this;
        }
    }

    // Dismisses the dialog when the orientation changes (if configured) or when the split-screen check holds.
    public class ConfigurationListener implements ComponentCallbacks {

        /**
         * No work beyond the redirect hook.
         */
        @Override
        public void onLowMemory() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2277, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this);
            }
        }

        /**
         * Inner class, so each instance is tied to the CommonDialog that created it in onCreate.
         */
        public ConfigurationListener() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2277, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, CommonDialog.this);
            }
        }

        /**
         * Example: with mCurrentOrientation at 1 and a new orientation of 2, the field becomes 2.
         * If dismissWhenOrientationChanged() is true, the dialog closes and the method returns; if
         * it is false, execution falls through to the split-screen test. That test runs on every
         * configuration change, even one that does not change orientation.
         */
        @Override
        public void onConfigurationChanged(Configuration configuration) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2277, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, configuration);
                return;
            }
            // Updating the field before the flag check keeps the stored orientation current even
            // when the dialog stays open.
            if (configuration.orientation != CommonDialog.this.mCurrentOrientation) {
                CommonDialog.this.mCurrentOrientation = configuration.orientation;
                if (CommonDialog.this.dismissWhenOrientationChanged()) {
                    CommonDialog.this.dismiss();
                    return;
                }
            }
            // Passes the dialog's own context to the helper; when it returns true, the dialog is
            // dismissed through the same guarded dismiss().
            if (SplitScreenHelper.isSplitSupported(CommonDialog.this.getContext())) {
                CommonDialog.this.dismiss();
            }
        }
    }
}
