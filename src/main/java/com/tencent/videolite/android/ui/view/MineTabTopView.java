package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotInfo;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterItem;

import app.account.AccountManager;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.RedDotManager;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;
import app.minetab.usercenter.UserCenterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MineTabTopView extends LinearLayout {

    public static final String TAG = "MineTabTopView";
    public LiteImageView messageIv;
    public TextView redDot;
    public RedDotInfo redDotInfo;

    public LiteImageView searchIv;
    public LiteImageView scanIv;
    public LiteImageView userHeadIv;
    public TextView userNameTv;
    public LinearLayout userLayout;
    public MarkLabelView markLabelView;

    public MineTabTopView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public MineTabTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public MineTabTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // hotfix hook: when a patch is registered for this member it runs instead of the body below
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs, defStyleAttr);
            return;
        }
        redDotInfo = new RedDotInfo();
        initView(context);
    }

    public static void onMessageClick(MineTabTopView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, view);
            return;
        }
        view.openNotificationCenter();
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }

        View containerView = LayoutInflater.from(context).inflate(R.layout.layout_hom_tab_top_view, this);
        this.searchIv = containerView.findViewById(R.id.search_iv);
        this.scanIv = containerView.findViewById(R.id.scan_iv);
        this.messageIv = containerView.findViewById(R.id.message_iv);
        this.redDot = containerView.findViewById(com.example.evvivo.R.id.red_dot);
        this.userHeadIv = containerView.findViewById(R.id.img_user_head);
        this.userNameTv = containerView.findViewById(com.example.evvivo.R.id.user_name);
        this.userLayout = containerView.findViewById(R.id.user_ll);
        markLabelView = findViewById(R.id.icon_lable_view);

        setData();
        updateRedDot();
    }

    private void reportElement(String eid, View view, Map<String, Object> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, eid, view, params);
            return;
        }
        ReportCenter.getReportProvider().setElementId(view, eid);
        params.put("eid", eid);
        ReportCenter.getReportProvider().setElementParams(view, params);
    }

    private void setupMessageIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        UserCenterItem messageItem = UserCenterManager.getInstance().getNotificationItem();
        if (messageItem == null) {
            UIHelper.setViewVisibility(messageIv, INVISIBLE);
            return;
        }
        if (!messageItem.valid) {
            UIHelper.setViewVisibility(messageIv, INVISIBLE);
            return;
        }
        ImageRequestBuilder2.create().loadString(this.messageIv, messageItem.iconUrl)
                .setPlaceholder(R.drawable.icon_home_tab_message, ImageView.ScaleType.FIT_XY)
                .setError(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .execute();
        this.messageIv.setOnClickListener(new MessageClickListener(this));
        Map<String, Object> params = new HashMap<>();
        params.put("item_type", "message");
        reportElement("message_enter", this.messageIv, params);

    }

    private void setupScanIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        UserCenterItem scanItem = UserCenterManager.getInstance().getScanItem();
        if (scanItem == null) {
            return;
        }
        if (!scanItem.valid) {
            UIHelper.setViewVisibility(this.scanIv, GONE);
            return;
        }
        ImageRequestBuilder2.create().loadStringWithScale(this.scanIv, scanItem.iconUrl, ImageView.ScaleType.CENTER_CROP)
                .setError(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(com.example.evvivo.R.drawable.icon_scan, ImageView.ScaleType.FIT_XY)
                .execute();
        this.scanIv.setOnClickListener((view) -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(15445, (short) 19);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 19, this, view);
                return;
            }
            Action action = new Action();
            action.url = "zalnetia://pelvania.com/ScanActivity";
            ActionUtils.dispatchAction(getContext(), action);

            EventCollector.getInstance().onViewClicked(view);
        });
        if (scanItem.action != null) {
            reportElement("scan", scanIv, ImpressionHelper.parseReportParamsAsObjects(scanItem.action.reportParams));
        }

    }

    private void setupSearchIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        UserCenterItem searchItem = UserCenterManager.getInstance().getSearchItem();
        if (searchItem == null) {
            return;
        }
        if (!searchItem.valid) {
            UIHelper.setViewVisibility(this.searchIv, INVISIBLE);
            return;
        }
        ImageRequestBuilder2.create().loadStringWithScale(this.searchIv, searchItem.iconUrl, ImageView.ScaleType.CENTER_CROP)
                .setError(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(org.cybergarage.R.drawable.icon_home_tab_search, ImageView.ScaleType.FIT_XY)
                .execute();
        this.searchIv.setOnClickListener((view) -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(15445, (short) 18);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 18, searchItem, view);
                return;
            }
            ActionUtils.dispatchAction(view.getContext(), searchItem.action);
            EventCollector.getInstance().onViewClicked(view);
        });
        if (searchItem.action != null && searchItem.action.reportParams != null) {
            reportElement("top_operation_icon", this.searchIv, ImpressionHelper.parseReportParamsAsObjects(searchItem.action.reportParams));
        }
    }


    private void setMarkLabelView(DecorPoster poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, poster);
            return;
        }
        if (poster == null || Utils.isEmpty(poster.decorList)) {
            UIHelper.setViewVisibility(markLabelView, GONE);
        } else {
            ArrayList<MarkLabel> list = ONAViewHelper.buildDecorList(poster.decorList);
            if (markLabelView != null) {
                markLabelView.setLabelAttr(list, AppUtils.dip2px(12.0F));
                UIHelper.setViewVisibility(markLabelView, VISIBLE);
            }
        }
    }

    public void updateRedDot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        int unReadMessageCounts = RedDotManager.getInstance().getTotalCount();
        if (unReadMessageCounts > 0) {
            RedDotManager.getInstance().showCountBadge(redDot, unReadMessageCounts, 0, ViewGroup.LayoutParams.WRAP_CONTENT);
            redDot.setVisibility(VISIBLE);
        } else {
            redDot.setVisibility(GONE);
        }
    }

    public void refreshUserInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        UserAccount userAccount = AccountManager.getInstance().getCurrentUserAccount();
        AccountUserInfoWrapper infoWrapper = AccountManager.getInstance().getUserInfoWrapper();
        String headImgUrl;
        String nickName;
        if (userAccount != null) {
            if (infoWrapper != null && infoWrapper.accountUserInfo != null) {
                setMarkLabelView(infoWrapper.accountUserInfo.poster);
                headImgUrl = infoWrapper.accountUserInfo.strHead;
                nickName = infoWrapper.accountUserInfo.oldNickname;
            } else {
                setMarkLabelView(null);
                headImgUrl = userAccount.getHeadImgUrl();
                nickName = userAccount.getNickName();
            }
            if (!TextUtils.isEmpty(nickName)) {
                setUserName(nickName);
            }
            if (!TextUtils.isEmpty(headImgUrl)) {
                setUserHeadImageUrl(headImgUrl);
            }
        } else {
            setMarkLabelView(null);
            setUserName("点击登录");
            setUserHeadImageUrl("");
        }
    }


    public void setData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }

        redDotInfo.tabId = RedDotManager.TAB_MY;
        redDotInfo.reddotType = RedDotManager.TYPE_NUMBER;

        userLayout.setOnClickListener((view) -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(15445, (short) 20);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 20, this, view);
                return;
            }
            openUserHome();
            EventCollector.getInstance().onViewClicked(view);
        });
        setupSearchIcon();
        setupScanIcon();
        setupMessageIcon();
    }


    public void setShowHead(boolean isShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, isShow);
            return;
        }
        if (isShow) {
            userLayout.setVisibility(View.VISIBLE);
            userLayout.setEnabled(true);
        } else {
            userLayout.setVisibility(View.GONE);
            userLayout.setEnabled(false);
        }
    }

    public void setUserHeadImageUrl(String headImgUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, headImgUrl);
            return;
        }
        if (TextUtils.isEmpty(headImgUrl)) {
            userHeadIv.setImageResource(R.drawable.new_un_login);
            UIHelper.setRoundRectOutline(userHeadIv, AppUIUtils.dip2px(14.0F));
            return;
        }
        if (AccountManager.getInstance().isVip()) {
            ImageRequestBuilder2.create()
                    .loadStringWithScale(userHeadIv, headImgUrl, ImageView.ScaleType.CENTER_CROP)
                    .setCircleSize(Color.parseColor("#E8B55F"), AppUIUtils.dip2px(1.0F))
                    .setCacheEnabled(true)
                    .setDisableDiskCache(true)
                    .setError(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .execute();
        } else {
            ImageRequestBuilder2.create()
                    .loadStringWithScale(userHeadIv, headImgUrl, ImageView.ScaleType.CENTER_CROP)
                    .setCircleSize(Color.parseColor("#80FFFFFF"), AppUIUtils.dip2px(1.0F))
                    .setCacheEnabled(true)
                    .setDisableDiskCache(true)
                    .setError(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .execute();
        }

    }

    public void setUserName(String userName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, userName);
            return;
        }
        if (!TextUtils.isEmpty(userName)) {
            userNameTv.setText(userName, TextView.BufferType.SPANNABLE);
        }
    }

    private void openUserHome() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            Action userCenterAction = new Action();
            userCenterAction.url = "zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + AccountManager.getInstance().getInnerId();
            ActionUtils.dispatchAction(getContext(), userCenterAction);
        } else {
            LoginServer.getInstance().login(getContext(), "", 1, LoginPageType.LOGIN_DIALOG);
        }
    }

    private void openNotificationCenter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15445, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        Action notificationCenterAction = new Action();
        notificationCenterAction.url = "zalnetia://pelvania.com/NotificationCenterActivity";
        ActionUtils.dispatchAction(getContext(), notificationCenterAction);
        RedDotManager.getInstance().reportDotExposure(redDotInfo, new View(getContext()));
    }

}
