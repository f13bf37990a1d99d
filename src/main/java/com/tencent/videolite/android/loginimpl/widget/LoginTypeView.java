/*
 * Shows one account binding as a name and an icon, and reports the matching LoginType when its
 * select button is tapped. setUserInfo stores a VuidLoginInfo and redraws, mapping its numeric
 * bindType through the four constants to a LoginType and an icon. onClick passes that LoginType to
 * the callback.
 */
package com.tencent.videolite.android.loginimpl.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.VuidLoginInfo;

public class LoginTypeView extends LinearLayout implements View.OnClickListener {
    /**
     * These are the bindType values updateView recognises; any other value leaves loginType and
     * the icon unchanged.
     */
    public static final int WX_LOGIN_TYPE = 1;
    public static final int QQ_LOGIN_TYPE = 2;
    public static final int MOBILE_LOGIN_TYPE = 7;
    public static final int WEIBO_LOGIN_TYPE = 11;


    public TextView nameView;
    public ImageView iconView;
    /**
     * Null until setUserInfo supplies one of the four recognised bindTypes, so the callback can
     * receive null.
     */
    public LoginType loginType;
    public LoginTypeCallback callback;
    public VuidLoginInfo userInfo;

    public LoginTypeView(Context context) {
        super(context);
        initView(context);
    }

    public LoginTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_login_type, this, true);
        nameView = view.findViewById(R.id.name);
        iconView = view.findViewById(R.id.third_login_icon);
        TextView selectView = view.findViewById(R.id.select_view);
        // Only the select view is clickable; the name and the icon are not.
        selectView.setOnClickListener(this);

    }

    private void updateView() {
        if (null == userInfo) {
            // A null user info leaves the name, icon and loginType from before.
            return;
        }
        // An empty nick keeps the previous name text instead of clearing it.
        if (!TextUtils.isEmpty(userInfo.nick)) {
            nameView.setText(userInfo.nick);
        }

        // For example, bindType 7 gives LoginType.MOBILE with the mobile icon, while bindType 3
        // hits default and changes nothing.
        switch (userInfo.bindType) {
            case WX_LOGIN_TYPE:
                loginType = LoginType.WX;
                iconView.setImageResource(R.drawable.icon_wechat);
                break;
            case QQ_LOGIN_TYPE:
                loginType = LoginType.QQ;
                iconView.setImageResource(R.drawable.icon_qq);
                break;
            case MOBILE_LOGIN_TYPE:
                loginType = LoginType.MOBILE;
                iconView.setImageResource(R.drawable.icon_mobile);
                break;
            case WEIBO_LOGIN_TYPE:
                loginType = LoginType.WEIBO;
                iconView.setImageResource(R.drawable.icon_weibo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_view) {
            if (null != callback) {
                // Without a callback, the tap is only passed to EventCollector.
                callback.onTypeSelected(loginType);
            }
        }

        EventCollector.getInstance().onViewClicked(v);
    }

    public void setCallBack(LoginTypeCallback c) {
        this.callback = c;
    }

    public void setUserInfo(VuidLoginInfo user) {
        // Stored even when null, though updateView then changes nothing.
        this.userInfo = user;
        updateView();
    }


    public interface LoginTypeCallback {
        void onTypeSelected(LoginType type);
    }

}
