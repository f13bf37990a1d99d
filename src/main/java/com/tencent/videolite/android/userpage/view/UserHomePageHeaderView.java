/*
 * Builds the header of a user's home page from a CommunityPersonHomeHeaderItem. setData stores the
 * item, loads the background and the circular avatar, and fills the counts and optional text. It
 * then assembles the VIP, sex/age and personalized label badges into markIconView and shows either
 * the edit button (own page) or the follow button (someone else's page). Follow state comes from
 * the item but is overridden by the shared follow cache, and a follow tapped before login is
 * remembered in pendingFollow and sent on the next setData. Follow results arrive through
 * followObserver and label updates through EventBus, both registered only while the view is
 * attached.
 */
package com.tencent.videolite.android.userpage.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.basiccomponent.ui.MarkSpanTextView;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomeHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.userpage.cache.UserPageHeaderPerTagCache;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.net.util.NetworkUtil;
import app.ui.util.TextFormatUtils;
import app.ui.util.NumberParser;
import app.feed.model2.UserLabelHolder;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import ui.span.ColorSpan;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.person.header.PersonHeaderUtils;
import app.account.AccountManager;
import preview.photo.PreviewLauncher;
import preview.photo.PreviewDataSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnClickListener itself, so one onClick method handles every clickable region by
 * switching on the view id.
 */
