/*
 * Shows a scanned code result that arrives in the launching intent's "code_result" extra, lets the
 * user copy it to the clipboard, and closes when the return icon is tapped. onCreate calls
 * initParam before initUI, so result is already filled when the text view and the copy button read
 * it. Each method and listener first asks PatchRedirectCenter for a redirector under its own id
 * pair; when one is returned, the call is handed to it and the normal body below is skipped.
 */
package com.tencent.videolite.android.scan;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.dialog.SafeClickListener;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

public class ScanBarcodeResultActivity
extends CommonActivity {
    /**
     * Set once in the static block: the activity_scan_result layout normally, or 0 if a redirector
     * existed when the class was loaded.
     */
    @LayoutRes
    public static final int LAYOUT_RES;
    /**
     * Null until initParam finds extras on the intent; it stays null when the intent carries no
     * extras, and it may also be null when the extras hold no "code_result" string.
     */
    public String result;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9504, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
            LAYOUT_RES = 0;
        } else {
            LAYOUT_RES = R.layout.activity_scan_result;
        }
    }

    public ScanBarcodeResultActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9504, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Static accessor that the anonymous copy listener uses to read result. It returns the field
     * as it is at click time, so it sees whatever initParam stored.
     */
    public static String access$000(ScanBarcodeResultActivity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9504, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, activity);
        }
        return activity.result;
    }

    private void initParam() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9504, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // getExtras can return null for an intent without extras; in that case result is left
        // unchanged rather than cleared.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.result = bundle.getString("code_result");
        }
    }

    private void initUI() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9504, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The content view has to be set before the findViewById calls below, or those lookups
        // find nothing.
        this.setContentView(LAYOUT_RES);
        Button button = (Button) this.findViewById(R.id.btn_copy);
        // The copy logic lives in onNoDoubleClick; when that method is invoked is decided inside
        // SafeClickListener, not here.
        button.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9503, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, ScanBarcodeResultActivity.this);
                }
            }

            @Override
            public void onNoDoubleClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9503, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // The toast is shown only when the clipboard service is returned, so a missing
                // service produces no copy and no message.
                ClipboardManager clipboardManager = (ClipboardManager) ScanBarcodeResultActivity.this.getSystemService("clipboard");
                if (clipboardManager != null) {
                    clipboardManager.setText(ScanBarcodeResultActivity.access$000(ScanBarcodeResultActivity.this));
                    ToastHelper.showShortToast(ScanBarcodeResultActivity.this, "\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
                }
            }
        });
        ((TextView) this.findViewById(R.id.bar_code_result)).setText(this.result);
        // The back icon runs the normal back handling first and then reports the click to
        // EventCollector.
        this.findViewById(R.id.iv_scan_return).setOnClickListener(view -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9504, (short) 5);
            if (redirector1 != null) {
                redirector1.redirect((short) 5, this, view);
                return;
            }
            this.onBackPressed();
            EventCollector.getInstance().onViewClicked(view);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9504, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, bundle);
            return;
        }
        // Activity requires super.onCreate before any view work; initParam must run before initUI
        // because initUI reads result.
        super.onCreate(bundle);
        this.initParam();
        this.initUI();
    }
}
