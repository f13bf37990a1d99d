/*
 * Shows a recent-login user card: a round avatar, a nickname, a login-type icon and a title line.
 * Each constructor, unless redirected, calls initView to inflate the layout and bind the four
 * views. setUserInfo then stores the phone number and runs setHeadUrl, setLoginType and
 * setNickName in that order. setLoginType turns the integer login code into a LoginType and an
 * icon, and for mobile logins sets the local-number flag and title; getLoginType and isLocalNumber
 * read back those results. Each method first asks PatchRedirectCenter for a redirector and returns
 * right after handing the call to it.
 */
package com.tencent.videolite.android.loginimpl.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.LatelyLoginUserInfo;

import app.image.request.ImageRequestBuilder2;
import app.home.cache.LoginConfigHelper;

/**
 * VIP用户信息显示控件
 */
public class VipUserInfoWidget extends RelativeLayout {

    /**
     * Integer codes matched in setLoginType against userInfo.loginType; any other value leaves the
     * widget's login state as it was.
     */
    public static final int TYPE_WX = 1;
    public static final int TYPE_QQ = 2;
    public static final int TYPE_WEIBO = 3;
    public static final int TYPE_MOBILE = 4;
    public LiteImageView headImageView;
    // 昵称
    public TextView nickNameView;
    public LiteImageView loginTypeIconView;
    public TextView loginTitleView;
    /**
     * Stays NONE until setLoginType receives one of the four known codes.
     */
    public LoginType loginType = LoginType.NONE;
    /**
     * Each icon is a "res" scheme URI whose path is the drawable id, so it can go through the same
     * loadUri call as remote images.
     */
    public Uri wechatIconUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.login_wechat_with_bg)).build();
    public Uri qqIconUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.login_qq_with_bg)).build();
    public Uri weiboIconUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.login_wb_with_bg)).build();
    public Uri mobileIconUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.login_mobile_with_bg)).build();
    /**
     * Stored by setUserInfo before setLoginType, whose mobile branch compares against it.
     */
    public String phoneNum;
    /**
     * Written only by the mobile branch of setLoginType; after a mobile call sets it true, a later
     * WX, QQ or WEIBO call leaves it true.
     */
    public boolean localNumberLogin;

    private void setHeadUrl(String headUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9365, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, headUrl);
            return;
        }
        // The avatar is circle-cropped, with the same small round drawable used both while loading
        // and on error.
        ImageRequestBuilder2.create()
                .loadString(headImageView, headUrl)
                .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setCircleCrop()
                .execute();
    }

    private void setLoginType(int loginType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9365, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, loginType);
            return;
        }
        // A code matching no case falls through with no effect: loginType, the icon and the title
        // keep their previous values.
        switch (loginType) {
            case TYPE_WX:
                this.loginType = LoginType.WX;
                ImageRequestBuilder2.create()
                        .loadUri(loginTypeIconView, wechatIconUri)
                        .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setCircleCrop()
                        .execute();
                break;
            case TYPE_QQ:
                this.loginType = LoginType.QQ;
                ImageRequestBuilder2.create()
                        .loadUri(loginTypeIconView, qqIconUri)
                        .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setCircleCrop()
                        .execute();
                break;
            case TYPE_WEIBO:
                this.loginType = LoginType.WEIBO;
                ImageRequestBuilder2.create()
                        .loadUri(loginTypeIconView, weiboIconUri)
                        .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setCircleCrop()
                        .execute();
                break;
            case TYPE_MOBILE:
                this.loginType = LoginType.MOBILE;
                ImageRequestBuilder2.create()
                        .loadUri(loginTypeIconView, mobileIconUri)
                        .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setCircleCrop()
                        .execute();
                // True only if a device phone number is known and it matches phoneNum; the title
                // text follows the same result.
                if (LoginConfigHelper.hasPhoneNumber() && LoginConfigHelper.isCurrentPhone(phoneNum)) {
                    // 本机号码登陆
                    localNumberLogin = true;
                    loginTitleView.setText("本机号码登录");
                } else {
                    localNumberLogin = false;
                    loginTitleView.setText("立即登录");
                }
                break;
        }
    }

    private void setNickName(String nickName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9365, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, nickName);
            return;
        }
        // A null or empty nickname leaves the view's current text in place rather than clearing
        // it.
        if (!TextUtils.isEmpty(nickName)) {
            nickNameView.setText(nickName);
        }
    }

    public VipUserInfoWidget(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9365, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public VipUserInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9365, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public VipUserInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9365, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    public void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9365, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // attachToRoot is true, so the layout is added under this widget and the lookups search
        // its children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.widget_vip_user_info, this, true);
        headImageView = contentView.findViewById(R.id.head_url);
        nickNameView = contentView.findViewById(R.id.nick_name);
        loginTypeIconView = contentView.findViewById(R.id.login_type_icon);
        loginTitleView = contentView.findViewById(R.id.login_title);
    }

    public boolean isLocalNumber() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9365, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        return localNumberLogin;
    }

    public LoginType getLoginType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9365, (short) 9);
        if (redirector != null) {
            return (LoginType) redirector.redirect((short) 9, this);
        }
        return loginType;
    }

    public void setUserInfo(LatelyLoginUserInfo userInfo, String phoneNum) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9365, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, userInfo, phoneNum);
            return;
        }
        // A null userInfo is ignored entirely; even phoneNum is not stored.
        if (userInfo != null) {
            // Must be stored before setLoginType, since the mobile branch reads it to decide on a
            // local-number login.
            this.phoneNum = phoneNum;
            setHeadUrl(userInfo.headUrl);
            setLoginType(userInfo.loginType);
            setNickName(userInfo.nickName);
        }
    }
}