public class UserHomePageHeaderView extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = "UserHomePageHeaderView";
    public LiteImageView bgView;

    public LiteImageView iconView;

    public MarkSpanTextView markIconView;
    public TextView nameView;
    public TextView followNumView;
    public TextView fansNumView;
    public TextView likeNumView;
    public TextView descView;
    public TextView certificationView;

    public View rootView;
    public LayoutInflater inflater;

    public View vipLayout;
    public ImageView vipIcon;
    public View sexAgeLayout;
    public ImageView sexIcon;
    public TextView ageView;

    public Button editButton;

    public Button followButton;
    public ViewGroup followLayout;
    public ViewGroup fansLayout;
    public ViewGroup likeLayout;
    public ViewGroup circleLayout;
    public TextView circleNumView;

    /**
     * Most recent item passed to setData. It stays null until the first non-null bind, and the
     * getters, click handlers and report methods all read it instead of taking a parameter.
     */
    public CommunityPersonHomeHeaderItem headerItem;
    /**
     * Last newCheckState recorded by refreshEditButton. The -99 value means nothing has been
     * recorded yet, which keeps hasCheckStateChanged false on the first bind.
     */
    public int checkState = -99;
    public MarkLabelView posterMarkLabel;
    public ViewGroup containerLayout;

    public UserHomePageHeaderView(Context context) {
        this(context, null);
    }

    public UserHomePageHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserHomePageHeaderView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflater = LayoutInflater.from(context);
        // Inflates the header layout with this view as its parent, so every findViewById below
        // searches the inflated children.
        rootView = inflater.inflate(R.layout.layout_user_home_page_header, this);

        iconView = (LiteImageView) findViewById(R.id.user_icon);
        bgView = (LiteImageView) findViewById(R.id.user_bg);

        nameView = findViewById(R.id.user_name);
        markIconView = findViewById(R.id.mark_icon);

        followNumView = findViewById(R.id.follow_num);
        fansNumView = findViewById(R.id.fans_num);
        likeNumView = findViewById(R.id.like_num);
        circleNumView = findViewById(R.id.circle_num);

        descView = findViewById(R.id.description);
        certificationView = findViewById(R.id.certification);

        vipLayout = findViewById(R.id.vip_layout);
        vipIcon = findViewById(R.id.vip);
        sexAgeLayout = findViewById(R.id.sex_age_layout);
        sexIcon = findViewById(R.id.sex);
        ageView = findViewById(R.id.age);

        editButton = findViewById(R.id.edit);

        followButton = findViewById(R.id.follow);
        followLayout = findViewById(R.id.follow_layout);
        fansLayout = findViewById(R.id.fans_layout);
        likeLayout = findViewById(R.id.like_layout);
        circleLayout = findViewById(R.id.circle_layout);
        posterMarkLabel = findViewById(R.id.poster_marklabel);

        containerLayout = findViewById(R.id.container);
        // In full-screen mode the container's top margin becomes 60dp plus the status bar height.
        if (FullScreens.isEnabled()) {
            UIHelper.setMargins(containerLayout, -100,
                    AppUIUtils.dip2px(60f) + UIHelper.getStatusBarHeight(context), -100, -100);
        }
    }

    private boolean isPendingReview() {
        if (headerItem == null) {
            return false;
        }
        // 待审核状态
        return headerItem.newCheckState == 0;
    }

    /**
     * Reports a change only once a previous state has been recorded. For example, the first bind
     * with newCheckState 0 sees checkState -99 and returns false. A later bind with newCheckState
     * 1 compares 1 against the stored 0 and returns true.
     */
    private boolean hasCheckStateChanged() {
        if (headerItem != null) {
            return headerItem.newCheckState != checkState && checkState != -99;
        }
        return false;
    }

    /**
     * A personHomeState of 1 marks the viewer's own page. This same test also gates
     * refreshFollowState and the label-update event handler.
     */
    private boolean isOwnHomeState(int state) {
        return state == 1;
    }

    /**
     * A null item is ignored and leaves the previous contents on screen. Every non-null call
     * rebinds all fields, resets the click listeners and re-registers the exposure reports.
     */
    public void setData(CommunityPersonHomeHeaderItem headerItem) {
        if (headerItem == null) {
            return;
        }
        // Stored before anything else because the helpers called below read the field, not the
        // parameter.
        this.headerItem = headerItem;

        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .loadString(bgView, headerItem.bgImg)
                .execute();
        // The avatar differs from the background only in being circle-cropped and using the image
        // cache. Both requests fall back to the same small placeholder on load and on error.
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .loadString(iconView, headerItem.iconUrl)
                .setCacheEnabled(true)
                .setCircleCrop()
                .execute();
        followNumView.setText(headerItem.followNum);
        fansNumView.setText(headerItem.fansNum);
        likeNumView.setText(headerItem.likeNum);
        circleNumView.setText(headerItem.joinedCircleNum);

        String description = headerItem.descContent;
        String certification = headerItem.certification;

        if (TextUtils.isEmpty(description)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            descView.setText(description);
        }

        if (TextUtils.isEmpty(certification)) {
            certificationView.setVisibility(View.GONE);
        } else {
            certificationView.setVisibility(View.VISIBLE);
            certificationView.setText(certification);
        }

        // The decor labels are hidden when the list is empty. Otherwise they are converted to
        // MarkLabel entries and laid out at an 18dp height.
        if (Utils.isEmpty(headerItem.decorList)) {
            UIHelper.setViewVisibility(posterMarkLabel, View.GONE);
        } else {
            UIHelper.setViewVisibility(posterMarkLabel, View.VISIBLE);
            ArrayList<MarkLabel> data = ONAViewHelper.buildDecorList(headerItem.decorList);
            posterMarkLabel.setLabelAttr(data, AppUIUtils.dip2px(18f));
        }

        LogTools.logInfo(TAG, "setData: ");

        setMarkIcons(headerItem);
        // On your own page only the edit button is shown and its pending-review text is refreshed.
        // On another user's page the follow button reflects followState.
        if (isOwnHomeState(headerItem.personHomeState)) {
            // 自己的页面
            editButton.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.GONE);

            refreshEditButton();
        } else {
            editButton.setVisibility(View.GONE);
            setFollowState(headerItem.followState);
            // This completes a follow that was tapped while logged out. For example, once login
            // succeeds pendingFollow is true, so the next bind with followState 0, a logged-in
            // session and a ready network sends requestFollow.
            if (pendingFollow) {
                if (headerItem.followState == 0) {
                    if (LoginServer.getInstance().isLoggedIn() && NetworkUtil.isNetworkReady()) {
                        requestFollow();
                    }
                }
            }
        }
        // Cleared on every bind, whether or not the follow was sent, so a login success affects
        // only the following setData.
        pendingFollow = false;

        nameView.setText(headerItem.nickName);
        nameView.requestLayout();

        // Listeners are reassigned on each bind. All of them point at this view, so repeating the
        // assignment changes nothing.
        followLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        circleLayout.setOnClickListener(this);
        followButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        iconView.setOnClickListener(this);

        // 曝光上报
        reportProfileHeaderExposure();
        reportFollowListExposure();
        reportFansExposure();
        reportLikeExposure();
        reportCircleExposure();
        reportEditExposure();
        reportAvatarExposure();
    }

    /**
     * 获取PersonId
     *
     * @return PersonId
     */
    private String getPersonId() {
        // Returns the empty string before any bind, and the list-opening methods treat that as "do
        // nothing".
        return headerItem != null ? headerItem.personId : "";
    }

    /**
     * 获取用户Id
     *
     * @return 用户Id
     */
    private String getUserId() {
        // Returns the same personId as getPersonId. It is used as the owner id in report
        // parameters and for the like dialog.
        return headerItem != null ? headerItem.personId : "";
    }

    /**
     * 获取被关注用户的微标签
     *
     * @return 微标签
     */
    @Nullable
    private UserLabelItem getUserLabelItem() {
        // Returns the first entry of userLabelItem, or null when there is no item or the list is
        // null or empty.
        if (headerItem == null
                || headerItem.userLabelItem == null
                || headerItem.userLabelItem.size() == 0) {
            return null;
        }
        return headerItem.userLabelItem.get(0);
    }

    /**
     * States 0, 1 and 3 show the button with their own text and colours, and -2 hides it. Any
     * other value leaves the button exactly as it was.
     */
    private void setFollowState(int followState) {
        if (followState == 0) {
            // 未关注
            followButton.setVisibility(View.VISIBLE);
            followButton.setText("关注");
            followButton.setTextColor(getResources().getColor(R.color.color_1d1b28));
            followButton.setBackground(
                    getResources().getDrawable(R.drawable.bg_corner6_ffffff_circle));

            // Only the unfollowed (0) and followed (1) states register an exposure element id on
            // the button; state 3 registers none.
            reportFollowButton(REPORT_ELEMENT_FOLLOW_ID);
        } else if (followState == 1) {
            // 已关注
            followButton.setVisibility(View.VISIBLE);
            followButton.setTextColor(getResources().getColor(R.color.white));
            followButton.setBackground(
                    getResources().getDrawable(R.drawable.bg_corner6_4dffffff_circle));
            followButton.setText("已关注");

            reportFollowButton(REPORT_ELEMENT_FOLLOWED_ID);
        } else if (followState == -2) {
            followButton.setVisibility(View.GONE);
        } else if (followState == 3) {
            // 相互关注
            followButton.setVisibility(View.VISIBLE);
            followButton.setTextColor(getResources().getColor(R.color.white));
            followButton.setBackground(
                    getResources().getDrawable(R.drawable.bg_corner6_4dffffff_circle));
            followButton.setText("相互关注");
        }
    }

    /**
     * markIconView is reset, filled in a fixed order (VIP, then sex/age, then the personalized
     * label) and then shown. The personalized label arrives asynchronously and is appended after
     * this show.
     */
    private void setMarkIcons(CommunityPersonHomeHeaderItem data) {
        markIconView.init();
        setVIPTag(data);
        setAgeAndSexTag(data);
        setPersonalizedTag(data);
        markIconView.show();
    }

    private void setVIPTag(CommunityPersonHomeHeaderItem headerData) {
        // A banned or invalid-state user gets no VIP badge even when isVip is set.
        if (PersonHeaderUtils.isBanned(headerData) || PersonHeaderUtils.isInvalidId(
                headerData.userState)) {
            // 注销状态
            LogTools.logInfo(TAG, "setVIPLogo: isLogoutUserState");
            vipLayout.setVisibility(View.GONE);
            vipIcon.setVisibility(View.GONE);
        } else {
            boolean isVIP = headerData.isVip;
            LogTools.logInfo(TAG, "setVIPLogo: isVip = " + isVIP);
            if (isVIP) {
                // The VIP layout is kept INVISIBLE rather than GONE when it is handed to
                // markIconView as a span view. GONE is used only when it is not appended. An 8dp
                // spacer follows the badge.
                vipLayout.setVisibility(View.INVISIBLE);
                vipIcon.setVisibility(View.VISIBLE);
                markIconView.appendSpanView(vipLayout, createTitleSpan());
                markIconView.appendSpaceSpan(new ColorSpan(AppUtils.dip2px(8)));
            } else {
                vipLayout.setVisibility(View.GONE);
                vipIcon.setVisibility(View.GONE);
            }
        }
    }

    private void setAgeAndSexTag(CommunityPersonHomeHeaderItem data) {
        // An unparsable sex value falls back to 0, which hides the icon. For example, "1" shows
        // the man icon, "2" the woman icon, and anything else hides it.
        final int sex = NumberParser.parsePixelOrDefault(data.sex, 0);
        if (sex == 1) {
            sexIcon.setVisibility(VISIBLE);
            sexIcon.setBackgroundResource(R.drawable.icon_sex_man);
        } else if (sex == 2) {
            sexIcon.setVisibility(VISIBLE);
            sexIcon.setBackgroundResource(R.drawable.icon_sex_woman);
        } else {
            sexIcon.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(data.era)) {
            ageView.setVisibility(GONE);
        } else {
            ageView.setVisibility(VISIBLE);
            ageView.setText(data.era);
        }

        // The combined sex/age layout is appended with its 8dp spacer only when at least one part
        // is shown. With an empty era and sex 0 it is GONE and nothing is appended.
        if (!TextUtils.isEmpty(data.era) || sex == 1 || sex == 2) {
            sexAgeLayout.setVisibility(INVISIBLE);
            markIconView.appendSpanView(sexAgeLayout);
            markIconView.appendSpaceSpan(new ColorSpan(AppUtils.dip2px(8)));
        } else {
            sexAgeLayout.setVisibility(GONE);
        }
    }

    /**
     * Only the first label is used. Its bitmap is loaded through UserPageHeaderPerTagCache, and
     * only onSuccess adds the span, so a failed load leaves no label and no report.
     */
    private void setPersonalizedTag(CommunityPersonHomeHeaderItem data) {
        if (data == null || data.userLabelItem == null || data.userLabelItem.isEmpty()) {
            return;
        }
        UserLabelItem labelItem = data.userLabelItem.get(0);
        UserPageHeaderPerTagCache.getInstance()
                .loadBitmap(labelItem.url, new UserPageHeaderPerTagCache.LoadCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        addLabelSpan(bitmap, labelItem);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * The height is capped at 16dp while the width is taken as given. For example, a label of
     * 40×20dp is passed to scaleToHeight as 40dp by 16dp in pixels.
     */
    private void addLabelSpan(Bitmap bitmap, UserLabelItem labelItem) {
        int height = UIHelper.dpToPx(getContext(), labelItem.height);
        height = Math.min(height, UIHelper.dpToPx(getContext(), 16));
        int width = UIHelper.dpToPx(getContext(), labelItem.width);
        bitmap = BitmapUtil.scaleToHeight(bitmap, width, height);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Reads the label at click time instead of using the captured one, so a label
                // replaced by onUpdateUserLabelItemEvent dispatches its own action.
                UserLabelItem labelItem = getUserLabelItem();
                if (labelItem == null) {
                    return;
                }
                reportLabelEvent(widget, labelItem, "clck");
                ActionUtils.dispatchAction(getContext(), labelItem.action);
            }
        };
        markIconView.appendSpanView(bitmap, span);
        // Shown again because this runs after setMarkIcons has already called show.
        markIconView.show();

        // Sends an "imp" event for the label as soon as it is appended. Clicks send "clck" through
        // the same reportLabelEvent path.
        reportLabelEvent(markIconView, getUserLabelItem(), "imp");
    }

    private ClickableSpan createTitleSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openVipAction();
            }
        };
    }

    /**
     * Normalizes the text direction first. An empty result yields an empty builder rather than
     * null.
     */
    private SpannableStringBuilder buildTextSpannable(String title) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        title = TextFormatUtils.normalizeDirection(title);
        if (!TextUtils.isEmpty(title)) {
            sp.append(title);
        }
        return sp;
    }

    /**
     * The follow, fans and circle routes all require a non-empty person id and pass it as the vuid
     * query value. The circle route also adds pageId=1.
     */
    private void openFollowList() {
        String personId = getPersonId();
        if (TextUtils.isEmpty(personId)) {
            return;
        }
        Action a = new Action();
        a.url = "zalnetia://pelvania.com/FollowListActivity?vuid=" + personId;
        ActionUtils.dispatchAction(getContext(), a);
    }

    private void openFansList() {
        String personId = getPersonId();
        if (TextUtils.isEmpty(personId)) {
            return;
        }
        Action a = new Action();
        a.url = "zalnetia://pelvania.com/FansListActivity?vuid=" + personId;
        ActionUtils.dispatchAction(getContext(), a);
    }

    private void openCircleList() {
        String personId = getPersonId();
        if (TextUtils.isEmpty(personId)) {
            return;
        }
        Action a = new Action();
        a.url = "zalnetia://pelvania.com/CircleActivity?vuid=" + personId + "&pageId=1";
        ActionUtils.dispatchAction(getContext(), a);
    }

    /**
     * Guarded by a non-empty person id like the other routes, although this route carries no
     * query.
     */
    private void openUserInfo() {
        String personId = getPersonId();
        if (TextUtils.isEmpty(personId)) {
            return;
        }
        Action a = new Action();
        a.url = "zalnetia://pelvania.com/UserInformationActivity";
        ActionUtils.dispatchAction(getContext(), a);
    }

    /**
     * Does nothing without an item or a nickname. The title joins the nickname with likeNum
     * exactly as the server sent it.
     */
    private void showLikeDialog() {
        CommunityPersonHomeHeaderItem personHeaderItem = headerItem;
        if (personHeaderItem == null) {
            return;
        }
        String nickName = personHeaderItem.nickName;
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        UserLikeDialog likeDialog = new UserLikeDialog(getContext());
        likeDialog.setPersonId(getUserId());
        likeDialog.setTitle(nickName + "获得了" + personHeaderItem.likeNum + "个赞");
        likeDialog.show();
    }

    /**
     * Dispatches the item's VIP action when one is set. It is reached from the VIP badge span and
     * from a click on the vip view id.
     */
    private void openVipAction() {
        Action action = headerItem.vipAction;
        if (action == null) {
            return;
        }
        ActionUtils.dispatchAction(getContext(), action);
    }

    /**
     * Checks the network first, then login. While logged out, a successful login only sets
     * pendingFollow, so the follow request is sent by the next setData, not here.
     */
    private void onFollowClicked() {
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(getContext(), "当前网络不可用");
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            // 1 Not logged-in, goto login
            LoginResultCallback cb = new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    // Only marks the intent; cancelling or failing the login leaves pendingFollow
                    // false.
                    pendingFollow = true;
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFailed(LoginType loginType, int errCode, String errMsg) {
                }
            };
            LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, cb);
        } else {
            // 2 Follow
            if (NetworkUtil.isNetworkReady()) {
                requestFollow();
            } else {
                ToastHelper.showShortToast(getContext(), "当前网络不可用");
            }
        }
    }

    /**
     * Set by a successful login from onFollowClicked and consumed and cleared by the next setData.
     */
    public boolean pendingFollow = false;

    /**
     * Sends the current state (cache first, see getFollowState) to the shared follow cache. The
     * outcome comes back through followObserver.
     */
    private void requestFollow() {
        FollowStateBean stateBean = new FollowStateBean(getPersonId(), getFollowState(), false);
        CacheHolder.getCache().requestFollow(stateBean, 2);
    }

    /**
     * The item's followState is the default, and any cache value other than -1 overrides it. For
     * example, an item state of 0 with a cache value of 1 returns 1, while a cache value of -1
     * keeps 0.
     */
    private int getFollowState() {
        int res = 0;
        if (this.headerItem != null) {
            res = headerItem.followState;
        }
        String pid = getPersonId();
        if (!TextUtils.isEmpty(pid)) {
            int state = CacheHolder.getCache().getFollowState(pid);
            if (state != -1) {
                res = state;
            }
        }
        return res;
    }

    /**
     * Skipped on your own page, where the follow button stays hidden. It applies the cached state,
     * or the getFollowState result when the cache returns -1, and only when a person id exists.
     */
    private void refreshFollowState() {
        if (this.headerItem != null && isOwnHomeState(headerItem.personHomeState)) {
            return;
        }

        String pid = getPersonId();
        int oldState = getFollowState();
        if (!TextUtils.isEmpty(pid)) {
            int state = CacheHolder.getCache().getFollowState(pid);
            if (state == -1) {
                state = oldState;
            }
            setFollowState(state);
        }
    }

    /**
     * Requires a host Context that is an Activity, because it is cast directly. The data source
     * supplies one image (the avatar URL), no local paths and an empty post id.
     */
    private void previewIcon() {
        if (headerItem == null || TextUtils.isEmpty(headerItem.iconUrl)) {
            // 非空校验
            return;
        }
        PreviewLauncher.getInstance()
                .openPreview((Activity) getContext(), iconView, 0, new PreviewDataSource() {
                    @Override
                    public ArrayList<PreviewImgInfo> getUrlList() {
                        ArrayList<PreviewImgInfo> previewImgInfos = new ArrayList<>();
                        previewImgInfos.add(
                                new PreviewImgInfo(headerItem.iconUrl, 0, 0, ""));
                        return previewImgInfos;
                    }

                    @Override
                    public ArrayList<String> getPathList() {
                        return null;
                    }

                    @Override
                    public String getPostId() {
                        return "";
                    }
                });
    }

    /**
     * The change check must run before checkState is overwritten. Otherwise it would compare the
     * new state with itself and never sync the account info.
     */
    private void refreshEditButton() {
        // 此处只特殊处理 `审核中` 和 `编辑` 两种状态
        if (isPendingReview()) {
            // 如果审核中
            editButton.setText("审核中");
        } else {
            editButton.setText("编辑");
        }
        if (hasCheckStateChanged()) {
            // 审核状态发生变化，刷新用户信息
            AccountManager.getInstance().syncAccountInfo();
        }
        if (headerItem != null) {
            // Recorded only when an item exists, so checkState keeps -99 until the first real
            // bind.
            checkState = headerItem.newCheckState;
        }
    }

    /**
     * Filters the shared follow callbacks down to this header's person. Success compares personId
     * and failure compares message with getPersonId, and either match re-reads the cache through
     * refreshFollowState.
     */
    public FollowListenerAdapter followObserver = new FollowListenerAdapter() {
        @Override
        public void followFail(int code, String personId, String message) {
            if (message != null && message.equals(getPersonId())) {
                refreshFollowState();
            }
        }

        @Override
        public void followSuccess(String personId, int followState, int fansNum) {
            if (personId != null && personId.equals(getPersonId())) {
                refreshFollowState();
            }
        }
    };

    /**
     * Element ids attached to the header views for exposure reporting. Which views get which id is
     * decided by the report methods below.
     */
    private static final String REPORT_ELEMENT_EDIT_ID = "profile_edit";
    private static final String REPORT_ELEMENT_FOLLOW_ID = "follow";
    private static final String REPORT_ELEMENT_FOLLOWED_ID = "followed";
    private static final String REPORT_ELEMENT_FANS_SHOW_ID = "myfans";
    private static final String REPORT_ELEMENT_FOLLOW_SHOW_ID = "myfollow";
    private static final String REPORT_ELEMENT_LIKE_SHOW_ID = "mylike";
    private static final String REPORT_ELEMENT_CIRCLE_SHOW_ID = "mycircle";
    private static final String REPORT_ELEMENT_AVATAR_ID = "profile_sculpture";
    private static final String REPORT_ELEMENT_PROFILE_HEADER_ID = "profile_header";

    /**
     * Parameter key for the page owner on the header regions. The follow button and the labels use
     * "owner_id" instead.
     */
    private static final String KEY_PROFILE_OWNER = "profile_owner";

    private void reportEditExposure() {
        Map<String, Object> param = new HashMap<>();
        reportElementExposure(editButton, REPORT_ELEMENT_EDIT_ID, param);
    }

    private void reportFollowListExposure() {
        Map<String, Object> param = new HashMap<>();
        param.put(KEY_PROFILE_OWNER, getUserId());
        if (headerItem != null) {
            param.put("show_num", headerItem.followNum);
        }
        reportElementExposure(followLayout, REPORT_ELEMENT_FOLLOW_SHOW_ID, param);
    }

    private void reportFansExposure() {
        Map<String, Object> param = new HashMap<>();
        param.put(KEY_PROFILE_OWNER, getUserId());
        if (headerItem != null) {
            param.put("show_num", headerItem.fansNum);
        }
        reportElementExposure(fansLayout, REPORT_ELEMENT_FANS_SHOW_ID, param);
    }

    private void reportLikeExposure() {
        Map<String, Object> param = new HashMap<>();
        param.put(KEY_PROFILE_OWNER, getUserId());
        if (headerItem != null) {
            param.put("show_num", headerItem.likeNum);
        }
        reportElementExposure(likeLayout, REPORT_ELEMENT_LIKE_SHOW_ID, param);
    }

    private void reportCircleExposure() {
        Map<String, Object> param = new HashMap<>();
        param.put(KEY_PROFILE_OWNER, getUserId());
        if (headerItem != null) {
            param.put("show_num", headerItem.joinedCircleNum);
        }
        reportElementExposure(circleLayout, REPORT_ELEMENT_CIRCLE_SHOW_ID, param);
    }

    private void reportAvatarExposure() {
        Map<String, Object> param = new HashMap<>();
        param.put(KEY_PROFILE_OWNER, getUserId());
        reportElementExposure(iconView, REPORT_ELEMENT_AVATAR_ID, param);
        // Of the exposure methods, only the avatar also binds an exposure explicitly after its
        // element id and params are set.
        ReportCenter.getReportProvider().bindExposure(iconView);
    }

    private void reportProfileHeaderExposure() {
        Map<String, Object> param = new HashMap<>();
        param.put(KEY_PROFILE_OWNER, getUserId());
        reportElementExposure(rootView, REPORT_ELEMENT_PROFILE_HEADER_ID, param);
    }

    /**
     * Registered from setFollowState each time the follow button shows state 0 or 1. The element
     * id tells those two states apart.
     */
    private void reportFollowButton(String elementId) {
        Map<String, Object> param = new HashMap<>();
        param.put("owner_id", getUserId());
        reportElementExposure(followButton, elementId, param);
    }

    /**
     * Sets the element id first and then the params for the same object.
     */
    private void reportElementExposure(Object object, String elementId,
            Map<String, Object> param) {
        ReportCenter.getReportProvider().setElementId(object, elementId);
        ReportCenter.getReportProvider().setElementParams(object, param);
    }

    /**
     * Labels without impression data are neither reported nor tagged. The report key and params
     * come from the label's own impression block.
     */
    private void reportLabelEvent(View widget, UserLabelItem labelItem, String eventId) {
        if (labelItem == null || labelItem.impression == null) {
            return;
        }

        ReportCenter.getReportProvider()
                .setElementId(widget, labelItem.impression.reportKey);

        Map<String, Object> elementParams =
                ImpressionHelper.parseReportParamsAsObjects(labelItem.impression.reportParams);
        // owner_id is added only when parsing returns a map. Otherwise an empty map is used and
        // the report carries no owner.
        if (elementParams != null) {
            elementParams.put("owner_id", getUserId());
        } else {
            elementParams = new HashMap<>();
        }
        ReportCenter.getReportProvider()
                .setElementParams(widget, elementParams);

        ReportCenter.getReportProvider()
                .reportEvent(eventId, widget, elementParams);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and undone in onDetachedFromWindow, so follow callbacks and label
        // events reach the view only while it is in a window.
        FollowObserver.getInstance().registerObserver(followObserver);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters both the follow observer and EventBus, matching the pair registered in
        // onAttachedToWindow.
        FollowObserver.getInstance().unregisterObserver(followObserver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the clicked view's id to the matching action. Unknown ids do nothing here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.follow_layout) {
            openFollowList();
        } else if (v.getId() == R.id.fans_layout) {
            openFansList();
        } else if (v.getId() == R.id.like_layout) {
            showLikeDialog();
        } else if (v.getId() == R.id.circle_layout) {
            openCircleList();
        } else if (v.getId() == R.id.follow) {
            onFollowClicked();
        } else if (v.getId() == R.id.edit) {
            openUserInfo();
        } else if (v.getId() == R.id.user_icon) {
            previewIcon();
        } else if (v.getId() == R.id.vip) {
            openVipAction();
        }

        // Every click is passed to the event collector after the branch, whichever branch ran.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Applies only on your own page and only when a first label already exists. In that case the
     * first label is replaced and all badges are rebuilt, which reloads the new label's bitmap.
     */
    @Subscribe
    public void onUpdateUserLabelItemEvent(UserLabelHolder labelHolder) {
        if (labelHolder == null || labelHolder.label == null || headerItem == null
                || !isOwnHomeState(headerItem.personHomeState)) {
            return;
        }
        if (headerItem.userLabelItem != null && headerItem.userLabelItem.size() > 0) {
            headerItem.userLabelItem.set(0, labelHolder.label);
            setMarkIcons(headerItem);
            LogTools.logInfo(TAG, "onUpdateUserLabelItemEvent: ");
        }
    }
}
