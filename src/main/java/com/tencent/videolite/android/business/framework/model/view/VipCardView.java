/*
 * Shows the signed-in user's avatar, nickname and VIP status on a card, with either a right-side
 * poster image or an action button. refresh stores the card status and VipCardInfo and reads the
 * text colours from it. It then builds a CardConfig from the current login and account state plus
 * status-specific styling, and binds every child view from that config. Clicks are first reported
 * with the stored impression. Then they either dispatch the right poster's action or, by card
 * status, open the VIP URL or the login dialog. The colour fields must be set before
 * generateCardConfig runs, because it reads them rather than taking parameters.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VipCardInfo;

import java.util.Map;

import app.account.AccountManager;
import app.ui.util.FormatUtils;
import app.ui.util.TimeUtils;
import app.config.flags.KvConfig;
import app.player.callback.VipCardRefreshable;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import app.image.request.ImageRequestBuilder2;
import app.login.LoginManager2;

/**
 * Child view fields are public and are assigned once in init, so every constructor must reach init
 * before any refresh or click.
 */
public class VipCardView extends RelativeLayout implements View.OnClickListener, VipCardRefreshable {

    public LiteImageView headIconImg;
    public TextView nicknameTv;
    public LiteImageView vipStatusImg;
    public TextView statusTipsTv;
    public TextView rightOptBtn;
    public LiteImageView rightOptBtnBg;
    public FrameLayout frameLayout;
    public LiteImageView rightImg;
    /**
     * Rebuilt on every successful refresh; generateCardConfig assigns it early and refresh assigns
     * the returned value again.
     */
    public CardConfig cardConfig;   //卡片配置数据
    /**
     * Defaults to 0, which onClick treats as logged out, so a click before any refresh opens the
     * login dialog.
     */
    public int cardStatus = 0;   //卡片状态
    public VipCardInfo vipCardInfo;

    /**
     * Each constructor inflates through init, whichever path Android uses to create the view.
     */
    public VipCardView(Context context) {
        super(context);
        init(context);
    }

