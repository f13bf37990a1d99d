/*
 * Builds the top bar of a post detail page: a back button, a share/more button, the post author's
 * name and follow buttons, and a title that can take the place of the author block. setData stores
 * the response, card model and object id, then sets the follow buttons from the author's follow
 * state. A follow listener, registered only while the view is attached, redraws those buttons when
 * a follow result for the same data key arrives. Share clicks build forward content from the card
 * model's components and open the share menu. Follow clicks log the user in first if needed, then
 * send a follow request through the cache.
 */
package com.tencent.videolite.android.business.circlepage.ui.widget;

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
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentImageItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.PostDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.forward.bean.ForwardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import login.callback.LoginResultCallback;
import app.feed.server.ItemServerInfo;
import app.ui.util.DebounceClickListener;
import n.z.h0.a.v2.report.ReportCenter;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.impression.report.ImpressionHelper;
import app.config.flags.KvConfig;

/**
 * Implements OnClickListener so the three debounced buttons share one dispatch in onClick; the
 * back button is wired separately through setBackClickListener.
 */
public class PostDetailPageToolBar extends LinearLayout implements View.OnClickListener {
    private ImageView backView;
    private ImageView shareView;
    private TextView userNameView;
    private TextView attentionView;
    private TextView followedView;
    private LinearLayout userLayout;
    private TextView titleText;

    private ForwardBean forwardBean;
    private ShareItem shareItem;
    private ReportItem reportItem;
    private ForwardItem forwardItem;
    private FavoriteItem favoriteItem;
    /**
     * Component objects keyed by list index and item type, for example "2_81" for the third
     * component whose type is 81; getCardData fills it from the card model.
     */
    private Map<String, Object> componentMap;
    /**
     * Card content taken from the card model's original data; the order of its componentList
     * matches the index part of the componentMap keys.
     */
    private CommonCommunityCard commonCard;
    private ItemServerInfo cardModel;
    private String objectId;
    private FollowActorItem followActorItem;
    private String personId;
    /**
     * Once lockTitle sets this, showTitle and showUserLayout return at once, so neither the title
     * nor the user layout can be shown again.
     */
    private boolean titleLocked;

