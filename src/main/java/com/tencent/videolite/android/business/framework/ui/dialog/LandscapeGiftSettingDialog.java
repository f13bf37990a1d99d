/*
 * Landscape version of the gift-effect switch dialog. It reuses all the setup in
 * PortraitGiftSettingDialog and changes only three hooks that the parent calls. getLayout supplies
 * the layout that the parent's onCreateView inflates, and onStart also sets system UI visibility
 * flags on the dialog window's decor view. setTopRound is emptied, so the parent's viewSettings
 * adds no rounded outline to the title. Every method first asks PatchRedirectCenter for a
 * redirector; when one is returned, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Dialog;
import android.view.Window;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

/**
 * 全屏直播界面礼物特效开关设置的弹窗
 */
public final class LandscapeGiftSettingDialog extends PortraitGiftSettingDialog {
    @NotNull
    public static final String TAG = "LandscapeGiftSettingDialog";
    @NotNull
    public static final LandscapeGiftSettingDialog.Companion Companion;

    static {
        // When a redirector is present, the static Companion is left null, so Companion must not
        // be dereferenced in that case.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4481, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
            Companion = null;
        } else {
            Companion = new LandscapeGiftSettingDialog.Companion(null);
        }
    }

    public LandscapeGiftSettingDialog() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4481, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this);
        }
    }

    @Override
    public int getLayout() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4481, (short) 2);
        if (patchRedirector != null) {
            return ((Integer) patchRedirector.redirect((short) 2, (Object) this)).intValue();
        }
        // This is the layout inflated by the parent's onCreateView in place of the portrait one,
        // so it must hold the same view ids that the parent's bindViews looks up.
        return R.layout.dialog_landscape_gift_setting;
    }

    @Override
    public void onStart() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4481, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, (Object) this);
            return;
        }
        // The window flags are set only after super.onStart and only when both the dialog and its
        // window exist; if either is missing, the flags are left untouched.
        super.onStart();
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.getDecorView().setSystemUiVisibility(5124);
        }
    }

    /**
     * This replaces the parent's title rounding with an empty body, so viewSettings leaves the
     * title without a rounded outline in this layout.
     */
    @Override // com.tencent.videolite.android.business.framework.ui.dialog.PortraitGiftSettingDialog
    public void setTopRound() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4481, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, (Object) this);
        }
    }

    /**
     * It holds no state and exists only as the instance stored in the static Companion field.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4480, (short) 1);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 1, (Object) this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4480, (short) 2);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 2, (Object) this, (Object) marker);
            }
        }
    }
}