    public VipCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VipCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // The layout is inflated with this view as its root, so the findViewById lookups below
        // only resolve if those ids exist in view_login_card.
        LayoutInflater.from(context).inflate(R.layout.view_login_card, this);
        headIconImg = ((LiteImageView) findViewById(R.id.vip_head_icon_img));
        nicknameTv = ((TextView) findViewById(R.id.nickname_tv));
        vipStatusImg = ((LiteImageView) findViewById(R.id.vip_status_img));
        statusTipsTv = ((TextView) findViewById(R.id.status_tips_tv));
        rightOptBtn = ((TextView) findViewById(R.id.right_opt_btn));
        rightImg = ((LiteImageView) findViewById(R.id.vip_right_img));
        rightOptBtnBg = ((LiteImageView) findViewById(R.id.right_opt_btn_bg));
        frameLayout = ((FrameLayout) findViewById(R.id.right_opt_ff));
        // Four children share this listener. reportClick tells the head icon apart by id and
        // labels the other three as the button.
        headIconImg.setOnClickListener(this);
        rightOptBtnBg.setOnClickListener(this);
        rightOptBtn.setOnClickListener(this);
        rightImg.setOnClickListener(this);
    }

    /**
     * Taken from the latest VipCardInfo. While it is null, clicks are not reported but still act.
     */
    public Impression impression;

    @Override
    public void refresh(int status, VipCardInfo vipCardInfo) {
        // A null info returns early and leaves the previous status, config and views as they were.
        if (vipCardInfo == null) {
            return;
        }
        cardStatus = status;
        this.vipCardInfo = vipCardInfo;
        impression = vipCardInfo.impression;
        // vipCardInfo is assigned first because both colour getters read this.vipCardInfo, and
        // generateCardConfig then reads the resulting fields.
        nickNameColor = getTextColor();
        subTitleColor = getSubTextColor();
        cardConfig = generateCardConfig();
        // An empty URL (always the case when logged out) shows the local placeholder. Otherwise
        // the avatar loads cached and circle-cropped, with the same placeholder used on error.
        if (TextUtils.isEmpty(cardConfig.headIconUrl)) {
            headIconImg.setActualImageResource(R.drawable.login_card_head_icon_place_holder);
        }else {
            ImageRequestBuilder2
                    .create()
                    .setCacheEnabled(true)
                    .loadStringWithScale(headIconImg, cardConfig.headIconUrl, ImageView.ScaleType.CENTER_CROP)
                    .setError(R.drawable.login_card_head_icon_place_holder, ImageView.ScaleType.FIT_XY)
                    .setCircleCrop()
                    .execute();
        }
        nicknameTv.setText(cardConfig.nickname);
        nicknameTv.setTextColor(ColorUtils.parseColor(cardConfig.nicknameColor, ""));
        vipStatusImg.setVisibility(cardConfig.vipStatusImgVisibility);
        vipStatusImg.setImageResource(cardConfig.vipStatusImgResId);
        statusTipsTv.setText(cardConfig.statusTips);
        statusTipsTv.setTextColor(ColorUtils.parseColor(cardConfig.statusTipsColor, ""));
        // The right side is either/or: a poster with a non-empty image URL shows the image, and
        // anything else falls back to the button frame.
        if (cardConfig.rightImgPoster != null && !TextUtils.isEmpty(cardConfig.rightImgPoster.imageUrl)) {
            showRightImg();
        } else {
            showRightBtn();
        }
    }

    public String subTitleColor;
    public String nickNameColor;

    /**
     * Returns the first line's textColor, which may itself be null. It returns an empty string
     * when any link in the chain is missing, and generateCardConfig turns null into an empty
     * string as well.
     */
    public String getTextColor() {
        if (this.vipCardInfo != null && this.vipCardInfo.avatarInfo != null && this.vipCardInfo.avatarInfo.firstLine != null) {
            return this.vipCardInfo.avatarInfo.firstLine.textColor;
        }
        return "";
    }

    /**
     * Same null-safe chain as getTextColor, but read from the second line.
     */
    public String getSubTextColor() {
        if (this.vipCardInfo != null && this.vipCardInfo.avatarInfo != null && this.vipCardInfo.avatarInfo.secondLine != null) {
            return this.vipCardInfo.avatarInfo.secondLine.textColor;
        }
        return "";
    }

    private void showRightImg() {
        // The button frame is hidden before the image is shown. The caller has already checked
        // that the poster and its URL are non-null.
        UIHelper.setViewVisibility(frameLayout, GONE);
        UIHelper.setViewVisibility(rightImg, VISIBLE);
        ImageRequestBuilder2
                .create()
                .loadStringWithScale(rightImg, cardConfig.rightImgPoster.imageUrl, ImageView.ScaleType.FIT_XY)
                .execute();
    }

    /**
     * Three cases. With no poster, the local background and default text are used. A poster with a
     * URL loads a remote background, with the local resource as placeholder and corners rounded by
     * 6dp converted to pixels. A poster without a URL uses the local background.
     */
    private void showRightBtn() {
        UIHelper.setViewVisibility(rightImg, GONE);
        UIHelper.setViewVisibility(frameLayout, VISIBLE);
        if (cardConfig.rightBtnBgPoster==null){
            rightOptBtnBg.setBackgroundResource(cardConfig.rightBgRes);
            rightOptBtn.setText(cardConfig.rightOptDefaultStr);
            return;
        }
        if (!TextUtils.isEmpty(cardConfig.rightBtnBgPoster.imageUrl)) {
            ImageRequestBuilder2
                    .create()
                    .loadString(rightOptBtnBg, cardConfig.rightBtnBgPoster.imageUrl)
                    .setPlaceholder(cardConfig.rightBgRes, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(AppUIUtils.dip2px(6.0f))
                    .execute();
        } else {
            rightOptBtnBg.setBackgroundResource(cardConfig.rightBgRes);
        }
        // The button text comes from the poster's first line when present; otherwise the default
        // string is used, which may be empty.
        if (cardConfig.rightBtnBgPoster.firstLine != null) {
            ONAViewHelper.bindTextInfo(rightOptBtn, cardConfig.rightBtnBgPoster.firstLine);
        } else {
            rightOptBtn.setText(cardConfig.rightOptDefaultStr);
        }
    }

    @Override
    public void onClick(View v) {
        // Reporting happens before any navigation starts, so every click on the four children is
        // logged.
        reportClick(v);
        // The poster action is used only when the right image is actually visible. Example: status
        // 2 with a rightImgUrl whose imageUrl is empty goes through showRightBtn, which hides
        // rightImg, so the click opens the VIP URL instead.
        if (this.vipCardInfo == null || this.vipCardInfo.rightImgUrl == null || !UIHelper.isVisible(rightImg)) {
            // Statuses outside 0 to 3 match no case, so the click is only reported and collected.
            switch (cardStatus) {
                case 1:
                case 2:
                case 3:
                    //会员状态直接拉起开通会员页
                    String url = (String) KvConfig.vipActionUrl.get();
                    ActionUtils.openUrl(getContext(), url);
                    break;
                case 0://未登录需要先登录
                    LoginManager2.getInstance().callLoginPage(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, null);
                    break;
            }
        } else {
            ActionUtils.dispatchAction(getContext(), this.vipCardInfo.rightImgUrl.action);
        }
        // The event collector is notified last, after the navigation call.
        EventCollector.getInstance().onViewClicked(v);
    }

    private void reportClick(View v) {
        // Without an impression, nothing is reported and the click proceeds normally.
        if (impression == null) {
            return;
        }
        // Parsed report params get two extra keys: the state string for cardStatus, and the
        // location, which is profile_pic for the head icon and button for the right image, button
        // and button background.
        Map<String, Object> params = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
        params.put("state", CardView.getStateStr(cardStatus));
        params.put("location", v.getId() == R.id.vip_head_icon_img ? "profile_pic" : "button");
        PageReporter2.reportClickWithParams(impression.reportKey, PageIdProvider.getPageId(), params);
    }

    /**
     * 生成用户信息的展示数据
     */
    private CardConfig generateCardUserInfo() {
        // All display strings start empty. When logged out, only statusTips is replaced.
        String headIconUrl = "";
        String nickname = "", statusTips = "", rightOptDefaultStr = "";
        AccountUserInfo accountUserInfo = null;
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (userInfoWrapper != null) {
            accountUserInfo = userInfoWrapper.accountUserInfo;
        }
        boolean isLogin = LoginServer.getInstance().isLoggedIn();
        // Both the login flag and cached account info are required. A logged-in user whose account
        // info is not yet loaded is shown as logged out.
        if (isLogin && accountUserInfo != null) {
            headIconUrl = accountUserInfo.strHead;
            nickname = accountUserInfo.strNick;
            // Server time is in milliseconds and is divided by 1000 to compare with vipEndTime in
            // seconds; for example, 5000 ms becomes 5.
            long currentTime = TimeUtils.getServerTimeMillis() / 1000;
            // The end time counts as still valid when it equals now. Example: isVip=1 and
            // vipEndTime=100 takes this branch at now=100, but at now=101 it falls to the final
            // else, because the middle branch needs isVip to be 0.
            if (accountUserInfo.isVip != 0 && accountUserInfo.vipEndTime >= currentTime) {
                statusTips = "" + FormatUtils.formatDotDateFromSeconds(accountUserInfo.vipEndTime) + "";
                rightOptDefaultStr = "";
            } else if (accountUserInfo.isVip == 0 && accountUserInfo.vipEndTime > 0) {
                statusTips = FormatUtils.formatDotDateFromSeconds(accountUserInfo.vipEndTime) + "";
                rightOptDefaultStr = "";
            } else {
                statusTips = "您尚未开通VIP会员";
                rightOptDefaultStr = "";
            }
        } else {
            statusTips = "请登录后查看会员权益";
        }
        return new CardConfig()
                .setHeadIconUrl(headIconUrl)
                .setNickname(nickname)
                .setStatusTips(statusTips)
                .setRightOptDefaultStr(rightOptDefaultStr);
    }

    //生成卡片展示数据
    private CardConfig generateCardConfig() {
        // User info comes first, then status-specific styling is layered onto the same object.
        CardConfig config = generateCardUserInfo()
                .setHeadIconPlaceHolder(R.drawable.login_card_head_icon_place_holder);
        // Assigned before the branches; refresh reassigns the returned object, so both refer to
        // the same config.
        cardConfig = config;
        // Relies on refresh's null check for vipCardInfo. The branches differ only in the avatar
        // background visibility, the status image visibility and resource, and the right
        // background resource; status 2 alone uses the valid-VIP image and the white button
        // background.
        if (1 == cardStatus) {
            config.setHeadIconBgVisibility(GONE)
                    .setNicknameColor(TextUtils.isEmpty(nickNameColor) ? "" : nickNameColor)
                    .setStatusTipsColor(TextUtils.isEmpty(subTitleColor) ? "" : subTitleColor)
                    .setVipStatusImgVisibility(GONE)
                    .setVipStatusImgResId(R.drawable.login_card_expire_vip)
                    .setRightImgPoster(vipCardInfo.rightImgUrl)
                    .setRightBgPoster(vipCardInfo.rightBtnPoster)
                    .setRightBgRes(R.drawable.login_card_right_btn_bg);
        } else if (2 == cardStatus) {
            config.setHeadIconBgVisibility(VISIBLE)
                    .setNicknameColor(TextUtils.isEmpty(nickNameColor) ? "" : nickNameColor)
                    .setStatusTipsColor(TextUtils.isEmpty(subTitleColor) ? "" : subTitleColor)
                    .setVipStatusImgVisibility(VISIBLE)
                    .setVipStatusImgResId(R.drawable.login_card_valid_vip)
                    .setRightImgPoster(vipCardInfo.rightImgUrl)
                    .setRightBgPoster(vipCardInfo.rightBtnPoster)
                    .setRightBgRes(R.drawable.login_card_right_btn_white_bg);
        } else if (3 == cardStatus) {
            config.setHeadIconBgVisibility(VISIBLE)
                    .setNicknameColor(TextUtils.isEmpty(nickNameColor) ? "" : nickNameColor)
                    .setStatusTipsColor(TextUtils.isEmpty(subTitleColor) ? "" : subTitleColor)
                    .setVipStatusImgVisibility(VISIBLE)
                    .setVipStatusImgResId(R.drawable.login_card_expire_vip)
                    .setRightImgPoster(vipCardInfo.rightImgUrl)
                    .setRightBgPoster(vipCardInfo.rightBtnPoster)
                    .setRightBgRes(R.drawable.login_card_right_btn_bg);
        } else {
            // Any status other than 1, 2 or 3, including 0, gets the same styling as status 1.
            config.setHeadIconBgVisibility(GONE)
                    .setNicknameColor(TextUtils.isEmpty(nickNameColor) ? "" : nickNameColor)
                    .setStatusTipsColor(TextUtils.isEmpty(subTitleColor) ? "" : subTitleColor)
                    .setVipStatusImgVisibility(GONE)
                    .setVipStatusImgResId(R.drawable.login_card_expire_vip)
                    .setRightImgPoster(vipCardInfo.rightImgUrl)
                    .setRightBgPoster(vipCardInfo.rightBtnPoster)
                    .setRightBgRes(R.drawable.login_card_right_btn_bg);
        }
        return config;
    }

    /**
     * Holds the values refresh binds to the views; each setter returns this so calls can be
     * chained. Int fields stay 0 until set.
     */
    public class CardConfig {
        public String headIconUrl;
        public int headIconPlaceHolder;
        public int headIconBgVisibility;
        public String nickname;
        public String nicknameColor;
        public int vipStatusImgVisibility;
        public int vipStatusImgResId;
        public String statusTips;
        public String statusTipsColor;
        public String rightOptDefaultStr;
        /**
         * When non-null with a non-empty imageUrl, it selects the image path over the button.
         */
        public PosterInfo rightImgPoster;
        /**
         * Optional remote background and text source for the right button.
         */
        public PosterInfo rightBtnBgPoster;
        /**
         * Local drawable used when the button poster is missing or has no URL, and as the
         * placeholder while it loads.
         */
        public int rightBgRes;

        public CardConfig setHeadIconUrl(String headIconUrl) {
            this.headIconUrl = headIconUrl;
            return this;
        }

        public CardConfig setHeadIconPlaceHolder(int headIconPlaceHolder) {
            this.headIconPlaceHolder = headIconPlaceHolder;
            return this;
        }

        public CardConfig setHeadIconBgVisibility(int headIconBgVisibility) {
            this.headIconBgVisibility = headIconBgVisibility;
            return this;
        }

        public CardConfig setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public CardConfig setNicknameColor(String nicknameColor) {
            this.nicknameColor = nicknameColor;
            return this;
        }

        public CardConfig setVipStatusImgVisibility(int vipStatusImgVisibility) {
            this.vipStatusImgVisibility = vipStatusImgVisibility;
            return this;
        }

        public CardConfig setVipStatusImgResId(int vipStatusImgResId) {
            this.vipStatusImgResId = vipStatusImgResId;
            return this;
        }

        public CardConfig setStatusTips(String statusTips) {
            this.statusTips = statusTips;
            return this;
        }

        public CardConfig setStatusTipsColor(String statusTipsColor) {
            this.statusTipsColor = statusTipsColor;
            return this;
        }

        public CardConfig setRightOptDefaultStr(String rightOptDefaultStr) {
            this.rightOptDefaultStr = rightOptDefaultStr;
            return this;
        }

        public CardConfig setRightImgPoster(PosterInfo rightImgPoster) {
            this.rightImgPoster = rightImgPoster;
            return this;
        }

        /**
         * Writes rightBtnBgPoster despite the shorter setter name.
         */
        public CardConfig setRightBgPoster(PosterInfo rightBtnBgPoster) {
            this.rightBtnBgPoster = rightBtnBgPoster;
            return this;
        }

        public CardConfig setRightBgRes(int rightBgRes) {
            this.rightBgRes = rightBgRes;
            return this;
        }
    }
}
