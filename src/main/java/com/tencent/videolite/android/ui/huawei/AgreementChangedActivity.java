/*
 * Asks the user to accept a changed policy, taking the dialog title and HTML body from
 * PolicyStorage instead of from resources. onCreate reads the optional deep link and shows the
 * dialog. It then marks the change dialog as shown and currently showing, and resets
 * agreeChangedPolicy to false. Accepting clears the showing and pending flags, sets
 * agreeChangedPolicy, runs the application init steps if needed and opens the home screen with the
 * deep link. Refusing only dismisses and finishes, and onNewIntent lets a reused instance take up
 * a newer deep link for the accept path.
 */
package com.tencent.videolite.android.ui.huawei;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.tauth.Tencent;
import com.tencent.videolite.android.application.VideoLiteApplicationLike;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.reportapi.FontLockActivity;
import com.tencent.videolite.android.ui.HomeActivity;

import app.config.flags.PolicyStorage;

public class AgreementChangedActivity extends FontLockActivity {
    public CommonDialog commonDialog;
    /**
     * Set from the "schemaUrl" extra in onCreate or onNewIntent; the accept path forwards it as
     * "next_action" only when non-empty.
     */
    public String schemeUrl;
    public DialogInterface.OnClickListener onClickListener;

    public AgreementChangedActivity() {
        // Hot-patch hook: a registered redirector replaces the body of this member.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15586, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        onClickListener = new DialogInterface.OnClickListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(15587, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, AgreementChangedActivity.this);
                }
            }

            @Override
            public void onClick(DialogInterface dialog, int op) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15587, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, dialog, op);
                    return;
                }
                // -2 is the negative (disagree) button and -1 the positive one; any other id does
                // nothing.
                if (op != -2) {
                    if (op == -1) {
                        dialog.dismiss();
                        // Undoes the showingPolicyDialog marker set in onCreate, stores acceptance
                        // of the change and clears the pending-change flag.
                        PolicyStorage.showingPolicyDialog.setValue(false);
                        PolicyStorage.agreeChangedPolicy.setValue(true);
                        PolicyStorage.needShowPolicyChangeDialog.setValue(false);
                        Tencent.setIsPermissionGranted(true);

                        // Initialisation is skipped when hasInitSdk is already true; otherwise
                        // init1 runs before init2.
                        if (!VideoLiteApplicationLike.hasInitSdk) {
                            VideoLiteApplicationLike.init1(getApplicationContext());
                            VideoLiteApplicationLike.init2(getApplicationContext());
                        }

                        Intent intent = new Intent(AgreementChangedActivity.this, HomeActivity.class);
                        if (!TextUtils.isEmpty(schemeUrl)) {
                            intent.putExtra("next_action", schemeUrl);
                        }
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    }
                } else {
                    // Refusal writes nothing, so showingPolicyDialog stays true and
                    // agreeChangedPolicy stays false, as onCreate left them.
                    dialog.dismiss();
                    finish();
                }
            }

        };
    }

    private View getContentView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15586, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this);
        }
        this.getApplicationContext();

        MaxHeightScrollView scrollView = (MaxHeightScrollView) Utils.getInflater().inflate(R.layout.private_protocal_change_dialog, null);
        // The cap is 65% of the default screen height, with no status bar subtracted; for example,
        // 2400 px gives (int)(2400 * 0.65) = 1560.
        int scrollContentHeight = (int) ((UIHelper.getDefaultScreenHeight()) * 0.65f);
        scrollView.setMaxHeight(scrollContentHeight);
        UIHelper.setLayoutSize(scrollView, -100, scrollContentHeight);

        LinkTextView content = (LinkTextView) scrollView.findViewById(R.id.private_policy_change_content);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // The stored body is parsed as HTML, so its anchors become the links handled below. The
        // cast expects the stored value to be a String.
        content.setText(Html.fromHtml((String) PolicyStorage.policyDialogContent.getValue()));
        content.stripUnderLine("", "", false);
        content.setLinkTextColor(content.getContext().getResources().getColor(R.color.color_d7000f));
        content.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
            {
                IPatchRedirector linkRedirector = PatchRedirectCenter.getRedirector(15584, (short) 1);
                if (linkRedirector != null) {
                    linkRedirector.redirect((short) 1, this, AgreementChangedActivity.this);
                }
            }

            @Override
            public boolean onLinkClick(String name, String url) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15584, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this, name, url);
                }
                // Each tapped link opens AgreementDetailActivity with the link URL and uses the
                // anchor text as the page title.
                Intent intent = new Intent(AgreementChangedActivity.this, AgreementDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", name);
                AgreementChangedActivity.this.startActivity(intent);
                overridePendingTransition(0, 0);
                return true;
            }
        });

        return scrollView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15586, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_agreement);

        Intent intent = this.getIntent();
        if (intent.hasExtra("schemaUrl")) {
            schemeUrl = intent.getStringExtra("schemaUrl");
        }

        // The content view is built inside this chain, before the PolicyStorage writes that follow
        // show().
        commonDialog = new CommonDialog.Builder(this)
                .setPriority(6)
                .setContentText((CharSequence) PolicyStorage.policyDialogTitle.getValue())
                .setButton(-2, StringUtils.getString(R.string.authorization_disagree_change), onClickListener)
                .setButton(-1, StringUtils.getString(R.string.authorization_agree_change), onClickListener)
                .setWindowAnimations(1)
                .setButtonTextSize(-1, 1)
                .setButtonTextSize(-2, 1)
                .setButtonBackgroundColor(-1, getResources().getColor(R.color.color_d7000f))
                .setFlag(true)
                .setCustomViewWithPadding(getContentView(), 0, 0, 0, 0).show();

        // These flags are written after show(). Agreement stays false until the user accepts, and
        // the shown and showing markers stay set even if the user leaves without choosing.
        PolicyStorage.agreeChangedPolicy.setValue(false);
        PolicyStorage.hadShownPolicyChangeDialog.setValue(true);
        PolicyStorage.showingPolicyDialog.setValue(true);

    }


    @Override
    public void onNewIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15586, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, intent);
            return;
        }
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest launch. A new intent without
        // schemaUrl leaves the previous schemeUrl in place.
        setIntent(intent);
        if (intent.hasExtra("schemaUrl")) {
            schemeUrl = intent.getStringExtra("schemaUrl");
            LogTools.logVerbose2("xyz", "重入二次弹窗界面，schemeUrl=" + schemeUrl);
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15586, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The dialog is dismissed and cleared before super.onDestroy, so it does not stay attached
        // after the activity ends.
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
        super.onDestroy();
    }
}
