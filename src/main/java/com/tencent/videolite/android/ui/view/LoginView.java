/*
 * Header view for a signed-in user. It shows the avatar, nickname, follow and point counts, and a
 * sign-in entry whose text and icon come from SignInConfigHelper's config, with local fallbacks.
 * While attached to a window it observes AccountUserInfoObservable and reapplies account state on
 * the UI thread, and initView also applies the current account once at construction. A click opens
 * the sign-in action or lottery URL, the follow list, or the user information page, and every
 * click is reported to EventCollector. The sign-in badge appears only when requested and when a
 * day has passed since the last recorded lottery click.
 */
package com.tencent.videolite.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.TaskUtils;
import app.account.AccountUserInfoObservable;
import app.account.AccountManager;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.view.ViewUtils;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.constants.LoginType;
import app.signin.SignInConfigHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.SignInConfigResponse;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class LoginView extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept so that updateUserInfo can measure the screen width.
     */
    private Context context;

    private View rootView;
    private View userLayout;
    private LiteImageView iconView;
    private TextView nicknameView, statusView;
    private View attentionLayout;
    private TextView attentionNumView;
    private TextView attentionUnitView;
    private TextView pointsNumView;
    private TextView pointsUnitView;
    // 签到相关
    private View activityRootView;
    private View signInBadge;
    private LiteImageView signInImage;
    private TextView signInText;
    /**
     * Read once in initView and reused by getSignInConfig and by the sign-in branch of onClick.
     */
    SignInConfigResponse signInConfig;

    /**
     * Posts to the UI thread through TaskUtils before touching any views, so the callback's own
     * thread does not matter.
     */
    private AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
        @Override
        public void onAccountUserInfoChange(final AccountUserInfoWrapper userInfo) {
            TaskUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateUserInfo(userInfo);
                }
            });
        }
    };

    public LoginView(Context context) {
        super(context);
        initView(context);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with onDetachedFromWindow, so a detached view is neither updated
        // nor held by the singleton observable.
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
    }

    private void initView(Context context) {
        this.context = context;

        // Attaches view_login under this layout, so the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_login, this);

        rootView = findViewById(R.id.login_root_view);
        iconView = (LiteImageView) findViewById(R.id.login_icon_iv);
        nicknameView = (TextView) findViewById(R.id.login_nickname_tv);
        statusView = (TextView) findViewById(R.id.login_user_status);
        attentionLayout = findViewById(R.id.login_user_attention_ll);
        attentionNumView = (TextView) findViewById(R.id.attention_num_text);
        attentionUnitView = (TextView) findViewById(R.id.attention_unit);
        pointsNumView = (TextView) findViewById(R.id.points_num_text);
        pointsUnitView = (TextView) findViewById(R.id.points_unit);
        activityRootView = findViewById(R.id.activity_root_view);

        signInConfig = SignInConfigHelper.getConfig();
        signInBadge = findViewById(R.id.signin_badge);
        signInImage = (LiteImageView) findViewById(R.id.signin_img);
        signInText = (TextView) findViewById(R.id.signin_text);

        userLayout = findViewById(R.id.login_user_ll);
        userLayout.setOnClickListener(this);
        // Shows the circular default avatar placeholder until setAvatar supplies a real icon.
        ImageRequestBuilder2.create()
                .load(iconView, "")
                .asCircle()
                .setFadeIn(true)
                .placeholder(R.drawable.icon_default_avatar, ImageView.ScaleType.CENTER)
                .show();

        activityRootView.setOnClickListener(this);
        attentionLayout.setOnClickListener(this);
        // Applies the current account right away, so the status label and nickname width are
        // correct before any observer callback arrives.
        updateUserInfo(AccountManager.getInstance().getAccountUserInfo());
        getSignInConfig();

        // These element ids tag the views that onClick reports through EventCollector.
        PageReportHelper.getInstance().setElementId(attentionLayout, "myfollow");
        PageReportHelper.getInstance().setElementId(activityRootView, "checkin");
    }

    /**
     * Applies the config to the views rather than returning it. The text falls back to
     * persona_userinfo_signin and the icon to icon_sign_in whenever the config, or that particular
     * field, is missing or empty.
     */
    public void getSignInConfig() {

        if (signInConfig != null && !TextUtils.isEmpty(signInConfig.text)) {
            signInText.setText(signInConfig.text);
        } else {
            signInText.setText(getResources().getString(R.string.persona_userinfo_signin));
        }

        if (signInConfig != null && !TextUtils.isEmpty(signInConfig.iconUrl)) {
            // Loads the remote icon with a transparent placeholder while loading and falls back to
            // icon_sign_in if the load fails.
            ImageRequestBuilder2.create().load(signInImage, signInConfig.iconUrl)
                    .placeholder(R.color.transparent, ImageView.ScaleType.CENTER_CROP)
                    .error(R.drawable.icon_sign_in, ImageView.ScaleType.CENTER_CROP)
                    .show();
        } else {
            signInImage.setImageResource(R.drawable.icon_sign_in);
        }
    }

    /**
     * Widths come from the screen width. At 1080 px, checkW is (int)421.2 = 421 and unCheckW is
     * 540. A checkStatus of 0 shows the status label and caps the nickname at 421. A null user or
     * any other status hides the label and allows 540.
     */
    private void updateUserInfo(AccountUserInfoWrapper userInfo) {
        double width = ViewUtils.getScreenWidth(context);
        int checkW = (int) (width * 0.39);
        int unCheckW = (int) (width * 0.5);

        if (userInfo == null || userInfo.checkStatus != 0) {
            ViewUtils.setVisibility(statusView, View.GONE);
            nicknameView.setMaxWidth(unCheckW);
        } else {
            ViewUtils.setVisibility(statusView, View.VISIBLE);
            nicknameView.setMaxWidth(checkW);
        }
    }

    /**
     * Loads the icon center-cropped into a circle, showing the default avatar while it loads.
     */
    public void setAvatar(String icon, LoginType type) {
        ImageRequestBuilder2.create()
                .loadWithScaleType(iconView, icon, ImageView.ScaleType.CENTER_CROP)
                .asCircle()
                .setFadeIn(true)
                .placeholder(R.drawable.icon_default_avatar, ImageView.ScaleType.CENTER)
                .show();
    }

    public void setNickname(String nickname, LoginType type) {
        nicknameView.setText(nickname);
    }

    public void setSignInBadgeVisible(boolean visible) {
        // Both conditions must hold: a caller asking for the badge is not enough unless
        // isSignInBadgeDue also reports that a day has passed.
        signInBadge.setVisibility(visible && isSignInBadgeDue() ? VISIBLE : GONE);
    }

    public void setCounts(int followCount, long pointCount) {
        // followCount is widened to long so both counts share one formatter.
        setCountText(followCount, attentionNumView, attentionUnitView);
        setCountText(pointCount, pointsNumView, pointsUnitView);
    }

    /**
     * The unit view is visible only above 10000. Exactly 10000 shows "10000" with the unit hidden,
     * and any negative count shows "0".
     */
    private void setCountText(long num, TextView textView, TextView unitView) {
        String s;
        if (num > 10000) {
            s = (num - 10000) + "";
            unitView.setVisibility(View.VISIBLE);
        } else {
            unitView.setVisibility(View.GONE);
            if (num < 0) {
                s = "0";
            } else {
                s = num + "";
            }
        }
        textView.setText(s);
    }

    @Override
    public void onClick(View v) {
        // A config action with a non-empty url takes priority. Otherwise a signed-in user is sent
        // to the lottery URL, and a signed-out user gets nothing but the click report.
        if (v == activityRootView) {
            // 配置中有Action时按配置跳转，否则跳转到抽奖页
            if (signInConfig != null && signInConfig.action != null && !TextUtils.isEmpty(signInConfig.action.url)) {
                if (getContext() != null) {
                    Activity activity = (Activity) getContext();
                    // Skips dispatch when the host activity is already finishing.
                    if (!activity.isFinishing()) {
                        ActionUtils.dispatchAction(activity, signInConfig.action);
                    }
                }
            } else {
                AccountUserInfoWrapper userInfo = AccountManager.getInstance().getAccountUserInfo();
                if (userInfo != null && getContext() != null) {
                    Activity activity = (Activity) getContext();
                    if (!activity.isFinishing()) {
                        // 点击后，本地存一个时间戳，作为签到角标的判断条件
                        KvConfig.signinEnterTime.set(System.currentTimeMillis());
                        ActionUtils.openUrl(activity, userInfo.lotteryUrl);
                    }
                }
            }
        } else if (v == attentionLayout) {
            Action action = new Action();
            action.url = ActionUtils.createBaseUrlBuilder("MyFollowActivity").getUrl();
            ActionUtils.dispatchAction(getContext(), action);
        } else if (v == userLayout) {
            Action action = new Action();
            action.url = ActionUtils.createBaseUrlBuilder("UserInformationActivity").getUrl();
            ActionUtils.dispatchAction(getContext(), action);
        }
        // Runs for every click, including clicks where no branch navigated.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Compares against 24*60*60*1000 = 86,400,000 ms. A click recorded 90,000,000 ms ago returns
     * true; one recorded 3,600,000 ms ago returns false.
     */
    private static boolean isSignInBadgeDue() {
        // 距离上次点击签到超过一天时显示角标
        return System.currentTimeMillis() - (long) KvConfig.signinEnterTime.get() > 24 * 60 * 60 * 1000;
    }
}
