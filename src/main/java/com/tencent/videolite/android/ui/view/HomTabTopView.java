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
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import shared.modules.lite.base.account.LoginManager;
import shared.modules.lite.base.business.framework.mark.model.MarkLabelItem;
import shared.modules.lite.base.business.framework.message.MessageRedDotManager;
import shared.modules.lite.base.image.loader.ImageLoadHelper;
import shared.modules.lite.base.report.ReportHelper;

public class HomTabTopView extends LinearLayout {

    public ImageView searchIv;
    public LiteImageView scanIv;
    public LiteImageView messageIv;
    public TextView redDot;
    public LiteImageView userHeadImage;
    public TextView titleText;
    public LinearLayout userLayout;
    public ViewGroup container;
    public MarkLabelView markLabelView;

    private void init(Context context) {
        // Hotfix hook: a patched implementation replaces this method when present
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_hom_tab_top_view, this);
        searchIv = rootView.findViewById(R.id.search_iv);
        scanIv = rootView.findViewById(R.id.scan_iv);
        messageIv = rootView.findViewById(R.id.message_iv);
        redDot = rootView.findViewById(com.example.evvivo.R.id.red_dot);
        userHeadImage = rootView.findViewById(R.id.img_user_head);
        titleText = rootView.findViewById(com.example.evvivo.R.id.text_title);
        userLayout = rootView.findViewById(R.id.user_ll);
        container = (ViewGroup) rootView.findViewById(com.tencent.est.R.id.container);
        markLabelView = findViewById(R.id.icon_lable_view);
        updateRedDot();

        bindElementReport("search_enter", searchIv, new HashMap<>());
        bindElementReport("message_enter", messageIv, new HashMap<>());
    }

    private void bindElementReport(String eid, View view, Map<String, Object> reportMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, eid, view, reportMap);
            return;
        }
        ReportHelper.getInstance().setElementId(view, eid);
        reportMap.put("eid", eid);
        ReportHelper.getInstance().setElementParams(view, reportMap);
    }

    public void updateRedDot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        int messageCount = MessageRedDotManager.getInstance().getUnreadCount();
        if (messageCount > 0) {
            MessageRedDotManager.getInstance().showRedDot(redDot, messageCount, 0, -8);
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    public void refreshUserInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        UserAccount userAccount = LoginManager.getInstance().getUserAccount();
        AccountUserInfoWrapper userInfo = LoginManager.getInstance().getUserInfoWrapper();
        if (userAccount != null) {
            String headImage;
            String user;

            // Prefer the server-side profile; fall back to the login account data
            if (userInfo != null && userInfo.accountUserInfo != null) {
                setMarkLabelView(userInfo.accountUserInfo.poster);

                AccountUserInfo accountUserInfo = userInfo.accountUserInfo;
                headImage = accountUserInfo.strHead;
                user = accountUserInfo.oldNickname;
            } else {
                setMarkLabelView(null);

                headImage = userAccount.getHeadImgUrl();
                user = userAccount.getNickName();
            }
            if (!TextUtils.isEmpty(user)) {
                setUserName(user);
            }
            if (!TextUtils.isEmpty(headImage)) {
                setUserHeadImageUrl(headImage);
            }

        } else {
            setMarkLabelView(null);
            setUserName("");
            setUserHeadImageUrl("");
        }
    }

    public void setMarkLabelView(DecorPoster poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, poster);
            return;
        }
        if (poster != null && !Utils.isEmpty(poster.decorList)) {
            ArrayList<MarkLabelItem> labelList = ONAViewHelper.toLabelList(poster.decorList);
            MarkLabelView labelView = this.markLabelView;
            if (labelView != null) {
                labelView.setLabelAttr(labelList, AppUtils.dip2px(12.0F));
                UIHelper.setViewVisibility(this.markLabelView, View.VISIBLE);
            }
        } else {
            UIHelper.setViewVisibility(this.markLabelView, View.GONE);
        }
    }

    public void setUserHeadImageUrl(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, url);
            return;
        }
        ImageLoadHelper.getInstance().bindScaled(userHeadImage, url, ImageView.ScaleType.CENTER_CROP)
                .asCircle().setFadeIn(true)
                .setPlaceholder(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setErrorImage(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .load();
    }

    public void setUserName(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, name);
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            titleText.setText(name, TextView.BufferType.SPANNABLE);
        }
    }

    public void setShowHead(boolean isShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, isShow);
            return;
        }
        if (isShow) {
            container.setBackgroundColor(Color.WHITE);
            userLayout.setVisibility(View.VISIBLE);
            userLayout.setEnabled(true);
        } else {
            container.setBackgroundColor(getContext().getResources().getColor(org.cybergarage.R.color.color_eff2f6));
            userLayout.setVisibility(View.GONE);
            userLayout.setEnabled(false);
        }

    }

    public void setMessageView(String imageUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, imageUrl);
            return;
        }
        ImageLoadHelper.getInstance().bind(messageIv, imageUrl)
                .setErrorImage(R.drawable.icon_home_tab_message, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.icon_home_tab_message, ImageView.ScaleType.FIT_XY)
                .load();
    }

    public void setScanItem(UserCenterItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, item);
            return;
        }
        if (item == null) return;

        if (!item.valid) {
            UIHelper.setViewVisibility(scanIv, View.GONE);
            return;
        }
        ImageLoadHelper.getInstance().bindScaled(scanIv, item.iconUrl, ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setErrorImage(com.example.evvivo.R.drawable.icon_scan, ImageView.ScaleType.FIT_XY)
                .load();
    }

    public void setSearchClick(OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, onClickListener);
            return;
        }
        searchIv.setOnClickListener(onClickListener);
    }

    public void setMessageClick(OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, onClickListener);
            return;
        }
        messageIv.setOnClickListener(onClickListener);
    }

    public void setScanClick(OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onClickListener);
            return;
        }
        scanIv.setOnClickListener(onClickListener);
        ReportHelper.getInstance().setElementId(scanIv, "scan");
        ReportHelper.getInstance().reportExposure(scanIv);
    }

    public void setUserLayoutClick(OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, onClickListener);
            return;
        }
        userLayout.setOnClickListener(onClickListener);
    }

    public HomTabTopView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public HomTabTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public HomTabTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15679, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }
}
