/*
 * Shows a bottom-anchored push card dialog built from a PopupCard and offers either a jump or a
 * reservation toggle, depending on the current PushState. The caller creates it with newInstance,
 * sets the position and state, then calls show. The card is restored from the arguments in
 * onCreate, and the view is built in onCreateView. Two things close the dialog: a countdown whose
 * length comes from the cached AppPushBean, and a one-second delayed dismiss after a booking
 * request. Every dismiss posts a hidden PopupVisibilityEvent. pushState drives the button text,
 * the click branch and every report call.
 */
package com.tencent.videolite.android.ui.dialog;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.content.DialogInterface;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.hippy.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.DisplayPosition;
import com.tencent.videolite.android.datamodel.cctvjce.PopupCard;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.ui.AppPushBean;
import com.tencent.videolite.android.ui.PushState;

import app.video.lite.core.SearchBookManager;
import app.image.request.ImageRequestBuilder2;
import app.config.flags.AppContextHolder;
import app.video.lite.core.popup.helper.BookLoginCallback;
import app.video.lite.core.popup.helper.PopupActionHelper;
import app.video.lite.core.popup.helper.PopupReportHelper;
import app.video.lite.core.popup.PopupListenerManager;
import app.video.lite.core.popup.PopupVisibilityEvent;
import app.video.lite.core.util.JsonHelper;
import app.video.lite.core.util.color.ColorAlphaHelper;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import app.video.lite.core.business.config.storage.keys.AppPushCache;
import app.dialog.SafeClickListener;
import app.video.lite.core.business.jump.JumpHelper;

public class InAppPushBigDialog extends DialogFragment {

    public ConstraintLayout llClose;
    public TextView tvClose;
    public LiteImageView ivPush;
    public LiteImageView ivPushIcon;
    public TextView ivPushIconText;
    public TextView tvPushTitle;
    public TextView tvPushDescription;
    public TextView tvBtn;

    public PopupCard mPopupCard;
    public View mRootView;
    public CardView cardview;
    public CountDownTimer mCountDownTimer;
    public AppPushBean appPushBean;
    /**
     * Starts as DEFAULT unless setState runs before the view is built; setPushBtn, the click
     * listeners and all reports read it.
     */
    public PushState pushState = PushState.DEFAULT;
    public DisplayPosition displayPosition;
    /**
     * Set in show before the transaction commits and cleared in dismiss. Because
     * commitAllowingStateLoss runs later, isAdded stays false until then, so this flag blocks a
     * second add in that gap.
     */
    public boolean mAdding;

