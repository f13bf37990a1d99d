/*
 * Shows a pop-up inviting the user to follow a content owner and fills it from a server lookup.
 * The caller builds it with an activity, a root view and an outside view. setCpId stores the owner
 * id and builds a GetCpInfoRequest. A successful response is copied into a FollowGuideInfoBean and
 * posted to bindData, which fills the views and wires the click handlers. show reports exposure of
 * the pop-up and three of its parts, tagged as video or live by sourceType, so setSource and
 * setFansThreshold need to run before show and before the result binds. Each method first offers
 * the call to a PatchRedirectCenter redirector and skips its own body when one is returned.
 */
package com.tencent.videolite.android.business.videodetail.followguide;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.view.BaseFloatView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.GetCpInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetCpInfoResponse;
import com.tencent.videolite.android.follow.FollowStateBean;

import app.net.util.NetworkUtil;
import app.route2.ActionUtils;
import app.ui.mark.MarkLabel;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.follow.CacheHolder;
import n.z.h0.a.v2.report.ReportCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FollowGuideDialog extends BaseFloatView {
    public static final String TAG = "FollowGuideDialog";

    /**
     * Host activity, also used for inflating, animations, dp conversion, toasts, login and action
     * dispatch.
     */
    public Activity activity;
    public View contentView;
    public LiteImageView avatarView;
    public ImageView closeView;
    public TextView nameView;
    public TextView introView;
    public TextView videoCountView;
    public TextView fanCountView;
    public Button followButton;
    public MarkLabelView posterLabel;
    /**
     * Pending lookup from requestCpInfo, kept so release can drop its callback; null until setCpId
     * runs.
     */
    public BaseRequest requestTask;
    /**
     * Owner id set by setCpId; it goes into the report params and is read again when the follow
     * button is clicked, not captured at bind time.
     */
    public String ownerId;
    /**
     * A value of 0 tags reports as video and 1 as live; any other value leaves element ids unset
     * but still sends the imp events.
     */
    public int sourceType;
    public String itemId;
    /**
     * Minimum fansCnt for showing the fan count; the default 0 shows it for any non-negative count
     * that has non-empty text.
     */
    public long fansThreshold;
    /**
     * Set only when the view passed to the constructor is a FloatOutsideView; otherwise it stays
     * null, and outside presses do not hide the dialog.
     */
    public FloatOutsideView outsideView;

    /**
     * Inflates the layout and sets the show and hide animations before bindViews, which needs
     * contentView. When a redirector exists, none of this setup runs and every view field stays
     * null.
     */
    public FollowGuideDialog(Activity activity, ViewGroup root, View outsideView) {
        super(activity, root);

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity, root, outsideView);
            return;
        }
        this.activity = activity;

        contentView = View.inflate(activity, R.layout.dialog_follow_guide, null);
        setContentView(contentView);
        setShowAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.enter_in_from_bottom));
        setHideAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.enter_out_from_top));
        bindViews();

        // The instanceof check lets callers pass any View, but only a FloatOutsideView gets the
        // hide-on-press listener.
        if (outsideView instanceof FloatOutsideView) {
            this.outsideView = (FloatOutsideView) outsideView;
            this.outsideView.setFloatOutsideClickListener(new FloatOutsideView.FloatOutsideClickListener() {
                {
                    // Instance initializer of the anonymous listener; it only offers construction
                    // to a redirector, and the listener behaves the same without one.
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5491, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, FollowGuideDialog.this);
                    }
                }

                @Override
                public void onOutsideClick() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5491, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    // Every press that starts on the outside view hides the dialog, including
                    // presses on its children.
                    FollowGuideDialog.this.hide();
                }
            });
        }
    }

    /**
     * Switches the follow button to its followed label, text color and background. The color is
     * skipped when getContext returns null, but the text and background are still set.
     */
    private void showFollowed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        followButton.setText("已关注");
        if (getContext() != null) {
            followButton.setTextColor(getContext().getResources().getColor(R.color.c1));
        }
        followButton.setBackgroundResource(R.drawable.button_corner_radius_6dip_f7f7f8);
    }

    /**
     * Builds a GetCpInfoRequest for the given id and stores the task in requestTask. Failures only
     * reach the default handler, so the dialog stays unbound. The views are filled only when the
     * flag is 0, the result is non-null and errCode is 0; every other case leaves them empty.
     */
    private void requestCpInfo(String cpId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, cpId);
            return;
        }
        GetCpInfoRequest request = new GetCpInfoRequest();
        request.cpId = cpId;

        requestTask = HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5493, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FollowGuideDialog.this);
                }
            }

            @Override
            public void onFailure(int flag, RequestData req, ResponseData resp, Throwable extra) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5493, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, Integer.valueOf(flag), req, resp, extra);
                    return;
                }
                // Only the default handling runs: no retry and no change to the views.
                super.onFailure(flag, req, resp, extra);
            }

            @Override
            public void onSuccess(int flag, RequestData req, ResponseData resp) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5493, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(flag), req, resp});
                    return;
                }
                super.onSuccess(flag, req, resp);
                // A non-zero flag ends handling here, after the default success handling has
                // already run.
                if (flag != 0) {
                    return;
                }
                // The result is cast to GetCpInfoResponse; a result of another type would throw
                // here.
                final GetCpInfoResponse response = (GetCpInfoResponse) resp.getResult();
                if (response == null) return;
                if (response.errCode == 0) {
                    final BaseRequest.RequestCallback requestCallback = this;
                    // Binding is posted through HandlerUtils instead of running inside the
                    // callback; the response is captured as a final local for the Runnable.
                    HandlerUtils.post(new Runnable() {
                        {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5492, (short) 1);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 1, this, requestCallback, response);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5492, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this);
                                return;
                            }
                            // Copies only the fields that bindData reads into a fresh bean.
                            FollowGuideInfoBean infoBean = new FollowGuideInfoBean();
                            infoBean.cpAvatar = response.cp_avatar;
                            infoBean.cpName = response.cp_name;
                            infoBean.introduction = response.introduction;
                            infoBean.videoCntFmt = response.video_cnt_fmt;
                            infoBean.fansCntFmt = response.fans_cnt_fmt;
                            infoBean.fansCnt = response.fans_cnt;
                            infoBean.action = response.action;
                            infoBean.impression = response.impression;
                            infoBean.decorPoster = response.decorPoster;

                            FollowGuideDialog.this.bindData(infoBean);
                        }
                    });
                } else {
                    String string = "onSuccess: errCode = " + response.errCode + ",errMsg = " + response.errMsg;
                }
            }
        });
        requestTask.getRequestType();
    }


    /**
     * Builds a new map on each call, so every setElementParams and reportEvent gets its own copy.
     * A value is null when its setter has not run yet; for example, before setCpId, owner_id maps
     * to null.
     */
    private Map<String, Object> buildReportParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 16);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 16, this);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", itemId);
        map.put("owner_id", ownerId);
        return map;
    }

    /**
     * Looks up each child view by id in contentView. It must run after inflation and before
     * bindData or any report, since both use these fields.
     */
    private void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        avatarView = contentView.findViewById(R.id.avatar);
        closeView = contentView.findViewById(R.id.close);
        nameView = contentView.findViewById(R.id.name);
        introView = contentView.findViewById(R.id.introduction);
        videoCountView = contentView.findViewById(R.id.video_count);
        fanCountView = contentView.findViewById(R.id.fan_count);
        followButton = contentView.findViewById(R.id.follow_btn);
        posterLabel = contentView.findViewById(R.id.poster_marklabel);
    }

    /**
     * Opens the bean's action through ActionUtils. It does nothing when the activity is null or
     * finishing, or when the bean is null.
     */
    private void jumpToAction(FollowGuideInfoBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, bean);
            return;
        }
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }
        if (bean == null) {
            return;
        }
        ActionUtils.dispatchAction(this.activity, bean.action);
    }

    /**
     * Tags contentView with an element id chosen by sourceType and with the item and owner params,
     * then reports an imp event on it. For example, sourceType 0 gives video_popup.
     */
    private void reportPopupExposure() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        if (sourceType == 0) {
            ReportCenter.getReportProvider().setElementId(contentView, "video_popup");
            ReportCenter.getReportProvider().setElementParams(contentView, buildReportParams());
        } else if (sourceType == 1) {
            ReportCenter.getReportProvider().setElementId(contentView, "live_popup");
            ReportCenter.getReportProvider().setElementParams(contentView, buildReportParams());
        }
        ReportCenter.getReportProvider().reportEvent("imp", contentView, buildReportParams());
    }

    /**
     * Same pattern on avatarView; for example, sourceType 1 gives live_popup_account.
     */
    private void reportAccountExposure() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        if (sourceType == 0) {
            ReportCenter.getReportProvider().setElementId(avatarView, "video_popup_account");
            ReportCenter.getReportProvider().setElementParams(avatarView, buildReportParams());
        } else if (sourceType == 1) {
            ReportCenter.getReportProvider().setElementId(avatarView, "live_popup_account");
            ReportCenter.getReportProvider().setElementParams(avatarView, buildReportParams());
        }
        ReportCenter.getReportProvider().reportEvent("imp", avatarView, buildReportParams());
    }

    /**
     * Same pattern on closeView, with the popup_close ids.
     */
    private void reportCloseExposure() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        if (sourceType == 0) {
            ReportCenter.getReportProvider().setElementId(closeView, "video_popup_close");
            ReportCenter.getReportProvider().setElementParams(closeView, buildReportParams());
        } else if (sourceType == 1) {
            ReportCenter.getReportProvider().setElementId(closeView, "live_popup_close");
            ReportCenter.getReportProvider().setElementParams(closeView, buildReportParams());
        }
        ReportCenter.getReportProvider().reportEvent("imp", closeView, buildReportParams());
    }

    /**
     * Same pattern on followButton, with the popup_follow ids.
     */
    private void reportFollowExposure() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (sourceType == 0) {
            ReportCenter.getReportProvider().setElementId(followButton, "video_popup_follow");
            ReportCenter.getReportProvider().setElementParams(followButton, buildReportParams());
        } else if (sourceType == 1) {
            ReportCenter.getReportProvider().setElementId(followButton, "live_popup_follow");
            ReportCenter.getReportProvider().setElementParams(followButton, buildReportParams());
        }
        ReportCenter.getReportProvider().reportEvent("imp", followButton, buildReportParams());
    }

    /**
     * Fills every view from the bean and sets the follow and detail click handlers; with a null
     * bean all of that is skipped and only the close handler is set. fansThreshold is read at this
     * moment.
     */
    private void bindData(final FollowGuideInfoBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, bean);
            return;
        }
        if (bean != null) {
            nameView.setText(bean.cpName);
            introView.setText(bean.introduction);
            // An empty video count hides the view; the text is still set, so it ends up empty.
            if (TextUtils.isEmpty(bean.videoCntFmt)) {
                videoCountView.setVisibility(View.GONE);
            } else {
                videoCountView.setVisibility(View.VISIBLE);
            }
            videoCountView.setText(bean.videoCntFmt);
            // Example: with fansThreshold 10000, fansCnt 12000 and fansCntFmt 1.2k, the view shows
            // " · 1.2k". With fansCnt 9999, or with an empty fansCntFmt, the text is cleared and
            // the view hidden.
            if (bean.fansCnt >= fansThreshold && !TextUtils.isEmpty(bean.fansCntFmt)) {
                fanCountView.setText(" · " + bean.fansCntFmt);
                fanCountView.setVisibility(View.VISIBLE);
            } else {
                fanCountView.setText("");
                fanCountView.setVisibility(View.GONE);
            }
            // Loads the avatar as a circle with a white 1dp border and uses the same placeholder
            // for loading and for errors.
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(avatarView, bean.cpAvatar)
                    .setCircleBorder()
                    .setCornerRadius(UIHelper.dpToPx(activity, 64.0F), Color.parseColor("#FFFFFF"), UIHelper.dpToPx(activity, 1.0F))
                    .execute();
            // The poster label shows only when decorPoster exists and its decorList is non-empty;
            // the labels are built from that list at 18dp.
            if (bean.decorPoster == null || Utils.isEmpty(bean.decorPoster.decorList)) {
                UIHelper.setViewVisibility(posterLabel, View.GONE);
            } else {
                UIHelper.setViewVisibility(posterLabel, View.VISIBLE);
                ArrayList<MarkLabel> labels = ONAViewHelper.buildDecorList(bean.decorPoster.decorList);
                posterLabel.setLabelAttr(labels, AppUIUtils.dip2px(18.0F));
            }
            // Without a network, only a toast is shown. When logged out and the activity is a
            // FragmentActivity, a login dialog opens; a successful login updates the follow cache
            // for ownerId but leaves the button and dialog as they are. When logged in, the button
            // switches to followed, the cache is updated and the dialog hides. EventCollector gets
            // the click in every branch.
            followButton.setOnClickListener(new View.OnClickListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5495, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, FollowGuideDialog.this);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5495, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                        return;
                    }
                    //请求:用户关注
                    if (!NetworkUtil.isNetworkReady()) {
                        ToastHelper.showShortToast(activity, "当前网络不可用");

                    } else {
                        //判断用户是否已经登录
                        if (!LoginServer.getInstance().isLoggedIn()) {
                            if (activity instanceof FragmentActivity) {
                                // Captured so the login callback's initializer can receive the
                                // enclosing listener.
                                final View.OnClickListener followListener = this;
                                LoginServer.getInstance().login(activity, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                                    {
                                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5494, (short) 1);
                                        if (redirector1 != null) {
                                            redirector1.redirect((short) 1, this, followListener);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(LoginType type) {
                                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5494, (short) 2);
                                        if (redirector != null) {
                                            redirector.redirect((short) 2, this, type);
                                            return;
                                        }
                                        super.onSuccess(type);
                                        CacheHolder.getCache().updateState(new FollowStateBean(ownerId, 1, false));
                                    }
                                });
                            }
                        } else {
                            showFollowed();
                            CacheHolder.getCache().updateState(new FollowStateBean(ownerId, 1, false));
                            FollowGuideDialog.this.hide();
                        }
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
            // One listener, holding the bean, opens the owner's action from the avatar, name,
            // introduction and fan count.
            View.OnClickListener detailClickListener = new View.OnClickListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5496, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, FollowGuideDialog.this, bean);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5496, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                        return;
                    }
                    FollowGuideDialog.this.jumpToAction(bean);
                    EventCollector.getInstance().onViewClicked(v);
                }
            };
            avatarView.setOnClickListener(detailClickListener);
            nameView.setOnClickListener(detailClickListener);
            introView.setOnClickListener(detailClickListener);
            fanCountView.setOnClickListener(detailClickListener);
        }
        // The close handler is set even when the bean is null. bindData is the only place it is
        // set, so closing by button works only after a lookup has succeeded.
        closeView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5497, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FollowGuideDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5497, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                FollowGuideDialog.this.hide();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Hides through BaseFloatView first. The outside listener is then cleared only when isShowing
     * still returns true and an outside view exists.
     */
    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.hide();
        if (isShowing() && outsideView != null) {
            outsideView.setFloatOutsideClickListener(null);
        }
    }

    /**
     * Records the owner id, then builds the lookup through requestCpInfo. A second call builds a
     * new task and overwrites requestTask, so release only reaches the latest one.
     */
    public void setCpId(String cpId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, cpId);
            return;
        }
        this.ownerId = cpId;
        requestCpInfo(cpId);
    }

    /**
     * Sets the values used by every exposure report; call it before show, since show reports right
     * away.
     */
    public void setSource(int sourceType, String itemId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, sourceType, itemId);
            return;
        }
        this.sourceType = sourceType;
        this.itemId = itemId;
    }

    /**
     * Read when bindData runs, so it has to be set before the lookup result binds to take effect.
     */
    public void setFansThreshold(long fansThreshold) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, fansThreshold);
            return;
        }
        this.fansThreshold = fansThreshold;
    }

    /**
     * Clears the callback on the latest requestTask and does nothing if setCpId never ran. Views
     * and listeners stay as they are.
     */
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        if (requestTask != null) {
            requestTask.setCallback(null);
        }
    }

    /**
     * Does nothing when the activity is in picture-in-picture mode on a device that supports it,
     * so no exposure is reported either. Otherwise it shows the dialog and sends four imp events
     * in order: pop-up, follow button, close button, avatar.
     */
    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5498, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        if (activity != null && PipControllerUtils.canSupportPipMode() && activity.isInPictureInPictureMode()) {
            return;
        }
        super.show();
        reportPopupExposure();
        reportFollowExposure();
        reportCloseExposure();
        reportAccountExposure();
    }
}
