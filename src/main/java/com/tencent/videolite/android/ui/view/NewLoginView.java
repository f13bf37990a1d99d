/*
 * Shows the logged-in user's header on a profile tab: an avatar with a VIP or non-VIP ring, the
 * nickname, decor labels, sex and age tags, a medal image, a VIP tag and a check-status text.
 * initView inflates the layout, wires the click handlers and applies the current account's status
 * once. setData then fills the rest from a MineTabLoginModel plus live AccountManager state, and
 * decides last whether the tag row is shown. While the view is attached, loginObserver reacts to
 * account-info changes by re-running updateLoginState, which touches only userStatus.
 */
package com.tencent.videolite.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.data.model.MineTabLoginModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;

import java.util.ArrayList;
import java.util.HashMap;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.gesture.TextViewHelper;
import app.dialog.SafeClickListener;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.PageReporter2;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.image.request.ImageRequestBuilder2;

public class NewLoginView extends RelativeLayout {

    public LiteImageView headImage;
    public TextView      nickName;
    public ImageView     sexIcon;
    public TextView      ageText;
    public ViewGroup     userTagLayout;
    public LiteImageView labelImage;
    /**
     * Visible only while the account wrapper's checkStatus is 0. It is set by updateLoginState
     * from initView and from loginObserver, not by setData.
     */
    public TextView             userStatus;
    public MarkLabelView        labelView;
    public View                 vipTag;
    /**
     * Row holding vipTag, userTagLayout, labelImage and userStatus; setData hides it when all four
     * are GONE.
     */
    public ViewGroup            tagsContainer;

    /**
     * Each constructor goes through initView, so a view built from XML and one built in code get
     * the same child tree and listeners.
     */
    public NewLoginView(Context context) {
        super(context);
        initView(context);
    }

