/*
 * Shows a small push card pinned to the bottom of the screen as a DialogFragment, built from a
 * PopupCard passed in the arguments bundle. Callers create it with newInstance and should call
 * setState, setPosition and updateBottomMargin before show, because loadView, initView and the
 * exposure reports read those fields once, when the view is created. onCreateView configures the
 * window, parses the push config for the countdown length, binds the card and wires the clicks. It
 * then starts a countdown that relabels the close control each second and dismisses the dialog at
 * the end. The button either jumps to the card's target or, for reservation states, logs the user
 * in or sends a booking request; a successful booking restyles the button and posts a change
 * event.
 */
package com.tencent.videolite.android.ui.dialog;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.hippy.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.DisplayPosition;
import com.tencent.videolite.android.datamodel.cctvjce.PopupCard;
import com.tencent.videolite.android.datamodel.cctvjce.SearchBookStateChangedEventHolder;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.ui.AppPushBean;
import com.tencent.videolite.android.ui.PushState;

import java.util.HashMap;
import java.util.Map;

import app.shared.client.core.BookManager;
import app.shared.client.core.business.config.store.ConfigItems;
import app.shared.client.core.business.scheme.SchemeJumper;
import app.dialog.SafeClickListener;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import app.image.request.ImageRequestBuilder2;
import app.config.flags.AppContextHolder;
import app.shared.client.core.push.DialogManager;
import app.shared.client.core.push.PushDismissEvent;
import app.shared.client.core.push.helper.LoginResultListener;
import app.shared.client.core.push.helper.PosterDialogHelper;
import app.shared.client.core.push.helper.PushReportHelper;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import app.shared.client.core.util.GsonHolder;
import app.shared.client.core.util.color.ColorAlphaHelper;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;

/**
 * show and dismiss are overridden so that showing tolerates saved state and repeated calls, and so
 * that dismissing broadcasts a PushDismissEvent.
 */
public class InAppPushSmallDialog extends DialogFragment {

    public static final String TAG = "InAppPushSmallDialog";

    /**
     * Root returned from onCreateView; initView looks up every child view from it.
     */
    public View mRootView;

    public CardView cardview;
    public ConstraintLayout llClose;
    public TextView tvClose;
    public LiteImageView ivPush;
    public TextView tvPushTitle;
    public TextView tvPushDescription;
    public TextView tvBtn;

    /**
     * Read from the arguments in onCreate. initView, setPushBtn and jump dereference it without a
     * null check, so the "popup_card" argument must be present, as newInstance ensures.
     */
    public PopupCard mPopupCard;

    /**
     * Selects the button label and colors in setPushBtn and the branch taken on a button click. It
     * is changed by setState before the view exists and by a successful booking response.
     */
    public PushState pushState = PushState.DEFAULT;
    public CountDownTimer mCountDownTimer;
    /**
     * Blocks a second add while the first transaction is still pending and isAdded is not yet
     * true; dismiss resets it.
     */
    public boolean mAdding;
    public DisplayPosition displayPosition;
    public AppPushBean appPushBean;
    /**
     * Pixel offset from the screen bottom, applied once as the window's y in loadView. It stays 0
     * unless updateBottomMargin runs before the view is created.
     */
    public int bottomMargin;
    /**
     * Left and right margin of the card applied in initView; updateBottomMargin overwrites it per
     * activity type.
     */
    public int horMargin = AppUIUtils.dip2px(16);

