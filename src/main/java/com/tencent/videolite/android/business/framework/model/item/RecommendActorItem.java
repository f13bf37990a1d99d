/*
 * Renders one recommended actor card with a name, a head image, decoration labels and a follow
 * button whose look follows the current follow state. That state is read from the shared
 * CacheHolder cache, and any cached value other than -1 overwrites followInfo.state, so every card
 * showing the same dataKey stays in step. attached() registers a WeakFollowListener wrapping
 * iFollowListener, which repaints the button when a follow result for this dataKey or a login
 * update arrives. Tapping the button toggles the state in the cache, or opens a login dialog when
 * logged out. Tapping the card dispatches the actor's action and sets report data.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.RecommendActorModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import app.ui.mark.MarkLabel;
import app.impression.report.ImpressionHelper;
import app.config.flags.AppContextHolder;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.follow2.WeakFollowListener;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.net.util.NetworkUtil;
import n.z.h0.a.v2.report.ReportCenter;

/**
 *  推荐明星组件，可关注明星
 *
 */

public class RecommendActorItem extends SimpleItem<RecommendActorModel> {

    /**
     * Set in attached() and read by updateFollowView(); until the first attach it is null, and
     * setFollowState then returns without drawing.
     */
    public ViewHolder viewHolder;
    /**
     * Taken from the model only when the whole chain is non-null, otherwise left null, and then
     * the listener callbacks do nothing. It is the same object as mModel.mOriginData.followInfo,
     * so a state written through either reference is seen by both.
     */
    public FollowInfo followInfo;
    public static final String eventName = "RecommendActorItem";

    public RecommendActorItem(RecommendActorModel model) {
        super(model);

        if (model != null && model.mOriginData != null && model.mOriginData.followInfo != null) {
            followInfo = model.mOriginData.followInfo;
        }
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.RECOMMEND_ACTOR;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_actor;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View root) {
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        super.attached(holder);
        this.viewHolder = (ViewHolder) holder;
        // Every attach registers a new wrapper around the same iFollowListener instance.
        FollowObserver.getInstance().registerObserver(new WeakFollowListener(iFollowListener));
    }

    /**
     * followSuccess and followFail repaint only when the event's dataKey equals this card's
     * dataKey, so events for other actors are ignored. loginUpdateSuccess repaints with no filter.
     * Each repaint re-reads the cache through updateFollowView.
     */
    public FollowListenerAdapter iFollowListener = new FollowListenerAdapter() {

        @Override
        public void followSuccess(String dataKey, int state, int stage) {
            if (dataKey != null && followInfo != null && dataKey.equals(followInfo.dataKey)) {
                updateFollowView();
            }
        }

        @Override
        public void followFail(int state, String msg, String dataKey) {
            if (dataKey != null && followInfo != null && dataKey.equals(followInfo.dataKey)) {
                updateFollowView();
            }
        }

        @Override
        public void loginUpdateSuccess() {
            updateFollowView();
        }
    };

