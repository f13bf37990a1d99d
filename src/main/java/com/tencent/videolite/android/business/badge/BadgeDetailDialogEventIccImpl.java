package com.tencent.videolite.android.business.badge;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import kotlin.collections.SetsKt;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.badge.BadgeWearObserver;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.badge.event.BadgeActionEvent;
import com.tencent.videolite.android.business.badge.icc.BadgeDetailReportIcc;
import com.tencent.videolite.android.business.badge.icc.BadgeDialogEventIcc;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import app.route2.ActionUtils;
import ad.sdk.core.util.ClearScreenModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeExchangeRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeExchangeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetUserBalanceRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetUserBalanceResponse;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;
import com.tencent.videolite.android.event.BadgeExchangeEvent;
import com.tencent.videolite.android.event.BadgeWearEvent;
import app.icc.IccProvider;
import app.icc.binding.PayloadMarker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeDetailDialogEventIccImpl implements BadgeDialogEventIcc, OnExchangeProcessCallback {

    @NotNull
    public static final Companion Companion;

    @NotNull
    public static final String TAG = "BadgeDetailDialogEventIcc";

    @NotNull
    public BaseRequest.RequestCallback balanceHttpListener;
    public long currentCost;

    @NotNull
    public BaseRequest.RequestCallback exchangeHttpListener;

    public boolean isWearRequesting;

    @NotNull
    public BaseRequest.RequestCallback wearHttpListener;

    @NotNull
    public BadgeDetailDialog dialog;

    public static final class Companion {
        public Companion() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2182, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2182, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, defaultConstructorMarker);
            }
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 35);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 35);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    public BadgeDetailDialogEventIccImpl(@NotNull BadgeDetailDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, dialog);
            return;
        }
        this.dialog = dialog;
        this.wearHttpListener = new BaseRequest.RequestCallback() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2185, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, BadgeDetailDialogEventIccImpl.this);
                }
            }

            public static final void dispatchFailure(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int statusCode) {
                IPatchRedirector iPatchRedirector3 = PatchRedirectCenter.getRedirector(2185, (short) 5);
                if (iPatchRedirector3 != null) {
                    iPatchRedirector3.redirect((short) 5, badgeDetailDialogEventIccImpl, statusCode);
                    return;
                }
                Intrinsics.checkNotNullParameter(badgeDetailDialogEventIccImpl, "this$0");
                BadgeDetailDialogEventIccImpl.access$onWearActionFailure(badgeDetailDialogEventIccImpl, statusCode);
            }

            public static final void dispatchSuccess(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int statusCode, RequestData request, ResponseData result) {
                IPatchRedirector iPatchRedirector3 = PatchRedirectCenter.getRedirector(2185, (short) 4);
                if (iPatchRedirector3 != null) {
                    iPatchRedirector3.redirect((short) 4, new Object[]{badgeDetailDialogEventIccImpl, Integer.valueOf(statusCode), request, result});
                    return;
                }
                Intrinsics.checkNotNullParameter(badgeDetailDialogEventIccImpl, "this$0");
                BadgeDetailDialogEventIccImpl.access$onWearActionSuccess(badgeDetailDialogEventIccImpl, statusCode, request, result);
            }

            @Override
            public void onFailure(final int statusCode, @Nullable final RequestData request, @Nullable final ResponseData result, @Nullable Throwable error) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2185, (short) 3);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 3, this, Integer.valueOf(statusCode), request, result, error);
                } else {
                    final BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl = BadgeDetailDialogEventIccImpl.this;
                    HandlerUtils.post(() -> dispatchFailure(badgeDetailDialogEventIccImpl, statusCode));
                }
            }

            @Override
            public void onSuccess(final int statusCode, @Nullable final RequestData request, @Nullable final ResponseData result) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2185, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), request, result});
                } else {
                    final BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl = BadgeDetailDialogEventIccImpl.this;
                    HandlerUtils.post(() -> dispatchSuccess(badgeDetailDialogEventIccImpl, statusCode, request, result));
                }
            }
        };
        this.balanceHttpListener = new BaseRequest.RequestCallback() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2183, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, BadgeDetailDialogEventIccImpl.this);
                }
            }

            public static final void dispatchFailure(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int statusCode) {
                IPatchRedirector iPatchRedirector3 = PatchRedirectCenter.getRedirector(2183, (short) 5);
                if (iPatchRedirector3 != null) {
                    iPatchRedirector3.redirect((short) 5, badgeDetailDialogEventIccImpl, statusCode);
                    return;
                }
                Intrinsics.checkNotNullParameter(badgeDetailDialogEventIccImpl, "this$0");
                BadgeDetailDialogEventIccImpl.access$onBalanceFailure(badgeDetailDialogEventIccImpl, statusCode);
            }

            public static final void dispatchSuccess(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int statusCode, RequestData request, ResponseData result) {
                IPatchRedirector iPatchRedirector3 = PatchRedirectCenter.getRedirector(2183, (short) 4);
                if (iPatchRedirector3 != null) {
                    iPatchRedirector3.redirect((short) 4, new Object[]{badgeDetailDialogEventIccImpl, Integer.valueOf(statusCode), request, result});
                    return;
                }
                Intrinsics.checkNotNullParameter(badgeDetailDialogEventIccImpl, "this$0");
                BadgeDetailDialogEventIccImpl.access$onBalanceSuccess(badgeDetailDialogEventIccImpl, statusCode, request, result);
            }

            @Override
            public void onFailure(final int statusCode, @Nullable final RequestData request, @Nullable final ResponseData result, @Nullable Throwable error) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2183, (short) 3);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 3, this, Integer.valueOf(statusCode), request, result, error);
                } else {
                    final BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl = BadgeDetailDialogEventIccImpl.this;
                    HandlerUtils.post(() -> dispatchFailure(badgeDetailDialogEventIccImpl, statusCode));
                }
            }

            @Override
            public void onSuccess(final int statusCode, @Nullable final RequestData request, @Nullable final ResponseData result) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2183, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), request, result});
                } else {
                    final BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl = BadgeDetailDialogEventIccImpl.this;
                    HandlerUtils.post(() -> dispatchSuccess(badgeDetailDialogEventIccImpl, statusCode, request, result));
                }
            }
        };
        this.exchangeHttpListener = new BaseRequest.RequestCallback() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2184, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, BadgeDetailDialogEventIccImpl.this);
                }
            }

            public static final void dispatchFailure(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int statusCode) {
                IPatchRedirector iPatchRedirector3 = PatchRedirectCenter.getRedirector(2184, (short) 5);
                if (iPatchRedirector3 != null) {
                    iPatchRedirector3.redirect((short) 5, badgeDetailDialogEventIccImpl, statusCode);
                    return;
                }
                Intrinsics.checkNotNullParameter(badgeDetailDialogEventIccImpl, "this$0");
                BadgeDetailDialogEventIccImpl.access$onExchangeFailure(badgeDetailDialogEventIccImpl, statusCode);
            }

            public static final void dispatchSuccess(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int statusCode, RequestData request, ResponseData result) {
                IPatchRedirector iPatchRedirector3 = PatchRedirectCenter.getRedirector(2184, (short) 4);
                if (iPatchRedirector3 != null) {
                    iPatchRedirector3.redirect((short) 4, new Object[]{badgeDetailDialogEventIccImpl, Integer.valueOf(statusCode), request, result});
                    return;
                }
                Intrinsics.checkNotNullParameter(badgeDetailDialogEventIccImpl, "this$0");
                BadgeDetailDialogEventIccImpl.access$onExchangeSuccess(badgeDetailDialogEventIccImpl, statusCode, request, result);
            }

            @Override
            public void onFailure(final int statusCode, @Nullable final RequestData request, @Nullable final ResponseData result, @Nullable Throwable error) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2184, (short) 3);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 3, this, Integer.valueOf(statusCode), request, result, error);
                } else {
                    final BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl = BadgeDetailDialogEventIccImpl.this;
                    HandlerUtils.post(() -> dispatchFailure(badgeDetailDialogEventIccImpl, statusCode));
                }
            }

            @Override
            public void onSuccess(final int statusCode, @Nullable final RequestData request, @Nullable final ResponseData result) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2184, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), request, result});
                } else {
                    final BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl = BadgeDetailDialogEventIccImpl.this;
                    HandlerUtils.post(() -> dispatchSuccess(badgeDetailDialogEventIccImpl, statusCode, request, result));
                }
            }
        };
    }

    public static final void access$onBalanceFailure(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int errorCode) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 32);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 32, badgeDetailDialogEventIccImpl, errorCode);
            return;
        }
        badgeDetailDialogEventIccImpl.onBalanceFailure(errorCode);
    }

    public static final void access$onBalanceSuccess(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int statusCode, RequestData request, ResponseData result) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 31);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 31, new Object[]{badgeDetailDialogEventIccImpl, Integer.valueOf(statusCode), request, result});
            return;
        }
        badgeDetailDialogEventIccImpl.onBalanceSuccess(statusCode, request, result);
    }

    public static final void access$onExchangeFailure(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int errorCode) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 34);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 34, badgeDetailDialogEventIccImpl, errorCode);
            return;
        }
        badgeDetailDialogEventIccImpl.onExchangeFailure(errorCode);
    }

    public static final void access$onExchangeSuccess(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int statusCode, RequestData request, ResponseData result) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 33);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 33, new Object[]{badgeDetailDialogEventIccImpl, Integer.valueOf(statusCode), request, result});
            return;
        }
        badgeDetailDialogEventIccImpl.onExchangeSuccess(statusCode, request, result);
    }

    public static final void access$onWearActionFailure(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int errorCode) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 30);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 30, badgeDetailDialogEventIccImpl, errorCode);
            return;
        }
        badgeDetailDialogEventIccImpl.onWearActionFailure(errorCode);
    }

    public static final void access$onWearActionSuccess(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, int statusCode, RequestData request, ResponseData result) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 29);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 29, new Object[]{badgeDetailDialogEventIccImpl, Integer.valueOf(statusCode), request, result});
            return;
        }
        badgeDetailDialogEventIccImpl.onWearActionSuccess(statusCode, request, result);
    }

    private final BadgeActionRequest createBadgeActionRequest(boolean toWear) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 16);
        if (iPatchRedirector != null) {
            return (BadgeActionRequest) iPatchRedirector.redirect((short) 16, this, toWear);
        }
        BadgeActionRequest badgeActionRequest = new BadgeActionRequest();
        badgeActionRequest.badgeID = getBadgeId();
        badgeActionRequest.actionType = toWear ? 1 : 2;
        return badgeActionRequest;
    }

    private final BadgeExchangeRequest createBadgeExchangeRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 24);
        if (iPatchRedirector != null) {
            return (BadgeExchangeRequest) iPatchRedirector.redirect((short) 24, this);
        }
        BadgeExchangeRequest badgeExchangeRequest = new BadgeExchangeRequest();
        badgeExchangeRequest.badgeID = getBadgeId();
        badgeExchangeRequest.exchangeType = this.dialog.getBadgeType$framework_release();
        return badgeExchangeRequest;
    }

    private final BadgeDetailController getBadgeDetailController() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 3);
        return iPatchRedirector != null ? (BadgeDetailController) iPatchRedirector.redirect((short) 3, this) : this.dialog.getBadgeDetailController$framework_release();
    }

    private final String getBadgeId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 2);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 2, this) : this.dialog.getBadgeId$framework_release();
    }

    private final BadgeDetailReportIcc getReportIcc() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 4);
        if (iPatchRedirector != null) {
            return (BadgeDetailReportIcc) iPatchRedirector.redirect((short) 4, this);
        }
        View view = this.dialog.getView();
        if (view != null) {
            return IccProvider.getInstance().findEvent(view, BadgeDetailReportIcc.class);
        }
        return null;
    }

    private final void onBalanceFailure(int errorCode) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 22);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 22, this, errorCode);
            return;
        }
        LogTools.logInfo(TAG, "onBalanceFailure: " + errorCode);
        ToastHelper.showShortToastRes(this.dialog.getContext(), R.string.badge_net_error);
        BadgeDialogUtils.restoreDialog(this.dialog);
    }

    private final void onBalanceSuccess(int statusCode, RequestData request, ResponseData result) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 23);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 23, new Object[]{this, Integer.valueOf(statusCode), request, result});
            return;
        }
        if (statusCode != 0) {
            LogTools.logInfo(TAG, "onBalanceSuccess: " + statusCode);
            ToastHelper.showShortToastRes(this.dialog.getContext(), R.string.badge_net_error);
            BadgeDialogUtils.restoreDialog(this.dialog);
            return;
        }
        GetUserBalanceResponse getUserBalanceResponse = null;
        Object responseBody = result != null ? result.getResponseBody() : null;
        if (responseBody instanceof GetUserBalanceResponse) {
            getUserBalanceResponse = (GetUserBalanceResponse) responseBody;
        }
        if (getUserBalanceResponse == null) {
            return;
        }
        if (getUserBalanceResponse.errCode != 0) {
            LogTools.logInfo(TAG, "onBalanceSuccess: " + getUserBalanceResponse.errMsg);
            ToastHelper.showTextToast(this.dialog.getContext(), getUserBalanceResponse.errMsg);
            BadgeDialogUtils.restoreDialog(this.dialog);
            return;
        }
        BadgeDialogUtils.hideDialog(this.dialog);
        Badges.INSTANCE.showExchangeBadgeDialog(this.dialog.getContext(), this.currentCost, getUserBalanceResponse.integral, getReportIcc(), this);
    }

    private final void onExchangeFailure(int errorCode) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 25);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 25, this, errorCode);
            return;
        }
        BadgeDialogUtils.restoreDialog(this.dialog);
        ToastHelper.showLongToastRes(this.dialog.getContext(), R.string.badge_net_error);
        LogTools.logInfo(TAG, "onExchangeFailure: " + errorCode);
    }

    private final void onExchangeSuccess(int statusCode, RequestData request, ResponseData result) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 26);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 26, new Object[]{this, Integer.valueOf(statusCode), request, result});
            return;
        }
        if (statusCode != 0) {
            LogTools.logInfo(TAG, "onExchangeSuccess: " + statusCode);
            ToastHelper.showShortToastRes(this.dialog.getContext(), R.string.badge_net_error);
            BadgeDialogUtils.restoreDialog(this.dialog);
            return;
        }
        BadgeExchangeResponse badgeExchangeResponse = null;
        Object responseBody = result != null ? result.getResponseBody() : null;
        if (responseBody instanceof BadgeExchangeResponse) {
            badgeExchangeResponse = (BadgeExchangeResponse) responseBody;
        }
        if (badgeExchangeResponse == null) {
            return;
        }
        if (badgeExchangeResponse.errCode != 0) {
            LogTools.logInfo(TAG, "onExchangeSuccess: " + badgeExchangeResponse.errMsg);
            ToastHelper.showTextToast(this.dialog.getContext(), badgeExchangeResponse.toast);
            BadgeDialogUtils.restoreDialog(this.dialog);
            return;
        }
        BadgeDetailController badgeDetailController = getBadgeDetailController();
        if (badgeDetailController != null) {
            badgeDetailController.updateBasicInfo(badgeExchangeResponse.basicInfo);
        }
        BadgeDetailController badgeDetailController2 = getBadgeDetailController();
        if (badgeDetailController2 != null) {
            badgeDetailController2.updateBadgeInfo(badgeExchangeResponse.basicInfo, badgeExchangeResponse.obtainedInfo);
        }
        EventBus eventBus = EventBus.getDefault();
        String badgeId = getBadgeId();
        Intrinsics.checkNotNull(badgeId);
        eventBus.post(new BadgeExchangeEvent(badgeId));
        BadgeDialogUtils.restoreDialog(this.dialog);
    }

    private final void onUnWearSuccess() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 19);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 19, this);
            return;
        }
        BadgeDetailController badgeDetailController = getBadgeDetailController();
        if (badgeDetailController != null) {
            badgeDetailController.markUnWorn();
        }
        String badgeId = getBadgeId();
        Intrinsics.checkNotNull(badgeId);
        BadgeWearObserver.notifyBadgeUnWear(badgeId);
        ToastHelper.showShortToastRes(this.dialog.getContext(), R.string.badge_unwear_success);
    }

    private final void onWearActionFailure(int errorCode) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 20);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 20, this, errorCode);
            return;
        }
        this.isWearRequesting = false;
        LogTools.logInfo(TAG, "onWearActionFailure: " + errorCode);
        ToastHelper.showShortToastRes(this.dialog.getContext(), R.string.badge_net_error);
    }

    private final void onWearActionSuccess(int statusCode, RequestData request, ResponseData result) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, new Object[]{this, Integer.valueOf(statusCode), request, result});
            return;
        }
        this.isWearRequesting = false;
        if (statusCode != 0) {
            LogTools.logInfo(TAG, "onWearActionSuccess: " + statusCode);
            ToastHelper.showShortToastRes(this.dialog.getContext(), R.string.badge_net_error);
            return;
        }
        Object requestBody = request != null ? request.getRequestBody() : null;
        if (!(requestBody instanceof BadgeActionRequest)) {
            requestBody = null;
        }
        BadgeActionRequest badgeActionRequest = (BadgeActionRequest) requestBody;
        if (badgeActionRequest == null) {
            return;
        }
        BadgeActionResponse badgeActionResponse = null;
        Object responseBody = result != null ? result.getResponseBody() : null;
        if (responseBody instanceof BadgeActionResponse) {
            badgeActionResponse = (BadgeActionResponse) responseBody;
        }
        if (badgeActionResponse == null) {
            return;
        }
        if (badgeActionResponse.errCode != 0) {
            LogTools.logInfo(TAG, "onWearActionSuccess: " + badgeActionResponse.errMsg);
            ToastHelper.showTextToast(this.dialog.getContext(), badgeActionResponse.errMsg);
            return;
        }
        EventBus.getDefault().post(new BadgeActionEvent());
        if (badgeActionRequest.actionType == 1) {
            String brightBadgeUrl = badgeActionResponse.brightBadgeUrl;
            Intrinsics.checkNotNullExpressionValue(brightBadgeUrl, "badgeResponse.brightBadgeUrl");
            ArrayList<UserLabelItem> userLabelItem = badgeActionResponse.userLabelItem;
            Intrinsics.checkNotNullExpressionValue(userLabelItem, "badgeResponse.userLabelItem");
            onWearSuccess(brightBadgeUrl, userLabelItem);
            return;
        }
        onUnWearSuccess();
    }

    private final void onWearSuccess(String brightBadgeUrl, ArrayList<UserLabelItem> userLabelItem) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 18);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 18, this, brightBadgeUrl, userLabelItem);
            return;
        }
        BadgeDetailController badgeDetailController = getBadgeDetailController();
        if (badgeDetailController != null) {
            badgeDetailController.markWorn();
        }
        String badgeId = getBadgeId();
        Intrinsics.checkNotNull(badgeId);
        BadgeWearObserver.notifyBadgeWear(new BadgeWearEvent(badgeId, brightBadgeUrl, userLabelItem));
        ToastHelper.showShortToastRes(this.dialog.getContext(), R.string.badge_wear_success);
    }

    private final void requestBalance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 21);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 21, this);
            return;
        }
        HttpEngine.createRequest(JceHttpPostTask.class).callback(this.balanceHttpListener).body(new GetUserBalanceRequest()).build().execute();
    }

    private final void requestWearAction(boolean toWear) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, this, toWear);
            return;
        }
        this.isWearRequesting = true;
        HttpEngine.createRequest(JceHttpPostTask.class).callback(this.wearHttpListener).body(createBadgeActionRequest(toWear)).build().execute();
    }

    @Override
    public void closeDialog() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
        } else {
            this.dialog.closeDialog$framework_release();
        }
    }

    @Override
    public void exchangeBadge(long cost) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, cost);
            return;
        }
        this.currentCost = cost;
        BadgeDialogUtils.showBalanceLoading(this.dialog);
        requestBalance();
    }

    @Override
    @NotNull
    public Set<Class<? extends PayloadMarker>> getSupportedIccServices() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 11);
        return iPatchRedirector != null ? (Set) iPatchRedirector.redirect((short) 11, this) : SetsKt.setOf(new Class[]{BadgeDetailReportIcc.class});
    }

    @Override
    public void onDoTaskClick() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this);
            return;
        }
        BadgeDetailReportIcc reportIcc = getReportIcc();
        if (reportIcc != null) {
            reportIcc.reportPointsLackDialogClick(true);
        }
        Action integralCenterAction = this.dialog.getIntegralCenterAction$framework_release();
        if (integralCenterAction == null) {
            return;
        }
        ActionUtils.dispatchAction(this.dialog.getContext(), integralCenterAction);
        this.dialog.closeDialog$framework_release();
    }

    @Override
    public void onExchangeCancel(boolean isLack) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this, isLack);
            return;
        }
        BadgeDialogUtils.restoreDialog(this.dialog);
        if (isLack) {
            BadgeDetailReportIcc reportIcc = getReportIcc();
            if (reportIcc != null) {
                reportIcc.reportPointsLackDialogClick(false);
                return;
            }
            return;
        }
        BadgeDetailReportIcc reportIcc2 = getReportIcc();
        if (reportIcc2 != null) {
            reportIcc2.reportRedemptionDialogClick(false);
        }
    }

    @Override
    public void requestExchange() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, this);
            return;
        }
        BadgeDialogUtils.showExchangeLoading(this.dialog);
        BadgeDetailReportIcc reportIcc = getReportIcc();
        if (reportIcc != null) {
            reportIcc.reportRedemptionDialogClick(true);
        }
        HttpEngine.createRequest(JceHttpPostTask.class).callback(this.exchangeHttpListener).body(createBadgeExchangeRequest()).build().execute();
    }

    @Override
    public void showInfoDialog(@Nullable String info) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, info);
        } else {
            Badges.INSTANCE.showInfoDialog(this.dialog.getContext(), info, getReportIcc(),
                    dialogInterface -> showInfoDialog$lambda$0(this, dialogInterface),
                    dialogInterface -> showInfoDialog$lambda$1(this, dialogInterface));
        }
    }

    public static final void showInfoDialog$lambda$0(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, DialogInterface dialogInterface) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 27);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 27, badgeDetailDialogEventIccImpl, dialogInterface);
            return;
        }
        Intrinsics.checkNotNullParameter(badgeDetailDialogEventIccImpl, "this$0");
        BadgeDialogUtils.hideDialog(badgeDetailDialogEventIccImpl.dialog);
    }

    public static final void showInfoDialog$lambda$1(BadgeDetailDialogEventIccImpl badgeDetailDialogEventIccImpl, DialogInterface dialogInterface) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 28);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 28, badgeDetailDialogEventIccImpl, dialogInterface);
            return;
        }
        Intrinsics.checkNotNullParameter(badgeDetailDialogEventIccImpl, "this$0");
        BadgeDialogUtils.restoreDialog(badgeDetailDialogEventIccImpl.dialog);
    }

    @Override
    public void showShareDialog(@Nullable Action shareAction) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, shareAction);
            return;
        }
        if (shareAction == null) {
            return;
        }
        Activity activity = ClearScreenModel.getActivity(this.dialog.getContext());
        if (activity == null) {
            return;
        }
        ActionUtils.dispatchAction(activity, shareAction);
        this.dialog.closeDialog$framework_release();
    }

    @Override
    public void unWearBadge() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
        } else {
            requestWearAction(false);
        }
    }

    @Override
    public void wearBadge() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2186, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
        } else {
            requestWearAction(true);
        }
    }
}