    /**
     * Inflates against the content view only to get layout params, since attachToRoot is false. It
     * then makes the window transparent, full width, 102dp tall and bottom-gravity.
     */
    private View loadView(LayoutInflater inflater) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.in_app_push_small_view,
                (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, AppUIUtils.dip2px(102));
        WindowManager.LayoutParams lp = window.getAttributes();
        // With bottom gravity, y lifts the window from the bottom edge; for example, a margin of
        // dip2px(44) leaves the card 44dp above the bottom.
        lp.y = bottomMargin;
        window.setAttributes(lp);
        // let touches outside the dialog reach the views behind it
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return view;
    }

    /**
     * The card travels through the arguments bundle so that a recreated fragment can read it back
     * in onCreate.
     */
    public static InAppPushSmallDialog newInstance(PopupCard popupCard) {
        InAppPushSmallDialog dialog = new InAppPushSmallDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("popup_card", popupCard);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTools.logVerbose2(TAG, "onCreate");
        // Style must be set before the dialog is built, which is why it happens here and not in
        // onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.DialogInAppPushSmall);
        setCancelable(true);
        if (getArguments() != null) {
            mPopupCard = (PopupCard) getArguments().getSerializable("popup_card");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = loadView(inflater);
        // Must run before initView, because startCountDown reads the countdown from appPushBean.
        appPushBean = GsonHolder.get().fromJson((String) ConfigItems.APP_PUSH_CONFIG.get(), AppPushBean.class);
        initView();
        return mRootView;
    }

    private void initView() {
        cardview = mRootView.findViewById(R.id.cardview);
        UIHelper.setMargins(cardview, horMargin, -100, horMargin, -100);
        llClose = mRootView.findViewById(R.id.ll_close);
        tvClose = mRootView.findViewById(R.id.tv_close);
        ivPush = mRootView.findViewById(R.id.iv_push);
        tvPushTitle = mRootView.findViewById(R.id.tv_push_title);
        tvPushDescription = mRootView.findViewById(R.id.tv_push_description);
        tvBtn = mRootView.findViewById(R.id.tv_btn);
        LinearLayout llPushBg = mRootView.findViewById(R.id.ll_push_bg);
        llPushBg.setBackgroundColor(ColorUtils.parseColor(mPopupCard.bgColor, "#F21D1B28"));
        // Without posterInfo, the title, description and image keep their layout defaults.
        if (mPopupCard.posterInfo != null) {
            ONAViewHelper.bindText(tvPushTitle, mPopupCard.posterInfo.firstLine);
            ONAViewHelper.bindText(tvPushDescription, mPopupCard.posterInfo.secondLine);
            ImageRequestBuilder2.create().setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setErrorImage(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).load(ivPush, mPopupCard.posterInfo.imageUrl).start();
            UIHelper.setBorder(ivPush, AppUIUtils.dip2px(4), "#1a000000", 0.5f);
        }
        // Styles the button for the state as it stands at view creation; book calls it again after
        // a successful response.
        setPushBtn();
        // DEFAULT and FINISHED jump to the target. BOOKED and NOT_BOOKED first require network and
        // a non-empty dataKey. A logged-out user gets the login dialog; a logged-in user gets
        // book(true) from NOT_BOOKED (reserve) or book(false) from BOOKED (cancel). Any other
        // state only reports the click.
        tvBtn.setOnClickListener(v -> {
            if ((pushState == PushState.DEFAULT || pushState == PushState.FINISHED)) {
                jump();
                PushReportHelper.reportBtnClick(pushState, displayPosition, mPopupCard);
            } else if ((pushState == PushState.BOOKED || pushState == PushState.NOT_BOOKED)) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastHelper.showShortToast(getContext(), "网络不可用，请稍后再试");
                } else {
                    // Without a reservation dataKey, no request is sent, though the click is still
                    // reported below.
                    if (mPopupCard.reservationInfo != null && mPopupCard.reservationInfo.dataKey != null && !TextUtils.isEmpty(mPopupCard.reservationInfo.dataKey)) {
                        if (!LoginServer.getInstance().isLoggedIn()) {
                            LoginServer.getInstance().doLogin(getContext(), "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultListener(this));
                        } else {
                            book(pushState == PushState.NOT_BOOKED);
                        }
                    }
                    PushReportHelper.reportBtnClick(pushState, displayPosition, mPopupCard);
                }
            } else {
                PushReportHelper.reportBtnClick(pushState, displayPosition, mPopupCard);
            }
        });
        // Tapping the card body jumps whatever the current state is, unlike the button.
        llPushBg.setOnClickListener(v -> {
            jump();
            PushReportHelper.reportItemClick(pushState, displayPosition, mPopupCard);
        });
        llClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                PushReportHelper.reportClose(pushState, displayPosition, mPopupCard);
            }
        });
        startCountDown();
    }

    /**
     * Poster cards open the poster through PosterDialogHelper with this dialog. Other cards follow
     * their action scheme, and a card with neither does nothing.
     */
    private void jump() {
        if (PosterDialogHelper.isPoster(mPopupCard)) {
            showPoster();
        } else if (mPopupCard.action != null) {
            SchemeJumper.jump(getContext(), mPopupCard.action);
        }
    }

    private void showPoster() {
        PosterDialogHelper.showPoster(getDialog(), mPopupCard);
    }

    /**
     * Styles the button only when posterInfo and its firstLine exist. BOOKED derives faded text
     * and background from firstLine's text color at alphas 45 and 8. NOT_BOOKED uses the button's
     * own colors. DEFAULT binds the button and substitutes a fallback label if its text is empty.
     * FINISHED binds and then always sets that label. Corner rounding applies in every branch once
     * firstLine exists.
     */
    private void setPushBtn() {
        if (mPopupCard.posterInfo != null && mPopupCard.posterInfo.firstLine != null) {
            if (pushState == PushState.BOOKED) {
                tvBtn.setText("已预约");
                tvBtn.setTextColor(ColorAlphaHelper.withAlpha(ColorUtils.parseColor(mPopupCard.posterInfo.firstLine.textColor, "#FFFFFF"), 45));
                tvBtn.setBackgroundColor(ColorAlphaHelper.withAlpha(ColorUtils.parseColor(mPopupCard.posterInfo.firstLine.textColor, "#FFFFFF"), 8));
            } else if (pushState == PushState.NOT_BOOKED) {
                if (mPopupCard.button != null) {
                    tvBtn.setText("预约");
                    tvBtn.setTextColor(ColorUtils.parseColor(mPopupCard.button.textColor, "#FFFFFF"));
                    tvBtn.setBackgroundColor(ColorUtils.parseColor(mPopupCard.button.bgColor, "#D7000F"));
                }
            } else if (pushState == PushState.DEFAULT) {
                if (mPopupCard.button != null) {
                    ONAViewHelper.bindText(tvBtn, mPopupCard.button);
                    if (TextUtils.isEmpty(mPopupCard.button.text)) {
                        tvBtn.setText("查看");
                        UIHelper.setViewVisibility(tvBtn, View.VISIBLE);
                    }
                }
            } else if (pushState == PushState.FINISHED) {
                if (mPopupCard.button != null) {
                    ONAViewHelper.bindText(tvBtn, mPopupCard.button);
                    tvBtn.setText("查看");
                    UIHelper.setViewVisibility(tvBtn, View.VISIBLE);
                }
            }
            UIHelper.setCornerRadius(tvBtn, AppUIUtils.dip2px(4));
        }
    }

    /**
     * Only stores the state and does not restyle the button, so it takes visible effect only if
     * called before the view is built.
     */
    public void setState(PushState pushState) {
        this.pushState = pushState;
    }

    /**
     * Without a card there is no timer, and the dialog stays until it is closed by hand.
     */
    private void startCountDown() {
        if (mPopupCard == null) {
            return;
        }
        long countDownInterval = 1000L;
        // The config value is in seconds. A value of 3 gives 3000ms, while 1, 0 or a negative
        // value gives at most 1000ms and is replaced by 5000ms.
        long aliveTime = appPushBean.getCountdown() * 1000L;
        if (aliveTime <= 1000L) {
            aliveTime = 5000L;
        }
        mCountDownTimer = new CountDownTimer(aliveTime, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 4001ms gives (4001+999)/1000 = 5
                // and 4000ms gives 4, so the first tick shows the full count.
                long validateSecond = (millisUntilFinished + 999) / 1000L;
                if (tvClose != null) {
                    tvClose.setText(validateSecond + "s后关闭");
                    // The width is measured on a fixed sample with the same digit count, so it
                    // changes only when the count drops from two digits to one. Width = ceil(text
                    // width) + 28dp + 1px; a 40.2px text gives 41 + dip2px(28) + 1.
                    String line1 = validateSecond >= 10 ? "88s后关闭" : "8s后关闭";
                    float textWidth = tvClose.getPaint().measureText(line1);
                    ViewGroup.LayoutParams layoutParams = llClose.getLayoutParams();
                    layoutParams.width = (int) Math.ceil(textWidth) + AppUIUtils.dip2px(28) + 1;
                    llClose.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onFinish() {
                // The fragment may already be removed or detached by then, for example after
                // book's delayed dismiss, so dismiss runs only while it is still attached.
                if (isAdded() && !isRemoving()) {
                    dismiss();
                }
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Nulling the field makes a repeated call harmless; both onCancel and onDestroyView call it.
     */
    private void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * isBook true sends state 1 (reserve) and false sends state 0 (cancel), always with type 0.
     * The dialog closes one second later whatever the response.
     */
    public final void book(final boolean isBook) {
        // stop the close countdown; the dialog is dismissed shortly after booking instead
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // Checked again when the delayed task runs, because the dialog may have closed during that
        // second.
        HandlerUtils.postDelayed(() -> {
            if (isAdded() && !isRemoving()) {
                dismiss();
            }
        }, 1000L);

        final BookActionRequest bookRequest = new BookActionRequest();
        bookRequest.type = 0;
        bookRequest.state = isBook ? 1 : 0;
        if (mPopupCard != null && mPopupCard.reservationInfo != null) {
            String dataKey = mPopupCard.reservationInfo.dataKey;
            // When there is no dataKey, the request goes out with its dataKey field left at the
            // request object's default.
            if (dataKey != null && !TextUtils.isEmpty(dataKey)) {
                bookRequest.dataKey = mPopupCard.reservationInfo.dataKey;
            }
        }
        HttpEngine.createRequest(JceHttpPostTask.class) // 针对Jce协议以JceHttpPostTask方式发包
                .setBody(bookRequest) // post数据
                .build()
                .setCallback(new BaseRequest.RequestCallback() { // 设置回调
                    @Override
                    public void onFailure(int status, RequestData request, ResponseData error, Throwable cause) {
                        super.onFailure(status, request, error, cause);
                    }

                    @Override
                    public void onSuccess(int status, RequestData request, ResponseData response) {
                        super.onSuccess(status, request, response);
                        // A response without a result ends the callback silently, with no toast
                        // and no state change.
                        final BookActionResponse response1 = (BookActionResponse) response.getResult();
                        if (response1 == null) {
                            return;
                        }
                        HandlerUtils.post(() -> {
                            // A nonzero errCode shows the server's message and leaves pushState
                            // and the button unchanged.
                            if (response1.errCode != 0) {
                                ToastHelper.showShortToast(AppContextHolder.getAppContext(), response1.errMsg);
                            } else {
                                if (bookRequest.state == 0) {
                                    ToastHelper.showResource(AppContextHolder.getAppContext(), R.string.book_cancel);
                                } else {
                                    ToastHelper.showResource(AppContextHolder.getAppContext(), R.string.simple_book_success);
                                }
                                // The new state mirrors the request that was sent: state 0 becomes
                                // NOT_BOOKED and 1 becomes BOOKED, and the button is then
                                // restyled.
                                pushState = bookRequest.state == 0 ? PushState.NOT_BOOKED : PushState.BOOKED;
                                setPushBtn();
                                SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                                event.dataKey = bookRequest.dataKey;
                                // The event carries 1 for a cancellation (request state 0) and 0
                                // for a booking, together with the request's dataKey.
                                event.isBookedOrCanceled = bookRequest.state == 0 ? 1 : 0;
                                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                                BookManager.getInstance().refresh();
                                if (!TextUtils.isEmpty(response1.jumpUrl)) {
                                    SchemeJumper.jumpUrl(InAppPushSmallDialog.this.getContext(), response1.jumpUrl);
                                }
                            }
                        });
                    }
                }).send();
    }

    /**
     * Stops the timer on cancel so that onFinish cannot fire afterwards.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        stopCountDown();
    }

    @Override
    public void onStop() {
        LogTools.logVerbose2(TAG, "onStop");
        super.onStop();
    }

    /**
     * Returns when the manager's state is saved, so no transaction is committed after
     * onSaveInstanceState. commitAllowingStateLoss runs later, so mAdding covers the gap before
     * isAdded turns true.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            return;
        }
        if (!isAdded() && !mAdding) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            mAdding = true;
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Resets mAdding so the same instance can be shown again. The fragment manager is null when
     * the fragment is not attached, yet the PushDismissEvent is posted either way.
     */
    @Override
    public void dismiss() {
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
        //发送通知
        org.greenrobot.eventbus.EventBus.getDefault().post(new PushDismissEvent(false));
    }

    /**
     * Stops the timer so that ticks no longer touch views that are gone, and removes this dialog
     * from DialogManager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopCountDown();
        DialogManager.getInstance().unregister(this);
    }

    /**
     * Exposure reports use pushState and displayPosition as they are when the view is created.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 曝光上报
        PushReportHelper.reportExpose(pushState, displayPosition, mPopupCard);
        PushReportHelper.reportPosterExpose(pushState, displayPosition, mPopupCard);
        PushReportHelper.reportBtnExpose(pushState, displayPosition, mPopupCard);
    }


    /**
     * Map keys used by reportData for the current-page block and the element id.
     */
    private static final String CUR_PAGE = "cur_pg";
    private static final String EID = "eid";//控件id

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Parses the params string into a map and adds the element id and a current-page map
     * (referring page id, page step, page id and a fixed item_type). It nests all of that under
     * udf_kv, merges the common report params and reports under the given event name.
     */
    private void reportData(String eid, String event, String params) {
        ReportParamsParser.cache(params);
        Map<String, Object> args = ReportParamsParser.toMap(params);
        args.put(EID, eid);
        Map<String, Object> m = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", PageReportHelper.getRefPageId());
        m.put("ref_pg", ref_pg);
        m.put("pg_stp", "" + PageReportHelper.getPageStep());
        m.put("pgid", "" + PageReportHelper.getPageId());
        m.put("item_type", "game_tab");
        args.put(CUR_PAGE, m);
        Map<String, Object> param = new HashMap<>();
        param.put("udf_kv", args);
        param.putAll(PageReportHelper.getCommonInfo().getParams());
        MTAReport.reportWithKeyValues(event, param, "");
    }

    /**
     * Used only as an argument to the PushReportHelper calls.
     */
    public void setPosition(DisplayPosition displayPosition) {
        this.displayPosition = displayPosition;
    }

    /**
     * A null, finishing or destroyed activity leaves the previous margins in place. Either live
     * activity gets 40dp when its bottom view is showing and 2dp otherwise, with 16dp horizontal
     * for VideoLiveActivity and 12dp for PortraitLiveActivity. Any other activity gets 44dp and
     * 16dp. Call it before the view is created, since loadView and initView read these values only
     * once.
     */
    public void updateBottomMargin(FragmentActivity mActiveActivity) {

        if (mActiveActivity == null || mActiveActivity.isDestroyed() || mActiveActivity.isFinishing()) {
            return;
        }
        if (mActiveActivity instanceof VideoLiveActivity) {
            if (((VideoLiveActivity) mActiveActivity).isShowingBottomView()) {
                this.bottomMargin = AppUIUtils.dip2px(40);
            } else {
                this.bottomMargin = AppUIUtils.dip2px(2);
            }
            horMargin = AppUIUtils.dip2px(16);
        } else if (mActiveActivity instanceof PortraitLiveActivity) {
            if (((PortraitLiveActivity) mActiveActivity).isShowingBottomView()) {
                this.bottomMargin = AppUIUtils.dip2px(40);
            } else {
                this.bottomMargin = AppUIUtils.dip2px(2);
            }
            horMargin = AppUIUtils.dip2px(12);
        } else {
            this.bottomMargin = AppUIUtils.dip2px(44);
            horMargin = AppUIUtils.dip2px(16);
        }
    }
}
