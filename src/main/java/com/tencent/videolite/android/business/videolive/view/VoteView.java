/*
 * Shows a vote entry on a live page, expanded or folded. It hands the vote page URL to a
 * caller-supplied callback once the viewer meets the vote's access rule. Vote data arrives either
 * from the network through loadVote or pushed in through setPullVoteData. Both paths end in
 * updateVoteViews, which sets the expanded or folded state, sets the images and wires the click
 * handlers. Tapping the entry runs handleAuthority, which opens the page directly or first goes
 * through login and phone binding. The login callbacks and the account observer (registered only
 * while the view is attached) share pendingAction to resume that flow. openVotePage uses the
 * callback stored by loadVote, so loadVote must run before any path can open the page.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.ui.RoundFrameLayout;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videolive.VideoLiveFragment;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.LiveExtRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveExtResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VoteDataInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VoteInfo;
import com.tencent.videolite.android.reportapi.EventActivity;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.account.AccountUserInfoObservable.AccountUserInfoObserver;
import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest.RequestCallback;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import login.callback.LoginCallback;
import app.ui.util.ClickThrottle;

//投票组件
public class VoteView extends RelativeLayout {
    public Context context;
    public FrameLayout closeLayout;
    public TextView personCountText;
    public RoundFrameLayout openLayout;
    public String voteId = "";
    public String sourceId = "";
    public String pid = "";
    public SimpleDraweeView openImage;
    public TextView statusText;
    public SimpleDraweeView closeImage;
    public VideoLiveFragment.ResultCallback callback;
    /**
     * True until data has been shown once, and set back to true whenever the entry is hidden, so
     * the next successful data expands it again and reports state 1.
     */
    public boolean pendingShow = true;
    public ImageView retractImage;
    /**
     * 0 means nothing is pending. loginListener resets it to 0, the authority-2 login callback
     * sets 1, and the no-phone branches set 2; accountObserver reads it when account info changes.
     */
    public int pendingAction;//1用户点击登录，2用户点击登录后绑定手机
    /**
     * Access rule taken from the vote data: 0 opens for everyone, 1 needs login, 2 needs login
     * plus a bound phone number; any other value makes handleAuthority do nothing.
     */
    public int authority;
    public int backgroundStyle;
    /**
     * Stops repeated taps from stacking bind-phone prompts: it is cleared when a prompt is shown
     * and restored only when the delayed bind-page jump runs 2 seconds later.
     */
    public boolean canPrompt = true;

    /**
     * Registered only by the authority-1 path; on a successful login it opens the vote page
     * directly, since login alone satisfies that rule.
     */
    public LoginCallback loginListener = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int status, String token) {
            // Only status 0 counts as a successful login. The observer unregisters itself after
            // any outcome, so it fires once per login attempt.
            if (status == 0) {
                super.onLogin(type, status, token);
                pendingAction = 0;
                openVotePage();
            }
            LoginServer.getInstance().unregisterObserver2(this);
        }

        @Override
        public void onCancel(LoginType type) {
            super.onCancel(type);
            LoginServer.getInstance().unregisterObserver2(this);
        }
    };

    /**
     * Builds the vote page URL from the current voteId, pid and backgroundStyle, so those fields
     * must already hold the latest vote's values when this runs.
     */
    private void openVotePage() {
        int environment = KvConfig.kvEnv.getValue();
        String url;
        // The test page (with test=on) is used only when the configured environment value is 1 and
        // the app is a debug build; every other case uses the normal page.
        if (environment == 1 && AppContextHolder.isDebug()) {
            url = "https://m.yangshipin.cn/static/anode_test/vote.html?voteId=" + voteId + "&pid=" + pid + "&backgroundStyle=" + backgroundStyle + "&test=on";
        } else {
            url = "https://m.yangshipin.cn/static/vote.html?voteId=" + voteId + "&pid=" + pid + "&backgroundStyle=" + backgroundStyle;
        }
        callback.onResult(url);
    }

    public AccountUserInfoObserver accountObserver = new AccountUserInfoObserver() {
        @Override
        public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfoWrapper) {
            // Only QQ, WX and WEIBO logins drive the pending flow; any other major login type
            // leaves pendingAction untouched.
            switch (LoginServer.getInstance().getMajorLoginType()) {
                case QQ:
                case WX:
                case WEIBO:
                    // Reached after the authority-2 login succeeded. Without a phone number, the
                    // user is prompted, the state moves to 2 and the bind page opens after one
                    // second; otherwise the vote page opens at once.
                    if (pendingAction == 1) {
                        if (TextUtils.isEmpty(accountUserInfoWrapper.mobileNumber)) {
                            ToastHelper.showShortToast(context, "请先绑定手机号再参加活动～");
                            pendingAction = 2;
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Action action = new Action();
                                    action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity").addParam("showJump", false).build();
                                    ActionUtils.dispatchAction(context, action);
                                }
                            }, 1000);
                        } else {
                            openVotePage();
                        }
                    } else if (pendingAction == 2) {
                        if (!TextUtils.isEmpty(accountUserInfoWrapper.mobileNumber)) {
                            openVotePage();
                        }
                    }
                    break;
            }
        }
    };

    public VoteView(Context context) {
        this(context, null);
    }

    public VoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent and then added, so this view holds the whole vote layout as a
        // single child.
        View view = LayoutInflater.from(context).inflate(R.layout.vote_layout, null);
        addView(view);
        openImage = (SimpleDraweeView) view.findViewById(R.id.vote_open_image);
        personCountText = (TextView) view.findViewById(R.id.vote_person_count);
        statusText = (TextView) view.findViewById(R.id.vote_status_tv);
        closeLayout = view.findViewById(R.id.vote_close_fl);
        closeImage = (SimpleDraweeView) view.findViewById(R.id.vote_close_img);
        openLayout = view.findViewById(R.id.vote_open_fl);
    }

    //上报进入投票按钮
    private void reportVoteEntrance(String pid, int status) {
        ReportCenter.getReportProvider().setElementId(openLayout, "vote_entrance");
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        params.put("vote_id", voteId);
        params.put("state", status);
        ReportCenter.getReportProvider().setElementParams(openLayout, params);
    }

    //上报收缩按钮
    private void reportVoteRetract(String pid, int status) {
        ReportCenter.getReportProvider().setElementId(retractImage, "vote_retract");
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        params.put("vote_id", voteId);
        ReportCenter.getReportProvider().setElementParams(retractImage, params);
    }

    /**
     * Shared by the network path and the pushed-data path. The expanded state and its report
     * happen only on the first display, so later refreshes keep whatever fold state the user
     * chose.
     */
    private void updateVoteViews(String pid, String isNeedAuthority, String openImg, String num, String foldImg) {
        if (pendingShow) {//第一次拉到数据，对应上报打开状态
            retractImage.setVisibility(VISIBLE);
            openLayout.setVisibility(VISIBLE);
            closeLayout.setVisibility(GONE);
            reportVoteEntrance(pid, 1);
        }
        pendingShow = false;
        // When the caller passes "YES", the access check runs immediately on every data update,
        // without waiting for a tap.
        if ("YES".equals(isNeedAuthority)) {
            handleAuthority();
        }
        openImage.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(Uri.parse(openImg)).setAutoPlayAnimations(true).build());
        personCountText.setText(num);
        closeImage.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(Uri.parse(foldImg)).setAutoPlayAnimations(true).build());

        // Each call replaces the three click listeners so they capture the latest pid. Throttled
        // taps skip the state change, but the click is still passed to EventCollector.
        retractImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isRapidRepeat()) {
                    retractImage.setVisibility(GONE);
                    openLayout.setVisibility(GONE);
                    closeLayout.setVisibility(VISIBLE);
                    reportVoteRetract(pid, 2);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        openLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isRapidRepeat()) {
                    handleAuthority();
                    reportVoteEntrance(pid, 2);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        closeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isRapidRepeat()) {
                    retractImage.setVisibility(VISIBLE);
                    openLayout.setVisibility(VISIBLE);
                    closeLayout.setVisibility(GONE);
                    reportVoteEntrance(pid, 1);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    //处理三种投票权限
    private void handleAuthority() {
        if (authority == 0) {//所有人均可参与
            openVotePage();
        } else if (authority == 1) {//登录用户参与
            if (LoginServer.getInstance().isLoggedIn()) {
                openVotePage();
            } else {
                // The login dialog opens only when the context is an EventActivity, but the
                // listener is registered either way and stays until a login result or cancel
                // arrives.
                if (context instanceof EventActivity) {

                    LoginServer.getInstance().login((EventActivity) context, ((EventActivity) context).getPageId(), 0, LoginPageType.LOGIN_DIALOG);
                }
                LoginServer.getInstance().registerObserver2(loginListener);
            }
        } else if (authority == 2) {//绑定手机的登录用户
            if (LoginServer.getInstance().isLoggedIn()) {
                // Logged in but without a bound phone: the prompt is shown at most once per
                // 2-second window, and pendingAction 2 lets accountObserver open the page once
                // binding completes.
                if (TextUtils.isEmpty(AccountManager.getInstance().getUserInfo().mobileNumber)) {
                    if (!canPrompt) {
                        return;
                    }
                    canPrompt = false;
                    pendingAction = 2;
                    ToastHelper.showShortToast(context, "请先绑定手机号再参加活动～");
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            canPrompt = true;
                            Action action = new Action();
                            action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity").addParam("showJump", false).build();
                            ActionUtils.dispatchAction(context, action);
                        }
                    }, 2000);
                } else {
                    openVotePage();
                }
            } else {
                if (context instanceof EventActivity) {

                    LoginServer.getInstance().login((EventActivity) context, ((EventActivity) context).getPageId(), 0, LoginPageType.LOGIN_DIALOG);
                }
                // This one-shot callback only marks pendingAction 1. The phone check and page
                // opening then happen in accountObserver when the new account info arrives.
                LoginServer.getInstance().registerObserver2(new LoginCallback() {
                    @Override
                    public void onLogin(LoginType type, int status, String token) {
                        if (status == 0) {
                            super.onLogin(type, status, token);
                            pendingAction = 1;
                        }
                        LoginServer.getInstance().unregisterObserver2(this);
                    }

                    @Override
                    public void onCancel(LoginType type) {
                        super.onCancel(type);
                        LoginServer.getInstance().unregisterObserver2(this);
                    }
                });
            }
        }

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The account observer is active only while the view is in a window, so pending login and
        // binding flows resume only while it is attached.
        AccountUserInfoObservable.getInstance().registerObserver(accountObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AccountUserInfoObservable.getInstance().unregisterObserver(accountObserver);
    }

    /**
     * Stores the callback and pid used later by openVotePage, then requests the live extension
     * data for pid and shows or hides the entry from the vote info in the reply.
     */
    public void loadVote(final String pid, final String sourceId, final String isNeedAuthority, final VideoLiveFragment.ResultCallback callback) {
        this.callback = callback;
        this.pid = pid;
        this.sourceId = sourceId;
        LiveExtRequest request = new LiveExtRequest();
        request.type = 1;
        request.pid = pid;
        request.screenStyle = 0;
        Lifecycle lifecycle = null;
        // The request is bound to the context's lifecycle only when the context is a
        // LifecycleOwner; otherwise null is passed.
        if (context instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) context).getLifecycle();
        }
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request).prepare().bindLifecycle(lifecycle).setCallback(new RequestCallback() {
            @Override
            public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable cause) {
                // Network callbacks post their view changes to the main looper because views may
                // only be changed on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        retractImage.setVisibility(GONE);
                        openLayout.setVisibility(GONE);
                        closeLayout.setVisibility(GONE);
                        pendingShow = true;
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                final LiveExtResponse liveExtResponse = (LiveExtResponse) responseData.getResult();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The entry appears only when the response, its voteInfo and the isShow
                        // flag are all present. Otherwise all three parts are hidden and
                        // pendingShow is reset, just as on failure.
                        if (liveExtResponse != null && liveExtResponse.voteInfo != null && liveExtResponse.voteInfo.isShow) {
                            VoteInfo voteInfo = liveExtResponse.voteInfo;
                            voteId = voteInfo.id;
                            authority = voteInfo.authority;
                            updateVoteViews(pid, isNeedAuthority, voteInfo.openImg, voteInfo.num, voteInfo.foldImg);
                        } else {
                            retractImage.setVisibility(GONE);
                            openLayout.setVisibility(GONE);
                            closeLayout.setVisibility(GONE);
                            pendingShow = true;
                        }
                    }
                });
            }
        }).send();
    }

    /**
     * Read by openVotePage when building the URL, so it must be set before the vote page is opened
     * to take effect.
     */
    public void setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
    }

    /**
     * Applies pushed vote data the same way as a successful loadVote reply. The pid argument is
     * used for reporting only; the pid in the vote URL stays the one from loadVote.
     */
    public void setPullVoteData(VoteDataInfo voteDataInfo, String pid, String isNeedAuthority) {
        if (voteDataInfo == null || !voteDataInfo.isShow) {
            retractImage.setVisibility(GONE);
            openLayout.setVisibility(GONE);
            closeLayout.setVisibility(GONE);
            pendingShow = true;
        } else {
            voteId = voteDataInfo.id;
            authority = voteDataInfo.authority;
            updateVoteViews(pid, isNeedAuthority, voteDataInfo.openImg, voteDataInfo.num, voteDataInfo.foldImg);

        }
    }
}
