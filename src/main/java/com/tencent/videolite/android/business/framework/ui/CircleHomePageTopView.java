/*
 * Fills a circle home page header with the circle's name, intro, icon, background, up to three
 * member avatars and either a join button or a joined-days label. setData copies the circle's id,
 * name, icon, state and an open action into the shared joinState bean, which the join service
 * receives when a join starts. While the view is attached it is registered with the join service
 * through a weak wrapper, and callbacks whose circle id matches joinState.id switch the button and
 * label through updateJoinState. A join tap starts the join at once when logged in, or shows a
 * login dialog first; a tap on the avatar row opens the members page.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.PileLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityUserInfoItem;
import com.tencent.videolite.android.join.JoinStateBean;
import com.tencent.videolite.android.util.FullScreens;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import common.app.video.base.basic.event.circle.JoinCircleEvent;
import app.ui.util.DebounceClickListener;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import join.cache.JoinCacheBean;
import join.cache.JoinManager;
import app.join.listener.JoinListener;
import app.join.listener.WeakJoinListener;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;

public class CircleHomePageTopView extends RelativeLayout implements View.OnClickListener {
    /**
     * Display states for the join controls; setData compares item.circleState against
     * STATE_NOT_JOINED, and join callbacks pass their state into updateJoinState.
     */
    public static final int STATE_NOT_JOINED = 0;
    public static final int STATE_JOINED = 1;
    public static final int STATE_HIDDEN = 2;
    public TextView joinedText;
    public TextView introduceText;
    public TextView nameText;
    public TextView joinButton;
    public TextView personNumText;
    public LiteImageView iconView;
    public LiteImageView bgView;
    public LayoutInflater inflater;
    public PileLayout likeIconLayout;
    public LinearLayout likeLayout;

    /**
     * Shared with the join service: startJoin and updateState receive this same bean, and
     * isCurrentCircle checks callbacks against its id.
     */
    public JoinStateBean joinState = new JoinStateBean();

    public WeakJoinListener joinHelper;
    /**
     * Kept apart from joinState.id so the members-page link has the id from the last setData; it
     * stays empty until then.
     */
    public String circleId = "";

    public CircleHomePageTopView(Context context) {
        this(context, null);
    }

    public CircleHomePageTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run after super() and before the rest of this body, so joinListener is
     * already assigned when it is wrapped here.
     */
    public CircleHomePageTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The join service is given the wrapper, not the listener itself
        joinHelper = new WeakJoinListener(joinListener);
        initViews(context);
    }

    private void initViews(Context context) {
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_circle_home_page_header, this);
        introduceText = view.findViewById(R.id.circle_introduce);
        nameText = view.findViewById(R.id.circle_name);
        joinButton = view.findViewById(R.id.join_circle);
        personNumText = view.findViewById(R.id.circle_person_num);
        iconView = view.findViewById(R.id.circle_icon);
        bgView = view.findViewById(R.id.circle_home_bg);
        likeIconLayout = view.findViewById(R.id.circle_like_icon);
        joinedText = view.findViewById(R.id.joined_circle_tv);
        likeLayout = view.findViewById(R.id.like_ll);
        bindClickListeners();

        // 沉浸式状态处理
        if (FullScreens.isImmersiveMode()) {
            // In immersive mode the top margin is the status bar height plus 72dp, so the content
            // starts below the status bar.
            final View vs = findViewById(R.id.container);
            UIHelper.setMargins(vs, -100, UIHelper.getStatusBarHeight(getContext()) + AppUIUtils.dip2px(72), -100, -100);
        }
    }

    private void bindClickListeners() {
        joinButton.setOnClickListener(new DebounceClickListener(this));
        likeLayout.setOnClickListener(new DebounceClickListener(this));
    }

    /**
     * True only when joinState holds a non-empty id equal to the given one; a null or other id is
     * ignored, so callbacks for other circles leave this header alone.
     */
    private boolean isCurrentCircle(String id) {
        if (joinState == null) {
            return false;
        }
        if (TextUtils.isEmpty(joinState.id) || !joinState.id.equals(id)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the avatar row must be rebuilt: a different child count, or a child whose
     * tag differs from the matching headUrl. Children with a non-String tag and null items count
     * as unchanged. Example: five users capped to three, with three children tagged with the same
     * three URLs, gives false.
     */
    private boolean isAvatarChanged(List<CommunityUserInfoItem> data, int size) {
        if (likeIconLayout == null || likeIconLayout.getChildCount() != size) {
            return true;
        }
        for (int index = 0; index < likeIconLayout.getChildCount(); index++) {
            Object tag = ((LiteImageView) likeIconLayout.getChildAt(index)).getTag();
            CommunityUserInfoItem userInfoItem = data.get(index);
            if (!(tag instanceof String) || userInfoItem == null) {
                continue;
            }
            if (!tag.equals(userInfoItem.headUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads joinState.id, so it must run after setData has set the id.
     */
    private void setJoinElement(String elementId, View view) {
        ReportCenter.getReportProvider().setElementId(view, elementId);
        Map<String, String> params = new HashMap<>();
        params.put("circle_id", joinState.id);
        ReportCenter.getReportProvider().setElementParams(view, params);
    }

    /**
     * Any other state value leaves both views as they are.
     */
    private void updateJoinState(int state) {
        if (state == STATE_HIDDEN) {
            joinButton.setVisibility(INVISIBLE);
            joinedText.setVisibility(INVISIBLE);
        } else if (state == STATE_JOINED) {
            UIHelper.setViewVisibility(joinedText, VISIBLE);
            UIHelper.setViewVisibility(joinButton, INVISIBLE);
        } else if (state == STATE_NOT_JOINED) {
            UIHelper.setViewVisibility(joinButton, VISIBLE);
            UIHelper.setViewVisibility(joinedText, INVISIBLE);
        }
    }

    /**
     * Does nothing until setData has supplied a circle id; otherwise hands the bean to the join
     * service's updateState and then shows whatever joinState.state holds afterwards.
     */
    private void refreshJoinState() {
        if (!TextUtils.isEmpty(joinState.id)) {
            JoinManager.getJoinService().updateState(joinState);
            updateJoinState(joinState.state);
        }
    }

    private void setIconData(final List<CommunityUserInfoItem> data) {
        // A null or empty list hides the whole avatar row.
        if (CollectionUtils.size(data) == 0) {
            UIHelper.setViewVisibility(likeLayout, GONE);
            return;
        }
        UIHelper.setViewVisibility(likeLayout, VISIBLE);

        int size = data.size();
        if (size > 3) {
            size = 3;
        }
        // Skipping the rebuild when the same URLs are already shown avoids reloading images on
        // every setData call.
        if (!isAvatarChanged(data, size)) {
            return;
        }
        // Children are only ever added here as LiteImageViews, which the cast in isAvatarChanged
        // relies on.
        likeIconLayout.removeAllViews();
        for (int index = 0; index < size; index++) {
            CommunityUserInfoItem communityUserInfoItem = data.get(index);
            LiteImageView iconView = (LiteImageView) inflater.inflate(R.layout.item_praise, likeIconLayout, false);

            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(iconView, communityUserInfoItem.headUrl)
                    .setCircleCrop()
                    .execute();

            // The URL tag is what isAvatarChanged compares on the next call.
            iconView.setTag(communityUserInfoItem.headUrl);
            iconView.setPadding(AppUIUtils.dip2px(1), AppUIUtils.dip2px(1), AppUIUtils.dip2px(1), AppUIUtils.dip2px(1));
            UIHelper.setRoundRectOutline(iconView, AppUIUtils.dip2px(12));
            likeIconLayout.addView(iconView);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshJoinState();
        // State is refreshed before registering so the view shows the service's current state even
        // if it changed while detached.
        JoinManager.getJoinService().addListener(joinHelper);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops callbacks from reaching a view no longer on screen; the
        // next attach registers again.
        JoinManager.getJoinService().removeListener(joinHelper);
    }

    public void setData(final CircleHomeInfoItem item) {
        if (item == null) {
            return;
        }

        introduceText.setText(item.subtitle);
        nameText.setText(item.name);

        joinButton.setText("加入");
        String personNumber;
        // A joinDay of zero or below is shown as one day.
        if (item.joinDay > 0) {
            personNumber = "已加入" + item.joinDay + "天";
        } else {
            personNumber = "已加入" + "1天";
        }
        joinedText.setText(personNumber);
        // Any state other than not-joined, including hidden, shows the joined label here;
        // refreshJoinState below can still apply the exact state.
        if (item.circleState == STATE_NOT_JOINED) {
            UIHelper.setViewVisibility(joinButton, VISIBLE);
            UIHelper.setViewVisibility(joinedText, INVISIBLE);
        } else {
            UIHelper.setViewVisibility(joinedText, VISIBLE);
            UIHelper.setViewVisibility(joinButton, INVISIBLE);
        }

        circleId = item.circleId;

        joinState.id = item.circleId;
        JoinCacheBean cacheBean = JoinManager.getJoinService().findEntry(joinState.id);
        // A cached entry supplies the open action; otherwise a route URL to this circle's home
        // page is built from circleId.
        if (cacheBean != null) {
            joinState.iconAction = cacheBean.action;
        } else {
            // 没有这个圈子数据，给个机会可以跳详情页
            Action action = new Action();
            action.url = "zalnetia://pelvania.com/CircleHomePageActivity?circle_id=" + item.circleId;
            joinState.iconAction = action;
        }

        joinState.state = item.circleState;
        joinState.name = item.name;
        joinState.icon = item.iconUrl;
        // Reset to zero on every setData.
        joinState.joinTimestampNum = 0L;

        refreshJoinState();

        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(iconView, item.iconUrl)
                .setRoundedCorners(UIHelper.dpToPx(getContext(), 12))
                .execute();
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(bgView, item.circleBgImg)
                .execute();

        // The member count text is only replaced when likeUsers and a non-empty description text
        // are both present; otherwise the previous text stays.
        if (item.joinUserItem != null) {
            if (item.joinUserItem.likeUsers != null) {
                setIconData(item.joinUserItem.likeUsers);
                if (item.joinUserItem.description != null) {
                    if (!TextUtils.isEmpty(item.joinUserItem.description.text)) {
                        personNumText.setText(item.joinUserItem.description.text);
                    }
                }
            }
        }

        // Clears the join button's report params before setJoinElement assigns the element id and
        // a circle_id param.
        ReportCenter.getReportProvider().setElementParams(this.joinButton, new HashMap<String, Object>());
        setJoinElement("circle_join", joinButton);
    }

    /**
     * joinSuccess and joinFail store the new state in joinState and redraw; syncUpdateUI only
     * redraws and leaves joinState.state unchanged.
     */
    public JoinListener joinListener = new JoinListener() {
        @Override
        public void joinSuccess(String circleId, int state) {
            if (isCurrentCircle(circleId)) {
                joinState.state = state;
                updateJoinState(state);
            }
        }

        @Override
        public void joinFail(String circleId, int state) {
            if (isCurrentCircle(circleId)) {
                joinState.state = state;
                updateJoinState(state);
            }
        }

        @Override
        public void syncUpdateUI(String circleId, int state) {
            if (isCurrentCircle(circleId)) {
                updateJoinState(state);
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.join_circle) {
            if (LoginServer.getInstance().isLoggedIn()) {
                JoinManager.getJoinService().startJoin(getContext(), joinState);
            } else {
                // After a successful login the joined label text is set, a JoinCircleEvent is
                // posted, and the join starts with the same joinState bean.
                LoginResultCallback loginResultCallback = new LoginResultCallback() {
                    @Override
                    public void onSuccess(LoginType accountType) {
                        joinedText.setText("已加入");
                        EventBus.getDefault().post(new JoinCircleEvent());
                        JoinManager.getJoinService().startJoin(getContext(), joinState);
                    }
                };
                if (getContext() != null) {
                    LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, loginResultCallback);
                }
            }
        } else if (v.getId() == R.id.like_ll) {
            // Uses circleId from the last setData, which is empty before any data arrives.
            ActionUtils.openUrl(getContext(), "zalnetia://pelvania.com/CircleMembersPageActivity?circleId=" + circleId);
        }

        // Runs after every click, whichever view was tapped.
        EventCollector.getInstance().onViewClicked(v);
    }
}
