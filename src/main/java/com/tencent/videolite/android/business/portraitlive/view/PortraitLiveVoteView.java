/*
 * Shows a vote entry on the portrait live screen as two panels: an expanded open layout with an
 * image, a participant count and a close button, and a small folded layout. Vote data arrives from
 * requestVoteData, which fetches it with a Jce HTTP post, or from setPullVoteData; both paths
 * reach applyVoteData. That method caches the last values, loads both images with Fresco and, on
 * first display, shows the open panel and schedules it to fold after five seconds. Four Runnables
 * slide the panels sideways by the view width, and stopAnimations cancels them before each new
 * sequence. Tapping the open image runs handleVoteAction, which may go through login or phone
 * binding before it passes the vote page URL to the ResultCallback.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.animation.Animator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.AnimationUtils;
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
import app.config.flags.KvConfig;
import app.live.comment.portrait.ReportParamsFactory;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import login.callback.LoginCallback;
import app.config.flags.AppContextHolder;
import app.ui.util.ClickThrottle;

public class PortraitLiveVoteView extends RelativeLayout {
    /**
     * Registered while the view is attached; it finishes a login-then-bind flow that
     * handleVoteAction started for authority level 2.
     */
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener;
    /**
     * Access level copied from the vote data: 0 opens the page directly, 1 needs login, and 2
     * needs login plus a bound mobile number. handleVoteAction ignores any other value.
     */
    public int authority;
    /**
     * Cleared while a bind-phone prompt is pending, so repeated taps within the 2000 ms delay do
     * not stack toasts and bind actions.
     */
    public boolean canPromptBind;
    public Context context;
    /**
     * countText, foldImageUrl, openImageUrl, voteResult and shown hold the last applied vote
     * values. isSameVote compares them so an identical update is skipped.
     */
    public String countText;
    public SimpleDraweeView closeImage;
    public View closeLayout;
    public ImageView closeButton;
    public Animator foldLayoutAnimator;
    public Animator foldLayoutSlideAnimator;
    public String foldImageUrl;
    public SimpleDraweeView openImage;
    public Animator openLayoutAnimator;
    public View openLayout;
    public RoundFrameLayout openFrame;
    public Animator openLayoutSlideAnimator;
    /**
     * Login progress for authority 2: 1 means login succeeded and the account info is not yet
     * checked, 2 means the user was sent to bind a phone, and 0 is set after a successful level-1
     * login.
     */
    public int pendingAction;
    public String pid;
    public boolean shown;
    public TextView personCountText;
    /**
     * True until the first applyVoteData call. That first call shows the open panel even if a
     * layout is already visible.
     */
    public boolean initialShow;
    public ReportParamsFactory reportParamsProvider;
    public String openImageUrl;
    public PortraitLiveMsgCommentLayout.WidthChangeCallback widthCallback;
    public String voteId;
    public String voteResult;
    public VideoLiveFragment.ResultCallback voteListener;
    public Runnable openLayoutInTask;
    public Runnable foldLayoutInTask;
    public Runnable foldLayoutOutTask;
    public Runnable openLayoutOutTask;
    public LoginCallback loginListener;

    public PortraitLiveVoteView(Context context) {
        this(context, null);
    }

    public PortraitLiveVoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitLiveVoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.voteId = "";
        this.pid = "";
        this.canPromptBind = true;
        this.initialShow = true;
        // Slides openLayout out from offset 0 to the full view width, then sets it GONE and
        // reports a width change. stopAnimations removes the listeners before cancelling, so a
        // cancelled slide leaves the panel visible.
        this.openLayoutInTask = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PortraitLiveVoteView.this.openLayout.setVisibility(View.VISIBLE);
                PortraitLiveVoteView.this.openLayoutSlideAnimator = AnimationUtils.translateXDirect(PortraitLiveVoteView.this.openLayout, 0, PortraitLiveVoteView.this.getWidth(), 300L, new AnimationUtils.SimpleAnimatorListener() {
                    @Override // com.tencent.videolite.android.basicapi.AnimationUtils.SimpleAnimatorListener
                    public void onAnimationEnd(Animator animation) {
                        PortraitLiveVoteView.this.openLayout.setVisibility(View.GONE);
                        if (PortraitLiveVoteView.this.widthCallback != null) {
                            PortraitLiveVoteView.this.widthCallback.onWidthChange();
                        }
                    }
                });
                PortraitLiveVoteView.this.openLayoutSlideAnimator.start();
            }
        };
        // Makes the folded panel visible and slides it in from the view width to offset 0. Callers
        // post it 300 ms after openLayoutInTask so it follows the 300 ms open slide.
        this.foldLayoutInTask = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PortraitLiveVoteView.this.closeLayout.setVisibility(View.VISIBLE);
                PortraitLiveVoteView.this.foldLayoutAnimator = AnimationUtils.translateXDirect(PortraitLiveVoteView.this.closeLayout, PortraitLiveVoteView.this.getWidth(), 0, 300L, new AnimationUtils.SimpleAnimatorListener() {
                    @Override // com.tencent.videolite.android.basicapi.AnimationUtils.SimpleAnimatorListener
                    public void onAnimationEnd(Animator animation) {
                    }
                });
                PortraitLiveVoteView.this.foldLayoutAnimator.start();
            }
        };
        // Slides the folded panel out to the view width. It leaves the panel VISIBLE, so
        // areLayoutsHidden still treats it as shown.
        this.foldLayoutOutTask = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PortraitLiveVoteView.this.foldLayoutSlideAnimator = AnimationUtils.translateXDirect(PortraitLiveVoteView.this.closeLayout, 0, PortraitLiveVoteView.this.getWidth(), 300L, new AnimationUtils.SimpleAnimatorListener() {
                    @Override // com.tencent.videolite.android.basicapi.AnimationUtils.SimpleAnimatorListener
                    public void onAnimationEnd(Animator animation) {
                    }
                });
                PortraitLiveVoteView.this.foldLayoutSlideAnimator.start();
            }
        };
        // Slides openLayout back in from the view width to offset 0 and keeps it visible when the
        // animation ends.
        this.openLayoutOutTask = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PortraitLiveVoteView.this.openLayout.setVisibility(View.VISIBLE);
                PortraitLiveVoteView.this.openLayoutAnimator = AnimationUtils.translateXDirect(PortraitLiveVoteView.this.openLayout, PortraitLiveVoteView.this.getWidth(), 0, 300L, new AnimationUtils.SimpleAnimatorListener() {
                    @Override // com.tencent.videolite.android.basicapi.AnimationUtils.SimpleAnimatorListener
                    public void onAnimationEnd(Animator animation) {
                        PortraitLiveVoteView.this.openLayout.setVisibility(View.VISIBLE);
                    }
                });
                PortraitLiveVoteView.this.openLayoutAnimator.start();
            }
        };
        // Used for authority 1. After a successful login it clears pendingAction and opens the
        // vote page. It unregisters itself after any login result or when the login screen closes,
        // so it fires at most once per registration.
        this.loginListener = new LoginCallback() {
            @Override // login.callback.LoginCallback
            public void onLogin(LoginType loginType, int resultCode, String resultMsg) {
                if (resultCode == 0) {
                    super.onLogin(loginType, resultCode, resultMsg);
                    PortraitLiveVoteView.this.pendingAction = 0;
                    PortraitLiveVoteView.this.openVotePage();
                }
                LoginServer.getInstance().unregisterObserver2(this);
            }

            @Override // login.callback.LoginCallback
            public void onLoginActivityDestroy() {
                LoginServer.getInstance().unregisterObserver2(this);
            }
        };
        // Acts only for WX, WEIBO and QQ logins. When pendingAction is 1 it opens the page if the
        // account has a mobile number; otherwise it toasts, moves to state 2 and dispatches the
        // bind-phone action after 1000 ms. In state 2 it opens the page once a mobile number
        // appears, and it returns quietly otherwise.
        this.accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
            @Override // app.account.AccountUserInfoObservable.AccountUserInfoObserver
            public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfo) {
                LoginServer loginServer = LoginServer.getInstance();
                switch (loginServer.getMajorLoginType()) {
                    case WX:
                    case WEIBO:
                    case QQ:
                        if (PortraitLiveVoteView.this.pendingAction == 1) {
                            if (!TextUtils.isEmpty(accountUserInfo.mobileNumber)) {
                                PortraitLiveVoteView.this.openVotePage();
                                return;
                            } else {
                                ToastHelper.showShortToast(PortraitLiveVoteView.this.context, "请先绑定手机号再参加活动～");
                                PortraitLiveVoteView.this.pendingAction = 2;
                                PortraitLiveVoteView.this.postDelayed(new Runnable() {
                                    @Override // java.lang.Runnable
                                    public void run() {
                                        Action action = new Action();
                                        action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity").appendParam("showJump", false).build();
                                        ActionUtils.dispatchAction(PortraitLiveVoteView.this.context, action);
                                    }
                                }, 1000L);
                                return;
                            }
                        } else if (PortraitLiveVoteView.this.pendingAction != 2 || TextUtils.isEmpty(accountUserInfo.mobileNumber)) {
                            return;
                        }
                        PortraitLiveVoteView.this.openVotePage();
                        return;
                    default:
                        return;
                }
            }
        };
        this.context = context;
        initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer is registered on attach and removed on detach, so account changes are
        // handled only while the view is on screen.
        AccountUserInfoObservable.getInstance().registerObserver(this.accountListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AccountUserInfoObservable.getInstance().unregisterObserver(this.accountListener);
    }

    /**
     * Cancels pending slides and running animators and drops the report provider. Account
     * registration is left to onDetachedFromWindow.
     */
    public void release() {
        stopAnimations();
        this.reportParamsProvider = null;
    }

    public void setReportParamsProvider(ReportParamsFactory provider) {
        this.reportParamsProvider = provider;
    }

    /**
     * Stores the callback and pid for openVotePage, then requests the vote info. When the context
     * is a LifecycleOwner the request is bound to its lifecycle; otherwise null is passed.
     */
    public void requestVoteData(final String pid, final String result, final VideoLiveFragment.ResultCallback r) {
        this.voteListener = r;
        this.pid = pid;
        LiveExtRequest req = new LiveExtRequest();
        req.type = 1;
        req.pid = pid;
        req.screenStyle = 1;
        Context context = this.context;
        Lifecycle lifecycle = null;
        if (context instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) context).getLifecycle();
        }
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(req).applyDefaults().bindLifecycle(lifecycle).setCallback(new BaseRequest.RequestCallback() {
            @Override // app.http.task.BaseRequest.RequestCallback
            public void onSuccess(int requestId, RequestData request, ResponseData response) {
                LiveExtResponse extResponse = (LiveExtResponse) response.getResult();
                // A missing response, missing voteInfo or isShow false hides both panels and
                // leaves the cached vote state untouched.
                if (extResponse == null || extResponse.voteInfo == null || !extResponse.voteInfo.isShow) {
                    PortraitLiveVoteView.this.hideVoteViews();
                    return;
                }
                final VoteInfo voteInfo = extResponse.voteInfo;
                // voteId and authority are set before applyVoteData is posted, so handleVoteAction
                // and the reports see the new vote by the time the panels update.
                PortraitLiveVoteView.this.voteId = voteInfo.id;
                PortraitLiveVoteView.this.authority = voteInfo.authority;
                HandlerUtils.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        // Passes simulated as false, so a fresh fetch may show the open panel and
                        // start the fold timer.
                        PortraitLiveVoteView.this.applyVoteData(result, voteInfo.openImg, voteInfo.num, voteInfo.foldImg, voteInfo.isShow, false);
                    }
                });
            }

            @Override // app.http.task.BaseRequest.RequestCallback
            public void onFailure(int requestId, RequestData request, ResponseData response, Throwable error) {
                // A failed request hides the entry, just as an empty response does.
                PortraitLiveVoteView.this.hideVoteViews();
            }
        }).send();
    }

    /**
     * A null payload clears the cache and hides the entry, so the next real payload is never
     * treated as a duplicate. A hidden payload hides the panels and records isShow false. Only a
     * shown payload updates voteId and authority and reaches applyVoteData.
     */
    public void setPullVoteData(VoteDataInfo voteData, String result, boolean simulated) {
        if (voteData == null) {
            resetState();
            hideVoteViews();
        } else if (!voteData.isShow) {
            hideVoteViews();
            saveVoteState(result, voteData.openImg, voteData.num, voteData.foldImg, voteData.isShow);
        } else {
            this.voteId = voteData.id;
            this.authority = voteData.authority;
            applyVoteData(result, voteData.openImg, voteData.num, voteData.foldImg, voteData.isShow, simulated);
        }
    }

    public void setWidthCallback(PortraitLiveMsgCommentLayout.WidthChangeCallback callback) {
        this.widthCallback = callback;
    }

    public boolean isOpenLayoutHidden() {
        // Visibility 0 is View.VISIBLE, so this is true while the open panel is GONE or INVISIBLE.
        return this.openLayout.getVisibility() != 0;
    }

    private void resetState() {
        this.voteResult = "";
        this.openImageUrl = "";
        this.countText = "";
        this.foldImageUrl = "";
        this.shown = false;
    }

    private void saveVoteState(String result, String openImg, String count, String foldImg, boolean isShow) {
        this.voteResult = result;
        this.openImageUrl = openImg;
        this.countText = count;
        this.foldImageUrl = foldImg;
        this.shown = isShow;
    }

    private boolean isSameVote(String result, String openImg, String count, String foldImg, boolean isShow) {
        // An empty open image URL never counts as a match, so such data is always re-applied.
        return !TextUtils.isEmpty(openImg) && TextUtils.equals(this.voteResult, result) && TextUtils.equals(this.openImageUrl, openImg) && TextUtils.equals(this.countText, count) && TextUtils.equals(this.foldImageUrl, foldImg) && this.shown == isShow;
    }

    private boolean areLayoutsHiddenReversed() {
        // True only when neither panel is VISIBLE. It gives the same result as areLayoutsHidden.
        return this.closeLayout.getVisibility() != 0 && this.openLayout.getVisibility() != 0;
    }

    private boolean areLayoutsHidden() {
        return this.openLayout.getVisibility() != 0 && this.closeLayout.getVisibility() != 0;
    }

    private boolean isAnyLayoutVisible() {
        return this.openLayout.getVisibility() == 0 || this.closeLayout.getVisibility() == 0;
    }

    /**
     * Posted through HandlerUtils, so the panels are hidden on a later handler pass, and the width
     * callback then lets the comment layout resize.
     */
    private void hideVoteViews() {
        HandlerUtils.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PortraitLiveVoteView.this.closeLayout.setVisibility(View.GONE);
                PortraitLiveVoteView.this.openLayout.setVisibility(View.GONE);
                if (PortraitLiveVoteView.this.widthCallback != null) {
                    PortraitLiveVoteView.this.widthCallback.onWidthChange();
                }
            }
        });
    }

    /**
     * Shows the expanded panel with its close button, hides the folded one and reports an entrance
     * impression with state 1.
     */
    private void showOpenLayout() {
        this.closeButton.setVisibility(View.VISIBLE);
        this.openLayout.setVisibility(View.VISIBLE);
        this.openFrame.setVisibility(View.VISIBLE);
        this.closeLayout.setVisibility(View.GONE);
        reportEntranceExposure(1);
    }

    private void applyVoteData(String result, String openImg, String count, String foldImg, boolean isShow, boolean simulated) {
        // The duplicate check applies only when the panels already match the requested state:
        // hidden for isShow false, or at least one panel visible for isShow true. For example, a
        // repeated identical update while the open panel shows returns early. The same data after
        // hideVoteViews is applied again.
        if (!isShow && areLayoutsHidden() || isShow && isAnyLayoutVisible()) {
            if (isSameVote(result, openImg, count, foldImg, isShow)) {
                return;
            }
        }
        saveVoteState(result, openImg, count, foldImg, isShow);
        this.openImage.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(Uri.parse(openImg)).setAutoPlayAnimations(true).build());
        this.personCountText.setText(count);
        this.closeImage.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(Uri.parse(foldImg)).setAutoPlayAnimations(true).build());
        // Example: on the first call, or after both panels were hidden, a non-simulated update
        // shows the open panel. The open slide-out then starts at 5000 ms and the folded slide-in
        // at 5300 ms. Simulated updates only refresh the images and count.
        if (this.initialShow || areLayoutsHiddenReversed()) {
            if (!simulated) {
                showOpenLayout();
                scheduleLayoutAnimations();
            }
        }
        // Cleared on every call that gets past the duplicate check, including simulated ones, so
        // later updates need both panels hidden before the open panel reappears.
        this.initialShow = false;
        // A result of exactly "YES" starts the vote action straight away, as if the open image
        // were tapped.
        if ("YES".equals(result)) {
            handleVoteAction();
        }
    }

    private void scheduleLayoutAnimations() {
        // Stops any running sequence first so two timer chains cannot move the same panels.
        stopAnimations();
        // After five seconds the open layout slides away and the folded one slides in.
        HandlerUtils.postDelayed(this.openLayoutInTask, 5000L);
        // The 300 ms gap matches the slide duration, so the folded panel enters just as the open
        // one finishes leaving.
        HandlerUtils.postDelayed(this.foldLayoutInTask, 5300L);
    }

    private void stopAnimations() {
        HandlerUtils.removeCallbacks(this.foldLayoutOutTask);
        HandlerUtils.removeCallbacks(this.foldLayoutInTask);
        HandlerUtils.removeCallbacks(this.openLayoutInTask);
        HandlerUtils.removeCallbacks(this.openLayoutOutTask);
        // clearAnimation handles view Animations, while cancelAnimators handles the property
        // Animators started by the tasks. Both are needed because the tasks use the second kind.
        this.openLayout.clearAnimation();
        this.closeLayout.clearAnimation();
        cancelAnimators();
    }

    private void cancelAnimators() {
        try {
            Animator animator = this.openLayoutSlideAnimator;
            if (animator != null && animator.isRunning()) {
                // Listeners are removed before cancel, because cancel would call onAnimationEnd.
                // That would set openLayout GONE and fire the width callback in the middle of a
                // new sequence.
                this.openLayoutSlideAnimator.removeAllListeners();
                this.openLayoutSlideAnimator.cancel();
            }
            Animator animator2 = this.openLayoutAnimator;
            if (animator2 != null && animator2.isRunning()) {
                this.openLayoutAnimator.removeAllListeners();
                this.openLayoutAnimator.cancel();
            }
            Animator animator3 = this.foldLayoutSlideAnimator;
            if (animator3 != null && animator3.isRunning()) {
                this.foldLayoutSlideAnimator.removeAllListeners();
                this.foldLayoutSlideAnimator.cancel();
            }
            Animator animator4 = this.foldLayoutAnimator;
            if (animator4 != null && animator4.isRunning()) {
                this.foldLayoutAnimator.removeAllListeners();
                this.foldLayoutAnimator.cancel();
            }
        } catch (Exception e) {
        }
    }

    private void handleVoteAction() {
        if (this.authority == 0) {
            openVotePage();
        } else if (this.authority == 1) {
            if (LoginServer.getInstance().isLoggedIn()) {
                openVotePage();
            } else {
                Context context = this.context;
                if (context instanceof EventActivity) {
                    EventActivity eventActivity = (EventActivity) context;
                    LoginServer.getInstance().login(eventActivity, eventActivity.getPageId(), 0, LoginPageType.LOGIN_DIALOG);
                }
                LoginServer.getInstance().registerObserver2(this.loginListener);
                return;
            }
        } else {
            int i = this.authority;
            // Level 2 needs login and a bound mobile number. A login here only sets pendingAction
            // to 1; accountListener then checks the mobile number when the account info changes.
            if (i == 2) {
                if (!LoginServer.getInstance().isLoggedIn()) {
                    Context context2 = this.context;
                    if (context2 instanceof EventActivity) {
                        EventActivity eventActivity2 = (EventActivity) context2;
                        LoginServer.getInstance().login(eventActivity2, eventActivity2.getPageId(), 0, LoginPageType.LOGIN_DIALOG);
                    }
                    LoginServer.getInstance().registerObserver2(new LoginCallback() {
                        @Override // login.callback.LoginCallback
                        public void onLogin(LoginType loginType, int resultCode, String resultMsg) {
                            if (resultCode == 0) {
                                super.onLogin(loginType, resultCode, resultMsg);
                                PortraitLiveVoteView.this.pendingAction = 1;
                            }
                            LoginServer.getInstance().unregisterObserver2(this);
                        }

                        @Override // login.callback.LoginCallback
                        public void onLoginActivityDestroy() {
                            LoginServer.getInstance().unregisterObserver2(this);
                        }
                    });
                } else if (!TextUtils.isEmpty(AccountManager.getInstance().getUserInfoWrapper().mobileNumber)) {
                    openVotePage();
                } else if (this.canPromptBind) {
                    this.canPromptBind = false;
                    this.pendingAction = 2;
                    ToastHelper.showShortToast(this.context, "请先绑定手机号再参加活动～");
                    postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            PortraitLiveVoteView.this.canPromptBind = true;
                            Action action = new Action();
                            action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity").appendParam("showJump", false).build();
                            ActionUtils.dispatchAction(PortraitLiveVoteView.this.context, action);
                        }
                    }, 2000L);
                }
            }
        }
    }

    private void initViews() {
        final View rootView = LayoutInflater.from(this.context).inflate(R.layout.portrait_live_vote_layout, null);
        addView(rootView);
        this.closeButton = (ImageView) rootView.findViewById(R.id.vote_close_row);
        this.openImage = (SimpleDraweeView) rootView.findViewById(R.id.vote_open_image);
        this.personCountText = (TextView) rootView.findViewById(R.id.vote_person_count);
        this.closeLayout = rootView.findViewById(R.id.vote_close_fl);
        this.openLayout = rootView.findViewById(R.id.open_layout);
        this.closeImage = (SimpleDraweeView) rootView.findViewById(R.id.vote_close_img);
        this.openFrame = (RoundFrameLayout) rootView.findViewById(R.id.vote_open_fl);
        // Collapsing by hand: the open panel slides out now and the folded one slides in 300 ms
        // later, with a vote_retract click reported at state 2. The view click is passed to
        // EventCollector even when the throttle drops a rapid repeat.
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (!ClickThrottle.isRapidRepeat()) {
                    PortraitLiveVoteView.this.stopAnimations();
                    HandlerUtils.post(PortraitLiveVoteView.this.openLayoutInTask);
                    HandlerUtils.postDelayed(PortraitLiveVoteView.this.foldLayoutInTask, 300L);
                    PortraitLiveVoteView.this.reportRetractExposure(2);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Tapping the image runs the authority check and reports a vote_entrance click at state 2.
        this.openFrame.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (!ClickThrottle.isRapidRepeat()) {
                    PortraitLiveVoteView.this.handleVoteAction();
                    PortraitLiveVoteView.this.reportEntranceClick(2);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Tapping the folded panel slides it out, slides the open panel in at 300 ms, then folds
        // again on the usual 5000/5300 ms timing counted from that 300 ms. A vote_entrance click
        // is reported at state 1.
        this.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (!ClickThrottle.isRapidRepeat()) {
                    PortraitLiveVoteView.this.stopAnimations();
                    HandlerUtils.post(PortraitLiveVoteView.this.foldLayoutOutTask);
                    HandlerUtils.postDelayed(PortraitLiveVoteView.this.openLayoutOutTask, 300L);
                    HandlerUtils.postDelayed(PortraitLiveVoteView.this.openLayoutInTask, 5300L);
                    HandlerUtils.postDelayed(PortraitLiveVoteView.this.foldLayoutInTask, 5600L);
                    PortraitLiveVoteView.this.reportEntranceClick(1);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void openVotePage() {
        StringBuilder urlSb = new StringBuilder();
        // The test template is chosen only when the kvEnv flag is 1 and the app is a debug build.
        // Both templates take voteId and pid in that order.
        String app = ((Integer) KvConfig.kvEnv.getValue()).intValue() == 1 && AppContextHolder.isDebug() ? "https://m.livevote.example/static/anode_test/vote.html?voteId=%s&pid=%s&backgroundStyle=1&test=on" : "https://m.livevote.example/static/vote.html?voteId=%s&pid=%s&backgroundStyle=1";
        urlSb.append(String.format(app, this.voteId, this.pid));
        VideoLiveFragment.ResultCallback resultCallback = this.voteListener;
        // With no callback from requestVoteData, the URL is built and dropped.
        if (resultCallback != null) {
            resultCallback.onResult(urlSb.toString());
        }
    }

    private void reportEntranceClick(int state) {
        Map<String, Object> params = getCommonReportParamsSafely();
        params.put("vote_id", this.voteId);
        params.put("state", String.valueOf(state));
        PageReporter2.reportClickWithParams("vote_entrance", "page_live_vertical", params);
    }

    private void reportRetractExposure(int state) {
        Map<String, Object> params = getCommonReportParamsSafely();
        params.put("vote_id", this.voteId);
        params.put("state", String.valueOf(state));
        PageReporter2.reportClickWithParams("vote_retract", "page_live_vertical", params);
    }

    private void reportEntranceExposure(int state) {
        Map<String, Object> params = getCommonReportParamsSafely();
        params.put("vote_id", this.voteId);
        params.put("state", String.valueOf(state));
        PageReporter2.reportImpressionWithParams("vote_entrance", "page_live_vertical", params);
    }

    /**
     * Returns the provider's map when there is one; when the provider is null or returns null, a
     * new HashMap is returned. Callers can therefore always put vote_id and state into the result.
     */
    private Map<String, Object> getCommonReportParamsSafely() {
        ReportParamsFactory reportParamsFactory = this.reportParamsProvider;
        Map<String, Object> params = reportParamsFactory != null ? reportParamsFactory.createParamsMap() : null;
        return params != null ? params : new HashMap<>();
    }
}
