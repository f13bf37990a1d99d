/*
 * Provides a DialogFragment whose window fills the screen with a transparent background, a
 * transparent status bar and a configurable navigation bar color, with an option to go fullscreen
 * and hide navigation. show and dismiss are overridden to tolerate saved state and to stop one
 * instance from being added twice, using the mAdding flag between commit and attachment. A
 * DismissCallback set through setOnDismissListener is notified after the base class handles
 * dismissal. Each method first checks PatchRedirectCenter, and when a redirector is returned it
 * delegates to it and skips its own body.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ImmeDialogFragment extends DialogFragment {

    /**
     * Read in onStart, so it must be set before the dialog starts to take effect.
     */
    public boolean         needFlagFullScreen = false;
    /**
     * Defaults to 0, a fully transparent color int; onStart applies it to the window.
     */
    public int             navigationBarColor;
    /**
     * Set when show commits the add and cleared in dismiss. It covers the gap before isAdded()
     * turns true, since commitAllowingStateLoss runs the transaction asynchronously.
     */
    public boolean         mAdding;
    @Nullable
    public DismissCallback onDismissListener;

    public interface DismissCallback {
        void onDismiss();
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.onStart();
        // getDialog returns null when the fragment shows no dialog, and then only the base onStart
        // runs.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window ewindow = dialog.getWindow();
            if (ewindow != null) {
                // A transparent background and a MATCH_PARENT layout let the content fill the
                // whole window instead of sitting inside the default dialog frame.
                ewindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                ewindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                if (needFlagFullScreen) {
                    ewindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                int emuiFlags = 0x00000C00;
                // setSystemUiVisibility replaces the decor view's flags rather than adding to
                // them, so earlier flags are dropped; the hide-navigation flag below is or-ed onto
                // this value.
                ewindow.getDecorView().setSystemUiVisibility(emuiFlags);
                if (needFlagFullScreen) {
                    ewindow.getDecorView().setSystemUiVisibility(ewindow.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                //设置透明
                ewindow.setStatusBarColor(Color.TRANSPARENT);
                // Applied on every onStart, so a color set after the dialog is shown takes effect
                // the next time the fragment starts.
                ewindow.setNavigationBarColor(navigationBarColor);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // onCreate runs before the dialog is built, which is when the style has to be set for it
        // to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransDialog);
    }

    @Override
    public void show(@NotNull FragmentManager manager, @Nullable String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, manager, tag);
            return;
        }
        // After state is saved the request is dropped, not deferred, so a dialog shown then never
        // appears.
        if (manager.isStateSaved()) {
            return;
        }
        // isAdded() turns true only once the transaction runs, so mAdding blocks a second show
        // made in the meantime: two quick calls add just one fragment.
        if (isAdded() || mAdding) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        mAdding = true;
        // Committing with state loss allowed means this add is not kept if the host state is later
        // restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Cleared before anything else, so the fragment can be shown again even if it was never
        // attached.
        mAdding = false;
        // With no fragment manager, that is when not attached, nothing is dismissed;
        // dismissAllowingStateLoss avoids failing after state is saved.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public final int getNavigationBarColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return navigationBarColor;
    }

    /**
     * 设置NavigationBarColor
     *
     * @param navigationBarColor 导航栏颜色
     */
    public final void setNavigationBarColor(int navigationBarColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, navigationBarColor);
            return;
        }
        this.navigationBarColor = navigationBarColor;
    }

    public final boolean getNeedFlagFullScreen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return needFlagFullScreen;
    }

    /**
     * 是否需要flag fullscreen+navigationbar隐藏
     *
     * @param needFlagFullScreen true false
     */
    public final void setNeedFlagFullScreen(boolean needFlagFullScreen) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, needFlagFullScreen);
            return;
        }
        this.needFlagFullScreen = needFlagFullScreen;
    }

    @Nullable
    public final DismissCallback getOnDismissListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 6);
        if (redirector != null) {
            return (DismissCallback) redirector.redirect((short) 6, this);
        }
        return onDismissListener;
    }

    public final void setOnDismissListener(@Nullable DismissCallback onDismissListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onDismissListener);
            return;
        }
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, dialog);
            return;
        }
        super.onDismiss(dialog);
        // The callback runs after the base class handles the dismissal, and only if one was set.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * The fragment framework needs this public no-argument constructor to re-create the fragment
     * after a configuration change or a process restart.
     */
    public ImmeDialogFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
