package com.tencent.videolite.android.component.player.common.hierarchy.loginlayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CutVideoPauseEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.ui.util.CutUtils;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.liveplayer.event.CutVideoFilePathEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowCutImageSmallPanelEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.model.CutVideoForwardBean;
import com.tencent.videolite.android.loginimpl.ui.LoginCommonView;

import app.route2.ActionUtils;
import app.login.LoginManager2;
import app.login.LoginObservable;
import app.route.UrlBuilder;
import app.split.SplitScreenHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginNewPanel extends BasePanel implements LoginCommonView.OnLoginListener2 {
    @NotNull
    public static final String TAG = "LoginNewPanel";

    @NotNull
    public static final Companion Companion;

    @Nullable
    public LoginCommonView loginLanView;

    @Nullable
    public RelativeLayout rlLoginPanel;

    @NotNull
    public String mImageUrl;

    @NotNull
    public String mFilePath;

    @NotNull
    public String mNeedKvData;

    // Hotfix hook: when a patch is registered for a method, it runs instead of the original body.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    public LoginNewPanel(@Nullable PlayerContext playerContext, int resId, @Nullable Layer parentLayer) {
        super(playerContext, resId, parentLayer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(resId), parentLayer});
            return;
        }
        this.mImageUrl = "";
        this.mFilePath = "";
        this.mNeedKvData = "0";
        init();
    }

    private final void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        View view = this.mPanelView;
        this.rlLoginPanel = (RelativeLayout) ((view == null) ? null : view.findViewById(R.id.overlay_panel));
        getEventBus().register(this);
    }

    public final void onBackPressed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        LoginManager2.getInstance().cancel();
    }

    @Subscribe
    public final void onPlayerScreenStyleChangedEvent(@Nullable PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        if (getEventBus() != null)
            getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_LOGIN, false));
    }

    @Subscribe
    public final void showCutImageSmallPanel(@NotNull ShowCutImageSmallPanelEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getBitmap() != null) {
            String str = event.getImageUrl();
            Intrinsics.checkNotNullExpressionValue(str, "event.imageUrl");
            this.mImageUrl = str;
            this.mFilePath = "";
        }
    }

    @Subscribe
    public final void onCutVideoFilePathEvent(@NotNull CutVideoFilePathEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getFilePath() != null) {
            String str = event.getFilePath();
            Intrinsics.checkNotNullExpressionValue(str, "event.filePath");
            this.mFilePath = str;
            this.mImageUrl = "";
        }
    }

    private final void shareYYQ() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        if (this.mPlayerContext != null && this.mPlayerContext.getGlobalEventBus() != null)
            this.mPlayerContext.getGlobalEventBus().post(new CutVideoPauseEvent());
        PlayerContext currentContext = this.mPlayerContext;
        Boolean isLive = (currentContext == null) ? null : currentContext.isLive();
        Intrinsics.checkNotNull(isLive);
        // On-demand (neither live nor time-shifted) videos are shared by vid, all others by pid.
        boolean useVid = false;
        if (!isLive.booleanValue()) {
            currentContext = this.mPlayerContext;
            VideoInfo currentVideo = (currentContext == null) ? null : currentContext.getVideoInfo();
            Boolean isTimeShift = (currentVideo == null) ? null : currentVideo.isTimeShift();
            Intrinsics.checkNotNull(isTimeShift);
            useVid = !isTimeShift.booleanValue();
        }
        if (useVid) {
            CutUtils.Companion companion = CutUtils.Companion;
            Context context = this.mPlayerContext.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "mPlayerContext.context");
            PlayerContext playerContext = this.mPlayerContext;
            String str = null;
            if (playerContext != null) {
                VideoInfo videoInfo = playerContext.getVideoInfo();
                if (videoInfo != null)
                    str = videoInfo.getVid();
            }
            Intrinsics.checkNotNull(str);
            companion.createCircleInfoRequest(context, "", str, this.mNeedKvData, this.mImageUrl, this.mFilePath, "LoginNewPanel");
        } else {
            CutUtils.Companion companion = CutUtils.Companion;
            Context context = this.mPlayerContext.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "mPlayerContext.context");
            PlayerContext playerContext = this.mPlayerContext;
            String str = null;
            if (playerContext != null) {
                VideoInfo videoInfo = playerContext.getVideoInfo();
                if (videoInfo != null)
                    str = videoInfo.getPid();
            }
            Intrinsics.checkNotNull(str);
            companion.createCircleInfoRequest(context, str, "", this.mNeedKvData, this.mImageUrl, this.mFilePath, "LoginNewPanel");
        }
        if (SplitScreenHelper.isSplitSupported(this.mPlayerContext.getActivity()))
            HandlerUtils.post(() -> {
                IPatchRedirector lambdaRedirector = PatchRedirectCenter.getRedirector(6938, (short) 17);
                if (lambdaRedirector != null) {
                    lambdaRedirector.redirect((short) 17, this);
                    return;
                }
                Intrinsics.checkNotNullParameter(this, "this$0");
                this.mPlayerContext.getGlobalEventBus().post(new BackClickEvent());
            });
    }

    @Override
    public void closePage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_LOGIN, false));
    }

    private final String getActionMessage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        String str1;
        String str3;
        String str4;
        PlayerContext currentContext = this.mPlayerContext;
        Boolean bool = (currentContext == null) ? null : currentContext.isLive();
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            Gson gson = new Gson();
            PlayerContext playerContext = this.mPlayerContext;
            String str = null;
            if (playerContext != null) {
                VideoInfo videoInfo = playerContext.getVideoInfo();
                if (videoInfo != null)
                    str = videoInfo.getPid();
            }
            str1 = this.mImageUrl;
            str3 = this.mFilePath;
            str4 = gson.toJson(new CutVideoForwardBean(str, "", str1, str3), CutVideoForwardBean.class);
            Intrinsics.checkNotNullExpressionValue(str4, "{\n            Gson().toJ\u2026an::class.java)\n        }");
        } else {
            Gson gson = new Gson();
            PlayerContext playerContext = this.mPlayerContext;
            String str = null;
            if (playerContext != null) {
                VideoInfo videoInfo = playerContext.getVideoInfo();
                if (videoInfo != null)
                    str = videoInfo.getVid();
            }
            str3 = this.mImageUrl;
            str1 = this.mFilePath;
            str4 = gson.toJson(new CutVideoForwardBean("", str, str3, str1), CutVideoForwardBean.class);
            Intrinsics.checkNotNullExpressionValue(str4, "{\n            Gson().toJ\u2026an::class.java)\n        }");
        }
        return str4;
    }

    @Override
    public void needBindPhone(boolean isNeedBindPhone) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, isNeedBindPhone);
            return;
        }
        closePage();
        if (!isNeedBindPhone)
            shareYYQ();
    }

    @Override
    public void doOnLoginPhone(boolean operator, boolean privacyPolicy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, Boolean.valueOf(operator), Boolean.valueOf(privacyPolicy)});
            return;
        }
        Action action = new Action();
        UrlBuilder urlBuilder = ActionUtils.createBaseUrlBuilder("CellphoneLoginDialogActivity").appendRawParam("cutVideoForwardBean", getActionMessage()).appendJsonParam("operator", Boolean.valueOf(operator)).appendJsonParam("privacyPolicy", Boolean.valueOf(privacyPolicy));
        LoginCommonView loginCommonView1 = this.loginLanView;
        UrlBuilder urlBuilder1 = urlBuilder.appendJsonParam("getOneKeySuccess", (loginCommonView1 == null) ? null : Boolean.valueOf(loginCommonView1.getOneKeySuccess()));
        LoginCommonView loginCommonView2 = this.loginLanView;
        action.url = urlBuilder1.appendJsonParam("isShowOneKeyLogin", (loginCommonView2 == null) ? null : Boolean.valueOf(loginCommonView2.getOneKeySuccess())).getUrl();
        PlayerContext playerContext = this.mPlayerContext;
        ActionUtils.dispatchAction((playerContext == null) ? null : playerContext.getContext(), action);
    }

    @Override
    public void doWxQrCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder("WxQrCodeLoginDialogActivity").appendRawParam("cutVideoForwardBean", getActionMessage()).getUrl();
        PlayerContext playerContext = this.mPlayerContext;
        ActionUtils.dispatchAction((playerContext == null) ? null : playerContext.getContext(), action);
    }

    @Override
    public void cellPhoneBindState(int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, state);
            return;
        }
        if (state != 1) {
            if (state == 2) {
                Action action = new Action();
                action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity").appendJsonParam("showJump", Boolean.valueOf(true)).appendRawParam("cutVideoForwardBean", getActionMessage()).getUrl();
                PlayerContext playerContext = this.mPlayerContext;
                ActionUtils.dispatchAction((playerContext == null) ? null : playerContext.getContext(), action);
            }
        } else {
            shareYYQ();
        }
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        super.show();
        if (this.loginLanView == null) {
            boolean qrCodeLoginEnabled = LoginCommonView.qrCodeLoginEnabled;
            PlayerContext playerContext = this.mPlayerContext;
            Activity activity = (playerContext == null) ? null : playerContext.getActivity();
            Intrinsics.checkNotNull(activity);
            LoginCommonView loginCommonView = new LoginCommonView(activity);
            this.loginLanView = loginCommonView;
            RelativeLayout relativeLayout = this.rlLoginPanel;
            if (relativeLayout != null)
                relativeLayout.addView(loginCommonView);
            LoginCommonView loginCommonView2 = this.loginLanView;
            if (loginCommonView2 != null)
                loginCommonView2.setOnLoginListener(this);
        }
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        LoginObservable.getInstance().notifyLoginActivityDestroy();
        RelativeLayout relativeLayout = this.rlLoginPanel;
        if (relativeLayout != null)
            relativeLayout.removeAllViews();
        this.loginLanView = null;
        super.hide();
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6938, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        getEventBus().unregister(this);
        super.release();
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6937, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6937, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
