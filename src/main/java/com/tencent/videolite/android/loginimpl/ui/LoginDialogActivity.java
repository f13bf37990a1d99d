/*
 * Hosts the full-screen login page, whose LoginCommonView reports user choices back through the
 * OnLoginListener2 callbacks implemented here. onCreate sets the slide-in animation and layout,
 * applies landscape status-bar, display-cutout and dark full-screen settings, wires the view, and
 * registers a screen-style listener that closes the page when enterPortraitLW fires. The phone, WX
 * QR code and phone-binding paths each dispatch an Action URL for the next screen and then close
 * this page. Every close goes through finish, which plays the slide-down exit. onDestroy
 * unregisters the listener and tells LoginObservable the page is gone, and a back press cancels
 * the login through LoginManager2 first.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.util.FullScreens;

import app.home.cache.FullScreenHelper;
import app.login.LoginManager2;
import app.login.LoginObservable;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class LoginDialogActivity extends CommonActivity implements LoginCommonView.OnLoginListener2 {

    public LoginCommonView loginLandView;
    public PlayerScreenStyleObserver.PlayerScreenStyleListener playerScreenStyleListener;

    public LoginDialogActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Built in the constructor so the same instance exists for registration in onCreate and
        // removal in onDestroy; if a new instance were passed, unregistering would not match.
        playerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {

            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9292, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LoginDialogActivity.this);
                }
            }

            @Override
            public void enterPortraitLW(Context context) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9292, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, context);
                    return;
                }
                finish();
            }

        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        // Called before super.onCreate so the enter animation replaces the default transition.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.no_anim);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginimpl_module_activity_popup_login);

        // Only in landscape does this make the status bar transparent; in portrait it does
        // nothing.
        initStatusBar();

        // Forces the window to fill the screen in both directions, whatever size the theme or
        // layout would give it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        hideBlackBar(this);
        initViewAndListener();
        // Registration is balanced by the unregister in onDestroy; skipping either would leave
        // this activity reachable from the observer.
        PlayerScreenStyleObserver.getInstance().registerListener(playerScreenStyleListener);
        FullScreens.setDarkFullScreenMode(this);
    }

    /**
     * 横屏沉浸式
     */
    private void initStatusBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        try {
            if (UIHelper.isLandscape(this)) {
                FullScreenHelper.getInstance().setTransparentStatusBar(this, 2);
            }
        }
        catch (Exception e) {
            LogTools.logVerbose2("LoginDialogActivity", e.getMessage());
        }
    }

    private void hideBlackBar(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, activity);
            return;
        }
        try {
            // layoutInDisplayCutoutMode exists from API 28; SHORT_EDGES lets the content extend
            // into the cutout along the short screen edges instead of leaving a black band.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams window = activity.getWindow().getAttributes();
                window.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(window);
            }
        }
        catch (Exception e) {
            LogTools.logVerbose2("LoginDialogActivity", "hideBlackBar Exception " + e.getMessage());
        }
    }

    private void initViewAndListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        loginLandView = findViewById(R.id.login_land_view);
        // This activity becomes the single receiver of the view's login callbacks.
        loginLandView.setOnLoginListener(this);
    }

    @Override
    public void closePage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        finish();
    }

    @Override
    public void needBindPhone(boolean needBind) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, needBind);
            return;
        }
        // When binding is still needed the page stays open; only false closes it.
        if (!needBind) {
            exitPage();
        }
    }

    @Override
    public void cellPhoneBindState(int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, state);
            return;
        }
        // States 0 and 1 both just close the page; state 2 first opens the phone-binding screen
        // with showJump=true and then closes; any other value leaves the page open.
        if (state == 0) {
            exitPage();
        } else if (state == 1) {
            exitPage();
        } else if (state == 2) {
            Action loginAction = new Action();
            loginAction.url = ActionUtils.createBaseUrlBuilder(
                    "BindCellPhoneActivity")
                    .appendJsonParam("showJump", Boolean.TRUE)
                    .getUrl();
            ActionUtils.dispatchAction(this, loginAction);
            exitPage();
        }
    }

    @Override
    public void doWxQrCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        Action loginAction = new Action();
        // The QR-code screen is opened before this page finishes, so it is started while this page
        // is still the foreground activity.
        loginAction.url = ActionUtils.createBaseUrlBuilder("WxQrCodeLoginDialogActivity").getUrl();
        ActionUtils.dispatchAction(this, loginAction);
        exitPage();
    }

    @Override
    public void doOnLoginPhone(boolean fillInSucceed, boolean isPrivacyChecked) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Boolean.valueOf(fillInSucceed), Boolean.valueOf(isPrivacyChecked)});
            return;
        }
        Action loginAction = new Action();
        // For example, fillInSucceed=true and isPrivacyChecked=false give operator=true and
        // privacyPolicy=false. If loginLandView is null, getOneKeySuccess and isShowOneKeyLogin
        // both fall back to false, not throwing.
        loginAction.url = ActionUtils.createBaseUrlBuilder("CellphoneLoginDialogActivity")
                .appendJsonParam("operator", fillInSucceed)
                .appendJsonParam("privacyPolicy", isPrivacyChecked)
                .appendJsonParam("getOneKeySuccess", (loginLandView != null && loginLandView.getOneKeySuccess()))
                .appendJsonParam("isShowOneKeyLogin", (loginLandView != null && loginLandView.canProceedLogin()))
                .getUrl();
        ActionUtils.dispatchAction(this, loginAction);
        exitPage();
    }

    public void exitPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // closePage and exitPage both reduce to finish, so either one plays the exit animation.
        finish();
    }

    @Override
    public void onBackPressed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // The pending login is cancelled before the base handler closes the page, so listeners
        // hear the cancel before the activity goes away.
        LoginManager2.getInstance().cancel();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        super.onResume();
        // The page id is set 100 ms after each resume, not at once, and the posted task holds this
        // activity until it runs, even if the page finishes in the meantime.
        HandlerUtils.postDelayed(() -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9293, (short) 16);
            if (redirector1 != null) {
                redirector1.redirect((short) 16, this);
                return;
            }
            ReportCenter.getReportProvider().setPageId(this, "page_login");
        }, 100L);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Unregistering comes first, so a late enterPortraitLW cannot call finish on a destroyed
        // page; the destroy notice follows, then the base teardown.
        PlayerScreenStyleObserver.getInstance().unregisterObserver(playerScreenStyleListener);
        LoginObservable.getInstance().notifyLoginActivityDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9293, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        super.finish();
        // Applied after super.finish so the slide-down exit replaces the default close transition
        // on every path that calls finish.
        overridePendingTransition(R.anim.no_anim, R.anim.push_bottom_out);
    }

}