    /**
     * Receives follow results from the shared FollowObserver while the view is attached, and acts
     * only on results whose data key equals this author's follow data key.
     */
    private FollowListenerAdapter followObserver = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String dataKey, int followStatus, int userType) {
            if (dataKey == null) {
                return;
            }
            if (followActorItem == null || followActorItem.followInfo == null) {
                return;
            }
            if (TextUtils.isEmpty(followActorItem.followInfo.dataKey)) {
                return;
            }
            if (!dataKey.equals(followActorItem.followInfo.dataKey)) {
                return;
            }
            // A matching success stores the new state before the redraw, so later follow requests
            // send the updated state.
            followActorItem.followInfo.state = followStatus;
            updateFollowButton();
        }

        @Override
        public void followFail(int requestFollowState, String errorMsg, String dataKey) {
            if (dataKey == null) {
                return;
            }
            if (followActorItem == null || followActorItem.followInfo == null) {
                return;
            }
            if (TextUtils.isEmpty(followActorItem.followInfo.dataKey)) {
                return;
            }
            if (!dataKey.equals(followActorItem.followInfo.dataKey)) {
                return;
            }
            // On failure the stored state is left as it was, so the redraw returns the buttons to
            // the last known state.
            updateFollowButton();
        }
    };

    public PostDetailPageToolBar(Context context) {
        this(context, null);
    }

    public PostDetailPageToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostDetailPageToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors delegate here, so initView runs however the view is created.
        initView(context);
    }

    /**
     * 设置帖子详情数据，并添加用户信息到页面
     */
    public void setData(PostDetailResponse response, String objectId, ItemServerInfo model) {
        if (response == null) {
            return;
        }
        // These fields are kept for later clicks: objectId and cardModel feed the share menu, and
        // followActorItem feeds follow requests and the listener's key check.
        this.cardModel = model;
        this.objectId = objectId;
        followActorItem = response.followInfo;
        reportItem = response.reportItem;
        personId = response.personId;
        if (followActorItem != null) {
            if (followActorItem.followInfo != null) {
                // When the author is the current user, the report entry is dropped and both follow
                // buttons are hidden. Otherwise the buttons follow followInfo.state.
                if (personId.equals(KvConfig.userId.get())) {
                    reportItem = null;
                    UIHelper.setViewVisibility(attentionView, View.GONE);
                    UIHelper.setViewVisibility(followedView, View.GONE);
                } else {
                    updateFollowButton();
                }
            }
            if (followActorItem.actorItem != null && followActorItem.actorItem.nickName != null) {
                if (!TextUtils.isEmpty(followActorItem.actorItem.nickName.text)) {
                    userNameView.setText(followActorItem.actorItem.nickName.text);
                }
            }
        }
        shareItem = response.shareItem;
        forwardItem = response.forwardItem;
        favoriteItem = response.favoriteItem;
        // Report elements are bound last, so objectId and followActorItem are already set when
        // their params are built.
        bindReportElement("follow", attentionView);
        bindReportElement("more", shareView);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_circle_detail_tool_bar, this);
        backView = view.findViewById(R.id.back);
        shareView = view.findViewById(R.id.share_detail);
        userNameView = view.findViewById(R.id.user_name);
        attentionView = view.findViewById(R.id.attention_tv);
        followedView = view.findViewById(R.id.follow_ed);
        userLayout = view.findViewById(R.id.user_layout);
        titleText = view.findViewById(R.id.circle_detail_title);
        // Each listener wraps this view, so repeated taps are filtered out before they reach
        // onClick.
        attentionView.setOnClickListener(new DebounceClickListener(this));
        shareView.setOnClickListener(new DebounceClickListener(this));
        followedView.setOnClickListener(new DebounceClickListener(this));

        adjustTitleWidth(context);
    }

    private void adjustTitleWidth(Context context) {
        int screenW = UIHelper.getScreenMinSide(context);
        // The name's maximum width is the shorter screen side less 180dp in pixels. For example,
        // if 180dp converts to 540px, a 1080px side leaves 540px.
        int w = screenW - AppUIUtils.dip2px(180.0F);
        userNameView.setMaxWidth(w);
    }

    public void lockTitle() {
        titleLocked = true;
        // INVISIBLE keeps the title's space in the layout, while GONE removes the user block
        // entirely.
        UIHelper.setViewVisibility(titleText, View.INVISIBLE);
        UIHelper.setViewVisibility(userLayout, GONE);
    }

    public void hideShareButton() {
        UIHelper.setViewVisibility(shareView, GONE);
    }

    public void showTitle() {
        if (titleLocked) {
            return;
        }
        UIHelper.setViewVisibility(userLayout, GONE);
        UIHelper.setViewVisibility(titleText, View.VISIBLE);
    }

    public void showUserLayout() {
        if (titleLocked) {
            return;
        }
        UIHelper.setViewVisibility(titleText, GONE);
        UIHelper.setViewVisibility(userLayout, View.VISIBLE);
    }

    /**
     * Sets the two follow views together, because updateFollowButton always shows exactly one of
     * them for the states it handles.
     */
    private void setFollowButtonVisibility(int attentionVisibility, int followVisibility) {
        UIHelper.setViewVisibility(attentionView, attentionVisibility);
        UIHelper.setViewVisibility(followedView, followVisibility);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregister in onDetachedFromWindow, so the observer holds this listener
        // only while the view is attached.
        FollowObserver.getInstance().registerObserver(followObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FollowObserver.getInstance().unregisterObserver(followObserver);
    }

    /**
     * 处理分享与关注按钮的点击
     */
    @Override
    public void onClick(View v) {
        // Share opens the menu only when shareItem has a non-empty shareId. The event collector is
        // told of every click in any case.
        if (v.getId() == R.id.share_detail) {
            if (shareItem != null && !TextUtils.isEmpty(shareItem.shareId)) {
                showMoreMenu();
            }
        } else if (v.getId() == R.id.attention_tv) {
            // Both the follow and the followed button take the same path. Each request carries the
            // current state, and what the change means is left to the cache.
            checkLoginAndFollow();
        } else if (v.getId() == R.id.follow_ed) {
            checkLoginAndFollow();
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    private void updateFollowButton() {
        // Reads followInfo without null checks; both callers check followActorItem and followInfo
        // first.
        int state = followActorItem.followInfo.state;
        // State 0 shows the follow button. States 1 and 3 show the followed view, each with its
        // own label. Any other state leaves both visibilities as they were.
        if (state == 0) {
            setFollowButtonVisibility(View.VISIBLE, View.GONE);
        } else if (state == 1) {
            followedView.setText("已关注");
            setFollowButtonVisibility(View.GONE, View.VISIBLE);
        } else if (state == 3) {
            followedView.setText("相互关注");
            setFollowButtonVisibility(View.GONE, View.VISIBLE);
        }
    }

    /**
     * Builds forwardBean only when forwardItem is shown. Otherwise it clears the bean, so the menu
     * receives null.
     */
    private void getContent() {
        if (forwardItem != null && forwardItem.isShow) {
            forwardBean = new ForwardBean();
            forwardBean.forwardId = objectId;
            forwardBean.forwardType = "object_id";
            getCardData();
            // With no recognised card model, the bean keeps only its id and type, with no poster
            // name or content.
            if (componentMap == null) {
                return;
            }

            forwardBean.forwardName = commonCard.posterName;
            forwardBean.posterActionUrl = commonCard.posterActionUrl;
            ArrayList<ONACommunityComponentTextItem> onaCommunityComponentTextItems = new ArrayList<>();
            // Each component is looked up under the same "index_type" key the map uses. Image
            // items set forwardImg; both video types set the poster and video info; text items are
            // collected in order. A later image or video component overwrites an earlier one.
            for (int i = 0; i < commonCard.componentList.size(); i++) {
                TemplateItem templateItem = commonCard.componentList.get(i);
                // 按组件类型收集转发内容
                switch (templateItem.itemType) {
                    case 80:
                        ONACommunityComponentImageItem onaCommunityComponentImageItem =
                                (ONACommunityComponentImageItem) componentMap.get(i + "_" + templateItem.itemType);
                        if (onaCommunityComponentImageItem != null) {
                            forwardBean.forwardImg = onaCommunityComponentImageItem.images;

                        }
                        break;
                    case 83:
                        ONACommunityComponentLiteVideoItem onaCommunityComponentLiteVideoItem = (ONACommunityComponentLiteVideoItem) componentMap.get(i + "_" + templateItem.itemType);
                        if (onaCommunityComponentLiteVideoItem != null) {
                            forwardBean.forwardVideoImg = onaCommunityComponentLiteVideoItem.poster;
                            forwardBean.forwardVideoUrl = onaCommunityComponentLiteVideoItem.videoInfo;
                        }
                        break;
                    case 81:
                        ONACommunityComponentTextItem onaCommunityComponentTextItem =
                                (ONACommunityComponentTextItem) componentMap.get(i + "_" + templateItem.itemType);
                        if (onaCommunityComponentTextItem != null) {
                            onaCommunityComponentTextItems.add(onaCommunityComponentTextItem);
                        }
                        break;
                    case 170:
                        ONACommunityVoteItem onaCommunityVoteItem = (ONACommunityVoteItem) componentMap.get(i + "_" + templateItem.itemType);
                        // The vote icon and item are set even when the map holds no object under
                        // that key.
                        forwardBean.localImage = R.drawable.vote;
                        forwardBean.onaCommunityVoteItem = onaCommunityVoteItem;
                        break;
                    case 84:
                        ONACommunityComponentFullVideoItem onaCommunityComponentFullVideoItem = (ONACommunityComponentFullVideoItem) componentMap.get(i + "_" + templateItem.itemType);
                        if (onaCommunityComponentFullVideoItem != null) {
                            forwardBean.forwardVideoImg = onaCommunityComponentFullVideoItem.poster;
                            forwardBean.forwardVideoUrl = onaCommunityComponentFullVideoItem.videoInfo;
                        }
                        break;
                }
            }
            forwardBean.forwardContent = onaCommunityComponentTextItems;
        } else {
            this.forwardBean = null;
        }
    }

    /**
     * Only image and video circle card models set commonCard and componentMap. Any other model
     * leaves both with their values from an earlier call.
     */
    private void getCardData() {
        if (cardModel == null)
            return;
        if (cardModel instanceof CommunityCircleImageCardItemModel) {
            commonCard = ((ONACommunityCircleImageCardItem) ((CommunityCircleImageCardItemModel) cardModel).mOriginData).content;
            componentMap = ((CommunityCircleImageCardItemModel) cardModel).getComponentListJavaObj();
        } else if (cardModel instanceof CommunityCircleVideoCardItemModel) {
            commonCard = ((ONACommunityCircleVideoCardItem) ((CommunityCircleVideoCardItemModel) cardModel).mOriginData).content;
            componentMap = ((CommunityCircleVideoCardItemModel) cardModel).getComponentListJavaObj();
        }

    }

    private void showMoreMenu() {
        // getContent runs first, so commonCard is refreshed before its impression params are read
        // below.
        getContent();
        if (shareItem != null) {
            // Tags the share with the card's parsed impression params when they exist. Otherwise
            // it uses item_type "object_id" and this objectId.
            if (commonCard != null && commonCard.impression != null && !TextUtils.isEmpty(commonCard.impression.reportParams)) {
                Map<String, String> impressionReportRarams = ImpressionHelper.parseReportParams(commonCard.impression.reportParams);
                shareItem.setTag(impressionReportRarams);
            } else {
                Map<String, String> impressionReportRarams = new HashMap<>();
                impressionReportRarams.put("item_type", "object_id");
                impressionReportRarams.put("item_id", objectId);
                shareItem.setTag(impressionReportRarams);
            }
        }
        // The author counts as the viewer only when the user is logged in and personId equals the
        // stored user id.
        boolean isMyself = LoginServer.getInstance().isLoggedIn() && personId.equals(KvConfig.userId.get());
        MoreUtils.shareWithFavoriteAndReport(getContext(), forwardBean, shareItem, favoriteItem, reportItem, 0, isMyself, objectId, "", true, 0);
    }

    /**
     * 关注操作
     */
    private void checkLoginAndFollow() {
        // Only onSuccess is overridden in the login callback, so the follow request is sent only
        // after a successful login.
        if (LoginServer.getInstance().isLoggedIn()) {
            // 已登录直接关注
            postFollowState();

        } else {
            // 未登录先登录
            LoginResultCallback callback = new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    postFollowState();
                }
            };
            LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, callback);
        }
    }

    /**
     * 提交关注状态变更
     */
    private void postFollowState() {
        // Returns without a request when there is no follow info. The buttons change later through
        // followObserver, not here.
        if (followActorItem == null || followActorItem.followInfo == null) {
            return;
        }
        // Sends the data key, the current state and false, together with the follow info's user
        // type.
        CacheHolder.getCache().requestFollow(new FollowStateBean(followActorItem.followInfo.dataKey,
                followActorItem.followInfo.state,
                false), followActorItem.followInfo.userType);
    }

    /**
     * Gives the view an element id and params holding eid and objectId, plus owner_id when an
     * actor item is present.
     */
    private void bindReportElement(String eid, View v) {
        ReportCenter.getReportProvider().setElementId(v, eid);
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        params.put("object_id", objectId);
        if (followActorItem != null && followActorItem.actorItem != null) {
            params.put("owner_id", followActorItem.followInfo);
        }
        ReportCenter.getReportProvider().setElementParams(v, params);
    }

    /**
     * Picks the toast by state: 0 shows attentionStr, 1 or 3 shows followedStr, and any other
     * state shows nothing.
     */
    private void showFollowToast(String attentionStr, String followedStr) {
        int followState = followActorItem.followInfo.state;
        if (followState == 0) {
            ToastHelper.showShortToast(getContext(), attentionStr);
        } else if (followState == 1 || followState == 3) {
            ToastHelper.showShortToast(getContext(), followedStr);
        }
    }

    /**
     * 返回点击事件
     */
    public void setBackClickListener(OnClickListener listener) {
        // The back view has no listener until this is called, because initView wires only the
        // share and follow buttons.
        backView.setOnClickListener(listener);
    }
}
