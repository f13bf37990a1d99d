/*
 * Shows a blocking first-run consent dialog and routes the user onward from it. onCreate reads an
 * optional deep link into schemeUrl. initDialog then builds the dialog, whose body comes from
 * getContentView as a height-capped scroll view holding four tappable policy links. Accepting
 * records consent in PolicyStorage, runs the two application init steps if they have not run yet,
 * and opens the home screen with the deep link. Refusing stores a false agreement and finishes.
 * canClickHyperlink is cleared on a link tap and set again in onResume, so a tap opens one detail
 * page per return to this screen.
 */
package com.tencent.videolite.android.ui.huawei;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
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
import com.tencent.ttpic.baseutils.view.StatusBarUtil;
import com.tencent.videolite.android.application.VideoLiteApplicationLike;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.reportapi.FontLockActivity;
import com.tencent.videolite.android.ui.HomeActivity;

import java.util.ArrayList;

import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.span.SpanTextAdapter;
import app.ui.util.DeviceUtils;
import n.z.h0.a.config.ActionInfo;

public class AgreementActivity extends FontLockActivity {
    /**
     * Kept so that onConfigurationChanged can dismiss and rebuild the dialog and onDestroy can
     * dismiss it; null means there is nothing to rebuild.
     */
    public CommonDialog commonDialog;
    /**
     * Deep link from the "schemaUrl" extra. It is forwarded to the home screen as "next_action"
     * only when non-empty; if it is null or empty, the home screen opens with no next_action.
     */
    public String schemeUrl;
    /**
     * One listener serves both dialog buttons, and the button id passed to onClick picks the
     * branch.
     */
    public DialogInterface.OnClickListener onClickListener;
    /**
     * Debounce flag for link taps. It is true until the first tap and is set back to true in
     * onResume.
     */
    public boolean canClickHyperlink;

