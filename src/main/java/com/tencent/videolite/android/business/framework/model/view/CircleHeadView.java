/*
 * Renders the header row of a community post card, a LinearLayout that inflates its own child
 * views and then, for each header item, shows either a circle layout (square circle icon, title,
 * publisher avatar and name, join button) or a user layout (round avatar, name, publish time or
 * upload status). Every clickable child sends its clicks to one debounced onClick, which routes by
 * view id to the caller's HeadClickListener, URL actions, the join service, the more/share sheet
 * or a draft re-upload. The join button reads the shared mJoinStateBean, which is refreshed from
 * the JoinManager cache in setData, on attach, on login and logout, and on join-service callbacks.
 * Report and impression parameters come from the card and header impressions and are bound to
 * child views.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.tencent.qqlive.module.videoreport.VideoReport;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.constants.ReportPolicy;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentImageItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;
import com.tencent.videolite.android.forward.bean.ForwardBean;
import com.tencent.videolite.android.join.JoinStateBean;
import com.tencent.videolite.android.snapshot.SnapShots;
import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.net.util.NetworkUtil;
import app.ui.util.DebounceClickListener;
import app.ui.util.TextFormatUtils;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.feed.model2.TextHolder;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.TimeUtil;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.config.flags.AppContextHolder;
import join.cache.JoinCacheBean;
import join.cache.JoinManager;
import app.join.listener.JoinListener;
import app.join.listener.WeakJoinListener;
import n.z.h0.a.v2.report.ReportCenter;
import app.snapshot.SnapPublishManager;
import org.greenrobot.eventbus.EventBus;

/**
 * 圈子头布局
 */
public class CircleHeadView extends LinearLayout implements View.OnClickListener {

    /**
     * Stored by init. It is used for image sizing, toasts, login and opening URLs.
     */
    public Context context;

    public LiteImageView ivHeadIcon;//头像
    public ImageView ivHeadV;//头像上V标志
    public LiteImageView ivUserV; //用户身份标识
    public View ivHeadIconBg;//用户头像背景
    public LiteImageView animationHead;//用户头像Gif图
    public LiteImageView ivHeadUserIcon;//头像
    public RelativeLayout llName; //名称布局，包括两行
    public TextView tvName;//名称
    public TextView tvPublishName;//发布名称
    public LiteImageView ivPublishIcon;//角标
    public LinearLayout llCircleCCTV;//圈子cctvlogo
    public TextView tvCCTVName;//CCTV名称
    public LiteImageView ivCCTVIcon;//CCTV的标签

    public TextView tvAdmin;//管理员
    public TextView tvTime;//时间
    public LinearLayout llState;//状态
    public ImageView ivState;//状态
    public TextView tvJoin;//加入按钮
    public ImageView ivMore;//更多按钮

    public MarkLabelView mMarkLabelView; // HK
    /**
     * The comment's 0/1/2 values are not what setData stores. The circle branch copies circleState
     * into this field, and the user branch sets 2. Every later check only asks whether it equals
     * 2: label height, the setState guard, the join button and impression binding.
     */
    public int type;//0圈子1用户2CCTV圈子
    /**
     * Written only by setState, which returns before writing unless type is 2, so in the circle
     * layout this field keeps whatever value it had before. onClick treats 3 as "retry upload",
     * and morePlane passes the value to the more sheet.
     */
    public int state;//0展示1进行中2审核中3失败4删除
    public Action action;//icon点击事件
    public Action subtitleAction;//subtitle点击事件
    public long snapshotDraftId;
    public HeadClickListener headClickListener;
    public ONACommunityComponentHeaderItem communityComponentHeader;

    public ImageView ivVipIcon;
    public ImageView ivVipIconTop;

    /**
     * Filled from setData's url argument. It is the id sent with the TextHolder event, to
     * onOneMoreUpload and to the more sheet.
     */
    public String uploadId;//微截播测试
    public CommonCommunityCard content;
    /**
     * getContent looks up component models here with the key "<index>_<itemType>". For example,
     * the text component at index 1 of componentList is stored under "1_81".
     */
    public Map<String, Object> objectList;
    public ForwardItem forwardItem;
    public ForwardBean forwardBean;

    public String postId;

    public boolean isShowLabel = false;