    public NewLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // calls below resolve against them and must come after this line.
        LayoutInflater.from(context).inflate(R.layout.view_login_new, this);
        headImage = (LiteImageView) findViewById(com.example.evvivo.R.id.login_icon_iv);
        nickName = (TextView) findViewById(R.id.login_nickname_tv);
        labelView = (MarkLabelView) findViewById(R.id.icon_lable_view);
        userStatus = (TextView) findViewById(R.id.login_user_status);
        ageText = (TextView) findViewById(R.id.login_user_age);
        sexIcon = (ImageView) findViewById(R.id.login_user_sex);
        tagsContainer = (ViewGroup) findViewById(com.example.evvivo.R.id.tags_container);
        userTagLayout = (ViewGroup) findViewById(R.id.user_tag_layout);
        labelImage = (LiteImageView) findViewById(R.id.user_label);
        vipTag = findViewById(R.id.vip_tag);
        // Opens the account's vipAction and reports a "vip" label click. It reads AccountManager
        // at click time, so it follows the current account rather than the state when setData ran.
        vipTag.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AccountUserInfoWrapper userInfo = AccountManager.getInstance().getUserInfoWrapper();
                // Without a vipAction there is nothing to open, so the click is ignored and no
                // report is sent.
                if (userInfo == null || userInfo.accountUserInfo == null || userInfo.accountUserInfo.vipAction == null) {
                    return;
                }
                if (getContext() == null) {
                    return;
                }
                // The view's context is used as an Activity for dispatch, and a finishing activity
                // is skipped so nothing navigates from a closing screen.
                Activity activity = (Activity) getContext();
                if (activity.isFinishing()) {
                    return;
                }
                ActionUtils.dispatchAction(activity, userInfo.accountUserInfo.vipAction);
                HashMap<String, Object> map = new HashMap<>();
                map.put("label", "vip");
                PageReporter2.reportClickWithParams("my_label", "page_my", map);
            }
        });

        View loginContainer = findViewById(R.id.login_user_ll);
        // Tapping the user area builds a route to the user home page with AccountManager's inner
        // id as dataKey, read at click time.
        loginContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/UserHomePageActivity?dataKey="
                        + AccountManager.getInstance().getInnerId();
                ActionUtils.dispatchAction(getContext(), action);
            }
        });
        // Sets up the circular head image with caching and the small circular placeholder and
        // error drawables before any URL is known; updateHeadAndVip later issues the request with
        // the real URL.
        ImageRequestBuilder2.create()
                .loadString(headImage, "")
                .setCircleBorder()
                .setCacheEnabled(true)
                .setError(com.example.evvivo.R.drawable.bg_circle_place_holder_small,
                        ImageView.ScaleType.FIT_XY)
                .setPlaceholder(com.example.evvivo.R.drawable.bg_circle_place_holder_small,
                        ImageView.ScaleType.FIT_XY)
                .execute();
        // Applies the account state once at creation, because loginObserver only fires on later
        // changes and is registered only after attachment.
        updateLoginState(AccountManager.getInstance().getUserInfoWrapper());

        // Tags the user area as "my_info" with empty params for the report provider.
        ReportCenter.getReportProvider().setElementId(loginContainer, "my_info");
        ReportCenter.getReportProvider().setElementParams(loginContainer, new HashMap<String, Object>());
    }

    /**
     * Defers updateLoginState through HandlerUtils.post instead of running it inside the observer
     * callback. It is registered in onAttachedToWindow and removed in onDetachedFromWindow.
     */
    public AccountUserInfoObservable.AccountUserInfoObserver loginObserver = wrapper -> HandlerUtils.post(() -> updateLoginState(wrapper));


    /**
     * Accepts only "1" or "2"; null, "", "0" or "male" all return false.
     */
    public static boolean isValidSex(String sex) {
        return !TextUtils.isEmpty(sex) && (TextUtils.equals(sex, "1") || TextUtils.equals(sex, "2"));
    }

    /**
     * For example, a wrapper with checkStatus 0 shows userStatus, while checkStatus 1 or a null
     * wrapper hides it. tagsContainer visibility is only recomputed in setData.
     */
    private void updateLoginState(AccountUserInfoWrapper wrapper) {
        if (wrapper != null && wrapper.checkStatus == 0) {
            UIHelper.setViewVisibility(userStatus, VISIBLE);
        } else {
            UIHelper.setViewVisibility(userStatus, GONE);
        }
    }


    /**
     * Picks the avatar ring from AccountManager.isVip, not from the model. VIP users get a 2dp
     * ring in one color and a visible vipTag with exposure tracking. Other users get a thinner 1dp
     * ring in another color, and vipTag is GONE. Both branches load with CENTER_CROP and show the
     * placeholder with FIT_XY.
     */
    private void updateHeadAndVip(String headUrl, DecorPoster decorPoster) {
        if (AccountManager.getInstance().isVip()) {
            ImageRequestBuilder2.create().loadStringWithScale(headImage, headUrl, ImageView.ScaleType.CENTER_CROP)
                    .setCircleSize(Color.parseColor("#E8B55F"), AppUIUtils.dip2px(2.0F))
                    .setCacheEnabled(true)
                    .setError(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY).execute();
            UIHelper.setViewVisibility(vipTag, VISIBLE);

            HashMap<String, Object> map = new HashMap<>();
            map.put("label", "vip");
            // Registers vipTag for exposure reporting under "my_label" with label "vip".
            ReportCenter.getReportProvider().setElementId(vipTag, "my_label");
            ReportCenter.getReportProvider().setElementParams(vipTag, map);
            ReportCenter.getReportProvider().bindExposure(vipTag);

        } else {
            ImageRequestBuilder2.create().loadStringWithScale(headImage, headUrl, ImageView.ScaleType.CENTER_CROP)
                    .setCircleSize(Color.parseColor("#80FFFFFF"), AppUIUtils.dip2px(1.0F))
                    .setCacheEnabled(true)
                    .setError(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY).execute();
            UIHelper.setViewVisibility(vipTag, GONE);
        }
        // Decor labels appear only when the poster has a non-empty decorList; they are converted
        // to MarkLabel items and drawn at an 18dp size.
        if (decorPoster != null && !Utils.isEmpty(decorPoster.decorList)) {
            ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(decorPoster.decorList);
            if (labelView != null) {
                labelView.setLabelAttr(decorList, AppUtils.dip2px(18f));
                UIHelper.setViewVisibility(labelView, VISIBLE);
            }
        } else {
            // Hides labelView when there is no decor, so labels from an earlier setData call don't
            // stay on screen.
            UIHelper.setViewVisibility(labelView, GONE);
        }
    }

    /**
     * Reads the medal from the current account rather than from the model, and shows only the
     * first userLabelItem entry. With no account info or an empty list, labelImage is hidden and
     * no listener or report tag is set.
     */
    private void updateMedalLabel() {
        AccountUserInfoWrapper wrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (wrapper == null || wrapper.accountUserInfo == null || wrapper.accountUserInfo.userLabelItem == null ||
                wrapper.accountUserInfo.userLabelItem.isEmpty()) {
            UIHelper.setViewVisibility(labelImage, GONE);
            return;
        }
        UIHelper.setViewVisibility(labelImage, VISIBLE);
        final UserLabelItem userLabel = wrapper.accountUserInfo.userLabelItem.get(0);

        // Keeps the image's aspect ratio at a fixed 16dp height: a 60x20 label gives 60/20*16 =
        // 48dp wide. The 1.0f factor forces float division, so a 30x20 label yields 24dp rather
        // than 16dp.
        int width = AppUIUtils.dip2px((userLabel.width * 1.0f / userLabel.height) * 16f);
        int height = AppUIUtils.dip2px(16f);
        UIHelper.setLayoutSize(labelImage, width, height);
        // Disk caching is turned off for the medal, and a transparent color fills the placeholder
        // and error states.
        ImageRequestBuilder2
                .create()
                .loadString(labelImage, userLabel.url)
                .setDisableDiskCache(true)
                .setError(org.cybergarage.R.color.transparent, ImageView.ScaleType.CENTER)
                .setPlaceholder(org.cybergarage.R.color.transparent, ImageView.ScaleType.CENTER)
                .execute();

        // userLabel is captured as final, so after reporting a "medal" click the listener
        // dispatches the action of the entry shown when this method ran.
        labelImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("label", "medal");
                PageReporter2.reportClickWithParams("my_label", "page_my", map);
                ActionUtils.dispatchAction(getContext(), userLabel.action);
            }
        });

        HashMap<String, Object> map = new HashMap<>();
        map.put("label", "medal");
        ReportCenter.getReportProvider().setElementId(labelImage, "my_label");
        ReportCenter.getReportProvider().setElementParams(labelImage, map);
        ReportCenter.getReportProvider().bindExposure(labelImage);
    }

    /**
     * Hides the whole tag layout only when sex is invalid and age is empty. For example, sex "0"
     * with age "" gives GONE, while sex "2" with age "" shows just the woman icon and hides
     * ageText.
     */
    private void updateSexAndAge(String sex, String age) {
        if (!isValidSex(sex) && TextUtils.isEmpty(age)) {
            UIHelper.setViewVisibility(userTagLayout, GONE);
            return;
        }
        UIHelper.setViewVisibility(userTagLayout, VISIBLE);
        if (isValidSex(sex)) {
            // "1" maps to the man icon and "2" to the woman icon; both tag sexIcon as "my_label"
            // with label "age" but bind no exposure.
            if (sex.equals("1")) {
                Drawable iconDouHao = getContext().getResources().getDrawable(R.drawable.icon_home_tab_man);
                sexIcon.setImageDrawable(iconDouHao);
                sexIcon.setVisibility(VISIBLE);
                HashMap<String, Object> map = new HashMap<>();
                map.put("label", "age");
                ReportCenter.getReportProvider().setElementId(sexIcon, "my_label");
                ReportCenter.getReportProvider().setElementParams(sexIcon, map);
            } else if (sex.equals("2")) {
                Drawable iconFallLeaves = getContext().getResources().getDrawable(com.example.evvivo.R.drawable.icon_sex_woman);
                sexIcon.setImageDrawable(iconFallLeaves);
                sexIcon.setVisibility(VISIBLE);
                HashMap<String, Object> map = new HashMap<>();
                map.put("label", "age");
                ReportCenter.getReportProvider().setElementId(sexIcon, "my_label");
                ReportCenter.getReportProvider().setElementParams(sexIcon, map);
            } else {
                sexIcon.setVisibility(GONE);
            }
        } else {
            sexIcon.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(age)) {
            ageText.setText(age);
            ageText.setVisibility(VISIBLE);
        } else {
            ageText.setVisibility(GONE);
        }
        // The listener is reassigned on each call; it routes to the same user home page as the
        // user area and reports an "age" label click.
        userTagLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/UserHomePageActivity?dataKey="
                        + AccountManager.getInstance().getInnerId();
                ActionUtils.dispatchAction(getContext(), action);
                HashMap<String, Object> map = new HashMap<>();
                map.put("label", "age");
                PageReporter2.reportClickWithParams("my_label", "page_my", map);
            }
        });
    }

    /**
     * A null or empty name leaves the previous text in place; a non-empty name is set as spannable
     * text and bolded at weight 600.
     */
    private void setNickName(String str) {
        if (!TextUtils.isEmpty(str)) {
            nickName.setText(str, TextView.BufferType.SPANNABLE);
            TextViewHelper.setBoldWeight(nickName, 600);
        }
    }

    /**
     * Registering here and unregistering in onDetachedFromWindow means account updates reach this
     * view only while it is attached, so the two calls must stay paired.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AccountUserInfoObservable.getInstance().registerObserver(loginObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AccountUserInfoObservable.getInstance().unregisterObserver(loginObserver);
    }

    /**
     * model must be non-null. The four updates run first because the tag-row decision below reads
     * the visibilities they set.
     */
    public void setData(MineTabLoginModel model) {
        updateHeadAndVip(model.headImgUrl, model.decorPoster);
        setNickName(model.nickName);
        updateSexAndAge(model.strSex, model.age);
        updateMedalLabel();

        // userStatus is included even though setData doesn't set it; its state comes from
        // updateLoginState.
        if (vipTag.getVisibility() == GONE &&
                userTagLayout.getVisibility() == GONE &&
                labelImage.getVisibility() == GONE &&
                userStatus.getVisibility() == GONE) {
            UIHelper.setViewVisibility(tagsContainer, GONE);
        } else {
            UIHelper.setViewVisibility(tagsContainer, VISIBLE);
        }
    }
}