    public AgreementActivity() {
        // Hot-patch hook: a registered redirector replaces the body of this member.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15588, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        onClickListener = new DialogInterface.OnClickListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(15582, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, AgreementActivity.this);
                }
            }

            @Override
            public void onClick(DialogInterface dialog, int op) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15582, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, dialog, op);
                    return;
                }
                // -2 is DialogInterface.BUTTON_NEGATIVE (refuse) and -1 is BUTTON_POSITIVE
                // (accept); any other id falls through and does nothing.
                if (op != -2) {
                    if (op == -1) {
                        dialog.dismiss();
                        // Authorisation, agreement and the acceptance time are stored before any
                        // SDK work starts, then the SDK is told that permission was granted.
                        PolicyStorage.userAuthorization.setValue(true);
                        PolicyStorage.agreePolicy.setValue(true);
                        PolicyStorage.agreePolicyTime.setValue(System.currentTimeMillis());
                        Tencent.setIsPermissionGranted(true);

                        // SDK initialisation waits for consent. hasInitSdk keeps init1 and init2
                        // from running again if they already ran, and they must run in this order.
                        if (!VideoLiteApplicationLike.hasInitSdk) {
                            VideoLiteApplicationLike.init1(getApplicationContext());
                            VideoLiteApplicationLike.init2(getApplicationContext());
                        }

                        Intent intent = new Intent(AgreementActivity.this, HomeActivity.class);
                        if (!TextUtils.isEmpty(schemeUrl)) {
                            intent.putExtra("next_action", schemeUrl);
                        }
                        startActivity(intent);
                        // Passing 0, 0 turns off the enter and exit transitions for the switch to
                        // the home screen.
                        overridePendingTransition(0, 0);
                        finish();
                    }
                } else {
                    // Refusal stores agreePolicy as false and leaves userAuthorization and the
                    // timestamp untouched. The gate then closes without opening the home screen.
                    PolicyStorage.agreePolicy.setValue(false);
                    dialog.dismiss();
                    finish();
                }
            }

        };
        canClickHyperlink = true;
    }

    private View getContentView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15588, (short) 7);
        if (redirector != null) {
            return (View) redirector.redirect((short) 7, this);
        }
        Context context = this.getApplicationContext();
        // Usable height is the activity's long side minus the status bar. For example, a long side
        // of 2400 and a status bar of 100 give 2300.
        int agreementContentHeight = UIHelper.getActivityLongSide(this) - StatusBarUtil.getStatusBarHeight();

        // The view is inflated without a parent, so its size is set explicitly below instead of
        // coming from layout params.
        MaxHeightScrollView scrollView = (MaxHeightScrollView) Utils.getInflater().inflate(R.layout.private_protocal_dialog_span_text_view, null);
        // 65% of the usable height caps the scroll view; continuing the example, (int)(2300 *
        // 0.65) = 1495 px.
        int scrollContentHeight = (int) ((agreementContentHeight) * 0.65f);
        scrollView.setMaxHeight(scrollContentHeight);
        UIHelper.setLayoutSize(scrollView, -100, scrollContentHeight);

        SpanTextView content = (SpanTextView) scrollView.findViewById(R.id.stv_private_policy);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Link spans use the same colour resource as the accept button's background.
        content.setSpanForegroundColor(context.getResources().getColor(R.color.color_d7000f));

        // Builds four label and URL pairs, each pairing a string resource label with a URL read
        // from KvConfig when the view is built. A rebuild after a configuration change therefore
        // picks up current values.
        ArrayList<ActionInfo> actionInfoList = new ArrayList<>();
        ActionInfo actionInfo = new ActionInfo();
        actionInfo.label = context.getResources().getString(R.string.string_privacy_policy_guide);
        Action action = new Action();
        action.url = KvConfig.privacyProtectUrl;
        actionInfo.action = action;
        actionInfoList.add(actionInfo);

        actionInfo = new ActionInfo();
        actionInfo.label = context.getResources().getString(R.string.string_soft_license_agreement_guide);
        action = new Action();
        action.url = KvConfig.softwareAgreementUrl;
        actionInfo.action = action;
        actionInfoList.add(actionInfo);

        actionInfo = new ActionInfo();
        actionInfo.label = context.getResources().getString(R.string.string_3rd_dir);
        action = new Action();
        action.url = KvConfig.sdkListUrl;
        actionInfo.action = action;
        actionInfoList.add(actionInfo);

        actionInfo = new ActionInfo();
        actionInfo.label = context.getResources().getString(R.string.string_info_share);
        action = new Action();
        action.url = KvConfig.infoshareListUrl;
        actionInfo.action = action;
        actionInfoList.add(actionInfo);

        String protocolContentFormat = context.getResources().getString(R.string.string_preinstall_policy);
        // The adapter combines the format string with the list; the callback below receives a
        // tapped entry's text and Action and uses them as the detail page's title and URL.
        SpanTextAdapter adapter = new SpanTextAdapter(protocolContentFormat, actionInfoList);
        adapter.setCallback(new SpanTextAdapter.ActionCallback() {
            {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(15589, (short) 1);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 1, this, AgreementActivity.this);
                }
            }

            @Override
            public void onAction(String s, Action action) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15589, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, s, action);
                    return;
                }
                // The flag is cleared before the detail activity starts, so repeated taps are
                // ignored until onResume sets it back.
                if (canClickHyperlink) {
                    canClickHyperlink = false;
                    Intent intent = new Intent(AgreementActivity.this, AgreementDetailActivity.class);
                    intent.putExtra("url", action.url);
                    intent.putExtra("title", s);
                    AgreementActivity.this.startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }
        });
        content.setAdapter(adapter);

        return scrollView;
    }

    private void initDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15588, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        // On one device model running API 29 or later, the refuse button (-2) gets its own
        // background. This is set before the shared chain, which colours only the accept button
        // (-1).
        if (Build.VERSION.SDK_INT >= 29 && DeviceUtils.isModelSkwA0()) {
            builder.setButtonBackgroundColor(-2, R.color.c2);
        }
        // getContentView runs inside this chain, so every call to initDialog builds a fresh scroll
        // view sized for the current screen. Both buttons share onClickListener.
        commonDialog = builder.setPriority(6)
                .setContentTextRes(R.string.authorization_title)
                .setButton(-2, StringUtils.getString(R.string.authorization_deagree), onClickListener)
                .setButton(-1, StringUtils.getString(R.string.authorization_agree), onClickListener)
                .setWindowAnimations(1)
                .setButtonTextSize(-1, 1)
                .setButtonTextSize(-2, 1)
                .setButtonBackgroundColor(-1, getResources().getColor(R.color.color_d7000f))
                .setFlag(true)
                .setCustomViewWithPadding(getContentView(), 0, 0, 0, 0).show();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15588, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, configuration);
            return;
        }
        super.onConfigurationChanged(configuration);
        // The dialog is rebuilt only when one exists. Dismissing first keeps a second dialog from
        // stacking on the old one, and the new dialog recomputes its height for the new
        // configuration.
        if (this.commonDialog != null) {
            this.commonDialog.dismiss();
            this.initDialog();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15588, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_agreement);

        Intent intent = this.getIntent();
        // The extra is optional; without it, schemeUrl stays null and acceptance opens the home
        // screen with no next_action.
        if (intent.hasExtra("schemaUrl")) {
            schemeUrl = intent.getStringExtra("schemaUrl");
        }
        this.initDialog();
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15588, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The dialog is dismissed before super.onDestroy, and the field is nulled so a later
        // onConfigurationChanged has nothing to rebuild.
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15588, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onResume();
        // Link taps are allowed again once the screen is back in front, for example after
        // returning from AgreementDetailActivity.
        canClickHyperlink = true;
    }
}