    /**
     * Each constructor calls this after super. The layout is inflated into this view itself, so
     * the findViewById calls resolve its children. setClick must come last because it dereferences
     * those children.
     */
    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.head_circle_view, this);
        ivHeadIcon = findViewById(R.id.head_circle_iv);
        ivHeadIconBg = findViewById(R.id.head_circle_iv_bg);
        animationHead = findViewById(R.id.head_circle_anim);
        ivHeadV = findViewById(R.id.head_circle_v);
        mMarkLabelView = findViewById(R.id.mlv_v);

        llName = findViewById(R.id.head_circle_name_ll);
        tvName = findViewById(R.id.head_circle_name_tv);
        ivHeadUserIcon = findViewById(R.id.head_user_icon);
        tvPublishName = findViewById(R.id.head_circle_publish_name_tv);
        ivPublishIcon = findViewById(R.id.head_circle_publish_icon);
        ivUserV = findViewById(R.id.head_user_v);
        llCircleCCTV = findViewById(R.id.head_circle_cctv_ll);
        tvCCTVName = findViewById(R.id.head_circle_cctv_name_tv);
        ivCCTVIcon = findViewById(R.id.head_circle_cctv_icon);

        tvAdmin = findViewById(R.id.head_circle_administrator_tv);
        tvTime = findViewById(R.id.head_circle_time_tv);
        llState = findViewById(R.id.head_circle_state_ll);
        ivState = findViewById(R.id.head_circle_state_iv);
        tvJoin = findViewById(R.id.head_circle_join_tv);
        ivMore = findViewById(R.id.head_circle_more_iv);

        ivVipIcon = findViewById(R.id.head_circle_vip_icon);
        ivVipIconTop = findViewById(R.id.head_circle_vip_icon_top);
        setClick();
    }

    /**
     * 设置点击事件
     */
    public void setOnClick(HeadClickListener listener) {
        this.headClickListener = listener;
    }

    public CircleHeadView(Context context) {
        super(context);
        init(context);
    }

    public CircleHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * item must be non-null, since its circleId is read at once. The join state is seeded from
     * item.circleState and then overridden by any JoinManager cache entry before isCircleOrFollow
     * reads it. content and postId are stored first because report() inside isCircleOrFollow
     * builds its params from content.
     */
    public void setData(ONACommunityComponentHeaderItem item, int state, int flag, String postId, String url, CommonCommunityCard content, Map<String, Object> objectList, boolean isShowLabel) {
        this.communityComponentHeader = item;
        mJoinStateBean.id = communityComponentHeader.circleId;
        mJoinStateBean.state = item.circleState;
        this.uploadId = url;
        this.content = content;
        this.objectList = objectList;
        this.postId = postId;
        this.isShowLabel = isShowLabel;

        this.forwardItem = this.communityComponentHeader.forwardItem;
        // The cached join state wins over the server value. For example, if the item says 0 (not
        // joined) but the cache holds a joined entry, the "+加入" button stays hidden.
        if (JoinManager.getJoinService().findEntry(mJoinStateBean.id) != null) {
            mJoinStateBean.state = JoinManager.getJoinService().findEntry(mJoinStateBean.id).state;
        }
        //设置类型，圈子 or 用户
        isCircleOrFollow(state);//主要用来判断，圈子所属CCTV，用户所属IP，否则显示【圈子】类型
        requestLayout();

        // The impression for the whole header is bound to this view. Child views get the account
        // impression separately in isCircleOrFollow.
        ImpressionHelper.bindImpressionToView(this, item.impression);
    }

    /*
     * 处理类型冲突
     * */
    private void isCircleOrFollow(int state) {
        if (communityComponentHeader == null) {
            return;
        }
        // These actions are captured for onClick. Head and title clicks open action.url, and
        // publisher name and avatar clicks open subtitleAction.url.
        action = communityComponentHeader.iconAction; //头像跳转
        subtitleAction = communityComponentHeader.subtitleAction;
        if (communityComponentHeader.type == 0) {//0圈子
            UIHelper.setViewVisibility(llName, VISIBLE);//圈子标题和发布名容器
            //头像
            UIHelper.setViewVisibility(llCircleCCTV, GONE);//圈子CCTV标识（在标题后面）
            UIHelper.setViewVisibility(llState, GONE);//右侧状态布局（正常展示、上传中审核中失败和加入按钮）
            UIHelper.setViewVisibility(ivHeadV, GONE);//管理员标志已经不需要
            tvName.setText(TextFormatUtils.normalizeDirection(communityComponentHeader.name));//圈子标题
            tvPublishName.setText(TextFormatUtils.normalizeDirection(communityComponentHeader.subtitle));//发布员名字
            // The circle icon gets 6dp rounded corners. The user branch instead circle-crops the
            // same view.
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(ivHeadIcon, communityComponentHeader.iconUrl)
                    .setRoundedCorners(UIHelper.dpToPx(context, 6.0F)).execute();
            //发布者的头像
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(ivHeadUserIcon, communityComponentHeader.personIconUrl)
                    .setCircleBorder()
                    .execute();
            //设置为圆角
            UIHelper.setRoundRectOutline(ivHeadUserIcon, AppUtils.dip2px(7.0F));
            if (!TextUtils.isEmpty(communityComponentHeader.personVUrl)) {
                UIHelper.setViewVisibility(ivUserV, VISIBLE);
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .loadString(ivUserV, communityComponentHeader.personVUrl)
                        .execute();
            } else {
                UIHelper.setViewVisibility(ivUserV, GONE);
            }

            // type takes the circle's state from the server. Later code only compares type with 2.
            type = communityComponentHeader.circleState;//State 是 【发布时状态】，Type 是正常展示状态JoinState是加入/取消加入   0未加入  1已加入

            // The join button is shown only when the state is 0 (not joined). Its report element
            // id is attached at that moment, so a hidden button gets no fresh params.
            if (mJoinStateBean.state == 0) {
                UIHelper.setViewVisibility(tvJoin, VISIBLE);
                tvJoin.setText("+加入");
                tvJoin.setTextColor(getResources().getColor(R.color.cb1));
                report("circle_join", tvJoin);
            } else {
                UIHelper.setViewVisibility(tvJoin, GONE);
            }

            // When isLiving is 1, the background ring and an animated head overlay are shown. The
            // overlay plays the local R.drawable.header through a Fresco controller built from a
            // res: URI, with autoplay on.
            if (communityComponentHeader.isLiving == 1) {
                UIHelper.setViewVisibility(ivHeadIconBg, VISIBLE);
                UIHelper.setViewVisibility(animationHead, VISIBLE);
                Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.header))
                        .build();
                DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                animationHead.setController(controller);
            } else {
                UIHelper.setViewVisibility(ivHeadIconBg, GONE);
                UIHelper.setViewVisibility(animationHead, GONE);
            }

            //hk标签
            setLabel(ivPublishIcon);

            setVipIcon(ivVipIcon);
        } else {//用户，即状态类型
            // type must be 2 before setState runs, because setState ignores calls in any other
            // layout.
            type = 2;//State 是 【发布时状态】，Type 是正常展示状态
            UIHelper.setViewVisibility(llName, GONE);//圈子标题和发布名容器
            UIHelper.setViewVisibility(tvJoin, GONE);//正常展示为加入/已加入按钮
            UIHelper.setViewVisibility(animationHead, GONE);
            UIHelper.setViewVisibility(ivHeadIconBg, GONE);
            UIHelper.setViewVisibility(llCircleCCTV, VISIBLE);//圈子CCTV标识（在标题后面）
            UIHelper.setViewVisibility(llState, VISIBLE);//右侧状态布局（正常展示、上传中审核中失败和加入按钮）
            // The incoming publish state picks the time or status text shown in the user layout.
            setState(state);
            tvCCTVName.setText(TextFormatUtils.normalizeDirection(communityComponentHeader.name));//CCTV名字
            //头像
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(ivHeadIcon, communityComponentHeader.iconUrl)
                    .setCircleCrop().execute();
            //设置为圆角
            UIHelper.setRoundRectOutline(ivHeadIcon, AppUtils.dip2px(16.0F));
            //判断是否是CCTV圈子
            if (communityComponentHeader.level == 1) {
                // The V badge over the avatar is shown only when level is 1.
                UIHelper.setViewVisibility(ivHeadV, VISIBLE);
            } else {
                UIHelper.setViewVisibility(ivHeadV, GONE);
            }
            if (communityComponentHeader.identity == 1) {
                // The admin tag is shown only when identity is 1. The circle branch does not touch
                // this view.
                UIHelper.setViewVisibility(tvAdmin, VISIBLE);//管理员标志
            } else {
                UIHelper.setViewVisibility(tvAdmin, GONE);//管理员标志
            }

            //hk标签
            setLabel(ivCCTVIcon);
            setVipIcon(ivVipIconTop);
        }

        //hk标签
        if (communityComponentHeader.decorPoster == null || Utils.isEmpty(communityComponentHeader.decorPoster.decorList)) {
            // The mark label row is shown only when the decor poster has a non-empty decorList.
            // Otherwise it is hidden.
            UIHelper.setViewVisibility(mMarkLabelView, GONE);
        } else {
            UIHelper.setViewVisibility(mMarkLabelView, VISIBLE);
            ArrayList<MarkLabel> labels = ONAViewHelper.buildDecorList(communityComponentHeader.decorPoster.decorList);
            // The labels are built from decorList and passed to setLabelAttr together with a 12dp
            // pixel value.
            mMarkLabelView.setLabelAttr(labels, AppUIUtils.dip2px(12.0F));
        }

        // The more button and its report id depend only on showMore being 1.
        if (communityComponentHeader.showMore == 1) {
            report("more", ivMore);
            UIHelper.setViewVisibility(ivMore, VISIBLE);//更多按钮展示来源于cms
        } else {
            UIHelper.setViewVisibility(ivMore, GONE);
        }

        // The account impression goes on the avatar and on whichever name view the layout shows.
        // The circle layout also tags the publisher name and avatar with the "user_name" report
        // id.
        if (type == 2) {
            ImpressionHelper.bindImpressionToView(ivHeadIcon, communityComponentHeader.accountImpression);
            ImpressionHelper.bindImpressionToView(tvCCTVName, communityComponentHeader.accountImpression);
        } else {
            ImpressionHelper.bindImpressionToView(ivHeadIcon, communityComponentHeader.accountImpression);
            ImpressionHelper.bindImpressionToView(tvName, communityComponentHeader.accountImpression);
            report("user_name", tvPublishName);
            report("user_name", ivHeadUserIcon);
        }
    }

    /**
     * Only the first user label item is used. Any missing piece (view, header, list or first item)
     * hides the view. The height is 14dp, or 16dp in the user layout, and the width keeps the
     * label's aspect ratio. For example, a 60x20 label at 48px height gets a width of 48 * (60/20)
     * = 144px.
     */
    private void setLabel(LiteImageView liteImageView) {
        if (liteImageView == null || communityComponentHeader == null || communityComponentHeader.userLabelItems == null || communityComponentHeader.userLabelItems.size() <= 0 || communityComponentHeader.userLabelItems.get(0) == null) {
            UIHelper.setViewVisibility(liteImageView, GONE);
            return;
        }
        UserLabelItem labelItem = communityComponentHeader.userLabelItems.get(0);
        int height = AppUIUtils.dip2px(14.0F);
        if (type == 2) {
            height = AppUIUtils.dip2px(16.0F);
        }
        int width = (int) (height * (labelItem.width * 1.0f / labelItem.height));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // The 4dp left margin separates the label from the name before it. New LayoutParams
        // replace any set in the layout file.
        layoutParams.leftMargin = AppUIUtils.dip2px(4.0F);
        liteImageView.setLayoutParams(layoutParams);
        UIHelper.setViewVisibility(liteImageView, VISIBLE);
        // The image is decoded at the computed width and height, so it fills the sized box with
        // FIT_XY.
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(liteImageView, labelItem.url, ImageView.ScaleType.FIT_XY)
                .setResizeSize(width, height)
                .execute();

        // The label's own impression is bound only when the label item carries one.
        if (labelItem.impression != null) {
            ImpressionHelper.bindImpressionToView(liteImageView, labelItem.impression);
        }
    }

    /**
     * The given icon is shown only when the header marks the account as VIP. The circle layout
     * passes ivVipIcon and the user layout passes ivVipIconTop.
     */
    private void setVipIcon(ImageView vipIcon) {
        if (communityComponentHeader != null && communityComponentHeader.isVip) {
            UIHelper.setViewVisibility(vipIcon, VISIBLE);
        } else {
            UIHelper.setViewVisibility(vipIcon, GONE);
        }
    }


    /**
     * Each clickable child gets its own DebounceClickListener that forwards to this view's
     * onClick, so rapid repeat taps are filtered before routing. The avatar ring, the animated
     * head and the mark labels are not registered.
     */
    private void setClick() {
        ivHeadIcon.setOnClickListener(new DebounceClickListener(this));
        ivHeadUserIcon.setOnClickListener(new DebounceClickListener(this));
        tvName.setOnClickListener(new DebounceClickListener(this));
        tvPublishName.setOnClickListener(new DebounceClickListener(this));

        tvCCTVName.setOnClickListener(new DebounceClickListener(this));
        tvTime.setOnClickListener(new DebounceClickListener(this));
        tvJoin.setOnClickListener(new DebounceClickListener(this));
        ivMore.setOnClickListener(new DebounceClickListener(this));
        llState.setOnClickListener(new DebounceClickListener(this));
        ivCCTVIcon.setOnClickListener(new DebounceClickListener(this));
        ivPublishIcon.setOnClickListener(new DebounceClickListener(this));

        ivVipIcon.setOnClickListener(new DebounceClickListener(this));
        ivVipIconTop.setOnClickListener(new DebounceClickListener(this));

        //浏览上报-圈子名称
        VideoReport.setElementReportPolicy(tvName, ReportPolicy.REPORT_POLICY_CLICK);
        VideoReport.setElementReportPolicy(tvCCTVName, ReportPolicy.REPORT_POLICY_CLICK);
    }

    /**
     * 设置状态
     *
     * @param state 0展示1进行中2审核中3失败4删除
     */
    public void setState(int state) {
        if (type != 2) return;

        this.state = state;

        switch (state) {
            case 0:
                // publishTimestamp is in seconds, since the current time is divided to seconds for
                // comparison. When the relative form is empty, the value is multiplied by 1000 to
                // give formatDay milliseconds.
                String date = TimeUtil.formatRelativeTime(communityComponentHeader.publishTimestamp, System.currentTimeMillis() / 1000);
                if (TextUtils.isEmpty(date)) date = TimeUtil.formatDay(communityComponentHeader.publishTimestamp * 1000L);
                tvTime.setText(date);
                tvTime.setTextColor(getResources().getColor(R.color.c3));
                UIHelper.setViewVisibility(ivState, GONE);
                break;
            case 1:
                tvTime.setText("上传中...");
                tvTime.setTextColor(getResources().getColor(R.color.c3));
                UIHelper.setViewVisibility(ivState, GONE);
                break;
            case 2:
                tvTime.setText("审核中...");
                tvTime.setTextColor(getResources().getColor(R.color.color_FFB800));
                UIHelper.setViewVisibility(ivState, GONE);
                break;
            case 3:
            case 4:
                tvTime.setText("上传失败，重新上传");
                tvTime.setTextColor(Color.parseColor("#FF2C00"));
                UIHelper.setViewVisibility(ivState, VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.head_circle_iv//用户头像(同下)
                || viewId == R.id.head_circle_name_tv//圈子名称
                || viewId == R.id.head_circle_cctv_name_tv) {//用户名称
            if (headClickListener != null) {
                headClickListener.onHeadClick();
            }
            if (action != null && !TextUtils.isEmpty(action.url)) {
                ActionUtils.openUrl(getContext(), action.url);//跳转事件，跳转到圈子详情或用户
            }
        } else if (viewId == R.id.head_circle_time_tv) {//发布时间
            // A failed upload (state 3) makes the time text behave like the retry area by
            // forwarding to llState's click. State 4 shows the same text but falls through to the
            // head action.
            if (state == 3) {
                llState.performClick();
            } else {
                if (action != null && !TextUtils.isEmpty(action.url)) {
                    ActionUtils.openUrl(getContext(), action.url);
                }
            }
        } else if (viewId == R.id.head_circle_join_tv) {//加入
            if (headClickListener != null) {
                headClickListener.onJoin();
            }
            joinCircle();
        } else if (viewId == R.id.head_circle_publish_name_tv//发布名字
                || viewId == R.id.head_user_icon) {
            if (headClickListener != null) {
                headClickListener.onPublishNameClick();
            }
            if (subtitleAction != null && !TextUtils.isEmpty(subtitleAction.url)) {
                ActionUtils.openUrl(context, subtitleAction.url);//跳转事件，跳转到圈子详情或用户
            }
        } else if (viewId == R.id.head_circle_more_iv) {//更多
            if (headClickListener != null) {
                headClickListener.onMore();
            }
            morePlane();
        } else if (viewId == R.id.head_circle_state_ll) {//上传失败
            // Retry path. Without a network it only shows a toast. For headerType 1, postId is
            // read as a local draft id. The draft is re-queued for publishing unless it is in a
            // deleted status, and the display then switches to an in-progress state.
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(context, "暂无网络，请稍后再试");
            } else if (communityComponentHeader.headerType == 1) {
                String postId = communityComponentHeader.postId;
                // Any exception in this block, such as a non-numeric postId, is caught and
                // ignored, so the click just has no effect.
                try {
                    long id = Long.valueOf(postId);
                    if (id >= 0) {
                        GoShootDraft goShootDraft = DBManager.getInstance().queryGoShootDraftById(id);
                        if (SnapShots.isDeletedStatus(goShootDraft.getStatus())) {
                            ToastHelper.showDefaultToastRes(AppContextHolder.getAppContext(), R.string.local_data_not_exist);
                        } else {
                            SnapPublishManager.getInstance().enqueueDraft(goShootDraft, true);
                            // The ordinal of the converted display status is passed to setState as
                            // its state code.
                            setState(SnapShotDisplayStatus.convertStatus(1001).ordinal());
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                // For other header types, a failed upload posts a TextHolder carrying uploadId on
                // the default EventBus and asks the listener to upload again. Other states do
                // nothing here.
                if (state == 3) {
                    TextHolder holder = new TextHolder(uploadId);
                    EventBus.getDefault().post(holder);
                }

                if (headClickListener != null) {
                    if (state == 3) {
                        headClickListener.onOneMoreUpload(uploadId);
                    }
                }
            }
        } else if (viewId == R.id.head_circle_cctv_icon //cctv标签
                || viewId == R.id.head_circle_publish_icon) { //ip标签
            // Both label views open the first label item's action URL, only when every link down
            // to a non-empty url is present.
            if (communityComponentHeader.userLabelItems != null && communityComponentHeader.userLabelItems.size() > 0 && communityComponentHeader.userLabelItems.get(0) != null && communityComponentHeader.userLabelItems.get(0).action != null && !TextUtils.isEmpty(communityComponentHeader.userLabelItems.get(0).action.url)) {
                ActionUtils.openUrl(context, communityComponentHeader.userLabelItems.get(0).action.url);
            }
        } else if (viewId == R.id.head_circle_vip_icon
                || viewId == R.id.head_circle_vip_icon_top) {
            // VIP icon clicks dispatch the whole vipAction, not just its URL.
            if (communityComponentHeader != null && communityComponentHeader.vipAction != null) {
                ActionUtils.dispatchAction(context, communityComponentHeader.vipAction);
            }
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    /*
     * 点击加入
     * */
    private void joinCircle() {
        // A logged-out user first gets the login dialog, and the join starts only in onSuccess.
        // Either way the bean passed in starts as UNJOIN with the circle's name, icon and action.
        // The button is updated later by the join listener, not here.
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    super.onSuccess(loginType);
                    JoinManager.getJoinService().startJoin(context, new JoinStateBean(communityComponentHeader.circleId, JoinStateBean.UNJOIN,
                            communityComponentHeader.name, communityComponentHeader.iconUrl, communityComponentHeader.iconAction, 0L));
                }
            });
            return;
        }
        JoinManager.getJoinService().startJoin(context, new JoinStateBean(communityComponentHeader.circleId, JoinStateBean.UNJOIN,
                communityComponentHeader.name, communityComponentHeader.iconUrl, communityComponentHeader.iconAction, 0L));
    }

    /**
     * 加入之后的样式显示
     */
    private void showJump() {
        //1秒后切换
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                showJumpCircle();
            }
        }, 1000L);
    }


    /*
     * 加入后更新
     * */
    private void updateJoinSate(int nState, boolean fromSync) {
        // In the user layout the join button is always hidden. With STATE_JOIN, a live sync shows
        // "已加入" and animates it away after 1s, while restored or failed states just hide it. Any
        // other state shows "+加入" again.
        if (type == 2) {
            UIHelper.setViewVisibility(tvJoin, GONE);
            return;
        }
        if (nState == JoinStateBean.STATE_JOIN) {
            if (fromSync) {
                if (tvJoin != null) {
                    tvJoin.setText("已加入");
                    tvJoin.setTextColor(getResources().getColor(R.color.c3));
                    showJump();
                }
            } else {
                UIHelper.setViewVisibility(tvJoin, GONE);
            }
        } else {
            if (tvJoin != null) {
                tvJoin.setText("+加入");
                tvJoin.setTextColor(getResources().getColor(R.color.cb1));
                UIHelper.setViewVisibility(tvJoin, VISIBLE);
            }
        }
    }

    /**
     * 动画跳转到圈子
     */
    private void showJumpCircle() {
        // Shrinks the button to zero over 300ms. It then resets the scale to 1 before hiding it,
        // so a later "+加入" appears at full size.
        ViewCompat.animate(tvJoin).scaleX(0).scaleY(0).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (tvJoin == null) {
                    return;
                }
                tvJoin.setScaleX(1);
                tvJoin.setScaleY(1);
                UIHelper.setViewVisibility(tvJoin, GONE);
            }
        }).start();
    }

    /*
     * 更多
     * */
    private void morePlane() {
        // Returns without changes when no header is set. The share item is tagged with the card's
        // report params before the sheet opens. The forward bean is rebuilt on each open from the
        // current content.
        if (communityComponentHeader == null) {
            return;
        }
        ShareItem shareItem = communityComponentHeader.shareItem;
        if (shareItem != null && content != null && content.impression != null) {
            Map<String, String> tag = ImpressionHelper.parseReportParams(content.impression.reportParams);
            if (tag != null)
                shareItem.setTag(tag);
        }

        FavoriteItem favoriteItem = communityComponentHeader.favoriteItem;
        ReportItem reportItem = communityComponentHeader.reportItem;
        //跟踪：当前视频是否被自己上传的-是
        boolean myUpload = false;
        // myUpload is true only when a user id is stored and equals the header's personId. With an
        // empty stored id the comparison is skipped and it stays false.
        if (!((String) KvConfig.userId.get()).isEmpty()) {
            myUpload = communityComponentHeader.personId.equals(KvConfig.userId.get());
        }
        MoreUtils.shareWithFavoriteAndReport(context, getContent(), shareItem, favoriteItem, reportItem, state,
                myUpload, postId, uploadId, true, communityComponentHeader.headerType);
    }

    /**
     * Returns null, and clears forwardBean, unless the forward item is shown and both content and
     * objectList are set. Otherwise it walks componentList in order and fetches each model by
     * "<index>_<itemType>". Text items are collected in order, while image, video and vote entries
     * overwrite earlier ones, so the last match of each kind wins.
     */
    private ForwardBean getContent() {
        if (forwardItem == null || !forwardItem.isShow) {
            forwardBean = null;
            return null;
        }
        if (content != null && objectList != null) {

            forwardBean = new ForwardBean();

            forwardBean.forwardId = forwardItem.forwardId;
            forwardBean.forwardType = forwardItem.forwardType;

            forwardBean.forwardName = content.posterName;//统一传posterName
            forwardBean.posterActionUrl = content.posterActionUrl;

            // The circle id and name are copied together, and only when both are non-empty.
            if (!TextUtils.isEmpty(forwardItem.circleId) && !TextUtils.isEmpty(forwardItem.circleName)) {
                forwardBean.circleId = forwardItem.circleId;
                forwardBean.circleName = forwardItem.circleName;
            }

            ArrayList<ONACommunityComponentTextItem> forwardContent = new ArrayList<>();
            for (int i = 0; i < content.componentList.size(); i++) {
                TemplateItem templateItem = content.componentList.get(i);
                switch (templateItem.itemType) {
                    case 80:
                        // Image component: its image list becomes the forward image.
                        ONACommunityComponentImageItem imageItem = (ONACommunityComponentImageItem) objectList.get(i + "_" + templateItem.itemType);
                        if (imageItem != null) {
                            forwardBean.forwardImg = imageItem.images;
                        }
                        break;
                    case 81:
                        // Text components are appended, so a post with several text blocks
                        // forwards all of them.
                        ONACommunityComponentTextItem textItem = (ONACommunityComponentTextItem) objectList.get(i + "_" + templateItem.itemType);
                        if (textItem != null) {
                            forwardContent.add(textItem);
                        }
                        break;
                    case 83:
                        // Short and full video components (83 and 84) fill the same poster and
                        // video fields. Whichever comes later in the list wins.
                        ONACommunityComponentLiteVideoItem liteVideoItem = (ONACommunityComponentLiteVideoItem) objectList.get(i + "_" + templateItem.itemType);
                        if (liteVideoItem != null) {
                            forwardBean.forwardVideoImg = liteVideoItem.poster;
                            forwardBean.forwardVideoUrl = liteVideoItem.videoInfo;
                        }
                        break;
                    case 84:
                        ONACommunityComponentFullVideoItem fullVideoItem = (ONACommunityComponentFullVideoItem) objectList.get(i + "_" + templateItem.itemType);
                        if (fullVideoItem != null) {
                            forwardBean.forwardVideoImg = fullVideoItem.poster;
                            forwardBean.forwardVideoUrl = fullVideoItem.videoInfo;
                        }
                        break;
                    case 170:
                        ONACommunityVoteItem onaCommunityVoteItem = (ONACommunityVoteItem) objectList.get(i + "_" + templateItem.itemType);
                        // A vote component sets a local vote drawable as the forward image and
                        // attaches the vote model.
                        forwardBean.localImage = R.drawable.vote;
                        forwardBean.onaCommunityVoteItem = onaCommunityVoteItem;
                        break;
                    default:
                        break;
                }
            }

            forwardBean.forwardContent = forwardContent;
            return forwardBean;
        }

        forwardBean = null;
        return null;
    }

    /**
     * Filters join-service callbacks down to this view's circle. It returns false while no circle
     * id is set.
     */
    private boolean isCurJoinListener(String circleId) {
        if (mJoinStateBean == null) {
            return false;
        }

        if (TextUtils.isEmpty(mJoinStateBean.id) || !mJoinStateBean.id.equals(circleId)) {
            return false;
        }
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        // The listener is registered on attach, and the view then re-reads the cache, so join
        // changes made while it was detached appear right away. The login observer is registered
        // here too.
        super.onAttachedToWindow();
        JoinManager.getJoinService().addListener(joinListenerWrapper);
        updateJoinView();
        LoginServer.getInstance().registerObserver2(loginCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        // Both registrations are removed before super so no callback reaches a detached view. The
        // same wrapper and callback instances used in onAttachedToWindow must be passed here.
        JoinManager.getJoinService().removeListener(joinListenerWrapper);
        LoginServer.getInstance().unregisterObserver2(loginCallback);
        super.onDetachedFromWindow();
    }

    /**
     * Updates only when the cache has an entry for this circle. A missing entry leaves the current
     * state and button alone.
     */
    private void updateJoinView() {
        if (mJoinStateBean == null || TextUtils.isEmpty(mJoinStateBean.id)) {
            return;
        }
        JoinCacheBean cacheBean = JoinManager.getJoinService().findEntry(mJoinStateBean.id);
        if (cacheBean != null) {
            mJoinStateBean.state = cacheBean.state;
            updateJoinSate(mJoinStateBean.state, false);
        }
    }

    /**
     * Unlike updateJoinView, a missing cache entry resets the state to UNJOIN and shows "+加入". It
     * runs after logout, when joined entries may no longer be cached.
     */
    private void loginUpdateJoinView() {
        if (mJoinStateBean == null || TextUtils.isEmpty(mJoinStateBean.id)) {
            return;
        }
        JoinCacheBean cacheBean = JoinManager.getJoinService().findEntry(mJoinStateBean.id);
        if (cacheBean != null) {
            mJoinStateBean.state = cacheBean.state;
            updateJoinSate(mJoinStateBean.state, false);
        } else {
            mJoinStateBean.state = JoinStateBean.UNJOIN;
            updateJoinSate(mJoinStateBean.state, false);
        }
    }

    /**
     * Attaches the element id and merged params to the given view. Nothing is set when getReport
     * finds no params.
     */
    private void report(String id, Object view) {
        Map<String, String> reportParams = getReport();
        if (reportParams != null) {
            ReportCenter.getReportProvider().setElementId(view, id);
            ReportCenter.getReportProvider().setElementParams(view, reportParams);

        }
    }

    /**
     * Card params form the base, and header params are laid over them, so the header wins on a
     * shared key. For example, if both define "a", the header's value is kept. If the card's parse
     * gives null, a new map holds the header params. With no card impression only the header
     * params are returned, and with neither the result is null.
     */
    private Map<String, String> getReport() {
        if (content != null && content.impression != null) {
            Map<String, String> cardParams = ImpressionHelper.parseReportParams(content.impression.reportParams);
            if (communityComponentHeader != null && communityComponentHeader.impression != null) {
                Map<String, String> headParams = ImpressionHelper.parseReportParams(communityComponentHeader.impression.reportParams);
                if (headParams != null) {
                    cardParams = cardParams == null ? new HashMap<>() : cardParams;
                    cardParams.putAll(headParams);
                }
            }
            return cardParams;
        } else if (communityComponentHeader != null && communityComponentHeader.impression != null) {
            return ImpressionHelper.parseReportParams(communityComponentHeader.impression.reportParams);
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CircleHeadView.class != o.getClass()) return false;
        CircleHeadView that = (CircleHeadView) o;
        return Objects.equals(postId, that.postId);
    }

    @Override
    public int hashCode() {
        // The hash is built from postId alone, matching equals.
        return Objects.hash(postId);
    }

    /**
     * Callbacks from onClick, each called before the view runs its own action for that click.
     */
    public interface HeadClickListener {
        void onHeadClick();

        void onJoin();

        void onMore();

        void onPublishNameClick();

        void onOneMoreUpload(String id);
    }

    /**
     * Created by the field initializer, which runs before the constructor body calls init, so
     * setData can fill it at once.
     */
    public JoinStateBean mJoinStateBean = new JoinStateBean();

    /**
     * A login with result code 0 re-reads this circle's cached join state. A logout resets to
     * UNJOIN when the cache has no entry.
     */
    public LoginCallback loginCallback = new LoginCallback() {
                                    public void onLogin(LoginType type, int iResultCode, String strErrMsg) {
                                        super.onLogin(type, iResultCode, strErrMsg);
                                        if (iResultCode == 0) {
                                            updateJoinView();
                                        }
                                    }

                                    public void onLogout(LoginType type, int iResultCode) {
                                        super.onLogout(type, iResultCode);
                                        loginUpdateJoinView();
                                    }
                                };

    /**
     * joinSuccess does nothing here, and the UI follows syncUpdateUI instead. A failed join
     * restores the reported state without animation. A sync runs the "已加入" animation. Any data
     * refresh re-reads the cache.
     */
    public JoinListener joinListener = new JoinListener() {
        @Override
        public void joinSuccess(String circleId, int state) {
        }

        @Override
        public void joinFail(String circleId, int state) {
            if (isCurJoinListener(circleId)) {
                CircleHeadView.this.mJoinStateBean.state = state;
                updateJoinSate(mJoinStateBean.state, false);
            }
        }

        @Override
        public void syncUpdateUI(String circleId, int state) {
            if (isCurJoinListener(circleId)) {
                CircleHeadView.this.mJoinStateBean.state = state;
                updateJoinSate(mJoinStateBean.state, true);
            }
        }

        @Override
        public void dataUpdateSuccess() {
            updateJoinView();
        }
    };

    /**
     * The join service receives this wrapper, not joinListener. The same instance is passed to
     * addListener and removeListener.
     */
    public WeakJoinListener joinListenerWrapper = new WeakJoinListener(joinListener);

}