    /**
     * A true argument sends state 1 (book) and false sends state 0 (cancel). The countdown is
     * cancelled, but the dialog is still dismissed one second later whether or not the request has
     * answered.
     */
    public final void book(boolean book) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        HandlerUtils.postDelayed(() -> {
            // The delayed task can run after the dialog was already closed by the close button or
            // the timer; this check keeps it from dismissing a fragment that is no longer added.
            if (isAdded() && !isRemoving()) {
                dismiss();
            }
        }, 1000);
        BookActionRequest bookRequest = new BookActionRequest();
        bookRequest.type = 0;
        bookRequest.state = book ? 1 : 0;
        // If there is no non-empty dataKey, the request is sent without one.
        if (mPopupCard != null && mPopupCard.reservationInfo != null) {
            if (mPopupCard.reservationInfo.dataKey != null && !TextUtils.isEmpty(mPopupCard.reservationInfo.dataKey)) {
                bookRequest.dataKey = mPopupCard.reservationInfo.dataKey;
            }
        }
        HttpEngine.createRequest(JceHttpPostTask.class)
                .request(bookRequest)
                .prepare()
                .callback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int id, RequestData request, ResponseData response) {
                        super.onSuccess(id, request, response);
                        // A null result ends the callback silently, with no toast and no state
                        // change.
                        BookActionResponse response1 = (BookActionResponse) response.getResult();
                        if (response1 == null) {
                            return;
                        }
                        // The toasts, the button restyle and the jump are posted to the main
                        // thread.
                        HandlerUtils.post(() -> {
                            if (response1.errCode != 0) {
                                ToastHelper.showShortToast(AppContextHolder.getAppContext(), response1.errMsg);
                                return;
                            }
                            if (bookRequest.state == 0) {
                                ToastHelper.showTextRes(AppContextHolder.getAppContext(), R.string.book_cancel);
                            } else {
                                ToastHelper.showTextRes(AppContextHolder.getAppContext(), R.string.simple_book_success);
                            }
                            // After success the state becomes the result of the action, so the
                            // next tap does the opposite. For example, NOT_BOOKED tapped sends
                            // state 1, becomes BOOKED, and the button shows the booked label.
                            pushState = bookRequest.state == 0 ? PushState.NOT_BOOKED : PushState.BOOKED;
                            setPushBtn();
                            SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                            event.dataKey = bookRequest.dataKey;
                            event.isBookedOrCanceled = bookRequest.state == 0 ? 1 : 0;
                            org.greenrobot.eventbus.EventBus.getDefault().post(event);
                            SearchBookManager.getInstance().refresh();
                            if (!TextUtils.isEmpty(response1.jumpUrl)) {
                                JumpHelper.openUrl(InAppPushBigDialog.this.getContext(), response1.jumpUrl);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int id, RequestData request, ResponseData response, Throwable throwable) {
                        super.onFailure(id, request, response, throwable);
                    }
                })
                .send();

    }

    /**
     * Needs mRootView and a non-null mPopupCard, because bgColor is read without a check.
     * appPushBean must already be parsed, because startCountDown reads it at the end.
     */
    private void initView() {
        llClose = (ConstraintLayout) mRootView.findViewById(R.id.ll_close);
        tvClose = mRootView.findViewById(R.id.tv_close);
        ivPush = (LiteImageView) mRootView.findViewById(R.id.iv_push);
        ivPushIcon = mRootView.findViewById(R.id.iv_push_icon);
        ivPushIconText = (TextView) mRootView.findViewById(R.id.iv_push_icon_text);
        tvPushTitle = (TextView) mRootView.findViewById(R.id.tv_push_title);
        tvPushDescription = (TextView) mRootView.findViewById(R.id.tv_push_description);
        tvBtn = mRootView.findViewById(R.id.tv_btn);
        cardview = (CardView) mRootView.findViewById(R.id.cardview);
        cardview.setCardBackgroundColor(ColorUtils.parseColor(mPopupCard.bgColor, "#FFFFFF"));

        if (mPopupCard.posterInfo != null) {
            ONAViewHelper.bindText(tvPushTitle, mPopupCard.posterInfo.firstLine);
            ONAViewHelper.bindText(tvPushDescription, mPopupCard.posterInfo.secondLine);
            // The poster loads only when posterInfo exists; placeholder and error both use the
            // same drawable stretched with FIT_XY.
            ImageRequestBuilder2.create().placeholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).error(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).load(ivPush, mPopupCard.posterInfo.imageUrl).start();
            UIHelper.setCornerRadius(ivPush, AppUIUtils.dip2px(6.0F));
        }

        // Shows either the logo image or the logo text, never both: an empty logo URL falls back
        // to logoText.
        if (!TextUtils.isEmpty(mPopupCard.logo)) {
            UIHelper.setViewVisibility(ivPushIconText, View.GONE);
            UIHelper.setViewVisibility(ivPushIcon, View.VISIBLE);
            ImageRequestBuilder2.create().placeholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).error(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).load(ivPushIcon, mPopupCard.logo).start();
        } else {
            UIHelper.setViewVisibility(ivPushIconText, View.VISIBLE);
            UIHelper.setViewVisibility(ivPushIcon, View.GONE);
            ONAViewHelper.bindText(ivPushIconText, mPopupCard.logoText);
        }
        setPushBtn();
        tvBtn.setOnClickListener(v -> {
            // DEFAULT and FINISHED jump. BOOKED and NOT_BOOKED toggle the reservation. Any other
            // state only reports the click.
            if (pushState == PushState.DEFAULT || pushState == PushState.FINISHED) {
                jump();
                PopupReportHelper.reportButtonClick(pushState, displayPosition, mPopupCard);
            } else if (pushState == PushState.BOOKED || pushState == PushState.NOT_BOOKED) {
                // Without a network the tap returns before the click report, so no report is sent.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastHelper.showShortToast(getContext(), "网络不可用，请稍后再试");
                    return;
                }
                // 提交预约信息
                if (mPopupCard.reservationInfo != null) {
                    if (mPopupCard.reservationInfo.dataKey != null && !TextUtils.isEmpty(mPopupCard.reservationInfo.dataKey)) {
                        // When logged out, the login flow gets a BookLoginCallback holding this
                        // dialog instead of booking directly. When logged in, NOT_BOOKED books and
                        // BOOKED cancels.
                        if (!LoginServer.getInstance().isLoggedIn()) {
                            LoginServer.getInstance().login(getContext(), "", 2, LoginPageType.LOGIN_DIALOG, new BookLoginCallback(this));
                        } else {
                            book(pushState == PushState.NOT_BOOKED);
                        }
                    }
                }
                PopupReportHelper.reportButtonClick(pushState, displayPosition, mPopupCard);
            } else {
                PopupReportHelper.reportButtonClick(pushState, displayPosition, mPopupCard);
            }
        });
        cardview.setOnClickListener(v -> {
            jump();
            PopupReportHelper.reportCardClick(pushState, displayPosition, mPopupCard);
        });

        // SafeClickListener filters repeated taps on close.
        llClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                PopupReportHelper.reportCloseClick(pushState, displayPosition, mPopupCard);
            }
        });

        // Runs last because onTick writes to tvClose and llClose, which must already be bound.
        startCountDown();
    }

    /**
     * PopupActionHelper gets first choice and receives the Dialog itself. Otherwise the card's own
     * action is used, and a null action does nothing.
     */
    private void jump() {
        if (PopupActionHelper.canHandle(mPopupCard)) {
            PopupActionHelper.handle(getDialog(), mPopupCard);
        } else {
            if (mPopupCard.action != null) {
                JumpHelper.doAction(getContext(), mPopupCard.action);
            }
        }
    }

    /**
     * The content view is passed as parent with attach false, so the root's layout params are
     * resolved without adding it twice. The window is full width, 212dp tall and pinned to the
     * bottom. FLAG_NOT_TOUCH_MODAL passes touches outside it to the windows behind.
     */
    private View loadView(LayoutInflater inflater) {
        Window window = getDialog().getWindow();
        View rootView = inflater.inflate(R.layout.in_app_push_big_view, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, AppUIUtils.dip2px(212.0F));
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return rootView;
    }


    /**
     * The card travels in the arguments Bundle under "popup_card", so it survives fragment
     * recreation; onCreate reads it back under the same key.
     */
    public static InAppPushBigDialog newInstance(PopupCard popupCard) {
        InAppPushBigDialog dialog = new InAppPushBigDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("popup_card", popupCard);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * If posterInfo or firstLine is null, the method returns early and the button keeps its layout
     * defaults, corner radius included. BOOKED takes its colours from the first line's text colour
     * with alpha applied. The other states use the button's colours or the fallbacks.
     */
    private void setPushBtn() {
        if (mPopupCard.posterInfo == null || mPopupCard.posterInfo.firstLine == null) {
            return;
        }
        if (pushState == PushState.BOOKED) {
            tvBtn.setText("已预约");
            tvBtn.setTextColor(ColorAlphaHelper.applyAlpha(ColorUtils.parseColor(mPopupCard.posterInfo.firstLine.textColor, "#1D1B28"), 45));
            tvBtn.setBackgroundColor(ColorAlphaHelper.applyAlpha(ColorUtils.parseColor(mPopupCard.posterInfo.firstLine.textColor, "#1D1B28"), 8));
        } else if (pushState == PushState.NOT_BOOKED) {
            if (mPopupCard.button != null) {
                tvBtn.setText("预约直播");
                tvBtn.setTextColor(ColorUtils.parseColor(mPopupCard.button.textColor, "#FFFFFF"));
                tvBtn.setBackgroundColor(ColorUtils.parseColor(mPopupCard.button.bgColor, "#D7000F"));
            }
        } else if (pushState == PushState.DEFAULT) {
            if (mPopupCard.button != null) {
                ONAViewHelper.bindText(tvBtn, mPopupCard.button);
                // In DEFAULT, empty button text is replaced by the fixed detail label and the
                // button is forced visible. In FINISHED that label always replaces the text.
                if (TextUtils.isEmpty(mPopupCard.button.text)) {
                    tvBtn.setText("查看详情");
                    UIHelper.setViewVisibility(tvBtn, View.VISIBLE);
                }
            }
        } else if (pushState == PushState.FINISHED) {
            if (mPopupCard.button != null) {
                ONAViewHelper.bindText(tvBtn, mPopupCard.button);
                tvBtn.setText("查看详情");
                UIHelper.setViewVisibility(tvBtn, View.VISIBLE);
            }
        }
        UIHelper.setCornerRadius(tvBtn, AppUIUtils.dip2px(6.0F));
    }

    private void startCountDown() {
        if (mPopupCard == null) {
            return;
        }
        // The cached countdown is in seconds. Any value of one second or less becomes five
        // seconds: a countdown of 0 or 1 gives 5000 ms, 3 gives 3000 ms. The timer ticks every
        // 1000 ms.
        long duration = appPushBean.getCountdown() * 1000L;
        if (duration <= 1000L) {
            duration = 5 * 1000L;
        }
        mCountDownTimer = new CountDownTimer(duration, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

                // 剩余毫秒向上取整为秒
                long second = (millisUntilFinished + 1000L - 1) / 1000L;
                if (tvClose != null) {
                    String stringCountdown = second + "s后关闭";
                    tvClose.setText(stringCountdown);

                    // Width is measured on a template with the same digit count rather than the
                    // live text. The close area therefore resizes only when crossing from two
                    // digits to one, not on every tick.
                    String measureWidthString = "8s后关闭";
                    if (second >= 10) {
                        measureWidthString = "88s后关闭";
                    }

                    float strWidth = tvClose.getPaint().measureText(measureWidthString);
                    ViewGroup.LayoutParams layoutParams = llClose.getLayoutParams();
                    // Text width is rounded up, then 28dp and one extra pixel are added. For
                    // example, a 40.2px string at density 2 gives 41 + 56 + 1 = 98px.
                    layoutParams.width = (int) Math.ceil(strWidth) + AppUIUtils.dip2px(28.0F) + 1;
                    llClose.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onFinish() {
                // Guards against the timer finishing after the dialog was already dismissed by a
                // tap or a booking.
                if (isAdded() && !isRemoving()) {
                    dismiss();
                }
            }
        }.start();
    }

    /**
     * Clearing the field after cancel makes repeated calls from onCancel and onDestroyView
     * harmless.
     */
    private void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        stopCountDown();
    }

    @Override
    public void dismiss() {
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new PopupVisibilityEvent(false));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelable is on, so a back press goes through onCancel and stops the countdown.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogInAppPushSmall);
        setCancelable(true);
        if (getArguments() != null) {
            mPopupCard = (PopupCard) getArguments().getSerializable("popup_card");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = loadView(inflater);
        // The cache value is cast to String and parsed here, before initView, because
        // startCountDown dereferences appPushBean.
        appPushBean = JsonHelper.getGson().fromJson((String) AppPushCache.get(), AppPushBean.class);
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopCountDown();
        // Unregisters this dialog from PopupListenerManager as soon as its view is gone.
        PopupListenerManager.getInstance().remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Exposure is reported once per view creation with the current pushState and
        // displayPosition, so setState and setPosition must run before show.
        PopupReportHelper.reportCardExposure(pushState, displayPosition, mPopupCard);
        PopupReportHelper.reportButtonExposure(pushState, displayPosition, mPopupCard);
        PopupReportHelper.reportCloseExposure(pushState, displayPosition, mPopupCard);
    }

    public void setPosition(DisplayPosition displayPosition) {
        this.displayPosition = displayPosition;
    }

    public void setState(PushState state) {
        pushState = state;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing is skipped, with no exception, once the host has saved its state, and also while
        // already added or pending.
        if (manager.isStateSaved()) {
            return;
        }
        if (isAdded() || mAdding) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        mAdding = true;
        ft.commitAllowingStateLoss();
    }
}