    @Override
    public void bindElement(View view, HashMap<View, String> elementMap) {
        super.bindElement(view, elementMap);
        // Tags the follow button with the report element name "follow" for the element map.
        elementMap.put(view.findViewById(R.id.recommend_actor_attention_ll), "follow");
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // 设置内部view 数据
        setData(viewHolder);
        // Without a network the tap only shows a toast and changes no state. In both branches the
        // click is still forwarded to EventCollector.
        viewHolder.recommendActorAttentionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkReady()) {
                    ToastHelper.showShortToast(viewHolder.recommendActorAttentionLl.getContext(), "当前网络不可用");
                }else {
                    recommendActorClick(viewHolder);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // The card navigates only when the actor action has a non-empty url, and before navigating
        // it stores the current time in milliseconds, as a string, in KvConfig.tvListLeaveTime.
        // The element id "account_bar" is set whenever mOriginData exists, even when there is no
        // action. Impression params go on itemView, not on rootView.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交点击上报
                if (mModel != null && mModel.mOriginData != null) {
                    ActorItem actorItem = mModel.mOriginData.actorItem;
                    if (actorItem != null) {
                        Action action = actorItem.action;
                        if (action != null && !TextUtils.isEmpty(action.url)) {
                            KvConfig.tvListLeaveTime.put(System.currentTimeMillis() + "");
                            ActionUtils.dispatchAction(viewHolder.rootView.getContext(), actorItem.action);
                        }
                    }
                    ReportCenter.getReportProvider().setElementId(viewHolder.rootView, "account_bar");
                    if (mModel.mOriginData.impression != null) {
                        ReportCenter.getReportProvider().setElementParams(
                                viewHolder.itemView, ImpressionHelper
                                        .parseReportParams(mModel.mOriginData.impression.reportParams));
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Logged out: a login dialog opens only if the button's context is a FragmentActivity, or is a
     * ContextWrapper whose base context is one; in any other case the tap does nothing. Logged in:
     * a cached state of 1 opens the actor page, and any other state toggles follow.
     */
    private void recommendActorClick(ViewHolder viewHolder) {
        if (!LoginServer.getInstance().isLoggedIn()) {
            if (viewHolder.recommendActorAttentionLl.getContext() instanceof FragmentActivity) {
                LoginServer.getInstance().login(
                        (FragmentActivity) viewHolder.recommendActorAttentionLl.getContext(),
                        "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                            @Override
                            public void onSuccess(LoginType loginType) {
                                super.onSuccess(loginType);
                                // After login this actor is marked followed (state 1) in the
                                // cache. It needs mModel.mOriginData.followInfo to be non-null.
                                CacheHolder.getCache().updateState(new FollowStateBean(mModel.mOriginData.followInfo.dataKey,
                                        1, false));
                                updateState();
                            }
                        });
            } else if (viewHolder.recommendActorAttentionLl.getContext() instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) viewHolder.recommendActorAttentionLl.getContext()).getBaseContext();
                if (baseContext instanceof FragmentActivity) {
                    LoginServer.getInstance().login(baseContext, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            super.onSuccess(loginType);
                            CacheHolder.getCache().updateState(
                                    new FollowStateBean(mModel.mOriginData.followInfo.dataKey, 1, false));
                            updateState();
                        }
                    });
                }
            }
        } else {
            // A cached value of -1 is treated as "no cached value", and followInfo.state is used
            // instead.
            int followState = CacheHolder.getCache().getFollowState(mModel.mOriginData.followInfo.dataKey);
            // When followed, the tap does not unfollow. It reports "followed" and opens the actor
            // page, but only when the action url is non-empty; otherwise nothing happens.
            if (followState == 1) {
                if (mModel.mOriginData.actorItem != null && mModel.mOriginData.actorItem.action != null
                        && !TextUtils.isEmpty(mModel.mOriginData.actorItem.action.url)) {
                    followedReport(viewHolder.recommendActorAttentionLl, mModel.mOriginData.followInfo.dataKey);
                    ActionUtils.dispatchAction(viewHolder.itemView.getContext(), mModel.mOriginData.actorItem.action);
                }
            } else {
                if (followState != -1) {
                    mModel.mOriginData.followInfo.state = followState;
                }

                // Toggle: state 0 becomes 1 and 1 becomes 0, while any other value is written back
                // unchanged. Example: the cache holds -1 and followInfo.state is 1, so targetState
                // is 0, the cache gets 0 and the button is drawn as not followed.
                int targetState = mModel.mOriginData.followInfo.state;
                if (mModel.mOriginData.followInfo.state == 1) {
                    targetState = 0;
                } else if (mModel.mOriginData.followInfo.state == 0) {
                    targetState = 1;
                }
                // The cache is written before the view is repainted, so other cards for the same
                // dataKey read the new state on their next bind or callback.
                CacheHolder.getCache().updateState(new FollowStateBean(mModel.mOriginData.followInfo.dataKey, targetState, false));
                setFollowState(viewHolder, targetState);
            }
        }
    }

    /**
     * Requires mModel.mOriginData to be non-null. Name, image and labels are set only when
     * actorItem exists.
     */
    private void setData(ViewHolder viewHolder) {
        // 名称
        if(mModel.mOriginData.actorItem != null && mModel.mOriginData.actorItem.nickName != null) {
            ONAViewHelper.bindTextInfo(viewHolder.mNameTV, mModel.mOriginData.actorItem.nickName);
        }

        if (mModel.mOriginData.actorItem != null) {
            int uiType = mModel.mOriginData.actorItem.uiType;
            // uiType 0 loads a circle-bordered image and 1 loads a plain image. Any other value
            // only logs, so no image is requested for this bind.
            if (uiType == 0) {
                // 圆
                ImageRequestBuilder2.create()
                        .loadString(viewHolder.recommendActorIv, mModel.mOriginData.actorItem.headUrl)
                        .setCircleBorder()
                        .execute();
            } else if (uiType == 1) {
                //长方形
                ImageRequestBuilder2.create()
                        .loadString(viewHolder.recommendActorIv, mModel.mOriginData.actorItem.headUrl)
                        .execute();
            } else {
                //待扩展
                LogTools.dispatchVerboseEvent("SimpleTracer", eventName,
                        "setData bindView", "uiType --->" + uiType);
            }

            // Labels are shown only when decorList is non-empty, built by ONAViewHelper and passed
            // with 10dp converted to pixels. Otherwise the label view is hidden.
            if (mModel.mOriginData.actorItem.decorPoster != null && !Utils.isEmpty(mModel.mOriginData.actorItem.decorPoster.decorList)) {
                UIHelper.setViewVisibility(viewHolder.markLabelView, View.VISIBLE);
                ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(mModel.mOriginData.actorItem.decorPoster.decorList);
                viewHolder.markLabelView.setLabelAttr(markLabels, AppUIUtils.dip2px(10));
            } else {
                UIHelper.setViewVisibility(viewHolder.markLabelView, View.GONE);
            }
        }

        // 关注
        if (mModel.mOriginData.followInfo != null && !TextUtils.isEmpty(mModel.mOriginData.followInfo.dataKey)) {
           // The button is shown only when the dataKey is non-empty.
           viewHolder.recommendActorAttentionLl.setVisibility(View.VISIBLE);
        }else {
            viewHolder.recommendActorAttentionLl.setVisibility(View.GONE);
        }

        //从缓存中取最新的关注状态数据，以达到同步关注数据
        int cacheState = CacheHolder.getCache().getFollowState(mModel.mOriginData.followInfo.dataKey);
        if (cacheState != -1) {
            mModel.mOriginData.followInfo.state = cacheState;
        }

        setFollowState(viewHolder, mModel.mOriginData.followInfo.state);

        //改变边距
        UIHelper.setLayoutSize(viewHolder.rootView, -100, -100);
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.rootView,
                    UIHelper.getDimensionPixelSizeById(R.dimen.d16), -100,
                    UIHelper.getDimensionPixelSizeById(R.dimen.d16), -100);
        } else if (isLast()) {
            UIHelper.setMargins(viewHolder.rootView,
                    UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0,
                    UIHelper.getDimensionPixelSizeById(R.dimen.d16), -100);
        }else {
            UIHelper.setMargins(viewHolder.rootView,
                    UIHelper.getDimensionPixelSizeById(R.dimen.d16), -100,
                    UIHelper.getDimensionPixelSizeById(R.dimen.d16), -100);
        }
    }

    /**
     * State 1 draws the followed icon, colour and text and reports state 1. State 0 draws the
     * unfollowed look and reports state 2. Any other value only logs and leaves the views as they
     * were. The element id "follow" is set in every case, with an empty param map in the last one.
     */
    private void setFollowState(ViewHolder viewHolder, int state) {
        if (viewHolder == null) {
            return;
        }

        Map<String, Object> param = new HashMap<>();
        if (state == 1) {
            viewHolder.recommendActorAttentionIv.setImageResource(R.drawable.follow_dark_log);
            viewHolder.recommendActorAttentionTv.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.c2));
            viewHolder.recommendActorAttentionTv.setText(AppContextHolder.getAppContext().getResources().getString(R.string.follow_already));
            param.put("state", 1);
        } else if (state == 0) {
            viewHolder.recommendActorAttentionIv.setImageResource(R.drawable.follow_red_log);
            viewHolder.recommendActorAttentionTv.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.cb1));
            viewHolder.recommendActorAttentionTv.setText(AppContextHolder.getAppContext().getResources().getString(R.string.follow_unalready));
            param.put("state", 2);
        } else {
            LogTools.logDebug2(eventName, "bindView --->state " + state);
        }

        ReportCenter.getReportProvider().setElementId(viewHolder.recommendActorAttentionLl, "follow");
        ReportCenter.getReportProvider().setElementParams(viewHolder.recommendActorAttentionLl, param);
    }

    /**
     * Tags target as "followed", with owner_id set to the passed key; the caller passes the follow
     * dataKey.
     */
    private void followedReport(ViewGroup target,String owner_id) {
        Map<String, Object> param = new HashMap<>();
        param.put("owner_id", owner_id);
        ReportCenter.getReportProvider().setElementId(target, "followed");
        ReportCenter.getReportProvider().setElementParams(target, param);
    }

    @Override
    public Object getImpression() {
        // Requires mModel to be non-null. Returns null when there is no impression data.
        if (mModel.mOriginData != null && mModel.mOriginData.impression != null) {
            return mModel.mOriginData.impression;
        }
        return null;
    }

    /**
     * Uses the followInfo captured in the constructor and the viewHolder from the last attach. It
     * refreshes state from the cache first, so a callback reflects whatever the cache holds at
     * that moment.
     */
    private void updateFollowView() {
        if (followInfo != null) {
            int followState = CacheHolder.getCache().getFollowState(followInfo.dataKey);
            if (followState != -1) {
                followInfo.state = followState;
            }
            setFollowState(viewHolder, followInfo.state);
        }
    }

    /**
     * Has no body, so after login the cache write in the callback is the only effect shown.
     */
    private void updateState() {
    }

    /**
     * rootView is the inner container found by id, not the itemView passed to super. Clicks and
     * margins use rootView, while card impression params use itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView recommendActorIv;
        public TextView mNameTV;
        public LinearLayout recommendActorAttentionLl;
        public TextView recommendActorAttentionTv;
        public MarkLabelView markLabelView;
        public ImageView recommendActorAttentionIv;
        public ViewGroup rootView;

        public ViewHolder(View rootView) {
            super(rootView);
           mNameTV = rootView.findViewById(R.id.recommend_actor_name_tv);
           this.rootView = rootView.findViewById(R.id.recommend_actor_container);
           markLabelView = rootView.findViewById(R.id.recommend_list_mlv);
           recommendActorIv = rootView.findViewById(R.id.recommend_actor_iv);
           recommendActorAttentionLl = rootView.findViewById(R.id.recommend_actor_attention_ll);
           recommendActorAttentionTv = rootView.findViewById(R.id.recommend_actor_attention_tv);
           recommendActorAttentionIv = rootView.findViewById(R.id.recommend_actor_attention_iv);
        }
    }
}
