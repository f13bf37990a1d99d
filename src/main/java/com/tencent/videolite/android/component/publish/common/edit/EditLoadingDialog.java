/*
 * A loading DialogFragment that shows a percentage and a cancel text and cannot be closed with the
 * back key. Companion.show finds or creates the one fragment under the tag "EditLoadingDialog" and
 * shows it synchronously. onAttach stores the Activity, and onCreateView then sizes a centred
 * window and inflates the layout. onViewCreated sets the showing flag that updateProgress checks,
 * and onDismiss clears it. Every method first asks PatchRedirectCenter for a redirector, and if
 * one is returned the call goes to it and the normal body is skipped.
 */
package com.tencent.videolite.android.component.publish.common.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditLoadingDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    @NotNull
    public static final String TAG = "EditLoadingDialog";
    @NotNull
    public static final Companion Companion;
    /**
     * Set only in onAttach, and configWindow reads it, so configWindow must not run before the
     * fragment is attached.
     */
    public Activity mActivity;
    /**
     * Stays null until setOnInteractListener is called, and a cancel click before then only
     * reports the click.
     */
    @Nullable
    public OnInteractListener mOnInteractListener;
    public View mRootView;
    public int mScreenHeight;
    public int mScreenWidth;
    public TextView mTvCancel;
    public TextView mTvProgress;
    /**
     * True from onViewCreated until onDismiss, and while false updateProgress ignores its calls,
     * so progress pushed before the view exists or after dismissal is dropped.
     */
    public boolean showing;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13);
            // the patch takes over initialization, so the companion stays unset
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    /**
     * Runs for clicks on the cancel text and only notifies the listener, if one is set; it does
     * not dismiss the dialog itself, so the listener must do that. The click is then reported to
     * EventCollector.
     */
    public static final void onCreateView$lambda_1(EditLoadingDialog editLoadingDialog, View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, editLoadingDialog, view);
            return;
        }
        Intrinsics.checkNotNullParameter(editLoadingDialog, "this$0");
        OnInteractListener onInteractListener = editLoadingDialog.mOnInteractListener;
        if (onInteractListener != null) {
            onInteractListener.onCancelClick();
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Records the display size in mScreenHeight and mScreenWidth, asks the dialog for no title
     * (feature 1), and gives the window a transparent background, the given gravity, zero decor
     * padding and an exact size in pixels. onCreateView calls it before inflating, because a
     * window feature has to be requested before the dialog's content is set.
     */
    private final void configWindow(int gravity, int width, int height) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, Integer.valueOf(gravity), Integer.valueOf(width), Integer.valueOf(height));
            return;
        }
        Activity activity = this.mActivity;
        // Intrinsics.throwUninitializedPropertyAccessException always throws, so the null
        // assignment after it is never reached, and calling this before onAttach fails here.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            activity = null;
        }
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        this.mScreenHeight = displayMetrics.heightPixels;
        this.mScreenWidth = displayMetrics.widthPixels;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
        }
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setGravity(gravity);
                // Zeroing the decor padding makes the width and height set below the real visible
                // size of the box.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = width;
                attributes.height = height;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Does nothing when getDialog() is null, which is the case when the fragment is not hosted as
     * a dialog.
     */
    private final void setCanceledOnTouchOutside(boolean cancel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, Boolean.valueOf(cancel));
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context);
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast requires the host Context to be an Activity, and any other Context throws
        // ClassCastException here.
        this.mActivity = (Activity) context;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 4);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 4, this, inflater, viewGroup, bundle);
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 plus CENTER_VERTICAL 16), and the box is 120
        // by 155 dp turned into pixels for the current density.
        configWindow(17, UIHelper.dpToPx(getContext(), 120.0f), UIHelper.dpToPx(getContext(), 155.0f));
        // Inflates through the fragment's own getLayoutInflater() rather than the inflater
        // argument, and uses attachToRoot false because the fragment adds the returned view
        // itself.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_edit_loading, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R\u2026oading, container, false)");
        this.mRootView = inflate;
        View view = null;
        // inflate was just checked non-null, so this guard and the similar ones below only throw
        // if a view is missing.
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
            inflate = null;
        }
        View findViewById = inflate.findViewById(R.id.mTvCancle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "mRootView.findViewById(R.id.mTvCancle)");
        this.mTvCancel = (TextView) findViewById;
        View rootView = this.mRootView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
            rootView = null;
        }
        View progressView = rootView.findViewById(R.id.mTvProgress);
        Intrinsics.checkNotNullExpressionValue(progressView, "mRootView.findViewById(R.id.mTvProgress)");
        this.mTvProgress = (TextView) progressView;
        TextView textView = this.mTvCancel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvCancel");
            textView = null;
        }
        // The anonymous listener passes this fragment into the static handler, so the listener is
        // looked up at click time, not when the view is built.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                EditLoadingDialog.onCreateView$lambda_1(EditLoadingDialog.this, clickedView);
            }
        });
        // Registering this class as the key listener sends back presses to onKey, and with no
        // dialog nothing is registered.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
        View currentRootView = this.mRootView;
        if (currentRootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
        } else {
            view = currentRootView;
        }
        // Reports the created view to FragmentCollector before it is returned to the fragment
        // framework.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, dialog);
            return;
        }
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Cleared after the super call, so later updateProgress calls no longer touch the old
        // TextView.
        this.showing = false;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, view, bundle);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.showing = true;
        // The back key is handled in onKey, and this closes the other path, so taps outside the
        // box no longer dismiss the dialog.
        setCanceledOnTouchOutside(false);
    }

    public final void setOnInteractListener(@NotNull OnInteractListener onInteractListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, onInteractListener);
        } else {
            Intrinsics.checkNotNullParameter(onInteractListener, "onInteractListener");
            // Replaces any listener set before, and only the latest one gets onCancelClick.
            this.mOnInteractListener = onInteractListener;
        }
    }

    /**
     * progress is a fraction that is truncated, not rounded, and not clamped: 0.456 gives (int)
     * 45.6 = 45, shown as "45%", and 1.5 shows "150%".
     */
    public final void updateProgress(float progress) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, Float.valueOf(progress));
        } else if (this.showing) {
            TextView textView = this.mTvProgress;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvProgress");
                textView = null;
            }
            textView.setText(((int) (100 * progress)) + "%");
        }
    }

    /**
     * Without a redirector this method has no effect.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this);
        }
    }

    // Consumes the back key so the loading dialog cannot be dismissed with it
    @Override
    public boolean onKey(@NotNull DialogInterface dialog, int keyCode, @NotNull KeyEvent event) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 10);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 10, this, dialog, Integer.valueOf(keyCode), event)).booleanValue();
        }
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(event, "event");
        // 4 is KeyEvent.KEYCODE_BACK, and returning true consumes both its down and up events,
        // while other keys return false and get the dialog's default handling.
        return keyCode == 4;
    }

    @Nullable
    public static EditLoadingDialog show(@NotNull FragmentManager manager) {
        return Companion.show(manager);
    }

    public static final class Companion {
        @Nullable
        public final EditLoadingDialog show(@NotNull FragmentManager manager) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8235, (short) 2);
            if (iPatchRedirector != null) {
                return (EditLoadingDialog) iPatchRedirector.redirect((short) 2, this, manager);
            }
            Intrinsics.checkNotNullParameter(manager, "manager");
            try {
                if (!manager.isDestroyed()) {
                    EditLoadingDialog editLoadingDialog = (EditLoadingDialog) manager.findFragmentByTag("EditLoadingDialog");
                    if (editLoadingDialog == null) {
                        editLoadingDialog = new EditLoadingDialog();
                    }
                    editLoadingDialog.showNow(manager, "EditLoadingDialog");
                    return editLoadingDialog;
                }
                return null;
            } catch (Exception unused) {
                return null;
            }
        }

        public Companion() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8235, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        /**
         * The constructor the static initializer uses; the marker is not read and only goes to the
         * redirector.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8235, (short) 3);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 3, this, marker);
            }
        }
    }

    /**
     * Callback for the cancel text; it receives no progress or result data.
     */
    public interface OnInteractListener {
        void onCancelClick();
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate this dialog.
     */
    public EditLoadingDialog() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8237, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
